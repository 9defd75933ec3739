/*
 * Drives the server calls for the upload screen: it fetches the upload signature into SpUtils,
 * loads the paged file list and records finished uploads. The activity must call setType and
 * setAdapter first, since type goes into every request and storage key. The list is fetched
 * through getObservable and delivered by getSubscriber, which calls the view's setList and then
 * afterGetList. onlineCourseSaveFile saves an uploaded file on the server, removes the item from
 * the stored pending list and then requests processing through tencentMediaProcess. Company
 * accounts use the organization endpoints; all others use the user ones.
 */
package com.raltevia.weixue_rn.vp.common;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.adapter.UploadMediaAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class UploadMediaPresenter extends WxListPresenter<UploadMediaView> {
    UploadMediaAdapter adapter;

    protected void setAdapter(UploadMediaAdapter adapter) {
        this.adapter = adapter;
    }

    String type;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the response's "signature" value under "key_tencent_video_signature"; the activity
     * calls this every 59 seconds.
     */
    public void getSignature() {
        doHttp(RetrofitClient.createApi(ApiService.class).getTencentSignature(), new BaseNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            protected BaseView getAttachedView() {
                return UploadMediaPresenter.this.getView();
            }

            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                SpUtils.putString(UploadMediaPresenter.this.getHoldingActivity(), "key_tencent_video_signature", model.getData().get("signature"));
            }
        });
    }

    public void onlineCourseSaveFile(final MediaDetail item) {

        // The name is built from the item's upload path and video URL, and "name" is sent only
        // when it is not empty.
        String file_name = FileTool.JoinMediaFileName(UploadMediaAdapter.getUploadVideoPath(item), item.getVideoURL());
        WxMap map = new WxMap();
        map.put("type", type);
        map.put("fileId", item.getFile_id());
        map.put("path", item.getVideoURL());
        if (Pub.isStringNotEmpty(file_name)){
            map.put("name", file_name);

        }
        ApiService service = RetrofitClient.createApi(ApiService.class);
        Observable<HttpModel<MediaDetail>> observable;
        if (Config.isCompany()){
            observable = service.organizationOnlineCourseSaveFile(map);
        }else {
            observable = service.userOnlineCourseSaveFile(map);
        }
        doHttp(observable, new WxNetWorkObserver<HttpModel<MediaDetail>>() {
            @Override
            public void onSuccess(HttpModel<MediaDetail> model) {
                // Without data the flow stops: the item is not updated, the stored list is left as
                // is and no processing is requested.
                if (model.getData() == null)
                    return;
                item.setFile_id(model.getData().getFile_id());
                item.setFile_name(model.getData().getFile_name());
                // Must match the key the activity uses in afterGetList and onDestroy.
                String key;
                if (Config.isCompany()){
                    key = "key_upload_file_list" + type + Config.getUser().getCustomer_id() + Config.getCompany().getOrganization_id();
                }else {
                    key = "key_upload_file_list" + type + Config.getUser().getCustomer_id() + Config.getUserOrganization_id();
                }
                List<MediaDetail> list = (List<MediaDetail>) SpUtils.readObject(getHoldingActivity(), key);
                if (Pub.isListExists(list)){
                    // Removes the first stored entry with the same upload path and saves the
                    // shorter list; later entries with that path stay.
                    for (int i = 0; i < list.size(); i++){
                        if (UploadMediaAdapter.getUploadVideoPath(list.get(i)).equals(UploadMediaAdapter.getUploadVideoPath(item))){
                            list.remove(i);
                            SpUtils.saveObject(getHoldingActivity(), key, list);
                            break;
                        }
                    }
                }
                // Processing is requested only after a save with data, and it uses the file id
                // from this response.
                tencentMediaProcess(model);
            }
        });
    }

    public void tencentMediaProcess(HttpModel<MediaDetail> model) {
        WxMap map = new WxMap();
        map.put("file_id", model.getData().getFile_id());
        map.put("process", "7");
        doHttp(RetrofitClient.createApi(ApiService.class).mediaProcess(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                // Both callbacks only defer to the default WxNetWorkObserver handling.
                super.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void setMap(WxMap map) {
        // Adds the type so the server returns only audio or only video files.
        map.put("type", type);
    }

    @Override
    protected Observer<HttpHasStatusPageModel<MediaDetail>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<MediaDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<MediaDetail> model) {
                super.onSuccess(model);
                // setList runs before afterGetList; when data is null neither runs, so stored
                // pending items are not restored.
                if (model.getData() != null){
                    getView().setList(model.getData().getData(), isLoadMore);
                    getView().afterGetList(model.getData().getData());
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        ApiService service = RetrofitClient.createApi(ApiService.class);
        Observable<HttpHasStatusPageModel<MediaDetail>> observable;
        if (Config.isCompany()){
            observable = service.organizationOnlineCourseListFile(map);
        }else {
            observable = service.userOnlineCourseListFile(map);
        }
        return observable;
    }
}
