package com.raltevia.weixue_rn.vp.user.makeorder;

/**
 * 人员结构里的岗位
 */
public class HttpPostion {
}
