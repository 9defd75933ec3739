/*
 * Handles account sign-in, third-party sign-in, registration by email or by phone, password and
 * phone resets, and device registration against the /msi endpoints. Each call goes through
 * sendRequest with a ResponseListener whose doResult reads the result array as status code,
 * message and parsed payload. On a successful login or registration, the returned User is given
 * the typed account, host URL and device id, then stored through saveUser, which updates the
 * current user, the preferences and the session account info. Club and enterprise lists are cached
 * in ApplicationInfo and upserted into the local database. The login paths then register the push
 * device and load follow remarks, and they call the caller's callback only after the remarks step
 * finishes.
 */
package com.raltevia.weixue.service;

import android.app.Activity;
import android.content.Context;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.core.prefs.PreferenceStore;
import com.raltazo.net.data.RequestData;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.core.session.SessionManager;
import com.raltazo.annotation.util.ToastUtils;
import com.j256.ormlite.stmt.QueryBuilder;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.dao.DBHelper;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.dao.DaoRequestPack;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Ent;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.entity.model.ServerInfoImp;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.FollowRemarkManager;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.PasswordEncoder;
import com.raltevia.weixue.utils.PreferencesHelper;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.UserManager;

import java.util.List;

public class LoginService extends AbsService {

    /**
     * Preference store used for the server address. It is reassigned on every saveUser call rather
     * than in the constructor.
     */
    private PreferenceStore configInfo;

    public LoginService(Context context) {
        super(context);
    }

    /**
     * Asks the server for the latest app edition and sends the os parameter. The map-format result
     * goes straight to the caller's listener, so this service does nothing with it.
     */
    public void getUpdata(Activity aty, ResponseListener listener) {
        RequestParams params = new RequestParams();
        params.put("os", "andriod");
        sendRequest(new ApiRequest("getlatestedition",
                "/msi/get_latest_edition.php", ServerApi.ResultFormat.MAP,
                params, listener).setActivity(aty));
    }

    public void login(final Activity activity, final String userName,
                      final String password, final ServiceCallback callback) {

        // The dialog is stored on the service before the request is sent. On success it is closed
        // by setShowProgressDialog(false) in saveUserAfterLogin, after the follow-remark step.
        this.setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.loging)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("login_name", userName);
        // Only the encoded password is sent, but the plain password stays captured so that
        // saveUserAfterLogin can put it on the User and the session.
        params.put("login_pass", PasswordEncoder.encode(password));
        // ResultFormat.ONE with RequestData holding a blank User makes the request parse the
        // payload into one User, which doResult reads from result index 2.
        sendRequest(new ApiRequest("login", "/msi/login.php",
                ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String response) {
                return null;
            }

            @Override
            public void doResult(ApiRequest request) {
                // Compares the status as a string literal first, so a null status simply falls to
                // the failure branch.
                if ("200".equals(request.getResult()[0])) {
                    saveUserAfterLogin(request, password, userName,
                            activity, callback);
                } else {
                    // On failure the server's message from result index 1 is shown and the caller
                    // gets false.
                    showMessage(request.getResult()[1].toString());
                    callback.callback(false);
                }
            }
        }).setRequestData(new RequestData<User>(new User())).setActivity(activity));
    }

    /**
     * Completes a password login: it fills in the User, persists it, caches club and enterprise
     * data, registers the device and then loads follow remarks before reporting success.
     */
    private void saveUserAfterLogin(ApiRequest request, String password, String userName,
                                    Activity activity, ServiceCallback callback) {
        User user = (User) request.getResult()[2];

        // The parsed User comes from the server without the credentials the user typed, so they
        // are copied back here for saveUser to store.
        user.setPwd(password);
        user.setAccount(userName);
        user.setLogin_url(ShareTypeConstants.hostUrl);
        user.setAndroid_id(activity);

        updateDB(user);

        // 保存用户身份
        saveClubData(user.getClub(), activity);
        saveEntData(user.getEnt(), activity);

        // The push device key is "au" + user id + android id; for example, user id 42 gives "au42"
        // followed by the android id. regDevice never invokes this callback, so login completion
        // does not wait for it.
        regDevice(activity, "au" + user.getUser_id() + user.getAndroid_id(), callback);

        // 获取关注备注
        if (PreferenceStore.getInstance(activity).getBoolean("update_follow_remark", true)) {
            // The flag defaults to true, so the first login fetches remarks from the server. It is
            // cleared only when the fetch reports true, which means a failed fetch is retried on
            // the next login.
            getMyFollowRemark(activity, new ServiceCallback() {
                @Override
                public void callback(Object... data) {
                    if (data.length > 0 && Boolean.TRUE.equals(data[0]))
                        PreferenceStore.getInstance(activity).putBoolean("update_follow_remark", false);
                    // The login itself already succeeded, so the caller gets true even when the
                    // remark fetch returned false.
                    setShowProgressDialog(false);
                    callback.callback(true);

                }
            });
        } else {
            // Once remarks have been fetched once, they are loaded through FollowRemarkManager
            // instead of from the server.
            FollowRemarkManager.getInstance().loadFollowRemarks(activity, new ServiceCallback() {
                @Override
                public void callback(Object... data) {
                    setShowProgressDialog(false);
                    callback.callback(true);
                }
            });
        }

    }

    /**
     * The third-party counterpart of saveUserAfterLogin. It stores the provider type, photo and
     * third-party id instead of a password, uses the display name as the account, and shows a
     * success toast with the user's name.
     */
    private void saveUserAfterLoginAuth(ApiRequest request, String type, String logo, String name, String id,
                                        Activity activity, ServiceCallback callback) {
        User user = (User) request.getResult()[2];
        user.setThirdLoginType(type);
        user.setThirdLoginPhoto(logo);
        user.setAccount(name);
        user.setThirdLoginId(id);
        user.setLogin_url(ShareTypeConstants.hostUrl);
        user.setAndroid_id(activity);

        // updateDB saves the user and opens that user's own database, named after the user id; for
        // example, user id 42 gives "42.db".
        updateDB(user);

        // 保存用户身份
        saveClubData(user.getClub(), activity);
        saveEntData(user.getEnt(), activity);

        // The toast uses the application instance, not the activity, so it shows even if the
        // activity is finishing.
        ToastUtils.show(WXApplication.instance, "登录成功" + user.getName());
        regDevice(activity, "au" + user.getUser_id() + user.getAndroid_id(), callback);

        // 获取关注备注
        if (PreferenceStore.getInstance(activity).getBoolean("update_follow_remark", true)) {
            getMyFollowRemark(activity, new ServiceCallback() {
                @Override
                public void callback(Object... data) {
                    if (data.length > 0 && Boolean.TRUE.equals(data[0]))
                        PreferenceStore.getInstance(activity).putBoolean("update_follow_remark", false);
                    setShowProgressDialog(false);
                    callback.callback(true);

                }
            });
        } else {
            FollowRemarkManager.getInstance().loadFollowRemarks(activity, new ServiceCallback() {

                @Override
                public void callback(Object... data) {
                    setShowProgressDialog(false);
                    callback.callback(true);
                }
            });
        }

    }

    /**
     * Replaces the cached club list and upserts it into the database. A null or empty list changes
     * nothing, so the previously cached clubs remain.
     */
    private void saveClubData(List<Club> clubs1,
                              Activity activity) {
        if (!ListUtils.isEmpty(clubs1)) {
            // Clearing before saving keeps clubs from an earlier session from mixing with the new
            // list.
            ApplicationInfo.getInstance().clear(LoginActivity.LOGINCLUB);
            ApplicationInfo.getInstance().saveTempData(LoginActivity.LOGINCLUB,
                    clubs1);
            // The responder is empty. The write runs asynchronously and nothing waits for it
            // before login completes.
            insertOrRefreshClubList(activity, clubs1,
                    new DaoRequestPack.DaoResponser() {

                        @Override
                        public void response(DaoRequestPack returnData) {
                        }

                    });
        }
    }

    /**
     * The same as saveClubData, but for enterprise lists: cached under LOGINENT and keyed by
     * ent_id in the database.
     */
    private void saveEntData(List<Ent> clubs1, Activity activity) {
        if (!ListUtils.isEmpty(clubs1)) {
            ApplicationInfo.getInstance().clear(LoginActivity.LOGINENT);
            ApplicationInfo.getInstance().saveTempData(LoginActivity.LOGINENT,
                    clubs1);
            insertOrRefreshEntList(activity, clubs1,
                    new DaoRequestPack.DaoResponser() {

                        @Override
                        public void response(DaoRequestPack returnData) {
                        }

                    });
        }
    }

    /**
     * Signs in with a third-party identity: provider type, id, photo and name. Success is handled
     * by saveUserAfterLoginAuth, and failure shows the server message and reports false.
     */
    public void loginOauth(final Activity activity, final String type,
                           final String id, final String logo, final String name, final ServiceCallback callback) {

        this.setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.loging)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("opi_type", type);
        params.put("opi_id", id);
        params.put("opi_photo", logo);
        params.put("name", name);
        sendRequest(new ApiRequest("loginoauth", "/msi/oauth_login.php",
                ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String response) {
                return null;
            }

            @Override
            public void doResult(ApiRequest request) {
                if ("200".equals(request.getResult()[0])) {
                    saveUserAfterLoginAuth(request, type, logo, name, id, activity, callback);
                } else {
                    showMessage(request.getResult()[1].toString());
                    callback.callback(false);
                }
            }
        }).setRequestData(new RequestData<User>(new User())).setActivity(activity));
    }

    /**
     * Registers with phone, password and verification code. use_email "0" selects phone
     * registration, whereas register sends "1".
     */
    public void registerByPhone(final Activity activity, final String phone,
                                final String password, final String code, final ServiceCallback callback) {

        this.showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("login_pass", PasswordEncoder.encode(password));
        params.put("phone", phone);
        params.put("code", code);
        params.put("use_email", "0");

        sendRequest(new ApiRequest("register", "/msi/register.php",
                ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String response) {
                return null;
            }

            @Override
            public void doResult(ApiRequest request) {
                if ("200".equals(request.getResult()[0])) {
                    User user = (User) request.getResult()[2];
                    user.setPwd(password);
                    user.setAccount(phone);
                    user.setLogin_url(ShareTypeConstants.hostUrl);
                    user.setAndroid_id(activity);

                    // Uses saveUser rather than updateDB, so the per-user database is not opened
                    // on this path.
                    saveUser(user);

                    // 保存用户身份
                    saveClubData(user.getClub(), activity);
                    saveEntData(user.getEnt(), activity);
                    // Reports success right after saving, without waiting for device registration.
                    // The success message follows the callback.
                    callback.callback(true);
                    showLongMessage("注册成功" + user.getName());

                    regDevice(activity, "au" + user.getUser_id() + user.getAndroid_id(), callback);

                } else {
                    callback.callback(false);
                    showMessage(request.getResult()[1].toString());
                }
            }
        }).setRequestData(new RequestData<User>(new User())).setActivity(activity));
    }

    /**
     * Registers with email, password and display name. The flow matches registerByPhone, except
     * that the email becomes the account.
     */
    public void register(final Activity activity, final String email,
                         final String password, final String name, final ServiceCallback callback) {

        this.showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("login_pass", PasswordEncoder.encode(password));
        params.put("name", name);
        params.put("use_email", "1");

        sendRequest(new ApiRequest("register", "/msi/register.php",
                ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String response) {
                return null;
            }

            @Override
            public void doResult(ApiRequest request) {
                if ("200".equals(request.getResult()[0])) {
                    User user = (User) request.getResult()[2];
                    user.setPwd(password);
                    user.setAccount(email);
                    user.setLogin_url(ShareTypeConstants.hostUrl);
                    user.setAndroid_id(activity);

                    saveUser(user);
                    // 保存用户身份
                    saveClubData(user.getClub(), activity);
                    saveEntData(user.getEnt(), activity);
                    callback.callback(true);
                    showLongMessage("注册成功" + user.getName());
                    regDevice(activity, "au" + user.getUser_id() + user.getAndroid_id(), callback);

                } else {
                    callback.callback(false);
                    showMessage(request.getResult()[1].toString());
                }
            }
        }).setRequestData(new RequestData<User>(new User())).setActivity(activity));
    }

    /**
     * Registers the push device key with the server. With ResultFormat.NULL there is no payload,
     * and the success branch takes no action, so the outcome is ignored.
     */
    public void regDevice(Activity activity, String deviceID, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("device", deviceID);
        sendRequest(new ApiRequest("reg_device", "/msi/reg_device.php",
                ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String response) {
                return null;
            }

            @Override
            public void doResult(ApiRequest request) {
                if ("200".equals(request.getResult()[0])) {

                }
            }
        }).setActivity(activity));
    }

    /**
     * Resets the password using phone and code, sending the encoded password under "pass". The
     * callback runs only on success, so on failure the caller sees only the message.
     */
    public void resetPasswordByPhone(final Activity activity, String phone,
                                     String code, final String password, final ServiceCallback callback) {
        this.setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("pass", PasswordEncoder.encode(password));

        // This constructor takes no path, so the endpoint is supplied through setUrl.
        sendRequest(new ApiRequest("reset_password", ServerApi.ResultFormat.NULL,
                params, new ResponseListener() {
            @Override
            public ApiResponse getData(String response) {

                return null;
            }

            @Override
            public void doResult(ApiRequest request) {
                if ("200".equals(request.getResult()[0])) {
                    showMessage("修改成功");
                    callback.callback(true);
                } else {
                    showMessage(request.getResult()[1].toString());
                }
            }
        }).setUrl("/msi/reset_password.php").setActivity(activity));
    }

    /**
     * Checks a verification code against a phone number. The callback gets true only on success; a
     * failure shows the server message and never calls back.
     */
    public void verifyPhone(final Activity activity, String phone, String code, final ServiceCallback callback) {
        this.setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);

        sendRequest(new ApiRequest("verify_phone", ServerApi.ResultFormat.NULL,
                params, new ResponseListener() {
            @Override
            public ApiResponse getData(String response) {

                return null;
            }

            @Override
            public void doResult(ApiRequest request) {
                if ("200".equals(request.getResult()[0])) {
                    callback.callback(true);
                } else {
                    showMessage(request.getResult()[1].toString());
                }
            }
        }).setUrl("/msi/check_phone.php").setActivity(activity));
    }

    /**
     * Changes the account's phone number using phone and code. It shows a confirmation and calls
     * back only on success.
     */
    public void reSetPhoneNumber(final Activity activity, String phone, String code, final ServiceCallback callback) {
        this.setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);

        sendRequest(new ApiRequest("reset_phonenumber", ServerApi.ResultFormat.NULL,
                params, new ResponseListener() {
            @Override
            public ApiResponse getData(String response) {

                return null;
            }

            @Override
            public void doResult(ApiRequest request) {
                if ("200".equals(request.getResult()[0])) {
                    showMessage("修改成功");
                    callback.callback(true);
                } else {
                    showMessage(request.getResult()[1].toString());
                }
            }
        }).setUrl("/msi/reset_phone.php").setActivity(activity));
    }

    /**
     * Registers the app under "au" + uid, without the android id that regDevice appends. The type
     * is sent only when it is "I" or "U"; any other value, including null, omits it.
     */
    public void regApp(Activity activity, String uid, String type) {
        RequestParams params = new RequestParams();
        params.put("device", "au" + uid);
        if ("I".equals(type) || "U".equals(type))
            params.put("type", type);
        sendRequest(new ApiRequest("reg_app",
                ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String response) {
                return null;
            }

            @Override
            public void doResult(ApiRequest request) {
                if ("200".equals(request.getResult()[0])) {
                }
            }
        }).setUrl("/msi/reg_app.php").setActivity(activity));
    }

    /**
     * Fetches the user's follow remarks with no parameters and parses the payload into a list of
     * User. The list is stored in FollowRemarkManager before the callback runs.
     */
    public void getMyFollowRemark(final Activity activity, final ServiceCallback callback) {

        sendRequest(new ApiRequest("list_my_follows_remark",
                ServerApi.ResultFormat.LIST, null, new ResponseListener() {
            @Override
            public ApiResponse getData(String response) {
                return null;
            }

            @Override
            public void doResult(ApiRequest request) {

                if ("200".equals(request.getResult()[0])) {
                    List<User> users = (List<User>) request.getResult()[2];
                    FollowRemarkManager.getInstance().setFollowRemarks(users);
                    // Both outcomes reach the callback through WXApplication.runOnUiThread, so
                    // callers can update views from it.
                    WXApplication.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(true);
                        }
                    });
                } else {
                    showMessage(request.getResult()[1].toString());
                    WXApplication.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(false);
                        }
                    });
                }
            }
        }).setUrl("/msi/list_my_follows_remark.php")
                .setRequestData(new RequestData<User>(new User())));
    }

    /**
     * Builds an upsert keyed on club_id and runs it asynchronously. The responder is delivered
     * through the activity's UI callback, and a null or empty list does nothing.
     */
    private void insertOrRefreshClubList(Activity activity, List<Club> club, DaoRequestPack.DaoResponser response) {
        if (null != club && club.size() != 0) {
            DaoBase<Club> dBase = new DaoBase<>(Club.class);
            QueryBuilder qb = dBase.insertOrUpdateQB("club_id", "club_id", club);
            dBase.disposeAsyn(new DaoRequestPack<Club>(DaoRequestPack.DaoRequestType.INSERT_OR_REFRESH, club, qb, response).addUICallback(activity));
        }
    }

    /**
     * The same as insertOrRefreshClubList for enterprises, keyed on ent_id.
     */
    private void insertOrRefreshEntList(Activity activity, List<Ent> clubs, DaoRequestPack.DaoResponser response) {
        if (null != clubs && clubs.size() != 0) {
            DaoBase<Ent> dBase = new DaoBase<>(Ent.class);
            QueryBuilder qb = dBase.insertOrUpdateQB("ent_id", "ent_id", clubs);
            dBase.disposeAsyn(new DaoRequestPack<Ent>(DaoRequestPack.DaoRequestType.INSERT_OR_REFRESH, clubs, qb, response).addUICallback(activity));
        }
    }

    @Override
    public void updateDB(DbEntity obj) {
        // Saving must come first, because the user id used for the database name comes from the
        // saved User.
        saveUser((User) obj);
        // 打开该用户自己的数据库
        DBHelper.getHelper(baseApplication, ((User) obj).getUser_id() + ".db" );
    }


    /**
     * Intentionally empty for this service; only updateDB is used.
     */
    @Override
    public void deleteDB(DbEntity obj) {

    }

    @Override
    public void insertDB(DbEntity obj) {

    }

    /**
     * Makes the user current and persists the address, the push device id, the user type, the
     * third-party id and the session credentials.
     */
    private void saveUser(User user) {
        ServerInfoImp serverInfoImp = new ServerInfoImp(baseApplication);
        configInfo = PreferenceStore.getInstance(baseApplication);
        // The login URL is set again here, so a User reaching this method from any path carries
        // the current host.
        user.setLogin_url(ShareTypeConstants.hostUrl);
        UserManager.setCurrentUser(user);
        //资讯连接
        configInfo.putString("address", ShareTypeConstants.hostUrl);
        //推送消息需要
        PreferencesHelper.getInstance(baseApplication).useFile("PushService").putString("deviceID", "au" + user.getUser_id() + user.getAndroid_id());
        serverInfoImp.setUserType(user.getReg_type());
        serverInfoImp.setThirdUid(user.getThirdLoginId());
        // The session keeps the account and the password exactly as stored on the User; on
        // password logins that is the plain typed password set earlier.
        SessionManager.getInstance().getAccountInfo().saveAddress(ShareTypeConstants.hostUrl);
        SessionManager.getInstance().getAccountInfo().setUname(user.getAccount());
        SessionManager.getInstance().getAccountInfo().setPwd(user.getPwd());
    }

}
