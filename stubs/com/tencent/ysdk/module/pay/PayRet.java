// Stand-in for Tencent YSDK (sign-in and billing), which is not rebuilt here.
package com.tencent.ysdk.module.pay;

public class PayRet {
    public static final int PAYSTATE_PAYSUCC = 0;
    public static final int PAYSTATE_PAYCANCEL = 1;
    public int ret;
    public int flag;
    public int payState;

    @Override
    public String toString() {
        return "PayRet ret " + ret + " flag " + flag + " payState " + payState;
    }
}
