/*
 * Sends follow, follow-group and new-friend requests to the server and turns each response into a
 * callback value. Every public method builds parameters and goes through send, which wraps an
 * ApiRequest. On success the parsed data is passed to a Result strategy with ok = true; on failure
 * the server message is shown and the strategy gets ok = false and null. The strategy's return
 * value is the single argument given to the caller's ServiceCallback.
 */
package com.raltevia.weixue.service;

import android.app.Activity;
import android.content.Context;

import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.net.data.RequestData;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.entity.Group;
import com.raltevia.weixue.entity.SchMNewFriendList;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.EmptyDataView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 关注、关注分组和新学友
 */
public class GroupService extends RemoteService {

    /** 成功时回调的值 */
    private interface Result {
        /**
         * Maps the request outcome and the parsed data to the value passed back; it is also called
         * on failure, with null data.
         */
        Object of(boolean ok, Object data);
    }

    public GroupService(Context context) {
        super(context);
    }

    private void send(Activity activity, String key, String url, ServerApi.ResultFormat format, RequestParams params,
                      DbEntity data, final Result result, final ServiceCallback callback) {
        ApiRequest request = new ApiRequest(key, url, format, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String response) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if (checkResponseSuccessful(response)) {
                    // The results array holds the server message at index 1 and the parsed data at
                    // index 2.
                    callback.callback(result.of(true, response.getResults()[2]));
                } else {
                    showMessage(response.getResults()[1]);
                    callback.callback(result.of(false, null));
                }
            }
        }).setActivity(activity);
        if (data != null) {
            request.setRequestData(new RequestData<DbEntity>(data));
        }
        sendRequest(request);
    }

    private static final Result SUCCESS_FLAG = new Result() {
        @Override
        public Object of(boolean ok, Object data) {
            // Yields a Boolean, so callers receive true or false.
            return ok;
        }
    };

    private static final Result LIST = new Result() {
        @Override
        public Object of(boolean ok, Object data) {
            // On failure data is null, so callers get an empty list instead of null.
            return data == null ? new ArrayList<Object>() : data;
        }
    };

    /** 关注或取消关注（按 user 当前的关注状态），成功时改过 user 的状态 */
    public void followUser(Activity activity, final User user, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("user_id", user.getUser_id());
        // Sends the current state, not the target one: for a followed user "1" is sent and, on
        // success, the local flag flips to "0".
        params.put("is_focus", user.is_focus() ? "1" : "0");
        send(activity, "focus_user", "/msi/focus_user.php", ServerApi.ResultFormat.NULL, params, null,
                SUCCESS_FLAG, new ServiceCallback() {
                    @Override
                    public void callback(Object... objects) {
                        // objects[0] is the Boolean produced by SUCCESS_FLAG.
                        boolean ok = Boolean.TRUE.equals(objects[0]);
                        if (ok) {
                            user.setIs_focus(user.is_focus() ? "0" : "1");
                        }
                        callback.callback(ok);
                    }
                });
    }

    /** 我的关注分组，回调 List&lt;Group&gt; */
    public void getMyFocusUserGroupList(Activity activity, ServiceCallback callback) {
        send(activity, "list_focus_user_group", "/msi/list_focus_user_group.php", ServerApi.ResultFormat.LIST,
                null, new Group(), LIST, callback);
    }

    /** 新学友，回调 SchMNewFriendList；没有时显示空提示 */
    public void getNewFriendList(Activity activity, final ServiceCallback callback, final EmptyDataView emptyDataView) {
        send(activity, "list_new_friend", "/msi/list_new_friend.php", ServerApi.ResultFormat.ONE, null,
                new SchMNewFriendList(), new Result() {
                    @Override
                    public Object of(boolean ok, Object data) {
                        // A failed request yields an empty list, so the empty-state text is shown
                        // on failure as well.
                        SchMNewFriendList list = data == null ? new SchMNewFriendList() : (SchMNewFriendList) data;
                        if (list.getUserWorker().isEmpty()) {
                            DialogUtils.showEmptyView(emptyDataView, "暂无新学友");
                        } else {
                            DialogUtils.hideEmptyView(emptyDataView);
                        }
                        return list;
                    }
                }, callback);
    }

    /** 按名字搜索用户，回调 List&lt;User&gt; */
    public void getSearchUserList(Activity activity, String keyword, ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        send(activity, "full_search_user", "/msi/full_search_user.php", ServerApi.ResultFormat.LIST, params,
                new User(), LIST, callback);
    }

    /** 新建（groupId 为空）或改名分组，回调新分组的 id，失败时为 null */
    public void saveMyUserGroup(Activity activity, String groupId, String name, ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        params.put("name", name);
        send(activity, "save_focus_user_group", "/msi/save_focus_user_group.php", ServerApi.ResultFormat.MAP, params,
                null, new Result() {
                    @Override
                    public Object of(boolean ok, Object data) {
                        // With the MAP format a successful reply is a map and its group_id is
                        // returned; on failure data is null, so the result is null.
                        return data instanceof Map ? ((Map<?, ?>) data).get("group_id") : null;
                    }
                }, callback);
    }

    /** 把用户加入分组（关注），回调是否成功 */
    public void addMyUserGroupMember(Activity activity, String groupId, String userId, ServiceCallback callback) {
        sendGroupMember(activity, "add_focus_user_group_member", groupId, userId, callback);
    }

    /** 把用户移到另一分组，回调是否成功 */
    public void editMyUserGroupMember(Activity activity, String groupId, String userId, ServiceCallback callback) {
        sendGroupMember(activity, "edit_focus_user_group_member", groupId, userId, callback);
    }

    private void sendGroupMember(Activity activity, String action, String groupId, String userId,
                                 ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        params.put("user_id", userId);
        // The action names both the request key and the script, so add_focus_user_group_member
        // becomes /msi/add_focus_user_group_member.php.
        send(activity, action, "/msi/" + action + ".php", ServerApi.ResultFormat.NULL, params, null,
                SUCCESS_FLAG, callback);
    }
}
