// Stand-in for an obfuscated RxTools view class (`view.a.a.b`). The app only declares a field of this type
// (MySetActivity.tipDialog) and never uses it, so the class has no members.
package com.vondear.rxtools.view.a.a;

public class b {
}
