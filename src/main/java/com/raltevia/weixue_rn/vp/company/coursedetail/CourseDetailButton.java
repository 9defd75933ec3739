/*
 * Describes one action button on a course detail screen: its label, the action code it triggers
 * and how it looks. The to field holds one of the BUTTON_SKIP codes and the style field one of the
 * BUTTON_STYLE codes, both as strings. The protected helpers read only these two fields to decide
 * whether to show an icon or small text, which color ints to use and which drawable to display. It
 * is Serializable, so it can be put into a Bundle or Intent as a whole.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;

import java.io.Serializable;

/**
 * 课程详情去学习按钮
 */
public class CourseDetailButton implements Serializable {

    /**
     * Style codes are the strings "0" to "7", and each constant's name is one higher than its
     * value, so BUTTON_STYLE_1 is "0" and BUTTON_STYLE_8 is "7". Compare against the constants,
     * not the digit in the name.
     */
    public static final String BUTTON_STYLE_1 = "0";
    public static final String BUTTON_STYLE_2 = "1";
    public static final String BUTTON_STYLE_3 = "2";
    public static final String BUTTON_STYLE_4 = "3";
    public static final String BUTTON_STYLE_5 = "4";

    public static final String BUTTON_STYLE_6 = "5";
    public static final String BUTTON_STYLE_7 = "6";
    public static final String BUTTON_STYLE_8 = "7";

    /**
     * 不限制
     */
    public static final String BUTTON_SKIP_NO = "-1";
    /**
     * 阻断并弹窗显示msg
     */
    public static final String BUTTON_SKIP_NO_SHOW_DIALOG = "-2";
    /**
     * 阻断并且toast显示msg
     */
    public static final String BUTTON_SKIP_NO_SHOW_TOAST = "-3";
    /**
     * 登录
     */
    public static final String BUTTON_SKIP_LOGIN = "0";
    /**
     * 用户公开课报名
     * 判断是否已经报名，如果已报名跳转到学习页面，如果未报名，去报名
     */
    public static final String BUTTON_SKIP_USER_PUBLIC_COURSE_SIGN_UP = "1";
    /**
     * 用户公开课 - 已报名
     */
    public static final String BUTTON_SKIP_USER_REGISTRATION_LIST = "2";
    /**
     * 用户公开课 - 二维码
     * 用于显示公开课已报名后展示的二维码
     */
    public static final String BUTTON_SKIP_QR_CODE = "3";
    /**
     * 去参会
     */
    public static final String BUTTON_SKIP_ATTENDANCE = "4";
    /**
     * 去练习
     */
    public static final String BUTTON_SKIP_PRACTICE = "5";
    /**
     * 去改善
     */
    public static final String BUTTON_SKIP_IMPROVEMENT = "6";
    /**
     * 用户企业内部课程报名按钮
     */
    public static final String BUTTON_SKIP_USER_INTERNAL_COURSE_SIGN_UP = "7";
    /**
     * 用户企业系列课更多课时 - 已有多个课时
     */
    public static final String BUTTON_SKIP_USER_LINE_COURSE_MORE_CLASS = "8";
    /**
     * 用户企业系列课更多课时 - 没有多个课时，但是可以免费购买
     */
    public static final String BUTTON_SKIP_USER_LINE_COURSE_FREE_BUY = "9";
    /**
     * 用户企业系列课更多课时 - 付费购买
     */
    public static final String BUTTON_SKIP_USER_LINE_COURSE_PAY_MONEY = "10";
    /**
     * 用户企业系列课更多课时 - 不可购买，积分兑换
     */
    public static final String BUTTON_SKIP_USER_LINE_COURSE_ENCRYPT = "11";
    /**
     * 用户企业系列课更多课时 - 我的直播间
     */
    public static final String BUTTON_SKIP_USER_LINE_COURSE_MY_LIVE_ROOM = "12";
    /**
     * 用户企业公开课 - 去直播
     */
    public static final String BUTTON_SKIP_USER_GO_TO_LIVE = "13";
    /**
     * 企业公开课排队报名 -- 报名
     */
    public static final String BUTTON_SKIP_COMPANY_PUBLIC_COURSE_SIGN_UP = "14";
    /**
     * 企业公开课排队报名 -- 排队中
     */
    public static final String BUTTON_SKIP_COMPANY_PUBLIC_COURSE_QUEUE_UP = "15";
    /**
     * 企业公开课排队报名 --排队中 - 报名列表
     */
    public static final String BUTTON_SKIP_COMPANY_REGISTRATION_LIST = "16";
    /**
     * 企业公开课排队报名 -- 排队中 - 已报名
     */
    public static final String BUTTON_SKIP_COMPANY_QUEUE_UP_ALREADY_REGISTERED = "17";

    /**
     * 企业公开课参会
     */
    public static final String BUTTON_SKIP_COMPANY_PARTICIPATION_IN_CLASS = "18";
    /**
     * 企业内部课程加入公司 - 加入辅导
     */
    public static final String BUTTON_SKIP_COMPANY_ADD_USER = "19";
    /**
     * 企业系列课程加入公司
     */
    public static final String BUTTON_SKIP_COMPANY_LINE_COURSE_ADD_USER = "20";
    /**
     * 企业系列课程 - 不可销售 - 没有多个课时
     */
    public static final String BUTTON_SKIP_COMPANY_LINE_COURSE_NO_SALE_MORE_CLASS = "21";
    /**
     * 试听 dialog
     */
    public static final String BUTTON_SKIP_COMPANY_FREE_OR_PAY = "22";
    /**
     * 说明弹窗
     */
    public static final String BUTTON_SKIP_COMPANY_EXPLAN_EXPLAIN = "23";
    /**
     * 报名入口，用于选课分类
     */
    public static final String BUTTON_SKIP_USER_ENTER_APPLY = "24";
    /**
     * 用户课程详情 - 活动详情
     */
    public static final String BUTTON_SKIP_COURSE_DETAIL = "25";
    /**
     * 用户核对信息并报名
     */
    public static final String BUTTON_SKIP_MAKE_SURE_APPLY = "26";
    /**
     * 用户核对信息并报名
     */
    public static final String BUTTON_SKIP_MAKE_SURE_ENROLL = "27";
    /**
     * 有邀请码同时名额已使用完
     */
    public static final String BUTTON_SKIP_HAS_INVIDE_NOT_QUOTA = "28";
    /**
     * 有邀请吗，并且有名额
     */
    public static final String BUTTON_SKIP_HAS_INVITE_HAS_QUALIFICATION = "29";
    /**
     * 去直播老师间
     */
    public static final String BUTTON_SKIP_TO_LIVE_TEACHER_ROOM = "30";
    /**
     * 去直播听课
     */
    public static final String BUTTON_SKIP_TO_LIVE_LISTEN = "31";
    /**
     * 系列报名
     */
    public static final String BUTTON_SKIP_TO_SIGN_UP_SERIES_COURSES = "32";
    /**
     * 学习资料
     */
    public static final String BUTTON_SKIP_TO_STUDY_DOCUMENT = "33";
    /**
     * 在线考试
     */
    public static final String BUTTON_SIP_TO_EXAMINATION = "34";
    /**
     * 跳转到用户海报页
     */
    public static final String BUTTON_SKIP_TO_USER_POSTER = "40";


    private String text;
    private String smallText;
    /**
     * Holds a BUTTON_SKIP code. These codes overlap in value with the style codes
     * (BUTTON_SKIP_LOGIN and BUTTON_STYLE_1 are both "0"), so the two fields must not be mixed.
     * The skip codes run from "-3" to "34" and then jump to "40".
     */
    private String to;
    /**
     * A null or empty style falls into the empty branch of every helper below, and getStyle turns
     * it into "".
     */
    private String style;
    private String msg;

    /**
     * backColor and textColor are plain strings with their own accessors. getButtonBackColor and
     * getTextColorStyle never read them and derive colors from style alone.
     */
    private String backColor;
    private String textColor;

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor() {
        return textColor;
    }

    /**
     * Only BUTTON_STYLE_4, the code "3", shows the icon layout; any other or empty style hides it.
     */
    protected boolean isShowIconLayout() {
        if (Pub.isStringEmpty(style)) {
            return false;
        }
        switch (style) {
            case CourseDetailButton.BUTTON_STYLE_4:
                return true;
            default:
                return false;
        }
    }

    /**
     * Small text shows for the codes "1", "5", "6" and "7" (BUTTON_STYLE_2, 6, 7 and 8); an empty
     * style hides it.
     */
    protected boolean isShowSmallText() {
        if (Pub.isStringEmpty(style)) {
            return false;
        }
        switch (style) {
            case CourseDetailButton.BUTTON_STYLE_2:
            case CourseDetailButton.BUTTON_STYLE_6:
            case CourseDetailButton.BUTTON_STYLE_7:
            case CourseDetailButton.BUTTON_STYLE_8:
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps style to a Pub color constant. "4" and "5" give white, "2" gives GRAY3, "6" gives
     * GREEN2, and empty, unknown and all remaining codes give the main color. The cases listed
     * above default return the same value as default.
     */
    protected int getButtonBackColor() {
        if (Pub.isStringEmpty(style)) {
            return Pub.FONT_COLOR_MAIN;
        }
        switch (style) {
            case CourseDetailButton.BUTTON_STYLE_5:
            case CourseDetailButton.BUTTON_STYLE_6:
                return Pub.FONT_COLOR_WHITE;
            case CourseDetailButton.BUTTON_STYLE_3:
                return Pub.FONT_COLOR_GRAY3;
            case CourseDetailButton.BUTTON_STYLE_7:
                return Pub.FONT_COLOR_GREEN2;
            case CourseDetailButton.BUTTON_STYLE_8:
            case CourseDetailButton.BUTTON_STYLE_4:
            case CourseDetailButton.BUTTON_STYLE_2:
            case CourseDetailButton.BUTTON_STYLE_1:
            default:
                return Pub.FONT_COLOR_MAIN;
        }
    }

    /**
     * Text color is matched to the background. "4", which has a white background, gets BLACK2; "5"
     * gets BLACK; everything else gets white. For example, style "5" gives a white background,
     * black text, BLACK2 small text, and shown small text.
     */
    protected int getTextColorStyle() {
        if (Pub.isStringEmpty(style)) {
            return Pub.FONT_COLOR_WHITE;
        }
        switch (style) {
            case CourseDetailButton.BUTTON_STYLE_5:
                return Pub.FONT_COLOR_BLACK2;
            case CourseDetailButton.BUTTON_STYLE_6:
                return Pub.FONT_COLOR_BLACK;
            default:
                return Pub.FONT_COLOR_WHITE;
        }
    }

    /**
     * Only BUTTON_STYLE_6, the code "5", changes the small text to BLACK2; every other style,
     * including empty, uses white.
     */
    protected int getSmallTextColor() {
        if (Pub.isStringEmpty(style)) {
            return Pub.FONT_COLOR_WHITE;
        }
        switch (style) {
            case CourseDetailButton.BUTTON_STYLE_6:
                return Pub.FONT_COLOR_BLACK2;
            default:
                return Pub.FONT_COLOR_WHITE;
        }
    }

    /**
     * Maps the action code in to to a drawable id for seven codes: QR code, attendance,
     * improvement, practice, explanation, examination and user poster. Any other code returns 0,
     * which Android never uses as a valid resource id, so 0 can be read as no icon.
     */
    protected int getImageIcon() {
        switch (to) {
            case CourseDetailButton.BUTTON_SKIP_QR_CODE:
                return R.drawable.ic_tab_bar_qr_code_xh;
            case CourseDetailButton.BUTTON_SKIP_ATTENDANCE:
                return R.drawable.ic_tab_bar_attendance_xh;
            case CourseDetailButton.BUTTON_SKIP_IMPROVEMENT:
                return R.drawable.ic_tab_bar_improve_xh;
            case CourseDetailButton.BUTTON_SKIP_PRACTICE:
                return R.drawable.ic_tab_bar_exercise_xh;
            case CourseDetailButton.BUTTON_SKIP_COMPANY_EXPLAN_EXPLAIN:
                return R.drawable.ic_db_shuom_xh;
            case CourseDetailButton.BUTTON_SIP_TO_EXAMINATION:
                return R.drawable.ic_tab_bar_kaoshi_xh;
            case CourseDetailButton.BUTTON_SKIP_TO_USER_POSTER:
                return R.drawable.ic_tab_bar_userposter;
            default:
                return 0;
        }
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Turns null or empty into "", so callers comparing against style codes never get null. The
     * helpers above read the raw field instead and do their own empty check.
     */
    public String getStyle() {
        if (Pub.isStringEmpty(style)) {
            return "";
        }
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getSmallText() {
        return smallText;
    }

    public void setSmallText(String smallText) {
        this.smallText = smallText;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
