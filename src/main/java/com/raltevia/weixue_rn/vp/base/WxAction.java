/*
 * Collects named int codes in two ranges, 3000 to 3063 and 2000 to 2091, and through inheritance
 * also exposes the 1000 to 1009 codes of WxActionBase, so every code can be reached as
 * WxAction.NAME. Each is a static final int set from a literal, so it is a compile-time constant
 * that the compiler copies into any class using it; changing a number means recompiling those
 * classes. Nothing checks that values are distinct, and several pairs in the 2000 range share one
 * number.
 */
package com.raltevia.weixue_rn.vp.base;

public class WxAction extends WxActionBase {

    /**
     * The 3000-range block starts here and runs to REFRESHREDDOT (3063); it does not overlap the
     * 2000 range below or the inherited 1000 range.
     */
    public static final int LEARN_CIRCLE_RELEASE_SUCCESS = 3000;    //上传文件成功后，进入创建动态

    public static final int LEARN_CIRCLE_RELEASE_SUCCESS_HOME = 3001;  //创建成功后，返回带着动态信息的界面

    public static final int LEARN_CIRCLE_ADD_COMMENT = 3003;     //群组评论成功后回调

    public static final int LEARN_CIRCLE_ADD_COMMENT_HOME = 3004;

    public static final int LEARN_CIRCLE_ADD_COMMENT_LIST = 3005;



    public static final int LEARN_CIRCLE_ADD_PRAISE = 3006;

    public static final int LEARN_CIRCLE_ADD_PRAISE_HOME = 3007;

    public static final int LEARN_CIRCLE_ADD_PRAISE_LIST = 3008;



    public static final int LEARN_CIRCLE_ADD_CLOCK_IN_CONTENT = 3009;  //内容填写

    public static final int LEARN_CIRCLE_ADD_CLOCK_INFO = 3010;
    /**
     * Uses 3011, apart from GET_USER_COURSE_LIBRAY_BRAND_NUM (2027), so a check against one of
     * these names does not match the other's value.
     */
    public static final int GET_USER_COURSE_LIBRAY_BRAND_NUM_SEARCH = 3011;
    public static final int GET_USER_COURSE_CLASSIFY_LIBRAY_BRAND_NUM_SEARCH = 3012;
    public static final int LEARN_CIRCLE_BACK_LIST = 3013;

    public static final int LEARN_CIRCLE_ADD_CLOCK_INFO_TREED_LIST = 3014;    //树洞内容

    public static final int COMPANY_FLATFORM_COURSE_TAG_COUNT = 3015;

    public static final int BRAND_ITEM_CLICK = 3016;

    public static final int AFTER_SELECT_DEVICE = 3017;

    public static final int MEDIA_COMPLETE_CHANGE_NEXT_ONE = 3018;    /// 播放完毕回调切换视频

    /**
     * Distinct from COURSE_SERIES_NUM_SELF (2070); the two names carry separate values.
     */
    public static final int COURSE_SERIES_NUM = 3019;

    public static final int WAITING_FOR_GRADING_TOTAL = 3020;   //启航考试等待审核个数
    public static final int ORG_CERTIFICATE = 3021;
    public static final int AVAILABLE_STUDY_CARDS = 3022;
    public static final int RECYCLEVIEW_COVER_IMAGE_ADD_REMOVE = 3024;
    public static final int SELECT_MEDIA_LIST = 3025;
    public static final int COMPLETE_LANDING_IMPROVEMENT = 3026;//完成落地改进
    public static final int ADD_IMPLEMENTATION_SUCCESS = 3027;//增加落地改进成功
    public static final int IMPLEMENT_NUM = 3028;//落地改进个数
    public static final int COMPLETE_PRACTICE = 3029;//完成练习
    public static final int ADD_SCORE_SUCCESS = 3030;//打分成功
    public static final int CURRICULUM_EVALUATION_SUCCESS = 3031;//评估成功
    public static final int ADD_PRACTICE_SUCCESS = 3032;//增加练习成功
    public static final int CREATE_CHILD_ADMIN_SUCCESS = 3033;//创建子账号成功
    public static final int DELETE_CHILD_ADMIN_SUCCESS = 3034;//删除子账号成功
    public static final int IMPROVEMENT_ASSESSMENT_SUCCESS = 3035;//提交落地改进评估成功
    /**
     * Distinct from LEARNING_TATUE_NUM_CHANGE (2007), just as 3037 below is distinct from
     * SAVE_USER_MESSAGE_SUCCESS (2016) and 3038 from SAVE_POSITION_TAG_SUCCESS (2030).
     */
    public static final int LEARNING_TATUE_NUM_CHANGE_FIRST = 3036;
    public static final int SAVE_USER_MESSAGE_SUCCESS_LIVE_ROOM = 3037;
    public static final int SAVE_POSITION_TAG_SUCCESS_LIVE_ROOM = 3038;//修改职位
    public static final int ONLINE_COURSE_SALE_CHANGE = 3039;  //修改上下架状态
    public static final int ONLINE_COURSE_DELETE_CHANGE = 3040;  //修改删除状态
    public static final int QUESTIONNAIRE_NUM_CHANGE_FIRST = 3041;  //调查问卷数量
    public static final int ASSESSMENT_SUCCESS = 3042;  //调查问卷评估提交成功
    public static final int ASSESSMENT_SUCCESS_LIST = 3043;  //调查评估完成跳转消息
    public static final int ADD_QUESTION_SUCCESS = 3044;  //调查评估添加问题成功消息
    public static final int SHOW_IMAGE_DETAIL = 3045;  //显示图片详情
    public static final int COURSE_INFORMATION = 3046;  //营销分析，获取课程提问 观看零售课程的人信息
    public static final int COURSE_FONT_MI_BACK = 3047;  //课程详情字体大小改变
    public static final int USER_STUDY_RANK = 3048;  //员工学习排行


    public static final int USER_MANAGER_CANCEL_COURSE = 3049;  //取消预约

    public static final int HANG_UP = 3050;  //点击挂断按钮
    public static final int UNLOCK_PPT = 3051;
    public static final int LOCK_PPT = 3052;
    public static final int UNLOCK_ALL_PPT = 3053;
    public static final int LOCK_ALL_PPT = 3054;
    public static final int OPENCOURSE_LIVE_REST  = 3055;
    public static final int OPENCOURSE_LIVE_RESTART  = 3056;
    public static final int OPENCOURSE_RECALL_MESSAGE  = 3057;
    public static final int TOINNERONLINECOURSE  = 3058;
    public static final int TOINNEROFLINNECOURSE  = 3059;
    public static final int ONLINENUM  = 3060;
    public static final int OFFLINENUM  = 3061;
    public static final int MENUTAGSELECT  = 3062;
    public static final int REFRESHREDDOT  = 3063;






    /**
     * The 2000-range codes are listed out of numeric order: this block starts at 2003, while 2000
     * to 2002 appear further down.
     */
    public static final int REGIST_REQUEST_CODE = 2003;

    public static final int SELECT_COMPANY = 2004;

    public static final int PAY_SUCCESS = 2005;     //充值完毕

    public static final int COURSE_LIBRARY_BRAND = 2006;
    public static final int LEARNING_TATUE_NUM_CHANGE = 2007;

    public static final int COURSE_PRACTICE_NUM = 2008;

    public static final int COURSE_DESCRIPTION_DATA = 2009;
    public static final int GET_COURSE_CITY_LIST = 2010;

    public static final int SAVE_RESPONSE_SUCCESS = 2011;
    public static final int DEL_IMAGE_SUCCESS = 2063;   //删除图片成功

    /**
     * Shares 2031 with ADD_USER_ONLINE_COURSE_SUCCESS; a value compared with either name matches
     * both, and a switch cannot list both as case labels, since duplicate case constants do not
     * compile.
     */
    public static final int COMPANY_OUT_COURSE_DATA = 2031;

    public static final int COURSE_SEARCH_ARRANGE_EMIT_KEYWORD = 2054;

    public static final int SEARCH_MORE_DUTIES = 2036;


    /**
     * Same value, 2036, as SEARCH_MORE_DUTIES just above, so the two cannot be told apart at run
     * time.
     */
    public static final int  IM_PIC_SELECT             = 2036;


    public static final int REPLACE_USER_SUCCESS = 2013;
    /**
     * APP_TO_FRONT (2061) and APP_TO_BACK (2062) are adjacent but distinct values, so a check can
     * tell the two apart.
     */
    public static final int APP_TO_FRONT = 2061;
    public static final int APP_TO_BACK = 2062;




    /**
     * Shares 2032 with HOME_PAGE_COURSE_STATUE_NUM.
     */
    public static final int REFRASH_IN_FORMATION_DATA = 2032;

    public static final int UPDATEDEAPER_SUCCESS = 2014; //更换部门修改

    public static final int HOME_WATCHER_REASON_HOME_KEY= 2077;

    public static final int UP_LOAD_DATUM_SUCCESS = 2015;

    public static final int SAVE_USER_MESSAGE_SUCCESS = 2016;

    public static final int BIND_ATUH_SUCCESS = 2017;

    public static final int UPDATE_COMPANY_INFO = 2018;

    public static final int CONPANY_UP_LOAD_IMAGE_SUCCESS = 2019;

    public static final int COMPANY_CREATE_PRACTICE_SUCCESS = 2020;

    public static final int COMPANY_RESPONSE_NUM = 2021;    //响应 数量

    public static final int ADD_PRATICE_SCORE_SUCCESS = 2022;   //修改或提交练习分数

    public static final int COMPANY_COURSE_ONLINE_NUM = 2057;    //内部比赛上下架的个数

    public static final int COMPANY_COURSE_REJECT_REMARK = 2058;

    public static final int COMPANY_DELETE_NOTICE_SUCCESS = 2059;


    public static final int HOME_PAGE_BRAND_CLICK = 2024;

    public static final int COMMPANY_CHANGE_FUNCTION = 2051;    //控制管理员后，上下架

    public static final int COURSE_AUDITING_SUCCESS = 2052;

    public static final int COURSE_NOT_AUDITING_COUNT = 2053;

    public static final int COMPANY_COURSE_PUBLIC_NUM = 2056;


    public static final int CREATE_COMPANY_SUCCESS = 2025;

    public static final int SET_COST_SUCCESS = 2026;

    public static final int GET_USER_COURSE_LIBRAY_BRAND_NUM = 2027;

    public static final int ADD_COURSE_USER_SUCCESS = 2023;
    public static final int ADD_COURSE_SUCCESS = 2028;

    /**
     * Shares 2029 with ADD_ONLINE_COURSE_SUCCESS.
     */
    public static final int GET_COMPANY_INNER_COURSE_BRAND = 2029;

    public static final int SAVE_POSITION_TAG_SUCCESS = 2030;

    /**
     * Shares 2030 with SAVE_POSITION_TAG_SUCCESS just above; SAVE_POSITION_TAG_SUCCESS_LIVE_ROOM
     * (3038) stays separate from both.
     */
    public static final int LINE_DESIGN_LANDING_IMPROVEMENT_NUM = 2030;

    public static final int WITHDRAWAL_SUCCESS = 2050;



    public static final int UPLOAD_DOCUMENT_SUCCESS = 2087;

    public static final int DOCUMENT_AND_VIDEO_BIND_SUCCESS = 2088; //修改文档与微课的绑定关系



    /**
     * 2000 and 2001 are the lowest codes in this range; SELECT_DEPARTMENT_LIST (2002) below
     * completes the run up to 2003.
     */
    public static final int AddEmploye_SUCCESS = 2000;      //增加员工成功
    public static final int AddDEAPER_SUCCESS = 2001;      //增加部门成功
    /**
     * Shares 2035 with EXIT_ORGANIZATION_SUCCESS.
     */
    public static final int ADD_COURSE_ONLINE_STUDENT_SUCCESS = 2035;


    public static final int ADD_ONLINE_COURSE_SUCCESS = 2029;  //添加直播

    public static final int ADD_FREE_LEARNING_COURSE_SUCCESS = 2043;  //添加公益课程

    public static final int SELECT_DEPARTMENT_LIST = 2002;      //选择部门

    public static final int SELECT_GUEST = 2085;      //扫码选择后续完成回调


    public static final int SELECT_GUEST_LIST = 2086;

    public static final int SELECT_OUT_BACK = 2082;      //外部人员选择

    public static final int SELECT_DEPARTMENT_BACK = 2083;      //部门选择选择人员

    public static final int SELECT_SEARCH_STAFF_BACK = 2084;      //选择搜索人员

    public static final int ADD_USER_ONLINE_COURSE_SUCCESS = 2031;

    public static final int SELECT_USER_LIST = 2033;

    public static final int HOME_PAGE_COURSE_STATUE_NUM = 2032;




    public static final int CHANGE_PHONE_SUCCESS = 2034;  //更换手机号成功

    /**
     * Shares 2034 with CHANGE_PHONE_SUCCESS just above.
     */
    public static final int COMPANY_BRAND_LINE_COURSE= 2034;

    public static final int EXIT_ORGANIZATION_SUCCESS= 2035;    //退出组织


    public static final int UPDATE_ONLINE_COURSE_SUCCESS= 2037;


    public static final int LINE_CLASS_GET_PASSWORD= 2038;

    public static final int LINE_COURSE_PAY_SUCCESS= 2039;

    public static final int PRACTICE_DETAIL_SELECT_MODEL= 2040;    //选择练习模式

    public static final int LEARNING_PERSON_STATUS_NUM= 2041;

    public static final int CHANGE_FREE_LEARING_STATUS= 2042;

    public static final int AGENCY_MORE_COURSE_DATA= 2044;

    public static final int COLLAGE_COURSE_SUCCESS= 2045;

    public static final int COLLAGE_COURSE_CLICK= 2046;

    public static final int PAY_FAILED_2REFRESH_ORDER= 2047;


    public static final int GET_COMPANY_OUT_COURSE_BRAND= 2048;

    public static final int ADD_RECOMMEND_COURSE_SUCCESS= 2049;

    public static final int TOP_RECYCLE_BRAND_ITEM_CLICK= 2055;

    public static final int ACCEPT_NOTICE_PEOPLE_NUM= 2060;

    public static final int RECORD_RENAME_SUCCESS= 2065;

    public static final int SELECT_PEOPLE_CHAGE= 2064;

    /**
     * GET_SERIES_COURSE_ALL_NUM (2069) and GET_COMPANY_OUT_COURSE_SERIES (2068) are separate from
     * COURSE_SERIES_NUM (3019) in the upper range.
     */
    public static final int GET_SERIES_COURSE_ALL_NUM= 2069;    /// 知识地图课程的个数

    public static final int COURSE_SERIES_NUM_SELF= 2070;

    public static final int GET_COMPANY_OUT_COURSE_PLATFORM= 2071;

    public static final int GET_COMPANY_OUT_COURSE_SERIES= 2068;    /// 知识地图系列课

    public static final int SELECT_SCOPE_SUCCESS= 2072; //选择通知范围人员

    public static final int SELECT_SCOPE_NEDD_PEOPLE= 2073; //选择学习计划必修人员

    public static final int EDIT_STUDY_PLAN_SUCCESS= 2074; //编辑学习计划成功

    public static final int SELECT_STUDY_PLAN_PEOPLE= 2075; //选择学习计划的人员

    public static final int DELETE_ORG_PLAN_SUCCESS= 2076; //删除机构学习计划成功


    public static final int REFRESH_COURSE_DETAIL= 2067; //刷新课程详情



    public static final int PHONE_SHUT_DOWN= 2066; //手机即将关机


    public static final int SELECT_GROUP_ALL_PEOPLE = 2078; //选择所有人

    public static final int SELECT_GROUP_DEPART = 2079; //选择部门




    public static final int DELETE_DEPART_LOCAL = 2080;

    public static final int DELETE_STAFF_LOCAL= 2081;


    /**
     * The three exam codes, 2089 to 2091, are the highest in the 2000 range. A new code needs a
     * number checked against both ranges here and against the inherited 1000 range, because a
     * repeated value compiles without error.
     */
    public static final int EXAM_DELETE_SUCCESS= 2089;

    public static final int EXAM_DELETE_SEARCH_SUCCESS= 2090;

    public static final int EXAM_DELETE_CENTER_SUCCESS= 2091;
}
