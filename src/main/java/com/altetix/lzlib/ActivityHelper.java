/*
 * Holds static references to the current Activity, its GL surface view, a main-thread Handler and
 * a lazily created WebView. It also passes Activity lifecycle events on to registered listeners.
 * The host Activity must call init first, so that getActivity, getContext and getWebView have an
 * Activity. It then forwards each lifecycle event to the matching static method, which calls every
 * listener in the order they were registered. runOnGLThread and runOnUiThread each pick the first
 * available target and fall back in a fixed order.
 */
package com.altetix.lzlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import java.util.LinkedHashSet;
import java.util.Set;

public class ActivityHelper {

    protected static Activity sActivity = null;
    protected static GLSurfaceView sGLSurfaceView = null;
    /**
     * Created on the thread that first calls init and bound to that thread's Looper; later init
     * calls keep the first Handler.
     */
    protected static Handler sMainThreadHandler = null;
    protected static Handler sGLThreadHandler = null;
    protected static WebView m_webView = null;

    /**
     * LinkedHashSet keeps registration order and ignores a listener that is added twice.
     */
    protected static Set<ActivityHelperListener> sListeners = new LinkedHashSet<ActivityHelperListener>();

    public static void init(Activity value) {
        sActivity = value;
        if (null == sMainThreadHandler) {
            sMainThreadHandler = new Handler();
        }
        // Clearing here drops every listener registered before this call, so listeners must be
        // added after init.
        sListeners.clear();
        Logger.debug("ActivityHelper init success");
    }

    public static void setGLSurfaceView(GLSurfaceView value) {
        sGLSurfaceView = value;
    }

    public static void onResume() {
        // The set's iterator is fail-fast, so a listener must not add or remove listeners from
        // inside a callback, or the loop throws ConcurrentModificationException.
        for (ActivityHelperListener listener : sListeners) {
            listener.onResume();
        }
    }

    public static void onPause() {
        for (ActivityHelperListener listener : sListeners) {
            listener.onPause();
        }
    }

    public static void onDestroy() {
        for (ActivityHelperListener listener : sListeners) {
            listener.onDestroy();
        }
        // The WebView is destroyed after the listeners have run and the field is cleared, so a
        // later getWebView builds a new one.
        if (m_webView != null) {
            m_webView.destroy();
            m_webView = null;
        }
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean res = true;
        // For request code 20160628 no listener is called and false is returned; every other code
        // is logged, passed to each listener, and returns true.
        if (20160628 == requestCode) {
            res = false;
        } else {
            Logger.debug(
                    "ActivityHelper.onActivityResult(" + requestCode + ", " + resultCode + "), has " + sListeners.size()
                            + " ActivityHelperListener");
            for (ActivityHelperListener listener : sListeners) {
                listener.onActivityResult(requestCode, resultCode, data);
            }
        }

        return res;
    }

    public static void onSaveInstanceState(Bundle outState) {
        for (ActivityHelperListener listener : sListeners) {
            listener.onSaveInstanceState(outState);
        }
    }

    public static void addListener(ActivityHelperListener value) {
        sListeners.add(value);
    }

    public static void removeListener(ActivityHelperListener value) {
        sListeners.remove(value);
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static Context getContext() {
        return sActivity;
    }

    public static GLSurfaceView getGLSurfaceView() {
        return sGLSurfaceView;
    }

    public static WebView getWebView() {
        if (m_webView == null) {
            // Built with sActivity, so this must not run before init has stored an Activity.
            m_webView = new WebView(sActivity);
        }
        return m_webView;
    }

    public static void runOnGLThread(Runnable value) {
        // Order of preference: the GL view's event queue, then the GL handler; if neither exists
        // the runnable runs at once on the calling thread.
        if (sGLSurfaceView != null) {
            sGLSurfaceView.queueEvent(value);
        } else if (sGLThreadHandler != null) {
            sGLThreadHandler.post(value);
        } else {
            Logger.info("call back invoked on main thread");
            value.run();
        }
    }

    public static void runOnUiThread(Runnable value) {
        // If neither a Handler nor an Activity is set, the runnable is silently dropped.
        if (sMainThreadHandler != null) {
            sMainThreadHandler.post(value);
        } else if (sActivity != null) {
            sActivity.runOnUiThread(value);
        }
    }

    public static void handleIntent(Intent intent) {
        Logger.debug("ActivityHelper.handleIntent");
        for (ActivityHelperListener listener : sListeners) {
            listener.handleIntent(intent);
        }
    }
}
