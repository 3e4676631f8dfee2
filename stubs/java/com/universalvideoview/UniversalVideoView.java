// Stand-in for UniversalVideoView: Android's VideoView with a UniversalMediaController, a fullscreen flag and
// a callback for fullscreen changes, start, pause and buffering.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {

    private UniversalMediaController mediaController;
    private VideoViewCallback videoViewCallback;
    /** The player of the video opened last; null until it is prepared. */
    private MediaPlayer mediaPlayer;
    boolean fullscreen;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (videoViewCallback != null) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        videoViewCallback.onBufferingStart(mp);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        videoViewCallback.onBufferingEnd(mp);
                    }
                }
                return false;
            }
        });
    }

    /** Plays through controller's Android MediaController; controller's fullscreen button toggles this view's fullscreen. */
    public void setMediaController(UniversalMediaController controller) {
        mediaController = controller;
        controller.videoView = this;
        super.setMediaController(controller.controller);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        videoViewCallback = callback;
    }

    @Override
    public void start() {
        super.start();
        if (videoViewCallback != null) {
            videoViewCallback.onStart(mediaPlayer);
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (videoViewCallback != null) {
            videoViewCallback.onPause(mediaPlayer);
        }
    }

    /** Records the state and reports it through onScaleChange; the callback resizes the player. */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (mediaController != null) {
            mediaController.showFullscreen(fullscreen);
        }
        if (videoViewCallback != null) {
            videoViewCallback.onScaleChange(fullscreen);
        }
    }

    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }
}
