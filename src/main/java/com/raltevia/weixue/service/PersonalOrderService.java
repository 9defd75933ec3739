/*
 * Builds request parameters for order operations (listing, detail, creation, cancellation,
 * deletion, refunds, invoices, payment info, reviews and student contacts) and sends them through
 * helpers inherited from AbsService. Most methods follow one pattern: fill a RequestParams, show
 * the progress dialog, then call sendOneResultRequest with a fresh instance of the expected entity
 * type, or sendSimpleRequest when the callback takes a Boolean. createOrder is the exception: it
 * builds its own ApiRequest and listener so it can pull the new order id out of the raw result
 * array. Each call is independent and reports only through the callback passed to it.
 */
package com.raltevia.weixue.service;

import android.app.Activity;
import android.content.Context;

import com.raltazo.annotation.util.LogUtil;
import com.raltazo.net.ApiResponse;
import com.raltazo.net.ServerApi;
import com.raltazo.net.ResponseListener;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.entity.InVoseInfoEntity;
import com.raltevia.weixue.entity.LessonOrderEntity;
import com.raltevia.weixue.entity.OrderServiceDelegate;
import com.raltevia.weixue.entity.PayInfoEntity;
import com.raltevia.weixue.entity.Students;
import com.raltevia.weixue.entity.enterprise.CardEntity;
import com.raltevia.weixue.entity.enterprise.EntOrderListEntity;
import com.raltevia.weixue.entity.enterprise.OrderDetailEntity;
import com.raltevia.weixue.entity.enterprise.PayCardInfoEntity;

import java.util.Map;

/**
 * Maps each OrderServiceDelegate operation to one server endpoint; the requests themselves are
 * sent by the inherited AbsService helpers.
 */
public class PersonalOrderService extends AbsService implements OrderServiceDelegate {


    public PersonalOrderService(Context context) {
        super(context);

    }

    /**
     * Relative endpoint paths, one per operation. All except URL_ENT_ORDER are package-private, so
     * other classes in this package can reference them.
     */
    static final String URL_GET_PERSONAL_ORDER = "/msi/my_serv_order.php";
    private static final String URL_ENT_ORDER = "/msi/view_serv_order.php";
    static final String URL_ORDER_DETAIL = "/msi/details_serv_order.php";
    static final String URL_ENT_ORDER_ADD = "/msi/add_serv_order.php";
    static final String URL_CANCEL_ORDER = "/msi/cancel_serv_order.php";
    static final String URL_DELETE_ORDER = "/msi/delete_serv_order.php";
    static final String URL_GET_INVOSE_INFO = "/msi/get_last_invoice_info.php";
    static final String URL_GET_PAY_INFO = "/msi/pay.php";
    static final String URL_SEND_INVOSE_INFO = "/msi/save_invoice.php";
    static final String URL_RETURN_ORDER = "/msi/return_serv_order.php";
    static final String URL_CANCEL_FREE_ORDER = "/msi/cancel_free_order.php";
    static final String URL_COMMENT_ORDER = "/msi/add_serv_discuss.php";
    static final String URL_COMMENT_ORDER_AGAIN= "/msi/add_serv_chase.php";
    static final String URL_COMPLETE_STUDENT = "/msi/complete_serv_contacts.php";
    static final String URL_VIEW_STUDENT = "/msi/view_students.php";

    private Context mContext;




    /**
     * Both status and num are sent unchanged as the strings order_status and page_num. The result
     * type is EntOrderListEntity, and the callback is the split variant, as in getEntOrder.
     */
    @Override
    public void getOrderList(String status, String num, SplitSimpleServiceCallback<EntOrderListEntity> serviceCallback) {
        RequestParams param = new RequestParams();
        param.put("order_status", status);
        param.put("page_num", num);
        showProgressDialog();
        sendOneResultRequest(URL_GET_PERSONAL_ORDER, param, new EntOrderListEntity(), serviceCallback);
    }

    /**
     * Looks up an order by product_id rather than order_id, and expects a LessonOrderEntity back.
     */
    @Override
    public void getEntOrder(String productId, SplitSimpleServiceCallback<LessonOrderEntity> serviceCallback) {

        showProgressDialog();
        RequestParams param = new RequestParams();
        param.put("product_id", productId);
        sendOneResultRequest(URL_ENT_ORDER, param, new LessonOrderEntity(), serviceCallback);
    }

    @Override
    public void getOrderDetail(String orderId, SimpleServiceCallback<OrderDetailEntity> serviceCallback) {
        RequestParams param = new RequestParams();
        param.put("order_id", orderId);
        showProgressDialog();
        sendOneResultRequest(URL_ORDER_DETAIL, param, new OrderDetailEntity(), serviceCallback);
    }

    /**
     * Every parameter key ends in "[]", which is array-style form naming, but each key carries a
     * single value here. The callback receives the order id string on success and null on a
     * reported failure.
     */
    @Override
    public void createOrder(String productId, String sellerId, String goodsImg, String contactsIdScope, SimpleServiceCallback<String> serviceCallback) {
        showProgressDialog();
        RequestParams paramP = new RequestParams();
        paramP.put("product_id[]", productId);
        paramP.put("seller_id[]", sellerId);
        paramP.put("goods_img[]", goodsImg);
        paramP.put("contacts_id_scope[]", contactsIdScope);
        // ServerApi.ResultFormat.MAP is requested, which is why the success branch can cast the
        // third result entry to a Map.
        sendRequest(new ApiRequest("getServiceInfo", URL_ENT_ORDER_ADD, ServerApi.ResultFormat.MAP, paramP, new ResponseListener() {
            @Override
            public ApiResponse getData(String data) {
                return null;
            }

            @Override
            public void doResult(ApiRequest response) {
                // If the request succeeds but the result array has two or fewer entries, neither
                // branch calls serviceCallback, so the caller gets no reply.
                if(checkResponseSuccessful(response)) {
                    // the third result entry holds the returned data map
                    if(response.getResult().length>2) {
                        Map map = (Map)response.getResult()[2];
                        // Example: a result of [status, message, {order_id_scope: "A1"}] passes
                        // "A1" to the callback. If the key is absent, map.get yields null and the
                        // callback receives null, the same value as on failure.
                        String orderId = (String)map.get("order_id_scope");
                        LogUtil.log("debug","createOrder ==" +orderId);
                        serviceCallback.call(orderId);
                    }
                }else {
                    // On failure, the second result entry is shown as a toast and the callback
                    // gets null, so callers must treat null as "not created".
                    showToast(response.getResult()[1].toString());
                    serviceCallback.call(null);
                }
            }
        }));
    }

    /**
     * Sends only order_id; cancelFreeOrder sends the same single parameter to a different
     * endpoint.
     */
    @Override
    public void cancelOrder(String orderId, SimpleServiceCallback<Boolean> serviceCallback) {
        RequestParams param = new RequestParams();
        param.put("order_id", orderId);
        showProgressDialog();
        sendSimpleRequest(URL_CANCEL_ORDER, param, serviceCallback);
    }

    /**
     * Same shape as cancelOrder; only the endpoint differs. The Boolean outcome is produced by
     * sendSimpleRequest.
     */
    @Override
    public void deleteOrder(String orderId, SimpleServiceCallback<Boolean> serviceCallback) {
        RequestParams param = new RequestParams();
        param.put("order_id", orderId);
        showProgressDialog();
        sendSimpleRequest(URL_DELETE_ORDER, param, serviceCallback);
    }

    /**
     * Keyed by ent_id, not by an order id, and expects an InVoseInfoEntity back.
     */
    @Override
    public void getInvoseInfo(String id, SimpleServiceCallback<InVoseInfoEntity> serviceCallback) {
        RequestParams param = new RequestParams();
        param.put("ent_id", id);
        showProgressDialog();
        sendOneResultRequest(URL_GET_INVOSE_INFO, param, new InVoseInfoEntity(), serviceCallback);
    }

    /**
     * Both order_id and pay_type are sent as given; the response is expected to fit PayInfoEntity.
     */
    @Override
    public void getPayInfo(String orderId, String payType, SimpleServiceCallback<PayInfoEntity> serviceCallback) {
        RequestParams param = new RequestParams();
        param.put("order_id", orderId);
        param.put("pay_type", payType);
        showProgressDialog();
        sendOneResultRequest(URL_GET_PAY_INFO, param, new PayInfoEntity(), serviceCallback);
    }

    /**
     * Reads seven fields from entity, so entity must be non-null. Its order id is sent as
     * order_id, which ties the invoice to that order.
     */
    @Override
    public void savceInvoseInfo(InVoseInfoEntity entity, SimpleServiceCallback<Boolean> serviceCallback) {
        RequestParams param = new RequestParams();
        param.put("order_id", entity.getOrderId());
        param.put("title", entity.getTitle());
        param.put("content", entity.getContent());
        param.put("recipients", entity.getRecipients());
        param.put("phone", entity.getPhone());
        param.put("street_name", entity.getStreet_name());
        param.put("detail_address", entity.getDetail_address());
        showProgressDialog();
        sendSimpleRequest(URL_SEND_INVOSE_INFO, param, serviceCallback);
    }

    /**
     * The reason text is sent as is, with no length or emptiness check here.
     */
    @Override
    public void returnPayService(String orderId, String reason, SimpleServiceCallback<Boolean> callback) {
        showProgressDialog();
        RequestParams param = new RequestParams();
        param.put("order_id", orderId);
        param.put("reason", reason);
        sendSimpleRequest(URL_RETURN_ORDER, param, callback);


    }

    /**
     * Sends the same order_id parameter as cancelOrder, but to URL_CANCEL_FREE_ORDER.
     */
    @Override
    public void cancelFreeOrder(String orderId, SimpleServiceCallback<Boolean> callback) {

        RequestParams param = new RequestParams();
        param.put("order_id", orderId);
        showProgressDialog();
        sendSimpleRequest(URL_CANCEL_FREE_ORDER, param, callback);


    }

    /**
     * Both star ratings are sent as strings without range checks, so any validation happens on the
     * server side of the request.
     */
    public void commentOrder(String id, String disStar, String servStar, String discuss, SimpleServiceCallback<Boolean> serviceCallback) {
        RequestParams param = new RequestParams();
        param.put("order_id", id);
        param.put("dis_star", disStar);
        param.put("serv_star", servStar);
        param.put("discuss", discuss);
        showProgressDialog();
        sendSimpleRequest(URL_COMMENT_ORDER, param, serviceCallback);

    }

    /**
     * Sends two identifiers: id and order_id. The follow-up review is posted to
     * URL_COMMENT_ORDER_AGAIN, separate from the first review.
     */
    public void commentOrderAgain(String id, String orderId, String discuss,SimpleServiceCallback<Boolean> serviceCallback) {
        RequestParams param = new RequestParams();
        param.put("id", id);
        param.put("order_id", orderId);
        param.put("discuss", discuss);
        showProgressDialog();
        sendSimpleRequest(URL_COMMENT_ORDER_AGAIN, param, serviceCallback);
    }

    /**
     * Sends order_id, product_id and contacts_id together; the callback gets the Boolean from
     * sendSimpleRequest.
     */
    @Override
    public void completeStudent(String orderId, String productId,String contactsId, SimpleServiceCallback<Boolean> serviceCallback) {

        RequestParams param = new RequestParams();
        param.put("order_id", orderId);
        param.put("product_id", productId);
        param.put("contacts_id", contactsId);
        showProgressDialog();
        sendSimpleRequest(URL_COMPLETE_STUDENT, param, serviceCallback);
    }

    /**
     * Takes the same order and product pair as completeStudent, but reads the result into a
     * Students entity instead of returning a Boolean.
     */
    @Override
    public void viewStudent(String orderId, String productId, SimpleServiceCallback<Students> serviceCallback) {
        RequestParams param = new RequestParams();
        param.put("order_id", orderId);
        param.put("product_id", productId);
        showProgressDialog();
        sendOneResultRequest(URL_VIEW_STUDENT, param, new Students(), serviceCallback);
    }

    @Override
    public void getViewPay(String payTypeId, SimpleServiceCallback<PayCardInfoEntity> callback) {

    }

    @Override
    public void cardPayOrder(String pwdBase64, String thying,String id, String serialNumber, SimpleServiceCallback<String> serviceCallback) {

    }

    @Override
    public void createCardOrder(String id, String serialNumber, SimpleServiceCallback<String> callback) {

    }

    @Override
    public void cardDetailInfo(String endDate, SimpleServiceCallback<CardEntity> services) {

    }

    @Override
    public void updateDB(DbEntity info) {

    }

    @Override
    public void deleteDB(DbEntity info) {

    }

    @Override
    public void insertDB(DbEntity info) {

    }


    @Override
    public void addDealPassword(Activity activity, String phone, String pwdbase64, String thying, ServiceCallback callback) {

    }





}
