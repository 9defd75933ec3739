/*
 * Package-private view contract that types the generic list view to HttpEnergy rows.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.positive_energy;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

interface PositiveEnergyView extends WxListQuickView<HttpEnergy> {
}
