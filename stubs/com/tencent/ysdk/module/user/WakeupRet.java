// Stand-in for Tencent YSDK (sign-in and billing), which is not rebuilt here.
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;
}
