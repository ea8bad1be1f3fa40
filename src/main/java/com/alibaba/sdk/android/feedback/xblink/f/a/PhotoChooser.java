package com.alibaba.sdk.android.feedback.xblink.f.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

/**
 * Offers a photo from the camera or the gallery. The camera result comes back with request code
 * 4001, the gallery's with 4002.
 */
public class PhotoChooser {
    static final int REQUEST_GALLERY = 4002;

    final Context context;
    final ChooserCallback listener;
    String imagePath;

    public PhotoChooser(Context context, ChooserCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(new String[] {"拍照", "从相册选择"}, new ChooserClickListener(this))
                .show();
    }

    /**
     * Starts the gallery pick. The camera (which 0) is started by ChooserClickListener itself.
     */
    static void launchChooser(PhotoChooser owner, int which, Intent intent) {
        if (which == 1 && owner.context instanceof Activity) {
            ((Activity) owner.context).startActivityForResult(intent, REQUEST_GALLERY);
        }
    }
}
