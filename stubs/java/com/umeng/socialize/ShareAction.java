// Stand-in for UMeng share's ShareAction. Sharing is a service that is not rebuilt: open() shows a share board
// listing the platforms set with setDisplayList and reports the pick to the board listener; share() sends
// nothing anywhere and reports the share on its platform to the callback as done.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private AlertDialog board;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void share() {
        if (callback != null) {
            // Both callbacks run before share returns, on the caller's thread; UMeng's reports the
            // outcome later, after the platform's app answers.
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }

    /** Shows the share board. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].name();
        }
        board = new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (boardListener != null) {
                    // The SnsPlatform handed over is blank, whereas UMeng's describes the picked
                    // entry.
                    boardListener.onclick(new SnsPlatform(), displayList[which]);
                }
            }
        }).create();
        board.show();
    }

    /** Hides the share board. */
    public void close() {
        if (board != null) {
            board.dismiss();
        }
    }
}
