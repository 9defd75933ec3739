/*
 * Uploads a recorded media file to Upyun, registers the uploaded URL as a course file on the
 * server, then binds that file to the current document as its voice track, pushing each status
 * change of one MediaDetail to the view. The chain runs upLoadYouPaiYun, then onlineCourseSaveFile
 * on upload success, then bindDocumentVoice on save success, and each step starts only from the
 * previous step's callback. mDocument must be set through setDocument before a chain reaches the
 * bind step. mAudioPath keeps the last path so the no-argument overload can retry it. readDocument
 * separately loads a document's page images for display.
 */
package com.raltevia.weixue_rn.vp.user.mine.make_courseware;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.adapter.UploadMediaAdapter;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

public class MakeCourseWarePresenter extends AppPresenter<MakeCourseWareView> {

    /**
     * Document the recording is bound to; it is read only by bindDocumentVoice, so it must be
     * non-null by the time a save succeeds.
     */
    HttpDocument mDocument;
    public void setDocument(HttpDocument document) {
        mDocument = document;
    }

    /**
     * Last path passed to upLoadYouPaiYun, stored even when it is then rejected, so the
     * no-argument overload retries exactly that path.
     */
    private String mAudioPath;

    /**
     * Re-runs the upload for the stored path, for example after a failure; with no earlier call
     * the path is null and nothing happens.
     */
    public void upLoadYouPaiYun(){
        upLoadYouPaiYun(mAudioPath);
    }

    /**
     * 上传多媒体到又拍云
     */
    public void upLoadYouPaiYun(String audioPath){
        // The path is stored before it is validated, so a bad path also replaces the retry target.
        this.mAudioPath = audioPath;
        // A new MediaDetail is built per call, and every callback below mutates and reports this
        // one instance. Status 1 marks work in progress, 2 is set on every failure path and 0 only
        // after the document bind succeeds.
        final MediaDetail item = new MediaDetail();
        item.setPath(audioPath);
        item.setUploadStatus(1);
        item.setUploadProgress("0");
        // Returns silently, with no view update, when the path is empty or the file does not
        // exist.
        if (TextUtils.isEmpty(mAudioPath) || !new File(item.getPath()).exists()) {
            return;
        }
        // Any file not ending in .mp3 is sent as video; for example, a .wav or .mp4 path gives
        // isVideo true.
        boolean isVideo = !item.getPath().endsWith(".mp3");
        String save_path = WxUpload.getMp3SavePath();
        WxUpload.upLoadAsyn(new File(item.getPath()), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                if (!isSuccess) {
                    item.setUploadStatus(2);
                    setUploadFailed(item);
                    return;
                }
                // A parse failure leaves httpUpyun null, so after the failure is reported the
                // block below is skipped and no save request is made.
                HttpUpyun httpUpyun = null;
                try {
                    httpUpyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception err) {
                    item.setUploadStatus(2);
                    setUploadFailed(item);
                }
                if (httpUpyun != null) {
                    item.setUploadStatus(1);
                    // The placeholder id "0" is sent to the save endpoint as fileId; the real id
                    // comes back in its response.
                    item.setFile_id("0");
                    item.setVideoURL(httpUpyun.getFullUrl());
                    if (getView()!=null) {
                        getView().refreshOptionUpload(item);
                    }
                    onlineCourseSaveFile(item);
                }
            }

        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long l, long l1) {
                // Progress is a whole percent from integer division: 512 of 2048 bytes gives 51200
                // / 2048 = 25. Comparing it with the stored value means the view is refreshed at
                // most once per percent step.
                int currentProgress = Pub.getInt(item.getUploadProgress());
                int progress = (int) (l * 100 / l1);
                // 进度未变化时不刷新
                if (currentProgress != progress) {
                    item.setUploadProgress(String.valueOf(progress));
                    item.setUploadStatus(1);
                    if (getView()!=null) {
                        getView().refreshOptionUpload(item);
                    }
                }
            }
        }, save_path, isVideo);
    }

    /**
     * Only pushes the item to the view, showing whatever status the caller set; this is why
     * bindDocumentVoice also uses it to report status 0.
     */
    private void setUploadFailed(MediaDetail item) {
        if (getView()!=null) {
            getView().refreshOptionUpload(item);
        }
    }

    /**
     * Registers the uploaded URL as a file, picking the organization or user endpoint from
     * Config.isCompany(). The name field is left out when FileTool yields an empty name.
     */
    public void onlineCourseSaveFile(final MediaDetail item) {
        String file_name = FileTool.JoinMediaFileName(UploadMediaAdapter.getUploadVideoPath(item), item.getVideoURL());
        WxMap params = new WxMap();
        params.put("type", "0");
        params.put("fileId", item.getFile_id());
        params.put("path", item.getVideoURL());
        if (Pub.isStringNotEmpty(file_name)) {
            params.put("name", file_name);
        }
        ApiService api = RetrofitClient.createApi(ApiService.class);
        doHttpNoLoading(Config.isCompany() ? api.organizationOnlineCourseSaveFile(params) : api.userOnlineCourseSaveFile(params), new WxNetWorkObserver<HttpModel<MediaDetail>>() {
            @Override
            public void onSuccess(HttpModel<MediaDetail> Model) {
                // With no data the chain stops here, leaving status 1 and sending no view update.
                if (Model.getData() == null) {
                    return;
                }
                // The server's file id replaces the placeholder "0" and is what bindDocumentVoice
                // sends as video_id.
                item.setFile_id(Model.getData().getFile_id());
                item.setFile_name(Model.getData().getFile_name());
                item.setUploadStatus(1);
                bindDocumentVoice(item);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                item.setUploadStatus(2);
                setUploadFailed(item);
            }
        });
    }


    /**
     * 绑定文档录音
     *
     * @param item
     */
    private void bindDocumentVoice(final MediaDetail item) {
        WxMap params = new WxMap();
        params.put("document_id", mDocument.getDocument_id());
        params.put("video_id", item.getFile_id());
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).bindDocumentVoice(params), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> Model) {
                // Status 0 marks the whole chain done; the view receives the item and then
                // reloads.
                item.setUploadStatus(0);
                setUploadFailed(item);
                if (getView() != null) {
                    getView().onRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                item.setUploadStatus(2);
                setUploadFailed(item);
            }
        });
    }

    /**
     * Loads the document's page image list and shows the progress bar from subscription until a
     * result or an error arrives. A null payload and an error both end in showDocumentImages with
     * an empty list, an empty publishing flag and null video info, so the view always gets a
     * result.
     */
    public void readDocument(HttpDocument document) {
        WxMap params = new WxMap();
        String document_id = document.getDocument_id();
        params.put("document_id", document_id);
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getDocumentImageList(params), new WxNetWorkObserver<HttpHasStatusPageModel<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (getView() != null) {
                    getView().showProgressBar(true);
                }
            }

            @Override
            public void onSuccess(HttpHasStatusPageModel<String> Model) {
                super.onSuccess(Model);
                if (getView() != null) {
                    getView().showProgressBar(false);
                }
                if (getView() != null) {
                    if (Model.getData() != null) {
                        // getList is cast to ArrayList because the view method takes that concrete
                        // type.
                        getView().showDocumentImages(document.getTitle(), (ArrayList<String>) Model.getData().getList(), Model.getData().getIs_publishing(), Model.getData().getVideo_info());
                    } else {
                        getView().showDocumentImages(document.getTitle(), new ArrayList<>(), "", null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().showProgressBar(false);
                }
                if (getView() != null) {
                    getView().showDocumentImages(document.getTitle(), new ArrayList<>(), "", null);
                }
            }
        });
    }
}
