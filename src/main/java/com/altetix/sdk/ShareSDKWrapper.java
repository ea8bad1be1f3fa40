/*
 * Starts the share SDK with the context the Activity helper holds.
 */
package com.altetix.sdk;

import com.altetix.lzlib.ActivityHelper;
import com.mob.MobSDK;

public class ShareSDKWrapper {
    public static void init() {
        MobSDK.init(ActivityHelper.getContext());
    }
}
