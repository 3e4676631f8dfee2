/*
 * Reports changes in the size of the window's visible area to a listener by watching global layout
 * passes on the first child of the activity's content frame. The first pass only records the
 * measured size as a baseline. Each later pass that measures a different width or height calls the
 * listener with the new and old sizes, then makes the new size the baseline. Passes that match the
 * baseline are ignored.
 */
package com.online.store.mystore.common;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘隐藏显示监听工具类,通过接口回调返回可见区域变化前后的宽高
 */
public class KeyboardStateWatcher {
  
    private View rootView;
    private Point lastDisplaySize = null;
    private OnKeyboardChangeListener listener = null;
  
    public KeyboardStateWatcher(Activity activity, OnKeyboardChangeListener listener) {
        this.listener = listener;
        // The content frame must already have a child, so the activity's content view has to be
        // set before this constructor runs.
        rootView = ((FrameLayout)activity.findViewById(android.R.id.content)).getChildAt(0);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                KeyboardStateWatcher.this.onLayoutChanged();
            }
        });
    }

    private void onLayoutChanged() {
        Point displaySize = measureVisibleFrame();
        if(lastDisplaySize == null) {
            lastDisplaySize = displaySize;
        }else {
            if((displaySize.x != lastDisplaySize.x || displaySize.y != lastDisplaySize.y)) {
                if(listener != null) {
                    listener.onVisibleSizeChanged(displaySize.x, displaySize.y, lastDisplaySize.x, lastDisplaySize.y);
                }
                lastDisplaySize = displaySize;
            }
        }
    }

    private Point measureVisibleFrame() {
        Point size = new Point();
        Rect displayFrame = new Rect();
        // The visible display frame shrinks when the soft keyboard covers part of the window,
        // which is what makes the size differ between passes.
        rootView.getWindowVisibleDisplayFrame(displayFrame);
        size.x = displayFrame.width();
        size.y = displayFrame.height();

        return size;
    }
  
    public static interface OnKeyboardChangeListener {
        void onVisibleSizeChanged(int width, int height, int oldWidth, int oldHeight);
    }
}
