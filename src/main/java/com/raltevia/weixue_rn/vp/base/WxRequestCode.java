package com.raltevia.weixue_rn.vp.base;

/**
 * Groups four distinct integer request codes, 3001 to 3004, as public constants, so image-related
 * requests share named values instead of literal numbers.
 */
public class WxRequestCode {
    /**
     * 用户信息上传图片请求码
     */
    public final static int USER_INFORMATON_UP_IMAGE_REQUEST_CODE = 3001;

    /**
     * 用户图库上传图片请求码
     */
    public final static int USER_IMAGE_LIST_UP_IMAGE_REQUEST_CODE = 3002;

    /**
     * 课程图片管理请求码
     */
    public final static int COURSE_PICTURE_MANAGER_REQUEST_CODE = 3003;

    /**
     * 课程学习图片请求码
     */
    public final static int COURSE_LEARN_PICTURE_REQUEST_CODE = 3004;
}
