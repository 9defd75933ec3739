package com.raltevia.weixue_rn.vp.learncircle.due_time.commit_info;

import com.raltevia.weixue_rn.vp.base.WxActivtiy;

/**
 * 详细信息确认
 */
public abstract class BaseCommitInfoActivity extends WxActivtiy {
}
