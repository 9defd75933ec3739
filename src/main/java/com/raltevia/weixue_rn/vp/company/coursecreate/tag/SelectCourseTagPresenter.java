/*
 * Issues the tag screen's Retrofit calls through doHttp and reports back through
 * SelectCourseTagView. Loads pass their list to setTagList tagged with the type code, while
 * create, delete and rename call event(1000) so the fragment reloads every group. Only onSuccess
 * is overridden here, so a failed call leaves the view unchanged.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.tag;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpData;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.HttpTags;

public class SelectCourseTagPresenter extends AppPresenter<SelectCourseTagView> {

    /**
     * type is captured by the callback and passed back unchanged, so the fragment can route each
     * list to the right layout even when replies arrive out of order.
     */
    public void getPrivateTags(final String type) {
        CourseService service = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();
        map.put("type", type);
        // When Config.isCompany() is false, the user's organization id is added to the query as
        // well.
        if(!Config.isCompany()){
            map.put("organization_id",Config.getUserOrganization_id());
        }
        doHttp(service.getPrivateTags(map), new WxNetWorkObserver<HttpListModel<HttpTags>>() {
            @Override
            public void onSuccess(HttpListModel<HttpTags> model) {
                getView().setTagList(type, model.getData());
            }
        });
    }

    public void getTree() {
        WxMap map = new WxMap();
        map.put("type", "3");
        doHttp(RetrofitClient.createApi(ApiService.class).getTree(map), new WxNetWorkObserver<HttpModel<HttpData>>() {
            @Override
            public void onSuccess(HttpModel<HttpData> model) {
                // The type is fixed to "3" both in the request and in the reply, and the list is
                // taken from the tags of the HttpData payload.
                getView().setTagList("3", model.getData().getTags());
            }
        });
    }

    public void addTag(String name, String type) {
        WxMap map = new WxMap();
        map.put("name", name);
        map.put("type", type);

        doHttp(RetrofitClient.createApi(ApiService.class).createPrivateTag(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                getView().event(1000);
            }
        });
    }

    public void delete(HttpTags tags) {
        WxMap map = new WxMap();
        // The tag is identified only by org_tag_id; its tagId is not sent.
        map.put("org_tag_id", tags.getOrg_tag_id());

        doHttp(RetrofitClient.createApi(ApiService.class).deletePrivateTag(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                getView().event(1000);
            }
        });
    }

    /**
     * Sends the new name together with org_tag_id and then, like addTag and delete, triggers a
     * full reload.
     */
    public void update(String name,HttpTags tags) {
        WxMap map = new WxMap();
        map.put("name", name);
        map.put("org_tag_id", tags.getOrg_tag_id());

        doHttp(RetrofitClient.createApi(ApiService.class).updatePrivateTag(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                getView().event(1000);
            }
        });
    }
}
