/*
 * Shows an order confirmation screen for one product and submits the order through the host
 * activity's OrderDelegate. The view is inflated empty, and getLessonDetail fetches the order
 * entity asynchronously. Only when it arrives does setData fill the views, adapt them to the
 * lesson type and price, and attach the click listeners. Participants chosen in other activities
 * come back through onActivityResult into listUser, which createContactsId turns into the id
 * string sent by createOrder. After a successful order, the fragment broadcasts a config message
 * and then leaves, opens the order detail screen or hands off to the delegate's pay flow.
 */
package com.raltevia.weixue.fragment.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltazo.annotation.util.LogUtil;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.JoinUserAdapter;
import com.raltevia.weixue.activities.OrderDetailActivity;
import com.raltevia.weixue.activities.enterprise.EnterpriseActivity;
import com.raltevia.weixue.activities.personal.MeEditContactManagerActivity;
import com.raltevia.weixue.activities.schm.ServiceInfoActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.OrderNumPicker;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.LessonOrderEntity;
import com.raltevia.weixue.entity.MeEditContactManagerEntity;
import com.raltevia.weixue.entity.enterprise.OrderDelegate;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 * 
 */
public class CreateOrderFragment extends BaseFragment implements
		View.OnClickListener {

	/** 获取员工代码 */
	public static final int CHOOSE_EMPLOYEE_CODE = 0;
	public static final int CHOOSE_EMPLOYEE_CODE_PERSONAL = 1;
	public static final int FROM_ORDER_DETAIL = 2;
	public static final String PRODUCT_ID = "PRODUCT_ID";
	public static final String CHOOSE_EMPLOYEE = "CHOOSE_EMPLOYEE";

	private static final String TITLE = "确认订单";

	/**
	 * Host activity cast in onAttach; it supplies the service, product id, enterprise flag and pay
	 * step.
	 */
	private OrderDelegate mOrderDelegate;
	/**
	 * Stays null until getLessonDetail returns a non-null result; every later handler reads it.
	 */
	private LessonOrderEntity mEntity;
	/**
	 * Participants shown in mJoinListView and shared with adapter, so changes need
	 * notifyDataSetChanged.
	 */
	private List<User> listUser;
	private Context mContext;

	// View
	private TextView mCallSellerTv;
	private ImageView mLessonIv;
	private CheckedTextView mLessonTypeTv;
	private TextView mLessonNameTv;
	private TextView mLessontTeacherTv;
	private TextView mLessonPriceTv;
	private TextView mCompanyTv;
	private TextView mAddressTv;
	private TextView mTimeTv;
	private TextView mTotalPriceNumTv; // 总价
	private OrderNumPicker mOrderNumPricker;// 选择数目;
	private TextView mChoosejoinPeopleTv;
	private ListView mJoinListView;
	private Button mCancelBt;
	private Button mPayBt;

	// 人员列表
	private JoinUserAdapter adapter;

	/**
	 * Rebuilt from scratch on every createContactsId call.
	 */
	private String contactsId = "";
	
	/**
	 * Order number from the latest createOrder reply, read by showOrderDetail and showPay.
	 */
	private String OrderNum;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The list and adapter are created here so they exist before onCreateView binds the
		// adapter to the ListView.
		listUser = new ArrayList<>();
		adapter = new JoinUserAdapter(activity, listUser);
		try {
			// Any host that is not an OrderDelegate fails here with an IllegalArgumentException
			// wrapping the cast error.
			mOrderDelegate = (OrderDelegate) activity;
		} catch (ClassCastException e) {
			throw new IllegalArgumentException(
					"Activity 必须实现 mOrderDelegate", e);
		}
		this.mContext = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View _rootView;
		_rootView = inflater.inflate(R.layout.makesure_order_layout, container,
				false);
		setDecorView(_rootView);
		return initView(_rootView);
	}

	private View initView(View view) {
		TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		TitleBarUtils.setTitle(this, TITLE);
		mCallSellerTv = (TextView) view.findViewById(R.id.call_seller_tv);
		mLessonIv = (ImageView) view.findViewById(R.id.iv_lesson);
		mLessonTypeTv = (CheckedTextView) view.findViewById(R.id.tv_lesson_type);
		mLessonNameTv = (TextView) view.findViewById(R.id.tv_lesson_name);
		mLessontTeacherTv = (TextView) view.findViewById(R.id.lesson_teacher_tv);
		mLessonPriceTv = (TextView) view.findViewById(R.id.lesson_price_tv);

		mCompanyTv = (TextView) view.findViewById(R.id.company_tv);
		mAddressTv = (TextView) view.findViewById(R.id.address_tv);
		mTimeTv = (TextView) view.findViewById(R.id.time_tv);
		mTotalPriceNumTv = (TextView) view.findViewById(R.id.total_price_num_tv);
		mOrderNumPricker = (OrderNumPicker) view
				.findViewById(R.id.order_num_picker);

		mChoosejoinPeopleTv = (TextView) view
				.findViewById(R.id.choose_join_people_tv);
		mJoinListView = (ListView) view.findViewById(R.id.add_join_peope_lv);
		mJoinListView.setAdapter(adapter);

		mCancelBt = (Button) view.findViewById(R.id.cancel_bt);
		mPayBt = (Button) view.findViewById(R.id.pay_bt);

		// The fetch is asynchronous, so this returns with the views still empty and with no button
		// listeners yet.
		getLessonDetail();
		return view;
	}

	private void setData() {
		if (mEntity != null) {
			ImageLoader2.display(mEntity.getThumb(), mLessonIv);
			ViewUtils.setLessonTypeText(mLessonTypeTv,
					LessonDetail.LESSON_TYPE.parseType(mEntity.getType()));
			mLessonNameTv.setText(mEntity.getName());
			mLessontTeacherTv.setText(mEntity.getSpeaker());
			mLessonPriceTv.setText(StringUtils
					.formatPrice(mEntity.getPrice()));

			mCompanyTv.setText(mEntity.getSellerFormat());
			mAddressTv.setText(mEntity.getAddressFormat());
			mTimeTv.setText(mEntity.getTimeFormat());
		}
		// 按课程类型调整界面
		if (mEntity.getType().equals("O")) {
			flushViewOnline();
		}
		else if (mEntity.getType().equals("V")) {
			flushViewV();
		}
		else if (mEntity.getType().equals("S")) {
			flushViewS();
		}
		// 零元课
		if (Float.valueOf(mEntity.getPrice()) < 0.01) {
			flushViewZeor();
		}
		setListener();
	}

	/**
	 * 类型 O
	 */
	private void flushViewOnline() {
		mCompanyTv.setText(mEntity.getSellerFormat());
		mAddressTv.setText(mEntity.getAddressFormat());
		mTimeTv.setText(mEntity.getTimeFormat());
	}

	/**
	 * 类型 V
	 */
	private void flushViewV() {
		mCompanyTv.setText(mEntity.getSellerFormat());
		mAddressTv.setVisibility(View.GONE);
		mTimeTv.setVisibility(View.GONE);
		mOrderNumPricker.canChange(false);
	}

	/**
	 * 类型 S
	 */
	private void flushViewS() {
		mCompanyTv.setText(mEntity.getSellerFormat());
		mAddressTv.setVisibility(View.GONE);
		mTimeTv.setText(mEntity.getTimeFormat());
		mOrderNumPricker.canChange(false);
	}

	/**
	 * 零元课堂
	 */
	private void flushViewZeor() {
		mCancelBt.setText("提交报名");
		mPayBt.setVisibility(View.GONE);
	}

	private void setListener() {
		TextWatcher watcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Total is quantity times price divided by 100, e.g. quantity 3 and price "2500"
				// give 75.0, displayed as "75.0".
				float toalPrice = Integer.valueOf(mOrderNumPricker.getNumber())
						* Float.valueOf(mEntity.getPrice()) / 100f;
				mTotalPriceNumTv.setText(String.valueOf(toalPrice));
			}

		};
		// The watcher is installed before the quantity is set to 1, so later quantity changes
		// update the total.
		mOrderNumPricker.setChangeTextWatcher(watcher);
		mOrderNumPricker.setNumber("1");
		mCancelBt.setOnClickListener(this);
		mCallSellerTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent serviceIntent = new Intent(getActivity(),
						ServiceInfoActivity.class);
				serviceIntent.putExtra("SERVICE_ID", mEntity.getServ_id());
				startActivity(serviceIntent);
			}
		});
		mPayBt.setOnClickListener(this);

		// 类型 O 或企业订单可选择参加人员，其余固定为一人
		if (mEntity.getType().equals("O")
				|| mOrderDelegate.isFromEnt()) {
			mChoosejoinPeopleTv.setOnClickListener(this);
		} else {
			mOrderNumPricker.setNumber("1");
			mOrderNumPricker.canChange(false);
		}
	}

	/**
	 * 获取网络订单详情
	 */
	private void getLessonDetail() {
		mOrderDelegate.getEntService().getEntOrder(mOrderDelegate.getProductId(), new SplitSimpleServiceCallback<LessonOrderEntity>() {

					@Override
					public void callOnUiThread(LessonOrderEntity result) {
						if (result != null) {
							// A null result is ignored, leaving the screen unfilled and the
							// buttons without listeners.
							mEntity = result;
							// Reports the entity's enterprise id back to the host before the views
							// are filled.
							mOrderDelegate.setEntId(mEntity.getEnt_id());
							setData();
						}
					}
				});
	}

	private void createOrder() {
		createOrder(true);
	}

	/**
	 * 生成订单
	 */
	private void createOrder(final boolean showOrderList) {
		mOrderDelegate.getEntService().createOrder(mEntity.getProduct_id(),
				mEntity.getServ_id(), mEntity.getThumb(),
				createContactsId(), new SplitSimpleServiceCallback<String>() {
					@Override
					public void callOnUiThread(String orN) {
						OrderNum = orN;
						if (orN != null) { 
							// The broadcast is sent before any navigation, so it goes out for free
							// and paid orders alike.
							sendBroadcast();
							// For a free course onBackPressed runs, and the detail or pay step
							// below is skipped.
							if (Float.valueOf(mEntity.getPrice()) < 0.01) {
								getActivity().onBackPressed();
								return;
							}
							if(showOrderList){
								showOrderDetail();
							}else{
								if(mEntity != null){
									// The total is taken from the on-screen text that the quantity
									// watcher wrote, not recomputed.
									mOrderDelegate.showPay(OrderNum, mEntity.getName(), mEntity.getName(), mTotalPriceNumTv.getText().toString(), true);
								}
							}
						}
					}
				});
	}

	/**
	 * 显示订单详情界面
	 */
	private void showOrderDetail() {
		Intent payIntent = new Intent(getActivity(), OrderDetailActivity.class);
		payIntent.putExtra("GETORDERID", OrderNum);
		payIntent.putExtra("ISFROMENT", mOrderDelegate.isFromEnt());
		// Any result from this request finishes the activity in onActivityResult.
		startActivityForResult(payIntent, FROM_ORDER_DETAIL);
	}

	/**
	 * 生成选择员工的id
	 */
	private String createContactsId() {
		LogUtil.debug("debug", "contactsId === " + contactsId);
		contactsId = "";
		for (User user : listUser) {
			contactsId += (user.getUser_id() + ",");
		}
		if (listUser.size() < mOrderNumPricker.getNumber()) {
			for (int i = 0; i < (mOrderNumPricker.getNumber() - listUser.size()); i++) {
				contactsId += "0,";
			}
		}
		contactsId = contactsId.substring(0, contactsId.length() - 1);
		return contactsId;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_bt:
			// pay_bt goes to payment, while cancel_bt goes to order detail (or back, when free);
			// both refuse quantity 0.
			if (mOrderNumPricker.getNumber() == 0) {
				ToastUtils.showToast(getActivity(), "请选择数量");
			} else {
				createOrder(false);
			}
			break;

		case R.id.cancel_bt:
			if (mOrderNumPricker.getNumber() == 0) {
				ToastUtils.showToast(getActivity(), "请选择数量");
			} else {
				createOrder();
			}
			break;
		case R.id.choose_join_people_tv:
			// 选择员工
			if (mOrderDelegate.isFromEnt()) {
				showChooseContacts();
			} else {
				showChooseContactsPersonal();
			}
		default:
			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result;
		// Back finishes the activity and consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			getActivity().finish();
			result = true;
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case CHOOSE_EMPLOYEE_CODE:
			if (resultCode == Activity.RESULT_OK) {
				// The enterprise picker replaces the whole participant list with its selection.
				listUser.clear();
				Parcelable[] uris = data.getParcelableArrayExtra(CHOOSE_EMPLOYEE);
				for (Parcelable u : uris) {
					User user = (User) u;
					listUser.add(user);
				}
				adapter.notifyDataSetChanged();
				// Quantity is only raised to match the participant count, never lowered; e.g. 3
				// picked with quantity 1 sets it to "3".
				if (listUser.size() > mOrderNumPricker.getNumber()) {
					mOrderNumPricker.setNumber(String.valueOf(listUser.size()));
				}
			}
			break;
		case CHOOSE_EMPLOYEE_CODE_PERSONAL:
			if (resultCode == Activity.RESULT_OK) {
				Parcelable[] uris = data
						.getParcelableArrayExtra(CHOOSE_EMPLOYEE);

				// Personal contacts are appended to the existing list without clearing it, after
				// conversion to User.
				for (Parcelable u : uris) {
					MeEditContactManagerEntity.Contacts user = (MeEditContactManagerEntity.Contacts) u;
					listUser.add(turnContactToUser(user));
				}
				adapter.notifyDataSetChanged();
				if (listUser.size() > mOrderNumPricker.getNumber()) {
					mOrderNumPricker.setNumber(String.valueOf(listUser.size()));
				}
			}
			break;

		case FROM_ORDER_DETAIL:
			getActivity().finish();
			break;
		}

	}

	/**
	 * 转换
	 */
	private User turnContactToUser(MeEditContactManagerEntity.Contacts c) {
		User user = new User();
		// The contact id becomes the user id, and the company is stored in the position field.
		user.setUser_id(c.getContacts_id());
		user.setPhone(c.getPhone());
		user.setName(c.getName());
		user.setPosition(c.getCompany());
		return user;
	}

	/**
	 * 选择员工
	 */
	private void showChooseContacts() {
		Intent chooseIntent = new Intent(getActivity(),
				EnterpriseActivity.class);
		// Opens the enterprise screen at destination 1 for this product's enterprise; the result
		// returns under CHOOSE_EMPLOYEE_CODE.
		chooseIntent.putExtra("destination", 1);
		chooseIntent.putExtra("ent_id", mEntity.getEnt_id());

		startActivityForResult(chooseIntent, CHOOSE_EMPLOYEE_CODE);
	}

	/** 选择员工 */
	private void showChooseContactsPersonal() {
		Intent chooseIntent = new Intent(getActivity(),
				MeEditContactManagerActivity.class);
		chooseIntent.putExtra("targetActivity",
				"OrderActivity");
		startActivityForResult(chooseIntent, CHOOSE_EMPLOYEE_CODE_PERSONAL);
	}

	/**
	 * 显示默认员工
	 */
	private void showDefaultContacts() {
		listUser.add(turnContactToUser(mEntity.getContacts()));
		adapter.notifyDataSetChanged();
	}

	/**
	 * 发送1012消息，
	 */
	private void sendBroadcast() {
		// Config broadcast tagged with action "1012" and carrying the product id.
		Intent intent = ConfigBoradCastReceiver.createConfigIntent();
		intent.putExtra("action", "1012");
		intent.putExtra("lesson", mEntity.getProduct_id());
		getActivity().sendBroadcast(intent);
	}
}
