/*
 * Callbacks through which MakeOrderPresenter delivers server results to the ordering screen.
 * Extending BaseListView of HttpContacts gives the same view the showToast and onRefresh calls the
 * presenter makes after cancelling, replacing or changing a trainee.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserForTeacher;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

public interface MakeOrderView extends BaseListView<HttpContacts> {


    void makeOrder(WxMap data);

    void setOrderCourse(HttpCourseDetail data);

    void setPayOk(WxMap data);

    void setTraineeList(List<HttpContacts> traineeList);

    void getUserForTeacher(List<HttpUserForTeacher> data);

    void setSuccessInfo(SuccessInfoModel data);

    void setOnlineTraineeList(List<HttpContacts> traineeList);

    void setPaySuccess();
}
