/*
 * Game Activity built on Cocos2dxActivity that ties third-party SDKs and the static ActivityHelper
 * into the Activity lifecycle. onCreateView registers this Activity and its GL view with
 * ActivityHelper, starts the SDKs, and then passes the launch intent to listeners and to YSDK.
 * Each later lifecycle callback calls super first, then YSDKApi, then ActivityHelper. onResume
 * also checks the orientation again half a second after resuming and requests sensor landscape if
 * the screen is still not landscape.
 */
package com.altetix.pokertime;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.altetix.device.Device;
import com.altetix.lzlib.ActivityHelper;
import com.altetix.sdk.ShareSDKWrapper;
import com.altetix.sdk.UmengWrapper;
import com.altetix.sdk.XgPushWrapper;
import com.tencent.ysdk.api.YSDKApi;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Cocos2dxActivity {
    private static String APP_KEY = "YOUR_FEEDBACK_APP_KEY";

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = super.onCreateView();
        // Must come first: init clears ActivityHelper's listener set, so any listener registered
        // before it would be lost.
        ActivityHelper.init(this);
        ActivityHelper.setGLSurfaceView(glSurfaceView);
        FeedbackAPI.init(getApplication(), APP_KEY);
        ShareSDKWrapper.init();
        UmengWrapper.init();
        Device.setScreenKeepOn();

        // ysdk init
        YSDKApi.onCreate(this);
        // Two separate YSDKCallback objects are created; each constructor stores this Activity in
        // YSDKCallback's static mainActivity field.
        YSDKApi.setUserListener(new YSDKCallback(this));
        YSDKApi.setBuglyListener(new YSDKCallback(this));

        // The launch intent is sent only after the SDKs above are set up; later intents arrive
        // through onNewIntent.
        ActivityHelper.handleIntent(getIntent());
        YSDKApi.handleIntent(getIntent());

        XgPushWrapper.init();
        return glSurfaceView;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ActivityHelper.handleIntent(intent);
        YSDKApi.handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ysdk onresume
        YSDKApi.onResume(this);
        ActivityHelper.onResume();

        int type = getResources().getConfiguration().orientation;
        // The timer is started only when the screen is not landscape at resume time; in landscape
        // nothing is scheduled.
        if (type != Configuration.ORIENTATION_LANDSCAPE) {
            // A new Timer, and so a new background thread, is created on each non-landscape
            // resume.
            Timer timer = new Timer();
            Log.d("onResume", "NOT ORIENTATION_LANDSCAPE:" + type);
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs once, so its Timer thread is ended with it.
                    timer.cancel();
                    // Runs on the timer thread and reads the orientation again, so no change is
                    // requested if the screen has turned to landscape since resume.
                    int nType = ActivityHelper.getActivity().getResources().getConfiguration().orientation;
                    Log.d("onResume", "TimerTask:" + nType);
                    if (nType != Configuration.ORIENTATION_LANDSCAPE) {
                        // setRequestedOrientation is posted to the UI thread through
                        // ActivityHelper, not called from the timer thread.
                        ActivityHelper.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ActivityHelper.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                Log.d("onResume", "setRequestedOrientation-SCREEN_ORIENTATION_SENSOR_LANDSCAPE");
                            }
                        });
                    }
                }
            };
            // One-shot run after 500 ms.
            timer.schedule(timerTask, 500);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ysdk onActivityResult
        YSDKApi.onActivityResult(requestCode, resultCode, data);
        // ActivityHelper's return value is ignored here, so request code 20160628 only skips the
        // listeners.
        ActivityHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // ysdk onPause
        YSDKApi.onPause(this);
        ActivityHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ysdk onDestroy
        YSDKApi.onCreate(this);
        YSDKApi.onDestroy(this);
        ActivityHelper.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // ysdk onStop
        YSDKApi.onStop(this);
        // Paired with XgPushWrapper.onActivityStart in onStart.
        XgPushWrapper.onActivityStop(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // ysdk onRestart
        YSDKApi.onRestart(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        XgPushWrapper.onActivityStart(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityHelper.onSaveInstanceState(outState);
    }

    /**
     * Logs with an empty tag, then shows a long toast; Toast.makeText needs a thread with a
     * Looper, so call this from the UI thread.
     */
    public void showToastTips(String string) {
        Log.d("", string);
        Toast.makeText(this, string, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Called by YSDKCallback when a failed login flag requires a logout.
     */
    public void letUserLogout() {
        YSDKApi.logout();
    }
}
