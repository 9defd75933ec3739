// Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common 9.8.9 is served, but its classes fail under Robolectric: VerifyError, no stack map frames): page statistics are kept nowhere and reported to no one.
package com.umeng.analytics;

public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
