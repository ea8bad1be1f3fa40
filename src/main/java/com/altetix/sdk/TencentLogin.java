/*
 * Hands Tencent sign-in and payment outcomes to the game's Lua scripts. setAccount stores the
 * profile in static fields, and login later joins them with the open id and platform from the
 * login result into one JSON string, so a login before setAccount sends empty strings for the
 * profile. Each outcome goes through callGame, which asks the helper to run a call of a global Lua
 * function on the GL thread.
 */
package com.altetix.sdk;

import com.altetix.lzlib.ActivityHelper;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

/**
 * Tells the game's scripts of Tencent logins and payments, on the GL thread.
 */
public class TencentLogin {
    private static String sNickName = "";
    private static String sPicIcon = "";
    private static String sGender = "";

    public static void setAccount(String nickName, String picIcon, String gender) {
        sNickName = nickName;
        sPicIcon = picIcon;
        sGender = gender;
    }

    public static void login(UserLoginRet ret) {
        Map<String, Object> account = new HashMap<String, Object>();
        account.put("openId", ret.open_id);
        account.put("platform", ret.platform);
        account.put("nickName", sNickName);
        account.put("picIcon", sPicIcon);
        account.put("gender", sGender);
        // The game gets this as onTencentLogin with the JSON object as its only argument.
        callGame("onTencentLogin", new JSONObject(account).toString());
    }

    public static void useLoginCallbackUnSucc() {
        // Failure and payment carry an empty string, so the Lua side learns only which function
        // was called.
        callGame("onTencentLoginFailed", "");
    }

    public static void pay() {
        callGame("onTencentPay", "");
    }

    /**
     * The arguments are final so the task can capture them; the tests show the helper queues the
     * task on the GL view, posts it to a GL handler, or runs it at once when it has neither.
     */
    private static void callGame(final String function, final String value) {
        ActivityHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(function, value);
            }
        });
    }
}
