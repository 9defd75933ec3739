package com.raltevia.weixue_rn.vp.user.makeorder;

/**
 * 企业首页的学习投入
 */
public class HttpLearningInput {
}
