package com.raltevia.weixue_rn.vp.user.mine.landingimprovement.superviseimprovement;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;

/**
 * Description:落地改进监督
 */
public interface SuperviseImprovementListView extends BaseListView<HttpImprove> {
}
