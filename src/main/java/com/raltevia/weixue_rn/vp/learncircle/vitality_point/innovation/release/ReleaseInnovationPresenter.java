/*
 * Presenter for the innovation release screen; it adds no members or state to AppPresenter.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation.release;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class ReleaseInnovationPresenter extends AppPresenter {


    public ReleaseInnovationPresenter() {
    }


}
