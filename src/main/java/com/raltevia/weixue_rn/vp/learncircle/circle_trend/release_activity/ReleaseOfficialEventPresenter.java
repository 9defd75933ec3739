/*
 * Prepares and submits an official activity for a learning circle: the intro content held as JSON
 * by the view becomes an ordered list of paragraph and image descriptions, and the finished info
 * is then posted to the server. getCourseIntroList parses the entries into a map keyed by
 * position. Text and network images go in at once, and local images are uploaded first. A
 * one-second poll waits until the map holds one value per entry, then emits the info through a
 * subject. release reads learn_id and activity_id from handleArguments, and onDestroy stops any
 * poll still running.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.release_activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.PerfectActivityInfo;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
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

class ReleaseOfficialEventPresenter extends AppPresenter<ReleaseOfficialEventView>{
    /**
     * Ordered intro descriptions built by the poll; a new list is made on each getCourseIntroList
     * call that has intro JSON.
     */
    protected List<HttpDescription> courseIntroList = null;
    /**
     * Entry index to resolved entry; an upload callback fills its slot later, so the map reaches
     * full size only when every upload has succeeded.
     */
    protected HashMap<Integer, RichTextEditor.EditData> infoHashMap = null;
    private String mLearnId;
    private String activity_id;
    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        mLearnId = getParamsString("learn_id");
        activity_id=getParamsString("activity_id");
    }

    public Observable<PerfectActivityInfo> getCourseIntroList() {
        PublishSubject<PerfectActivityInfo> subject = PublishSubject.create();
        // With no view or no intro JSON there is nothing to upload, so a cold Observable hands
        // back the view's info unchanged on subscribe, without setting its intro.
        if (getView() == null||TextUtils.isEmpty(getView().getInfo().getIntroList())) {
            return Observable.create(new ObservableOnSubscribe<PerfectActivityInfo>() {
                @Override
                public void subscribe(ObservableEmitter<PerfectActivityInfo> emitter) throws Exception {
                    if(getView()==null)return;
                    emitter.onNext(getView().getInfo());
                    emitter.onComplete();
                }
            });
        }

        courseIntroList = new ArrayList<>();
        infoHashMap = new HashMap<>();
        // Captured so that an upload callback can tell whether a later call has since replaced
        // infoHashMap.
        final HashMap<Integer, RichTextEditor.EditData> currentMap = infoHashMap;
        Gson gson = new Gson();
        final List<RichTextEditor.EditData> list = gson.fromJson(getView().getInfo().getIntroList(), new TypeToken<List<RichTextEditor.EditData>>() {
        }.getType());
        // Keys follow positions in the current list, so that the poll's size check can compare the
        // map against the list's size.
        for (int i = 0; i < list.size(); i++) {
            RichTextEditor.EditData editData;
            if (list.get(i).isText) {
                editData = new RichTextEditor.EditData();
                editData.inputStr = list.get(i).inputStr;
                editData.isText = true;
                infoHashMap.put(i, editData);
            } else if (!TextUtils.isEmpty(list.get(i).imagePath)) {
                if (list.get(i).isNetImage) {
                    editData = new RichTextEditor.EditData();
                    editData.imagePath = list.get(i).imagePath;
                    editData.isText = false;
                    infoHashMap.put(i, editData);
                } else {
                    final int index = i;
                    File f = new File(list.get(i).imagePath);
                    if (!f.exists()) {
                        // A missing local file is dropped and i steps back, so the next entry
                        // takes its index; for [text, missing file, text] the list becomes [text,
                        // text] and the keys are 0 and 1.
                        list.remove(i--);
                        continue;
                    }
                    Picture p = new Picture();
                    p.setFile(f);
                    // The upload is asynchronous and this loop does not wait for it; index is
                    // fixed per entry so the URL lands in the right slot whenever it arrives.
                    WxUpload.upLoad(p, new WxUpload.UploadListener() {
                        @Override
                        public void onSuccess(HttpUpyun httpUpyun) {
                            final String filePath = httpUpyun.getFullUrl();
                            RichTextEditor.EditData _editData = new RichTextEditor.EditData();
                            _editData.imagePath = filePath;
                            _editData.isText = false;
                            infoHashMap.put(index, _editData);
                        }

                        @Override
                        public void onFail() {
                            if (getView() != null) {
                                getView().showContent();
                            }
                            // The poll of this call stops and the release hears of the failure,
                            // unless a later call has already replaced it.
                            if (currentMap == infoHashMap && disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                                subject.onError(new Exception("image upload failed"));
                            }
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    });
                }
            }
        }
        // Poll every second until all entries, including uploaded images, are collected
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Ticks start at once and repeat every second; filter passes only a tick where the sizes
        // match, and takeUntil ends the stream after that tick. For [text, local image, net
        // image], keys 0 and 2 exist at once and key 1 appears after the upload, so the first tick
        // after that emits.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return infoHashMap != null && infoHashMap.size() == list.size();
                    }
                })
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return infoHashMap != null && infoHashMap.size() == list.size();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // HashMap gives no order, so the entries are sorted by index to keep the
                        // editor's order.
                        List<Map.Entry<Integer, RichTextEditor.EditData>> mappingList = new ArrayList<Map.Entry<Integer, RichTextEditor.EditData>>(infoHashMap.entrySet());
                        Collections.sort(mappingList, new Comparator<Map.Entry<Integer, RichTextEditor.EditData>>() {
                            @Override
                            public int compare(Map.Entry<Integer, RichTextEditor.EditData> o1, Map.Entry<Integer, RichTextEditor.EditData> o2) {
                                return o1.getKey().compareTo(o2.getKey());
                            }
                        });
                        for (Map.Entry<Integer, RichTextEditor.EditData> mapping : mappingList) {
                            RichTextEditor.EditData data = mapping.getValue();
                            HttpDescription description = new HttpDescription();
                            // Text entries become type "p" with their text, and images become
                            // "img" with their path or uploaded URL.
                            description.setType(mapping.getValue().isText?"p":"img");
                            description.setValue(data.isText?data.inputStr:data.imagePath);
                            courseIntroList.add(description);
                        }
                        if (getView() != null) {
                            PerfectActivityInfo info = getView().getInfo();
                            info.setIntro(courseIntroList);
                            // The subject emits only to those already subscribed; because the
                            // result is delivered on the main thread, a caller on the main thread
                            // that subscribes right after this method returns is in time.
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
    /**
     * Serialises the editor entries to JSON, or returns an empty string when Pub.isListExists
     * rejects the list.
     */
    public String getCourseDesc(List<RichTextEditor.EditData> list) {
        if (Pub.isListExists(list))
            return new Gson().toJson(list);
        else return "";
    }
    private Disposable disposable;
    public void release(PerfectActivityInfo info) {
        // Set while the request is in flight and cleared on both success and error; callers can
        // read it through isPosting().
        isPosting=true;
        if (!TextUtils.isEmpty(mLearnId)) {
            info.setLearn_id(mLearnId);
        }
        if (!TextUtils.isEmpty(activity_id)){
            info.setActivity_id(activity_id);
        }
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).addOfficialActivity(info), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> httpModel) {
                super.onSuccess(httpModel);
                if (getHoldingActivity() != null) {
                    // On success the other screens are told to refresh with codes 3000 and 3001,
                    // and the holding activity closes.
                    ToastTool.showShortToast(getHoldingActivity(), "发布成功");
                    notifyOtherOnRefresh(3000);
                    notifyOtherOnRefresh(3001);
                    getHoldingActivity().finish();
                }
                isPosting=false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isPosting=false;
            }
        });
    }

    /**
     * Stops a running poll and clears the reference, so a later upload failure fails onFail's
     * check and emits no error.
     */
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    public boolean isPosting() {
        return isPosting;
    }

    public void setPosting(boolean posting) {
        isPosting = posting;
    }

    boolean isPosting=false;
}
