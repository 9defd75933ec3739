/*
 * Sends the teacher form to the server and deletes teachers, both through UserService with a WxMap
 * of parameters that include the user's organization id. The save request is built from a
 * TeacherModel the activity must store with setModel first. Successful calls report back to the
 * view through addSuccess or deleteSuccess.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;
import com.raltevia.weixue_rn.model.httpmodel.TeacherModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class AddUserTeacherPresenter extends AppPresenter<AddUserTeacherView> {

    /**
     * Reads every field from the stored model, so setModel must be called before this method.
     */
    public void saveTeacher() {
        UserService service = RetrofitClient.createApi(UserService.class);
        WxMap map = new WxMap();
        map.put("organization_id", Config.getUserOrganization_id());
        map.put("teacher_id", model.getTeacher_id());
        map.put("fullname", model.getFullname());
        map.put("avatar", model.getAvatar());
        map.put("intro", model.getIntro());
        map.put("status", model.getStatus());
        map.put("type", model.getType());
        map.put("customer_id", model.getCustomer_id());
        // The action parameter is always sent as "1" on save.
        map.put("action", "1");
        doHttpGoError(service.saveTeacher(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                super.onSuccess(model);
                // The id of the saved teacher is read from the data map of the response and passed
                // to addSuccess.
                String teacher_id = model.getData().get("teacher_id");
                getView().addSuccess(teacher_id);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    public void delTeacher(HttpTeacher mTeacher) {
        UserService service = RetrofitClient.createApi(UserService.class);
        WxMap map = new WxMap();
        map.put("organization_id", Config.getUserOrganization_id());
        // A single teacher id is sent under the "teachers" key.
        map.put("teachers", mTeacher.getTeacher_id());
        doHttpGoError(service.delTeacher(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                super.onSuccess(model);
                // On success the same teacher object that was passed in is handed back to the
                // view.
                getView().deleteSuccess(mTeacher);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Model set by the activity just before saving.
     */
    private TeacherModel model;

    public TeacherModel getModel() {
        return model;
    }

    public void setModel(TeacherModel model) {
        this.model = model;
    }
}
