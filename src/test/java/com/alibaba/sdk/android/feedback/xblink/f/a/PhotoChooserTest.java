/*
 * Checks what each item of the photo dialog starts, under Robolectric with the game's Activity as
 * the context. Each test builds a chooser, shows its dialog and clicks an item through the latest
 * alert dialog's shadow. It then reads the started intents from the Activity's shadow and counts
 * the callback's calls. Item 0 should start the camera with an output file in the photo folder,
 * item 1 the gallery pick, and another item or a context that is not an Activity nothing.
 */
package com.alibaba.sdk.android.feedback.xblink.f.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.sdk.android.feedback.util.l;
import com.altetix.pokertime.GameActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PhotoChooserTest {
    private GameActivity activity;
    private int calls;
    /**
     * Counts calls of b(); JUnit makes a new test instance per test, so each test starts at zero.
     */
    private final ChooserCallback listener = () -> calls++;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * The chooser's context must be an Activity for the dialog to show, and clickOnItem goes
     * through the dialog's item listener, which is ChooserClickListener.
     */
    private PhotoChooser click(int which) {
        PhotoChooser chooser = new PhotoChooser(activity, listener);
        chooser.show();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        return chooser;
    }

    @Test
    public void cameraStartsOnceWithOutputFile() throws Exception {
        // The photo folder path is first made as a plain file, so the test passes only if clicking
        // the camera item leaves a directory there in its place.
        File folder = new File(l.a);
        folder.getParentFile().mkdirs();
        folder.createNewFile();
        PhotoChooser chooser = click(0);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 4001 is the camera request code from PhotoChooser's comment; the gallery uses 4002.
        assertEquals(4001, started.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        // "output" is the key of MediaStore.EXTRA_OUTPUT, so the camera must be told to write to
        // exactly the file held in imagePath.
        assertEquals(Uri.fromFile(new File(chooser.imagePath)), started.intent.getParcelableExtra("output"));
        assertEquals(folder, new File(chooser.imagePath).getParentFile());
        assertTrue(folder.isDirectory());
        // A second read giving null shows the camera is started only once per click.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(1, calls);
    }

    @Test
    public void galleryPickStarts() {
        click(1);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.intent.action.PICK", started.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started.intent.getData());
        assertEquals(1, calls);
    }

    @Test
    public void otherItemOrNoActivityStartsNothing() {
        // Item 2 is past the two offered items, and an Application is not an Activity, so neither
        // click may start anything or call the callback.
        new ChooserClickListener(new PhotoChooser(activity, listener)).onClick(null, 2);
        new ChooserClickListener(new PhotoChooser(activity.getApplication(), listener)).onClick(null, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        assertEquals(0, calls);
    }
}
