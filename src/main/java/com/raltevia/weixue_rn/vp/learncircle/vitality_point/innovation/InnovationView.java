/*
 * View contract for the tab screen, typed to Object and adding no methods of its own.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation;

import com.raltevia.common.base.BaseView;

interface InnovationView extends BaseView<Object> {

}
