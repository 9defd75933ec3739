/*
 * View contract extending BaseView with Object as data type, adding no methods.
 */
package com.raltevia.weixue_rn.vp.user.homepage.record;

import com.raltevia.common.base.BaseView;

public interface RecordVoiceView extends BaseView<Object> {
}
