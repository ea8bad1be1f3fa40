/*
 * Launches GameActivity under Robolectric and checks that its start and lifecycle reach the
 * engine, the Activity helper and each SDK wrapper. The SDK classes used here log every call under
 * their own tag, so logs() collects the messages of one tag, and each test compares them with what
 * a step should have reported.
 */
package com.altetix.pokertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.altetix.lzlib.ActivityHelper;
import com.tencent.ysdk.api.YSDKApi;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * ShadowLog keeps the log lines written during the current test; this keeps only one tag's
     * messages, in order. YSDKCallbackTest reuses it.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startInitialisesEngineHubAndSdks() {
        // The launch intent is built explicitly so YSDK's handleIntent line can be matched against
        // its exact string.
        Intent launch = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(),
                GameActivity.class.getName());
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, launch).setup().get();

        // One log line per SDK start means each is started once per launch.
        assertEquals(1, logs("UMConfigure").size());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // The engine's GL view must be the content view's first child and the same view the helper
        // gives GL work to.
        assertSame(content.getChildAt(0), ActivityHelper.getGLSurfaceView());
        assertSame(activity, ActivityHelper.getActivity());
        assertEquals(1, logs("FeedbackAPI").size());
        assertEquals(1, logs("MobSDK").size());
        assertTrue(YSDKApi.userListener instanceof YSDKCallback);
        // The launch intent must be the second thing told to YSDK, right after one other call.
        assertEquals("handleIntent " + launch, logs("YSDKApi").get(1));
        assertTrue(logs("lzlib").contains("ActivityHelper.handleIntent"));
    }

    @Test
    public void startKeepsScreenOn() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The flag is set in a task posted to the UI thread, so the looper must run before the
        // flag can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        int flags = activity.getWindow().getAttributes().flags;
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void resumeAndPauseReachAnalyticsSession() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        // setup has already resumed once, so pause, resume and pause give two resume and pause
        // pairs in the analytics log.
        controller.pause().resume().pause();
        String activity = controller.get().toString();
        assertEquals(List.of("onResume " + activity, "onPause " + activity, "onResume " + activity,
                "onPause " + activity), logs("MobclickAgent"));
    }

    @Test
    public void startAndStopReachPush() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        // setup ran start, so the push log holds the registration and the start, and the stop
        // follows after pause and stop.
        controller.pause().stop();
        String activity = controller.get().toString();
        assertEquals(List.of("registerPush " + activity, "onActivityStarted " + activity,
                "onActivityStoped " + activity), logs("XGPushManager"));
    }

    @Test
    public void resumeOutOfLandscapeRequestsSensorLandscapeLater() throws Exception {
        // Lets the timers of earlier tests' Activities run out first.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        // Started in landscape, the Activity must not log the out-of-landscape message on resume.
        RuntimeEnvironment.setQualifiers("+land");
        Robolectric.buildActivity(GameActivity.class).setup();
        assertTrue(logs("onResume").stream().noneMatch(m -> m.startsWith("NOT ORIENTATION_LANDSCAPE")));

        RuntimeEnvironment.setQualifiers("+port");
        // Started in portrait, the requested orientation stays unspecified at first and turns to
        // sensor landscape only later, so the loop idles the looper every 100 ms for at most 50
        // rounds, about 5 seconds.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        for (int i = 0; i < 50 && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }
}
