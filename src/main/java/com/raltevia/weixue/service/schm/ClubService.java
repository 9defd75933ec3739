/*
 * Wraps the club-related server endpoints and a local ORMLite cache of Club and User rows behind
 * callback-style service methods. Most network methods share one shape. They may open a wait
 * dialog through setProgressDialog, fill RequestParams and build an ApiRequest. Its listener reads
 * getResult() as a status at index 0, a message at index 1 and a parsed payload at index 2, and
 * the request goes to sendRequest with the activity and a /msi/ path. A "200" status leads to the
 * caller's ServiceCallback and other statuses to a message. getMySchoolMateRing and
 * showJoinSchoolMateRingDetail read the local cache when no network is found, and several success
 * paths write results back through the DAO helpers at the end.
 */
package com.raltevia.weixue.service.schm;

import android.app.Activity;
import android.content.Context;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.net.data.RequestData;
import com.j256.ormlite.stmt.QueryBuilder;
import com.raltevia.weixue.R;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.dao.DaoRequestPack;
import com.raltevia.weixue.entity.BookList;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.entity.MeFollowUsers;
import com.raltevia.weixue.entity.MsgList;
import com.raltevia.weixue.entity.PPTList;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.personal.MeService;
import com.raltevia.weixue.utils.CloneUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.NetworkUtils;
import com.raltevia.weixue.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * AbsService supplies mContext, setProgressDialog, sendRequest, showMessage and showLongMessage,
 * which every request method here leans on. The three DbEntity overrides at the bottom cast their
 * argument to Club, so this service's generic DB hooks only accept clubs.
 */
public class ClubService extends AbsService {

    /**
     * The context goes straight to AbsService. joingClub later casts mContext to Activity, so that
     * method only works when an Activity was passed here.
     */
    public ClubService(Context mContext) {
        super(mContext);
    }

    /**
     * Builds one list of distinct followed users across every follow group and hands it to the
     * callback as its single argument. No wait dialog is opened. The work runs inside
     * MeService.getFocuses's callback, and the groups are read from the MeFollowUsers object
     * passed to getFocuses as its last argument, not from the callback's params.
     */
    public void getSchoolMateList(Activity mActivity, final ServiceCallback callback) {
        MeService meService = new MeService(mActivity);
        // This object is shared by getFocuses and the callback below, and its groups are only read
        // once getFocuses calls back.
        final MeFollowUsers mMeFollowUsers = new MeFollowUsers();
        final List<User> users = new ArrayList<User>();
        meService.getFocuses(mActivity, "", new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... params) {
                List<MeFollowUsers.Group> groups = mMeFollowUsers.getGroup();
                // Users are deduplicated by id across groups, keeping the first occurrence. For
                // example, groups [A(1), B(2)] and [B(2), C(3)] give [A, B, C]. Each check scans
                // the whole collected list, so the cost grows with the square of the user count.
                for (MeFollowUsers.Group g : groups) {
                    List<User> us = g.getUser();
                    for (User u : us) {
                        if (!containUser(users, u)) {
                            users.add(u);
                        }
                    }
                }
                callback.callback(users);
            }
        }, mMeFollowUsers);
    }

    /**
     * Returns true as soon as any user in the list has the same id as the given one, and false for
     * an empty list.
     */
    private boolean containUser(List<User> users, User user) {
        boolean contain = false;
        for (User u : users) {
            if (u.getUser_id() == user.getUser_id()) {
                contain = true;
                break;
            }
        }
        return contain;
    }

    /**
     * 获取学缘圈列表
     *
     * @param mActivity
     * @param callback
     */
    public void getSchoolMateRingList(final Activity mActivity, String name, final ServiceCallback callback) {
        // setCancelable(true) on the dialog that setProgressDialog returns lets the user dismiss
        // the wait dialog with back while the request is in flight.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("name", name);

        // doResult casts index 2 to List<Club>. That relies on the LIST result format here and on
        // the Club RequestData set just before sending.
        ApiRequest apiRequest = new ApiRequest("getschoolmateringlist", ServerApi.ResultFormat.LIST, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                List<Club> schoolMateRingList = new ArrayList<Club>();
                // Only a "200" status reaches the callback. Any other status leaves the caller
                // without a call and only shows the server message at index 1 through
                // showLongMessage.
                if ("200".equals(apiRequest.getResult()[0])) {
                    schoolMateRingList = (List<Club>) apiRequest.getResult()[2];
                    callback.callback(schoolMateRingList);
                } else {
                    showLongMessage(apiRequest.getResult()[1].toString());
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setRequestData(new RequestData(new Club()));
        apiRequest.setUrl("/msi/list_club.php");
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 创建学缘圈
     *
     * @param mActivity
     * @param nickName
     * @param userId
     * @param intro
     * @param isPrivate
     * @param bookId
     * @param lessonId
     * @param callback
     */
    public void createSchoolMateRing(Activity mActivity, String nickName, String userId, String intro, String isPrivate, String bookId, String lessonId, ServiceCallback callback) {
        // Maps the creation fields onto the request keys, e.g. nickName goes under "name",
        // isPrivate under "is_private" and userId under "user_id". Sending is delegated to
        // editSchoolMateRing, so creating and editing share one response path and callback
        // contract.
        RequestParams params = new RequestParams();
        params.put("name", nickName);
        params.put("intro", intro);
        params.put("is_private", isPrivate);
        params.put("user_id", userId);
        params.put("book_id", bookId);
        params.put("lesson_id", lessonId);
        editSchoolMateRing(mActivity, params, callback);
    }

    /**
     * Posts caller-built params to create_club.php with a MAP result. On "200" it reports
     * callback(true, clubId, logo). Otherwise it reports callback(false) and shows the server
     * message. Only the success branch checks the callback for null, so a callback must be
     * supplied whenever the request can fail.
     */
    public void editSchoolMateRing(Activity mActivity, final RequestParams params, final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);

        ApiRequest apiRequest = new ApiRequest("createschoolmatering", ServerApi.ResultFormat.MAP, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    if (callback != null) {
                        Map<String, Object> club = (Map<String, Object>) apiRequest.getResult()[2];
                        // Both values are cast to String, so club_id and logo must arrive as
                        // strings in the payload map, or the cast throws ClassCastException.
                        String clubId = (String) club.get("club_id");
                        String logo = (String) club.get("logo");
                        callback.callback(true, clubId, logo);
                    }
                } else {
                    callback.callback(false);
                    showMessage(apiRequest.getResult()[1].toString());
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setUrl("/msi/create_club.php");
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 添加学缘圈成员
     *
     * @param mActivity
     * @param clubId
     * @param user_id
     * @param callback
     */
    public void addClubMember(Activity mActivity, String clubId, String user_id, final ServiceCallback callback) {
        // Adds one user to a club by id. The NULL result format means no payload is read from
        // index 2. On success the callback gets callback(true). On failure it is not called at all
        // and only the server message is shown.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("club_id", clubId);
        params.put("user_id", user_id);

        ApiRequest apiRequest = new ApiRequest("add_club_member", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    callback.callback(true);
                } else {
                    showMessage(apiRequest.getResult()[1].toString());
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setUrl("/msi/add_club_member.php");
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 获取我的学缘圈列表
     *
     * @param mActivity
     * @param callback
     */
    public void getMySchoolMateRing(final Activity mActivity, final ServiceCallback callback, final EmptyDataView emptyDataView) {
        // Lists the user's clubs. When NetworkUtils reports no network, the list comes from the
        // local Club table through getSchoolMateRingLists, and the method returns before any
        // request is built. Online results are marked as joined, written to the cache, and only
        // then passed on.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);

        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            getSchoolMateRingLists(mActivity, new DaoRequestPack.DaoResponser() {
                @Override
                public void response(DaoRequestPack pack) {
                    // A null query result shows the empty view with a local-data notice and leaves
                    // the callback uncalled. A non-null list, even an empty one, hides the empty
                    // view and goes to callback(true, list).
                    if (pack.getQueryResultList() != null) {
                        DialogUtils.hideEmptyView(emptyDataView);
                        List<Club> localClubs = (List<Club>) pack.getQueryResultList();
                        callback.callback(true, localClubs);
                    } else {
                        if (emptyDataView != null) {
                            DialogUtils.showEmptyView(emptyDataView, "本地没有保存更多数据");
                        }
                    }
                }
            });
            return;
        }

        // No RequestParams are sent (null), so the endpoint path and the Club RequestData alone
        // define this request.
        ApiRequest apiRequest = new ApiRequest("getmyschoolmatering", ServerApi.ResultFormat.LIST, null, new ResponseListener() {

            @Override
            public void doResult(final ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    DialogUtils.hideEmptyView(emptyDataView);
                    final List<Club> clubs = (List<Club>) apiRequest.getResult()[2];
                    // An empty or null list only shows the error view here and does not stop the
                    // method. Caching and the callback below still run, so a "200" always ends in
                    // callback(true, list).
                    if ((clubs == null || clubs.size() == 0) && emptyDataView != null) {
                        DialogUtils.showErrorView(mActivity, ClubService.this, apiRequest, emptyDataView);
                    }

                    // Every club from this endpoint gets is_join set to "1" before it is cached.
                    // Rows read back offline in the branch above therefore carry the joined flag
                    // too. The null test inside the loop condition makes a null list skip the
                    // loop.
                    for (int i = 0; clubs != null && i < clubs.size(); i++) {
                        clubs.get(i).setIs_join("1");
                    }

                    // 入库操作
                    insertOrRefreshClubList(mActivity, clubs, new DaoRequestPack.DaoResponser() {
                        @Override
                        public void response(DaoRequestPack pack) {
                            callback.callback(true, clubs != null ? clubs : new ArrayList<Club>());
                        }
                    });
                } else {
                    // On a non-200 status the error view is shown if one was given, then
                    // callback(false) runs, then the server message is shown.
                    if (emptyDataView != null) {
                        DialogUtils.showErrorView(mActivity, ClubService.this, apiRequest, emptyDataView);
                    }
                    callback.callback(false);
                    showMessage(apiRequest.getResult()[1].toString());
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setRequestData(new RequestData(new Club()));
        apiRequest.setUrl("/msi/list_my_club.php");
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 获取我的企业圈列表
     *
     * @param mActivity
     * @param entId
     * @param callback
     */
    public void getMyEntRing(Activity mActivity, String entId, final ServiceCallback callback, final EmptyDataView emptyDataView) {
        // Lists the user's enterprise clubs for one ent_id without touching the cache. An empty
        // result with an empty view present shows that view and skips the callback. With no empty
        // view, the same empty list is passed as callback(true, list). A non-empty list always
        // goes to callback(true, list).
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("ent_id", entId);

        ApiRequest apiRequest = new ApiRequest("getmy_ent_ring", ServerApi.ResultFormat.LIST, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    DialogUtils.hideEmptyView(emptyDataView);
                    List<Club> myEntClubList = (List<Club>) apiRequest.getResult()[2];
                    if (ListUtils.isEmpty(myEntClubList) && emptyDataView != null) {
                        DialogUtils.showErrorView(mActivity, ClubService.this, apiRequest, emptyDataView);
                    } else {
                        callback.callback(true, myEntClubList);
                    }
                } else {
                    if (emptyDataView != null) {
                        DialogUtils.showErrorView(mActivity, ClubService.this, apiRequest, emptyDataView);
                    }
                    callback.callback(false);
                    showMessage(apiRequest.getResult()[1].toString());
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setRequestData(new RequestData(new Club()));
        apiRequest.setUrl("/msi/list_my_ent_club.php");
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 获取企业圈列表
     *
     * @param mActivity
     * @param callback
     */
    public void getEntRingList(Activity mActivity, String entId, String key, final ServiceCallback callback) {
        // Same flow as getSchoolMateRingList, but adds ent_id and posts to list_ent_club.php. The
        // search key goes under "name". Success passes the list as the single callback argument,
        // and failure only shows the message through showLongMessage.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("name", key);
        params.put("ent_id", entId);

        ApiRequest apiRequest = new ApiRequest("get_ent_ringlist", ServerApi.ResultFormat.LIST, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                List<Club> entRingList = new ArrayList<Club>();
                if ("200".equals(apiRequest.getResult()[0])) {
                    entRingList = (List<Club>) apiRequest.getResult()[2];
                    callback.callback(entRingList);
                } else {
                    showLongMessage(apiRequest.getResult()[1].toString());
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setRequestData(new RequestData(new Club()));
        apiRequest.setUrl("/msi/list_ent_club.php");
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 加入学缘圈详情
     *
     * @param mActivity
     * @param schoolMateRing
     * @param callback
     */
    public void showJoinSchoolMateRingDetail(final Activity mActivity, final Club schoolMateRing, final ServiceCallback callback) {
        // Loads a club's detail into the passed Club. Offline, it returns the cached row with the
        // same club_id instead, which is null if that club was never cached, so callback(true,
        // null) is possible. Online, fields from the fetched club are copied onto the passed
        // object, the callback runs, and a copy is written to the cache.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            Club local = querySchoolMateRing(mActivity, schoolMateRing.getClub_id());
            callback.callback(true, local);
        } else {
            RequestParams params = new RequestParams();
            // Concatenating with "" turns the numeric club id into the String form
            // RequestParams.put takes. The same idiom is used for every int parameter below.
            params.put("club_id", schoolMateRing.getClub_id() + "");

            ApiRequest apiRequest = new ApiRequest("showjoinschoolmateringdetail", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

                @Override
                public void doResult(ApiRequest apiRequest) {
                    if ("200".equals(apiRequest.getResult()[0])) {
                        // Fields are copied one by one onto the caller's Club rather than
                        // replacing it. The caller's reference stays valid and its other fields,
                        // such as club_id, are kept. Any field not listed here keeps its old
                        // value.
                        Club club = (Club) apiRequest.getResult()[2];
                        schoolMateRing.setNick_name(club.getNick_name());
                        schoolMateRing.setRefer_id(club.getRefer_id());
                        schoolMateRing.setRefer_author(club.getRefer_author());
                        schoolMateRing.setRefer_name(club.getRefer_name());
                        schoolMateRing.setRefer_type(club.getRefer_type());
                        schoolMateRing.setUser(club.getUser());
                        schoolMateRing.setIs_private(club.getIs_private());
                        schoolMateRing.setPush_msg(club.getPush_msg());
                        schoolMateRing.setUser_num(club.getUser_num());
                        schoolMateRing.setQec(club.getQec());
                        // The callback fires before caching. updateSchoolMateRing sets user_club
                        // on each member of the club it receives, so passing a CloneUtils.deepCopy
                        // result keeps those writes off the object the callback just handed out.
                        callback.callback(true, schoolMateRing);
                        // Copy failures are only printed. The callback has already run, so the
                        // only effect is that this detail is not written to the cache.
                        try {
                            updateSchoolMateRing(mActivity, CloneUtils.deepCopy(schoolMateRing));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        callback.callback(false);
                        showMessage(apiRequest.getResult()[1].toString());
                    }
                }

                @Override
                public ApiResponse getData(String result) {
                    return null;
                }
            });
            apiRequest.setRequestData(new RequestData(new Club()));
            apiRequest.setUrl("/msi/view_club.php");
            sendRequest(apiRequest.setActivity(mActivity));
        }
    }

    /**
     * 加入学缘圈接口
     *
     * @param mActivity
     * @param schoolMateRingId
     * @param callback
     */
    public void joinSchoolMateRing(Activity mActivity, String schoolMateRingId, final ServiceCallback callback) {
        // Asks to join a club. On "200", need_approve equal to "0" gives callback(true, name_pin).
        // Any other value, e.g. "1", gives callback(false). A non-200 status calls nothing and
        // only shows the server message.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("club_id", schoolMateRingId);

        ApiRequest apiRequest = new ApiRequest("joinschoolmatering", ServerApi.ResultFormat.MAP, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    Map<String, Object> club = (Map<String, Object>) apiRequest.getResult()[2];
                    // "0".equals(...) compares against the string "0". A missing key, or a value
                    // that is not a String, such as an Integer 0, takes the false branch.
                    if ("0".equals(club.get("need_approve"))) {
                        String namePin = (String) club.get("name_pin");
                        callback.callback(true, namePin);
                    } else {
                        callback.callback(false);
                    }
                } else {
                    showMessage(apiRequest.getResult()[1].toString());
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setUrl("/msi/join_club.php");
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * Same endpoint and need_approve test as joinSchoolMateRing, but it uses this service's own
     * context as the activity and reports only a Boolean through SimpleServiceCallback. The parsed
     * map arrives in callOnUiThread of the SplitSimpleServiceCallback wrapped by ModifiedListener.
     * The URL and activity are chained onto the ApiRequest before sendRequest.
     */
    public void joingClub(String clubId, final SimpleServiceCallback<Boolean> callback) {
        // The cast throws ClassCastException if the service was built with a non-Activity context,
        // e.g. an application context.
        final Activity mActivity = (Activity) mContext;
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("club_id", clubId);
        sendRequest(new ApiRequest("joinschoolmatering", ServerApi.ResultFormat.MAP, params, new ModifiedListener(new SplitSimpleServiceCallback<Map>() {
            @Override
            public void callOnUiThread(Map map) {
                if ("0".equals(map.get("need_approve"))) {
                    String namePin = (String) map.get("name_pin");
                    callback.call(true);
                } else {
                    callback.call(false);
                }
            }
        })).setUrl("/msi/join_club.php").setActivity(mActivity));
    }

    /**
     * 获取学缘圈成员列表
     *
     * @param mActivity
     * @param callback
     */
    public void getSchoolMateRingMember(final Activity mActivity, Club club, RequestParams params, final ServiceCallback callback, final EmptyDataView emptyDataView) {
        // The caller supplies both the params and the Club used as RequestData. The ONE result
        // format expects a single object. Success only sends callback(true). Failure shows the
        // message and calls the three-argument showErrorView overload, which takes no service
        // argument.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);
        ApiRequest apiRequest = new ApiRequest("getschoolmateringmember", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    callback.callback(true);
                } else {
                    showMessage(apiRequest.getResult()[1].toString());
                    DialogUtils.showErrorView(mActivity, apiRequest, emptyDataView);
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setUrl("/msi/list_club_member.php").setRequestData(new RequestData(club));
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 去除黑名单接口
     *
     * @param mActivity
     * @param user_id
     * @param callback
     */
    public void removeBlackList(Activity mActivity, String clubId, String user_id, final ServiceCallback callback) {
        // Unblocks one user in one club, without a wait dialog. Both outcomes reach the callback.
        // On failure a fixed failure text is shown instead of the server's message at index 1.
        RequestParams params = new RequestParams();
        params.put("club_id", clubId);
        params.put("user_id", user_id);

        ApiRequest apiRequest = new ApiRequest("removeBlackList", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    callback.callback(true);
                } else {
                    callback.callback(false);
                    showMessage("操作失败");
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setUrl("/msi/unblock_club_member.php");
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 删除学缘圈成员接口
     *
     * @param mActivity
     * @param schoolMateRingId
     * @param deleteList
     * @param isBlack
     * @param callback
     */
    public void deleteSchoolMateRingMember(Activity mActivity, String schoolMateRingId, List<User> deleteList, String isBlack,
                                           final ServiceCallback callback) {
        // Removes several members at once. isBlack is sent unchanged as "is_block", next to the
        // club id. The users' ids are joined into one comma-separated user_id value, e.g. users
        // 12, 7 and 30 give "12,7,30".
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("club_id", schoolMateRingId);
        params.put("is_block", isBlack);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < deleteList.size(); i++) {
            sb.append(deleteList.get(i).getUser_id());
            // A comma follows every id except the last, so the joined string has no trailing
            // separator. A single user gives just its id.
            if (i != deleteList.size() - 1) {
                sb.append(",");
            }
        }
        params.put("user_id", sb.toString());

        ApiRequest apiRequest = new ApiRequest("deleteschoolmateringmember", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    callback.callback(true);
                } else {
                    callback.callback(false);
                    showMessage(apiRequest.getResult()[1].toString());
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setUrl("/msi/delete_club_member.php");
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 退出学缘圈接口
     *
     * @param mActivity
     * @param club_id
     * @param callback
     */
    public void quitSchoolMateRing(final Activity mActivity, final int club_id, final ServiceCallback callback) {
        // Leaves a club. On "200" the callback runs first, then the cached row with this club_id
        // is looked up and deleted, so the local list no longer shows the club. On failure the
        // callback gets false and the message goes through showLongMessage.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("club_id", club_id + "");

        ApiRequest apiRequest = new ApiRequest("quitschoolmatering", ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    callback.callback(true);
                    deleteDB(querySchoolMateRing(mActivity, club_id));
                } else {
                    callback.callback(false);
                    showLongMessage(apiRequest.getResult()[1].toString());
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setUrl("/msi/quit_club.php");
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 解散学缘圈接口
     *
     * @param mActivity
     * @param club_id
     * @param callback
     */
    public void dismissSchoolMateRing(final Activity mActivity, final int club_id, final ServiceCallback callback) {
        // Same shape as quitSchoolMateRing, posted to dismiss_club.php: on success the callback
        // runs, then the local row for club_id is removed.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("club_id", club_id + "");

        ApiRequest apiRequest = new ApiRequest("dismisschoolmatering", ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    callback.callback(true);
                    deleteDB(querySchoolMateRing(mActivity, club_id));
                } else {
                    callback.callback(false);
                    showLongMessage(apiRequest.getResult()[1].toString());
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setUrl("/msi/dismiss_club.php");
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 编辑学缘圈别名接口
     *
     * @param mActivity
     * @param club
     * @param callback
     */
    public void editSchoolMateRingNichname(final Activity mActivity, final Club club, final ServiceCallback callback) {
        // Sends the nick name already set on the passed Club. On success that same object is saved
        // through updateSchoolMateRing, which also links and upserts its member users, so the
        // cache matches what the caller holds.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("club_id", club.getClub_id() + "");
        params.put("nick_name", club.getNick_name());

        ApiRequest apiRequest = new ApiRequest("editschoolmateringnichname", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    callback.callback(true);
                    updateSchoolMateRing(mActivity, club);
                } else {
                    callback.callback(false);
                    showLongMessage(apiRequest.getResult()[1].toString());
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setUrl("/msi/update_club_nick_name.php");
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 实时分享列表接口
     *
     * @param mActivity
     * @param pageNum
     * @param clubId
     * @param isRead
     * @param callback
     */
    public void getNoteMessageList(final Activity mActivity, int pageNum, String clubId, String isRead, final ServiceCallback callback, final EmptyDataView emptyDataView) {
        // Fetches one page of shared messages for a club, with pageNum sent as decimal text and
        // isRead passed through as given. The empty view is hidden before the status is read. It
        // is shown again for an empty page or a failure. An empty page still reaches the callback,
        // and a failed one does not.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("page_num", pageNum + "");
        params.put("club_id", clubId);
        params.put("is_read", isRead);

        ApiRequest apiRequest = new ApiRequest("getnotemessagelist", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                DialogUtils.hideEmptyView(emptyDataView);
                if ("200".equals(apiRequest.getResult()[0])) {
                    MsgList msgList = (MsgList) apiRequest.getResult()[2];
                    // Both a null message list and a zero-size one count as empty.
                    if (msgList.getMsg() == null || msgList.getMsg().size() == 0) {
                        DialogUtils.showErrorView(mActivity, ClubService.this, apiRequest, emptyDataView);
                    }
                    callback.callback(msgList);
                } else {
                    DialogUtils.showErrorView(mActivity, ClubService.this, apiRequest, emptyDataView);
                    showMessage(apiRequest.getResult()[1].toString());
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setUrl("/msi/list_share_message.php").setRequestData(new RequestData(new MsgList()));
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 实时分享PPT图片列表接口
     *
     * @param mActivity
     * @param pageNum
     * @param clubId
     * @param fragment
     * @param callback
     * @param emptyDataView
     */
    public void getPPTList(final Activity mActivity, int pageNum, int clubId, PPTList fragment, final ServiceCallback callback,
                           final EmptyDataView emptyDataView) {
        // Fetches one page of PPT images. The caller's own PPTList instance is used as the
        // RequestData, not a fresh one. On "200" the payload goes to the callback first and is
        // then checked for an empty ppt list. That check sits inside the callback null test, so
        // with no callback an empty page shows no error view.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("page_num", pageNum + "");
        params.put("club_id", clubId + "");

        ApiRequest apiRequest = new ApiRequest("getpptlist", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    DialogUtils.hideEmptyView(emptyDataView);
                    if (callback != null) {
                        callback.callback(apiRequest.getResult()[2]);
                        PPTList fragments = (PPTList) apiRequest.getResult()[2];
                        if (fragments.getPpt() == null || fragments.getPpt().size() == 0) {
                            DialogUtils.showErrorView(mActivity, ClubService.this, apiRequest, emptyDataView);
                        }
                    }
                } else {
                    DialogUtils.showErrorView(mActivity, ClubService.this, apiRequest, emptyDataView);
                    showMessage(apiRequest.getResult()[1]);
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        apiRequest.setRequestData(new RequestData(fragment));
        apiRequest.setUrl("/msi/list_club_ppt_image.php");
        sendRequest(apiRequest.setActivity(mActivity));
    }

    /**
     * 实时分享Image列表接口
     *
     * @param mActivity
     * @param userId
     * @param clubId
     * @param callback
     * @param timeStamp
     */
    public void getImageList(final Activity mActivity, String userId, int clubId, final ServiceCallback callback, String timeStamp) {
        // user_id is added only when userId is non-null, so null leaves that key out of the
        // request. timeStamp is passed as the second argument of ApiRequest's five-argument
        // constructor. Success gives callback(true, payload) and failure gives callback(false)
        // plus the message.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        if (userId != null) {
            params.put("user_id", userId);
        }
        params.put("club_id", clubId + "");
        sendRequest(new ApiRequest("getImageList", timeStamp, ServerApi.ResultFormat.LIST, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    if (callback != null) {
                        callback.callback(true, apiRequest.getResult()[2]);
                    }
                } else {
                    callback.callback(false);
                    showMessage(apiRequest.getResult()[1]);
                }
            }

            @Override
            public ApiResponse getData(String s) {
                return null;
            }
        }).setRequestData(new RequestData(new Image())).setActivity(mActivity));
    }

    /**
     * 点赞接口
     *
     * @param mActivity
     * @param id
     * @param callback
     */
    public void likePPT(Activity mActivity, int id, final ServiceCallback callback) {
        // Likes one album. The int id goes under album_id as text, and action is always "A" in
        // this method. No wait dialog is opened. On success a fixed success text is shown before
        // callback(true), and on failure the server message is shown before callback(false).
        RequestParams params = new RequestParams();
        params.put("album_id", id + "");
        params.put("action", "A");
        sendRequest(new ApiRequest("likeppt", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    showMessage("点赞成功");
                    if (callback != null) {
                        callback.callback(true);
                    }
                } else {
                    showMessage(apiRequest.getResult()[1]);
                    callback.callback(false);
                }
            }

            @Override
            public ApiResponse getData(String json) {
                return null;
            }
        }).setActivity(mActivity).setUrl("/msi/like_club_ppt_image.php"));
    }

    /**
     * 获取相同或相似图片列表接口
     *
     * @param mActivity
     * @param clubId
     * @param imgHash
     * @param imgPath
     * @param callback
     */
    public void getSameImage(Activity mActivity, int clubId, String imgHash, String imgPath, final ServiceCallback callback) {
        // Asks for images matching a hash and path in one club. imgHash + "" turns a null hash
        // into the text "null" rather than omitting it. The payload list goes to the callback as
        // its single argument, and failure only shows the message.
        RequestParams params = new RequestParams();
        params.put("club_id", clubId + "");
        params.put("img_hash", imgHash + "");
        params.put("img_path", imgPath);
        sendRequest(new ApiRequest("getSameImage", ServerApi.ResultFormat.LIST, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    if (callback != null) {
                        callback.callback(apiRequest.getResult()[2]);
                    }
                } else {
                    showMessage(apiRequest.getResult()[1]);
                }
            }

            @Override
            public ApiResponse getData(String s) {
                return null;
            }
        }).setRequestData(new RequestData(new Image())).setActivity(mActivity).setUrl("/msi/list_club_similar_ppt_image.php"));
    }

    /**
     * 发布或更新PPT接口
     *
     * @param mActivity
     * @param clubId
     * @param image_ids
     * @param image_paths
     * @param image_times
     * @param callback
     */
    public void publishOrUpdate(final Activity mActivity, int clubId, String image_ids, String image_paths, String image_times, final ServiceCallback callback) {
        // Saves a club's PPT images. image_ids is always sent. image_paths and image_times are
        // added only when StringUtils.isEmpty reports them non-empty. Success gives callback(true)
        // if a callback exists, and failure only shows the message.
        setProgressDialog(DialogUtils.createProgressDialog(mActivity, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("club_id", clubId + "");
        params.put("image_ids", image_ids);
        if (!StringUtils.isEmpty(image_paths)) {
            params.put("image_paths", image_paths);
        }
        if (!StringUtils.isEmpty(image_times)) {
            params.put("image_times", image_times);
        }
        sendRequest(new ApiRequest("publishOrUpdate", ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    if (callback != null) {
                        callback.callback(true);
                    }
                } else {
                    showMessage(apiRequest.getResult()[1]);
                }
            }

            @Override
            public ApiResponse getData(String s) {
                return null;
            }
        }).setActivity(mActivity).setUrl("/msi/save_club_ppt_image.php"));
    }

    /**
     * 实时分享发布接口
     *
     * @param context
     * @param clubId
     * @param imagePaths
     * @param imageTimes
     * @param serviceCallback
     */
    public void publishppt(Activity context, int clubId, String imagePaths, String imageTimes, ServiceCallback serviceCallback) {
        // The wait dialog here is not cancelable, unlike most methods in this class, so the user
        // cannot dismiss it with back while the images are being appended.
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(false);
        RequestParams params = new RequestParams();
        params.put("club_id", clubId + "");
        params.put("image_paths", imagePaths);
        params.put("image_times", imageTimes);
        sendRequest(new ApiRequest("publish", ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    if (serviceCallback != null) {
                        serviceCallback.callback(true);
                    }
                } else {
                    if (serviceCallback != null) {
                        serviceCallback.callback(false);
                    }
                    showMessage(apiRequest.getResult()[1]);
                }
            }

            @Override
            public ApiResponse getData(String s) {
                return null;
            }
        }).setActivity(context).setUrl("/msi/append_club_ppt_image.php"));
    }

    /**
     * 获取学缘圈详情
     *
     * @param clubId
     * @param callback
     * @param context
     */
    public void getClubInfo(String clubId, final ServiceCallback callback, Activity context) {
        // Fetches club info by id. Unlike most methods, the activity comes last in the parameters.
        // The parsed Club payload goes to the callback as its single argument.
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("club_id", clubId);
        sendRequest(new ApiRequest("getClubInfo", ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    if (callback != null) {
                        callback.callback(apiRequest.getResult()[2]);
                    }
                } else {
                    showMessage(apiRequest.getResult()[1]);
                }
            }

            @Override
            public ApiResponse getData(String s) {
                return null;
            }
        }).setUrl("/msi/view_club_info.php").setActivity(context).setRequestData(new RequestData(new Club())));
    }

    /**
     * 获取推荐用户列表接口
     *
     * @param clubId
     * @param excludeUser
     * @param serviceCallback
     * @param context
     */
    public void getClubRecommend(String clubId, String excludeUser, final ServiceCallback serviceCallback, Activity context) {
        // Posts to list_club_book.php with BookList as RequestData. exclude_user is sent only when
        // excludeUser is non-empty. The raw payload at index 2 is passed to the callback as its
        // single argument.
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("club_id", clubId);
        if (!StringUtils.isEmpty(excludeUser)) {
            params.put("exclude_user", excludeUser);
        }

        sendRequest(new ApiRequest("getClubRecommend", ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    if (serviceCallback != null) {
                        serviceCallback.callback(apiRequest.getResult()[2]);
                    }
                } else {
                    showMessage(apiRequest.getResult()[1]);
                }
            }

            @Override
            public ApiResponse getData(String s) {
                return null;
            }
        }).setUrl("/msi/list_club_book.php").setActivity(context).setRequestData(new RequestData(new BookList())));
    }

    /**
     * 实时分享反转接口
     *
     * @param albumId
     * @param context
     * @param callback
     */
    public void reversePPT(String albumId, Activity context, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("album_id", albumId);
        sendRequest(new ApiRequest("reversePPT", ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest apiRequest) {
                // Success is reported only when the status is "200" and a callback exists. In
                // every other case the message at index 1 is shown.
                if (!"200".equals(apiRequest.getResult()[0]) || callback == null) {
                    showMessage(apiRequest.getResult()[1]);
                } else {
                    callback.callback(true);
                }
            }

            @Override
            public ApiResponse getData(String s) {
                return null;
            }
        }).setActivity(context).setUrl("/msi/reverse_club_ppt_image.php"));

    }

    /**
     * @param user
     * @param lat
     * @param lon
     * @param serviceCallback
     * @param context
     */
    public void queryClubFromAddress(String user, String lat, String lon, final ServiceCallback serviceCallback, Activity context) {
        // Looks a club up by the value passed as user, which is sent under "code" alongside lat
        // and lon. The Club at index 2 is read before the callback null test.
        RequestParams params = new RequestParams();
        params.put("code", user);
        params.put("lat", lat);
        params.put("lon", lon);
        sendRequest(new ApiRequest("queryClubFromAddress", ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    Club keyObject = (Club) apiRequest.getResult()[2];
                    if (serviceCallback != null) {
                        // A "200" reply whose Club has club_id 0 counts as no match and gives
                        // callback(false). Any other id gives callback(true, club).
                        if (keyObject.getClub_id() == 0) {
                            serviceCallback.callback(false);
                        } else {
                            serviceCallback.callback(true, apiRequest.getResult()[2]);
                        }
                    }
                } else {
                    if (serviceCallback != null) {
                        serviceCallback.callback(false);
                    }
                    showMessage(apiRequest.getResult()[1]);
                }
            }

            @Override
            public ApiResponse getData(String s) {
                return null;
            }
        }).setRequestData(new RequestData(new Club())).setActivity(context).setUrl("/msi/view_club_info_by_qec.php"));
    }

    /**
     * Sends caller-built params to save_club_qec.php behind a non-cancelable wait dialog.
     * callback(true) is sent only for "200" with a callback present. Every other case shows the
     * message at index 1.
     */
    public void quickIntoClub(RequestParams params, final ServiceCallback serviceCallback, Activity context) {
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(false);
        sendRequest(new ApiRequest("quickIntoClub", ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0]) && serviceCallback != null) {
                    serviceCallback.callback(true);
                } else {
                    showMessage(apiRequest.getResult()[1]);
                }
            }

            @Override
            public ApiResponse getData(String s) {
                return null;
            }
        }).setActivity(context).setUrl("/msi/save_club_qec.php"));
    }

    /**
     * Sets the push flag for one club. isPushMsg goes unchanged under push_msg, and no dialog is
     * opened. Both outcomes reach the callback, and a failure also shows the server message.
     */
    public void saveClubPushMsg(Activity activity, String isPushMsg, String clubId, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("push_msg", isPushMsg);
        params.put("club_id", clubId);
        sendRequest(new ApiRequest("set_club_push", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest apiRequest) {
                if ("200".equals(apiRequest.getResult()[0])) {
                    callback.callback(true);
                } else {
                    callback.callback(false);
                    showMessage(apiRequest.getResult()[1]);
                }
            }

            @Override
            public ApiResponse getData(String json) {
                return null;
            }
        }).setActivity(activity).setUrl("/msi/set_user_club_push.php"));
    }

    /**
     * 入库
     *
     * @param mActivity
     * @param list
     */
    private void insertSchoolMateRingLists(Activity mActivity, List<Club> list, DaoRequestPack.DaoResponser responser) {
        // A null or empty list returns without calling responser. Callers waiting on that
        // responder get no answer in that case, unlike insertOrRefreshClubList.
        if (list == null || list.size() == 0) {
            return;
        }
        DaoBase<Club> dao = new DaoBase<Club>(Club.class);
        // A plain INSERT pack carries the list and the responder with no query builder.
        // disposeAsyn takes the pack and runs it through DaoBase.
        dao.disposeAsyn(
                new DaoRequestPack<Club>(DaoRequestPack.DaoRequestType.INSERT, list, null, responser)
                        .addUICallback(mActivity));
    }

    /**
     * 如果存在刷新数据
     *
     * @param mActivity
     * @param clubs
     * @param responder
     */
    private void insertOrRefreshClubList(Activity mActivity, List<Club> clubs, DaoRequestPack.DaoResponser responder) {
        // An empty or null list writes nothing and calls the responder at once with no pack.
        if (clubs == null || clubs.size() == 0) {
            responder.response(null);
            return;
        }
        DaoBase<Club> dao = new DaoBase<Club>(Club.class);
        // Incoming clubs are matched to stored rows on club_id, passed as both arguments. The
        // INSERT_OR_REFRESH pack can then update a club that is already cached instead of adding a
        // second row for it.
        QueryBuilder<Club, Integer> qb = dao.insertOrUpdateQB("club_id", "club_id", clubs);
        dao.disposeAsyn(
                new DaoRequestPack<Club>(DaoRequestPack.DaoRequestType.INSERT_OR_REFRESH, clubs, qb, responder)
                        .addUICallback(mActivity));
    }

    /**
     * Saves a club together with its members. Each member first gets user_club pointing at this
     * club, so the user rows carry the link when written. The club row is then updated through
     * updateDB, and the users are upserted on user_id. All of this runs directly on DaoBase, not
     * through disposeAsyn.
     */
    public void updateSchoolMateRing(Activity mActivity, Club club) {
        if (club.getUser() != null && club.getUser().size() != 0) {
            for (User u : club.getUser()) { //　设置关联ID
                u.setUser_club(club);
            }
        }

        updateDB(club);

        if (club.getUser() != null && club.getUser().size() != 0) {
            // 入库
            DaoBase<User> webiDao = new DaoBase<User>(User.class);
            // Users are matched on user_id, so a member already in the cache is updated rather
            // than duplicated.
            QueryBuilder<User, Integer> qb = webiDao.insertOrUpdateQB("user_id", "user_id", (List) club.getUser());
            webiDao.insertOrUpdate(qb, (List) club.getUser());
        }
    }

    /**
     * 查询单条数据
     *
     * @param mContext
     * @param i
     * @return
     */
    private Club querySchoolMateRing(Activity mContext, int i) {
        // Returns the first cached row whose club_id equals i, or null when the query gives a null
        // or empty list.
        DaoBase<Club> dao = new DaoBase<Club>(Club.class);
        QueryBuilder<Club, Integer> qucQb = dao.queryQB("club_id", i);
        List<Club> queryList = dao.query(qucQb);
        return ListUtils.isEmpty(queryList) ? null : queryList.get(0);
    }

    /**
     * Returns the first cached user with this user_id, or null when the query result is null or
     * empty.
     */
    private User queryUser(Activity mActivity, int userId) {
        DaoBase<User> dao = new DaoBase<User>(User.class);
        QueryBuilder<User, Integer> qb = dao.queryQB("user_id", userId);
        List<User> queryList = dao.query(qb);
        return queryList == null || queryList.isEmpty() ? null : queryList.get(0);
    }

    /**
     * Writes the user row straight through DaoBase.update, with no callback and no activity
     * involved.
     */
    public void updateUser(User user) {
        DaoBase<User> webiDao = new DaoBase<User>(User.class);
        webiDao.update(user);
    }

    /**
     * Queries every cached club ordered on club_id and hands the result to the responder through
     * disposeAsyn. addUICallback is skipped when mActivity is null, so this method also accepts a
     * null activity.
     */
    public void getSchoolMateRingLists(Activity mActivity, DaoRequestPack.DaoResponser responder) {
        DaoBase<Club> dao = new DaoBase<Club>(Club.class);
        QueryBuilder<Club, Integer> qb = dao.queryOrderBy(dao.getDao().queryBuilder(), "club_id", false);
        DaoRequestPack<Club> refreshRequestPack = new DaoRequestPack<Club>(DaoRequestPack.DaoRequestType.QUERY, null, qb, responder);
        if (mActivity != null) {
            refreshRequestPack.addUICallback(mActivity);
        }
        dao.disposeAsyn(refreshRequestPack);
    }

    /**
     * Batch update of cached clubs through an UPDATE pack. A null or empty list returns without
     * calling responser.
     */
    public void updateDB(Activity mActivity, List<Club> list, DaoRequestPack.DaoResponser responser) {
        if (list == null || list.size() == 0) {
            return;
        }
        DaoBase<Club> dao = new DaoBase<Club>(Club.class);
        dao.disposeAsyn(
                new DaoRequestPack<Club>(DaoRequestPack.DaoRequestType.UPDATE, list, null, responser)
                        .addUICallback(mActivity));

    }

    /**
     * Updates one club row directly. A DbEntity that is not a Club throws ClassCastException at
     * the cast.
     */
    @Override
    public void updateDB(DbEntity t) {
        DaoBase<Club> rootDao = new DaoBase<Club>(Club.class);
        rootDao.update((Club) t);
    }

    @Override
    public void deleteDB(DbEntity t) {
        DaoBase<Club> rootDao = new DaoBase<Club>(Club.class);
        rootDao.delete((Club) t);
    }

    /**
     * Inserts one club row directly. Like the other overrides, it casts the DbEntity to Club.
     */
    @Override
    public void insertDB(DbEntity t) {
        DaoBase<Club> dao = new DaoBase<Club>(Club.class);
        dao.insert((Club) t);
    }
}
