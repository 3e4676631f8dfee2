// Stand-in for an RxTools view class, under a plain name as its real one is not known here. The app only declares a
// field of this type (MySetActivity.tipDialog) and never uses it, so the class has no members.
package com.vondear.rxtools.view.dialog;

public class TipDialog {
}
