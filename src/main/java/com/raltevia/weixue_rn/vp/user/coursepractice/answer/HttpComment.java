package com.raltevia.weixue_rn.vp.user.coursepractice.answer;

import java.io.Serializable;

/**
 * 朋友圈动态的评论
 */
public class HttpComment implements Serializable {
}
