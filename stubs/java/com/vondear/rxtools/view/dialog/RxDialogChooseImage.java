// Stand-in for RxTools' RxDialogChooseImage, with its LayoutType: a bottom sheet that takes a photo with the camera
// (request 5001, written to RxPhotoTool.imageUriFromCamera) or picks one from the gallery (request 5002). The views
// are built in code.
package com.vondear.rxtools.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vondear.rxtools.RxPhotoTool;

/**
 * Shows a full-width sheet at the bottom of the screen whose camera and gallery choices start
 * requests 5001 (into a fresh media-store entry) and 5002 and then dismiss the dialog, while
 * cancel only dismisses it.
 */
public class RxDialogChooseImage extends RxDialog {

    /** Layout of the sheet. */
    public enum LayoutType {
        /** The choices only, with no title line. */
        NO_TITLE
    }

    /**
     * layoutType is ignored in this stub, unlike RxTools, where it picks the sheet's layout, with
     * or without a title.
     */
    public RxDialogChooseImage(final Activity activity, LayoutType layoutType) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView camera = choice(activity, "拍照", density);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.imageUriFromCamera = RxPhotoTool.newImageUri(activity);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, RxPhotoTool.imageUriFromCamera);
                activity.startActivityForResult(intent, 5001);
                dismiss();
            }
        });
        TextView gallery = choice(activity, "从相册选择", density);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent, 5002);
                dismiss();
            }
        });
        TextView cancel = choice(activity, "取消", density);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(camera);
        root.addView(gallery);
        root.addView(cancel);

        setContentView(root);
        setFullScreenWidth();
        mLayoutParams.gravity = Gravity.BOTTOM;
    }

    private static TextView choice(Activity activity, String text, float density) {
        TextView choice = new TextView(activity);
        choice.setText(text);
        choice.setTextSize(16);
        choice.setTextColor(Color.BLACK);
        choice.setGravity(Gravity.CENTER);
        int padding = (int) (14 * density);
        choice.setPadding(padding, padding, padding, padding);
        choice.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return choice;
    }
}
