// Stand-in for Tencent YSDK (sign-in and billing), which is not rebuilt here.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    None, WX, QQ;

    public static ePlatform getEnum(int value) {
        return value > 0 && value < values().length ? values()[value] : None;
    }
}
