/*
 * Registers the app with the XG push service, using the context that ActivityHelper supplies, and
 * passes activity start and stop events on to XGPushManager.
 */
package com.altetix.sdk;

import android.app.Activity;

import com.altetix.lzlib.ActivityHelper;
import com.tencent.android.tpush.XGPushManager;

public class XgPushWrapper {
    public static void init() {
        XGPushManager.registerPush(ActivityHelper.getContext());
    }

    public static void onActivityStart(Activity activity) {
        XGPushManager.onActivityStarted(activity);
    }

    public static void onActivityStop(Activity activity) {
        XGPushManager.onActivityStoped(activity);
    }
}
