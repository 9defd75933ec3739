package com.raltevia.weixue_rn.vp.company.home.staff.view;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

/**
 * 学习排行位置
 */
public interface StaffLearnRankView extends WxListQuickView<Object> {
}
