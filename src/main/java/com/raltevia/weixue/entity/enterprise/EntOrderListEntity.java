/*
 * Wraps a list of order items, each item holding an order's seller, goods, payment and
 * card-package data as strings. Besides plain accessors, each item derives display text. Amounts
 * stored in hundredths are converted to float strings. The two-slot priceNumFormat template builds
 * the "price X quantity" and "people X cards" texts. Status letters are mapped to Chinese labels.
 * An isChecked flag lets a list mark items as selected.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.util.List;

public class EntOrderListEntity extends DbEntity {

	/**
	 * Stays null until setOrder is called, so callers must check for null before iterating.
	 */
	private List<OrderItemEntity> order;

	public List<OrderItemEntity> getOrder() {
		return order;
	}

	public void setOrder(List<OrderItemEntity> order) {
		this.order = order;
	}

	public static class OrderItemEntity extends DbEntity {

		private String card_package;
		private String ent_name;
		private String goods_amount;
		private String goods_img;
		private String goods_quantity;
		private String mumber;//卡包的数量
		private String name;
		private String order_id;
		private String order_num;
		private String order_status;
		private String over_time;
		private String pay_amount;
		private String pay_type;
		private String product_id;
		private String seller_id;
		private String seller_name;
		private String speaker;
		private String type;
		// 当前单价和数目的格式
		private String priceNumFormat = "%s X %s";
		// 是否已被选择
		private boolean isChecked = false;

		public String getPriceNumFormat() {
			return priceNumFormat;
		}

		public void setPriceNumFormat(String priceNumFormat) {
			this.priceNumFormat = priceNumFormat;
		}

		public boolean isChecked() {
			return isChecked;
		}

		public void setChecked(boolean isChecked) {
			this.isChecked = isChecked;
		}

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public String getOrder_num() {
			return order_num;
		}

		public void setOrder_num(String order_num) {
			this.order_num = order_num;
		}

		public String getSeller_id() {
			return seller_id;
		}

		public void setSeller_id(String seller_id) {
			this.seller_id = seller_id;
		}

		public String getSeller_name() {
			return seller_name;
		}

		public void setSeller_name(String seller_name) {
			this.seller_name = seller_name;
		}

		public String getOrder_status() {
			return order_status;
		}

		public void setOrder_status(String order_status) {
			this.order_status = order_status;
		}

		public String getGoods_amount() {
			return goods_amount;
		}

		public void setGoods_amount(String goods_amount) {
			this.goods_amount = goods_amount;
		}

		public String getGoods_quantity() {
			return goods_quantity;
		}

		public void setGoods_quantity(String goods_quantity) {
			this.goods_quantity = goods_quantity;
		}

		public String getProduct_id() {
			return product_id;
		}

		public void setProduct_id(String product_id) {
			this.product_id = product_id;
		}

		public String getPay_amount() {
			return pay_amount;
		}

		public String getPay_amountYuan() {
			// Parses pay_amount as a float and divides by 100, so "1990" becomes "19.9". A
			// non-numeric value throws NumberFormatException.
			return (Float.valueOf(Float.valueOf(pay_amount) / 100)).toString();
		}

		public void setPay_amount(String pay_amount) {
			this.pay_amount = pay_amount;
		}

		public String getEnt_name() {
			return ent_name;
		}

		public void setEnt_name(String ent_name) {
			this.ent_name = ent_name;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getGoods_img() {
			return goods_img;
		}

		public void setGoods_img(String goods_img) {
			this.goods_img = goods_img;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getSpeaker() {
			return speaker;
		}

		public void setSpeaker(String speaker) {
			this.speaker = speaker;
		}

		public String getOver_time() {
			return over_time;
		}

		public void setOver_time(String over_time) {
			this.over_time = over_time;
		}

		public String getCard_package() {
			return card_package;
		}

		public void setCard_package(String card_package) {
			this.card_package = card_package;
		}

		public String getNumPackge() {
			// String concatenation turns a null card_package into "null张*次".
			return card_package + "张*次";
		}

		// 获取卡有效期
		public String getOverTimeStr() {
			return "有效期" + over_time + "天";
		}

		// 设置是否已被选择
		public void setIsChecked(boolean isChecked) {
			this.isChecked = isChecked;
		}

		// 获取购买的节数和价格
		public String getPriceNum() {
			// Divides goods_amount by 100 and fills the template with it and goods_quantity. With
			// goods_amount "1500", goods_quantity "3" and the default template, the result is
			// "15.0 X 3".
			return String
					.format(priceNumFormat, (Float.valueOf(
							Float.valueOf(goods_amount) / 100)).toString() + "",
							goods_quantity + "");
		}

		// 获取购买的卡数
		public String getCardNum() {
			// Integer division, so the remainder is dropped. With mumber "10" and goods_quantity
			// "4", num is "2", giving "4人 X 2张". A goods_quantity of "0" throws
			// ArithmeticException, and non-numeric text throws NumberFormatException.
			String num = String.valueOf(Integer.valueOf(mumber)
					/ Integer.valueOf(goods_quantity));
			return String.format(priceNumFormat,
					goods_quantity + "人", num + "张");
		}

		public String getResult(String state) {
			// Checks the letters C, P, A, S, E, R, W and F in order and returns the first matching
			// label. Any other letter gives "", and a null state throws NullPointerException
			// because state.equals is called on it.
			return state.equals("C") ? "待支付" : state.equals("P") ? "已付款"
					: state.equals("A") ? "交易取消" : state.equals("S") ? "交易完成"
							: state.equals("E") ? "待评价" : state.equals("R") ? "申请退款"
									: state.equals("W") ? "等待第三方处理"
											: state.equals("F") ? "退款成功" : "";
		}

		public String getPay_type() {
			return pay_type;
		}

		public void setPay_type(String pay_type) {
			this.pay_type = pay_type;
		}

		public String getMumber() {
			return mumber;
		}

		public void setMumber(String mumber) {
			this.mumber = mumber;
		}

	}

}
