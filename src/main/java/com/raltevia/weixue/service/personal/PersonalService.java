/*
 * Requests a user's home page modules, profile info and friend actions, each as a progress-dialog
 * call followed by an inherited send helper. The four module getters delegate to
 * getPersonalHomeData, which sends the MODULE code as execute. Data requests use
 * sendOneResultRequest with a new empty entity as the result object, and the friend actions use
 * sendSimpleRequest with a Boolean callback. The database hooks do nothing.
 */
package com.raltevia.weixue.service.personal;

import android.content.Context;
import android.text.TextUtils;

import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltevia.weixue.entity.personal.PersonalHomeEntity;
import com.raltevia.weixue.entity.personal.PersonalInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SimpleServiceCallback;

public class PersonalService extends AbsService {

    static final String URL_PERSONAL_HOME = "/msi/view_user_homed.php";
    static final String URL_PERSONAL_INFO = "/msi/user_info.php";
    static final String URL_ADD_FRIEND = "/msi/apply_pm_user.php";
    static final String URL_DELETE_FRIEND = "/msi/delete_friend.php";
    /**
     * This is the same endpoint that PersonalHomPageService.saveFocusUserRemark posts to, and it
     * takes the same user_id, name and action parameters.
     */
    static final String URL_MODIFY_REMARKS = "/msi/save_focus_user_remark.php";

    public PersonalService(Context context) {
        super(context);
    }

    /**
     * 获取个人状态动态
     *
     * @param userId   用户id
     * @param page     页数
     * @param callback 回调
     */
    public void getPersonalStatus(String userId, int page, SimpleServiceCallback<PersonalHomeEntity> callback) {
        // Delegates with the STATUS module, so execute is sent as "F"; the other three getters
        // differ only in module.
        getPersonalHomeData(userId, MODULE.STATUS, page, callback);
    }

    /**
     * 获取个人的课程
     *
     * @param userId   用户id
     * @param page     页数
     * @param callback 回调
     */
    public void getPersonalLesson(String userId, int page, SimpleServiceCallback<PersonalHomeEntity> callback) {
        getPersonalHomeData(userId, MODULE.LESSON, page, callback);
    }

    /**
     * 获取个人的书
     *
     * @param userId   用户id
     * @param page     页数
     * @param callback 回调
     */
    public void getPersonalBook(String userId, int page, SimpleServiceCallback<PersonalHomeEntity> callback) {
        getPersonalHomeData(userId, MODULE.BOOK, page, callback);
    }

    /**
     * 获取俱乐部
     *
     * @param userId   用户id
     * @param page     页数
     * @param callback 回调
     */
    public void getPersonalClub(String userId, int page, SimpleServiceCallback<PersonalHomeEntity> callback) {
        getPersonalHomeData(userId, MODULE.CLUB, page, callback);
    }

    /**
     * 获取用户的个人主页中某一模块的信息
     *
     * @param userId   用户id
     * @param module   模块
     * @param page     页数
     * @param callback 回调
     */
    public void getPersonalHomeData(String userId, MODULE module, int page, SimpleServiceCallback<PersonalHomeEntity> callback) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        // page is sent as decimal text, and module.toString() gives its one-letter code, e.g.
        // LESSON becomes "L".
        params.put("page_num", page + "");
        params.put("execute", module.toString());
        params.put("user_id", userId);
        sendOneResultRequest(URL_PERSONAL_HOME, params, new PersonalHomeEntity(), callback);
    }

    /**
     * Loads profile info for userId into a new PersonalInfo, which is passed on to callback.
     */
    public void getPersonalInfo(String userId, SimpleServiceCallback<PersonalInfo> callback) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        sendOneResultRequest(URL_PERSONAL_INFO, params, new PersonalInfo(), callback);
    }

    /**
     * Sends a friend request with content as its message; callback receives a Boolean.
     */
    public void addFriend(String userId, String content, SimpleServiceCallback<Boolean> callback) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("content", content);
        sendSimpleRequest(URL_ADD_FRIEND, params, callback);
    }


    public void deleteFriend(String userId, SimpleServiceCallback<Boolean> callback) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        sendSimpleRequest(URL_DELETE_FRIEND, params, callback);
    }

    public void modifyFriendRemarks(String userId, String content, SimpleServiceCallback<Boolean> callback) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("name", content);
        // Follows the same rule as the remark save in PersonalHomPageService: empty or null
        // content sends "C", otherwise "A".
        String action = TextUtils.isEmpty(content) ? "C" : "A";
        params.put("action", action);
        sendSimpleRequest(URL_MODIFY_REMARKS, params, callback);
    }

    /**
     * Home page modules, each carrying the code the server expects in execute.
     */
    enum MODULE {
        STATUS("F"), LESSON("L"), BOOK("B"), CLUB("C");
        private final String type;

        MODULE(String type) {
            this.type = type;
        }

        /**
         * Returns the code instead of the constant name, which getPersonalHomeData relies on when
         * building execute.
         */
        @Override
        public String toString() {
            return this.type;
        }
    }

    /**
     * This service makes no local database writes.
     */
    @Override
    public void updateDB(DbEntity entity) {
    }

    @Override
    public void deleteDB(DbEntity entity) {
    }

    @Override
    public void insertDB(DbEntity entity) {
    }
}
