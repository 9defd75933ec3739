/*
 * Wraps the server endpoints for private messages, enterprise group chats, friend requests and
 * contact lookups, turning each call into an ApiRequest handed to the inherited sendRequest. Most
 * methods build RequestParams, pick a "/msi/..." path and attach a ResponseListener. That
 * listener's doResult treats result slot 0 equal to "200" as success, reads the parsed payload
 * from slot 2, and otherwise shows the text in slot 1. The mutable type field chooses between
 * plain and enterprise endpoints for list, send and delete calls, so it must be set through
 * setType before those calls. sendUserPm also sets it whenever a message carries an enterprise id.
 * User message lists fetched here are also written to the local database through DaoBase.
 */
package com.raltevia.weixue.service.schm;

import android.app.Activity;
import android.content.Context;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.net.data.RequestData;
import com.raltevia.weixue.R;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.dao.DaoRequestPack;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Dept;
import com.raltevia.weixue.entity.EntContractsEntity;
import com.raltevia.weixue.entity.GroupMember;
import com.raltevia.weixue.entity.MessageList;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.PmList;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.SchMAddSearch;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.UploadManager;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.VideoUtil;

import com.raltazo.common.entity.DbEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmService extends AbsService {

    /**
     * Marker value compared against type; when type equals it, the list, send and delete calls use
     * the "ent" variants of their endpoints.
     */
    public static String ENT = "ENT";// 企业IM

    /**
     * Endpoint selector shared by every call on this instance. Empty picks the plain endpoints and
     * ENT picks the enterprise ones; the url branches match only these two values.
     */
    private String type = "";

    /**
     * The context goes to the base service, which supplies the dialog, sendRequest and showMessage
     * helpers used throughout.
     */
    public PmService(Context context) {
        super(context);
    }

    /**
     * The url is chosen inside each method when it runs, so a new type affects only calls made
     * after this one.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void getPmList(Activity context, final ServiceCallback callback, MessageList messageList, RequestParams params) {
        // A cancelable wait dialog is registered with the service before the request is built.
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(true);

        // The url starts null and is set only for an empty type or for ENT.
        String url = null;
        if (StringUtils.isEmpty(type)) {
            url = "/msi/list_pm.php";
        } else if (type.equals(ENT)) {
            url = "/msi/list_ent_pm.php";
        }

        // ONE format with the caller's messageList as request data. Only a boolean reaches the
        // callback here, whereas getUserPmList also passes the parsed list.
        ApiRequest request = new ApiRequest("getpmlist", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                // Each listener in this class returns null here and does all of its result
                // handling in doResult.
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // Results array layout: slot 0 is the status code string, slot 1 is the text shown
                // on failure, and slot 2 is the parsed payload. Writing "200".equals(...) keeps a
                // null status from throwing.
                if ("200".equals(response.getResults()[0])) {
                    callback.callback(true);
                } else {
                    callback.callback(false);
                    showMessage(response.getResults()[1]);
                }
            }
        });

        // The url, the response template and the Activity are all attached through chained setters
        // before the request is sent.
        request.setUrl(url).setRequestData(new RequestData(messageList)).setContext(context);
        sendRequest(request);
    }

    /**
     * Unlike its neighbours, this method builds no listener of its own. It shows the default
     * progress dialog and hands the ent_id to the inherited one-result helper, with an
     * EntContractsEntity as the template for the typed callback.
     */
    public void getEntEmployer(String entId, final SimpleServiceCallback<EntContractsEntity> callback) {
        String url = "/msi/list_ent_club_and_user.php";
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        sendOneResultRequest(url, params, new EntContractsEntity(), callback);
    }

    /**
     * Fetches one conversation with a given user and caches it locally. The user argument is the
     * conversation partner; insertPm2DB needs it to decide each message's receiver.
     */
    public void getUserPmList(Activity context, RequestParams params, final User user, final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(true);

        String url = null;
        if (StringUtils.isEmpty(type)) {
            url = "/msi/list_pm_user.php";
        } else if (type.equals(ENT)) {
            url = "/msi/list_ent_pm_user.php";
        }

        ApiRequest request = new ApiRequest("getuserpmlist", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    // The cast matches the fresh PmList passed below as the request-data template
                    // for this ONE-format call.
                    PmList pmList = (PmList) response.getResults()[2];
                    callback.callback(true, pmList);
                    // The cache write runs after the callback, so the caller gets the list before
                    // any database work begins. A null user or an empty list makes insertPm2DB
                    // return without writing anything.
                    insertPm2DB(pmList, user);
                } else {
                    callback.callback(false);
                    showMessage(response.getResults()[1]);
                }
            }
        });

        request.setUrl(url).setRequestData(new RequestData(new PmList())).setContext(context);
        sendRequest(request);
    }

    /**
     * Loads an enterprise group's message list from a single fixed endpoint, independent of the
     * type field.
     */
    public void getGroupPmList(Activity context, int position, RequestParams params, final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(true);
        String url = "/msi/list_ent_pm_group.php";
        ApiRequest request = new ApiRequest("getEntPmList", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // Success also requires a non-null callback; otherwise the else branch runs and
                // shows the slot 1 text.
                if ("200".equals(response.getResults()[0]) && callback != null) {
                    PmList pmList = (PmList) response.getResults()[2];
                    // The raw slot 2 object, a PmList given the template below, is passed as the
                    // single callback argument.
                    callback.callback(response.getResults()[2]);
                } else {
                    showMessage(response.getResults()[1]);
                }
            }

        });
        request.setRequestData(new RequestData(new PmList())).setContext(context).setUrl(url);
        sendRequest(request);
    }

    /**
     * Stores a fetched conversation. It returns early when the user or list is null or the message
     * list is empty, and getPm() must be non-null for the size check. The partner user is handed
     * to the DAO first; message rows are written only inside the async INSERT pack's responder,
     * after that step reports back.
     */
    private void insertPm2DB(final PmList pml, final User user) {
        if (user == null || pml == null || pml.getPm().size() == 0) {
            return;
        }
        // Each DAO instance is typed to one entity class, so users, attachments and messages each
        // get their own DaoBase.
        DaoBase<User> daoUser = new DaoBase<User>(User.class);
        daoUser.insert(user);
        // The responder closes over pml and user, and the same user is also passed as the pack's
        // disposing list.
        daoUser.disposeAsyn(new DaoRequestPack<User>(DaoRequestPack.DaoRequestType.INSERT, null, null, new DaoRequestPack.DaoResponser() {
            public void response(DaoRequestPack requestPack) {
                // The logged-in user is read when the responder runs, not when the method was
                // called.
                User loginUser = UserManager.getUser();
                DaoBase<Attachment> daoAt = new DaoBase<Attachment>(Attachment.class);
                DaoBase<Pm> daoPm = new DaoBase<Pm>(Pm.class);
                for (Pm pm : pml.getPm()) {
                    // Sets the direction of each message. If the sender id equals the logged-in
                    // id, the partner is the receiver; otherwise the logged-in user is. Example:
                    // logged-in id 7, partner 12. A message with user_id 7 gets receiver 12, and
                    // one with user_id 12 gets receiver 7.
                    if (pm.getUser_id() == loginUser.getUser_id()) {
                        pm.setReceiveUser(user);
                    } else {
                        pm.setReceiveUser(loginUser);
                    }
                    // An attachment row is written only when the message carries a file, and it
                    // goes in before its message row.
                    if (pm.getFile() != null) {
                        daoAt.insert(pm.getFile());
                    }
                    daoPm.insert(pm);
                }
            }
        }).addDisposingList(new User[] { user }));
    }

    /**
     * Group-list variant of the cache write, with no null or empty guard, so pml and its message
     * list must be non-null. Every message gets the logged-in user as receiver and the position
     * argument as its group id.
     */
    private void insertPm2DB(final PmList pml, int position) {
        User user = UserManager.getUser();
        DaoBase<Attachment> daoAt = new DaoBase<Attachment>(Attachment.class);
        DaoBase<Pm> daoPm = new DaoBase<Pm>(Pm.class);
        for (Pm pm : pml.getPm()) {
            pm.setReceiveUser(user);
            pm.setGroup_id(position);
            if (pm.getFile() != null) {
                daoAt.insert(pm.getFile());
            }
            daoPm.insert(pm);
        }
    }

    /**
     * Sends a message built by the caller. In enterprise mode the presence of a group_id param
     * chooses the group endpoint over the per-user one. MAP format means slot 2 arrives as a
     * HashMap of strings.
     */
    public void sendUserPm(Activity context, RequestParams params, int position, final ServiceCallback callback) {
        String url = null;
        if (StringUtils.isEmpty(type)) {
            url = "/msi/send_pm_user.php";
        } else if (type.equals(ENT)) {
            if (params.get("group_id") != null) {
                url = "/msi/send_ent_pm_group.php";
            } else {
                url = "/msi/send_ent_pm_user.php";
            }
        }
        ApiRequest request = new ApiRequest("senduserpm", ServerApi.ResultFormat.MAP, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // The position is read back from the request param added below, so it round-trips
                // as text: 3 becomes "3" and then 3 again. The callback can then match the reply
                // to the row the caller asked for.
                int position = Integer.parseInt(response.getParam("position").toString());
                if ("200".equals(response.getResults()[0])) {
                    HashMap<String, Object> map = (HashMap<String, Object>) response.getResults()[2];
                    String msg_id = (String) map.get("msg_id");
                    String media_type = (String) map.get("media_type");
                    String content = (String) map.get("content");
                    // msgId stays 0 when the server sends no msg_id or an empty one.
                    // Integer.valueOf throws NumberFormatException on non-numeric text.
                    int msgId = 0;
                    if (!StringUtils.isEmpty(msg_id)) {
                        msgId = Integer.valueOf(msg_id);
                    }
                    callback.callback(true, position, msgId, media_type, content);
                } else {
                    callback.callback(false, position);
                    showMessage(response.getResults()[1]);
                }
            }
        });
        // The position travels as a string param on the request object so that doResult can read
        // it back.
        request.setUrl(url).setContext(context).addParam("position", position + "");
        sendRequest(request);
    }

    /**
     * Sends a message from its PmSave and does nothing when there is no save. The receiver, group
     * and enterprise ids are added only when non-zero. On a reply the Pm itself is updated, and
     * the callback always gets position 0.
     */
    public void sendUserPm(Activity context, final Pm pm, final ServiceCallback callback) {
        if (pm.getPmSave() != null) {
            Pm.PmSave pmSave = pm.getPmSave();
            RequestParams params = new RequestParams();
            params.put("content", pm.getText());
            if (pmSave.getReceiver_id() != 0) {
                params.put("user_id", pmSave.getReceiver_id() + "");

            }
            if (pmSave.getGroup_id() != 0) {
                params.put("group_id", pmSave.getGroup_id() + "");
            }
            if (pmSave.getEnt_id() != 0) {
                // A non-zero enterprise id switches this instance to ENT permanently. Later list,
                // send and delete calls on the same service will then use enterprise endpoints
                // until setType resets it.
                this.type = ENT;
                params.put("ent_id", pmSave.getEnt_id() + "");
            }
            String url = null;
            if (StringUtils.isEmpty(this.type)) {
                url = "/msi/send_pm_user.php";
            } else if (this.type.equals(ENT)) {
                // Here the group endpoint is picked from the save's group id, not from the params
                // as in the other overload; both choices agree because group_id is added to params
                // only when that id is non-zero.
                if (pmSave.getGroup_id() != 0) {
                    url = "/msi/send_ent_pm_group.php";
                } else {
                    url = "/msi/send_ent_pm_user.php";
                }
            }
            // File fields use index [0], so each message carries at most one file: the temporary
            // upload path, its name and the encoded local path.
            if (pmSave.hasFile()) {
                params.put("arr_file_tmp[0]", pmSave.getTemp_file_path());
                params.put("arr_file_name[0]", pmSave.getTemp_file_name());
                params.put("file_local", pmSave.getEncodeLocalPath());
            }

            // For the media type at index 3 of ShareTypeConstants.TYPES, a picture produced by
            // VideoUtil from the local file is attached as video_pic, with null as the third put
            // argument.
            if (ShareTypeConstants.TYPES[3].equals(pm.getType())) {
                params.put("video_pic", VideoUtil.getVideoPic(pm.getPmSave().getLocalPath()), null);
            }

            ApiRequest request = new ApiRequest("senduserpm", ServerApi.ResultFormat.MAP, params, new ResponseListener() {

                @Override
                public ApiResponse getData(String dataString) {
                    return null;
                }

                @Override
                public void doResult(ApiRequest response) {
                    if ("200".equals(response.getResults()[0])) {
                        HashMap<String, Object> map = (HashMap<String, Object>) response.getResults()[2];
                        String msg_id = (String) map.get("msg_id");
                        String media_type = (String) map.get("media_type");
                        String content = (String) map.get("content");
                        int msgId = 0;
                        if (!StringUtils.isEmpty(msg_id)) {
                            msgId = Integer.valueOf(msg_id);
                        }
                        // The server's id, media type and content overwrite the local Pm, and
                        // status 1 marks it as sent. Status 0 on failure lets the caller tell the
                        // two cases apart on the same object.
                        pm.setMsg_id(msgId);
                        pm.setType(media_type);
                        pm.setText(content);
                        pm.setStatus(1);
                        callback.callback(true, 0, msgId, media_type, content);
                    } else {
                        pm.setStatus(0);
                        callback.callback(false, 0);
                        showMessage(response.getResults()[1]);
                    }
                }
            });
            request.setUrl(url).setContext(context);
            sendRequest(request);
        }
    }

    /**
     * Dispatches a pending message. A save with a file goes to the upload path; a save without one
     * is sent directly with the context and callback stored on the save. With no save at all,
     * nothing happens.
     */
    public void sendUserPm(Pm pm) {
        if (pm.getPmSave() != null && pm.getPmSave().hasFile()) {
            sendUserPmFile(pm);
        } else {
            if (pm.getPmSave() != null) {
                Post.PostSave pmSave = pm.getPmSave();
                // The stored context is cast to Activity, so a save built with any other Context
                // type throws ClassCastException here.
                sendUserPm((Activity) pmSave.getmContext(), pm, pmSave.getCallback());
            }
        }
    }

    /**
     * No message request is built here. The local file is uploaded with the save's context,
     * listener and params, and what follows the upload is left to that listener.
     */
    private void sendUserPmFile(Pm pm) {
        Post.PostSave pmSave = pm.getPmSave();
        UploadManager.getInstance().upload(pmSave.getLocalPath(), pmSave.getmContext(), pmSave.getUpLoadPicListener(), pmSave.getPiParams());
    }

    /**
     * Deletes messages chosen by the caller's params, with the endpoint picked by type. NULL
     * format: only the status and message slots are read.
     */
    public void deleteUserPm(Activity context, RequestParams params, final ServiceCallback callback) {
        String url = null;
        if (StringUtils.isEmpty(type)) {
            url = "/msi/delete_pm_user.php";
        } else if (type.equals(ENT)) {
            url = "/msi/delete_ent_pm_user.php";
        }
        ApiRequest request = new ApiRequest("deleteuserpm", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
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
        });
        request.setUrl(url).setContext(context);
        sendRequest(request);
    }

    /**
     * Pins or unpins a conversation. It always uses the plain endpoint whatever type holds, and
     * the action string is passed through unchanged.
     */
    public void setTopUserPm(Activity context, int user_id, String action, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id + "");
        params.put("action", action);

        ApiRequest request = new ApiRequest("settopuserpm", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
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
        });
        request.setUrl("/msi/top_pm_user.php").setContext(context);
        sendRequest(request);
    }

    /**
     * Sends a contact request with a note. On failure the callback is not called; only the server
     * text is shown.
     */
    public void applyUserPm(Activity context, int user_id, String content, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id + "");
        params.put("content", content);

        ApiRequest request = new ApiRequest("applyuserpm", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    callback.callback(true);
                } else {
                    showMessage(response.getResults()[1]);
                }
            }
        });
        request.setUrl("/msi/apply_pm_user.php").setContext(context);
        sendRequest(request);
    }

    /**
     * Accepts a pending request identified by the applicant's id, sent as apply_user. It is the
     * counterpart of denyUserPm, which takes the same parameter.
     */
    public void approveUserPm(Activity context, int apply_user, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("apply_user", apply_user + "");

        ApiRequest request = new ApiRequest("approveuserpm", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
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
        });
        request.setUrl("/msi/approve_pm_user.php").setContext(context);
        sendRequest(request);
    }

    /**
     * Rejects a pending request; apart from the endpoint it matches approveUserPm, and it reports
     * false to the callback on failure.
     */
    public void denyUserPm(Activity context, int apply_user, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("apply_user", apply_user + "");

        ApiRequest request = new ApiRequest("denyuserpm", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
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
        });
        request.setUrl("/msi/deny_pm_user.php").setContext(context);
        sendRequest(request);
    }

    /**
     * Removes a contact by user id and reports success or failure to the callback.
     */
    public void deleteFriend(Activity context, int user_id, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id + "");

        ApiRequest request = new ApiRequest("delete_friend", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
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
        });
        request.setUrl("/msi/delete_friend.php").setContext(context);
        sendRequest(request);
    }

    /**
     * Lists the members of an enterprise group, using the caller's GroupMember as the ONE-format
     * template. The + "" concatenation turns a null id into the text "null".
     */
    public void getGroupPmMember(Activity context, final ServiceCallback callback, String groupId, String entId, GroupMember member) {
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(true);
        String url = "/msi/list_ent_pm_group_user.php";
        RequestParams params = new RequestParams();
        params.put("group_id", groupId + "");
        params.put("ent_id", entId + "");
        ApiRequest request = new ApiRequest("getGroupPmMember", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0]) && callback != null) {
                    // The callback receives the raw slot 2 object, shaped by the GroupMember
                    // template.
                    callback.callback(response.getResults()[2]);
                } else {
                    showMessage(response.getResults()[1]);
                }
            }

        });
        request.setRequestData(new RequestData(member)).setContext(context).setUrl(url);
        sendRequest(request);
    }

    /**
     * 解散群
     *
     * @param context
     * @param callback
     * @param entId
     * @param groupId
     */
    public void disbandGroup(Activity context, final ServiceCallback callback, String entId, String groupId) {
        // Shows the wait dialog, then posts both the enterprise and the group id, since the
        // endpoint needs both.
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(true);
        String url = "/msi/dismiss_ent_pm_group.php";
        RequestParams params = new RequestParams();
        params.put("ent_id", entId + "");
        params.put("group_id", groupId + "");
        ApiRequest request = new ApiRequest("disbanGroup", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // Only success reaches the callback; a failure shows the server text and the
                // callback is never called.
                if ("200".equals(response.getResults()[0]) && callback != null) {
                    callback.callback(true);
                } else {
                    showMessage(response.getResults()[1]);
                }
            }

        });
        request.setContext(context).setUrl(url);
        sendRequest(request);

    }

    /**
     * Renames a group by id. Unlike the neighbouring group calls, no enterprise id is sent.
     */
    public void changeGroupName(Activity context, final ServiceCallback callback, String groupName, String groupId) {
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(true);
        String url = "/msi/edit_ent_pm_group.php";
        RequestParams params = new RequestParams();
        params.put("group_name", groupName);
        params.put("group_id", groupId);
        ApiRequest request = new ApiRequest("changeGroupName", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0]) && callback != null) {
                    callback.callback(true);
                } else {
                    showMessage(response.getResults()[1]);
                }
            }

        });
        request.setContext(context).setUrl(url);
        sendRequest(request);
    }

    /**
     * Leaves a group. No wait dialog is registered, unlike disbandGroup, so the call runs without
     * one.
     */
    public void quitGroup(Activity context, final ServiceCallback callback, String entId, String groupId) {
        String url = "/msi/exit_ent_pm_group.php";
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        params.put("group_id", groupId);
        ApiRequest request = new ApiRequest("quitGroup", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0]) && callback != null) {
                    callback.callback(true);
                } else {
                    showMessage(response.getResults()[1]);
                }
            }

        });
        request.setContext(context).setUrl(url);
        sendRequest(request);
    }

    // /msi/invite_ent_pm_group_user.php
    public void invateGroupMember(Activity context, final ServiceCallback callback, RequestParams params) {
        // Every param, including the group and the invited users, comes from the caller; this
        // method adds none.
        ApiRequest request = new ApiRequest("invateGroupMember", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0]) && callback != null) {
                    callback.callback(true);
                } else {
                    showMessage(response.getResults()[1]);
                }
            }

        });
        request.setContext(context).setUrl("/msi/invite_ent_pm_group_user.php");
        sendRequest(request);
    }

    /**
     * Creates a group and returns its new id through callback(true, groupId).
     */
    public void createGroup(Activity context, final ServiceCallback callback, RequestParams params) {
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(true);
        ApiRequest request = new ApiRequest("createGroup", ServerApi.ResultFormat.MAP, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (callback != null) {
                        Map<String, String> map = (Map<String, String>) response.getResults()[2];
                        String groupId = map.get("group_id");
                        // A 200 reply without a group_id is still treated as failure: the callback
                        // gets false and a local message is shown.
                        if (!StringUtils.isEmpty(groupId)) {
                            callback.callback(true, groupId);
                        } else {
                            callback.callback(false);
                            showMessage("没有返回值!");
                        }

                    }
                } else {
                    // On failure the server text is shown even when there is no callback to
                    // notify.
                    if (callback != null) {
                        callback.callback(false);
                    }
                    showMessage(response.getResults()[1]);
                }
            }
        });
        request.setContext(context).setUrl("/msi/create_ent_pm_group.php");
        sendRequest(request);
    }

    /**
     * Loads an enterprise's departments as a LIST of Dept. On a 200 reply with an empty or null
     * list, the empty-data helper fills the given EmptyDataView instead of calling back. This
     * check runs only when a callback is present.
     */
    public void getDeptList(final Activity context, String entId, final ServiceCallback callback, final EmptyDataView emptyDataView) {
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        ApiRequest request = new ApiRequest("getDeptList", ServerApi.ResultFormat.LIST, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (callback != null) {
                        List<Dept> data = (List<Dept>) response.getResults()[2];
                        if (data == null || data.size() == 0) {
                            DialogUtils.handleEmptyData(context, PmService.this, response, emptyDataView);
                        } else {
                            callback.callback(response.getResults()[2]);
                        }
                    }
                } else {
                    // Status 301 also routes to the empty-data handling, and the server text is
                    // shown in addition to it.
                    if ("301".equals(response.getResults()[0])) {
                        DialogUtils.handleEmptyData(context, PmService.this, response, emptyDataView);
                    }
                    showMessage(response.getResults()[1]);
                }
            }
        });
        request.setRequestData(new RequestData(new Dept())).setContext(context).setUrl("/msi/select_ent_dept.php");
        sendRequest(request);
    }

    // select_ent_user.php
    public void getEntUserList(final Activity context, String entId, final ServiceCallback callback, final EmptyDataView emptyDataView) {
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        ApiRequest request = new ApiRequest("getEntUserList", ServerApi.ResultFormat.LIST, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (callback != null) {
                        List<User> data = (List<User>) response.getResults()[2];
                        if (data == null || data.size() == 0) {
                            DialogUtils.handleEmptyData(context, PmService.this, response, emptyDataView);
                        } else {
                            callback.callback(response.getResults()[2]);
                        }
                    }
                } else {
                    if ("301".equals(response.getResults()[0])) {
                        DialogUtils.handleEmptyData(context, PmService.this, response, emptyDataView);
                    }
                    showMessage(response.getResults()[1]);
                }
            }
        });
        request.setRequestData(new RequestData(new User())).setContext(context).setUrl("/msi/select_ent_user.php");
        sendRequest(request);
    }

    /**
     * Searches users by keyword. On success the callback receives the caller's own SchMAddSearch
     * instance, the same object given as request data, not the slot 2 value.
     */
    public void getSchMAddResult(Activity context, String key, final SchMAddSearch data, final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("keyword", key);
        ApiRequest request = new ApiRequest("getSchMAddResult", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(data);
                    }
                } else {
                    showMessage(response.getResults()[1]);
                }
            }

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

        });
        request.setRequestData(new RequestData(data)).setContext(context).setUrl("/msi/full_search_user.php");
        sendRequest(request);
    }

    /**
     * Sends an SMS invitation to a phone number with a display name. The fixed confirmation text
     * is shown on success even when callback is null.
     */
    public void sendSmsInvite(Activity context, String phone, String username, final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(context, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("name", username);
        ApiRequest request = new ApiRequest("send_sms_invite", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(true);
                    }
                    showMessage("邀请发送成功");
                } else {
                    showMessage(response.getResults()[1]);
                }
            }

        });
        request.setContext(context).setUrl("/msi/send_sms_invite.php");
        sendRequest(request);
    }

    /**
     * Sends a contact card described entirely by the caller's params. There is no wait dialog, and
     * a fixed confirmation is shown on success.
     */
    public void sendUserCard(Activity context, RequestParams params, final ServiceCallback callback) {

        ApiRequest request = new ApiRequest("send_user_card", ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String dataString) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(true);
                    }
                    showMessage("名片发送成功");
                } else {
                    showMessage(response.getResults()[1]);
                }
            }
        });
        request.setContext(context).setUrl("/msi/send_user_card.php");
        sendRequest(request);
    }

    /**
     * The base class's database hooks are overridden with empty bodies, so calls to them have no
     * effect. Persistence in this class goes through DaoBase directly in insertPm2DB instead.
     */
    @Override
    public void updateDB(DbEntity arg0) {

    }

    @Override
    public void deleteDB(DbEntity arg0) {

    }

    @Override
    public void insertDB(DbEntity arg0) {

    }
}
