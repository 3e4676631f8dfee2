/*
 * Plays the video whose URL arrives in the "monitorUrl" intent extra in a UniversalVideoView,
 * under a title bar whose left button finishes the activity. onCreate binds the views, posts the
 * sizing and path setup to run after layout, applies any saved seek position and starts playback.
 * onPause records the position while playing, and the instance-state methods carry it across
 * recreation. Fullscreen changes reported by the video view switch the layout between full size
 * and the computed height, and Back leaves fullscreen before it leaves the activity.
 */
package com.online.store.mystore.common;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.view.ReformCommonTitles;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class VideoViewDialogActivity extends BaseActivity implements UniversalVideoView.VideoViewCallback {

    private static final String TAG = "MainActivity";
    private static final String seekPositionKey = "SEEK_POSITION_KEY";
    private String videoUrl;

    View videoLayout;
    UniversalVideoView videoView;
    UniversalMediaController mediaController;

    /**
     * Last playback position. It is set only in onPause while playing and through saved instance
     * state, and a value of 0 skips the seek in onCreate.
     */
    private int seekPosition;
    /**
     * Computed inside the posted runnable in adjustVideoSize and reused by onScaleChange when
     * fullscreen ends. It stays 0 until that runnable has run.
     */
    private int videoHeight;
    /**
     * Last value reported by onScaleChange, which onBackPressed reads to decide whether Back only
     * leaves fullscreen.
     */
    private boolean fullscreen;

    @BindView(R.id.common_titles)
    ReformCommonTitles mCommonTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            videoUrl = getIntent().getStringExtra("monitorUrl");
            LogUtils.i("---VIDEO_URL--",videoUrl);
        }
        setContentView(R.layout.dialog_layout_invest_monitor_dialog);
        // Fills mCommonTitles through the generated binding, so it must come after setContentView
        // and before the title bar is used.
        ButterKnife.bind(this);
        mCommonTitles.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCommonTitles.setMiddleTitle("");
        mCommonTitles.hideRight();
        videoLayout = findViewById(R.id.video_layout);
        videoView = findViewById(R.id.videoView);
        mediaController = findViewById(R.id.media_controller);
        videoView.setMediaController(mediaController);

        // The runnable is posted, so setVideoPath runs after onCreate returns, once the layout has
        // a width, and therefore later than the seekTo and start calls below.
        adjustVideoSize();

        videoView.setVideoViewCallback(this);
        // After a recreate the saved position is read here, as onRestoreInstanceState runs only
        // after onCreate.
        if (savedInstanceState != null) {
            seekPosition = savedInstanceState.getInt(seekPositionKey);
        }
        if (seekPosition > 0) {
            videoView.seekTo(seekPosition);
        }
        videoView.start();//play


        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "onCompletion ");
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.d(TAG, "onPause ");
        // The position is recorded only while the video is playing, so a pause while already
        // paused keeps the earlier value.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            Log.d(TAG, "onPause mSeekPosition=" + seekPosition);
            videoView.pause();
        }
    }

    private void adjustVideoSize() {
        videoLayout.post(new Runnable() {
            @Override
            public void run() {
                final int width = videoLayout.getWidth();
                // Height is a fixed fraction of the measured width: a width of 720 gives 405, and
                // 1080 gives 607.5, truncated to 607.
                videoHeight = (int) (width * (405f / 720f));
                ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = videoHeight;
                videoLayout.setLayoutParams(params);
                videoView.setVideoPath(videoUrl);
                videoView.requestFocus();
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState Position=" + videoView.getCurrentPosition());
        // The stored value is the seekPosition field last set in onPause, not the current position
        // written to the log above.
        outState.putInt(seekPositionKey, seekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onCreate has already read this key from the same bundle, so this assigns the same value
        // again.
        seekPosition = savedInstanceState.getInt(seekPositionKey);
        Log.d(TAG, "onRestoreInstanceState Position=" + seekPosition);
    }

    @Override
    public void onScaleChange(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (fullscreen) {
            ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayout.setLayoutParams(layoutParams);

        } else {
            ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Leaving fullscreen restores the height computed in adjustVideoSize rather than the
            // layout's original height.
            layoutParams.height = this.videoHeight;
            videoLayout.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onPause(MediaPlayer mp) {
        Log.d(TAG, "onPause UniversalVideoView callback");
    }

    @Override
    public void onStart(MediaPlayer mp) {
        Log.d(TAG, "onStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {
        Log.d(TAG, "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mp) {
        Log.d(TAG, "onBufferingEnd UniversalVideoView callback");
    }

    @Override
    public void onBackPressed() {
        // While fullscreen, Back only asks the video view to leave fullscreen and keeps the
        // activity open.
        if (this.fullscreen) {
            videoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

}
