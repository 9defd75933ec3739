/*
 * Drives the course create and edit screens: it fetches course info, course settings and student
 * lists from CourseService, CompanyService and OrderService through doHttp and pushes each result
 * into PerfectCourseView. The save methods prepare the passed PerfectCourseInfo, post it, and on
 * success either broadcast a refresh code and finish the holding activity or reload the course
 * settings. getCourseIntroList turns the view's rich-text editor JSON into HttpDescription items,
 * uploading local images first and polling until every usable item is ready. courseIntroList,
 * infoHashMap and disposable are shared state rebuilt on each such call, and onDestroy disposes
 * the poll.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.arrange.online.HttpOnlineStudentCount;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.wxui.editor.RichTextEditor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PerfectCoursePresenter extends AppPresenter<PerfectCourseView> {


    /**
     * Set only by getInfo and read by save2 to reload settings, so save2 before getInfo reloads
     * with a null id.
     */
    private String courseId;
    private boolean isCreate;
    /**
     * Holds the polling subscription from getCourseIntroList; replaced on each call and disposed
     * in onDestroy.
     */
    private Disposable disposable;
    protected List<HttpDescription> courseIntroList = null;
    /**
     * Keyed by each item's position in the editor list, so entries filled in later by asynchronous
     * uploads can be put back in order.
     */
    protected HashMap<Integer, RichTextEditor.EditData> infoHashMap = null;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // Read once from the screen arguments; the online save methods use it to choose whether to
        // open the success screen after saving.
        isCreate = getParamsBool("isCreate");
    }

    /**
     * 创建课程的时候初始化课程数据
     *
     * @param courseId 课程id
     */
    public void getInfo(String courseId) {
        this.courseId = courseId;
        doHttp(RetrofitClient.createApi(CourseService.class).getCreateCourseInfo(courseId), new WxNetWorkObserver<HttpModel<PerfectCourseInfo>>() {
            @Override
            public void onSuccess(HttpModel<PerfectCourseInfo> model) {
                getView().setData(model.getData());
            }

        });
    }

    /**
     * 线下课程顶部信息
     *
     * @param courseId 课程id
     */
    public void getTopInfo(String courseId) {
        // Same endpoint as getInfo, but the result goes to setTopData and the course id is not
        // stored.
        doHttp(RetrofitClient.createApi(CourseService.class).getCreateCourseInfo(courseId), new WxNetWorkObserver<HttpModel<PerfectCourseInfo>>() {
            @Override
            public void onSuccess(HttpModel<PerfectCourseInfo> model) {
                getView().setTopData(model.getData());
            }

        });
    }

    /**
     * 用户端在线课程顶部信息
     *
     * @param courseId 课程id
     */
    public void getUserOnlineTopInfo(String courseId) {
        doHttp(RetrofitClient.createApi(CourseService.class).getOnlineCourseInfo(courseId), new WxNetWorkObserver<HttpModel<PerfectCourseInfo>>() {
            @Override
            public void onSuccess(HttpModel<PerfectCourseInfo> model) {
                getView().setTopData(model.getData());
            }

        });
    }

    /**
     * 获取组织在线课程顶部信息
     *
     * @param courseId 课程id
     */
    public void getOrgOnlineCourseTopInfo(String courseId) {
        doHttp(RetrofitClient.createApi(CourseService.class).getOrgOnlineCourseInfo(courseId), new WxNetWorkObserver<HttpModel<PerfectCourseInfo>>() {
            @Override
            public void onSuccess(HttpModel<PerfectCourseInfo> model) {
                getView().setTopData(model.getData());
            }

        });
    }


    /**
     * 保存课程并关闭界面
     *
     * @param info 课程信息
     */
    public void save(PerfectCourseInfo info) {
        // costOut and orgClassOut run on the caller's object before the JSON log and the request,
        // so both see their result.
        info.costOut();
        info.orgClassOut();
        Log.e("info", new Gson().toJson(info));
        doHttp(RetrofitClient.createApi(CourseService.class).updateInCourse(info), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                // 2028 is the refresh code broadcast to other screens before this one closes.
                notifyOtherOnRefresh(2028);
                getHoldingActivity().finish();
            }
        });
    }


    /**
     * 保存课程基本信息
     *
     * @param info 课程信息
     */
    public void save2(PerfectCourseInfo info) {
        info.costOut();
        info.orgClassOut();
        Log.e("info", new Gson().toJson(info));
        doHttp(RetrofitClient.createApi(CourseService.class).updateInCourse(info), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                // Unlike save, the screen stays open and only the settings are reloaded, using the
                // id stored by getInfo.
                getConfigCourse(courseId);
            }
        });
    }


    /**
     * 市场订单中线下课程
     *
     * @param courseId 课程id
     */
    public void getOrderContacts(String courseId) {
        WxMap params = new WxMap();
        params.put("course_id", courseId);
        params.put("make_type", "0");
        doHttp(RetrofitClient.createApi(OrderService.class).getCompanyOrderContacts(params), new WxNetWorkObserver<HttpModel<HttpOrderContacts>>() {
            @Override
            public void onSuccess(HttpModel<HttpOrderContacts> model) {
                // With no data the view's list is left as it was; only the line_in contacts are
                // shown.
                if (model.getData() != null) {
                    getView().setUserList(model.getData().getLine_in());
                }

            }
        });
    }


    /**
     * Builds the input for the student picker: type 1, this course, flagged as a line course.
     */
    public SelectUserModel getAddStudentModel(String courseId) {
        SelectUserModel userModel = new SelectUserModel();
        userModel.setType(1);
        userModel.setCourse_id(courseId);
        userModel.setLineCourse(true);
        return userModel;
    }


    /**
     * 退单
     *
     * @param orderId 订单明细id
     */
    public void cancelUser(String orderId) {
        WxMap params = new WxMap();
        params.put("order_info_id", orderId);
        doHttp(RetrofitClient.createApi(OrderService.class).returnOrder(params), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                getView().onRefresh();
            }
        });
    }

    /**
     * 获取组织在线课程信息
     *
     * @param courseId 课程id
     */
    public void getOrgOnlineCourseInfo(String courseId) {
        doHttp(RetrofitClient.createApi(CourseService.class).getOrgOnlineCourseInfo(courseId), new WxNetWorkObserver<HttpModel<PerfectCourseInfo>>() {
            @Override
            public void onSuccess(HttpModel<PerfectCourseInfo> model) {
                getView().setData(model.getData());
            }

        });
    }

    /**
     * 查看参课列表
     *
     * @param courseId 课程id
     */
    public void getAttendStudentList(String courseId) {
        CompanyService companyService = RetrofitClient.createApi(CompanyService.class);
        WxMap wxParam = new WxMap();
        wxParam.put("course_id", courseId);
        doHttp(companyService.getAttendStudentList(wxParam), new WxNetWorkObserver<HttpModel<HttpOnlineStudentCount>>() {
            @Override
            public void onSuccess(HttpModel<HttpOnlineStudentCount> model) {
                List<HttpContacts> httpContacts = model.getData().getOrg_enroll_list();
                getView().setUserList(httpContacts);
            }
        });
    }

    /**
     * 用户端在线课程
     *
     * @param courseId 课程id
     */
    public void getUserOnlineInfo(String courseId) {
        doHttp(RetrofitClient.createApi(CourseService.class).getOnlineCourseInfo(courseId), new WxNetWorkObserver<HttpModel<PerfectCourseInfo>>() {
            @Override
            public void onSuccess(HttpModel<PerfectCourseInfo> model) {
                getView().setData(model.getData());
            }

        });
    }

    /**
     * 获取课程设置
     *
     * @param courseId 课程id
     */
    public void getConfigCourse(String courseId) {
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        WxMap wxParam = new WxMap();
        // The user's organization id from Config is sent along with the course id.
        wxParam.put("organization_id", Config.getUserOrganization_id());
        wxParam.put("course_id", courseId);
        doHttp(courseService.getConfigCourse(wxParam), new WxNetWorkObserver<HttpModel<ConfigCourseInfo>>() {
            @Override
            public void onSuccess(HttpModel<ConfigCourseInfo> model) {
                getView().setConfigCourse(model.getData());
            }
        });
    }


    /**
     * 创建在线课程
     *
     * @param info1 提交的课程信息
     * @param info  界面上的课程信息
     */
    public void saveOnline(PerfectCourseInfo1 info1, PerfectCourseInfo info) {
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        // An empty password becomes null on both the screen object and the payload, so no empty
        // string is sent.
        if (Pub.isStringEmpty(info.getPassword())) {
            info.setPassword(null);
            info1.setPassword(null);
        }
        // info1 is the payload that is posted; intro, teachers and student ids are copied into it
        // from the screen object.
        info1.setIntro(info.getIntro());
        info1.setTeachers(info.getTeacher());
        info.setTeachers(info.getTeacher());
        List<HttpContacts> students = info.getStudents();
        // Student ids are the customer_id of each selected contact; with no students selected,
        // student_ids stay as they were on both objects.
        if (Pub.isListExists(students)) {
            List<String> ids = new ArrayList<>();
            for (HttpContacts contacts : students) {
                ids.add(contacts.getCustomer_id());
            }
            info.setStudent_ids(ids);
            info1.setStudent_ids(ids);
        }
        Log.e("CreateCourseModel", info.toString());
        doHttp(courseService.createOnlineCourse(info1), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                notifyOtherOnRefresh(2037);
                // The new course_id from the response map is only used when isCreate is set.
                final String newCourseId = model.getData().get("course_id");
                Log.e("isCreate", isCreate + "");
                // When creating, the screen object carries the new id into the success screen; the
                // activity finishes in both cases.
                if (isCreate) {
                    info.setCourse_id(newCourseId);
                    WxActivityUtil.toCreateOnlineCourseSuccessActivity(getHoldingActivity(), info);
                }
                getHoldingActivity().finish();
            }

        });
    }

    /**
     * 创建用户在线课程/修改课程
     *
     * @param info 课程信息
     */
    public void saveUserOnline(PerfectCourseInfo info) {
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        if (Pub.isStringEmpty(info.getPassword())) {
            info.setPassword(null);
        }
        // Falls back to organization "0" when the user has no organization id.
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            info.setOrganization_id(Config.getUserOrganization_id());
        } else {
            info.setOrganization_id("0");
        }
        info.setTeachers(info.getTeacher());
        Log.e("CreateCourseModel", info.toString());
        doHttp(courseService.perfectUserOnlineCourse(info), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                final String newCourseId = model.getData().get("course_id");
                notifyOtherOnRefresh(2031);
                if (isCreate) {
                    info.setCourse_id(newCourseId);
                    WxActivityUtil.toCreateOnlineCourseSuccessActivity(getHoldingActivity(), info);
                }
                getHoldingActivity().finish();
            }

        });
    }


    /**
     * 将课程介绍转换成HttpDescription列表，本地图片先上传，全部就绪后发出课程信息
     */
    public Observable<PerfectCourseInfo> getCourseIntroList() {
        // PublishSubject replays nothing, so only observers already subscribed see the result,
        // which comes later from the poll callback or from an upload failure.
        PublishSubject<PerfectCourseInfo> subject = PublishSubject.create();
        if (getView() != null) {
            // With no view or an empty introlist, control falls through to the fallback at the
            // end, which emits the view's info unchanged.
            if (!TextUtils.isEmpty(getView().getInfo().getIntrolist())) {
                courseIntroList = new ArrayList<>();

                infoHashMap = new HashMap<>();
                List<RichTextEditor.EditData> list = new Gson().fromJson(getView().getInfo().getIntrolist(), new TypeToken<List<RichTextEditor.EditData>>() {
                }.getType());
                int skipped = 0;
                // Text items and network images are stored at once; an existing local file is
                // uploaded and stored at its index on success; an empty path or missing file is
                // counted as skipped. Example: text, net image, existing local file, empty path
                // gives skipped 1 and expectedSize 3, with index 2 added when its upload succeeds.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isText) {
                        RichTextEditor.EditData editData = new RichTextEditor.EditData();
                        editData.inputStr = list.get(i).inputStr;
                        editData.isText = true;
                        infoHashMap.put(i, editData);
                    } else if (!TextUtils.isEmpty(list.get(i).imagePath)) {
                        if (list.get(i).isNetImage) {
                            RichTextEditor.EditData editData = new RichTextEditor.EditData();
                            editData.imagePath = list.get(i).imagePath;
                            editData.isText = false;
                            infoHashMap.put(i, editData);
                        } else {
                            File file = new File(list.get(i).imagePath);
                            if (file.exists()) {
                                final int index = i;
                                Picture pic = new Picture();
                                pic.setFile(file);
                                WxUpload.upLoad(pic, new WxUpload.UploadListener() {
                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(HttpUpyun upyun) {
                                        String url = upyun.getFullUrl();
                                        RichTextEditor.EditData editData = new RichTextEditor.EditData();
                                        editData.imagePath = url;
                                        editData.isText = false;
                                        infoHashMap.put(index, editData);
                                    }

                                    @Override
                                    public void onFail() {
                                        if (getView() != null) {
                                            getView().closeLoadingView();
                                        }
                                        // Only the first failing upload terminates the subject;
                                        // later failures find it already errored and skip onError.
                                        if (!subject.hasThrowable()) {
                                            subject.onError(new Exception("Image upload failed"));
                                        }
                                    }
                                });
                            } else {
                                skipped++;
                            }
                        }
                    } else {
                        skipped++;
                    }
                }
                // The number of entries the map must reach before the intro can be built.
                final int expectedSize = list.size() - skipped;
                // Polls every second, starting at once, until every usable editor item has an entry;
                // filter and takeUntil share one condition, so accept runs at most once and the
                // stream then completes.
                if (disposable != null) {
                    // The old poll reads the infoHashMap field, which has just been replaced, so
                    // it must stop before it compares the new map against its own stale count.
                    disposable.dispose();
                }
                disposable = Observable.interval(0, 1, TimeUnit.SECONDS).filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        // An upload error also satisfies the condition, ending the poll; accept
                        // then returns without emitting.
                        return subject.hasThrowable() || (infoHashMap != null && infoHashMap.size() == expectedSize);
                    }
                }).takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return subject.hasThrowable() || (infoHashMap != null && infoHashMap.size() == expectedSize);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (subject.hasThrowable()) {
                            return;
                        }
                        // Sorting by original index restores editor order even when uploads finish
                        // out of order.
                        List<Map.Entry<Integer, RichTextEditor.EditData>> infoIds = new ArrayList<>(infoHashMap.entrySet());
                        //排序
                        Collections.sort(infoIds, new Comparator<Map.Entry<Integer, RichTextEditor.EditData>>() {
                            @Override
                            public int compare(Map.Entry<Integer, RichTextEditor.EditData> o1, Map.Entry<Integer, RichTextEditor.EditData> o2) {
                                return o1.getKey().compareTo(o2.getKey());
                            }
                        });
                        for (Map.Entry<Integer, RichTextEditor.EditData> entity : infoIds) {
                            RichTextEditor.EditData editData = entity.getValue();
                            HttpDescription description = new HttpDescription();
                            // Text becomes "p" with its input string; an image becomes "img" with
                            // its path or uploaded URL.
                            description.setType(entity.getValue().isText ? "p" : "img");
                            description.setValue(editData.isText ? editData.inputStr : editData.imagePath);
                            courseIntroList.add(description);
                        }
                        // If the view is gone by now, the subject never emits or completes.
                        if (getView() != null) {
                            PerfectCourseInfo info = getView().getInfo();
                            info.setIntro(courseIntroList);
                            subject.onNext(info);
                            subject.onComplete();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

                return subject;
            }
        }
        // Fallback path: the view's info is read when a subscriber attaches, not when this method
        // returns.
        return Observable.create(new ObservableOnSubscribe<PerfectCourseInfo>() {
            @Override
            public void subscribe(ObservableEmitter<PerfectCourseInfo> emitter) throws Exception {
                emitter.onNext(getView().getInfo());
                emitter.onComplete();
            }
        });
    }

    /**
     * 取消参课
     *
     * @param courseId  课程id
     * @param studentId 学员id
     */
    public void orderCloseOnlineOrderAdmin(String courseId, String studentId) {
        WxMap params = new WxMap();
        params.put("course_id", courseId);
        params.put("student_id", studentId);
        doHttp(RetrofitClient.createApi(OrderService.class).orderCloseOnlineOrderAdmin(params), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                // The base success handling runs first, then the view reloads.
                super.onSuccess(model);
                getView().onRefresh();
            }
        });
    }


    /**
     * 将p/img类型的课程介绍转换成富文本编辑数据的json
     */
    public String getCourseDesc(List<HttpDescription> descriptions) {
        // Inverse of getCourseIntroList: "p" items become text entries, every other type becomes a
        // network image, and empty values are dropped. Example: p "hello", img "", img url gives
        // two entries.
        List<RichTextEditor.EditData> imgTextList = new ArrayList<>();
        if (Pub.isListExists(descriptions)) {
            for (int i = 0; i < descriptions.size(); i++) {
                RichTextEditor.EditData editData = new RichTextEditor.EditData();
                editData.isText = descriptions.get(i).getType().equals("p");
                if (editData.isText) {
                    editData.inputStr = descriptions.get(i).getValue();
                    if (!TextUtils.isEmpty(editData.inputStr)) {
                        imgTextList.add(editData);
                    }
                } else {
                    editData.imagePath = descriptions.get(i).getValue();
                    editData.isNetImage = true;
                    if (!TextUtils.isEmpty(editData.imagePath)) {
                        imgTextList.add(editData);
                    }
                }

            }
        }
        // When nothing is kept it returns an empty string rather than a JSON array, which
        // getCourseIntroList's TextUtils.isEmpty check treats as having no intro.
        return Pub.isListExists(imgTextList) ? new Gson().toJson(imgTextList) : "";

    }

    public void onDestroy() {
        // Stops the poll so it does not keep ticking and touching the view after the screen is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
