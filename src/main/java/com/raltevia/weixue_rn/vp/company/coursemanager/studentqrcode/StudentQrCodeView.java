/*
 * View contract the presenter calls to hand over a loaded course id.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.studentqrcode;

import com.raltevia.common.base.BaseView;

public interface StudentQrCodeView extends BaseView<Object> {
    void setQrCode(String studentCode);
}
