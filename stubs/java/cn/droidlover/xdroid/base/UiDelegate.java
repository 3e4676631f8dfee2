/*
 * Stand-in for XDroid's UiDelegate, the type XActivity.getUiDelegate() hands out. The app only passes it along, so
 * it has no members.
 */
package cn.droidlover.xdroid.base;

public interface UiDelegate {
}
