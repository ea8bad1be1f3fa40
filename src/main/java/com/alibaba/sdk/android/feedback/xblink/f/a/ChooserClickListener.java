/*
 * Handles the two choices of PhotoChooser's dialog. Choice 0 builds a camera capture intent whose
 * output file path is saved in the owner's imagePath. Choice 1 builds a gallery pick intent. Both
 * intents go to PhotoChooser.launchChooser, and then the owner's listener is called if one is set.
 */
package com.alibaba.sdk.android.feedback.xblink.f.a;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.sdk.android.feedback.util.l;
import com.alibaba.sdk.android.feedback.xblink.i.b;

import java.io.File;

/**
 * Holds the PhotoChooser that opened the dialog, so results can be written back into its fields.
 */
class ChooserClickListener implements DialogInterface.OnClickListener {
    final PhotoChooser owner;

    ChooserClickListener(PhotoChooser photoChooser) {
        this.owner = photoChooser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any value of which other than 0 or 1 does nothing.
        if (which == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File filePath = new File(l.a);
            // If the path held in l.a exists as a plain file, it is deleted first, because mkdirs
            // cannot create a directory over an existing file.
            if (!filePath.exists()) {
                filePath.mkdirs();
            } else if (!filePath.isDirectory()) {
                filePath.delete();
                filePath.mkdirs();
            }
            // The new path is stored on the owner before the intent is built, so EXTRA_OUTPUT and
            // owner.imagePath name the same file; the file name is b.a applied to the current time
            // in milliseconds.
            this.owner.imagePath = l.a + File.separator + b.a("" + System.currentTimeMillis());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(this.owner.imagePath)));
            PhotoChooser.launchChooser(this.owner, 0, intent);
            // startActivityForResult with request code 4001 needs an Activity; with any other
            // context this branch neither starts the capture here nor calls the listener.
            if (this.owner.context instanceof Activity) {
                ((Activity) this.owner.context).startActivityForResult(intent, 4001);
                if (this.owner.listener != null) {
                    this.owner.listener.b();
                }
            }
        } else if (which == 1) {
            PhotoChooser.launchChooser(this.owner, 1, new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
            if (this.owner.listener != null) {
                this.owner.listener.b();
            }
        }
    }
}
