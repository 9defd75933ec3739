/*
 * The view contract for the tag picker, with no methods beyond BaseView.
 */
package com.raltevia.weixue_rn.vp.user;

import com.raltevia.common.base.BaseView;

public interface SelectPostView  extends BaseView<Object>{
}
