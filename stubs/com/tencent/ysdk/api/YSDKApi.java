// Stand-in for Tencent YSDK (sign-in and billing), which is not rebuilt here. It logs what it is
// told; a run or a test acts as the service through the public fields below.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

public class YSDKApi {
    private static final String TAG = "YSDKApi";

    /** The listeners the app registered; the service calls them. */
    public static UserListener userListener;
    public static BuglyListener buglyListener;

    /** The signed-in user: no one until a run or a test sets both. */
    public static UserLoginRet loginRecord;
    public static PersonInfo person;

    /** Purchases answer unpaid unless a test sets this. */
    public static boolean paid;

    /**
     * Like the other lifecycle hooks here, this only logs; the real YSDK does its setup in
     * onCreate.
     */
    public static void onCreate(Activity activity) {
        Log.d(TAG, "onCreate " + activity);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop " + activity);
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "onRestart " + activity);
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy " + activity);
    }

    public static void handleIntent(Intent intent) {
        Log.d(TAG, "handleIntent " + intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static void logout() {
        Log.d(TAG, "logout");
        loginRecord = null;
        person = null;
    }

    public static void getLoginRecord(UserLoginRet ret) {
        if (loginRecord != null) {
            ret.flag = loginRecord.flag;
            ret.platform = loginRecord.platform;
            ret.open_id = loginRecord.open_id;
        }
    }

    /**
     * Answers synchronously with the set person, if any; the real YSDK reports relations to this
     * listener after a network query.
     */
    public static void queryUserInfo(ePlatform platform) {
        Log.d(TAG, "queryUserInfo " + platform);
        UserRelationRet ret = new UserRelationRet();
        if (person != null) {
            ret.persons.add(person);
        }
        userListener.OnRelationNotify(ret);
    }

    public static void buyGoods(String zoneId, String goodsUrl, byte[] appResData, String ysdkExt,
            PayListener listener) {
        Log.d(TAG, "buyGoods zone " + zoneId + " url " + goodsUrl + ", picture " + appResData.length + " bytes");
        answer(listener);
    }

    public static void buyGoods(String zoneId, PayItem item, String midasKey, byte[] appResData, String midasExt,
            String ysdkExt, PayListener listener) {
        Log.d(TAG, "buyGoods zone " + zoneId + " item " + item.id + " x" + item.num + " at " + item.price
                + ", picture " + appResData.length + " bytes");
        answer(listener);
    }

    /**
     * Answers at once with only payState set; the real YSDK calls the listener only after its
     * payment screen closes.
     */
    private static void answer(PayListener listener) {
        PayRet ret = new PayRet();
        ret.payState = paid ? PayRet.PAYSTATE_PAYSUCC : PayRet.PAYSTATE_PAYCANCEL;
        listener.OnPayNotify(ret);
    }
}
