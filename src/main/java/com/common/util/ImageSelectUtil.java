package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Picks an image with the system gallery. The pick comes back to the activity's
 * onActivityResult, which hands it to OnResult.
 */
public class ImageSelectUtil {
    public static final int REQUEST_SELECT_IMAGE = 0x1001;
    private static Context context;

    public interface ResultCallback {
        void OnResult(String path);
    }

    public static void SelectImg(Activity activity) {
        context = activity.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }

    /**
     * Gives callback the file path of a picked image; any other result is passed over.
     */
    public static void OnResult(int requestCode, int resultCode, Intent data, ResultCallback callback) {
        if (requestCode != REQUEST_SELECT_IMAGE || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null || callback == null) {
            return;
        }
        Uri uri = data.getData();
        String path = uri.getPath();
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            }
        }
        callback.OnResult(path);
    }
}
