/*
 * Connects Umeng analytics in two steps. initApplication sets up the SDK with the Application, key
 * and channel. init then adds a listener to the Activity helper that reports each pause and resume
 * to MobclickAgent, which ends and starts the analytics session. The listener does nothing for the
 * other lifecycle events and answers false to every activity result.
 */
package com.altetix.sdk;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.altetix.lzlib.ActivityHelper;
import com.altetix.lzlib.ActivityHelperListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengWrapper {
    private static String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static String CHANNEL = "YOUR_CHANNEL";

    /**
     * DEVICE_TYPE_PHONE marks the device as a phone, and the last argument, the push secret, is
     * null.
     */
    public static void initApplication(Application application) {
        UMConfigure.init(application, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * Registers the session tracking listener, so it must run after ActivityHelper.init.
     */
    public static void init() {
        ActivityHelper.addListener(new ActivityHelperListener() {
            @Override
            public void onPause() {
                // The context is read from the helper at each event rather than captured, so each
                // report uses the Activity the helper holds at that moment.
                MobclickAgent.onPause(ActivityHelper.getContext());
            }

            @Override
            public void onResume() {
                MobclickAgent.onResume(ActivityHelper.getContext());
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                return false;
            }

            @Override
            public void onSaveInstanceState(Bundle bundle) {
            }

            @Override
            public void handleIntent(Intent intent) {
            }
        });
    }
}
