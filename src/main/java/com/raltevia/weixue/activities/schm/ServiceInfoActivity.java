/*
 * Shows the detail page of one service. onCreate reads the service id from the intent, and
 * initServiceInfo then fetches a ServiceInfo whose callback fills in the logo, names, grades,
 * description, badge and study-card row. The follow state picks one of two layouts: regesitOther
 * shows the message button, the push switch and a title-bar menu that is built on first use, while
 * unregesitOther shows only the follow button. Page clicks go through one debounced onClick and
 * menu picks through PopWindowMenuClickListener. Recommending to friends opens a picker for a
 * result, and onActivityResult then sends the chosen ids.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.enterprise.LearningCardMallActivity;
import com.raltevia.weixue.activities.share.SelectShareSysActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.SwitchButton;
import com.raltevia.weixue.definedview.schm.SchMPopWindowMenu;
import com.raltevia.weixue.entity.ServiceInfo;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.ServiceApi;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

/**
 *     描述： 服务详情
 */

@InjectedActivity
@ContentLayout(R.layout.service_info_activity)
public class ServiceInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Intent extra key under which this screen receives the service id; it is also the key used
	 * when opening the history screen.
	 */
	public static final String KEY_SERVICE_ID = "SERVICE_ID";

	/**
	 * Extra key used to pass the service id to the lesson list and the service home screens.
	 */
	public static final String SERVICE_ID = "serv_id";

	public static final String FROM_ENTERPRISE = "from_enterprise";

	/**
	 * Follow state from the last fetched ServiceInfo; it decides between regesitOther and
	 * unregesitOther.
	 */
	public boolean is_focus;

	/**
	 * Push state from the server, flipped locally only when a toggle request reports success;
	 * regesitOther copies it into the switch.
	 */
	public boolean is_open_push;

	/**
	 * Only the value "S" shows the authentication badge.
	 */
	public String serv_status;


	/**
	 * The rating bars get parseGrade of the grade strings, while the text views below show the raw
	 * strings.
	 */
	@ViewInject(R.id.service_info_lesson_quality_score_rating_bar)
	private RatingBar mLessonScoreRbBar;
	@ViewInject(R.id.service_info_serve_quality_score_rating_bar)
	private RatingBar mServeScoreRbBar;
	@ViewInject(R.id.service_info_serve_quality_score_tv)
	private TextView mServeScoreTv;
	@ViewInject(R.id.service_info_lesson_quality_score_tv)
	private TextView mLessonScoreTv;

	@ViewInject(R.id.tv_service_info_name)
	private TextView mServiceInfoName;

	/**
	 * These three views swap visibility between the followed and not-followed layouts.
	 */
	@ViewInject(R.id.btn_service_info_checkmsg)
	private Button checkmsgBtn;
	@ViewInject(R.id.btn_service_info_concernme)
	private Button concernmeBtn;
	@ViewInject(R.id.rl_service_info_msgnotification)
	private RelativeLayout msgnotificationRl;

	/**
	 * Each click sends a push toggle request through onClick.
	 */
	@ViewInject(R.id.tv_service_info_msgnotificationSB)
	private SwitchButton mServiceInfoSB;

	@ViewInject(R.id.title_name)
	private Button mTitleName;

	/**
	 * Hidden when the fetched data has an empty serv_id.
	 */
	@ViewInject(R.id.rl_service_info_weixuehao)
	private RelativeLayout wxHaoRl;

	@ViewInject(R.id.tv_service_info_weixuehaoNum)
	private TextView mServiceInfoNum;

	@ViewInject(R.id.tv_service_info_functionIntroductiontext)
	private TextView mServiceInfoFunctionIntroduction;

	@ViewInject(R.id.tv_service_info_authenticationtext)
	private TextView mServiceInfoAuthentication;

	@ViewInject(R.id.im_service_info_logo)
	private ImageView mServiceInfoLogo;

	@ViewInject(R.id.im_service_info_authenticationlogo)
	private ImageView mAuthenticationlogoIm;

	@ViewInject(R.id.rl_service_info_historicalnews)
	private RelativeLayout mServiceInfoHistoricalnews;

	@ViewInject(R.id.service_info_publish_lessons_rl)
	private RelativeLayout mLessons;

	/**
	 * Visible only when the fetched card_list flag is true.
	 */
	@ViewInject(R.id.service_info_publish_studycards_rl)
	private RelativeLayout mStudyCards;

	private ServiceApi mServiceApi;

	private ServiceInfo mServiceInfo;

	/**
	 * Never null after onCreate; an empty string stands in when the extra is missing, and it is
	 * passed to every API call and child screen.
	 */
	private String mServiceId;

	/**
	 * Created on the first tap of the title icon in the followed layout and reused after that;
	 * each item click dismisses it.
	 */
	public SchMPopWindowMenu popWindowMenu;

	/**
	 * Passed to ImageLoader2.display as the tag of the logo load.
	 */
	private String tag = "ServiceInfoActivity";

	/** 选择好友请求code*/
	public static final int REQUEST_SELECT_FRIEDNS = 0x65;


	/**
	 * Null until the fetch succeeds; sent as "title" to the service home screen.
	 */
	private String mServiceName;
	/**
	 * Time in ms of the last accepted click, used by the one-second debounce in onClick.
	 */
	private long clickTime;

	private boolean isShowStudyCard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra becomes "", so later string use and API calls never receive null.
		mServiceId = getIntent().getStringExtra(KEY_SERVICE_ID);
		if (mServiceId == null) {
			mServiceId = "";
		}
		// The API must exist before initView, because initView starts the fetch through it.
		mServiceApi = new ServiceApi(this);
		mServiceInfo = new ServiceInfo();
		initView();
		setListeners();
	}

	/**
	 * 设置点击事件
	 */
	private void setListeners() {
		// concernmeBtn is not wired here; unregesitOther attaches its listener when the follow
		// button is shown.
		checkmsgBtn.setOnClickListener(this);
		mServiceInfoHistoricalnews.setOnClickListener(this);
		mServiceInfoSB.setOnClickListener(this);
		mLessons.setOnClickListener(this);
		mStudyCards.setOnClickListener(this);
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		TitleBarUtils.setStatusBarLight(this, true);
		initServiceInfo();
	}

	/**
	 * 初始化服务信息
	 */
	private void initServiceInfo() {
		// Null data counts as a failed request and only shows a toast; otherwise every view below
		// is filled from the data.
		mServiceApi.getServiceInfo(mServiceId, new SplitSimpleServiceCallback<ServiceInfo>() {
			@Override
			public void callOnUiThread(ServiceInfo data) {
				if (data == null) {
					Toast.makeText(ServiceInfoActivity.this, "获取网络数据失败", Toast.LENGTH_LONG).show();
				} else {
					ImageLoader2.display(tag, data.getLogo(), mServiceInfoLogo, true, R.drawable.service_default_logo);
					mServiceName = data.getName();
					mTitleName.setText(mServiceName);
					mServiceInfoName.setText(mServiceName);
					// The id row is hidden when serv_id is empty; otherwise "" + makes the id
					// text.
					if (StringUtils.isEmpty(data.getServ_id())) {
						wxHaoRl.setVisibility(View.GONE);
					} else {
						mServiceInfoNum.setText("" + data.getServ_id());
					}
					mServiceInfoFunctionIntroduction.setText(data.getDesc());
					mServiceInfoAuthentication.setText(data.getOutput_msg());
					is_focus = data.getIs_focus();
					isShowStudyCard = data.isCard_list();
					if (isShowStudyCard) {
						mStudyCards.setVisibility(View.VISIBLE);
					} else {
						mStudyCards.setVisibility(View.GONE);
					}
					is_open_push = data.getIs_open_push();
					serv_status = data.getServ_status();
					// For example, a grade of "4.5" gives 4.5 stars, and "" or "n/a" gives 0 stars
					// while the text view still shows the raw string.
					mServeScoreRbBar.setRating(parseGrade(data.getServ_grade()));
					mServeScoreTv.setText(data.getServ_grade());
					mLessonScoreRbBar.setRating(parseGrade(data.getLesson_grade()));
					mLessonScoreTv.setText(data.getLesson_grade());
					if (serv_status.equals("S")) {
						mAuthenticationlogoIm.setVisibility(View.VISIBLE);
						mAuthenticationlogoIm.setBackgroundResource(R.drawable.serviceinfo_authentication_icon);
					} else {
						mAuthenticationlogoIm.setVisibility(View.GONE);
					}
					// Also installs the title-bar icon, which opens the menu only in the followed
					// layout.
					if (is_focus) {
						regesitOther();
					} else {
						unregesitOther();
					}
				}
			}
		});
	}

	/** 评分字符串转数值，空或无法解析时为0*/
	private float parseGrade(String grade) {
		if (StringUtils.isEmpty(grade)) {
			return 0f;
		}
		try {
			return Float.parseFloat(grade);
		} catch (NumberFormatException e) {
			return 0f;
		}
	}

	/** 取消关注的样式*/
	private void unregesitOther() {
		// Used after the first load and after a successful unfollow; it hides the message button
		// and the notification row, shows the follow button and routes its click to onClick.
		TitleBarUtils.setRightIcon(R.drawable.top_white_list, this);
		checkmsgBtn.setVisibility(View.GONE);
		concernmeBtn.setVisibility(View.VISIBLE);
		msgnotificationRl.setVisibility(View.GONE);
		concernmeBtn.setOnClickListener(this);
	}

	/** 已经关注的样式*/
	private void regesitOther() {
		// The popup is built only on the first tap, so later taps reuse it; item ids 0 to 3 match
		// the cases in PopWindowMenuClickListener.onClick.
		TitleBarUtils.setRightIcon(R.drawable.top_white_list, this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popWindowMenu == null) {
					popWindowMenu = new SchMPopWindowMenu(110, ServiceInfoActivity.this, new PopWindowMenuClickListener(v));
					popWindowMenu.addItem(0, R.drawable.pop_menu_group, "推荐给好友");
					popWindowMenu.addItem(1, R.drawable.pop_menu_delete, "清空消息记录");
					popWindowMenu.addItem(2, R.drawable.pop_menu_notconcernme, "取消关注");
					popWindowMenu.addItem(3, R.drawable.pop_menu_report, "举报");
				}
				popWindowMenu.show(v, Gravity.RIGHT | Gravity.BOTTOM, 16, 11);
			}
		});
		checkmsgBtn.setVisibility(View.VISIBLE);
		concernmeBtn.setVisibility(View.GONE);
		msgnotificationRl.setVisibility(View.VISIBLE);
		// Syncs the switch with the push state, which could have changed since the layout was last
		// shown.
		mServiceInfoSB.setChecked(is_open_push);
	}

	//获取好友名后的结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only the friend picker started from menu item 0; the three id strings from the
		// picker are passed on unchanged, and the result of the recommend call is ignored.
		if (requestCode == REQUEST_SELECT_FRIEDNS) {
			if (resultCode == RESULT_OK) {
				String userinf = data.getStringExtra("USERIDS");
				//群id
				String clubinf = data.getStringExtra("CLUBIDS");
				//工作组id
				String workgroupsinf = data.getStringExtra("WORKMATESIDS");
				mServiceApi.recommendServiceToFriends(mServiceId, userinf, clubinf, workgroupsinf, new SplitSimpleServiceCallback<Boolean>() {
					@Override
					public void callOnUiThread(Boolean data) {

					}
				});
			}
		}
	}

	/**
	 *
	 * 弹出菜单点击listeners
	 *
	 */
	private class PopWindowMenuClickListener implements View.OnClickListener {
		private View view;

		public PopWindowMenuClickListener(View view) {
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			// The clicked item's tag selects the action; any other tag does nothing except dismiss
			// the menu.
			switch ((Integer) v.getTag()) {
				case 0 :
                    Intent shareIntent=new Intent(ServiceInfoActivity.this, SelectShareSysActivity.class);
                    shareIntent.putExtra("ISSHOWENTNOTE",false);
                    // The selection comes back through onActivityResult with
                    // REQUEST_SELECT_FRIEDNS.
                    startActivityForResult(shareIntent, REQUEST_SELECT_FRIEDNS);
					break;
				case 1 :
					mServiceApi.clearServiceMessage(mServiceId, new SplitSimpleServiceCallback<Boolean>() {
						@Override
						public void callOnUiThread(Boolean data) {

						}
					});
					break;
				case 2 :
					// On success the screen switches to the not-followed layout; null or false
					// leaves it as it is.
					mServiceApi.undoFollowService(mServiceId, new SplitSimpleServiceCallback<Boolean>() {
						@Override
						public void callOnUiThread(Boolean data) {
							if (data != null && data) {
								unregesitOther();
							}
						}
					});
					break;
				case 3 :
					// The report screen reads the id under "SERVICE_ID", the same string as its
					// KEY_SERVICE_ID.
					Intent intent = new Intent();
					intent.setClass(ServiceInfoActivity.this, ServiceInfoReportActivity.class);
					intent.putExtra("SERVICE_ID", mServiceId);
					startActivity(intent);
					break;
			}
			// Runs after every case, so the menu closes whichever item was tapped.
			popWindowMenu.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		// Debounce: after an accepted click at t=5000 ms, a click at 5600 is dropped because 600 <
		// 1000, and one at 6100 is accepted; dropped clicks do not reset clickTime.
		if ((System.currentTimeMillis() - clickTime) < 1000) {
			return;
		}
		clickTime = System.currentTimeMillis();
		Intent intent;
		switch (v.getId()) {
			case R.id.service_info_publish_lessons_rl:
				intent = new Intent(this, ServiceLessonActivity.class);
				intent.putExtra(SERVICE_ID, mServiceId);
				startActivity(intent);
				break;
			case R.id.service_info_publish_studycards_rl:
				intent = new Intent(this, LearningCardMallActivity.class);
				// The card mall gets the id under "service", not under SERVICE_ID.
				intent.putExtra("service", mServiceId);
				startActivity(intent);
				break;
			case R.id.btn_service_info_checkmsg:
				intent = new Intent(this, ServiceHomeActivity.class);
				intent.putExtra(SERVICE_ID, mServiceId);
				intent.putExtra("title", mServiceName);
				startActivity(intent);
				break;
			case R.id.rl_service_info_historicalnews:
				intent = new Intent(this, ServiceHistoryMsg.class);
				intent.putExtra(KEY_SERVICE_ID, mServiceId);
				startActivity(intent);
				break;
			case R.id.tv_service_info_msgnotificationSB:
				// The local push flag flips only when the server reports success.
				mServiceApi.toggleServiceMessage(mServiceId, new SplitSimpleServiceCallback<Boolean>() {
					@Override
					public void callOnUiThread(Boolean data) {
						if (data != null && data) {
							is_open_push = !is_open_push;
						}
					}
				});
				break;
			case R.id.btn_service_info_concernme:
				// A successful follow switches to the followed layout, which sets up the menu and
				// the push switch.
				mServiceApi.followService(mServiceId, new SplitSimpleServiceCallback<Boolean>() {
					@Override
					public void callOnUiThread(Boolean data) {
						if (data != null && data) {
							regesitOther();
						}
					}
				});
				break;

		}
	}
}
