// Stand-in for the Tencent push SDK, which no registry here serves.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class XGPushManager {
    public static void registerPush(Context context) {
        Log.d("XGPushManager", "registerPush " + context);
    }

    public static void onActivityStarted(Activity activity) {
        Log.d("XGPushManager", "onActivityStarted " + activity);
    }

    public static void onActivityStoped(Activity activity) {
        Log.d("XGPushManager", "onActivityStoped " + activity);
    }
}
