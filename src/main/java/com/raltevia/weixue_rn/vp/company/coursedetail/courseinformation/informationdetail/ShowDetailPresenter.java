/*
 * Presenter and router for the material-detail pages. The static methods map a file-type string to
 * the PPT, Word, image or video detail fragment, either as a Fragment instance or by launching
 * SimpleFragmentActivity with a Bundle. handleArguments reads course_id, source and pptSource back
 * from that Bundle. getCourseDatum either builds the data locally from the pptSource JSON or
 * fetches it from OrderService, then hands it to the view. The delete and upload calls broadcast
 * refresh events through EventWrapper, and the helpers format selected URLs and file sizes.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.informationdetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnPreview;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class ShowDetailPresenter extends WxListPresenter<ShowDetailView> {

    /**
     * Filled from the "course_id" argument in handleArguments; it can also be replaced with
     * setCourseId.
     */
    protected String courseId = "";

    /**
     * These strings are matched against the fileType argument in the switches below.
     */
    public static final String PPT = "ppt";
    public static final String EXCEL = "xls";
    public static final String EXCEL2 = "xlsx";
    public static final String WORD = "doc";
    public static final String IMAGE = "image";
    public static final String VIDEO = "video";
    public static final String PDF = "pdf";

    private String source = "";
    /**
     * Stays null or empty unless the page was opened through gotoFragmentFromLastPage;
     * getCourseDatum uses it to choose between the local path and the network path.
     */
    private String pptSource;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        courseId = getParamsString("course_id");
        source = getParamsString("source");
        pptSource = getParamsString("pptSource");
    }

    @Override
    protected Observable getObservable(WxMap params) {
        return null;
    }

    @Override
    protected void setMap(WxMap params) {
    }

    @Override
    protected Observer getSubscriber(boolean isRefresh) {
        return null;
    }

    /**
     * Returns null when fileType is empty or is not ppt, doc or image, because the video and xls
     * cases leave the fragment unset. Arguments are attached only when a fragment was created.
     */
    public static Fragment newInstance(String courseId, String fileType, String source) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("source", source);
        if (Pub.isStringNotEmpty(fileType)) {
            switch (fileType) {
                case VIDEO:
                    break;
                case PPT:
                    fragment = new ShowPptDetailFragment();
                    break;
                case EXCEL:
                    break;
                case WORD:
                    fragment = new ShowWorldDetailFragment();
                    break;
                case IMAGE:
                    fragment = new ShowImageDetailFragment();
                    break;
            }
        }
        if (fragment != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts pptSource in the Bundle instead of source, which sends getCourseDatum down its local
     * JSON path. A fileType that matches no case leaves the class null, and it is still passed on.
     */
    public static void gotoFragmentFromLastPage(Context context, String courseId, String fileType, String pptsource) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("pptSource", pptsource);
        Class fragment = null;
        if (Pub.isStringNotEmpty(fileType)) {
            switch (fileType) {
                case PPT:
                    fragment = ShowPptDetailFragment.class;
                    break;
                case WORD:
                    fragment = ShowWorldDetailFragment.class;
                    break;
                case IMAGE:
                    fragment = ShowImageDetailFragment.class;
                    break;
            }
        }
        SimpleFragmentActivity.gotoFragmentActivity(context, fragment, bundle);
    }

    public static void gotoFragment(Context context, String courseId, String fileType, String source) {
        gotoFragment(context, courseId, fileType, source, true);
    }

    /**
     * Adds a showUpload flag to the Bundle, and unlike newInstance it maps the video type to
     * ShowVideoDetailFragment.
     */
    public static void gotoFragment(Context context, String courseId, String fileType, String source, boolean showUpload) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("source", source);
        bundle.putBoolean("showUpload", showUpload);
        Class fragment = null;
        if (Pub.isStringNotEmpty(fileType)) {
            switch (fileType) {
                case PPT:
                    fragment = ShowPptDetailFragment.class;
                    break;
                case WORD:
                    fragment = ShowWorldDetailFragment.class;
                    break;
                case IMAGE:
                    fragment = ShowImageDetailFragment.class;
                    break;
                case VIDEO:
                    fragment = ShowVideoDetailFragment.class;
                    break;
            }
        }
        SimpleFragmentActivity.gotoFragmentActivity(context, fragment, bundle);
    }

    /**
     * 获取资料
     */
    public void getCourseDatum(String courseId) {
        // Local path: each path in the JSON list becomes the URL of one HttpCourseDatum in the ppt
        // list. The image list holds a single empty datum, and setCanEdit is not called here.
        if (!TextUtils.isEmpty(pptSource)) {
            Gson gson = new Gson();
            // A TypeToken is needed so Gson can rebuild the generic List element type, which
            // erasure would otherwise lose.
            List<HttpLearnPreview.HttpLearnPpt> mImageList = gson.fromJson(pptSource, new TypeToken<List<HttpLearnPreview.HttpLearnPpt>>() {
            }.getType());
            HttpCourseDatum data = new HttpCourseDatum();
            List<HttpCourseDatum> pptList = new ArrayList<>();
            for (int i = 0; i < mImageList.size(); i++) {
                HttpCourseDatum datum = new HttpCourseDatum();
                datum.setUrl(mImageList.get(i).getPath());
                pptList.add(datum);
            }
            List<HttpCourseDatum> imageList = new ArrayList<>();
            imageList.add(new HttpCourseDatum());
            data.setImage(imageList);
            data.setPpt(pptList);
            getView().setDataList(data);
        } else {
            WxMap params = new WxMap();
            params.put("course_id", courseId);
            params.put("source", source);
            // Same organization-id rule as CourseInformationPresenter.getCourseDatum.
            if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
                params.put("organization_id", Config.getUserOrganization_id());
            }
            Observable<HttpModel<HttpCourseDatum>> observable = RetrofitClient.createApi(OrderService.class).getCourseDatum(params);
            doHttp(observable, new WxNetWorkObserver<HttpModel<HttpCourseDatum>>() {
                @Override
                public void onSuccess(HttpModel<HttpCourseDatum> httpModel) {
                    // When the response has no data, the view is left untouched.
                    if (httpModel.getData() != null) {
                        if (httpModel.getData() != null) {
                            getView().setCanEdit(BoolEnum.isTrue(httpModel.getData().getCan_del()));
                        }
                        getView().setDataList(httpModel.getData());
                    }
                }
            });
        }

    }

    public void delImage(WxMap wxMap) {
        Observable observable = RetrofitClient.createApi(CourseService.class).delImage(wxMap);
        doHttp(observable, new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel o) {
                super.onSuccess(o);
                // After a successful delete, a refresh event with the integer parameter 2063 is
                // broadcast.
                Event event = Event.create(R.id.event_notify_onrefresh);
                event.putParam(Integer.class, 2063);
                EventWrapper.post(event);
            }
        });
    }

    public void upLoadDatum(WxMap map) {
        map.put("organization_id", Config.getUserOrganization_id());
        if (Config.isCompany()) {
            map.put("is_manager", "1");
        }
        Observable<HttpModel> observable = RetrofitClient.createApi(OrderService.class).upLoadDatum(map);
        doHttp(observable, new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                // Broadcasts a refresh event with parameter 2032 and then calls view event 2015
                // directly from onSuccess, without a runOnUiThread hop.
                Event event = Event.create(R.id.event_notify_onrefresh);
                event.putParam(Integer.class, 2032);
                EventWrapper.post(event);
                getView().event(2015);
            }
        });
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    //获取所有图片链接
    public ArrayList<String> getImageList(List<HttpCourseDatum> mlist) {
        ArrayList<String> list = new ArrayList<>();
        for (HttpCourseDatum data : mlist) {
            if (Pub.isStringNotEmpty(data.getUrl())) {
                list.add(data.getUrl());
            }
        }
        return list;
    }

    /**
     * Joins the URLs of selected items with commas and drops the trailing comma. For example,
     * selected a and b produce "a,b," and then "a,b". A null or empty list, or no selected item,
     * gives "".
     */
    public String getSelectImageUrl(List<HttpCourseDatum> mlist) {
        String url = "";
        if (Pub.isListExists(mlist)) {
            for (HttpCourseDatum datum : mlist) {
                if (datum.isSelect()) {
                    url += datum.getUrl() + ",";
                }
            }
        }
        return (Pub.isStringNotEmpty(url)) ? url.substring(0, url.length()-1) : "";
    }

    /**
     * The thresholds are strict. 2,097,152 gives Pub.div(size, 1048576, 2) followed by "MB". 1,536
     * gives Pub.div(1536, 1024, 2) followed by "KB". Exactly 1,024 falls to the last branch, which
     * appends "B" to the original string.
     */
    public String getFileSize(String fileSize) {
        int size = Pub.getInt(fileSize);
        if (size > (1024 * 1024)) {
            return String.format("%sMB", Pub.div(size, 1024.0 * 1024, 2));
        } else {
            if (size > 1024) {
                return String.format("%sKB", Pub.div(size, 1024.0, 2));
            } else {
                return String.format("%sB", fileSize);
            }
        }
    }
}
