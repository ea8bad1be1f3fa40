// Stand-in for the Alibaba feedback SDK, which no registry here serves.
// The feedback page that opens the photo dialog hands this in; b() tells it a picture is coming.
package com.alibaba.sdk.android.feedback.xblink.f.a;

public interface ChooserCallback {
    void b();
}
