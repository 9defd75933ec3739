/*
 * View contract for the settings screen that adds nothing to BaseView<Object>.
 */
package com.raltevia.weixue_rn.vp.user.mine.design;

import com.raltevia.common.base.BaseView;

public interface MyDesignView extends BaseView<Object> {
}
