// Stand-in for Tencent YSDK (sign-in and billing), which is not rebuilt here.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int flag;
    public int platform;
    public String open_id = "";
}
