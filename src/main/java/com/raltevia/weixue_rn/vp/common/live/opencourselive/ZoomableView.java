/*
 * Gallery view contract, adding nothing to BaseView.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import com.raltevia.common.base.BaseView;

interface ZoomableView extends BaseView<Object> {
}
