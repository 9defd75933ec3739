/*
 * Wraps the enterprise-side server API: each public method turns its arguments into a
 * RequestParams set of form fields, usually calls the inherited showProgressDialog, and sends the
 * request through an AbsService helper or through an ApiRequest built here. The hand-built
 * ApiRequest listeners read the reply from response.getResults(): a status in slot 0 (compared
 * with "200" or checked by checkResponseSuccessful), a message in slot 1, and a payload in slot 2
 * when there are more than two slots. The methods cover trainings, announcements, study plans,
 * learning cards, orders and payment, trade passwords, employees and departments, activities, and
 * the tag map. Besides these network calls, the class holds a DaoBase of Unread rows that callers
 * can read from local storage.
 */
package com.raltevia.weixue.service.schm;

import android.app.Activity;
import android.text.TextUtils;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ServerApi;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.net.data.RequestData;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.InVoseInfoEntity;
import com.raltevia.weixue.entity.LessonOrderEntity;
import com.raltevia.weixue.entity.NearLessonsList;
import com.raltevia.weixue.entity.OrderServiceDelegate;
import com.raltevia.weixue.entity.PayInfoEntity;
import com.raltevia.weixue.entity.ServiceLessonRequestEntity;
import com.raltevia.weixue.entity.ShareList;
import com.raltevia.weixue.entity.Students;
import com.raltevia.weixue.entity.enterprise.ActivityDetailEntity;
import com.raltevia.weixue.entity.enterprise.ActivityListEntity;
import com.raltevia.weixue.entity.enterprise.AnnouncementDetail;
import com.raltevia.weixue.entity.enterprise.AnnouncementList;
import com.raltevia.weixue.entity.enterprise.AnnouncementPublishRequestEntity;
import com.raltevia.weixue.entity.enterprise.AnnouncementReaderList;
import com.raltevia.weixue.entity.enterprise.CardBuyList;
import com.raltevia.weixue.entity.enterprise.CardEntity;
import com.raltevia.weixue.entity.enterprise.CardHomeList;
import com.raltevia.weixue.entity.enterprise.CardServiceList;
import com.raltevia.weixue.entity.enterprise.CardUseList;
import com.raltevia.weixue.entity.enterprise.CreateActivityEntity;
import com.raltevia.weixue.entity.enterprise.Dept;
import com.raltevia.weixue.entity.enterprise.EntHome;
import com.raltevia.weixue.entity.enterprise.EntOrderListEntity;
import com.raltevia.weixue.entity.enterprise.EntStudyPlanEntity;
import com.raltevia.weixue.entity.enterprise.EntTagDeptEntity;
import com.raltevia.weixue.entity.enterprise.EntTagsEntity;
import com.raltevia.weixue.entity.enterprise.Lesson;
import com.raltevia.weixue.entity.enterprise.MapDeptEntity;
import com.raltevia.weixue.entity.enterprise.OrderDetailEntity;
import com.raltevia.weixue.entity.enterprise.PayCardInfoEntity;
import com.raltevia.weixue.entity.enterprise.QRCodeSignInEntity;
import com.raltevia.weixue.entity.enterprise.Serv;
import com.raltevia.weixue.entity.enterprise.TrainingDetail;
import com.raltevia.weixue.entity.enterprise.TrainingList;
import com.raltevia.weixue.entity.enterprise.TrainingListType;
import com.raltevia.weixue.entity.enterprise.TrainingPublishRequestEntity;
import com.raltevia.weixue.entity.enterprise.TrainingSignResult;
import com.raltevia.weixue.entity.enterprise.Unread;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.entity.presenter.Presenter;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.DialogUtils;

import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 企业服务
 */
public class EnterpriseService extends AbsService implements OrderServiceDelegate, Presenter {

    private static String TAG = "EnterpriseService";
    /**
     * Activity given to the constructor; getMessageList builds its wait dialog from it. Methods
     * that take their own Activity parameter shadow this field, so their bodies and listeners use
     * the parameter instead.
     */
    private final Activity activity;
    /**
     * Local store of Unread rows, bound to the Unread class in the constructor. getMessageDao
     * hands it out and getMessagesFromDatabase reads it; no method in this class writes to it
     * directly.
     */
    private final DaoBase<Unread> mMessageDao;

    /**
     * Passes the activity to AbsService and also keeps it in a field. Each EnterpriseService
     * instance gets its own DaoBase instead of sharing one.
     */
    public EnterpriseService(Activity activity) {
        super(activity);
        this.activity = activity;
        mMessageDao = new DaoBase<>(Unread.class);
    }

    /**
     * Adds no members to ServiceLessonRequestEntity. getLessonList takes the parent type, so a
     * LessonFilter can be passed to it wherever a filter is needed.
     */
    public static class LessonFilter extends ServiceLessonRequestEntity {
    }


    /**
     * Each path below is passed unchanged as the URL argument of a request helper or an
     * ApiRequest. This first one serves the phone-and-code reset in messageChangeDealPasswords,
     * not the old-password change.
     */
    static final String URL_ENT_PASS_CHANGE_DEAL_PASSWORD = "/msi/reset_tradepass.php"; // 重置交易密码
    /**
     * Used only by createCardOrder. Course orders go to URL_ENT_ORDER_ADD, which has the same
     * trailing comment but a different path.
     */
    static final String URL_CREATE_ORDER_CARD = "/msi/add_ent_learn_card.php"; // 下单
    static final String URL_CANCEL_FREE_ORDER = "/msi/cancel_free_order.php"; // 免费课程订单取消
    static final String URL_SEND_INVOSE_INFO = "/msi/save_invoice.php"; // 保存发票信息
    static final String URL_GET_INVOSE_INFO = "/msi/get_last_invoice_info.php"; // 获取上发票信息
    static final String URL_SEARCH_SERVICE = "/msi/full_search_serv.php"; // 搜索课程
    static final String URL_DELETE_ORDER = "/msi/delete_ent_order.php"; // 删除订单

    /**
     * Used by returnPayService, which sends an order_id and a reason.
     */
    static final String URL_RETURN_ORDER = "/msi/return_ent_order.php"; // 订单退款
    /**
     * Holds the same path as URL_EDIT_ENT_CONTACTS. completeStudent and editAddContacts both reach
     * that endpoint with order_id, product_id and user_id keys.
     */
    static final String URL_COMPLETE_STUDENT = "/msi/edit_ent_contacts.php"; // 登记学员
    static final String URL_VIEW_STUDENT= "/msi/view_students.php"; // 查看学员
    static final String URL_CANCEL_ORDER = "/msi/cancel_ent_order.php"; // 取消下单
    /**
     * Used by getPayInfo, which also sends the pay_type chosen by the caller.
     */
    static final String URL_GET_PAY_INFO= "/msi/pay.php"; // 获得支付金额
    static final String URL_ORDER_DETAIL = "/msi/details_ent_order.php"; // 订单详情
    static final String URL_ENT_ORDER = "/msi/view_ent_order.php"; // 获取订单课程信息
    /**
     * Used by completeServContacts, which sends the caller's contacts_id_scope under the plain key
     * contacts_id.
     */
    static final String URL_COMPLETE_SERV_CONTACTS = "/msi/complete_serv_contacts.php"; // 企业服务完成添加联系人
    static final String URL_LIST_DEPARTMENT = "/msi/select_ent_dept.php"; // 获取部门列表
    static final String URL_LIST_EMPLOYEE = "/msi/select_ent_user.php"; // 获取所有员工
    static final String URL_CREATE_GROUP = "/msi/create_club.php"; // 创建学习小组
    static final String URL_LIST_MY_GROUP = "/msi/list_my_ent_club.php"; // 我的学习小组
    static final String URL_LIST_LESSON = "/msi/list_ent_knowledge.php"; // 课程列表
    static final String URL_EDIT_EMPLOYEE = "/msi/save_ent_user.php"; // 编辑信息
    static final String URL_DELETE_EMPLOYEE = "/msi/delete_ent_user.php"; // 删除员工
    static final String URL_LIST_LESSON_RECORD = "/msi/list_ent_user_lesson.php"; // 员工课程记录
    static final String URL_EMPLOYEE_DETAIL= "/msi/view_ent_user.php"; // 员工详情
    static final String URL_LIST_MY_ORDER = "/msi/my_ent_order.php"; // 我的课程订单列表
    static final String URL_MESSAGE_LIST = "/msi/list_ent_user_msg.php"; // 消息列表
    static final String URL_ENT_ORDER_ADD = "/msi/add_ent_order.php"; // 下单
    static final String URL_EDIT_ENT_CONTACTS = "/msi/edit_ent_contacts.php"; // 编辑联系人

    /**
     * These three endpoints serve addDealPassword, getMessageIdentificatedCode and
     * changeDealPasswords. All three use ResultFormat.NULL and judge success only by the "200"
     * status.
     */
    static final String URL_ENT_DEAL_PASSWORD = "/msi/add_ent_tradepass.php"; //添加交易密码
    static final String URL_ENT_AQUIRE_IDENTIFICATE_CODE = "/msi/send_sms_vcode.php"; //申请短信验证码
    static final String URL_ENT_CHANGE_DEAL_PASSWORD = "/msi/update_ent_tradepass.php"; // 修改交易密码

    /**
     * The join and sign endpoints take only a plan_id. Signing returns a TrainingSignResult, while
     * joining reports a Boolean.
     */
    static final String URL_TRAING_JOIN = "/msi/join_ent_study_plan.php"; // 参加培训
    static final String URL_TRAINING_SIGN = "/msi/ent_study_plan_sign.php"; // 签到培训

    static final String URL_TRAINING_DETAIL = "/msi/view_ent_study_plan.php"; // 详情
    /**
     * getTrainingList picks among these three list paths by TrainingListType and sends the same
     * ent_id and page_num fields to each of them.
     */
    static final String URL_TRAINING_ASSIGN_LIST = "/msi/my_must_ent_study_plan.php"; // 指定我的列表
    static final String URL_TRAINING_ENROLL_LIST = "/msi/public_ent_study_plan.php"; // 报名列表
    static final String URL_TRAINING_PUBLISH_LIST = "/msi/my_add_ent_study_plan.php"; // 我发布的列表

    static final String URL_TRAINING_PUBLISH = "/msi/add_ent_study_plan.php";
    static final String URL_VIEW_PAY = "/msi/view_pay.php"; //支付界面接口

    // 所有公告列表
    static final String URL_ANNOUNCEMENT_LIST = "/msi/list_ent_notice.php";
    // 发表公告
    static final String URL_ANNOUNCEMENT_PUBLISH = "/msi/save_ent_notice.php";
    /**
     * Reader-list and detail paths both take a notice_id, not an ent_id.
     */
    static final String URL_ANNOUNCEMENT_READER_LIST = "/msi/view_ent_notice_read_user.php";

    static final String URL_ANNOUNCEMENT_DETAIL = "/msi/view_ent_notice.php";
    /**
     * Used by cardPayOrder, whose listener reverses the usual success and null convention.
     */
    static final String CARD_PAY_ORDER_URL = "/msi/pay_by_card.php";

    /**
     * Activity endpoints. List, detail, join and quit use the shared helpers, while
     * CREATE_ACTIVITY_URL is sent through a hand-built MAP request.
     */
    static final String ACTIVITY_LIST_URL = "/msi/list_ent_activity.php";
    static final String CREATE_ACTIVITY_URL = "/msi/save_ent_activity.php";//创建活动
    static final String ACTIVITY_DETAIL_URL = "/msi/view_ent_activity.php";
    static final String JOIN_ACTIVITY_URL = "/msi/join_ent_activity.php";
    static final String QUITE_ACTIVITY_URL = "/msi/quit_ent_activity.php";

    /**
     * Tag-map endpoints. MAP_CHOOSE_TAG_URL serves both getDeptAndTag overloads, and
     * MAP_GET_SHARE_URL serves both getShareByTagOrSearch and getTagShare.
     */
    static final String MAP_TOP_MENU_URL = "/msi/ent_map_dept.php";//智图菜单
    static final String MAP_TAG_URL = "/msi/ent_map_tags.php";//智图
    static final String MAP_CHOOSE_TAG_URL = "/msi/ent_map_check_tag.php";//选择标签
    static final String MAP_ADD_TAG_URL = "/msi/ent_map_add_tag.php";//添加标签
    static final String MAP_GET_SHARE_URL = "/msi/ent_map_get_share.php";//获取分享
    static final String URL_ENT_LEARN_PLAN_LIST = "/msi/list_ent_learn_plan.php";//我的学习计划
    static final String URL_ENT_LEARN_PLAN_DETAILS = "/msi/view_ent_learn_plan.php";//我的学习计划详情
    static final String DELETE_TAG_URL = "/msi/delete_ent_tag.php";//删除标签
    /**
     * Learning-card paths. The home, buy-list and use-list calls clamp their page number to at
     * least 1 before sending it.
     */
    static final String URL_LEARNING_CARD_HOME = "/msi/list_ent_card_home.php";//获取学习卡首页
    static final String URL_LEARNING_CARD_BUY_LIST = "/msi/list_ent_buy_card.php";//获取学习卡购买记录
    static final String URL_LEARNING_CARD_USE_LIST = "/msi/list_ent_use_card.php";//获取学习卡使用记录
    static final String URL_VIEW_LEARN_CARD = "/msi/view_learn_card.php";//获取学习卡详情
    static final String URL_LIST_LEARN_CARD = "/msi/list_learn_card.php";//获取课程所属的学习卡
    static final String URL_ENT_LEARN_PLAN_ADD_STUDENT = "/msi/add_student_info.php";//计划学生关联子帐户
    /**
     * Reading a scanned code (getQRCodeSignIn) and confirming the sign-in (confirmQRCodeSignIn)
     * are two separate endpoints, both taking the same id.
     */
    static final String URL_ENT_QRCODE_SIGN_IN = "/msi/view_sign.php";//扫描二维码获取信息
    static final String URL_ENT_HOME = "/msi/ent_home.php";//企业首页

    static final String URL_ENT_CONFIRM_QRCODE_SIGN_IN = "/msi/sign.php";//签到

    /**
     * 发布培训
     */
    public void publishTraining(TrainingPublishRequestEntity entity, SimpleServiceCallback<Boolean> callback) {
        // Every field is copied from the entity as given; only img_data is checked for null.
        RequestParams params = new RequestParams();
        params.put("ent_id", entity.ent_id);
        params.put("title", entity.title);
        params.put("speaker", entity.speaker);
        params.put("start_time", entity.start_time);
        params.put("end_time", entity.end_time);
        params.put("address", entity.address);
        params.put("description", entity.description);
        params.put("arr_user_id", entity.arr_user_id);
        params.put("arr_dept_id", entity.arr_dept_id);
        // max_number becomes text by appending an empty string, so 30 is sent as "30".
        params.put("max_number", entity.max_number + "");
        params.put("join_type", entity.join_type);
        // The image is optional. When img_data is null the request is sent without it.
        if (entity.img_data != null) {
            try {
                // Putting the image can throw FileNotFoundException, so this is the only step of
                // the method that can stop the request before it is sent.
                params.put("img_data", entity.img_data);
            } catch (FileNotFoundException e) {
                // If the file cannot be opened, the stack trace is printed, the training is not
                // published and the callback receives false.
                e.printStackTrace();
                callback.call(false);
                return;
            }
        }
        // The dialog is requested only after all parameters are built, so the file-failure return
        // above never shows one.
        showProgressDialog();
        sendSimpleRequest(URL_TRAINING_PUBLISH, params, callback);
    }

    /**
     * 获取指派、我发布的和报名的培训列表
     */
    public void getTrainingList(TrainingListType type, String entId, int pageNum, SimpleServiceCallback<TrainingList> callback) {
        // url stays null unless one of the three cases matches. It selects the endpoint; the
        // request fields are the same for every list type.
        String url = null;
        // A null type throws NullPointerException at this switch, as any enum switch does.
        switch (type) {
            case PUBLISH:
                url = URL_TRAINING_PUBLISH_LIST;
                break;
            case ENROLL:
                url = URL_TRAINING_ENROLL_LIST;
                break;
            case ASSIGN:
                url = URL_TRAINING_ASSIGN_LIST;
                break;
            default:
        }
        // Reached with null only for a TrainingListType value that has no case. The method then
        // returns without a dialog, a request or any callback call.
        if (url == null) {
            return;
        }
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        // The page number is sent as given, with no lower bound, unlike the learning-card lists.
        params.put("page_num", pageNum + "");

        // Each call passes a new, empty TrainingList together with the callback.
        sendOneResultRequest(url, params, new TrainingList(), callback);
    }

    /**
     * 培训详情
     */
    public void getTrainingDetail(String planId, SimpleServiceCallback<TrainingDetail> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("plan_id", planId);

        // A new TrainingDetail instance goes with each request, as in the other single-result
        // calls here.
        sendOneResultRequest(URL_TRAINING_DETAIL, params, new TrainingDetail(), callback);
    }

    /**
     * 签到培训
     */
    public void signTraining(String planId, SimpleServiceCallback<TrainingSignResult> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("plan_id", planId);

        // The callback receives a TrainingSignResult rather than a Boolean, unlike joinTraining.
        sendOneResultRequest(URL_TRAINING_SIGN, params, new TrainingSignResult(), callback);
    }

    /**
     * 参与培训
     */
    public void joinTraining(String planId, SimpleServiceCallback<Boolean> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("plan_id", planId);

        // Joining reports only a Boolean through sendSimpleRequest.
        sendSimpleRequest(URL_TRAING_JOIN, params, callback);
    }

    /**
     * 发表公告
     */
    public void publishAnnouncement(AnnouncementPublishRequestEntity entity, SimpleServiceCallback<Boolean> callback) {
        // No progress dialog is requested here, unlike the other announcement methods.
        RequestParams params = new RequestParams();

        params.put("ent_id", entity.entId);
        params.put("title", entity.title);
        params.put("content", entity.content);
        params.put("author", entity.author);
        // Department and employee ids are passed as the entity holds them, under the array-style
        // keys arr_dept_id and arr_user_id.
        params.put("arr_dept_id", entity.departmentIds);
        params.put("arr_user_id", entity.employeeIds);
        // Only image slot 0 is filled. The remote URL and the name share index 0, which is the
        // same indexed-key scheme that addActivity builds in its loop.
        params.put("arr_image_tmp[0]", entity.remotePhotoUrl);
        params.put("arr_image_name[0]", entity.photoName);

        sendSimpleRequest(URL_ANNOUNCEMENT_PUBLISH, params, callback);
    }

    /**
     * 获得公告已读人列表
     */
    public void getAnnouncementReaderList(String noticeId, SimpleServiceCallback<AnnouncementReaderList> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("notice_id", noticeId);

        sendOneResultRequest(URL_ANNOUNCEMENT_READER_LIST, params, new AnnouncementReaderList(), callback);
    }

    /**
     * Fetches one notice by id and passes a new AnnouncementDetail with the callback.
     */
    public void getAnnouncementDetail(String noticeId, SimpleServiceCallback<AnnouncementDetail> callback) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("notice_id", noticeId);
        sendOneResultRequest(URL_ANNOUNCEMENT_DETAIL, params, new AnnouncementDetail(), callback);
    }


    /**
     * Shortcut for getAnnouncementList with isRead set to true.
     */
    public void getReadAnnouncementList(String entId, int pageNum, SimpleServiceCallback<AnnouncementList> callback) {
        getAnnouncementList(entId, pageNum, true, callback);
    }

    /**
     * Shortcut for getAnnouncementList with isRead set to false.
     */
    public void getUnreadAnnouncementList(String entId, int pageNum, SimpleServiceCallback<AnnouncementList> callback) {
        getAnnouncementList(entId, pageNum, false, callback);
    }

    public void getAnnouncementList(String entId, int pageNum, boolean isRead, SimpleServiceCallback<AnnouncementList> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        params.put("page_num", pageNum + "");
        // The boolean becomes a text flag: true sends "1" and false sends "0".
        params.put("read", isRead ? "1" : "0");

        sendOneResultRequest(URL_ANNOUNCEMENT_LIST, params, new AnnouncementList(), callback);
    }

    /**
     * Sends only ent_id and gets one EntHome back through the single-result helper.
     */
    public void getEntHome(String entId, SimpleServiceCallback<EntHome> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        sendOneResultRequest(URL_ENT_HOME, params, new EntHome(), callback);
    }

    /**
     * 获取学习计划列表
     *
     * @param serviceCallback splitSimpleServiceCallback
     */
    public void getStudyPlan(Activity activity, int page, final String ent_id, final SplitSimpleServiceCallback<EntStudyPlanEntity> serviceCallback) {
        // Builds the ApiRequest directly with ResultFormat.ONE and an empty EntStudyPlanEntity as
        // RequestData. doResult later casts results[2] back to that type for the
        // SplitSimpleServiceCallback.
        showProgressDialog();

        RequestParams params = new RequestParams();
        // The page is sent as its decimal text with no clamping, so 0 is sent as "0".
        params.put("page_num", String.valueOf(page));
        params.put("ent_id", ent_id);
        sendRequest(new ApiRequest<>("getStudyPlan", URL_ENT_LEARN_PLAN_LIST, ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String result) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // The payload is used only when the response passes checkResponseSuccessful and
                // has more than two slots. A successful reply with only status and message, or any
                // failed reply, gives the callback null, so callers must handle null.
                if (AbsService.checkResponseSuccessful(response)) {
                    if (response.getResults().length > 2)
                        serviceCallback.call((EntStudyPlanEntity) response.getResults()[2]);
                    else
                        serviceCallback.call(null);
                } else {
                    serviceCallback.call(null);
                }

            }
        }).setRequestData(new RequestData<>(new EntStudyPlanEntity())));
    }

    /**
     * 获取学习卡首页
     */
    public void getLearningCardHome(String entId, int pageNum, SimpleServiceCallback<CardHomeList> callback) {
        // Shows a dialog and asks for one page of the card home list for the enterprise.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        // Page numbers below 1 are raised to 1: 0 and -2 both send "1", while 3 sends "3".
        params.put("page_num", pageNum < 1 ? "1" : "" + pageNum);
        sendOneResultRequest(URL_LEARNING_CARD_HOME, params, new CardHomeList(), callback);
    }

    /**
     * 获取学习卡购买记录
     */
    public void getLearningCardBuyList(String entId, String servId, int pageNum, SimpleServiceCallback<CardBuyList> callback) {
        // Same paging rule as the card home list, with serv_id added to narrow the records.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        params.put("serv_id", servId);
        params.put("page_num", pageNum < 1 ? "1" : "" + pageNum);
        sendOneResultRequest(URL_LEARNING_CARD_BUY_LIST, params, new CardBuyList(), callback);
    }

    /**
     * 获取学习卡使用记录
     */
    public void getLearningCardUseList(String entId, String servId, int pageNum, SimpleServiceCallback<CardUseList> callback) {
        // No progress dialog is requested for the use list, although the buy list requests one.
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        params.put("serv_id", servId);
        params.put("page_num", pageNum < 1 ? "1" : "" + pageNum);
        sendOneResultRequest(URL_LEARNING_CARD_USE_LIST, params, new CardUseList(), callback);
    }

    /**
     * 获取课程相关的学习卡列表
     */
    public void getServiceLearningCardList(String entId, String lessonId, SimpleServiceCallback<CardServiceList> callback) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        // lesson_id is left out entirely when it is null or "" (TextUtils.isEmpty), so the request
        // then carries only ent_id.
        if (!TextUtils.isEmpty(lessonId))
            params.put("lesson_id", lessonId);
        sendOneResultRequest(URL_LIST_LEARN_CARD, params, new CardServiceList(), callback);
    }

    /**
     * Same hand-built pattern as getStudyPlan, but with no progress dialog. The payload type is
     * the nested EntStudyPlanEntity.Plan.
     */
    public void getStudyPlanDetails(Activity activity, String plan_id, final SplitSimpleServiceCallback<EntStudyPlanEntity.Plan> serviceCallback) {
        RequestParams params = new RequestParams();
        params.put("plan_id", plan_id);
        sendRequest(new ApiRequest<>("getStudyPlanDetails", URL_ENT_LEARN_PLAN_DETAILS, ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String result) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // A failed check, or a reply with two or fewer slots, gives the callback null.
                if (AbsService.checkResponseSuccessful(response)) {
                    if (response.getResults().length > 2)
                        serviceCallback.call((EntStudyPlanEntity.Plan) response.getResults()[2]);
                    else
                        serviceCallback.call(null);
                } else {
                    serviceCallback.call(null);
                }

            }
        }).setRequestData(new RequestData<>(new EntStudyPlanEntity.Plan())));
    }

    /**
     * Links a user to a plan. ResultFormat.NULL is used because no payload is read, and
     * setActivity attaches the caller's activity to the request.
     */
    public void getStudyPlanAddStudent(Activity activity, String plan_id, String user_id, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("plan_id", plan_id);
        params.put("user_id", user_id);
        sendRequest(new ApiRequest<>("getStudyPlanAddStudent", URL_ENT_LEARN_PLAN_ADD_STUDENT, ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String result) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // Success means results[0] equals the string "200". Calling equals on the literal
                // makes a null status count as failure instead of throwing. On failure, results[1]
                // goes to showMessage and the callback is not called.
                if ("200".equals(response.getResults()[0])) {
                    // A null callback is allowed; success then has no visible effect here.
                    if (callback != null)
                        callback.callback(true);
                } else {
                    showMessage(response.getResults()[1]);
                }
            }
        }).setActivity(activity));
    }

    /**
     * 获得扫描二维码的内容
     */
    public void getQRCodeSignIn(Activity activity, String id, final SplitSimpleServiceCallback<QRCodeSignInEntity> serviceCallback) {
        // Reads what a scanned code refers to before the user confirms the sign-in.
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("id", id);

        sendRequest(new ApiRequest<>("getQRCodeSignIn", URL_ENT_QRCODE_SIGN_IN, ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String result) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // Same three-way outcome as the study-plan reads: payload on success with a third
                // slot, otherwise null.
                if (AbsService.checkResponseSuccessful(response)) {
                    if (response.getResults().length > 2)
                        serviceCallback.call((QRCodeSignInEntity) response.getResults()[2]);
                    else
                        serviceCallback.call(null);
                } else {
                    serviceCallback.call(null);
                }

            }
        }).setRequestData(new RequestData<>(new QRCodeSignInEntity())));
    }

    /**
     * 确定扫描签到
     */
    public void confirmQRCodeSignIn(Activity activity, String id, final ServiceCallback callback) {
        // Commits the sign-in for the id that getQRCodeSignIn read.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("id", id);

        sendRequest(new ApiRequest<>("confirmQRCodeSignIn", URL_ENT_CONFIRM_QRCODE_SIGN_IN, ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String result) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(true);
                        // The toast uses the method's activity parameter and appears after the
                        // callback returns.
                        ToastUtils.show(activity, "签到成功！");
                    }
                } else {
                    showMessage(response.getResults()[1]);
                }

            }
        }).setActivity(activity));
    }

    /**
     * 企业服务完成添加联系人
     */
    public void completeServContacts(Activity activity, String order_id, String product_id, String contacts_id_scope, final ServiceCallback callback) {
        // The scope argument is sent under the key contacts_id, not contacts_id_scope.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        params.put("product_id", product_id);
        params.put("contacts_id", contacts_id_scope);

        sendRequest(new ApiRequest<>("completeServContacts", URL_COMPLETE_SERV_CONTACTS, ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (callback != null)
                        callback.callback(true);
                } else {
                    showMessage(response.getResults()[1]);
                }

            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        }).setActivity(activity));
    }

    /**
     * 编辑添加联系人
     */
    public void editAddContacts(Activity activity, String order_id, String product_id, String user_id_scope, final ServiceCallback callback) {
        // user_id_scope is sent under the key user_id, on the same path that completeStudent uses.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        params.put("product_id", product_id);
        params.put("user_id", user_id_scope);

        sendRequest(new ApiRequest<>("editAddContacts", URL_EDIT_ENT_CONTACTS, ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (callback != null)
                        callback.callback(true);
                } else {
                    showMessage(response.getResults()[1]);
                }

            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        }).setActivity(activity));
    }

    /**
     * 企业中心--设置交易密码
     */
    @Override
    public void addDealPassword(Activity activity, String ent_id, String trade_pass, String affirm_pass, final ServiceCallback callback) {
        // trade_pass and affirm_pass are not compared here; both are sent in the request.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("ent_id", ent_id);
        params.put("trade_pass", trade_pass);
        params.put("affirm_pass", affirm_pass);

        sendRequest(new ApiRequest<>("addDealPassword", URL_ENT_DEAL_PASSWORD, ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String result) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(true);
                        // The confirmation toast follows the callback and uses the activity
                        // parameter, not the field.
                        ToastUtils.show(activity, "交易密码设置成功！");
                    }
                } else {
                    showMessage(response.getResults()[1]);
                }

            }
        }).setActivity(activity));
    }

    /**
     * 修改交易密码
     */
    public void changeDealPasswords(Activity activity, String ent_id, String old_pass, String trade_pass, String affirm_pass, final ServiceCallback callback) {
        // Sends the old password together with the new pair. Success is judged only by the "200"
        // status.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("ent_id", ent_id);
        params.put("old_pass", old_pass);
        params.put("trade_pass", trade_pass);
        params.put("affirm_pass", affirm_pass);

        sendRequest(new ApiRequest<>("changeDealPassword", URL_ENT_CHANGE_DEAL_PASSWORD, ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String result) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (callback != null)
                        callback.callback(true);
                } else {
                    showMessage(response.getResults()[1]);
                }

            }
        }).setActivity(activity));
    }

    /**
     * 发送短信验证码
     */
    public void getMessageIdentificatedCode(Activity activity, final String phone, final String type, final String ent_id, final ServiceCallback callback) {
        // phone, type and ent_id are sent as given. The callback only learns that the code was
        // sent, not the code itself.
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("type", type);
        params.put("ent_id", ent_id);

        sendRequest(new ApiRequest<>("getMessageIdentificatedCode", URL_ENT_AQUIRE_IDENTIFICATE_CODE, ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (callback != null)
                        callback.callback(true);
                } else {
                    showMessage(response.getResults()[1]);
                }

            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        }).setActivity(activity));
    }

    /**
     * 通过手机和验证码设置交易密码
     */
    public void messageChangeDealPasswords(Activity activity, String phone, String code, String ent_id, String trade_pass, String affirm_pass, final ServiceCallback callback) {
        // Resets the trade password with a phone number and an SMS code, without the old password.
        showProgressDialog();

        RequestParams params = new RequestParams();

        params.put("phone", phone);
        params.put("code", code);
        // The three password fields are added only when all three are non-null. With ent_id set
        // but trade_pass null, only phone and code are sent.
        if (ent_id != null && trade_pass != null && affirm_pass != null) {
            params.put("ent_id", ent_id);
            params.put("trade_pass", trade_pass);
            params.put("affirm_pass", affirm_pass);
        }

        sendRequest(new ApiRequest<>("messageChangeDealPasswords", URL_ENT_PASS_CHANGE_DEAL_PASSWORD, ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest response) {
                if ("200".equals(response.getResults()[0])) {
                    if (callback != null)
                        callback.callback(true);
                } else {
                    showMessage(response.getResults()[1]);
                }

            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        }).setActivity(activity));
    }

    /**
     * 消息列表
     */
    public void getMessageList(String ent_id, SimpleServiceCallback<List<Unread>> calback) {
        // Uses a dialog built from the field activity and the get_data_waitmoment string, marked
        // cancelable, instead of calling showProgressDialog.
        setProgressDialog(DialogUtils.createDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("ent_id", ent_id);

        // The fetched Unread list goes to the callback and is not saved into mMessageDao by this
        // method.
        sendListResultRequest(URL_MESSAGE_LIST, params, new Unread(), calback);
    }

    /**
     * 获得企业下订单课程信息
     */
    @Override
    public void getEntOrder(String product_id, SplitSimpleServiceCallback<LessonOrderEntity> callback) {
        // Fetches the lesson order information for a product and passes a new LessonOrderEntity
        // with the SplitSimpleServiceCallback.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("product_id", product_id);
        sendOneResultRequest(URL_ENT_ORDER, params, new LessonOrderEntity(), callback);
    }

    /**
     * 下单
     */
    @Override
    public void createOrder(final String product_id,
                            final String seller_id,
                            final String goods_img,
                            final String contacts_id_scope,
                            final SimpleServiceCallback<String> serviceCallback) {
        showProgressDialog();

        RequestParams params = new RequestParams();

        // The keys carry "[]" array suffixes, but each is given a single value from this call.
        params.put("product_id[]", product_id);
        params.put("seller_id[]", seller_id);
        params.put("goods_img[]", goods_img);
        params.put("contacts_id_scope[]", contacts_id_scope);
        // ResultFormat.MAP makes results[2] a map that is read by key below.
        sendRequest(new ApiRequest<>("getServiceInfo", URL_ENT_ORDER_ADD, ServerApi.ResultFormat.MAP, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String result) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // The new order id is taken from the map key order_id_scope and cast to String. A
                // non-String value there throws ClassCastException.
                if (AbsService.checkResponseSuccessful(response)) {
                    if (response.getResults().length > 2) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> serv = (Map<String, Object>) response.getResults()[2];
                        String order_id = (String) serv.get("order_id_scope");
                        LogUtil.d("debug", "createOrder ==" + order_id);
                        serviceCallback.call(order_id);
                    }

                } else {
                    // String.valueOf turns a null message into the text "null" instead of
                    // throwing. The callback then gets null.
                    showToast(String.valueOf(response.getResults()[1]));
                    serviceCallback.call(null);
                }

            }
        }));
    }

    /**
     * 创建学习小组
     */
    public void createGroup(String entId, String title, Collection<String> employeeIds, SimpleServiceCallback<Boolean> callback) {
        // Creates a study group from a name and a set of employee ids.
        showProgressDialog();
        final RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        params.put("name", title);
        // Ids are joined with commas: ["7", "9"] becomes "7,9", and an empty collection becomes
        // "".
        params.put("user_id", TextUtils.join(",", employeeIds));
        // Every group made here is sent with is_private set to "0".
        params.put("is_private", "0");
        sendSimpleRequest(URL_CREATE_GROUP, params, callback);
    }

    /**
     * Fetches the current user's groups for the enterprise as a list of Club rows.
     */
    public void getMyGroupList(String entId, SimpleServiceCallback<List<Club>> callback) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        sendListResultRequest(URL_LIST_MY_GROUP, params, new Club(), callback);
    }

    /**
     * 获取部门列表
     */
    public void getDepartmentList(String entId, SimpleServiceCallback<List<Dept>> callback) {
        // Fetches the enterprise's departments as a list, with only ent_id sent.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        sendListResultRequest(URL_LIST_DEPARTMENT, params, new Dept(), callback);
    }

    /**
     * 获取所有员工
     */
    public void getEmployeeList(String entId, SimpleServiceCallback<List<User>> callback) {
        // Fetches all employees of the enterprise; each row is read as a User.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        sendListResultRequest(URL_LIST_EMPLOYEE, params, new User(), callback);
    }

    /**
     * 获取员工详情
     */
    public void getEmployeeDetail(String entId, String userId, SimpleServiceCallback<User> callback) {
        // Fetches one employee; the same User type is used as for the list.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        params.put("user_id", userId);
        sendOneResultRequest(URL_EMPLOYEE_DETAIL, params, new User(), callback);
    }

    /**
     * 获取课程列表，只传入非空的筛选条件
     */
    public void getLessonList(ServiceLessonRequestEntity filter, SimpleServiceCallback<NearLessonsList> callback) {
        // Only non-null filter fields are sent. An empty string still counts as set and is sent.
        showProgressDialog();
        RequestParams params = new RequestParams();
        // The category id is sent under the key "Property_id".
        if (filter.getCat_id() != null)
            params.put("Property_id", filter.getCat_id());
        if (filter.getType() != null)
            params.put("type", filter.getType());
        if (filter.getOrder() != null)
            params.put("order", filter.getOrder());
        if (filter.getPage_num() != null)
            params.put("page_num", filter.getPage_num());
        if (filter.getKeyword() != null)
            params.put("keyword", filter.getKeyword());
        sendOneResultRequest(URL_LIST_LESSON, params, new NearLessonsList(), callback);
    }

    /**
     * 添加或编辑员工，编辑时才传user_id
     */
    public void editEmployee(boolean isModify, User user, SimpleServiceCallback<Boolean> callback) {
        // One method serves both adding and editing. isModify decides whether the user's id is
        // sent.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("ent_id", user.getEnt_id());
        params.put("name", user.getName());
        // Without user_id the request creates an employee. With it, the same endpoint edits that
        // employee.
        if (isModify) {
            params.put("user_id", user.getUser_id());
        }
        // The remaining fields are always put, even when the User holds null for them.
        params.put("employee_number", user.getEmployee_number());
        params.put("position", user.getPosition());
        params.put("phone", user.getPhone());
        params.put("email", user.getEmail());
        params.put("extension_number", user.getExtension_number());
        params.put("dept_id", user.getDept_id());
        sendSimpleRequest(URL_EDIT_EMPLOYEE, params, callback);
    }

    /**
     * Add path: the request is sent without user_id.
     */
    public void addEmployee(User user, SimpleServiceCallback<Boolean> callback) {
        editEmployee(false, user, callback);
    }

    /**
     * Edit path: the request includes user_id.
     */
    public void modifyEmployee(User user, SimpleServiceCallback<Boolean> callback) {
        editEmployee(true, user, callback);
    }

    /**
     * 删除员工
     */
    public void deleteEmployee(String entId, String userId, SimpleServiceCallback<Boolean> callback) {
        // No progress dialog is requested before the delete.
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        params.put("user_id", userId);
        sendSimpleRequest(URL_DELETE_EMPLOYEE, params, callback);
    }

    /**
     * 获取员工课程记录
     */
    public void getLessonRecord(String entId, String userId, SimpleServiceCallback<List<Lesson>> callback) {
        // Here the parameters are built before the dialog is requested; the order has no effect on
        // the request.
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        params.put("user_id", userId);
        showProgressDialog();
        sendListResultRequest(URL_LIST_LESSON_RECORD, params, new Lesson(), callback);
    }

    /**
     * 获得我的订单列表
     */
    public void getOrderList(String orderStatus, SplitSimpleServiceCallback<EntOrderListEntity> callback) {
        // Defaults to page "0". This list does not clamp pages, unlike the learning-card lists.
        getOrderList(orderStatus, String.valueOf(0), callback);
    }

    @Override
    public void getOrderList(String orderStatus, String pageNum, SplitSimpleServiceCallback<EntOrderListEntity> callback) {
        RequestParams params = new RequestParams();
        // Both values are sent as the caller gave them.
        params.put("order_status", orderStatus);
        params.put("page_num", pageNum);
        showProgressDialog();
        sendOneResultRequest(URL_LIST_MY_ORDER, params, new EntOrderListEntity(), callback);
    }

    /**
     * 获取订单详情
     */
    @Override
    public void getOrderDetail(String order_id, SimpleServiceCallback<OrderDetailEntity> callback) {
        // Fetches one order's detail and passes a new OrderDetailEntity with the callback.
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        showProgressDialog();
        sendOneResultRequest(URL_ORDER_DETAIL, params, new OrderDetailEntity(), callback);
    }

    @Override
    public void getPayInfo(String order_id, String pay_type, SimpleServiceCallback<PayInfoEntity> callback) {
        // pay_type is sent with the order id, so the amount returned can depend on the chosen
        // payment type.
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        params.put("pay_type", pay_type);
        showProgressDialog();
        sendOneResultRequest(URL_GET_PAY_INFO, params, new PayInfoEntity(), callback);
    }

    /**
     * 取消订单
     */
    @Override
    public void cancelOrder(final String order_id, SimpleServiceCallback<Boolean> callback) {
        // Cancels a paid-course order; free-course orders go through cancelFreeOrder and a
        // separate endpoint.
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        showProgressDialog();
        sendSimpleRequest(URL_CANCEL_ORDER, params, callback);
    }

    /**
     * 删除订单
     */
    @Override
    public void deleteOrder(String order_id, SimpleServiceCallback<Boolean> callback) {
        // Deletes an order by id and reports a Boolean.
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        showProgressDialog();
        sendSimpleRequest(URL_DELETE_ORDER, params, callback);
    }

    /**
     * 付款订单退款
     */
    @Override
    public void returnPayService(String order_id, String reason, SimpleServiceCallback<Boolean> callback) {
        // The refund reason is sent as given, next to the order id.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        params.put("reason", reason);
        sendSimpleRequest(URL_RETURN_ORDER, params, callback);
    }

    /**
     * 查看学员
     */
    @Override
    public void viewStudent(final String order_id, String product_id, SimpleServiceCallback<Students> callback) {
        // Returns the students registered on one product of an order as a Students result.
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        params.put("product_id", product_id);
        showProgressDialog();
        sendOneResultRequest(URL_VIEW_STUDENT,params,new Students(),callback);
    }

    @Override
    public void completeStudent(String order_id, String product_id, String user_id, SimpleServiceCallback<Boolean> callback) {
        // Registers students on the same endpoint as editAddContacts, but reports through a
        // Boolean callback.
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        params.put("product_id", product_id);
        params.put("user_id", user_id);
        showProgressDialog();
        sendSimpleRequest(URL_COMPLETE_STUDENT, params, callback);
    }

    /**
     * Full-text service search; each result row is read as a Serv.
     */
    public void searchService(String keyword, SimpleServiceCallback<List<Serv>> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("keyword", keyword);

        sendListResultRequest(URL_SEARCH_SERVICE, params, new Serv(), callback);
    }

    /**
     * 获取上一次发票信息
     */
    @Override
    public void getInvoseInfo(String ent_id, SimpleServiceCallback<InVoseInfoEntity> callback) {
        // Loads the enterprise's last saved invoice details so a form can be pre-filled.
        RequestParams params = new RequestParams();
        params.put("ent_id", ent_id);
        showProgressDialog();
        sendOneResultRequest(URL_GET_INVOSE_INFO, params, new InVoseInfoEntity(), callback);
    }

    /**
     * 发票信息保存
     */
    @Override
    public void savceInvoseInfo(InVoseInfoEntity info, SimpleServiceCallback<Boolean> callback) {
        // Each invoice field is copied from its getter under a snake_case key, with street_name
        // and detail_address kept as separate keys.
        RequestParams params = new RequestParams();
        params.put("order_id", info.getOrderId());
        params.put("title", info.getTitle());
        params.put("content", info.getContent());
        params.put("recipients", info.getRecipients());
        params.put("phone", info.getPhone());
        params.put("street_name", info.getStreet_name());
        params.put("detail_address", info.getDetail_address());
        showProgressDialog();
        sendSimpleRequest(URL_SEND_INVOSE_INFO, params, callback);
    }

    /**
     * 免费课程取消
     */
    @Override
    public void cancelFreeOrder(String order_id, SimpleServiceCallback<Boolean> callback) {

        // Uses the free-order cancel endpoint, not URL_CANCEL_ORDER.
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        showProgressDialog();
        sendSimpleRequest(URL_CANCEL_FREE_ORDER, params, callback);
    }

    /**
     * 获得所属卡的详细信息
     */
    @Override
    public void cardDetailInfo(String card_id, SimpleServiceCallback<CardEntity> callback) {
        // The card id is sent under the plain key "id".
        RequestParams params = new RequestParams();
        params.put("id", card_id);
        showProgressDialog();
        sendOneResultRequest(URL_VIEW_LEARN_CARD, params, new CardEntity(), callback);
    }

    /**
     * 卡下单
     */
    @Override
    public void createCardOrder(String id, String sell_num, final SimpleServiceCallback<String> callback) {
        // sell_num is sent as the caller's text, without any check.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("sell_num", sell_num);
        showProgressDialog();
        sendRequest(new ApiRequest<>("createCardOrder", URL_CREATE_ORDER_CARD, ServerApi.ResultFormat.MAP, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String result) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // The order id comes from the map key order_id, unlike createOrder, which reads
                // order_id_scope.
                if (AbsService.checkResponseSuccessful(response)) {
                    if (response.getResults().length > 2) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> serv = (Map<String, Object>) response.getResults()[2];
                        String order_id = (String) serv.get("order_id");
                        LogUtil.d("debug", "order_id ==" + order_id);
                        callback.call(order_id);
                    }

                } else {
                    // On failure the message is shown as a toast and the callback gets null.
                    showToast(String.valueOf(response.getResults()[1]));
                    callback.call(null);
                }

            }
        }));
    }

    /**
     * Fetches the data for the card payment screen of an order.
     */
    @Override
    public void getViewPay(String order_id, SimpleServiceCallback<PayCardInfoEntity> callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        showProgressDialog();
        sendOneResultRequest(URL_VIEW_PAY, params, new PayCardInfoEntity(), callback);
    }

    /**
     * 卡支付
     */
    @Override
    public void cardPayOrder(String ent_id, String order_id, String trade_pass, String card_id, final SimpleServiceCallback<String> callback) {
        // The trade password travels with the order and card ids.
        RequestParams params = new RequestParams();
        params.put("ent_id", ent_id);
        params.put("trade_pass", trade_pass);
        params.put("order_id", order_id);
        params.put("card_id", card_id);

        showProgressDialog();
        sendRequest(new ApiRequest<>("cardPayOrder", CARD_PAY_ORDER_URL, ServerApi.ResultFormat.MAP, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String result) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // The check is negated here. When the response is not successful and carries a
                // third result, the callback receives that map's "code" value. When the response
                // is successful, the callback receives null. A non-successful response without a
                // third result shows results[1] and passes the status in results[0].
                if (!checkResponseSuccessful(response)) {
                    // Checking results[2] for null means a failed reply whose third slot exists
                    // but is empty goes to the toast branch.
                    if (response.getResults().length > 2 && response.getResults()[2] != null) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> serv = (Map<String, Object>) response.getResults()[2];
                        // The map value under "code" is cast to String before being passed on.
                        String code = (String) serv.get("code");
                        callback.call(code);
                    } else {
                        showToast(String.valueOf(response.getResults()[1]));
                        callback.call(String.valueOf(response.getResults()[0]));
                    }
                } else {
                    callback.call(null);
                }
            }
        }));
    }

    /**
     * page_num is sent as its decimal text without clamping.
     */
    public void getActivityList(String ent_id, int page_num, SimpleServiceCallback<ActivityListEntity> callback) {
        RequestParams params = new RequestParams();
        params.put("ent_id", ent_id);
        params.put("page_num", String.valueOf(page_num));
        showProgressDialog();
        sendOneResultRequest(ACTIVITY_LIST_URL, params, new ActivityListEntity(), callback);
    }

    public void addActivity(CreateActivityEntity entity, SimpleServiceCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("title", entity.getTitle());
        params.put("ent_id", entity.getEntId());
        params.put("introduce", entity.getIntroduce());
        params.put("start_time", entity.getStart_time());
        params.put("end_time", entity.getEnd_time());
        params.put("off_time", entity.getOff_time());
        params.put("address", entity.getAddress());
        // paths must not be null, since size() is called on it directly.
        List<Map<String, String>> paths = entity.getPaths();
        // Each map adds two indexed keys. With two paths, the request carries arr_image_tmp[0],
        // arr_image_name[0], arr_image_tmp[1] and arr_image_name[1], taken from the "path" and
        // "name" entries.
        for (int i = 0; i < paths.size(); i++) {
            Map<String, String> map = paths.get(i);
            params.put("arr_image_tmp[" + i + "]", map.get("path"));
            params.put("arr_image_name[" + i + "]", map.get("name"));
        }

        showProgressDialog();
        sendRequest(new ApiRequest<>("cardPayOrder", CREATE_ACTIVITY_URL, ServerApi.ResultFormat.MAP, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String result) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // On success with a payload map, the new id is read from the key activity_id.
                if (checkResponseSuccessful(response)) {
                    if (response.getResults().length > 2) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> serv = (Map<String, Object>) response.getResults()[2];
                        String activity_id = (String) serv.get("activity_id");
                        callback.call(activity_id);
                    }
                } else {
                    // results[1] must be non-null on failure, because toString() is called on it
                    // directly.
                    showToast(response.getResults()[1].toString());
                    callback.call(null);
                }
            }
        }));
    }

    /**
     * Fetches one activity by id as an ActivityDetailEntity.
     */
    public void ActivityDetail(String activity_id, SimpleServiceCallback<ActivityDetailEntity> callback) {
        RequestParams params = new RequestParams();
        params.put("activity_id", activity_id);
        showProgressDialog();
        sendOneResultRequest(ACTIVITY_DETAIL_URL, params, new ActivityDetailEntity(), callback);
    }

    /**
     * Joining an activity reports only a Boolean.
     */
    public void joinActivity(String activity_id, SimpleServiceCallback<Boolean> callback) {
        RequestParams params = new RequestParams();
        params.put("activity_id", activity_id);
        showProgressDialog();
        sendSimpleRequest(JOIN_ACTIVITY_URL, params, callback);
    }

    /**
     * Fetches the department menu for the tag map.
     */
    public void getMapDept(String ent_id, SimpleServiceCallback<MapDeptEntity> callback) {
        RequestParams params = new RequestParams();
        params.put("ent_id", ent_id);
        showProgressDialog();
        sendOneResultRequest(MAP_TOP_MENU_URL, params, new MapDeptEntity(), callback);
    }

    public void getMapMain(String entId, SimpleServiceCallback<EntTagsEntity> callback) {
        // Sends no dept_id: excluded is true, so the empty deptId passed here is never put.
        getMapMain(entId, "", true, callback);
    }

    public void getMapMain(String entId, String deptId, boolean excluded, SimpleServiceCallback<EntTagsEntity> callback) {
        RequestParams params = new RequestParams();
        params.put("ent_id", entId);
        // dept_id is added only when excluded is false.
        if (!excluded) {
            params.put("dept_id", deptId);
        }
        showProgressDialog();
        sendOneResultRequest(MAP_TAG_URL, params, new EntTagsEntity(), callback);
    }

    /**
     * This overload sends only ent_id to the check-tag endpoint, with no tag_id or dept_id.
     */
    public void getDeptAndTag(String ent_id, SimpleServiceCallback<EntTagDeptEntity> callback) {
        RequestParams params = new RequestParams();
        params.put("ent_id", ent_id);
        showProgressDialog();
        sendOneResultRequest(MAP_CHOOSE_TAG_URL, params, new EntTagDeptEntity(), callback);
    }

    /**
     * Narrows the query by tag: isTag is true, so tag_id is sent and the empty dept_id is not.
     */
    public void getTagTag(String ent_id, String tag_id, SimpleServiceCallback<EntTagDeptEntity> callback) {
        getDeptAndTag(ent_id, tag_id, "", true, callback);
    }

    /**
     * Narrows the query by department: isTag is false, so dept_id is sent and the empty tag_id is
     * not.
     */
    public void getDeptTag(String ent_id, String dept_id, SimpleServiceCallback<EntTagDeptEntity> callback) {
        getDeptAndTag(ent_id, "", dept_id, false, callback);
    }

    public void getDeptAndTag(String ent_id, String tag_id, String dept_id, boolean isTag, SimpleServiceCallback<EntTagDeptEntity> callback) {
        RequestParams params = new RequestParams();
        params.put("ent_id", ent_id);
        // Exactly one of tag_id or dept_id is sent, chosen by isTag.
        if (isTag) {
            params.put("tag_id", tag_id);
        } else {
            params.put("dept_id", dept_id);
        }
        showProgressDialog();
        sendOneResultRequest(MAP_CHOOSE_TAG_URL, params, new EntTagDeptEntity(), callback);
    }

    public void addTag(String ent_id, final String tag_name, String tag_id, String dept_id, boolean isTag, final SimpleServiceCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("ent_id", ent_id);
        // The new tag hangs under either a parent tag or a department, chosen by isTag as in
        // getDeptAndTag.
        if (isTag) {
            params.put("tag_id", tag_id);
        } else {
            params.put("dept_id", dept_id);
        }
        // tag_name is sent in both cases.
        params.put("tag_name", tag_name);

        showProgressDialog();

        sendRequest(new ApiRequest<>("addTag", MAP_ADD_TAG_URL, ServerApi.ResultFormat.MAP, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String result) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                if (checkResponseSuccessful(response)) {
                    if (response.getResults().length > 2) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> serv = (Map<String, Object>) response.getResults()[2];
                        // The created tag's id is read from the map key tag_id and cast to String.
                        String tag_id = (String) serv.get("tag_id");
                        callback.call(tag_id);
                    }
                } else {
                    showToast(response.getResults()[1].toString());
                    callback.call(null);
                }
            }
        }));
    }

    public void getShareByTagOrSearch(int pageNum, String ent_id, String tag_id, String keyword, boolean isTag, SimpleServiceCallback<ShareList> callback) {
        RequestParams params = new RequestParams();
        params.put("page_num", String.valueOf(pageNum));
        params.put("ent_id", ent_id);
        // Shares are looked up either by tag_id or by keyword. The unused argument is not sent.
        if (isTag) {
            params.put("tag_id", tag_id);
        } else {
            params.put("keyword", keyword);
        }
        showProgressDialog();
        sendOneResultRequest(MAP_GET_SHARE_URL, params, new ShareList(), callback);
    }

    /**
     * Leaves an activity; it mirrors joinActivity with a different endpoint.
     */
    public void quiteActivity(String activity_id, SimpleServiceCallback<Boolean> callback) {
        RequestParams params = new RequestParams();
        params.put("activity_id", activity_id);
        showProgressDialog();
        sendSimpleRequest(QUITE_ACTIVITY_URL, params, callback);
    }

    /**
     * Sends the same fields as getShareByTagOrSearch with isTag set to true.
     */
    public void getTagShare(int pageNum, String ent_id, String tag_id, SimpleServiceCallback<ShareList> callback) {
        RequestParams params = new RequestParams();
        params.put("page_num", String.valueOf(pageNum));
        params.put("ent_id", ent_id);
        params.put("tag_id", tag_id);
        showProgressDialog();
        sendOneResultRequest(MAP_GET_SHARE_URL, params, new ShareList(), callback);
    }

    /**
     * No progress dialog is requested before deleting the tag.
     */
    public void delelteTag(String ent_id, String tag_id, SimpleServiceCallback<Boolean> callback) {
        RequestParams params = new RequestParams();
        params.put("ent_id", ent_id);
        params.put("tag_id", tag_id);
        sendSimpleRequest(DELETE_TAG_URL, params, callback);
    }

    /**
     * Gives callers direct access to the same DAO instance that this service reads from.
     */
    public DaoBase<Unread> getMessageDao() {
        return mMessageDao;
    }

    /**
     * Reads all stored Unread rows through DaoBase.queryAll, with no network request.
     */
    public List<Unread> getMessagesFromDatabase() {
        return mMessageDao.queryAll();
    }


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
