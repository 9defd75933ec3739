/*
 * Presenter for the innovation tab screen; it inherits everything from AppPresenter and adds
 * nothing.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

class InnovationPresenter extends AppPresenter<InnovationView> {

}
