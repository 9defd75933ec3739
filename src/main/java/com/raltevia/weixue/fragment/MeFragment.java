/*
 * Shows a user's personal homepage, either the logged-in user's own or someone else's, inside one
 * ListView. That list carries a hand-built header (photo, names, tab bar), the share rows, and one
 * of three footer views that is swapped in when a tab is chosen. The arguments set userID, isSelf
 * and the starting tab. loadData then fills one shared PersonalHomePage model through
 * PersonalHomPageService, and its callback calls setData to draw it. Tab clicks call
 * initViewAgain, which redraws from that same model. The owner can also replace the background
 * image by picking or shooting a photo, cropping it and uploading it, and event-bus messages open
 * tag popups or remove deleted shares.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.PlanAdapter;
import com.raltevia.weixue.adapter.personal.CatAdapter2;
import com.raltevia.weixue.adapter.calendar.CalendarAdapter;
import com.raltevia.weixue.adapter.learn.BookListAdapter;
import com.raltevia.weixue.adapter.learn.LessonListAdapter;
import com.raltevia.weixue.adapter.ClubGridAdapter;
import com.raltevia.weixue.image.ImageLoadHelper;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.PersonalOrderListActivity;
import com.raltevia.weixue.activities.learn.StudyLessonActivity;
import com.raltevia.weixue.activities.personal.MeEditActivity;
import com.raltevia.weixue.activities.personal.MeTagsActivity;
import com.raltevia.weixue.activities.personal.PersonalGroupActivity;
import com.raltevia.weixue.activities.personal.PersonalSendCardActivity;
import com.raltevia.weixue.activities.personal.PersonalSettingActivity;
import com.raltevia.weixue.activities.schm.ClubListActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingInfoActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingMyActiveActivity;
import com.raltevia.weixue.activities.share.ShareActivity;
import com.raltevia.weixue.definedview.MyListView;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.definedview.TagPopWindow;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.definedview.calendar.Calendar;
import com.raltevia.weixue.definedview.calendar.CalendarControllar;
import com.raltevia.weixue.definedview.calendar.CalendarDelegate;
import com.raltevia.weixue.definedview.calendar.CalendarView;
import com.raltevia.weixue.definedview.newshare.NewShareAdapter;
import com.raltevia.weixue.definedview.schm.SchMPopWindowMenu;
import com.raltevia.weixue.definedview.schm.SchmAddFriend;
import com.raltevia.weixue.definedview.schm.SchoolMateNewPopView;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.entity.PersonalHomePage;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.filebrowser.CropImageActivity;
import com.raltevia.weixue.filebrowser.ImageSourceDialog;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.personal.MeService;
import com.raltevia.weixue.service.personal.PersonalHomPageService;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.LinkIntentUtil;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TagFlowUtils;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.NetworkUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements OnHeaderRefreshListener, and initListener registers this instance on
 * pullToRefreshView, so a pull-down gesture ends up in onHeaderRefresh and then reLoad.
 */
@InjectedActivity
@ContentLayout(layoutId=R.layout.me)
public class MeFragment extends BaseFragment implements
		com.raltevia.weixue.definedview.PullToRefreshView.OnHeaderRefreshListener {
	/**
	 * Static, so the value is shared by every instance. It keys the filter on event "2001"
	 * in update(). Changing it for one instance changes it for all.
	 */
	public static String tag = "MeFragment";
	// Per-instance key for the cached share list and the image-load group cancelled in onDestroy.
	private String mTag = "MeFragment";
	@ViewInject(id=R.id.pull_refresh_view)
	private PullToRefreshView pullToRefreshView;
	/**
	 * The only list on screen: header view first, then the share rows from shareAdapter, then
	 * whichever footer addWhichFooterView attached last.
	 */
	@ViewInject(id=R.id.meListView)
	private ListView meListView;
	/**
	 * Rebuilt by every initNewShareAdapter call; rows reach it through replaceAll in initViewAgain
	 * and setData.
	 */
	private NewShareAdapter shareAdapter;
	/**
	 * Holds rows only while tab 1 is shown; tabs 0, 2 and 3 clear it, and update() removes deleted
	 * shares from it.
	 */
	private List<Share> shareList = new ArrayList<Share>();
	/**
	 * Taken from the "user_id" argument, or from the logged-in user when the fragment has no
	 * arguments.
	 */
	private int userID;
	
	/**
	 * Tab index: 0 home, 1 shares, 2 growth plan or books, 3 tags or lessons. Any other value
	 * reaches the default branch in initViewAgain and only refreshes the adapter.
	 */
	private int whichOne;//记录当前显示景象
	/**
	 * Set to true only when userID equals the logged-in user's id and never reset, so it must be
	 * decided before initView picks the footer layouts.
	 */
	private boolean isSelf;//记录用户是否正在看自己的主页
	/**
	 * Also switches the static tag and mTag to a separate key in getArgumentsDataSuper.
	 */
	private boolean isActivityIn;//是否从其他页面而来，如果是则显示回退按钮
	
	/**
	 * On others' pages initData shows baseHome1 and hides baseHome2; the own page leaves both as
	 * the layout defines them.
	 */
	private View baseHome1, baseHome2;
	@ViewInject(id = R.id.navigation)
	private View titlefatherView;
	
	private View headerView;//头信息
	
	/**
	 * Its on-screen y position, compared against the title bar in the scroll listener, decides
	 * when the floating copy in pop appears.
	 */
	private RadioGroup mTextLL;//个人导航条
	/**
	 * Content of pop, inflated anew by each initPop call; its RadioGroup is kept in step with
	 * mTextLL before the popup is shown.
	 */
	private View mTextLLCopy;//当下拉之后显示的导航条
	private PopupWindow pop;
	/**
	 * Stays true when onHiddenChanged dismisses the popup on hide, so the popup can be shown again
	 * when the fragment reappears.
	 */
	private boolean isPopShowing;//记录popwindow当前是否显示
	
	private RelativeLayout photo_rl;//头像点击项
	private RadioButton home_page_rb, share_rb, grow_or_book_rb,taglearn_or_lesson_rb;//四个导航项，可能是 主页，分享，标签，学习计划，书和感想，上课等
	private ImageView userPhotoIV;//头像
	private TextView userNameTV;//用户名
	private TextView personalHomepageTvNameK;//真实姓名key
	private TextView personalHomepageTvNameV;//真实姓名value
	private TextView meTagPrompt;//标签， 至少显示一个
	private LinearLayout meLabelLL; //标签，一排最多显示6个
	private RelativeLayout meLabelRL; //标签， 至少显示一个
	private ImageView personalHomepageTop; //背景图片
	
	//个人主页Service
	private PersonalHomPageService mPersonalHomPageService;
	/**
	 * Filled in place by getHomeData. loadData's first fetch and the empty-share branch of tab 1
	 * replace it with a new instance, and every tab then reads whichever instance is current.
	 */
	private PersonalHomePage mPersonalHomePage;
	
	//底部view，包含标签，日记等
	private View footerView_home_page;
	/**
	 * Holds the growth layout with calendar and plans for the own page, and the books layout for
	 * others; initView decides which one.
	 */
	private View footerView_grow_or_book;
	/**
	 * Holds the tag list for the own page and the lessons layout for others.
	 */
	private View footerView_taglearn_or_lesson;
	
	//计划
	private MyListView planBookLV, planLessonLV;
	private CalendarView calenday_view_body;
	
	/**
	 * Created in initData and later wired to the calendar body once, in setGrowData.
	 */
	CalendarDelegate mControllar;
	/**
	 * Both adapters wrap planBookList and planLessonList by reference, so loadDaySchedule refills
	 * those lists in place and only calls notifyDataSetChanged.
	 */
	private PlanAdapter planBookAdapter, planLessonAdapter;
	/**
	 * Plans whose refer type is "B"; planLessonList gets those with "L".
	 */
	private List<Plan> planBookList = new ArrayList<Plan>();
	private List<Plan> planLessonList = new ArrayList<Plan>();
	
	private GridView readedBooksGV;
	private View readedBooksV;//读过的书
	private TextView readedBookTitleTV;//读过的书title
	private ListView readedLessonLV;
	private View readedLessonV;//上过的课
	private TextView readedLessonTitleTV;
	
	private GridView mHisClubGridView;
	private View mHisClubLayout;
	private View mHisClubTitleLayout;
	
	/**
	 * Key under which ApplicationInfo caches the user's tag categories; loadData, loadMyTags and
	 * initUserInfo all read or write it.
	 */
	public static String ME_TAGS = "MeFragment_For";
	private CatAdapter2 catAdapter;
	private ListView tagListLV;
	
	//选择图片
	private ImageSourceDialog fileSelectDialog;
	/**
	 * Directory that the camera writes into; saved in onSaveInstanceState so the request 6 result
	 * can still find the photo if the fragment is recreated while the camera is open.
	 */
	private File file_pic_screenshot;
	private String localTempImageFileName;
	
	/**
	 * Set to true in initSuper. While it is false, loadData and onHiddenChanged fetch from the
	 * network, and the tab 1 branch of initViewAgain loads nothing.
	 */
	private boolean isAdd;
	private MeService mMeService;
	WxDefineDialog remarkDialog;
	private Button backView2;
	private PmService service;
	@ViewInject(id=R.id.title_name)
	private Button titleView;
	@ViewInject(id=R.id.wating_dialog)
	private ProgressBar waitingBar;

	/**
	 * Every plan of the selected day before it is split by type into planBookList and
	 * planLessonList.
	 */
	private List<Plan> planList = new ArrayList<Plan>(); //所有计划
	/**
	 * True only while a fetch that started with network available is still in flight;
	 * onHiddenChanged checks it so it does not start a second fetch.
	 */
	private AtomicBoolean  mIsLoadingData = new AtomicBoolean(false);
	/**
	 * True when the last first-load began without network, which lets loadData and onHiddenChanged
	 * fetch again even after isAdd is set.
	 */
	private boolean mNeedReload;//上次加载时没有网络
	
	/**
	 * Restores the camera directory and file name so that onActivityResult can rebuild the photo's
	 * path after the fragment is recreated.
	 */
	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		if (saveInstanceState != null) {
			String picDir = saveInstanceState.getString("file_pic_screenshot");
			if (picDir != null) {
				file_pic_screenshot = new File(picDir);
			}
			localTempImageFileName = saveInstanceState.getString("localTempImageFileName");
		}
	}

	/**
	 * Saves the pair that onCreate restores. The directory is only written when set, and the file
	 * name may be null.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (file_pic_screenshot != null) {
			outState.putString("file_pic_screenshot", file_pic_screenshot.getAbsolutePath());
		}
		outState.putString("localTempImageFileName", localTempImageFileName);
	}

	/**
	 * Redraws the current tab, then sets isAdd, so afterwards loadData just redraws from the model
	 * unless the last load was offline.
	 */
	@Override
	protected void initSuper() {
		super.initSuper();
		initViewAgain(whichOne);
		isAdd = true;
	}
	
	/**
	 * Reads the page owner, the start tab and the entry mode from arguments, and decides isSelf,
	 * which initView, initData and most drawing branches depend on.
	 */
	@Override
	protected void getArgumentsDataSuper(Bundle saveInstanceState) {
		if (getArguments() != null) {
			userID = getArguments().getInt("user_id");
			whichOne = getArguments().getInt("whichOne");
			isActivityIn = getArguments().getBoolean("isActivityIn");
			// A page opened from another screen switches both keys to "MeFragment_a", so its event
			// filter, image group and cached shares use a different key from the instance hosted
			// in the tab.
			if(isActivityIn){//是从外面过来，修改静态常量tag
				tag="MeFragment_a";
				mTag = tag;
			}
		} else {
			userID = UserManager.getUser().getUser_id();
		}
		//判断用户是否正在看自己的主页
		if (userID == UserManager.getUser().getUser_id()) {
			isSelf = true;
		}
	}
	@Override
	protected void initViewSuper() {
		initView(LayoutInflater.from(getActivity()));
	}
	
	@Override
	protected void initListenerSuper() {
		initListener();
	}
	
	@Override
	protected void initDataSuper() {
		initData();
	}

	/**
	 * Each call builds a fresh adapter and sets it on the list, so rows shown before are dropped
	 * until the next replaceAll.
	 */
	private void initNewShareAdapter() {
		shareAdapter = new NewShareAdapter();
		shareAdapter.disallowGoToProfilePage(true);
		meListView.setAdapter(shareAdapter);
	}
	
	/**
	 * Switches the page to a tab, for example tapping the share tab gives whichOne 1: share_rb is
	 * checked, the model's shares are copied into shareList (or fetched), every footer is removed,
	 * and the adapter then gets shareList. Tabs 0, 2 and 3 clear shareList, so the final
	 * replaceAll leaves only header and footer.
	 */
	private void initViewAgain(int whichOne) {
		switch (whichOne) {
		case 0://主页
			home_page_rb.setChecked(true);
			shareList.clear();
			addWhichFooterView(0);
			setHomeData();
			break;
		case 1://学习感想和标签
			share_rb.setChecked(true);
			if (isAdd) {
				// Reuses the shares the model already holds and needs no network.
				if (mPersonalHomePage != null && !ListUtils.isEmpty(mPersonalHomePage.getShare())) {
					shareList.clear();
					shareList.addAll(mPersonalHomePage.getShare());
					initNewShareAdapter();	
				} else {
					// Otherwise a new model is fetched. Its callback runs after the replaceAll
					// below, so it refills shareList and sets shareAdapter on the list itself. The
					// new model also becomes the one the other tabs read.
					mPersonalHomePage = new PersonalHomePage();
					mPersonalHomPageService.getHomeData(
							getActivity(),
							userID,
							mPersonalHomePage,
							new AbsService.ServiceCallback() {

								@Override
								public void callback(Object... result) {
									if (mPersonalHomePage.getShare() != null
											&& mPersonalHomePage.getShare()
													.size() > 0) {
										shareList.clear();
										shareList.addAll(mPersonalHomePage
												.getShare());
										meListView.setAdapter(shareAdapter);
									}
								}
							}, null, true);
				}
			}
			// addWhichFooterView has no case for 1, so all three footers are removed and none is
			// added; the list shows only the header and the shares.
			addWhichFooterView(1);
			break;
		case 2://自己是成长计划和我的书籍日记列表
			shareList.clear();
			addWhichFooterView(2);
			// The own page shows the plans and the calendar; others' pages show the books that
			// user has read.
			if (isSelf) {
				setGrowData();
			} else {
				readBook();
			}
			grow_or_book_rb.setChecked(true);
			break;
		case 3://我的标签和课程日记列表
			shareList.clear();
			addWhichFooterView(3);
			
			// The own tag footer is backed by catAdapter, which setData fills, so only others'
			// lessons need drawing here.
			if (!isSelf) {
				readClass();
			}
			
			taglearn_or_lesson_rb.setChecked(true);
			break;
		default:
			break;
		}
		// Pushes whatever shareList holds now, which is empty for every tab except 1.
		shareAdapter.replaceAll(shareList);
	}

	/**
	 * Inflates the header and footers by hand because they are attached to meListView rather than
	 * being part of the fragment layout. Which footer layouts are inflated depends on isSelf, so
	 * planBookLV, calenday_view_body and tagListLV exist only on the own page, and readedBooksGV
	 * and readedLessonLV only on others' pages.
	 */
	private void initView(LayoutInflater inflater) {
		TitleBarUtils.setBackVisible(this,false);
		// Registers for share events delivered to update(); onDestroy unregisters the same
		// instance.
		ShareFragment.observable.register(this);
		headerView = inflater.inflate(R.layout.personal_homepage_header_view,
				null);
		photo_rl = (RelativeLayout) headerView.findViewById(R.id.rl_photo);
		mTextLL = (RadioGroup) headerView.findViewById(R.id.text_rg);
		personalHomepageTop = (ImageView)headerView.findViewById(R.id.personal_homepage_top_bg_Id);
		
		mTextLL = (RadioGroup) headerView.findViewById(R.id.text_rg);
		home_page_rb = (RadioButton) headerView
				.findViewById(R.id.operation_home_tv);
		share_rb = (RadioButton) headerView
				.findViewById(R.id.operation_share_tv);
		grow_or_book_rb = (RadioButton) headerView
				.findViewById(R.id.operation_grow_tv);
		taglearn_or_lesson_rb = (RadioButton) headerView
				.findViewById(R.id.operation_tag_tv);

		userPhotoIV = (ImageView) headerView
				.findViewById(R.id.personal_homepage_head_iv);
		userNameTV = (TextView) headerView
				.findViewById(R.id.personal_homepage_name_tv);
		personalHomepageTvNameK = (TextView) headerView.findViewById(R.id.personal_homepage_tv_name_k);
		personalHomepageTvNameV = (TextView) headerView.findViewById(R.id.personal_homepage_tv_name_v);
		
		// The real-name row starts hidden on the own page; setData may change this again once both
		// names are known.
		if (isSelf) {
			personalHomepageTvNameK.setVisibility(View.GONE);
			personalHomepageTvNameV.setVisibility(View.GONE);
		} else {
			personalHomepageTvNameK.setVisibility(View.VISIBLE);
			personalHomepageTvNameV.setVisibility(View.VISIBLE);
		}
		addFriendRL = (SchmAddFriend) headerView.findViewById(R.id.rl_add_friend);
		addFriendRL.setType(1);
		
		footerView_home_page = inflater.inflate(
				R.layout.personal_homepage_home2_layout, null);
		meLabelRL = (RelativeLayout) footerView_home_page
				.findViewById(R.id.me_label_rl);
		meLabelLL = (LinearLayout) footerView_home_page
				.findViewById(R.id.me_label);
		meTagPrompt = (TextView) footerView_home_page
				.findViewById(R.id.me_label_prompt);
		
		baseHome1 = footerView_home_page
				.findViewById(R.id.personal_homepage_home_base_info_rl2_1);
		baseHome2 = footerView_home_page
				.findViewById(R.id.personal_homepage_home_base_info_rl2_2);
		
		mHisClubLayout = footerView_home_page.findViewById(R.id.his_club_layout);
		mHisClubGridView = (GridView) mHisClubLayout.findViewById(R.id.readed_book_layout_gv2);
		mHisClubTitleLayout = mHisClubLayout.findViewById(R.id.readed_book_layout_top2);
		
		// This shortcut opens offline-lesson activation in either mode.
		View mainLayout = footerView_home_page.findViewById(R.id.activate_offline_lesson);
		mainLayout.setOnClickListener(new View.OnClickListener() {
 
			@Override
			public void onClick(View v) {
				StudyNavigation.gotoActivateOfflineLesson(getActivity());
			}
		});
		
		TextView titleNameTV = (TextView) mHisClubTitleLayout.findViewById(R.id.group_item_title);
		// The club title is only made visible for others' pages, in the else branch below.
		titleNameTV.setText("他加入的学友圈");
		
		if (isSelf) {
			mHisClubTitleLayout.setVisibility(View.GONE);
			
			footerView_grow_or_book = inflater.inflate(
					R.layout.personal_homepage_grow_layout, null);
			planBookLV = (MyListView) footerView_grow_or_book
					.findViewById(R.id.plan_book_lv);
			planLessonLV = (MyListView) footerView_grow_or_book
					.findViewById(R.id.plan_lesson_lv);
			calenday_view_body = (CalendarView) footerView_grow_or_book.findViewById(R.id.calenday_view_body);
		} else {
			mHisClubTitleLayout.setVisibility(View.VISIBLE);
			
			//不是自己，显示读过的书和课程
			footerView_grow_or_book = inflater.inflate(
					R.layout.personal_homepage_book_layout, null);
			readedBooksGV = (GridView) footerView_grow_or_book
					.findViewById(R.id.readed_book_layout_gv2);
			readedBooksV = footerView_grow_or_book.findViewById(R.id.readed_book_layout_top2);
			readedBookTitleTV = (TextView) readedBooksV.findViewById(R.id.group_item_title);
		}
		
		if (isSelf) {
			footerView_taglearn_or_lesson = inflater.inflate(
					R.layout.personal_homepage_tag_layout, null);
			tagListLV = (ListView) footerView_taglearn_or_lesson
					.findViewById(R.id.Taglist);
			
		} else {
			footerView_taglearn_or_lesson = inflater.inflate(
					R.layout.personal_homepage_class_layout, null);
			readedLessonLV = (ListView) footerView_taglearn_or_lesson
					.findViewById(R.id.readed_lesson_layout_lv3);
			readedLessonV = footerView_taglearn_or_lesson.findViewById(R.id.readed_lesson_layout_top3);
			readedLessonTitleTV = (TextView) readedLessonV.findViewById(R.id.group_item_title);
		}
		// Builds the floating tab bar now so that the scroll listener normally finds pop ready.
		initPop();
		
	}
	
	/**
	 * Own page: title "我", and either a back button when opened from elsewhere or a settings icon
	 * when hosted in the tab. Others' pages: the title is the model's name, so this must run after
	 * the model is loaded, as it does from setData.
	 */
	private void setTitleView() {
		if (isSelf) {
			TitleBarUtils.setTitle(this,"我");
			if(isActivityIn){
				TitleBarUtils.setBackVisible(getActivity(), true);
			}else{ 
				TitleBarUtils.setBackVisible(getActivity(), false);
				TitleBarUtils.setRightIcon(R.drawable.top_setting_selector, this);
				TitleBarUtils.setRightIconClickListener(R.drawable.top_setting_selector, this, new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						startActivity(new Intent(getActivity(), PersonalSettingActivity.class));
					}
				});
			}
		} else {
			TitleBarUtils.setTitle(this,mPersonalHomePage.getName());
			TitleBarUtils.setBackVisible(getActivity(), true);
		}
	}
	
	/**
	 * Each tab button stores its index in whichOne and redraws through initViewAgain; the buttons
	 * in the floating copy from initPop do the same.
	 */
	private void initListener() {
		pullToRefreshView.setOnHeaderRefreshListener(this);
		if (isSelf) {
			// Only the owner can open the profile editor from the photo area.
			photo_rl.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(), MeEditActivity.class));
				}
			});
		}

		home_page_rb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				whichOne = 0;
				initViewAgain(whichOne);
			}
		});
		share_rb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				whichOne = 1;
				initViewAgain(whichOne);
			}
		});
		grow_or_book_rb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				whichOne = 2;
				initViewAgain(whichOne);
			}
		});
		/**
		 * 选项：主页，学习感想，标签，学习计划
		 */
		taglearn_or_lesson_rb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				whichOne = 3;
				initViewAgain(whichOne);
			}
		});

		// Shows the floating tab bar while the header's bar is scrolled under the title bar.
		// Example: title at y 50 with height 48 gives allTop 98. A header bar at y 90 shows the
		// popup below the title, and one at y 120 dismisses it.
		meListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				int[] location = new int[2];
				mTextLL.getLocationOnScreen(location);
				
				int[] location2 = new int[2];
				titleView.getLocationOnScreen(location2);
 
				int heightTop = titleView.getHeight();
				int allTop = location2[1] + heightTop;
				
				if (location[1] < allTop) {
					if (pop != null) {
						if (!pop.isShowing()) {
							RadioGroup hi = (RadioGroup) mTextLLCopy
									.findViewById(R.id.text_rg);
							// Copies the checked tab into the popup's group so both bars show the
							// same selection.
							hi.check(mTextLL.getCheckedRadioButtonId());
							
							pop.showAsDropDown(titleView, 0, 0);
							isPopShowing = true;
						}
						
					} else {
						// When pop is missing it is only built here; it is shown on a later scroll
						// event.
						initPop();
					}
				} else {
					if (pop != null && pop.isShowing()) {
						pop.dismiss();
						isPopShowing = false;
					}
				}

			}

		});

		// planBookLV and planLessonLV are inflated only on the own page, so others' pages skip
		// these listeners.
		if(planBookLV != null){
			planBookLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if (ListUtils.isEmpty(planBookList)) return;
					
					// Position 0 is the header row, so item n maps to index n-1; position 3 opens
					// planBookList.get(2).
					if (position > 0) {//-headerView
						//书籍详情
						StudyNavigation.gotoBookDetail(getActivity(), 
								"" + planBookList.get(position - 1).getRefer_id());
					}
				}
			});
		}

		if(planLessonLV != null){
			planLessonLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if (ListUtils.isEmpty(planLessonList)) return;
					
					if (position > 0) {//-headerView
						//课程详情
						Plan plan = planLessonList.get(position - 1);
						
						StudyLessonActivity.gotoLessonActivity(getActivity(), plan.getRefer_id() + "", plan.getRefer_type());
					} 
				}
			});
		}
		
		// Only the owner's tap on the background opens the image source chooser.
		personalHomepageTop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (isSelf) {
					showSelectPicDialog();
				}
			}
		});
	}

	/**
	 * Add-friend bar in the header; setData shows it for other users who are not followed and
	 * hides it for followed ones.
	 */
	SchmAddFriend addFriendRL;
	
	/**
	 * Creates the calendar controller and the PmService used for deleting a friend, wires the
	 * adapters for the chosen mode, attaches the header and starts loadData.
	 */
	private void initData() {
		mControllar = new CalendarControllar(getActivity());
		service=new PmService(getActivity());
		
		if(isSelf){//自己的主页
			// Own page hosted in the tab and not yet added: the default tab is shares (1).
			if(!this.isActivityIn && !isAdd){ 
				this.whichOne = 1;
			}
			
			planBookAdapter = new PlanAdapter(getActivity(), planBookList);
			planBookLV.setAdapter(planBookAdapter);
			planBookAdapter.setTitle("待学习的书籍");

			planLessonAdapter = new PlanAdapter(getActivity(), planLessonList);
			planLessonAdapter.setTitle("待学习的课程");
			planLessonLV.setAdapter(planLessonAdapter);
			// catAdapter wraps the catList field, which setData refills in place.
			catAdapter = new CatAdapter2(getActivity(), catList);
			tagListLV.setAdapter(catAdapter);

		} else {//其他人主页
			// Others' pages relabel the tab buttons; initPop gives the floating copy its own
			// labels.
			grow_or_book_rb.setText("书籍");
			taglearn_or_lesson_rb.setText("课程");
			
			baseHome1.setVisibility(View.VISIBLE);
			baseHome2.setVisibility(View.GONE);
			mHisClubLayout.setVisibility(View.VISIBLE);
		}

		// The header is added before initNewShareAdapter calls setAdapter, because ListView before
		// API 19 requires that order. Passing false makes the header not selectable.
		meListView.addHeaderView(headerView, null, false);
		initNewShareAdapter();
		loadData();

	}

	private void loadData() {
		// The first load creates the service and model and fetches them. Later calls, once isAdd
		// is true and the last fetch had network, only redraw from the model already held.
		if (!isAdd || mNeedReload) {
			mPersonalHomPageService = new PersonalHomPageService(getActivity());
			mPersonalHomePage = new PersonalHomePage();

			mPersonalHomPageService.setShowProgressDialog(false);
			waitingBar.setVisibility(View.VISIBLE);
			// The fetch below is always issued. Only the flags record whether network was up.
			// Offline gives mIsLoadingData false and mNeedReload true, so showing the fragment
			// again retries.
			mIsLoadingData.set(NetworkUtils.isNetworkAvailable(getActivity()));
			mNeedReload = !mIsLoadingData.get();
			mPersonalHomPageService.getHomeData(getActivity(), userID,
					mPersonalHomePage, new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... result) {
							// Clears the in-flight flag and the spinner before drawing, so
							// onHiddenChanged may fetch again afterwards.
							mIsLoadingData.set(false);
							waitingBar.setVisibility(View.GONE);
							setData();
						}
					}, null, true);
		} else {
			setData();
		}

		// 标签默认显示
		if (ApplicationInfo.getInstance().getDataList(ME_TAGS).size() == 0) {
			ApplicationInfo.getInstance().saveTempData(ME_TAGS,
					new ArrayList<Cat>());
			loadMyTags();
		}
	}

	/**
	 * Draws the loaded model into the header, the follow controls, the others-only info, the share
	 * cache, the photo, the names and the current tab. It does nothing while the model is null.
	 */
	private void setData() {
		if (mPersonalHomePage != null) {
			setTitleView();
			
			// For a followed user the add-friend bar is hidden, and a right icon opens a menu for
			// remark, group, business card and delete.
			if (mPersonalHomePage.isIs_focus()) {//关注
				addFriendRL.setVisibility(View.GONE);
				TitleBarUtils.setRightIcon(R.drawable.top_white_list, this);
				TitleBarUtils.setRightIconClickListener(R.drawable.top_white_list, this, new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The menu is built on the first tap and reused. Its ids 0 to 3 line up
						// with the cases in PopWindowMenuClickListener, which switches on the
						// clicked view's tag.
						if (popWindowMenu == null) {
							popWindowMenu = new SchMPopWindowMenu(
									90,
									getActivity(),
									new PopWindowMenuClickListener(v));

							popWindowMenu.addItem(0,
									R.drawable.pop_menu_edit, "修改备注");
							popWindowMenu.addItem(1,
									R.drawable.pop_menu_group, "分组");
							popWindowMenu.addItem(3,
									R.drawable.pop_menu_send, "发送名片");
							popWindowMenu.addItem(2,
									R.drawable.pop_menu_delete, "删除");

						}
						popWindowMenu.show(v, 
								Gravity.RIGHT | Gravity.BOTTOM,
								16,
								11);
					}
				});
				
			} else {//非关注
				
				// A user who is not followed and is not yourself gets the add-friend bar, which is
				// handed the model.
				if (!isSelf) {//如果不是本人，显示添加朋友按钮
					addFriendRL.setVisibility(View.VISIBLE);
					addFriendRL.setUserData(mPersonalHomePage);
				}
			}
			
			//其他人主页
			if (!isSelf) {
				userInfoDistrict = (TextView) footerView_home_page
						.findViewById(R.id.personal_homepage_home_city_tv);
				userInfoIntro = (TextView) footerView_home_page
						.findViewById(R.id.personal_homepage_home_introduce_tv);
				
				// City text is built from the model's province and city ids, passed as strings.
				userInfoDistrict.setText(ShareTypeConstants.getAddress("" + mPersonalHomePage.getProvince_id(), "" + mPersonalHomePage.getCity_id()));
				userInfoIntro.setText(mPersonalHomePage.getIntroduce());
				
				readHisClub();
			}
			
			// The share list is cached under this page's key. onDestroy clears that same key.
			ApplicationInfo.getInstance().saveTempData(mTag, mPersonalHomePage.getShare());
			ImageLoadHelper.display(mTag,
					mPersonalHomePage.getPhoto(),
					userPhotoIV,
					true);
			if(!StringUtils.isEmpty(mPersonalHomePage.getHome_bg())){
				ImageLoadHelper.displayBackground(mPersonalHomePage.getHome_bg(), personalHomepageTop);
			}
			userNameTV.setText(mPersonalHomePage.getName());
			personalHomepageTvNameV.setText(mPersonalHomePage.getReal_name());
			// When both names are present, the real-name row is hidden if they match (for example
			// "Li" and "Li") and shown if they differ. If either name is empty, the visibility
			// stays as it was.
			if(!StringUtils.isEmpty(mPersonalHomePage.getName())
					&& !StringUtils.isEmpty(mPersonalHomePage.getReal_name())){
				if(mPersonalHomePage.getName().equals(mPersonalHomePage.getReal_name())){
					personalHomepageTvNameK.setVisibility(View.GONE);
					personalHomepageTvNameV.setVisibility(View.GONE);
				}else{
					personalHomepageTvNameK.setVisibility(View.VISIBLE);
					personalHomepageTvNameV.setVisibility(View.VISIBLE);
				}
			}
			
			// On the own page, tab 1 copies the shares and tab 2 rebuilds the read lists. Tag
			// categories are then copied into catList whenever the model has some.
			if (isSelf) {
				if(whichOne == 1){//分享列表
					if (mPersonalHomePage.getShare() != null
							&& mPersonalHomePage.getShare().size() > 0) {

						shareList.clear();
						shareList.addAll(mPersonalHomePage.getShare());
						shareAdapter.replaceAll(shareList);
					}
				} else if(whichOne == 2){//读过书，上过的课，等
					setReadedData();
				}
				
				if (mPersonalHomePage.getCat() != null 
						&& mPersonalHomePage.getCat().size() > 0) {
					catList.clear();
					catList.addAll(mPersonalHomePage.getCat());
					catAdapter.notifyDataSetChanged();
				}
			} else {
				if (mPersonalHomePage.getShare() != null
						&& mPersonalHomePage.getShare().size() > 0) {

				}
			}
		}
	}

	/**
	 * Tab 0 content. For others it fills city and introduction and the club grid from the model.
	 * For the owner it wires the shortcut rows to their screens; setOnClickListener replaces the
	 * earlier listener, so repeat visits do not stack them.
	 */
	private void setHomeData (){
		if (!isSelf) {
			userInfoDistrict = (TextView) footerView_home_page
					.findViewById(R.id.personal_homepage_home_city_tv);
			userInfoIntro = (TextView) footerView_home_page
					.findViewById(R.id.personal_homepage_home_introduce_tv);
			
			userInfoDistrict.setText(ShareTypeConstants.getAddress("" + mPersonalHomePage.getProvince_id(), "" + mPersonalHomePage.getCity_id()));
			userInfoIntro.setText(mPersonalHomePage.getIntroduce());
			
			readHisClub();
			
		}else{
			footerView_home_page.findViewById(R.id.temp_ll).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(), MeTagsActivity.class));
				}
			});
			footerView_home_page.findViewById(R.id.me_lesson).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					StudyNavigation.gotoUserLessonList(getActivity(), UserManager.getUser().getUser_id() + "");
				}
			});
			footerView_home_page.findViewById(R.id.me_book).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					StudyNavigation.gotoUserBookList(getActivity(), UserManager.getUser().getUser_id() + "");
				}
			});
			footerView_home_page.findViewById(R.id.me_order).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getActivity(),PersonalOrderListActivity.class);
					startActivity(intent);
				}
			});
			footerView_home_page.findViewById(R.id.me_note).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(), ShareActivity.class));
				}
			});
			footerView_home_page.findViewById(R.id.me_active).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(), SchoolMateRingMyActiveActivity.class));
				}
			});
			footerView_home_page.findViewById(R.id.me_qrcode).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					getActivity().startActivity(LinkIntentUtil.getQrCodeIntent(getActivity()));
				}
			});
		}
	}
	
	/**
	 * Refreshes the read lists on every visit, but sets up the calendar only once: after setup the
	 * body has an adapter and this block is skipped.
	 */
	private void setGrowData() {
		setReadedData();
		
		if (calenday_view_body.getAdapter() == null) {
			mControllar.setCalendarBody(calenday_view_body);
			Calendar calenday = mControllar.getCurrentCalenday();
			CalendarAdapter adapter = new CalendarAdapter(getActivity(), calenday);
			
			adapter.setDelegate(mControllar);
			mControllar.setCalendarAdapter(adapter);
			
			mControllar.setOnCalendarDayClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
					// The clicked cell's day object is turned into a string and used as the date
					// for the plan query; the first load uses today in "yyyy-MM-dd".
					String dayString = mControllar.getCurrentCalenday().getDays().get(position).toString();
					loadDaySchedule(dayString);
				}
			});
			//加载当天的日程
			loadDaySchedule(DateUtils.getCurrentDate("yyyy-MM-dd"));
		}
	}
 
	/**
	 * 设置 我读完的书 和 我上完的课
	 */
	private void setReadedData(){
		// Own page only: looks up the read-books grid and read-lessons list inside the growth
		// footer, gives them new adapters over the model's lists, and makes the titles open the
		// full lists. Item positions index the model lists directly, with no header offset.
		GridView mReadedBookGV = (GridView) footerView_grow_or_book.findViewById(R.id.readed_book_layout_gv);
		ListView mReadedLessonLV = (ListView) footerView_grow_or_book.findViewById(R.id.readed_lesson_layout_lv);
		View mReadedBookTopV = footerView_grow_or_book.findViewById(R.id.readed_book_layout_top);
		View mReadedLessonTopV = footerView_grow_or_book.findViewById(R.id.readed_lesson_layout_top);
		TextView bookTextView = (TextView) mReadedBookTopV.findViewById(R.id.group_item_title);
		TextView lessonTextView = (TextView) mReadedLessonTopV.findViewById(R.id.group_item_title);
		
		bookTextView.setText("我读过的书");
		lessonTextView.setText("我上过的课");
		
		BookListAdapter bookAdapter = new BookListAdapter(getActivity(), mPersonalHomePage.getBook());
		mReadedBookGV.setAdapter(bookAdapter);

		LessonListAdapter lessonAdapter = new LessonListAdapter(getActivity(), mPersonalHomePage.getLesson());
		mReadedLessonLV.setAdapter(lessonAdapter);
		
		mReadedBookTopV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StudyNavigation.gotoUserBookList(getActivity(), mPersonalHomePage.getUser_id() + "");
			}
		});
		mReadedLessonTopV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StudyNavigation.gotoUserLessonList(getActivity(), mPersonalHomePage.getUser_id() + "");
			}
		});
		
		mReadedBookGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
					//书籍详情
					StudyNavigation.gotoBookDetail(getActivity(), 
									"" + mPersonalHomePage.getBook().get(position).getBook_id());
			}
		});

		mReadedLessonLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Lesson lesson = mPersonalHomePage.getLesson().get(position);
				
				StudyLessonActivity.gotoLessonActivity(getActivity(), lesson.getLesson_id()+ "", lesson.getRefer_type());
			} 
		});
		
	}
	
	private TextView userInfoDistrict, userInfoIntro;
	
	/**
	 * Others' pages: shows the model's clubs in a grid. The title opens the full list, passed as
	 * an ArrayList extra "clubs", and a cell opens that club by "club_id".
	 */
	private void readHisClub() {
		ClubGridAdapter mClubAdapter = new ClubGridAdapter(getActivity(), mPersonalHomePage.getClub());
		mHisClubGridView.setAdapter(mClubAdapter);
		
		mHisClubTitleLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), ClubListActivity.class);
				
				ArrayList<Club> clubList = new ArrayList<Club>();
				clubList.addAll(mPersonalHomePage.getClub());
				
				intent.putExtra("clubs", clubList);
				startActivity(intent);
			}
		});
		
		mHisClubGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				Club club = mPersonalHomePage.getClub().get(position);
				
				intent.setClass(getActivity(), SchoolMateRingInfoActivity.class);
				intent.putExtra("club_id", club.getClub_id());
				startActivity(intent);
			}
		});
	}

	/**
	 * Others' pages: same as the book half of setReadedData, but uses the fields from the books
	 * footer layout and its own title text.
	 */
	private void readBook(){
		readedBookTitleTV.setText("他读过的书");
		
		BookListAdapter bookAdapter = new BookListAdapter(getActivity(), mPersonalHomePage.getBook());
		readedBooksGV.setAdapter(bookAdapter);
		
		readedBooksV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StudyNavigation.gotoUserBookList(getActivity(), mPersonalHomePage.getUser_id() + "");
			}
		});
		
		readedBooksGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
					//书籍详情
					StudyNavigation.gotoBookDetail(getActivity(), 
									"" + mPersonalHomePage.getBook().get(position).getBook_id());
			}
		});
	}
	
	/**
	 * Others' pages: lesson counterpart of readBook, using the class footer layout; a tap opens
	 * the lesson with its id and refer type.
	 */
	private void readClass(){
		readedLessonTitleTV.setText("他上过的课");
		LessonListAdapter lessonAdapter = new LessonListAdapter(getActivity(), mPersonalHomePage.getLesson());
		readedLessonLV.setAdapter(lessonAdapter);
		
		readedLessonV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StudyNavigation.gotoUserLessonList(getActivity(), mPersonalHomePage.getUser_id() + "");
			}
		});
		
		readedLessonLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Lesson lesson = mPersonalHomePage.getLesson().get(position);
				StudyLessonActivity.gotoLessonActivity(getActivity(), lesson.getLesson_id()+"", lesson.getRefer_type());
			} 
		});
	}
	
	/**
	 * Fetches the tag categories. On a non-null result the ME_TAGS cache is cleared, refilled and
	 * drawn. mMeService is first created here, and uploadPhoto relies on it.
	 */
	private void loadMyTags(){
		mMeService = new MeService(getActivity());
		mMeService.getPersonalTags(getActivity(), new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... result) {
				if(result[0] != null){
					List<Cat> catList = (List<Cat>) result[0];

					if (catList == null) {
						catList = new ArrayList<Cat>();
					}
					
					ApplicationInfo.getInstance().clear(ME_TAGS);
					ApplicationInfo.getInstance().saveTempData(ME_TAGS, catList);

					initTagInfo(catList);
				}
			}
		}, false);
	}
	
	/**
	 * Backs catAdapter for the own tag tab.
	 */
	private List<Cat> catList = new ArrayList<Cat>();
	//标签改变，需要立刻显示
	private void initTagInfo(List<Cat> catList) {
		// Shows only the first category: its name, and at most 6 of its tags (9 tags show the
		// first 6). The flow width is the screen width minus padding on both sides, for example
		// 1080 - 2*32 = 1016 px. With no categories the whole row is hidden.
		if (!ListUtils.isEmpty(catList)) {
			meLabelRL.setVisibility(View.VISIBLE);
			meLabelLL.removeAllViews();
			meTagPrompt.setText(catList.get(0).getName());
			ArrayList tags = (ArrayList) catList.get(0).getTag();
			
			//目前只显示 一层标签栏
			ArrayList temps = new ArrayList();
			if(!ListUtils.isEmpty(tags)){
				for (int i = 0; i < tags.size() && i < 6; i++) {
					temps.add(tags.get(i));
				}
			}
			int width = DensityUtils.getScreenWidth(getActivity()) 
			        - getResources().getDimensionPixelSize(R.dimen.content_bolck_pading) * 2;
			TagFlowUtils.show(new TagFlowUtils.Builder(getActivity()).setContainer(meLabelLL).setWidth(width).setTags(temps));
		} else {
			meLabelRL.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Removing all three first keeps at most one footer attached; ListView ignores removal of a
	 * footer it does not hold. Indices 0, 2 and 3 each add their own footer, and any other index
	 * adds none.
	 */
	private void addWhichFooterView(int index){
		meListView.removeFooterView(footerView_home_page);
		meListView.removeFooterView(footerView_grow_or_book);
		meListView.removeFooterView(footerView_taglearn_or_lesson);
		
		switch (index) {
		case 0:
			meListView.addFooterView(footerView_home_page, null, false);
			break;
		case 2:
			meListView.addFooterView(footerView_grow_or_book, null, false);
			break;
		case 3:
			meListView.addFooterView(footerView_taglearn_or_lesson, null, false);
			break;
		default:
			break;
		}
		
	}
	
	/***************************************************************************
	 * 设置日历界面 START
	 **************************************************************************/
	private void loadDaySchedule(String day){
		// Fetches one day's plans and splits them by refer type: [B, L, B] gives two books and one
		// lesson. Null plans and other types are dropped. A list with no items is hidden. The
		// lists are cleared and refilled in place because the adapters hold them.
		mPersonalHomPageService
		.getStudyPlanByDay(getActivity(), day, new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... result) {
				planBookList.clear();
				planLessonList.clear();
				planList.clear();
				planList.addAll((List<Plan>) result[0]);

				for (Plan plan : planList) {
					if (plan != null) {
						if ("B".equals(plan.getRefer_type())) {
							planBookList.add(plan);
						} else if ("L".equals(plan.getRefer_type())) {
							planLessonList.add(plan);
						}
					}
				}
				
				if (planBookList.size() == 0) {
					planBookLV.setVisibility(View.GONE);
				} else {
					planBookLV.setVisibility(View.VISIBLE);
					planBookAdapter.notifyDataSetChanged();
				}
				
				if (planLessonList.size() == 0) {
					planLessonLV.setVisibility(View.GONE);
				} else {
					planLessonLV.setVisibility(View.VISIBLE);
					planLessonAdapter.notifyDataSetChanged();
				}
			}
		});

	}
	/***************************************************************************
	 * 设置日历界面  END
	 **************************************************************************/
	
	private void initUserInfo(){
		// Redraws the tag row from the ME_TAGS cache only, with no network call.
		initTagInfo(ApplicationInfo.getInstance().getDataList(ME_TAGS).getList());
	}

	/**
	 * Only the own page redraws tags on resume, so tags edited in another screen and cached appear
	 * on return.
	 */
	@Override
	public void onResume() {
		if(isSelf){
			initUserInfo();
		}
		super.onResume();
	}
	
	/**
	 * On show, fetches only when nothing is in flight and the page was never added or last loaded
	 * offline, then shows the floating bar again if it was up. On hide, the bar is dismissed but
	 * isPopShowing stays set.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			if (!mIsLoadingData.get() && (!isAdd || mNeedReload)) {//没有正在加载， 并且不是从外面传入
				loadData();
			}
			
			//当切换到这个fragment时，看想pop是否显示，如果显示，重新加载下，保证导航和上面不错乱
			if (pop != null && isPopShowing) {
				pop.showAsDropDown(titleView, 0, 0);
			}
		} else {
			if (pop != null && pop.isShowing()) {
				pop.dismiss();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Undoes what initView and setData set up: the observer registration, the image group
		// keyed by this page's key, and the cached data keyed by it, plus the floating bar.
		LogUtil.debug(tag, "onDestroy");

		if (pop != null && pop.isShowing()) {
			pop.dismiss();
		}

		// Resource id 0 clears the background image view.
		personalHomepageTop.setImageResource(0);
		ShareFragment.observable.unregister(this);
		
		ImageLoadHelper.cancel(mTag);
		
		ApplicationInfo.getInstance().clear(mTag);
		
		super.onDestroy();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pull-down refresh needs mPersonalHomPageService, which exists only after loadData's
		// first branch has run.
		this.reLoad();
	}

	/**
	 * Empties the current model's lists in place, then fetches into the same model with isFirst
	 * false; the callback ends the refresh animation and redraws.
	 */
	private void reLoad() {
		clearData();
		mPersonalHomPageService.setShowProgressDialog(false);
		loadData(false);
	}

	/**
	 * Clears the lists rather than replacing the model, so the adapters and the cache that point
	 * at these lists see the change.
	 */
	private void clearData() {
		mPersonalHomePage.getShare().clear();
		mPersonalHomePage.getBook().clear();
		mPersonalHomePage.getClub().clear();
		mPersonalHomePage.getLesson().clear();
		mPersonalHomePage.getCat().clear();
	}

	/**
	 * Overload used by reLoad; isFirst is passed through as the last getHomeData argument.
	 */
	private void loadData(boolean isFirst) {
		mPersonalHomPageService.getHomeData(getActivity(), userID,
				mPersonalHomePage, new AbsService.ServiceCallback() {

					@Override
					public void callback(Object... result) {
						pullToRefreshView.onHeaderRefreshComplete(true);
						setData();
					}
				}, null, isFirst);
	}

	/**
	 * Builds the floating full-width copy of the tab bar with the same four tab actions as the
	 * header. On others' pages its two right-hand buttons get their own labels.
	 */
	private void initPop() {
		mTextLLCopy = LayoutInflater.from(getActivity()).inflate(
				R.layout.personal_homepage_operation_layout, null);

		pop = new PopupWindow(getActivity());
		pop.setContentView(mTextLLCopy);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		pop.setOutsideTouchable(false);
		
		mTextLLCopy.findViewById(R.id.operation_home_tv).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						whichOne = 0;
						initViewAgain(whichOne);
					}
				});
		mTextLLCopy.findViewById(R.id.operation_share_tv).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						whichOne = 1;
						initViewAgain(whichOne);
					}
				});
		mTextLLCopy.findViewById(R.id.operation_grow_tv).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						whichOne = 2;
						initViewAgain(whichOne);
					}
				});
		mTextLLCopy.findViewById(R.id.operation_tag_tv).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						whichOne = 3;
						initViewAgain(whichOne);
					}
				});
		
		if (!isSelf) {
			RadioButton rbBook = (RadioButton) mTextLLCopy.findViewById(R.id.operation_grow_tv);
			RadioButton rbCourse = (RadioButton) mTextLLCopy.findViewById(R.id.operation_tag_tv);
			rbBook.setText("读书");
			rbCourse.setText("听课");
		}
	}
	
	/**
	 *广播事件
	 * **/
	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		// On REFRESH_FACE the header photo is redrawn from the logged-in user and the share rows
		// are redrawn.
		String action=intent.getStringExtra("action");
		if(MeEditActivity.REFRESH_FACE.equals(action)){
			ImageLoadHelper.displayBackground(UserManager.getUser().getPhoto(),userPhotoIV );
			if(shareAdapter != null){
				shareAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Bottom-anchored chooser at full screen width. The gallery choice starts request 5. The
	 * camera choice starts request 6 and writes to the temp dir under the current millisecond
	 * count plus ".jpg" (123456 gives "123456.jpg"), recorded in the fields so onActivityResult
	 * can rebuild the path. With no camera app the exception is only printed.
	 */
	private void showSelectPicDialog() {
		fileSelectDialog = new ImageSourceDialog(getActivity(), R.style.MyDialog) {

			@Override
			public void doGoToImg() {
				this.dismiss();
				
				Intent intent = new Intent();  
		        /* 开启Pictures画面Type设定为image */  
		        intent.setType("image/*");  
		        /* 使用Intent.ACTION_PICK这个Action */  
		        intent.setAction("android.intent.action.PICK");   
		        /* 取得相片后返回本画面 */  
		        startActivityForResult(intent, 5);  
			}

			@Override
			public void doGoToPhone() {
				this.dismiss();
				
				String sdcardPath = FilePathHelper.getTempDir();
				file_pic_screenshot = new File(sdcardPath);
				try {
					localTempImageFileName = "";
					localTempImageFileName = String.valueOf((new Date())
							.getTime()) + ".jpg";
					
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					Uri cameraUri = Uri.fromFile(new File(
							file_pic_screenshot, localTempImageFileName));
					intent.putExtra("orientation", 0);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
					
					startActivityForResult(intent, 6);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		};
		fileSelectDialog.show();

		Window mWd = fileSelectDialog.getWindow();
		WindowManager.LayoutParams lp = mWd.getAttributes();
		mWd.setGravity(Gravity.BOTTOM);
		lp.width = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();// 设置宽度
		fileSelectDialog.getWindow().setAttributes(lp);

	}

	private Share share;

	@Override
	public void update(EventMessage message) {
		String messageId = message.getType();
		// Opens the tag popup for the message's share only when its "4003" entry equals the
		// current tag; saving redraws the share rows.
		if (EventKeys.getKey("2001").equals(messageId) && tag.equals(message.getData("4003"))) {
			share = (Share) message.getData("share");
			TagPopWindow tagPopWindow = new TagPopWindow.Builder().context(getActivity()).share(share).callBack(new TagPopWindow.TagCallBack() {
				
				@Override
				public void saveSucced(TagPopWindow tagPopWindow) {
					if (shareAdapter != null) {
						shareAdapter.notifyDataSetChanged();
					}
				}
			}).build();
			tagPopWindow.init();
			tagPopWindow.show(titleView);
		} 
		else if(EventKeys.getKey("2002").equals(messageId)){//删除一条分享
			if(shareAdapter != null){
				Share share2=(Share) message.getData("share");
				if(share2!=null){
					if(shareList.contains(share2)){
						shareList.remove(share2);
					}
				}
				shareAdapter.notifyDataSetChanged();
			}
		}
		
	}

	/**
	 * Background chain: request 5 (gallery) or 6 (camera) goes to cropping as 1024 with
	 * isBackground set, and a cropped "path" goes to uploadPhoto. Request 199 stores the chosen
	 * group id and keeps the current one when the extra is missing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 5 && resultCode == Activity.RESULT_OK){
			if(data != null){
				String path = BitmapUtils.getPathFromIntent(getActivity(), data, "", false);
				
				Intent intent=new Intent(getActivity(),CropImageActivity.class);
				intent.putExtra("path",path);
				intent.putExtra("isBackground", true);
				startActivityForResult(intent, 1024);
			}
		} else if(requestCode == 6 && resultCode == Activity.RESULT_OK){
			File file_temp = new File(file_pic_screenshot,
					localTempImageFileName);
			
			Intent intent=new Intent(getActivity(),CropImageActivity.class);
			intent.putExtra("path",file_temp.getAbsolutePath());
			intent.putExtra("isBackground", true);
			startActivityForResult(intent, 1024);
		} else if(requestCode == 1024 && resultCode == Activity.RESULT_OK){
			String path = data.getStringExtra("path");
			uploadPhoto(path);
		} else if(requestCode == 199 && resultCode == Activity.RESULT_OK){
			mPersonalHomePage.setGroup_id(data.getIntExtra("GROUP_ID", mPersonalHomePage.getGroup_id()));
		}
	}
	
	/**
	 * Uploads the cropped image. The callback's first result becomes the logged-in user's
	 * background, which is saved and drawn.
	 */
	public void uploadPhoto(final String path) {
		mMeService.changeBackground(getActivity(), path, new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... result) {
				User user=UserManager.getUser();
				user.setBackground(result[0].toString());
				UserManager.saveUser(user);
				ImageLoadHelper.displayBackground(user.getBackground(), personalHomepageTop);
			}
		});
	}
	
	/**
	 * 设置备注名
	 */
	private void setUserRemarkName(){
		
		// Dialog prefilled with the current name. On confirm the remark is saved, and the returned
		// name updates the model, header and title and is broadcast as "1010".
		remarkDialog = new WxDefineDialog(getActivity(), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPersonalHomPageService.saveFocusUserRemark(
						getActivity(),
				mPersonalHomePage.getUser_id(),
				remarkDialog.getInPut(), new AbsService.ServiceCallback() {

					@Override
					public void callback(Object... result) {
						remarkDialog.dismissDialog();

						String newName = (String) result[0];
						mPersonalHomePage.setName(newName);// 设置新命名
						userNameTV.setText(newName);
						TitleBarUtils.setTitle(getActivity(), mPersonalHomePage.getName());
						sendBroadCastSuper("1010");// 发送修改名称的广播
					}
				});
			}
		},"设置备注名");
		remarkDialog.setEditContent(mPersonalHomePage.getName());
		remarkDialog.setHint("输入备注名");
	}


	/**
	 * Built lazily in setData's follow branch and dismissed by its own click listener.
	 */
	public SchMPopWindowMenu popWindowMenu;
	/**
	 * Maps the menu item's tag to an action: 0 remark name, 1 group screen (result 199), 2 delete
	 * confirmation, 3 send this user's card.
	 */
	private class PopWindowMenuClickListener implements View.OnClickListener {
		private View anchorView;

		public PopWindowMenuClickListener(View v) {
			anchorView = v;
		}
		@Override
		public void onClick(View v) {
			popWindowMenu.dismiss();
			
			switch ((Integer) v.getTag()) {
			case 0:
				
				setUserRemarkName();
				
				break;
			case 1:
				Intent intentGroup = new Intent(getActivity(), PersonalGroupActivity.class);
				intentGroup.putExtra("userID", userID);
				intentGroup.putExtra("group_id",mPersonalHomePage.getGroup_id());
				startActivityForResult(intentGroup,199);
				break;
			case 2://删除用户
				setDeleteDialog();
				
				break;
			case 3:
				//传值过去，个人信息传值过去
				Intent intentSend = new Intent(getActivity(), PersonalSendCardActivity.class);
				intentSend.putExtra("hide_club", true);//隐藏最上边的和我的群圈
				intentSend.putExtra("user_id", "" + userID);
				intentSend.putExtra("title", "发送名片");
				startActivity(intentSend);
				break;
 
			default:
				break;
			}
			
		}
	};
	
	/**
	 * 删除用户
	 */
	private void setDeleteDialog(){
		// Asks for confirmation, then deletes the friend. When the first result is true it opens
		// the home screen and broadcasts "action_delete_friend" with the userId.
		DialogUtils.showConfirm(getActivity(), "提示", getString(R.string.schm_delete_friend_prompt), new DialogUtils.ConfirmCallback() {

			@Override
			public void confirm(boolean confirm) {
				if (confirm) {
					service.deleteFriend(getActivity(), userID, new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... result) {
							if ((Boolean) result[0]) {
								startActivity(new Intent(getActivity(), HomeActivity.class));
								Map<String, String> request = new HashMap<String, String>();
								request.put("userId", "" + userID);
								sendBroadCastSuper("action_delete_friend", request);
							}
						}
					});
				}
			}
		});
	}
	
	/**
	 * 设置群
	 */
	private void setGroup(){
		
		// Shows the add-to-group popup for this user centred over the add-friend bar; its OK
		// listener does nothing.
		SchoolMateNewPopView.getInstance(getActivity()).setUser(mPersonalHomePage)
				.setOnOkListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		}).showAtLocation(addFriendRL, Gravity.CENTER, 0, 0);
	}
}
