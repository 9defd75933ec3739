/*
 * Saves one teacher to the server. setModel must be called before saveTeacher, which copies the
 * model's fields and the current organization id into a WxMap and sends it through
 * UserService.saveTeacher. On success, the view's addSuccess receives the teacher_id from the
 * response; errors are handled by the base observer.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.TeacherModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class AddTeacherPresenter2 extends AppPresenter<AddTeacherView2> {
    private TeacherModel model;

    public void saveTeacher() {
        UserService userService = RetrofitClient.createApi(UserService.class);
        WxMap map = new WxMap();
        map.put( "organization_id", Config.getOrganization_id() );
        map.put( "teacher_id", model.getTeacher_id() );
        map.put( "fullname", model.getFullname() );
        map.put( "avatar", model.getAvatar() );
        map.put( "intro", model.getIntro() );
        map.put( "status", model.getStatus() );
        map.put( "type", model.getType() );
        map.put( "customer_id", model.getCustomer_id() );
        doHttpGoError( userService.saveTeacher( map ), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                super.onSuccess(model);
                // The response data is a WxMap, and the saved teacher's id is read from its
                // "teacher_id" key.
                String id = model.getData().get( "teacher_id" );
                getView().addSuccess( id );
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }


        } );

    }

    public TeacherModel getModel() {
        return model;
    }

    public void setModel(TeacherModel model) {
        this.model = model;
    }
}
