/*
 * Contract the QR presenter drives; setTicketQr receives the course detail returned by the ticket
 * QR request.
 */
package com.raltevia.weixue_rn.vp.user.qrcode;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface CourseQrCodeView extends BaseView<Object> {
    void setTicketQr(HttpCourseDetail httpCourseDetail);
}
