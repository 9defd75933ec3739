/*
 * Defines the base int codes 1000 through 1009, which WxAction inherits and extends with its 2000
 * and 3000 ranges; no value repeats within this class.
 */
package com.raltevia.weixue_rn.vp.base;

public class WxActionBase {

    public static final int REQ_POST_OK = 1000;

    public static final int REQ_POST_FAIL = 1001;

    public static final int SELECT_PICTURE_LIST = 1002;

    public static final int PERFECT_INFO = 1003;

    public static final int FINISH = 1004;
    public static final int PAY_OK = 1005;
    public static final int PAY_FAIL = 1006;

    public static final int PAY_CANCEL = 1007;

    public static final int SELECT_MEDIA_ID = 1008;

    public static final int UPLOAD_AUDIO_SUCCESS_TO_CREATE = 1009;



}
