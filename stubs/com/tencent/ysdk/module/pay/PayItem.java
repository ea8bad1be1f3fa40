// Stand-in for Tencent YSDK (sign-in and billing), which is not rebuilt here.
package com.tencent.ysdk.module.pay;

public class PayItem {
    public String id;
    public String name;
    public int price;
    public int num;
}
