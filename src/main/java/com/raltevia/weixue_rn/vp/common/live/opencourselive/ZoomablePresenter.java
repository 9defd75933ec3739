/*
 * Gallery presenter, adding no behavior of its own to AppPresenter.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

class ZoomablePresenter extends AppPresenter<ZoomableView> {}
