package com.raltevia.weixue.service;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.net.data.RequestData;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.entity.PhoneUser;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.utils.LogUtil;
import com.raltevia.weixue.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人资料：短信验证码、头像、资料修改和手机通讯录
 */
public class HomeService extends RemoteService {

    static final String URL_SEND_SMS_CODE = "/msi/send_sms_vcode.php";
    static final String URL_CHANGE_FACE = "/msi/change_face.php";
    static final String URL_UPDATE_MY_INFO = "/msi/update_my_info.php";
    static final String URL_MATCH_PHONE_USER = "/msi/list_phone_user.php";

    public HomeService(Context context) {
        super(context);
    }

    /** 给手机号发短信验证码，type 为验证码用途；回调是否已发出 */
    public void sendSmsCode(Activity activity, String phone, String type, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("type", type);
        sendForFlag(activity, "send_sms_vcode", URL_SEND_SMS_CODE, params, callback);
    }

    /** 上传新头像；成功时回调新头像的地址，失败时只提示 */
    public void changeFace(Activity activity, String filePath, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("face", (Object) new File(filePath));
        sendRequest(new ApiRequest("change_face", URL_CHANGE_FACE, ServerApi.ResultFormat.MAP, params,
                new ResponseListener() {
                    @Override
                    public void doResult(ApiRequest response) {
                        if (checkResponseSuccessful(response)) {
                            Object data = response.getResults().length > 2 ? response.getResults()[2] : null;
                            Object photo = data instanceof Map ? ((Map<?, ?>) data).get("photo") : data;
                            callback.callback(photo == null ? "" : photo.toString());
                        } else {
                            showFailure(response);
                        }
                    }

                    @Override
                    public ApiResponse getData(String result) {
                        return null;
                    }
                }).setActivity(activity));
    }

    /** 修改资料（params 里是要改的字段），回调是否成功 */
    public void updateMyInfo(Activity activity, RequestParams params, final ServiceCallback callback) {
        sendForFlag(activity, "update_my_info", URL_UPDATE_MY_INFO, params, callback);
    }

    /** 新用户完善资料：昵称、性别和头像，回调是否成功 */
    public void updateMyInfo(Activity activity, User user, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("name", user.getName());
        params.put("sex", user.getSex());
        params.put("photo", user.getPhoto());
        updateMyInfo(activity, params, callback);
    }

    /**
     * 读手机通讯录，向服务端查哪些号码已是账号用户，合并后存库；回调 List&lt;PhoneUser&gt;（在后台线程）。
     * 读不到通讯录时用库里已存的联系人。
     */
    public void updatePhoneUser(final Activity activity, final ServiceCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final DaoBase<PhoneUser> dao = new DaoBase<PhoneUser>(PhoneUser.class);
                final Map<String, PhoneUser> contacts = readContacts(activity.getContentResolver());
                if (contacts.isEmpty()) {
                    callback.callback(dao.queryAll());
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("phones", TextUtils.join(",", contacts.keySet()));
                ApiRequest request = new ApiRequest("list_phone_user", URL_MATCH_PHONE_USER,
                        ServerApi.ResultFormat.LIST, params, new ResponseListener() {
                    @Override
                    public void doResult(ApiRequest response) {
                        if (checkResponseSuccessful(response) && response.getResults().length > 2
                                && response.getResults()[2] instanceof List) {
                            for (Object o : (List<?>) response.getResults()[2]) {
                                PhoneUser known = (PhoneUser) o;
                                PhoneUser contact = contacts.get(known.getPhone());
                                if (contact != null) {
                                    known.set_id(null);
                                    contact.copy(known);
                                }
                            }
                        }
                        List<PhoneUser> users = new ArrayList<PhoneUser>(contacts.values());
                        for (PhoneUser user : users) {
                            dao.insertOrUpdate(user);
                        }
                        callback.callback(users);
                    }

                    @Override
                    public ApiResponse getData(String result) {
                        return null;
                    }
                });
                request.setRequestData(new RequestData<DbEntity>(new PhoneUser()));
                sendRequest(request.setActivity(activity));
            }
        }).start();
    }

    /** 通讯录里有号码的联系人，按号码去重 */
    private static Map<String, PhoneUser> readContacts(ContentResolver resolver) {
        Map<String, PhoneUser> contacts = new LinkedHashMap<String, PhoneUser>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(2);
                if (StringUtils.isEmpty(number)) {
                    continue;
                }
                PhoneUser user = new PhoneUser();
                user.setPhone(number.replace(" ", ""));
                if (contacts.containsKey(user.getPhone())) {
                    continue;
                }
                String name = cursor.getString(1) == null ? user.getPhone() : cursor.getString(1);
                user.set_id(cursor.getString(0) + ":" + user.getPhone());
                user.setName(name);
                user.setName_py(spelled(name));
                contacts.put(user.getPhone(), user);
            }
        } catch (SecurityException e) {
            // 没有通讯录权限
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    /** 每个字一段拼音，以空格隔开，如 "王小明" 为 "wang xiao ming" */
    private static String spelled(String name) {
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(LogUtil.getInstance().toPinyin(String.valueOf(c)));
        }
        return sb.toString();
    }

    private void sendForFlag(Activity activity, String key, String url, RequestParams params,
                             final ServiceCallback callback) {
        sendRequest(new ApiRequest(key, url, ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest response) {
                boolean ok = checkResponseSuccessful(response);
                if (!ok) {
                    showFailure(response);
                }
                callback.callback(ok);
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        }).setActivity(activity));
    }

    private void showFailure(ApiRequest response) {
        if (response.getResults() != null && response.getResults().length > 1) {
            showMessage(response.getResults()[1]);
        }
    }
}
