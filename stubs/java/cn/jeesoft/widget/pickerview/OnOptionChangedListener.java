// Stand-in for CharacterPickerView's OnOptionChangedListener: called with the three wheels' indexes when the user
// confirms in the CharacterPickerWindow.
package cn.jeesoft.widget.pickerview;

public interface OnOptionChangedListener {
    void onOptionChanged(int option1, int option2, int option3);
}
