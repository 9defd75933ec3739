package com.raltevia.weixue.entity;

import android.app.Activity;

import com.raltevia.weixue.entity.enterprise.CardEntity;
import com.raltevia.weixue.entity.enterprise.EntOrderListEntity;
import com.raltevia.weixue.entity.enterprise.OrderDetailEntity;
import com.raltevia.weixue.entity.enterprise.PayCardInfoEntity;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;

/**
 * Declares the order, payment, card, student and invoice operations, each reporting its outcome
 * through the callback passed as its last argument instead of a return value. The result type of
 * each call is fixed by the generic parameter of that callback.
 */
public interface OrderServiceDelegate {
    //添加交易密码任务
    public void addDealPassword(Activity activity,String userId, String pwd1, String pwd2,AbsService.ServiceCallback serviceCallback);
    //卡券支付任务
    public void cardPayOrder(String pwd, String orderId, String cardNumber,String cardPass, SimpleServiceCallback<String> serviceCallback);
    //创建卡券支付订单
    public void createCardOrder(String cardNumber,String userId,SimpleServiceCallback<String> serviceCallback);
    //绑定并认证学生信息
    public void completeStudent(String studentId,String name,String mobile,SimpleServiceCallback<Boolean> serviceCallback );
    //查看学生信息
    public void viewStudent(String studentId, String orderId, SimpleServiceCallback<Students> serviceCallback);

    public void returnPayService(String orderId,String reason,SimpleServiceCallback<Boolean> serviceCallback);

    public void getPayInfo(String cardId,String checkType,SimpleServiceCallback<PayInfoEntity> serviceCallback);

    public void getViewPay(String orderId,SimpleServiceCallback<PayCardInfoEntity> serviceCallback);

    /**
     * The page is passed as a string, and results come back through a SplitSimpleServiceCallback
     * instead of a SimpleServiceCallback.
     */
    public void getOrderList(String checkType, String page, SplitSimpleServiceCallback<EntOrderListEntity> serviceCallback);

    public void getOrderDetail(String orderId,SimpleServiceCallback<OrderDetailEntity> serviceCallback);

    /**
     * The price, check type and currency id are all passed as strings, and the callback delivers a
     * String result.
     */
    public void createOrder(String orderId,String Price,String checkType, String currId,SimpleServiceCallback<String> serviceCallback);

    /**
     * Like getOrderList, this reports through a SplitSimpleServiceCallback, but it takes no page
     * argument.
     */
    public void getEntOrder(String orderId,SplitSimpleServiceCallback<LessonOrderEntity> serviceCallback);

    /**
     * Takes a whole InVoseInfoEntity, and the callback delivers a Boolean result.
     */
    public void savceInvoseInfo(InVoseInfoEntity entity,SimpleServiceCallback<Boolean> serviceCallback);

    public void getInvoseInfo(String orderId,SimpleServiceCallback<InVoseInfoEntity> serviceCallback);

    public void deleteOrder(String orderId,SimpleServiceCallback<Boolean> serviceCallback);

    public void cancelFreeOrder(String orderId,SimpleServiceCallback<Boolean> serviceCallback);

    public void cancelOrder(String orderId,SimpleServiceCallback<Boolean> serviceCallback);

    public void cardDetailInfo(String cardId,SimpleServiceCallback<CardEntity> serviceCallback);

}
