/*
 * Validates and submits course models, loads existing course info and customer scope lists, and
 * uploads one media file before registering it with the server. Each request runs through doHttp
 * or HttpPackage and reports back through CreateCourseView callbacks or event codes, such as 1000
 * carrying the new course id. The upload flow and the status getters share the mediaDetail field.
 * upLoadYouPaiYun sets an item's status to 1 while running, 2 on failure and 0 on success, and
 * onlineCourseSaveFile then fills in the server file id and posts the item as an event. Progress
 * redraws are throttled through lastNotifyTime.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpLiveTraffic;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.adapter.UploadMediaAdapter;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateCoursePresenter extends AppPresenter<CreateCourseView> {

    /**
     * Most recent media item touched by an upload or save callback; the status getters at the end
     * read it.
     */
    private MediaDetail mediaDetail;
    /**
     * Time in milliseconds of the last throttled progress redraw; it starts at 0, so the first
     * progress update always redraws.
     */
    private long lastNotifyTime = 0;

    /**
     * Sends the organization id only when the user is not in company mode, and calls the view only
     * when both the response data and an attached view exist.
     */
    public void checkLiveTraffic() {
        WxMap map = new WxMap();
        if (!Config.isCompany()) {
            map.put("organization_id", Config.getUserOrganization_id());
        }
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        HttpPackage.newInstance(courseService.getLiveTraffic(map)).subscriber(new BaseNetWorkObserver<HttpModel<HttpLiveTraffic>>() {
            @Override
            public void onSuccess(HttpModel<HttpLiveTraffic> model) {
                super.onSuccess(model);
                if (model != null && model.getData() != null && getView() != null) {
                    getView().checkLiveTrafficSuccess(model.getData());
                }
            }

            @Override
            protected BaseView getAttachedView() {
                return null;
            }
        }).subscribe();
    }

    // 创建企业内训
    public void createInterClass(CreateCourseModel putModel) {
        // valid() returns an error message when the model cannot be sent; any message is shown as
        // a toast and no request is made.
        final String errMsg = putModel.valid();
        if (Pub.isStringExists(errMsg)) {
            getView().showToast(errMsg);
            return;
        }
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        // cutTags adjusts the model's tags before it is sent; the same step comes before every
        // create and update call in this class.
        putModel.cutTags();
        Log.e("CreateCourseModel", putModel.toString());
        doHttp(courseService.createCourse(putModel), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                // The server replies with a map holding course_id, which reaches the view as event
                // 1000.
                String course_id = model.getData().get("course_id");
                if (getView() != null) {
                    getView().event(1000, course_id);
                }
            }
        });
    }

    // 编辑企业内训
    public void updateInterClass(CreateCourseModel putModel) {
        final String errMsg = putModel.valid();
        if (Pub.isStringNotEmpty(errMsg)) {
            getView().showToast(errMsg);
            return;
        }
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        putModel.cutTags();
        doHttp(courseService.updateCourse(putModel), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                // Broadcasts refresh code 2028 to other screens, then closes the holding activity,
                // so editing ends once the server accepts the update.
                notifyOtherOnRefresh(2028);
                getHoldingActivity().finish();
            }
        });
    }

    // 创建前查询
    public void getInfo(String course_id) {
        // The four info loaders differ only in the endpoint they call, and getInfo and
        // getOnlineInfo use the same one; each passes the returned PerfectCourseInfo to setData.
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        doHttp(courseService.getCreateCourseInfo(course_id), new WxNetWorkObserver<HttpModel<PerfectCourseInfo>>() {
            @Override
            public void onSuccess(HttpModel<PerfectCourseInfo> model) {
                PerfectCourseInfo data = model.getData();
                getView().setData(data);
            }
        });
    }

    // 创建机构在线课程前查询基础信息
    public void getOrgOnlineCourseInfo(String get_org_online_course_info) {
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        doHttp(courseService.getOrgOnlineCourseInfo(get_org_online_course_info), new WxNetWorkObserver<HttpModel<PerfectCourseInfo>>() {
            @Override
            public void onSuccess(HttpModel<PerfectCourseInfo> model) {
                PerfectCourseInfo data = model.getData();
                getView().setData(data);
            }
        });
    }

    // 创建个人在线课程前查询基础信息
    public void getUserOnlineCourseInfo(String get_user_online_course_info) {
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        doHttp(courseService.getOnlineCourseInfo(get_user_online_course_info), new WxNetWorkObserver<HttpModel<PerfectCourseInfo>>() {
            @Override
            public void onSuccess(HttpModel<PerfectCourseInfo> model) {
                PerfectCourseInfo data = model.getData();
                getView().setData(data);
            }
        });
    }

    // 创建在线课程前查询
    public void getOnlineInfo(String get_org_online_course_info) {
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        doHttp(courseService.getCreateCourseInfo(get_org_online_course_info), new WxNetWorkObserver<HttpModel<PerfectCourseInfo>>() {
            @Override
            public void onSuccess(HttpModel<PerfectCourseInfo> model) {
                PerfectCourseInfo data = model.getData();
                getView().setData(data);
            }
        });
    }

    // 创建在线课程
    public void createOnlineInfo(CreateCourseModel createCourseModel) {
        final String errMsg = createCourseModel.valid();
        if (Pub.isStringNotEmpty(errMsg)) {
            getView().showToast(errMsg);
            return;
        }
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        createCourseModel.cutTags();
        Log.e("CreateCourseModel", createCourseModel.toString());
        doHttp(courseService.createOnlineCourse(createCourseModel), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                // Refresh code 2088 is broadcast before the view receives event 1000 with the new
                // course id.
                notifyOtherOnRefresh(2088);
                String course_id = model.getData().get("course_id");
                if (getView() != null) {
                    getView().event(1000, course_id);//返回课程id
                }
            }
        });

    }

    // 创建用户在线课程
    public void createUserOnlineInfo(CreateCourseModel createCourseModel) {
        // User-created courses are checked with studentValid instead of valid, so their rules
        // differ from the organization flows.
        final String errMsg = createCourseModel.studentValid();
        if (Pub.isStringNotEmpty(errMsg)) {
            getView().showToast(errMsg);
            return;
        }
        // The user's organization id is sent when present; otherwise "0" is sent, so the field is
        // never left empty.
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            createCourseModel.setOrganization_id(Config.getUserOrganization_id());
        } else {
            createCourseModel.setOrganization_id("0");
        }
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        createCourseModel.cutTags();
        Log.e("CreateCourseModel", createCourseModel.toString());
        doHttp(courseService.createUserOnlineCourse(createCourseModel), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                notifyOtherOnRefresh(2088);
                String course_id = model.getData().get("course_id");
                getView().event(1000, course_id);//个人在线课，返回课程id
            }
        });

    }

    // 获取客户范围列表
    public void getCustomerScopeList(String courseID) {
        // Loads the customer scope list for the course and passes it to setContactsList.
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", courseID);
        CompanyService course = RetrofitClient.createApi(CompanyService.class);
        doHttp(course.getCustomerScopeList(wxMap), new WxNetWorkObserver<HttpModel<List<HttpContacts>>>() {
            @Override
            public void onSuccess(HttpModel<List<HttpContacts>> model) {
                super.onSuccess(model);
                getView().setContactsList(model.getData());
            }
        });
    }

    /**
     * Changes each tag in place, setting level "1" and copying org_tag_id into tagId, and returns
     * a new list of those same objects. A null or empty input gives an empty list.
     */
    public List<HttpTags> setUserCourseBrand(List<HttpTags> list) {
        List<HttpTags> temp = new ArrayList<>();
        if (Pub.isListExists(list)) {
            for (HttpTags httpTags : list) {
                httpTags.setLevel("1");
                httpTags.setTagId(httpTags.getOrg_tag_id());
                temp.add(httpTags);
            }
        }
        return temp;
    }


    public void upLoadYouPaiYun(final MediaDetail item) {
        // Marks the item as uploading at 0%. mediaDetail is not assigned here, so it only points
        // at this item once a progress or completion callback runs.
        item.setUploadStatus(1);
        item.setUploadProgress("0");
        // Files ending in .mp3 pass false as the last upload argument and all others pass true;
        // the mp3 save path is passed in both cases.
        boolean mp3 = item.getPath().endsWith(".mp3");
        String path = WxUpload.getMp3SavePath();
        WxUpload.upLoadAsyn(new File(item.getPath()),
                new UpCompleteListener() {
                    @Override
                    public void onComplete(boolean isSuccess, String result) {
                        // Gson returns null without throwing for a null or empty result. Then
                        // the failure branch below marks the item failed (2).
                        if (!isSuccess) {
                            item.setUploadStatus(2);
                            item.setMessage("上传失败,点击重试");
                            mediaDetail = item;
                            refreshTvUpload(item);
                            return;
                        }
                        HttpUpyun httpUpyun = null;
                        try {
                            httpUpyun = new Gson().fromJson(result, HttpUpyun.class);
                        } catch (Exception e) {
                            item.setUploadStatus(2);
                            item.setMessage("上传失败,点击重试");
                            mediaDetail = item;
                            refreshTvUpload(item);
                        }
                        if (httpUpyun != null) {
                            item.setUploadStatus(0);
                            // The file id stays "0" until onlineCourseSaveFile replaces it with
                            // the id the server returns.
                            item.setFile_id("0");
                            item.setVideoURL(httpUpyun.getFullUrl());
                            mediaDetail = item;
                            refreshTvUpload(item);
                            // After the upload succeeds, the file URL is registered with the
                            // server in a second request.
                            onlineCourseSaveFile(item);
                        } else if (item.getUploadStatus() != 2) {
                            item.setUploadStatus(2);
                            item.setMessage("上传失败,点击重试");
                            mediaDetail = item;
                            refreshTvUpload(item);
                        }
                    }
                },
                new UpProgressListener() {
                    @Override
                    public void onRequestProgress(long current, long total) {
                        int lastPercent = Pub.getInt(item.getUploadProgress());
                        // Percent uses integer division, so 512 of 2048 bytes gives 25. Only a
                        // change in the whole percent updates the item, and the redraw is
                        // throttled on top of that.
                        int percent = (int) (current * 100 / total);
                        if (lastPercent != percent) {
                            item.setUploadProgress(String.valueOf(percent));
                            mediaDetail = item;
                            notifyDataSetChangedWithInterval(item);
                        }
                    }
                }, path, !mp3);
    }

    /**
     * Maps the status to a label and a color: 2 gives red retry text, 0 gives green success text,
     * and 1 gives green text with the percent, such as "上传中,25%". Any other status sends empty
     * text with color 0. The holding activity is needed to resolve the colors.
     */
    private void refreshTvUpload(MediaDetail uploadMediaDetail) {
        String uploadText = "";
        int color = 0;
        if (uploadMediaDetail.getUploadStatus() == 2) {//上传失败
            uploadText = "上传失败,重新上传";
            color = ContextCompat.getColor(getHoldingActivity(), R.color.red1);
        } else if (uploadMediaDetail.getUploadStatus() == 0) {//上传成功
            uploadText = "上传成功";
            color = ContextCompat.getColor(getHoldingActivity(), R.color.green2);
        } else if (uploadMediaDetail.getUploadStatus() == 1) {//上传中
            uploadText = "上传中," + uploadMediaDetail.getUploadProgress() + "%";
            color = ContextCompat.getColor(getHoldingActivity(), R.color.green2);
        }
        if (getView() != null) {
            getView().refreshTvUpload(uploadText, color);
        }
    }

    public void onlineCourseSaveFile(MediaDetail item) {
        // The display name joins the local upload path and the remote URL; an empty result leaves
        // name out of the request.
        String name = FileTool.JoinMediaFileName(UploadMediaAdapter.getUploadVideoPath(item), item.getVideoURL());
        WxMap map = new WxMap();
        map.put("type", "0");
        map.put("fileId", item.getFile_id());
        map.put("path", item.getVideoURL());
        if (Pub.isStringNotEmpty(name)) {
            map.put("name", name);
        }
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        // Company mode saves to the organization endpoint and other users save to the user
        // endpoint, with the same map.
        doHttp(Config.isCompany() ? apiService.organizationOnlineCourseSaveFile(map)
                : apiService.userOnlineCourseSaveFile(map), new WxNetWorkObserver<HttpModel<MediaDetail>>() {
            @Override
            public void onSuccess(HttpModel<MediaDetail> model) {
                // When there is no data nothing changes, and the item keeps file id "0".
                if (model.getData() == null) {
                    return;
                }
                item.setFile_id(model.getData().getFile_id());
                item.setFile_name(model.getData().getFile_name());
                mediaDetail = item;
                // The updated item is posted as JSON on event_notify_has_json with code 1009, so
                // any listener for that event gets the server file id and name.
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, 1009);
                event.putParam(String.class, new Gson().toJson(item));
                EventWrapper.post(event);
            }
        });
    }

    public void notifyDataSetChangedWithInterval(MediaDetail item) {
        long currentTime = System.currentTimeMillis();
        // Redraws at most once every 600 ms: with lastNotifyTime at 1000, a call at 1500 is
        // skipped and a call at 1600 redraws. The completion path calls refreshTvUpload directly,
        // so the final state always shows.
        if (lastNotifyTime + 600 <= currentTime) {
            lastNotifyTime = currentTime;
            refreshTvUpload(item);
        }
    }

    /**
     * Both checks read mediaDetail, so they describe the latest item touched by a callback, and
     * both are false before any callback has run.
     */
    public boolean isUploadingAudio() {
        return mediaDetail != null && mediaDetail.getUploadStatus() == 1;
    }

    public boolean isUploadFailed() {
        return mediaDetail != null && mediaDetail.getUploadStatus() == 2;
    }

    public MediaDetail getMediaDetail() {
        return mediaDetail;
    }
}
