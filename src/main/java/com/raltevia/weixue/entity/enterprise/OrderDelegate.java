package com.raltevia.weixue.entity.enterprise;

import com.raltevia.weixue.entity.OrderServiceDelegate;
import com.raltevia.weixue.fragment.pay.OrderListViewFragment;

/**
 * Order flow contract; getCardOrderInfo returns an OrderInfo holding the card order's id, price,
 * pay way, service id and result.
 */
public interface OrderDelegate {

    /**
     * 服务Id
     *
     * @return 服务id
     */
    String getServerId();

    /**
     * 产品id
     * @return 产品id
     */
    String getProductId();

    /**
     * 是否是从企业购买服务
     *
     * @return 是否是从企业购买服务
     */
    boolean isFromEnt();

    /**
     * 获取企业id
     *
     * @return 企业id
     */
    String getEntId();

    /**
     * 设置企业id
     * @param entId 企业id
     */
    void setEntId(String entId);

    /**
     * 获取是否是购买学习卡
     *
     * @return 是否是购买学习卡
     */
    boolean getIsBuyCard();

    /**
     * 显示确认订单界面
     */
    void showMakeSureOrder();

    /**
     * 获取订单的代理
     * @return 代理
     */
    OrderServiceDelegate getEntService();

    /**
     * 显示购买界面
     *
     * @param isBuyCard 是否是购买学习卡
     */
    void showMakeSureOrder(boolean isBuyCard);


    /**
     * 显示订单的列表
     *
     * @param whichList 订单的状态
     */
    void showOrderList(OrderListViewFragment.WHICH_LIST whichList);

    /**
     * 展示联系人界面
     */
    void showEntContacts();

    /**
     * 展示结果界面
     */
    void showCardResult();

    /**
     * 展示付款界面
     *
     * @param orderId 订单id
     * @param price   价格
     * @param type    支付类型
     * @param servId  服务id
     * @param isSuccess 是否支付成功
     */
    void showPay(String orderId, String price, String type, String servId, boolean isSuccess);

    /**
     * 重置交易密码
     */
    void showResetDealPasswordFragment();

    /**
     * 获取订单的信息
     *
     * @return 订单的信息
     */
    OrderInfo getCardOrderInfo();

    /**
     * 展示结果界面
     *
     * @param orderId   订单id
     * @param isSuccess 是否成功
     */
    void showResult(String orderId, boolean isSuccess);

    /**
     * 购买的是卡的信息
     */
    class OrderInfo {
        /**
         * Fields are package-private and null until set. OrderInfo is implicitly public and static
         * because it is nested in an interface, so it needs no outer instance.
         */
        String orderId;
        /**
         * Price is kept as text; nothing here converts or validates it.
         */
        String price;
        String payWay;
        String servId;
        /**
         * Defaults to false; the setter is named setIsSuccess while the getter is isSuccess.
         */
        boolean isSuccess;
        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public String getServId() {
            return servId;
        }

        public void setServId(String servId) {
            this.servId = servId;
        }
    }

}
