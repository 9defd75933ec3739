/*
 * Presenter for a course detail screen. Each request method builds a WxMap of parameters and sends
 * it through a Retrofit service from RetrofitClient, using either doHttp or doHttpNoLoading. On
 * success it hands the decoded data to the attached CourseDetailView. Several requests add an
 * organization id from Config, but only when a company is set, its id is non-empty and
 * Config.isCompany() is false. The source field must be set through setSource before
 * getCourseDetail for it to be sent, and initScreenOrientation returns a listener that writes the
 * shared isHorizonScreenOrientation flag.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail;

import android.content.Context;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.OrientationEventListener;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpBroadcast;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseConfig;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpMba;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageModel;

public class CourseDetailPresenter extends AppPresenter<CourseDetailView> {

    /**
     * Last orientation decided by the listener from initScreenOrientation. It starts as portrait
     * (false) and keeps its value when a reading falls between the recognised bands.
     */
    boolean isHorizonScreenOrientation = false;

    /**
     * Sent as the "source" parameter by getCourseDetail; it stays an empty string until setSource
     * is called.
     */
    private String source = "";

    /**
     * Delegates with an empty map_id, so the request still carries a "map_id" key with an empty
     * value.
     */
    public void getCourseDetail(String course_id) {
        getCourseDetail(course_id, "");
    }

    public void getCourseDetail(String course_id, String map_id) {
        WxMap params = new WxMap();
        params.put("course_id", course_id);
        params.put("map_id", map_id);
        params.put("source", source);
        params.put("cert", "1");
        // The organization id goes out as "user_organization_id" only in the non-company case with
        // a non-empty id; otherwise the key is absent.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            params.put("user_organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(OrderService.class).getCourseDetail(params), new WxNetWorkObserver<HttpModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseDetail> httpModel) {
                // No null check on getView() here, so the view is assumed to be still attached
                // when the response arrives.
                getView().setCourseData(httpModel.getData());
            }
        });
    }

    /**
     * The organization id is sent unconditionally, even when Config returns it empty.
     */
    public void getMineMba() {
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        WxMap params = new WxMap();
        params.put("type", "0");
        params.put("organization_id", Config.getUserOrganization_id());
        doHttp(apiService.getMineMba(params), new WxNetWorkObserver<HttpModel<HttpMba>>() {
            @Override
            public void onSuccess(HttpModel<HttpMba> httpModel) {
                getView().setMbaInfo(httpModel.getData());
            }
        });
    }

    /**
     * When the organization condition fails, the request goes out with an empty parameter map.
     */
    public void getCourseConfig() {
        WxMap params = new WxMap();
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            params.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(OrderService.class).getCourseConfig(params), new WxNetWorkObserver<HttpModel<HttpCourseConfig>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseConfig> httpModel) {
                getView().setCourseConfig(httpModel.getData());
            }
        });
    }

    /**
     * The response is ignored and the view is never notified.
     */
    public void resetDuration(String course_id) {
        WxMap params = new WxMap();
        params.put("course_id", course_id);
        doHttp(RetrofitClient.createApi(OrderService.class).resetDuration(params), new WxNetWorkObserver<HttpModel<HttpCourseConfig>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseConfig> httpModel) {

            }
        });
    }

    public void getCollageCourseDetail(String course_id) {
        getCollageCourseDetail(course_id, "");
    }

    /**
     * Unlike getCourseDetail, the organization id is sent under "organization_id", and no source
     * or cert is added.
     */
    public void getCollageCourseDetail(String course_id, String map_id) {
        WxMap params = new WxMap();
        params.put("course_id", course_id);
        params.put("map_id", map_id);
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            params.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(OrderService.class).getCollageCourseDetail(params), new WxNetWorkObserver<HttpModel<CollageModel>>() {
            @Override
            public void onSuccess(HttpModel<CollageModel> httpModel) {
                // Passing a CollageModel to setCourseData means CollageModel is assignable to
                // HttpCourseDetail; the view receives the shared detail first and then the
                // collage-specific call.
                getView().setCourseData(httpModel.getData());
                getView().setCollageModel(httpModel.getData());

            }
        });
    }

    /**
     * The second argument is sent under the "duration" key, and the response only reaches the base
     * observer.
     */
    public void saveLastWatch(String course_id, String map_id) {
        WxMap params = new WxMap();
        params.put("course_id", course_id);
        params.put("duration", map_id);
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).saveLastWatch(params), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
            }
        });
    }

    /**
     * The caller builds the whole parameter map, which is sent as given; the view learns of
     * success only through makeInternalOrderSuccess.
     */
    public void makeInternalOrder(WxMap params){
        doHttp(RetrofitClient.createApi(OrderService.class).makeInternalOrder(params), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                getView().makeInternalOrderSuccess();
            }
        });
    }

    public void checkPassword(String password, String course_id) {
        WxMap params = new WxMap();
        params.put("course_id", course_id);
        params.put("password", password);
        // "is_org" is always present: "1" in company mode, an empty string otherwise.
        if (Config.isCompany()) {
            params.put("is_org", "1");
        } else {
            params.put("is_org", "");
        }
        // When the user organization id is non-empty, the same value is sent under both
        // organization keys.
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            params.put("organization_id", Config.getUserOrganization_id());
            params.put("user_organization_id", Config.getUserOrganization_id());
        }
        doHttp(RetrofitClient.createApi(LineCourseService.class).checkPassWord(params), new WxNetWorkObserver<HttpModel<HttpBroadcast>>() {
            @Override
            public void onSuccess(HttpModel<HttpBroadcast> httpModel) {
                super.onSuccess(httpModel);
                getView().showToast("恭喜成功获得课程观看权");
                // After the toast, code 2039 is passed to notifyOtherOnRefresh.
                notifyOtherOnRefresh(2039);
            }
        });
    }

    /**
     * This adds "user_organization_id" into the caller's own map before sending it.
     */
    public void makeOnlineOrder(WxMap params) {
        LineCourseService lineCourseService = RetrofitClient.createApi(LineCourseService.class);
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id()))
            params.put("user_organization_id", Config.getUserOrganization_id());
        doHttp(lineCourseService.makeOnlineOrder(params), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                getView().makeOrder(httpModel.getData());
            }
        });
    }

    /**
     * Reports a rate value for a course. When the view is attached it receives the update result,
     * and if isNeedRefresh is true the detail is reloaded through getCourseDetail with an empty
     * map_id.
     */
    public void upDateWatchedRate(final String course_id, String rate, boolean isNeedRefresh) {
        WxMap params = new WxMap();
        params.put("course_id", course_id);
        params.put("rate", rate);
        params.put("user_organization_id", Config.getUserOrganization_id());

        doHttpNoLoading(RetrofitClient.createApi(LineCourseService.class).updateWatched(params), new WxNetWorkObserver<HttpModel<HttpUpdateWatched>>() {
            @Override
            public void onSuccess(HttpModel<HttpUpdateWatched> httpModel) {
                super.onSuccess(httpModel);

                if (getView() != null) {
                    getView().setUpDateWatchData(httpModel.getData());
                }
                if (isNeedRefresh) {
                    getCourseDetail(course_id);
                }
            }
        });

    }

    /**
     * With an empty or null obj_id, course_id becomes object_id; for example course_id "12" gives
     * object_id=12. Otherwise obj_id "7" and course_id "12" give object_id=7 and section_id=12,
     * and the refresh reloads detail for "12".
     */
    public void upDateWatchedRateByMap(final String course_id, String map_id, String stage_id, String watched_duration, boolean isNeedRefresh, String obj_id) {
        WxMap params = new WxMap();
        if (TextUtils.isEmpty(obj_id)) {
            params.put("object_id", course_id);
        } else {
            params.put("object_id", obj_id);
            params.put("section_id", course_id);
        }

        params.put("map_id", map_id);
        params.put("stage_id", stage_id);
        params.put("watched_duration", watched_duration);
        params.put("user_organization_id", Config.getUserOrganization_id());
        // The user organization id is sent under both organization keys.
        params.put("organization_id", Config.getUserOrganization_id());
        doHttpNoLoading(RetrofitClient.createApi(LineCourseService.class).updateWatchedByMap(params), new WxNetWorkObserver<HttpModel<HttpUpdateWatched>>() {
            @Override
            public void onSuccess(HttpModel<HttpUpdateWatched> httpModel) {
                super.onSuccess(httpModel);

                if (getView() != null) {
                    getView().setUpDateWatchData(httpModel.getData());
                }
                if (isNeedRefresh) {
                    getCourseDetail(course_id);
                }
            }
        });

    }

    /**
     * Same endpoint as upDateWatchedRate, but it sends "watched_duration" instead of "rate".
     */
    public void upDateWatched(final String course_id, String watched_duration, boolean isNeedRefresh) {
        WxMap params = new WxMap();
        params.put("course_id", course_id);
        params.put("watched_duration", watched_duration);
        params.put("user_organization_id", Config.getUserOrganization_id());

        doHttpNoLoading(RetrofitClient.createApi(LineCourseService.class).updateWatched(params), new WxNetWorkObserver<HttpModel<HttpUpdateWatched>>() {
            @Override
            public void onSuccess(HttpModel<HttpUpdateWatched> httpModel) {
                super.onSuccess(httpModel);

                if (getView() != null) {
                    getView().setUpDateWatchData(httpModel.getData());
                }
                if (isNeedRefresh) {
                    getCourseDetail(course_id);
                }
            }
        });

    }

    public void setStudyDuration(String course_id) {
        // Nothing is sent for a logged-out user, and the response is ignored otherwise.
        if (!Config.isLogin()) {
            return;
        }
        WxMap params = new WxMap();
        params.put("course_id", course_id);
        params.put("organization_id", Config.getUserOrganization_id());

        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).setStudyDuration(params), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {

            }
        });

    }

    public void getCourseStatus(String course_id) {
        WxMap params = new WxMap();
        params.put("course_id", course_id);
        doHttp(RetrofitClient.createApi(CourseService.class).getCourseStatus(params), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            protected void onSuccessAfter(HttpModel<WxMap> httpModel) {
                super.onSuccessAfter(httpModel);
                String status = httpModel.getData().get("status");
                getView().setCourseStatus(status);
            }
        });
    }

    public OrientationEventListener initScreenOrientation() {
        // The view is cast to Context, so the attached view must be a Context or this throws
        // ClassCastException. The returned listener reports nothing until the caller enables it.
        return new OrientationEventListener(((Context) getView()), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The value is unknown when the device lies flat, and such readings leave the flag
                // and view untouched.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Readings below 10 or above 350 count as portrait; for example 5 or 352 give
                // false. Inside that range, 90 gives true, 180 gives false and 270 gives true.
                // Other readings such as 45 return early, with no update and no callback.
                if ((orientation <= 350 && orientation >= 10)) {
                    if (orientation > 80 && orientation < 100) {
                        isHorizonScreenOrientation = true;
                    } else if (orientation > 170 && orientation < 190) {
                        isHorizonScreenOrientation = false;
                    } else if (orientation > 260 && orientation < 280) {
                        isHorizonScreenOrientation = true;
                    } else {
                        return;
                    }
                } else {
                    isHorizonScreenOrientation = false;
                }

                // Sensor callbacks can arrive after the view detaches, hence the null check.
                if (getView() != null) {
                    getView().screenChanges(isHorizonScreenOrientation);
                }

            }
        };
    }

    public void makeFreeOnlineOrder(String course_id) {
        WxMap params = new WxMap();
        params.put("course_id", course_id);
        doHttp(RetrofitClient.createApi(LineCourseService.class).makeFreeOnlineOrder(params), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                super.onSuccess(httpModel);
                getView().showToast("课程报名成功");
                // After the toast, code 2043 is passed to notifyOtherOnRefresh.
                notifyOtherOnRefresh(2043);
            }
        });
    }

    /**
     * Online courses count as finished when the progress, truncated to int, equals 100. For
     * example "99.9" gives 99, which is false, and "100.0" gives true; 0.0f is the fallback passed
     * to Pub.getFloat. Other types count as finished only when status equals "5", and a null
     * status gives false.
     */
    public boolean isFinishStudy(Context context, HttpCourseDetail mDetail) {
        String public_type = mDetail.getPublic_type();
        if (HttpCourseDetail.isOnline(public_type)) {
            float progress = Pub.getFloat(mDetail.getProgress(), 0.0f);
            return ((int) progress) == 100;
        } else {
            String status = mDetail.getStatus();
            return "5".equals(status);
        }
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Same endpoint and view callback as getCourseDetail, but it sends no map_id, source or cert.
     */
    public void getOpenCourseLiveList(String course_id) {
        WxMap params = new WxMap();
        params.put("course_id", course_id);
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            params.put("user_organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(OrderService.class).getCourseDetail(params), new WxNetWorkObserver<HttpModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseDetail> httpModel) {
                getView().setCourseData(httpModel.getData());
            }
        });
    }

    /**
     * mDetail.getCert() must be non-null. The response's "pop" value is passed to popCert together
     * with the same mDetail, so the view handles the popup for the detail it asked about.
     */
    public void certPopup(final HttpCourseDetail mDetail) {
        WxMap params = new WxMap();
        params.put("object", "1");
        params.put("object_id", mDetail.getCert().getCert_id());
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            params.put("user_organization_id", Config.getCompany().getOrganization_id());
        }

        doHttp(RetrofitClient.createApi(UserService.class).certPopup(params), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                String pop = httpModel.getData().get("pop");
                getView().popCert(pop, mDetail);
            }
        });
    }

}
