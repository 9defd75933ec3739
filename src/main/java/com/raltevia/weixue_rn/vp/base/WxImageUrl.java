/*
 * Keeps the remote image addresses shown by several screens as public string constants, each
 * labelled by a comment naming where it appears.
 */
package com.raltevia.weixue_rn.vp.base;

/**
 * Holds only static constants and no instance state, so callers use it through the class name.
 */
public class WxImageUrl {

    //登录页左右滑动的图
    public static final String REGISTER_LEADING_IMG_1 = "http://res.learning-cdn.example/img/34e3e525808bad09877020d79ac01596.png";
    public static final String REGISTER_LEADING_IMG_2 = "http://res.learning-cdn.example/img/299c5b080eb773a5301b409d40cb94eb.png";
    public static final String REGISTER_LEADING_IMG_3 = "http://res.learning-cdn.example/img/ca9425e7ce723552fd235a6304994e78.png";
    public static final String REGISTER_LEADING_IMG_4 = "http://res.learning-cdn.example/img/ad8ceda75fc7f39d53c9a1cedbe162e5.png";

    //app logo
    public static final String LOGO = "http://res.learning-cdn.example/img/e09a0b5a6b610654a755ebb3754270b8.png";
    //老师报告顶部的图片
    public static final String REPORT_TEACHER_DEFAULT_IMG = "http://res.learning-cdn.example/img/3b8947d29ccc9627f6b5fa9ef6bea92b.png";
    //在线上课填写问卷顶部
    public static final String REPORT_ZH_IMG = "http://res.learning-cdn.example/img/c24e247544a283c2e198ef56e3ee8eaf.png";
    //创建课程成功图片
    public static final String CREATE_COURSE_SUCCESS_IMG = "http://res.learning-cdn.example/img/20b8d8bdfd679e4e2dad1e6da8deeb47.png";
    //默认用户头像
    public static final String DEFAULT_USER_HEAD_IMG = "http://res.learning-cdn.example/img/a2b1e3aa1131798dc4c18296ed450e8e.png";
}
