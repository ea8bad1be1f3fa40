/*
 * Receives YSDK login, relation, wakeup, crash-report and pay callbacks for GameActivity, and
 * starts purchases through YSDKApi.buyGoods. A successful login queries user info only after
 * setEnabled has been called. The resulting relation callback picks an avatar URL, stores the
 * account in TencentLogin, reads the login record and passes it to TencentLogin.login. A failed
 * login maps its flag to a tip, logs the user out for most flags, and shows the tip. The static
 * mainActivity is set by the constructor and must be set before either pay method or the failure
 * handling runs.
 */
package com.altetix.pokertime;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.altetix.pokertime.cn.R;
import com.altetix.sdk.TencentLogin;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YSDKCallback implements UserListener, BuglyListener, PayListener {

    /**
     * Each constructor overwrites this field with its Activity.
     */
    public static GameActivity mainActivity;
    /**
     * Starts false and is only ever set to true; until then successful logins do not query user
     * info.
     */
    private static boolean isEnabled = false;


    public YSDKCallback(Activity activity){
        mainActivity = (GameActivity) activity;
    }

    public static void setEnabled() {
        isEnabled = true;
    }

    /**
     * Pays with zone "1" and the goods URL given; the app resource data is R.drawable.test encoded
     * as PNG, where the quality value of 100 has no effect because PNG is lossless.
     */
    public static void tencentPaybyUrl(String goodsUrl) {
        String zoneId = "1";
        Bitmap bmp = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.test);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appResData = baos.toByteArray();
        String ysdkExt = "ysdkExt";
        YSDKApi.buyGoods(zoneId, goodsUrl, appResData, ysdkExt, new PayListener() {

            @Override
            public void OnPayNotify(PayRet ret) {
                if (ret.ret == 0) {
                    switch (ret.payState) {
                    case PayRet.PAYSTATE_PAYSUCC:
                        break;
                    }
                }
            }
        });
    }

    /**
     * Buys a fixed item: id "1", count 1, price 100, in zone "1", with the same PNG resource data
     * as tencentPaybyUrl.
     */
    public static void tencentPay(int payment) {

        String zoneId = "1";
        Bitmap bmp = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.test);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appResData = baos.toByteArray();
        String ysdkExt = "ysdkExt";
        String midasExt = "midasExt";
        PayItem item = new PayItem();
        item.id = "1";
        item.name = "钻石"; // 名称
        item.price = 100; // 支付价格
        item.num = 1; // 购买物品数量
        // Midas app key
        YSDKApi.buyGoods(zoneId, item, "YOUR_MIDAS_APP_KEY", appResData, midasExt, ysdkExt,
                new PayListener() {
                    @Override
                    public void OnPayNotify(PayRet payRet) {
                        Log.d("支付回调", payRet.toString());
                        // Only a zero ret is examined: success calls TencentLogin.pay, cancel is
                        // only logged, and every other pay state is ignored.
                        if (payRet.ret == 0) {
                            switch (payRet.payState) {
                            case PayRet.PAYSTATE_PAYSUCC:
                                TencentLogin.pay();
                                Log.d("", "支付成功");
                                break;
                            case PayRet.PAYSTATE_PAYCANCEL:
                                Log.d("", "取消支付");
                                break;
                            }
                        }

                    }
                });
    }

    // *********************************登陆回调*****************************************
    @Override
    public void OnLoginNotify(UserLoginRet ulr) {
        Log.d("登陆", "回调");
        // Flag 0 means success.
        if (ulr.flag == 0) {
            if (isEnabled) {
                YSDKApi.queryUserInfo(ePlatform.getEnum(ulr.platform));
            }
        } else {
            // Every flag except 1001 leads to a logout. For example, 1001 gives a tip and no
            // logout; 3100 logs out with an empty tip, so no toast is shown; an unknown flag such
            // as 9999 also logs out with no toast.
            boolean needLogout = false;
            String tips = "";
            switch (ulr.flag) {
            case 1001: {
                tips = "用户取消授权，请重试";
                break;
            }
            case 1002: {
                tips = "QQ登录失败，请重试";
                needLogout = true;
                break;
            }
            case 1003: {
                tips = "QQ登录异常，请重试";
                needLogout = true;
                break;
            }
            case 1004: {
                tips = "手机未安装手Q，请安装后重试";
                needLogout = true;
                break;
            }
            case 1005: {
                tips = "手机手Q版本太低，请升级后重试";
                needLogout = true;
                break;
            }
            case 2000: {
                tips = "手机未安装微信，请安装后重试";
                needLogout = true;
                break;
            }
            case 2001: {
                tips = "手机微信版本太低，请升级后重试";
                needLogout = true;
                break;
            }
            case 2002: {
                tips = "用户取消授权，请重试";
                needLogout = true;
                break;
            }
            case 2003: {
                tips = "用户拒绝了授权，请重试";
                needLogout = true;
                break;
            }
            case 2004: {
                tips = "微信登录失败，请重试";
                needLogout = true;
                break;
            }
            case 3100: {

                needLogout = true;

                break;
            }
            case 3101: {
                tips = "您的账号没有进行实名认证，请实名认证后重试";
                needLogout = true;
                break;
            }
            default: {
                needLogout = true;
                break;
            }
            }

            // Logout happens before the toast, and the toast is skipped whenever tips is still
            // empty.
            if (needLogout) {
                mainActivity.letUserLogout();
            }
            if (!tips.equals("")) {
                mainActivity.showToastTips(tips);
            }

        }
    }

    // ******************************用户成功唤醒时的回调:******************************
    @Override
    public void OnWakeupNotify(WakeupRet ret) {
        if (3302 == ret.flag) {
        } else if (ret.flag == 3303) {
        } else if (ret.flag == 3301) {
        } else {
        }
    }

    private boolean isPicIconValid(String picIcon) {
        return (picIcon != null && !picIcon.equals("") && picIcon.contains("http"));
    }

    @Override
    public void OnRelationNotify(UserRelationRet relationRet) {
        Log.d("", "获取个人信息回调");
        if (relationRet.persons != null && relationRet.persons.size() > 0) {
            Log.d("", "回调不为空");

            // Only the first person in the list is used.
            PersonInfo personInfo = relationRet.persons.firstElement();
            String picIcon = "";
            // Tries large, then middle, then small; if none passes, picIcon stays empty.
            if (isPicIconValid(personInfo.pictureLarge)) {
                picIcon = personInfo.pictureLarge;
            } else if (isPicIconValid(personInfo.pictureMiddle)) {
                picIcon = personInfo.pictureMiddle;
            } else if (isPicIconValid(personInfo.pictureSmall)) {
                picIcon = personInfo.pictureSmall;
            }

            TencentLogin.setAccount(personInfo.nickName, picIcon, personInfo.gender);
            // getLoginRecord fills this new UserLoginRet with the stored login record before it is
            // passed to TencentLogin.login.
            UserLoginRet ulr = new UserLoginRet();
            YSDKApi.getLoginRecord(ulr);

            TencentLogin.login(ulr);
        } else {
            // Reached when persons is null or empty; TencentLogin is told the login did not
            // succeed.
            Log.d("", "获取个人信息失败");
            TencentLogin.useLoginCallbackUnSucc();
        }
    }

    // **************************异常上报回调**********************************************
    @Override
    public String OnCrashExtMessageNotify() {
        Date nowTime = new Date();
        // The default locale and time zone are used.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String res = "new Upload extra crashing message for bugly on " + time.format(nowTime);
        return res;
    }

    @Override
    public byte[] OnCrashExtDataNotify() {
        return null;
    }

    @Override
    public void OnPayNotify(PayRet ret) {
        if (ret.ret == 0) {
            switch (ret.payState) {
            default:
                break;
            }
        } else {
            switch (ret.flag) {
            default:
                break;
            }
        }

    }
}
