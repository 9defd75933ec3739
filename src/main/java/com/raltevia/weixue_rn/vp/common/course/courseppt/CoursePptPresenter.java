/*
 * Loads a course's slide images and saves new ones. For the list, the base list presenter calls
 * setMap to add course_id, calls getObservable to fetch getPptList, and uses getSubscriber to hand
 * the data to the view. For saving, getDataFromPicture wraps picked pictures into models with sort
 * numbers. savePptPicture then calls getCourseIntroList, which uploads pictures that have no URL
 * yet and issues one saveOnePpt per successful item. A one-second poll waits until every position
 * is resolved and every save has answered, then emits the successful items through a
 * PublishSubject. The saveOneRequestCount field is the state shared between the save callbacks and
 * that poll, and onDestroy disposes both subscriptions.
 */
package com.raltevia.weixue_rn.vp.common.course.courseppt;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CoursePptPresenter extends WxListQuickPresenter<CoursePptView> {
    /**
     * Starts empty and is filled from the "course_id" argument; it is sent with the list, delete
     * and per-slide save requests.
     */
    String courseId = "";
    /**
     * Number of saveOnePpt calls that have returned, whether they succeeded or failed, in the
     * current batch; it is reset by getCourseIntroList and compared against the size of
     * successList.
     */
    private int saveOneRequestCount = 0;
    /**
     * Only one poll runs at a time; a new batch disposes the previous one.
     */
    private Disposable intervalDisposable;
    private Disposable picturesDisposable;

    @Override
    public void handleArguments(Bundle extras) {
        super.handleArguments(extras);
        courseId = getParamsString("course_id");
    }

    @Override
    protected Observer<HttpModel<List<CoursePptModel>>> getSubscriber(final boolean isLoadMore, final boolean isForce) {
        return new WxNetWorkObserver<HttpModel<List<CoursePptModel>>>() {
            @Override
            public void onSuccess(HttpModel<List<CoursePptModel>> listHttpModel) {
                super.onSuccess(listHttpModel);
                if (getView() != null) {
                    // isLoadMore and isForce are passed through so the view can decide whether to
                    // append or replace.
                    getView().setList(listHttpModel.getData(), isLoadMore, isForce);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap params) {
        return RetrofitClient.createApi(CourseService.class).getPptList(params);
    }

    @Override
    protected void setMap(WxMap p) {
        p.put("course_id", courseId);
    }

    public void delImage(String url) {
        WxMap map = new WxMap();
        map.put("url", url);
        map.put("course_id", courseId);
        // The request carries the URL, course id and type "1"; the response is not forwarded to
        // the view.
        map.put("type", "1");

        doHttp(RetrofitClient.createApi(CourseService.class).delImage(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
            }
        });
    }

    /**
     * Runs without a loading indicator. Both success and error bump the counter, so the batch poll
     * can still finish when a single save fails.
     */
    public void saveOnePpt(SavePptParams params) {
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).saveOnePpt(params), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                saveOneRequestCount++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                saveOneRequestCount++;
            }
        });
    }

    public void savePpt(SavePptParams params) {
        // Sends the whole parameter set as a map with a loading indicator, and notifies the view
        // only on success.
        doHttp(RetrofitClient.createApi(CourseService.class).savePpt(params.toMap()), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                if (getView() != null) {
                    getView().saveSuccess();
                }
            }
        });
    }

    public void savePptPicture(List<CoursePptModel> pptModels) {
        // The subscription is kept so onDestroy can dispose it. The view gets true when at least
        // one item was saved and false when none were. If the subject never emits, upLoadStatus is
        // never called, and errors are ignored.
        picturesDisposable = getCourseIntroList(pptModels).subscribe(new Consumer<List<CoursePptModel>>() {
            @Override
            public void accept(List<CoursePptModel> pptModels) throws Exception {
                if (getView() != null) {
                    getView().upLoadStatus(Pub.getListSize(pptModels) != 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Returns a subject that emits the list of saved models once, after all uploads and saves have
     * settled. It can also return without ever emitting.
     */
    public Observable<List<CoursePptModel>> getCourseIntroList(List<CoursePptModel> pictureList) {
        PublishSubject<List<CoursePptModel>> subject = PublishSubject.create();
        final HashMap<Integer, CoursePptModel> infoHashMap = new HashMap<>();
        // The counter is reset per batch, so responses from an earlier batch that arrive after
        // this line still increase it.
        saveOneRequestCount = 0;
        final List<CoursePptModel> successList = new ArrayList<>();
        if (Pub.isListExists(pictureList)) {
            for (int index = 0; index < pictureList.size(); index++) {
                CoursePptModel pptModel = pictureList.get(index);
                // A null model or one without a picture returns before the poll starts, so the
                // subject never emits, even though earlier items may already be uploading or
                // saving.
                if (pptModel == null || pptModel.getPicture() == null) {
                    return subject;
                }
                // An item that already has a URL is not uploaded again; it is saved directly,
                // using its URL as the name.
                if (Pub.isStringNotEmpty(pptModel.getUrl())) {
                    SavePptParams pptParams = new SavePptParams();
                    pptParams.setName(pptModel.getUrl());
                    pptParams.setUrl(pptModel.getUrl());
                    pptParams.setSize(pptModel.getSize());
                    pptParams.setCourse_id(courseId);
                    pptParams.setSort(pptModel.getSort());
                    saveOnePpt(pptParams);
                    // Keyed by index, so the map reaches the list's size only when every position
                    // has either been saved or failed.
                    infoHashMap.put(index, pptModel);
                    successList.add(pptModel);
                } else {
                    final Picture picture = pptModel.getPicture();
                    final int finalIndex = index;
                    // Upload callbacks record the result later; the loop does not wait for them.
                    WxUpload.upLoad(picture, new WxUpload.UploadListener() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onSuccess(HttpUpyun upyun) {
                            pptModel.setName(upyun.getUrl());
                            pptModel.setUrl(upyun.getUrl());
                            pptModel.setSize(upyun.getFile_size());
                            pptModel.setCourse_id(courseId);
                            // The picture is marked with status 3 on success and status 2 on
                            // failure.
                            picture.setUploadStatus(3);
                            successList.add(pptModel);
                            infoHashMap.put(finalIndex, pptModel);
                            SavePptParams pptParams = new SavePptParams();
                            pptParams.setName(upyun.getUrl());
                            pptParams.setUrl(upyun.getUrl());
                            pptParams.setSize(upyun.getFile_size());
                            pptParams.setCourse_id(courseId);
                            pptParams.setSort(pptModel.getSort());
                            saveOnePpt(pptParams);
                        }

                        @Override
                        public void onFail() {
                            // A failed upload is counted as resolved in the map but not added to
                            // successList, so no save request is awaited for it.
                            pptModel.setSort(finalIndex);
                            picture.setUploadStatus(2);
                            infoHashMap.put(finalIndex, pptModel);
                        }
                    });
                }
            }

            // Disposing any earlier poll leaves only the latest batch able to emit.
            if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
                intervalDisposable.dispose();
            }
            // The poll ticks at once and then every second. Filter and takeUntil test the same
            // condition, so the first tick that passes ends the stream and runs the completion
            // action. Example with three items, two uploaded and one failed: the map size must
            // reach 3, and the counter must reach 2 once both saves have answered.
            intervalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .filter(new Predicate<Long>() {
                        @Override
                        public boolean test(Long aLong) throws Exception {
                            return infoHashMap != null
                                    && infoHashMap.size() == pictureList.size()
                                    && successList.size() == saveOneRequestCount;
                        }
                    })
                    .takeUntil(new Predicate<Long>() {
                        @Override
                        public boolean test(Long aLong) throws Exception {
                            return infoHashMap != null
                                    && infoHashMap.size() == pictureList.size()
                                    && successList.size() == saveOneRequestCount;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Both error and completion emit successList and then complete, but
                            // only while a view is attached; otherwise the subject stays silent.
                            if (getView() != null) {
                                subject.onNext(successList);
                                subject.onComplete();
                            }
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            if (getView() != null) {
                                subject.onNext(successList);
                                subject.onComplete();
                            }
                        }
                    });
        } else {
            return subject;
        }
        return subject;
    }

    /**
     * Each picture becomes a model whose sort is sort + index. For example, a starting sort of 5
     * with three pictures gives sorts 5, 6 and 7. A missing or empty list returns an empty list.
     */
    public List<CoursePptModel> getDataFromPicture(List<Picture> pictures, int sort) {
        List<CoursePptModel> pptModels = new ArrayList<>();
        if (Pub.isListExists(pictures)) {
            for (int index = 0; index < Pub.getListSize(pictures); index++) {
                Picture picture = pictures.get(index);
                CoursePptModel pptModel = new CoursePptModel();
                pptModel.setPicture(picture);
                pptModel.setSort(sort + index);
                pptModels.add(pptModel);
            }
        }
        return pptModels;
    }

    /**
     * Sort numbers are reassigned to list positions 0 to n−1, so the current on-screen order
     * becomes the saved order; course_id is not set here.
     */
    public List<SavePptParams> getSortPptData(List<CoursePptModel> pptModels) {
        List<SavePptParams> savePptParams = new ArrayList<>();
        if (Pub.isListExists(pptModels)) {
            for (int index = 0; index < Pub.getListSize(pptModels); index++) {
                CoursePptModel pptModel = pptModels.get(index);
                SavePptParams savePptParam = new SavePptParams();
                savePptParam.setSort(index);
                savePptParam.setUrl(pptModel.getUrl());
                savePptParam.setName(pptModel.getName());
                savePptParam.setSize(pptModel.getSize());
                savePptParams.add(savePptParam);
            }
        }
        return savePptParams;
    }

    /**
     * Collects each model's URL in list order, adding whatever getUrl returns, including empty
     * values.
     */
    public ArrayList<String> getImageUrlList(List<CoursePptModel> pptModels) {
        ArrayList<String> imageList = new ArrayList<>();
        if (Pub.isListExists(pptModels)) {
            for (CoursePptModel pptModel : pptModels) {
                imageList.add(pptModel.getUrl());
            }
        }
        return imageList;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * Disposing the poll also means a pending subject from getCourseIntroList will never emit.
     */
    public void onDestroy() {
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
        if (picturesDisposable != null && !picturesDisposable.isDisposed()) {
            picturesDisposable.dispose();
            picturesDisposable = null;
        }
    }
}
