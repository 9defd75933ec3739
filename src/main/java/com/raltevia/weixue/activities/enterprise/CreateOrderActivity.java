/*
 * Runs the order and payment flow as a stack of fragments in R.id.container and serves as the
 * OrderDelegate those fragments call back into. onCreate picks EnterpriseService when ISFROMENT is
 * set, otherwise PersonalOrderService. It then reads TOWHERE to choose the first fragment: result,
 * payment, card order, or by default order confirmation. Each show method builds a fragment with
 * its Bundle arguments and hands it to addFragment, which counts fragments in fragmentSize.
 * onBackPressed uses that count, and whether a result fragment is present, to decide when to
 * close. Card-purchase state is kept both in isBuyCard and in the ApplicationInfo singleton.
 */
package com.raltevia.weixue.activities.enterprise;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.PersonalOrderListActivity;
import com.raltevia.weixue.entity.OrderServiceDelegate;
import com.raltevia.weixue.entity.enterprise.OrderDelegate;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.enterprise.ResetDealPasswordFragment;
import com.raltevia.weixue.fragment.pay.CardResultFragment;
import com.raltevia.weixue.fragment.pay.CreateCardOrderFragment;
import com.raltevia.weixue.fragment.pay.CreateOrderFragment;
import com.raltevia.weixue.fragment.pay.OrderListViewFragment;
import com.raltevia.weixue.fragment.pay.OrderResultFragment;
import com.raltevia.weixue.fragment.pay.PayOrderFragment;
import com.raltevia.weixue.service.PersonalOrderService;
import com.raltevia.weixue.service.schm.EnterpriseService;

import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.ent_activity)
public class CreateOrderActivity extends BaseFragmentActivity implements OrderDelegate {
	/**
	 * Intent extra keys; onCreate reads all of them except WHICHLIST, which showOrderList writes
	 * for the list screen.
	 */
	public static final String WHICHLIST = "WHICH_LIST";
	public static final String PRODUCTED_ID = "PRODUCTED_ID";
	public static final String SERVICEID = "SERVICEID";
	public static final String TOWHERE = "WOWHERE";
	public static final String ISFROMENT = "ISFROMENT";
	public static final String ISBUYCARD = "ISBUYCARD";
	/**
	 * Values for the TOWHERE extra; 0, which is also the default when the extra is missing, or any
	 * other value leads to order confirmation.
	 */
	public static final int TOPAY = 1;
	public static final int TORSEULT = 2;
	public static final int TOCARD = 3;
	private String mProductId;
	private OrderServiceDelegate mService;
	/**
	 * One instance for the activity's lifetime, handed to the card fragments through
	 * getCardOrderInfo.
	 */
	OrderInfo orderInfo = new OrderInfo();
	public boolean isFromEnt = false;
	public boolean isBuyCard = false;
	private String entId;
	private String serviceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mProductId = getIntent().getStringExtra(PRODUCTED_ID);
		int request = getIntent().getIntExtra(TOWHERE, 0);
		isFromEnt = getIntent().getBooleanExtra(ISFROMENT, false);
		serviceId = getIntent().getStringExtra(SERVICEID);
		isBuyCard = getIntent().getBooleanExtra(ISBUYCARD, false);
		// 当前是否進行付卡流程
		ApplicationInfo.getInstance().setIsBuyCard(false);
		if (isFromEnt) {
			mService = new EnterpriseService(this);
		} else {
			mService = new PersonalOrderService(this);
		}
		switch (request) {
			case TORSEULT:
				showResult(getIntent().getStringExtra("ORDER_ID"), getIntent().getBooleanExtra("ISSUCCESS", false));
				break;
			case TOPAY:
				// ORDER_NAME is passed as both the name and the description.
				showPay(getIntent().getStringExtra("ORDER_ID"), getIntent().getStringExtra("ORDER_NAME"), getIntent().getStringExtra("ORDER_NAME"), getIntent().getStringExtra("ORDER_PRICE"), true);
				break;
			case TOCARD:
				isBuyCard = true;
				showMakeSureCardFragment(mProductId);
				ApplicationInfo.getInstance().setIsBuyCard(true);
				break;
			default:
				// The confirmation fragment is added with a back stack entry, which makes
				// fragmentSize 1.
				showMakeSureOrder();
				isBuyCard = false;
		}
	}

	/**
	 * Rises by one in every addFragment call and falls by one on every back press; it tracks how
	 * many fragments are shown.
	 */
	private int fragmentSize = 0;

	@Override
	public void onBackPressed() {

		// Example: confirmation then payment gives fragmentSize 2. The first back press lowers it
		// to 1 and pops the payment fragment; the next one sees ≤ 1 and finishes instead of
		// popping the first fragment and leaving the container empty. When a result fragment is
		// present, the activity is finished at once.
		List<Fragment> list = getSupportFragmentManager().getFragments();
		for (Fragment fragment : list) {
			if (fragment instanceof OrderResultFragment || fragment instanceof CardResultFragment) {
				this.finish();
			}
		}
		LogUtil.d("debug", "list:" + list.size() + "," + fragmentSize);
		if (fragmentSize <= 1) {
			this.finish();
		}
		fragmentSize--;
		super.onBackPressed();
	}

	private void addFragment(Fragment newFragment) {
		addFragment(newFragment, true);
	}

	/**
	 * With isadd true, the fragment gets slide animations and a back stack entry; with false, back
	 * cannot remove it. It is counted in fragmentSize either way. commitAllowingStateLoss lets the
	 * commit run after onSaveInstanceState without an exception.
	 */
	private void addFragment(Fragment newFragment, boolean isadd) {
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if (isadd) {
			ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).addToBackStack(null);
		}
		fragmentSize++;
		ft.add(R.id.container, newFragment);
		ft.commitAllowingStateLoss();
	}

	@Override
	public OrderServiceDelegate getEntService() {
		return mService;
	}

	@Override
	public void showMakeSureOrder() {
		showMakeSureOrder(true);
	}

	@Override
	public void showMakeSureOrder(boolean addbackStack) {
		CreateOrderFragment fragment = new CreateOrderFragment();
		fragment.setArguments(new Bundle());
		addFragment(fragment, addbackStack);
	}

	/**
	 * Has no effect in this activity.
	 */
	@Override
	public void showEntContacts() {
	}

	/**
	 * 跳到支付页面
	 */
	@Override
	public void showPay(String orderid, String ordername, String orderdescribe, String price, boolean isadd) {
		PayOrderFragment fragment = new PayOrderFragment();
		Bundle bundle = new Bundle();
		// These keys must match the ones PayOrderFragment reads, including the spelling
		// "ORDER_DECRIBE".
		bundle.putString("ORDER_ID", orderid);
		bundle.putString("ORDER_NAME", ordername);
		bundle.putString("ORDER_DECRIBE", orderdescribe);
		bundle.putString("ORDER_PRICE", price);
		fragment.setArguments(bundle);
		addFragment(fragment);
	}

	@Override
	public void showResult(String orderid, boolean isSuccess) {
		LogUtil.d("debug", "showResult");
		// Once this fragment is present, the next back press finishes the activity.
		OrderResultFragment fragment = new OrderResultFragment();
		Bundle bundle = new Bundle();
		bundle.putString("ORDER_ID", orderid);
		bundle.putBoolean("ISSUCCESS", isSuccess);
		fragment.setArguments(bundle);
		addFragment(fragment);
	}

	@Override
	public String getProductId() {
		return mProductId;
	}

	@Override
	public void showOrderList(OrderListViewFragment.WHICH_LIST which_list) {
		// Enterprise orders go to EnterpriseActivity with destination 2, and personal orders go to
		// the personal list. The list kind is passed as its toString text.
		if (isFromEnt) {
			Intent intent = new Intent(CreateOrderActivity.this, EnterpriseActivity.class);
			intent.putExtra("destination", 2);
			intent.putExtra(WHICHLIST, which_list.toString());
			startActivity(intent);
		} else {
			Intent intent = new Intent(CreateOrderActivity.this, PersonalOrderListActivity.class);
			intent.putExtra(WHICHLIST, which_list.toString());
			startActivity(intent);
		}
	}

	public void showMakeSureCardFragment(String id) {
		// Marks the card flow and passes the card id under CARDID; onCreate calls it with the
		// PRODUCTED_ID extra.
		isBuyCard = true;
		CreateCardOrderFragment fragment = new CreateCardOrderFragment();
		Bundle bundle = new Bundle();
		bundle.putString("CARDID", id);
		fragment.setArguments(bundle);
		addFragment(fragment);
	}

	@Override
	public boolean isFromEnt() {
		return this.isFromEnt;
	}

	@Override
	public String getEntId() {
		// Null until a fragment calls setEntId.
		return entId;
	}

	@Override
	public void setEntId(String entErId) {
		this.entId = entErId;
	}

	@Override
	public OrderInfo getCardOrderInfo() {
		return orderInfo;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void showCardResult() {
		// Like showResult, this makes the next back press finish the activity.
		addFragment(new CardResultFragment());
	}

	@Override
	public boolean getIsBuyCard() {
		return isBuyCard;
	}

	@Override
	public void showResetDealPasswordFragment() {
		addFragment(new ResetDealPasswordFragment());
	}

	@Override
	public String getServerId() {
		// Returns the SERVICEID extra read in onCreate.
		return serviceId;
	}

}
