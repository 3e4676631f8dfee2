/*
 * Called by FlowTagLayout only in single check mode; selectedList holds at most one position, and
 * it is empty when the tap cleared the tag.
 */
package com.online.store.mystore.view.flowtag;

import java.util.List;

/**
 * Told after a tap on a tag: the positions now selected and the position tapped.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position);
}
