// Stand-in for the Alibaba feedback SDK, which no registry here serves.
package com.alibaba.sdk.android.feedback.util;

import android.os.Environment;

import java.io.File;

public class l {
    /** The folder for taken photos. */
    public static String a = new File(Environment.getExternalStorageDirectory(), "feedback/photos").getPath();
}
