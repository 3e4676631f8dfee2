/*
 * Stand-in for XDroid's UI delegate (obfuscated cn.droidlover.xdroid.base.c), the type XActivity.d() hands out.
 * The app only passes it along, so it has no members.
 */
package cn.droidlover.xdroid.base;

public interface c {
}
