// Stand-in for the share SDK, which no registry here serves.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {
    public static void init(Context context) {
        Log.d("MobSDK", "init " + context);
    }
}
