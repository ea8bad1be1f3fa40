// Stand-in for Tencent YSDK (sign-in and billing), which is not rebuilt here.
package com.tencent.ysdk.module.user;

public class PersonInfo {
    public String nickName;
    public String pictureLarge;
    public String pictureMiddle;
    public String pictureSmall;
    public String gender;
}
