/*
 * Keeps the screen on while the game runs: the helper's Activity gets the keep-screen-on window
 * flag, added from a task the helper runs on the UI thread.
 */
package com.altetix.device;

import android.view.WindowManager;

import com.altetix.lzlib.ActivityHelper;

public class Device {
    public static void setScreenKeepOn() {
        ActivityHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityHelper.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }
}
