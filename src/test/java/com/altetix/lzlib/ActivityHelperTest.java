/*
 * Checks how ActivityHelper passes the Activity's lifecycle to its listeners and hands work to the
 * GL and UI threads. The first test registers listeners, drives a GameActivity through
 * Robolectric's controller and compares one shared call log with the expected order. The second
 * swaps the helper's GL view, handlers and Activity to see which path runOnGLThread and
 * runOnUiThread take and when each task runs.
 */
package com.altetix.lzlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.altetix.pokertime.GameActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelperTest {
    /**
     * One list for all listeners, so its order shows both the order of events and the order of
     * listeners within each event.
     */
    private final List<String> calls = new ArrayList<String>();

    private ActivityHelperListener listener(final String name) {
        return new ActivityHelperListener() {
            public void onPause() {
                calls.add(name + ".onPause");
            }

            public void onResume() {
                calls.add(name + ".onResume");
            }

            public void onDestroy() {
                calls.add(name + ".onDestroy");
            }

            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                calls.add(name + ".onActivityResult " + requestCode);
                return false;
            }

            public void onSaveInstanceState(Bundle bundle) {
                calls.add(name + ".onSaveInstanceState");
            }

            public void handleIntent(Intent intent) {
                calls.add(name + ".handleIntent " + intent.getAction());
            }
        };
    }

    @Test
    public void lifecycleReachesListenersInOrder() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        ActivityHelperListener a = listener("a");
        // a is added twice, yet the expected log holds each event once for a, so a listener added
        // again is not called twice.
        ActivityHelper.addListener(a);
        ActivityHelper.addListener(listener("b"));
        ActivityHelper.addListener(a);
        // The WebView is created once and reused; the assertion after destroy expects a different
        // one, so destroy lets it go.
        WebView webView = ActivityHelper.getWebView();
        assertSame(webView, ActivityHelper.getWebView());

        controller.pause().resume().newIntent(new Intent("x")).saveInstanceState(new Bundle());
        // Request code 20160628 leaves no entry in the expected log, so it never reaches the
        // listeners, and the direct call for it answers false; code 7 is passed to both.
        shadowOf(controller.get()).callOnActivityResult(20160628, 0, null);
        shadowOf(controller.get()).callOnActivityResult(7, 0, null);
        assertFalse(ActivityHelper.onActivityResult(20160628, 0, null));
        // Stop is no listener event, so only the last pause and destroy are logged; after destroy
        // and a fresh init, onPause reaches no listener at all.
        controller.pause().stop().destroy();

        assertEquals(List.of("a.onPause", "b.onPause", "a.onResume", "b.onResume", "a.handleIntent x",
                "b.handleIntent x", "a.onSaveInstanceState", "b.onSaveInstanceState", "a.onActivityResult 7",
                "b.onActivityResult 7", "a.onPause", "b.onPause", "a.onDestroy", "b.onDestroy"), calls);
        assertNotSame(webView, ActivityHelper.getWebView());

        calls.clear();
        ActivityHelper.init(controller.get());
        ActivityHelper.onPause();
        assertEquals(List.of(), calls);
    }

    @Test
    public void threadHandOffFallsBack() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // A GL view whose queueEvent only logs, so the test can see that the task was queued and
        // never run.
        ActivityHelper.setGLSurfaceView(new GLSurfaceView(activity) {
            @Override
            public void queueEvent(Runnable r) {
                calls.add("queued");
            }
        });
        // With a GL view set, the task goes to queueEvent, which is why "ran" never appears.
        ActivityHelper.runOnGLThread(() -> calls.add("ran"));
        ActivityHelper.setGLSurfaceView(null);
        // With no view but a GL handler, the task is posted to that handler and waits until the
        // main looper is idled.
        ActivityHelper.sGLThreadHandler = new Handler(Looper.getMainLooper());
        ActivityHelper.runOnGLThread(() -> calls.add("gl handler"));
        ActivityHelper.sGLThreadHandler = null;
        // With neither, the task runs at once on the calling thread, so "inline" is logged before
        // "gl handler" even though it was sent later.
        ActivityHelper.runOnGLThread(() -> calls.add("inline"));
        assertEquals(List.of("queued", "inline"), calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("queued", "inline", "gl handler"), calls);

        calls.clear();
        // The first task is posted to the main-thread handler and waits for the looper. With that
        // handler null, the next goes through the Activity, which runs it at once because the test
        // is on the main thread. With no Activity, the third is dropped.
        ActivityHelper.runOnUiThread(() -> calls.add("ui handler"));
        ActivityHelper.sMainThreadHandler = null;
        ActivityHelper.runOnUiThread(() -> calls.add("activity"));
        ActivityHelper.sActivity = null;
        ActivityHelper.runOnUiThread(() -> calls.add("dropped"));
        // init restores the Activity, but the dropped task is not run later, as the final list
        // shows.
        ActivityHelper.init(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("activity", "ui handler"), calls);
    }
}
