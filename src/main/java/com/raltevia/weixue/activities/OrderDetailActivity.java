/*
 * Shows one order's details and the actions allowed on it. onCreate reads the order id and an
 * enterprise flag from the intent, picks the matching order service and requests the detail. The
 * callback stores the result in entity and calls flushView, which fills the shared fields, then
 * the fields for the product type, then the buttons for the order status. Button handlers use the
 * same service to cancel or delete the order, or open the pay, refund and comment screens. A
 * RESULT_OK return from those screens reloads the detail and sends the UPDATELIST broadcast.
 */
package com.raltevia.weixue.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.util.LogUtil;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.enterprise.CreateOrderActivity;
import com.raltevia.weixue.activities.schm.ServiceInfoActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.OrderServiceDelegate;
import com.raltevia.weixue.entity.enterprise.OrderDetailEntity;
import com.raltevia.weixue.service.PersonalOrderService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ViewUtils;

@InjectedActivity
@ContentLayout(layout = R.layout.order_detail_layout)
public class OrderDetailActivity extends BaseActivity {
	@ViewInject(id = R.id.lesson_teacher_tv)
	TextView mLessontTeacherTv;
	@ViewInject(id = R.id.company_tv)
	TextView mCompanyTv;
	@ViewInject(id = R.id.address_tv)
	TextView mAddressTv;
	@ViewInject(id = R.id.time_tv)
	TextView mTimeTv;
	
	@ViewInject(id=R.id.tv_lesson_type)
	CheckedTextView mLessonTypeTv;
	@ViewInject(id=R.id.order_status_tv)
	TextView orderStatus;
	@ViewInject(id=R.id.order_number_tv)
	TextView orderNum;
	@ViewInject(id=R.id.order_time_tv)
	TextView orderTime;
	@ViewInject(id=R.id.iv_lesson)
	ImageView mLessonIv;
	@ViewInject(id=R.id.tv_lesson_name)
	TextView mLessonNameTv;
	@ViewInject(id=R.id.lesson_price_tv)
	TextView mLessonPriceTv;
	@ViewInject(id=R.id.total_price_num_tv)
	TextView mTotalPriceNumTv;
	@ViewInject(id = R.id.join_people_num_tv)
	TextView mJoinPeopleNum;
	@ViewInject(id = R.id.invose_info_tv)
	TextView mIvoseInfoTv;
	@ViewInject(id = R.id.pay_way_tv)
	TextView mPayWayTv;
	@ViewInject(id=R.id.cancel_bt)
	Button mCancelBt;
	@ViewInject(id=R.id.pay_bt)
	Button mPayBt;
	@ViewInject(id=R.id.call_seller_tv)
	TextView mCallSellerTv;
	@ViewInject(id = R.id.join_people_rl)
	RelativeLayout layout;
	@ViewInject(id = R.id.join_people_num_tv)
	TextView mJoinNum;
	@ViewInject(id=R.id.invose_info_rl)
	RelativeLayout mInvoseInfoRl;
	@ViewInject(id=R.id.pay_way_rl)
	RelativeLayout mPayWayRl;
	@ViewInject(id=R.id.lesson_info_tv)
	TextView lessonInfoTv;
	@ViewInject(id=R.id.introudce_tv)
	TextView introudceTv;
	@ViewInject(id=R.id.total_sign_tv)
	TextView mSignTv;
	@ViewInject(id=R.id.choose_button_ll)
	LinearLayout mChooseButtonll;
	@ViewInject(id=R.id.total_price_tv)
	TextView mTotalPriceTv;
	
	@ViewInject(id=R.id.join_people_rl)
	RelativeLayout mJoinPeopleRl;
	
	@ViewInject(id=R.id.comment_ll)
	LinearLayout commentLL;
	@ViewInject(id=R.id.comment1_tv)
	TextView comment1Tv;
	@ViewInject(id=R.id.comment2_tv)
	TextView comment2Tv;
	@ViewInject(id=R.id.reply1_tv)
	TextView reply1Tv;
	@ViewInject(id=R.id.reply2_tv)
	TextView reply2Tv;
	/**
	 * Set once in onCreate and reused by every getDetailData call, including the reloads after a
	 * screen returns.
	 */
	private String mOrderId;
	/**
	 * Stays null until the first non-null detail arrives. Click handlers read it when clicked, so
	 * after a reload they use the newest data.
	 */
	private OrderDetailEntity entity;
	
	/**
	 * Intent extra keys. GETORDERID carries the order id; ISFROMENT carries the enterprise flag,
	 * which is also forwarded to the pay and refund screens.
	 */
	public static final String  GETORDERID = "GETORDERID";
	public static final String  ISFROMENT = "ISFROMENT";
	/**
	 * Action string passed to the base-class broadcast helper by sendBroadCast.
	 */
	public static final String UPDATELIST="UPDATELIST";
	/**
	 * Chooses EnterpriseService over PersonalOrderService, always shows the join-people row, and
	 * keeps the comment buttons hidden on completed orders.
	 */
	private boolean isFromEnt;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mOrderId = this.getIntent().getStringExtra(GETORDERID);
		isFromEnt = this.getIntent().getBooleanExtra(ISFROMENT, false);
		// service must be assigned before getDetailData below, because that call goes through it.
		if(isFromEnt){
			service = new EnterpriseService(this);
		}else{
			service = new PersonalOrderService(this);
		}
		TitleBarUtils.initTitleBar(this, true);
		TitleBarUtils.setTitle(this, "订单详情");
		LogUtil.info("info", "订单详情页");
		getDetailData();
	}
	/**
	 * The %s is replaced by the comment or reply text, e.g. "good" becomes "我：good" for the
	 * buyer's own comment.
	 */
	String commentMeForamt="我：%s";
	String commentSellerFormat="卖家：%s";
	/**
	 * Returns without drawing while entity is null. The order of steps matters: later blocks
	 * overwrite texts set earlier for study-card payments.
	 */
	private void flushView(){
		if(entity==null){
			return;
		}
		ImageLoader2.display(entity.getGoods_img(), mLessonIv);
		// Converts the raw type code to the enum that sets the lesson-type label.
		ViewUtils.setLessonTypeText(mLessonTypeTv, LessonDetail.LESSON_TYPE.parseType(entity.getType()));
		orderStatus.setText(entity.getStatusString(entity.getOrder_status()));
		//订单编号
		orderNum.setText(entity.getOrderNumFormat());
		//购买时间
		orderTime.setText(entity.getTimeFormat());
		//课程名称
		mLessonNameTv.setText(entity.getName());
		//课程价格
		mLessonPriceTv.setText(entity.getPriceFormat());
		//购买总价
		mTotalPriceNumTv.setText(StringUtils.formatPrice(entity.getPay_amount()));
		mJoinNum.setText(entity.getGoods_quantity());
		//讲师
		mLessontTeacherTv.setText(entity.getSpeaker());
		// Shown for type "O" or for any enterprise order. getType() is dereferenced here, so a
		// null type cannot reach this point without failing. The click passes the order id, the
		// product id and whether the type is "O".
		if(entity.getType().equals("O")||isFromEnt){//线上课程增加查看报名人
			mJoinPeopleRl.setVisibility(View.VISIBLE);
			mJoinPeopleRl.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(OrderDetailActivity.this,ShowJoinMan.class);
					intent.putExtra("ORDERID", entity.getOrder_id());
					intent.putExtra("PRODUCTED", entity.getProduct_id());
					intent.putExtra("ISO", entity.getType().equals("O"));
					startActivity(intent);
				}
			});
		}else{
			mJoinPeopleRl.setVisibility(View.GONE);
		}
		//查看卖家信息
		mCallSellerTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(OrderDetailActivity.this,ServiceInfoActivity.class);
				intent.putExtra("SERVICE_ID", entity.getSeller_id());
				startActivity(intent);
			}
		});
		//学习卡特殊处理
		if(entity.getPay()!=null&&TextUtils.equals(entity.getPay().getPay_type(), "C")){
			mLessonPriceTv.setText(entity.getCardNum());
		}
		// Type dispatch. An unlisted type code skips all four helpers, so the company, address and
		// time fields keep whatever they had before.
		if(entity.getType().equals("O")){//线上课程
			flushViewOnline();
		}else if(entity.getType().equals("V")){
			flushViewV();
		}else if(entity.getType().equals("S")){
			flushViewS();
		}else if(entity.getType().equals("C")){//学习卡
			flushViewCard();
		}
		
		
		
		// Comes after the type dispatch and after the total was set, so for card payments the
		// total shows a card count instead, e.g. card_pay 3 gives "3张", and the price sign is
		// hidden.
		if(entity.getPay()!=null&&TextUtils.equals(entity.getPay().getPay_type(), "C")){
			mTotalPriceTv.setText("学习卡数量");
			mSignTv.setVisibility(View.GONE);
			mTotalPriceNumTv.setText(entity.getPay().getCard_pay()+"张");
		}
		// Fills the comment section before the status dispatch. It does not depend on order
		// status.
		initComment();
		// Status dispatch: "C" gets cancel and pay, "P" gets refund or cancel-enrollment, "R"
		// shows payment only, and S/A/F/E get the completed actions. Any other code leaves the
		// buttons as the layout has them.
		if(StringUtils.equals(entity.getOrder_status(), "C")){
			flushViewC();
		}else if(StringUtils.equals(entity.getOrder_status(), "P")){
			flushViewP();
		}else if(StringUtils.equals(entity.getOrder_status(), "R")){
			flushViewW();
		}else if(StringUtils.equals(entity.getOrder_status(), "S")||StringUtils.equals(entity.getOrder_status(), "A")||StringUtils.equals(entity.getOrder_status(), "F")||StringUtils.equals(entity.getOrder_status(), "E")){
			flushViewComplete();//已经完成
		}
		
	}
	/**
	 * Shows the address and time from the last entry of the remark list. getProduct_remark() must
	 * not be null; if the list is null or empty, both texts are left unchanged.
	 */
	private void flushViewOnline(){
		mCompanyTv.setText(entity.getSellerFormat());
		mAddressTv.setVisibility(View.VISIBLE);
		//显示最后一条安排的地点和时间
		if(entity.getProduct_remark().getRemark()!=null&&entity.getProduct_remark().getRemark().size()!=0)
			mAddressTv.setText(entity.getProduct_remark().getRemark().get(entity.getProduct_remark().getRemark().size()-1).getAddressFormat());
		if(entity.getProduct_remark().getRemark()!=null&&entity.getProduct_remark().getRemark().size()!=0)
				mTimeTv.setText(entity.getProduct_remark().getRemark().get(entity.getProduct_remark().getRemark().size()-1).getStartEndTime());
	}
	/**
	 * Type "V" shows only the seller line; address and time are hidden.
	 */
	private void flushViewV(){
		mCompanyTv.setText(entity.getSellerFormat());;
		mAddressTv.setVisibility(View.GONE);
		mTimeTv.setVisibility(View.GONE);
	}
	/**
	 * Reuses existing rows: the lesson-info label becomes the card-info string, the intro shows
	 * the package count, and the teacher line shows the expiry text. getPay() must not be null
	 * here.
	 */
	private void flushViewCard(){//设置学习卡的显示项目
		lessonInfoTv.setText(getResources().getString(R.string.card_info));
		introudceTv.setText(entity.getNumPackge());
		mLessontTeacherTv.setText(entity.getOverTimeStr());
		mCompanyTv.setText(entity.getSellerFormat());
			mAddressTv.setVisibility(View.GONE);
			mTimeTv.setVisibility(View.GONE);
			mJoinPeopleRl.setVisibility(View.GONE);
			mPayWayTv.setText(entity.getPay().getPayStatusString());
	}
	/**
	 * Type "S" hides the address but still shows the time from the last remark entry, when one
	 * exists.
	 */
	private void flushViewS(){
		mCompanyTv.setText(entity.getSellerFormat());
		mAddressTv.setVisibility(View.GONE);
		if(entity.getProduct_remark().getRemark()!=null&&entity.getProduct_remark().getRemark().size()!=0)
		mTimeTv.setText(entity.getProduct_remark().getRemark().get(entity.getProduct_remark().getRemark().size()-1).getStartEndTime());
	}
	/**
	 * Assigned in onCreate to either the enterprise or the personal implementation. Every network
	 * action below goes through it.
	 */
	OrderServiceDelegate service;
	/**
	 * Asynchronous. The result arrives in callOnUiThread. It is called at start-up and after each
	 * RESULT_OK return, and every call redraws the whole screen.
	 */
	private void getDetailData(){
		service.getOrderDetail(mOrderId, new SplitSimpleServiceCallback<OrderDetailEntity>() {
			@Override
			public void callOnUiThread(OrderDetailEntity data) {
				// entity is replaced and the view is redrawn only for a non-null result.
				if(data!=null){
					OrderDetailActivity.this.entity = data;
					flushView();
				}
			}
		});
	}
	
	
	/**
	 * Unpaid order: the payment and invoice rows are hidden and both buttons are shown. The pay
	 * button is hidden again when the amount parses to zero, e.g. "0" or "0.00".
	 */
	private void flushViewC(){
		mPayWayRl.setVisibility(View.GONE);
		mInvoseInfoRl.setVisibility(View.GONE);
		mChooseButtonll.setVisibility(View.VISIBLE);
		mPayBt.setVisibility(View.VISIBLE);
		if(Float.valueOf(entity.getPay_amount())==0){
			mPayBt.setVisibility(View.GONE);
		}
		mCancelBt.setVisibility(View.VISIBLE);
		mCancelBt.setText("取消订单");
		mCancelBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				service.cancelOrder(entity.getOrder_id(), new SplitSimpleServiceCallback<Boolean>() {
					@Override
					public void callOnUiThread(Boolean data) {
						if(data){
							//取消成功
							ToastUtils.showToast(OrderDetailActivity.this, "取消订单成功");
							// finish() only schedules the close, so the broadcast on the next line
							// still runs.
							finish();
							sendBroadCast();
						}else{
							ToastUtils.showToast(OrderDetailActivity.this, "取消订单失败");
						}
					}
				});
			}
		});
		mPayBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reopens the order screen for an existing unpaid order. The name is sent as both
				// name and description, and ISBUYCARD is added only for type "C".
				Intent intent=new Intent(OrderDetailActivity.this,CreateOrderActivity.class);
				intent.putExtra("PRODUCTED_ID", entity.getProduct_id());
				intent.putExtra("SERVICEID", entity.getSeller_id());
				intent.putExtra("WOWHERE", 1);//待支付订单
				intent.putExtra("ORDER_ID", entity.getOrder_id());
				intent.putExtra("ORDER_NAME", entity.getName());
				intent.putExtra("ORDER_DECRIBE", entity.getName());
				intent.putExtra(ISFROMENT, isFromEnt);
				intent.putExtra("ORDER_PRICE", StringUtils.formatPrice(entity.getPay_amount()));
				if(entity.getType().equals("C")){//学习卡
					intent.putExtra("ISBUYCARD", true);
				}
			    // Request code 1 is shared with the comment screens. onActivityResult reloads and
			    // broadcasts for both.
			    startActivityForResult(intent, 1);
			}
		});
	}
	/**
	 * Used for status "R": shows the payment text and hides the invoice row and the button row.
	 * getPay() must not be null.
	 */
	private void flushViewW(){
		mPayWayRl.setVisibility(View.VISIBLE);
		mInvoseInfoRl.setVisibility(View.GONE);
		mChooseButtonll.setVisibility(View.GONE);
		mPayWayTv.setText(entity.getPay().getPayStatusString());
	}

	/**
	 * Paid order: the invoice row stays only when a title exists. A zero amount cancels the
	 * enrollment directly through cancelFreeOrder; any other amount opens the refund screen with
	 * request code 2.
	 */
	private void flushViewP(){
		mPayWayRl.setVisibility(View.VISIBLE);
		mInvoseInfoRl.setVisibility(View.VISIBLE);
		mChooseButtonll.setVisibility(View.VISIBLE);
		if(TextUtils.isEmpty(entity.getInvoice_title())){
			mInvoseInfoRl.setVisibility(View.GONE);
		}
		//发票信息
		mIvoseInfoTv.setText(entity.getInvoice_title());
		mPayBt.setVisibility(View.GONE);
		mCancelBt.setVisibility(View.VISIBLE);
		mCancelBt.setText("申请退款");
		if(Float.valueOf(entity.getPay_amount())==0){
			mCancelBt.setText("取消报名");
			mCancelBt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					service.cancelFreeOrder(entity.getOrder_id(), new SplitSimpleServiceCallback<Boolean>() {
						@Override
						public void callOnUiThread(Boolean data) {
							if(data){
								ToastUtils.showToast(OrderDetailActivity.this, "取消报名成功");
								// The button is hidden and the lists are refreshed only when the
								// cancel succeeded.
								mCancelBt.setVisibility(View.GONE);
								// The activity stays open here, unlike the paid-cancel and delete
								// paths, which finish it.
								sendBroadCast();
							}
						}
					});
				}
			});
			// Free orders hide the payment row that was shown above. The payment text is still set
			// at the end but cannot be seen.
			mPayWayRl.setVisibility(View.GONE);
		}else{
			mCancelBt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent =new Intent(OrderDetailActivity.this,ReturnPayActivity.class);
					intent.putExtra(ISFROMENT, isFromEnt);
					intent.putExtra("ORDERID", entity.getOrder_id());
					intent.putExtra("TOTALPRICE", entity.getPay_amount());
					startActivityForResult(intent, 2);
				}
			});
		}
		if(entity.getPay()!=null)
			mPayWayTv.setText(entity.getPay().getPayStatusString());
	}
	/**
	 * Completed order: the cancel button becomes delete. On personal orders the pay button is
	 * reused for comments: "E" opens a first comment with ISSHOWSTART false, and "S" with allow
	 * "1" opens an added comment with ISSHOWSTART true.
	 */
	private void flushViewComplete(){
		mPayWayTv.setVisibility(View.VISIBLE);
		mIvoseInfoTv.setVisibility(View.VISIBLE);
		mChooseButtonll.setVisibility(View.VISIBLE);
		if(TextUtils.isEmpty(entity.getInvoice_title())){
			mInvoseInfoRl.setVisibility(View.GONE);
		}
		//发票信息
		mIvoseInfoTv.setText(entity.getInvoice_title());
		mPayBt.setVisibility(View.GONE);
		mCancelBt.setVisibility(View.VISIBLE);
		mCancelBt.setText("删除订单");
		mCancelBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				service.deleteOrder(entity.getOrder_id(), new SplitSimpleServiceCallback<Boolean>() {
					@Override
					public void callOnUiThread(Boolean data) {
						if(data){
							ToastUtils.showToast(OrderDetailActivity.this, "删除订单成功");
							finish();
							sendBroadCast();
						}else{
							ToastUtils.showToast(OrderDetailActivity.this, "删除订单失败");
						}
					}
				});
			}
		});
		// mPayBt was already hidden above. Only the personal branch can show it again.
		if(isFromEnt){
			mPayBt.setVisibility(View.GONE);
		}else{
			if(StringUtils.equals(entity.getOrder_status(), "E")){
				mPayBt.setVisibility(View.VISIBLE);
				mPayBt.setText("评价");
				mPayBt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(OrderDetailActivity.this,CommentOrderActivity.class);
						Bundle bundle=new Bundle();
						bundle.putSerializable("ORDERENTITY", entity);
						intent.putExtras(bundle);
						intent.putExtra("ISSHOWSTART", false);
						startActivityForResult(intent, 1);
					}
				});
			}else  if(StringUtils.equals(entity.getAllow(), "1")&&StringUtils.equals(entity.getOrder_status(), "S")){//只有S的时候才可以追加
				mPayBt.setVisibility(View.VISIBLE);
				mPayBt.setText("追加评价");
				mPayBt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(OrderDetailActivity.this,CommentOrderActivity.class);
						Bundle bundle=new Bundle();
						bundle.putSerializable("ORDERENTITY", entity);
						intent.putExtras(bundle);
						intent.putExtra("ISSHOWSTART", true);
						startActivityForResult(intent, 1);
					}
				});
			}
		}
	}
	/**
	 * Hides the section when there is no discussion or its list is empty. Otherwise it fills the
	 * first comment and reply. The second pair is filled only when the list has exactly two
	 * entries, and an empty reply leaves its view unchanged.
	 */
	private void initComment(){
		if(entity.getDiscuss()==null||entity.getDiscuss().getDis().size()==0){
			commentLL.setVisibility(View.GONE);
			return;
		}else{
			commentLL.setVisibility(View.VISIBLE);
		}
			String comment=entity.getDiscuss().getDis().get(0).getComment();
			comment1Tv.setText(String.format(commentMeForamt,comment));
			String reply=entity.getDiscuss().getDis().get(0).getReply();
			if(!StringUtils.isEmpty(reply)){
				reply1Tv.setText(String.format(commentSellerFormat,reply));
			}
			if(entity.getDiscuss().getDis().size()==2){
				String comment1=entity.getDiscuss().getDis().get(1).getComment();
				comment2Tv.setText(String.format(commentMeForamt,comment1));
				String reply1=entity.getDiscuss().getDis().get(1).getReply();
				if(!StringUtils.isEmpty(reply1)){
					reply2Tv.setText(String.format(commentSellerFormat,reply1));
				}
			}
		
	}
	/**
	 * Code 1 comes back from the pay and comment screens, and code 2 from the refund screen. Only
	 * RESULT_OK triggers a reload and a broadcast.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode){
		case 1:
			if(resultCode==RESULT_OK){
				getDetailData();
				sendBroadCast();
			}
			break;
		case 2:
			if(resultCode==RESULT_OK){
				getDetailData();
				sendBroadCast();
			}

			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Sends UPDATELIST through the base-class helper. It is called after every successful change
	 * to the order.
	 */
	private void sendBroadCast(){
		sendBroadCastSuper(UPDATELIST);
	}
	
}
