// Stand-in for the Alibaba feedback SDK, which no registry here serves.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.util.Log;

public class FeedbackAPI {
    public static void init(Application application, String appKey) {
        Log.d("FeedbackAPI", "init " + appKey);
    }
}
