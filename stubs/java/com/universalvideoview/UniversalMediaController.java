// Stand-in for UniversalVideoView's UniversalMediaController: a layout view laid over the video that holds
// the fullscreen button, and the Android MediaController (play/pause, seek bar) the video view shows on touch.
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;

public class UniversalMediaController extends FrameLayout {

    final MediaController controller;
    /** Set by UniversalVideoView.setMediaController. */
    UniversalVideoView videoView;
    private final TextView fullscreenButton;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Android's stock MediaController supplies the play/pause button and seek bar here;
        // UniversalVideoView's own controller draws its own controls.
        controller = new MediaController(context);
        fullscreenButton = new TextView(context);
        fullscreenButton.setTextColor(Color.WHITE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        fullscreenButton.setPadding(padding, padding, padding, padding);
        showFullscreen(false);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView != null) {
                    videoView.setFullscreen(!videoView.fullscreen);
                }
            }
        });
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    void showFullscreen(boolean fullscreen) {
        fullscreenButton.setText(fullscreen ? "退出全屏" : "全屏");
    }
}
