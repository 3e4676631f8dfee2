// Stand-in for UMeng share's SnsPlatform: the share-board entry that was picked. The app reads nothing from it.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
