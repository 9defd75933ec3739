/*
 * Sends the personal home page, follow, follow-remark, study-plan and push-setting requests to the
 * server and hands results back through ServiceCallback. Each method builds RequestParams, wraps
 * them in an ApiRequest with a ResponseListener and passes it to the inherited sendRequest. In
 * every doResult the results array is read as status code at index 0, message at index 1 and
 * payload at index 2, with "200" meaning success. The type field, set through setType before
 * getStudyPlanByMonth, picks which month endpoint is used. updateDB writes User entities through
 * DaoBase, and deleteDB and insertDB do nothing.
 */
package com.raltevia.weixue.service.personal;

import android.app.Activity;
import android.content.Context;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.net.data.RequestData;
import com.raltevia.weixue.R;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.entity.EntPlanList;
import com.raltevia.weixue.entity.PersonalHomePage;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.entity.PlanList;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.GroupService;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.FollowRemarkManager;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalHomPageService extends AbsService {

    /**
     * Value for setType that switches getStudyPlanByMonth to the enterprise endpoint and adds
     * ent_id to its parameters.
     */
    public static String ENT_TYPE = "ENT_TYPE";
    /**
     * Empty by default, which selects the personal month endpoint; it stays set across later calls
     * on the same instance.
     */
    private String type = "";

    public PersonalHomPageService(Context context) {
        super(context);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Loads a user's home data, first showing a cancelable wait dialog when showDialog is true.
     * userHome is registered as the RequestData result object. On success the payload at index 2
     * is passed to callBack; on failure callBack is called with no arguments, so the caller can
     * tell the two cases apart, and the empty-data view is then shown.
     */
    public void getHomeData(final Activity activity, int user_id,
                            final PersonalHomePage userHome,
                            final ServiceCallback callBack,
                            final EmptyDataView emptyDataView,
                            boolean showDialog) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id + "");
        if (showDialog) {
            setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
        }

        sendRequest(new ApiRequest("view_user_home", ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String data) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // Clears any earlier empty state before either branch, so a retried load that now
                // succeeds does not keep showing it.
                DialogUtils.resetEmptyView(emptyDataView);
                if ("200".equals(response.getResults()[0])) {
                    if (callBack != null) {
                        callBack.callback(response.getResults()[2]);
                    }
                } else {
                    if (callBack != null) {
                        callBack.callback();
                    }
                    DialogUtils.showEmptyView(activity, PersonalHomPageService.this, response, emptyDataView);
                }
            }
        }).setResultData(new RequestData(userHome)).setActivity(activity).setUrl("/msi/view_user_home.php"));
    }

    /**
     * Toggles following of the user held in personalData; the userId argument is not read, and the
     * id comes from personalData. The current state is sent to GroupService.followUser as is_focus
     * "1" when already followed and "0" otherwise.
     */
    public void focusUser(final Activity activity, int userId, final PersonalHomePage personalData, final ServiceCallback callback) {
        GroupService groupService = new GroupService(activity);
        final User user = new User();
        if (personalData.isIs_focus()) {
            user.setIs_focus("1");
        } else {
            user.setIs_focus("0");
        }
        user.setUser_id(personalData.getUser_id());
        groupService.followUser(activity, user, new ServiceCallback() {
            @Override
            public void callback(Object... obj) {
                // The local flag flips only once followUser calls back, e.g. true becomes false,
                // so personalData shows the new state before the caller's callback runs; callback
                // must be non-null.
                personalData.setIs_focus(!personalData.isIs_focus());
                callback.callback();
            }
        });
    }

    /**
     * Saves a remark name for a followed user. An empty remark sends action "C" and any other
     * remark sends "A", with the remark itself sent as name.
     */
    public void saveFocusUserRemark(final Activity activity, int userId, final String remark, final ServiceCallback callback) {
        new GroupService(activity);
        RequestParams params = new RequestParams();
        params.put("user_id", userId + "");
        params.put("name", remark);
        String action = StringUtils.isEmpty(remark) ? "C" : "A";
        final User user = new User();
        params.put("action", action);
        user.setUser_id(userId);
        sendRequest(new ApiRequest("save_focus_user_remark", ServerApi.ResultFormat.MAP, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String data) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    // The name echoed back by the server, not the local remark, is stored on the
                    // User, written into FollowRemarkManager and then passed to callback.
                    String nameBack = (String) ((Map) response.getResults()[2]).get("name");
                    user.setNameWorker(nameBack);
                    FollowRemarkManager.getInstance().update(user);
                    if (callback != null) {
                        callback.callback(nameBack);
                    }
                } else {
                    // On failure only the server message is shown, and callback is not called.
                    showMessage(response.getResults()[1]);
                }
            }
        }).setActivity(activity).setUrl("/msi/save_focus_user_remark.php"));
    }

    /**
     * Fetches the dates that have study plans in the month starting at date. With type empty it
     * calls the personal endpoint; with ENT_TYPE it calls the enterprise endpoint and adds ent_id.
     * Any other value leaves url null when it is passed to setUrl.
     */
    public void getStudyPlanByMonth(final Activity activity, String date, String entId, final ServiceCallback callBack) {
        String url = null;
        RequestParams params = new RequestParams();
        if (StringUtils.isEmpty(type)) {
            url = "/msi/list_study_plan_month.php";
        } else if (type.equals(ENT_TYPE)) {
            url = "/msi/list_ent_study_plan_month.php";
            params.put("ent_id", entId);
        }
        params.put("start_date", date);
        sendRequest(new ApiRequest("list_study_plan_month",
                ServerApi.ResultFormat.MAP, params,
                new ResponseListener() {
                    @Override
                    public ApiResponse getData(String data) {
                        return null;
                    }

                    @Override
                    public void doResult(final ApiRequest response) {
                        if ("200".equals(response.getResults()[0])) {
                            // The payload is a map, and only its dates string is forwarded to
                            // callBack.
                            String datesValue = (String) ((Map) response.getResults()[2]).get("dates");

                            if (callBack != null) {
                                callBack.callback(datesValue);
                            }
                        } else {
                            showMessage(response.getResults()[1]);
                        }
                    }
                }).setActivity(activity).setUrl(url));
    }

    /**
     * Fetches the plans for one day, parsed into a fresh PlanList, and returns them as a single
     * list. callBack is called here without a null check, so it must be non-null.
     */
    public void getStudyPlanByDay(final Activity activity, String date, final ServiceCallback callBack) {
        RequestParams params = new RequestParams();
        params.put("date", date);
        sendRequest(new ApiRequest("list_study_plan_day", ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String data) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    //返回list
                    PlanList planList = (PlanList) response.getResults()[2];
                    List<Plan> plans = planList.getPlan();
                    List<Plan> entPlans = planList.getEnt_plan();
                    // Enterprise plans go first, then personal ones, and null or empty lists are
                    // skipped. For example, 2 ent_plan and 3 plan entries give a list of 5, with
                    // the 2 enterprise plans at indexes 0 and 1.
                    List<Plan> resultFilters = new ArrayList<Plan>();
                    if (!ListUtils.isEmpty(entPlans)) {
                        resultFilters.addAll(entPlans);
                    }
                    if (!ListUtils.isEmpty(plans)) {
                        resultFilters.addAll(plans);
                    }
                    callBack.callback(resultFilters);
                } else {
                    showMessage(response.getResults()[1]);
                }
            }
        }).setResultData(new RequestData(new PlanList())).setActivity(activity).setUrl("/msi/list_study_plan_day.php")
        );
    }

    /**
     * Fetches one day of enterprise plans using params built by the caller. entPlanList is
     * registered as the result object, and the payload at index 2 goes to callBack.
     */
    public void getStudyPlanByDayForEnt(final Activity activity, RequestParams params, final ServiceCallback callBack, boolean showDialog, EntPlanList entPlanList) {
        if (showDialog) {
            setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
        }
        sendRequest(new ApiRequest("list_study_plan_day_for_ent",
                ServerApi.ResultFormat.ONE, params,
                new ResponseListener() {
                    @Override
                    public ApiResponse getData(String data) {
                        return null;
                    }

                    @Override
                    public void doResult(final ApiRequest response) {
                        if ("200".equals(response.getResults()[0])) {
                            if (callBack != null) {
                                callBack.callback(response.getResults()[2]);
                            }
                        } else {
                            showMessage(response.getResults()[1]);
                        }
                    }
                }).setResultData(new RequestData(entPlanList)).setActivity(activity).setUrl("/msi/list_ent_study_plan_day.php")
        );
    }

    /**
     * Saves the push message setting, and the request expects no payload. callback gets true on
     * status 200 and false otherwise, and false is sent before the server message is shown;
     * callback must be non-null.
     */
    public void saveUserPushMsg(final Activity activity, String pushent, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("push_msg", pushent);
        sendRequest(new ApiRequest("set_user_push", ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String data) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    callback.callback(true);
                } else {
                    callback.callback(false);
                    showMessage(response.getResults()[1]);
                }
            }
        }).setActivity(activity).setUrl("/msi/set_user_push.php"));
    }

    /**
     * Only User entities are updated; any other entity is ignored.
     */
    @Override
    public void updateDB(DbEntity entity) {
        if (entity instanceof User) {
            User user = (User) entity;
            DaoBase<User> dao = new DaoBase<User>(User.class);
            dao.update(user);
        }
    }

    /**
     * This service does no local deletion or insertion, so both of these methods do nothing.
     */
    @Override
    public void deleteDB(DbEntity entity) {

    }

    @Override
    public void insertDB(DbEntity entity) {

    }
}
