/*
 * Calls UmengWrapper.initApplication with this Application when the process creates it.
 */
package com.altetix.pokertime;

import android.app.Application;

import com.altetix.sdk.UmengWrapper;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        UmengWrapper.initApplication(this);
    }
}
