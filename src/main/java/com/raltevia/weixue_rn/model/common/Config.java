/*
 * Holds the app's session and preference state in static fields, backed by key-value storage
 * reached through SpUtils with the application context. Most getters return the in-memory field
 * and fall back to storage when it is null, and most setters write both the field and storage. The
 * user, company and token are linked: replacing the user with a different customer, or with null,
 * clears the stored company, and logout resets the session fields and their keys together. It also
 * records, per organization id, the day the commission list was last shown, so it is offered at
 * most once per day.
 */
package com.raltevia.weixue_rn.model.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.model.im.ImUser;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.company.home.HttpCompanyInfo;
import com.raltevia.weixue_rn.vp.company.home.HttpCourseGuide;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Config {
    private static Config instance;

    public static HashMap<String, Boolean> companyCourseApplyClickMap = new HashMap<>();

    /**
     * All three certificate checks return false until certificateModel is assigned elsewhere;
     * there is no lazy load for it.
     */
    public static boolean checkCardVip() {
        return (certificateModel != null && BoolEnum.isTrue(certificateModel.getIs_ticket()));
    }

    public static boolean isShowOpen() {
        return certificateModel != null && BoolEnum.isTrue(certificateModel.getShow_open());
    }

    public static boolean checkCombo(){
        // A combo counts as active only while Pub.getDouble of the remaining end-day value is
        // above zero.
        return certificateModel != null && Pub.getDouble(certificateModel.getEnd_day()) > 0;
    }

    /**
     * Only GetIns runs this; it warms the user cache through getCurrCustomer, while getToken only
     * reads storage and does not fill the token field.
     */
    private Config() {
        getToken();
        getCurrCustomer();
    }

    public static Config GetIns() {
        // Lazy singleton with no locking; all the state it touches is static, so the instance
        // itself carries almost nothing.
        if (null == instance) {
            instance = new Config();
        }
        return instance;
    }
    public static final String KEY_COMPANY = "key_company",
            KEY_Enter = "key_enter",
            KEY_TOKEN = "key_token",
            KEY_SELECT_CITY = "key_select_city",
            KEY_FIRST_POLICY = "key_first_policy",
            // 提示消息
            KEY_HAS_SHOW_HINT_MESSAGE = "key_has_show_hint_message",
            HAS_SHOW_COMPANY_COMMISION_LIST = "show_company_commision_list",
            KEY_LOCAL_DOCUMENT_STATUS = "key_local_document_status",
            KEY_UPLOAD_FILE_LIST = "key_upload_file_list",
            KEY_INDIVIDUALIZATION = "key_individualization",
            KEY_SHOW_NOTICE = "key_show_notice",
            KEY_TEMP_MOBILE = "key_temp_mobile",
            KEY_COURSE_GUIDE = "key_course_guide",
            KEY_APP_NETWORK_TYPE = "key_app_network_type",
            KEY_LOGIN_BODY = "login_body";
    public static final String KEY_SHOW_VOICE_PPT_VIEW = "key_show_voice_ppt_view";
    public static final String KEY_SHOW_PPT_HINT_VIEW = "key_show_ppt_hint_view";
    public static final String KEY_COURSE_AUDIO_CURRENT_DURATION = "key_course_audio_current_duration";
    public static final String KEY_COURSE_VIDEO_CURRENT_DURATION = "key_video_watch_duration";
    public static final String KEY_LIVE_VIDEO_CURRENT_DURATION = "key_live_current_duration";
    public static final String KEY_COURSE_APPLY_COUNT = "key_course_apply_count";
    public static final String KEY_ALIPAY_ACCOUNT = "key_alipay_account";
    public static final String KEY_ALIPAY_NAME = "key_alipay_name";
    public static final String KEY_TENCENT_VIDEO_SIGNATURE = "key_tencent_video_signature";
    public static HttpCourseGuide courseGuide;
    /**
     * The loaded guide is cached, but when storage has none a fresh empty guide is returned on
     * each call without being cached, so edits to it are lost unless passed to setCourseGuide.
     */
    public static HttpCourseGuide getCourseGuide() {
        if (courseGuide == null) {
            // getUserInfo swallows read errors, so a missing or unreadable entry gives null here
            // and falls through to the empty guide.
            courseGuide = (HttpCourseGuide) getUserInfo(KEY_COURSE_GUIDE);
            if (courseGuide == null) {
                return new HttpCourseGuide();
            }
        }
        return courseGuide;
    }

    public static void setCourseGuide(HttpCourseGuide guide) {
        saveUserInfo(KEY_COURSE_GUIDE, guide);
        courseGuide = guide;
    }

    private static String token;

    public static String isEnter;

    /**
     * While the in-memory isEnter is null, every call reads the stored value. Only afterwards is the
     * in-memory isEnter returned.
     */
    public static String getIsEnter() {
        if (isEnter == null)
            return getString(KEY_Enter);
        return isEnter;
    }

    public static void setIsEnter(String enter) {
        saveString(KEY_Enter, enter);
        isEnter = enter;
    }
    public static List<HttpCompany> mAllCompany;
    public static boolean isMoreCompany;
    public static List<HttpCity> citys;
    /**
     * A counter that other code sets and bumps through statueChange; the getter logs its value at
     * error level on each read.
     */
    public static int statue;

    public static int getStatue() {
        Log.e("statue", statue + "");
        return statue;
    }


    public static void setStatue(int statue) {
        Config.statue = statue;
    }

    public static void statueChange() {
        statue = statue + 1;
    }

    public static HttpCompany company;

    public static HttpCompany getCompany() {
        // Loaded once from storage; after setCompany(null) the next call reads storage again,
        // where the null was saved.
        if (company == null)
            company = getUserInfo(KEY_COMPANY);
        return company;
    }

    public static CertificateModel certificateModel;

    public static HttpCompanyInfo companyInfo;

    public static HttpCompanyInfo getCompanyInfo() {
        if (companyInfo == null) {
            return null;
        }
        return companyInfo;
    }

    public static void setCompanyInfo(HttpCompanyInfo companyInfo) {
        Config.companyInfo = companyInfo;
    }

    public static HttpContacts companyUser;

    public static HttpContacts getCompanyUser() {
        return companyUser;
    }

    public static void setCompanyUser(HttpContacts companyUser) {
        Config.companyUser = companyUser;
    }

    public static void setCompany(HttpCompany company) {
        Config.company = company;
        // The value is saved even when null, and setUser relies on this to clear the company when
        // the customer changes.
        saveUserInfo(KEY_COMPANY, company);
    }

    /**
     * The field is static but its accessors are instance methods, so every Config instance shares
     * one value.
     */
    private static String is_organization_admin;

    public String getIs_organization_admin() {
        return is_organization_admin;
    }

    public void setIs_organization_admin(String is_organization_admin) {
        Config.is_organization_admin = is_organization_admin;
    }

    public static User getUser() {
        return getCurrCustomer();
    }

    public static void setUser(User user) {
        setUser(user, "");
    }
    public static void setUser(User user,String mobile) {
        // 优先保持 mobile
        if (!TextUtils.isEmpty(mobile)){
            // An explicit mobile always wins; otherwise the user's own mobile is stored only if
            // Pub.isCellphone accepts the temp mobile already stored.
            setTempMobile(mobile);
        }else if (user!=null&&!TextUtils.isEmpty(user.getMobile())&&Pub.isCellphone(getTempMobile())){
            // 然后保存 getUser.mobile
            String userMobile = user.getMobile();
            setTempMobile(userMobile);
        }

        if (user == null) {
            setCompany(null);
        } else if (Config.user != null && !Pub.equals(Config.user.getCustomer_id(), user.getCustomer_id())) {
            setCompany(null);
        }

        Config.user = user;
        // The literal is the same key as KEY_LOGIN_BODY, which getCurrCustomer and logout also
        // use.
        saveUserInfo("login_body", user);
    }

    public static String getToken() {
        // The token field is filled only by setToken, so until then every call goes to storage.
        if (token == null)
            return getString(KEY_TOKEN);
        return token;
    }

    public static void setToken(String token) {
        Config.token = token;
        saveString(KEY_TOKEN, token);
    }

    public static boolean isShowCompanyCommsion() {
        Map<String, String> hasShowCompany = getHasShowCompany();
        // True when nothing is stored, when the current company has no entry, or when its stored
        // day differs from today's yyyy-MM-dd string; an entry written on an earlier day makes
        // this true again.
        return hasShowCompany == null || !hasShowCompany.containsKey(getUserOrganization_id()) ||  !TextUtils.equals(DateUtil.formatDate(new Date(), "yyyy-MM-dd"), hasShowCompany.get(getUserOrganization_id()));
    }
    public static Map<String, String> getHasShowCompany() {
        return SpUtils.getHashMapData(MainApplication.getContext(), HAS_SHOW_COMPANY_COMMISION_LIST);
    }

    /**
     * Synchronized because it reads, edits and rewrites the whole stored map, and two callers
     * doing this at once could drop each other's entry.
     */
    public synchronized static void setCompanyShow(String organization_id) {
        Map<String, String> old = getHasShowCompany();
        if(old==null){
            old = new HashMap<>();
        }
        String today = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        if(Pub.isStringNotEmpty(organization_id)){
            old.put(organization_id, today);
        }
        boolean expired = false;
        for (Map.Entry<String, String> item : old.entrySet()) {
            long timeNow =  DateUtil.parseLong(DateUtil.formatDate(new Date()));
            // Entries holding the literal "true" are turned into today's date so the date
            // comparison below can parse them.
            if (TextUtils.equals(item.getValue(), "true")) {
                item.setValue(today);
            }
            try {
                // Each day is stretched to its final second before comparing with now via
                // DateUtil.parseLong; values that fail to parse are skipped by the empty catch.
                if (timeNow > DateUtil.parseLong(item.getValue() + " 23:59:59")) {
                    expired = true;
                }
            } catch (Exception e) {

            }
        }
        if (expired) {
            // If any entry's day has passed, the given organization id is written with today, even
            // when the earlier guard skipped it as empty.
            old.put(organization_id, today);
        }
        SpUtils.putHashMapData(MainApplication.getContext(), HAS_SHOW_COMPANY_COMMISION_LIST, old);
    }

    public static String getOrganization_id() {
        // Unlike getUserOrganization_id, this also requires the enter flag to be true per
        // BoolEnum.isTrue, and both read the company field directly, so they return null until
        // getCompany or setCompany has filled it.
        if (null != company && BoolEnum.isTrue(getIsEnter())) {
            return company.getOrganization_id();
        }
        return null;
    }

    public static String getUserOrganization_id() {
        if (company == null) {
            return null;
        }
        return company.getOrganization_id();
    }

    public static User user;

    public static User getCurrCustomer() {
        if (user == null) {
            user = getUserInfo("login_body");
        }
        return user;
    }

    public static boolean isLogin() {
        return getUser() != null;
    }

    public static boolean isCompany() {
        return BoolEnum.isTrue(getIsEnter());
    }


    public static String getCustomer_id() {
        // Reads the field without loading from storage, so it can return null before getUser or
        // getCurrCustomer has run even when a user is saved.
        if (user != null) {
            return user.getCustomer_id();
        }
        return null;
    }


    private static void saveUserInfo(final String tag, final Object object) {
        SpUtils.saveObject(MainApplication.getContext(), tag, object);
    }

    /**
     * The cast is unchecked; a stored object of the wrong type fails at the caller's assignment,
     * outside this catch.
     */
    private static <T> T getUserInfo(final String tag) {
        try {
            return (T) SpUtils.readObject(MainApplication.getContext(), tag);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean saveString(String key, String value) {
        return SpUtils.putString(MainApplication.getContext(), key, value);
    }

    private static String getString(String key) {
        return SpUtils.getString(MainApplication.getContext(), key, null);
    }

    private static boolean saveBoole(String key, boolean value) {
        return SpUtils.putBoolean(MainApplication.getContext(), key, value);
    }

    private static boolean getBoole(String key) {
        return SpUtils.getBoolean(MainApplication.getContext(), key, false);
    }

    private static long timestamp;

    public static long getTimestamp() {
        return timestamp;
    }

    public static void setTimestamp(long timestamp) {
        Config.timestamp = timestamp;
    }

    /**
     * Resets the in-memory token, enter flag, user, company and company list, and removes their
     * keys plus the commission map and Alipay account; the temp mobile and notice flags stay
     * stored.
     */
    public static void logout() {
        token = null;
        isEnter = null;
        user = null;
        company = null;
        mAllCompany = null;
        SpUtils.remove(MainApplication.getContext(),HAS_SHOW_COMPANY_COMMISION_LIST);
        SpUtils.remove(MainApplication.getContext(), KEY_TOKEN);
        SpUtils.remove(MainApplication.getContext(), KEY_Enter);
        SpUtils.remove(MainApplication.getContext(), KEY_COMPANY);
        SpUtils.remove(MainApplication.getContext(), "login_body");
        SpUtils.remove(MainApplication.getContext(), KEY_ALIPAY_ACCOUNT);
    }


    static List<HttpCity> orgCitys;

    public static List<HttpCity> getOrgCitys() {
        return orgCitys;
    }

    public static void setOrgCitys(List<HttpCity> orgCitys) {
        Config.orgCitys = orgCitys;
    }


    public static String getTempMobile() {
        return getString(KEY_TEMP_MOBILE);
    }

    public static void setTempMobile(String mobile) {
        saveString(KEY_TEMP_MOBILE, mobile);
    }

    public static ImUser getDefaultUser() {
        ImUser imUser = new ImUser();
        // With no logged-in user an empty ImUser is returned rather than null.
        if (getCurrCustomer() != null) {
            imUser.setNickname(getCurrCustomer().getNickname());
            imUser.setAvatar(getCurrCustomer().getAvatar());
            imUser.setUser_id(getCurrCustomer().getCustomer_id());
        }
        return imUser;
    }

    public static String getHasFirstPolicy() {
        return getString(KEY_FIRST_POLICY);
    }

    public static boolean setHasFirstPolicy(String value) {
        return saveString(KEY_FIRST_POLICY, value);
    }


    public static String getHasCloseIndividualization() {
        return getString(KEY_INDIVIDUALIZATION);
    }

    public static boolean setHasCloseIndividualization(String value) {
        return saveString(KEY_INDIVIDUALIZATION,value );
    }
    public static String getShowNotice(){
        return getString(KEY_SHOW_NOTICE);
    }
    public static void setShowNotice(String notice){
        saveString(KEY_SHOW_NOTICE,notice);
    }
    public static void clearShowNotice(){
        SpUtils.remove(MainApplication.getContext(),KEY_SHOW_NOTICE);
    }

    public static void clearHasShowCompany(){
    }


    public static final String KEY_SHOW_NOTICE2 = "key_show_notice2";
    public static void clearShowNotice2(){
        SpUtils.remove(MainApplication.getContext(),KEY_SHOW_NOTICE2);
    }
    public static String getShowNotice2(){
        return getString(KEY_SHOW_NOTICE2);
    }
    public static void setShowNotice2(String notice){
        saveString(KEY_SHOW_NOTICE2,notice);
    }



    public static void clear(Context context){
        // Clears both notice flags through the application context; the context argument is not
        // used.
        SpUtils.remove(MainApplication.getContext(),KEY_SHOW_NOTICE);
        SpUtils.remove(MainApplication.getContext(),KEY_SHOW_NOTICE2);
    }

    /**
     * 获取当前网络连接模式
     */
    public static String getNetWorkType(){
        // The key is per customer: customer id "42" reads "key_app_network_type42", and with no
        // user the bare key is read.
        return  getString(KEY_APP_NETWORK_TYPE+((getUser() !=null) ? getUser().getCustomer_id():""));
    }
}
