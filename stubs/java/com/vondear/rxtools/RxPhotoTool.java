// Stand-in for RxTools' photo helper RxPhotoTool: the photo taken with the camera, cropping a picture and the file
// path of the cropped one. Request codes: 5001 camera and 5002 gallery (started by RxDialogChooseImage), 5003 crop
// (started here).
package com.vondear.rxtools;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class RxPhotoTool {

    /** Where the camera writes the photo just taken (request 5001). */
    public static Uri imageUriFromCamera;
    /** Where the crop writes the cropped picture (request 5003). */
    public static Uri cropImageUri;

    /**
     * Starts cropping uri to a square picture; the result comes back with request code 5003 and is written to
     * {@link #cropImageUri}.
     */
    public static void cropImage(Activity activity, Uri uri) {
        cropImageUri = newImageUri(activity);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        activity.startActivityForResult(intent, 5003);
    }

    /** The file path behind uri (a file Uri or a media-store Uri), or null when it has none. */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * A new, empty picture entry in the media store, for the camera or the crop to write into. A
     * media-store Uri can be handed to another app, a file Uri cannot.
     */
    public static Uri newImageUri(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
