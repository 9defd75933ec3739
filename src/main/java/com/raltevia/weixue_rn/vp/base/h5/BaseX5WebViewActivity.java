/*
 * Hosts an X5 WebView page whose address arrives in the launching intent's extras under "WEB_URL",
 * and its static launchers build those intents for specific pages. init reads that URL, sets up
 * the title bar, installs chrome and view clients, loads the page and registers the
 * "__appDelegate" JavaScript bridge. Bridge messages are moved onto the UI thread and routed by
 * doJsAction on a numeric type code, for example to finish, share, open another screen or ask for
 * login. File-chooser requests store the WebView's callback and open an image picker, and
 * onActivityResult hands the picked URI back to whichever callback is pending. Subclasses hook in
 * through webViewGoBack, doJsAction(H5Bean) and onWebRightButtonClickListener.
 */
package com.raltevia.weixue_rn.vp.base.h5;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.RomUtil;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.CrashReportUtils;
import com.raltevia.core.tools.WLog;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.detail.CourseRecordDetailsFragment;
import com.raltevia.youmensharelibrary.UmengWrapper;
import com.raltevia.youmensharelibrary.share.ShareBody;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class BaseX5WebViewActivity extends WxActivtiy {
	public static final String TAG = BaseX5WebViewActivity.class.getSimpleName();
	/**
	 * The share fields are filled from the bridge bean in actions 29 and 216 and are protected, so
	 * subclasses can read them, for example in onWebRightButtonClickListener.
	 */
	protected String shareTitle;
	protected String shareDesc;
	protected String shareImgUrl;
	protected String shareLink;
	/**
	 * Updated by onReceivedTitle, but only when the page title is non-empty.
	 */
	protected String titleStr;
	/**
	 * onActivityResult matches this code to recognise the image picker's result.
	 */
	private int REQUEST_CODE = 9999;
	/**
	 * Pending callback for the old single-URI file chooser. It is set only between the picker
	 * launch and its result, and onActivityResult checks it before mUploadCallbackAboveL.
	 */
	private ValueCallback mUploadCallbackBelow;
	private Bundle paramsBundle;
	private ValueCallback<Uri[]> mUploadCallbackAboveL;
	private String[] parms;
	/**
	 * File URI prepared in takePhoto. It is used as the result when the picker returns OK with no
	 * data, and it is sent to the media scanner.
	 */
	private Uri imageUri;
	/**
	 * Set to true by onLoadResource and never reset, so after the first resource load it stays
	 * true for the activity's lifetime.
	 */
	private boolean isLoadResource = false;// 是否已加载过资源
	/**
	 * init overwrites this from the "mIsShowRightText" extra, and every launcher in this class
	 * passes false.
	 */
	private boolean mIsShowRightText = true;

	protected X5WebView webView;
	public static final String PARMS = "parms";
	protected String url;
	private ProgressBar progressBar;
	/**
	 * Becomes 301 when the page asks for login. onRefresh then reloads once and sets it to 10000,
	 * so later refreshes skip the reload.
	 */
	private int type = 0;

	/**
	 * 学习打卡详情
	 */
	public static void showClockInDetail(Context context, int checkoutId, String course_id) {
		Intent intent = new Intent(context, BaseX5WebViewActivity.class);
		Bundle bundle = new Bundle();

		// checkoutId goes into the "type" query parameter. Example: course "c1", checkoutId 5,
		// organization "o9" gives the path "/course/c1/checkout/detail?type=5&organization_id=o9".
		bundle.putString("WEB_URL", String.format("http://m.learning.example" + String.format("/course/%s/checkout/detail?type=%s&organization_id=%s", course_id, String.valueOf(checkoutId), Config.getCompany().getOrganization_id())));
		bundle.putBoolean("mIsShowRightText", false);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static void showPoint(Context context) {
		Intent intent = new Intent(context, BaseX5WebViewActivity.class);
		Bundle bundle = new Bundle();

		bundle.putString("WEB_URL", String.format("https://point.learning.example" + String.format("?organization_id=%s", Config.getCompany().getOrganization_id())));
		bundle.putBoolean("mIsShowRightText", false);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 查看微学币订单
	 */
	public static void toMyCoinOrder(Context context) {
		Intent intent = new Intent(context, BaseX5WebViewActivity.class);
		Bundle bundle = new Bundle();

		bundle.putString("WEB_URL", String.format("http://m.learning.example/user/coin/order?user_organization_id=%s", Config.getUserOrganization_id()));
		bundle.putBoolean("mIsShowRightText", false);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 查看开放课程学习卡列表
	 */
	public static void toOrgStudyCardCenter(Context context) {
		Intent intent = new Intent(context, BaseX5WebViewActivity.class);
		Bundle bundle = new Bundle();

		// Uses the user organization id, while toOrgCoinCenter below uses
		// Config.getOrganization_id().
		bundle.putString("WEB_URL", String.format("http://m.learning.example/org/new-center/open-course-study-card?organization_id=%s", Config.getUserOrganization_id()));
		bundle.putBoolean("mIsShowRightText", false);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 查看学习币中心
	 */
	public static void toOrgCoinCenter(Context context) {
		Intent intent = new Intent(context, BaseX5WebViewActivity.class);
		Bundle bundle = new Bundle();

		bundle.putString("WEB_URL", String.format("http://m.learning.example/org/new-center/learning-currency-center?organization_id=%s", Config.getOrganization_id()));
		bundle.putBoolean("mIsShowRightText", false);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static void toBeiAn(Context context) {
		Intent intent = new Intent(context, BaseX5WebViewActivity.class);
		Bundle bundle = new Bundle();

		bundle.putString("WEB_URL", "https://beian.miit.gov.cn/");
		bundle.putBoolean("mIsShowRightText", false);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Resets url to "" and replaces it only when the WEB_URL param is non-null, so the result is
	 * never null. init relies on that when it calls url.contains.
	 */
	protected String getHtmlurl() {
		url = "";
		if (null != getParamsString("WEB_URL")) {
			url = getParamsString("WEB_URL");
		}
		return url;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_x5_webview;
	}

	@Override
	public String setAppTitle() {
		return null;
	}

	/**
	 * Called by goback just before webView.goBack(). It does nothing here.
	 */
	protected void webViewGoBack() {

	}


	@Override
	protected void init() {
		super.init();
		webView = findViewById(R.id.forum_context);
		progressBar = findViewById(R.id.view_webview_progress);
		// When this is false, the title bar's right "complete" text is hidden.
		mIsShowRightText = getParamsBoolean("mIsShowRightText");
		if (!mIsShowRightText) {
			mTitleLayout.getTvRightComplete().setVisibility(View.GONE);
		}
		url = getHtmlurl();
		// Only on the points page, the right title icon becomes a button that finishes the
		// activity.
		if (url.contains("https://point.learning.example")){
			mTitleLayout.setViewsVisible(17);
			mTitleLayout.setRightIcon(R.drawable.backself);
			mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
				@Override
				public void onRightButtonClick(View v) {
					finish();
				}
			});
		}
		WebChromeClient wvcc = new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				WLog.debug(TAG, "onConsoleMessage" + consoleMessage.message()+"xxx="+consoleMessage.sourceId()+"xxxx"+consoleMessage.lineNumber()+"xx"+consoleMessage.messageLevel());
				return super.onConsoleMessage(consoleMessage);
			}

			// Old-API overload: after the superclass call, the callback goes to the private
			// openFileChooser, which stores it and opens the picker.
			@Override
			public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
				super.openFileChooser(valueCallback, acceptType, capture);
				openFileChooser(valueCallback);
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
				mUploadCallbackAboveL = filePathCallback;
				takePhoto();
				return true;
			}

			private void openFileChooser(ValueCallback<Uri> uploadMsg) {
				Log.e("LiuY", "运行方法 openFileChooser-1");
				mUploadCallbackBelow = uploadMsg;
				takePhoto();
			}

			// Not marked @Override, so it also catches the two-argument chooser variant and
			// forwards it to the same path.
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
				Log.e("LiuY", "运行方法 openFileChooser-2 " + "(acceptType: " + acceptType + ")");
				openFileChooser(uploadMsg);
			}

			@Override
			public void onProgressChanged(WebView view, int progress) {
				WLog.debug(TAG, "onProgressChanged"+progress);
				getProgressBar().setProgress(progress);
				getProgressBar().setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
				if (progress >= 100) {
					boolean miui = RomUtil.isMiui();
					boolean vivo = RomUtil.isVivo();
					boolean oppo = RomUtil.isOppo();
					if (oppo && Build.VERSION_CODES.M == Build.VERSION.SDK_INT){
						if (isLoadResource()){
							goFinish();
						}
					}else if (vivo && Build.VERSION_CODES.O_MR1 == Build.VERSION.SDK_INT){
						if (isLoadResource()){
							goFinish();
						}
					}else if (miui && Build.VERSION_CODES.O == Build.VERSION.SDK_INT){// android 8.0
						if (isLoadResource()){
							goFinish();
						}
					} else {
						goFinish();
					}
				}
			}
			@Override
			public void onReceivedTitle(WebView webView, String s) {
					super.onReceivedTitle(webView, s);
					WLog.debug(TAG, "onReceivedTitle"+s);
					if (!TextUtils.isEmpty(s)) {
						titleStr = s;
						mTitleLayout.setAppTitle(s);
					}
			}
		};
		webView.setWebChromeClient(wvcc);
		// Cookies are synced before loadUrl, so whatever X5UrlUtil sets is in place for the first
		// request. An empty URL loads nothing.
		if (!TextUtils.isEmpty(url)) {
			X5UrlUtil.syncX5Cookies(getContext(), url);
			webView.loadUrl(url);
		}
		addInterface();
		WebViewClient webViewClient = new WebViewClient() {


			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				WLog.debug(TAG, "shouldOverrideUrlLoading");
				if (url.startsWith("tel:")) {
					// 如果是拨打电话
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					BaseX5WebViewActivity.this.startActivity(intent);
					return true;
				}
				return super.shouldOverrideUrlLoading(webView, url);
			}

			@Override
			public void onReceivedError(WebView webView, int i, String s, String s1) {
				super.onReceivedError(webView, i, s, s1);
			}

			@Override
			public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
				super.onReceivedError(webView, webResourceRequest, webResourceError);
				WLog.debug(TAG, "onReceivedError2");
			}

			@Override
			public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
				super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
				WLog.debug(TAG, "onReceivedHttpError");
			}

			@Override
			public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
				super.onReceivedSslError(webView, sslErrorHandler, sslError);
				WLog.debug(TAG, "onReceivedSslError");
			}

			@Override
			public void onLoadResource(WebView webView, String s) {
				super.onLoadResource(webView, s);
				WLog.debug(TAG, "onLoadResource"+s);
				// Read by onProgressChanged to decide when to hide the progress bar on the
				// special-cased ROMs.
				isLoadResource = true;
			}

			@Override
			public void onPageFinished(WebView webView, String url) {
				WLog.debug(TAG, "onPageFinished"+url);
				CookieManager cookieManager = CookieManager.getInstance();
				cookieManager.setAcceptCookie(true);
				// The cookie is read for the activity's url field, not the finished URL. The
				// parameter shadows the field, hence the qualified this.
				String cookie = cookieManager.getCookie(BaseX5WebViewActivity.this.url);
				WLog.debug(TAG, "onPageFinished cookie"+cookie);
				super.onPageFinished(webView, url);
			}

		};
		webView.setWebViewClient(webViewClient);

	}

	/**
	 * Reloads only after a 301 login request. This lets the page load again with the cookies
	 * synced after login.
	 */
	@Override
	public void onRefresh() {
		super.onRefresh();
		if (type == 301) {
			if (!TextUtils.isEmpty(url)) {
				X5UrlUtil.syncX5Cookies(getContext(), url);
				webView.loadUrl(url);
			}
			type = 10000;
		}
	}

	/**
	 * Only hides the progress bar. The null check covers a call before init has found the view.
	 */
	public void goFinish(){
		if (progressBar != null){
			progressBar.setVisibility(View.GONE);
		}
	}

	public boolean isLoadResource() {
		return isLoadResource;
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}


	/**
	 * Despite its name, this opens an ACTION_GET_CONTENT chooser limited to images. It also
	 * prepares imageUri from a timestamped "IMG_…jpg" name in the external Pictures directory.
	 */
	private void takePhoto() {
		String IMAGE_FILE_LOCATION = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
		String imageFileName = "IMG_" + DateFormat.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
		File ff = new File(IMAGE_FILE_LOCATION + imageFileName);
		imageUri = Uri.fromFile(ff);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_CODE);
	}

	/**
	 * Only the picker's request code is handled. The old-style callback takes priority, and if
	 * neither callback is pending, a report is posted through CrashReportUtils.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE) {
			if (mUploadCallbackBelow != null) {
				chooseBelow(resultCode, data);
			} else if (mUploadCallbackAboveL != null) {
				chooseAbove(resultCode, data);
			} else {
				Exception e = new RuntimeException();
				String msg = "";
				if (!TextUtils.isEmpty(e.getMessage())) {
					msg = e.getMessage();
				}
				CrashReportUtils.postException(new RuntimeException(getClass().getSimpleName() + "webview load error"), getContext(), "showToast", msg, 86675);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are stored before super.onCreate, so anything the base class does during creation
		// already sees paramsBundle and parms.
		Bundle extras = getIntent().getExtras();
		if (null != extras) {
			paramsBundle = extras;
			// The optional string array passed under the "parms" key.
			parms = extras.getStringArray(PARMS);
		}

		super.onCreate(savedInstanceState);

	}

	// 监听返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is always consumed and routed to goback. Other keys return false from this
		// method.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goback();
			return true;
		}

		return false;
	}

	/**
	 * Walks back through the WebView history while there is any, and finishes the activity once
	 * there is none.
	 */
	protected void goback() {
		if (webView.canGoBack()) {
			webViewGoBack();
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before super.onDestroy and the field is nulled, so reloadUrl's
		// null check skips a destroyed view.
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}

	protected void addInterface() {
		// Bridge calls may arrive off the main thread, so each one is posted with runOnUiThread
		// before it touches views or finishes the activity.
		webView.setClass(new H5Delegate() {

			@Override
			void action(final String data) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						doJsAction(data);
					}
				});
			}

			@Override
			void reloadPage() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						reloadUrl();
					}
				});
			}

			@Override
			void closePage() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				});

			}

			@Override
			void toView(int code) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						BaseX5WebViewActivity.this.toOtherView(code);
					}
				});
			}
		}, "__appDelegate");
	}

	protected void reloadUrl() {
		if (webView != null) {
			webView.loadUrl(url);
		}
	}

	protected void doJsAction(final String data) {
		// Gson returns null for empty input, which skips everything below. Malformed JSON makes
		// Gson throw.
		H5Bean bean = new Gson().fromJson(data, H5Bean.class);
		if (bean != null) {
			int action = Pub.getInt(bean.getType());
			switch (action) {


				case 2://返回上一层
					// Before closing, screens that are listening get a refresh code chosen by the
					// current page: 3032 for the practice edit page and 3044 for the questions
					// answer page.
					if (url.contains("org/org-practice-manage/edit")) {
						notifyOtherOnRefresh(3032);
					}
					if (url.contains("/user/questions/answer/index")){
						notifyOtherOnRefresh(3044);
					}
					finish();
					break;

				case 215:// 跳去首页
					WxActivityUtil.toHomeClear(getHoldingActivity(), 1);
					// 之后继续执行分享
				case 216://单独分享
					shareTitle = bean.getTitle();
					shareDesc = bean.getDesc();
					shareImgUrl = bean.getImgUrl();
					shareLink = bean.getLink();
					shareUser(shareTitle, shareDesc, shareLink, shareImgUrl, SHARE_MEDIA.WEIXIN);
					break;
				case 217:// 发送通知事件
					// Posts a global event carrying the integer param 3063 and nothing else.
					Event event = Event.create(R.id.event_notify_has_json);
					event.putParam(Integer.class, 3063);
					EventWrapper.post(event);
					break;

				case 9:// 跳去我的考试回顾试卷详情
					ExamWebViewActivity.showExamType(getContext(), bean.getCourse_id(), bean.getExams_type(), bean.getExam_id());
					break;
				// Codes 3 and 7 both open the course detail screen from the bean's course id and
				// public type.
				case 3:
				case 7:
					goToCourseDetail(bean);
					break;
				case 30:
					mTitleLayout.setViewsVisible(16);
					mTitleLayout.getIvRightComplete().setVisibility(View.GONE);
					break;
				// Stores the share data and turns the right title button into a share icon. The
				// icon calls onWebRightButtonClickListener, which is empty in this class.
				case 29://展示分享功能
					shareTitle = bean.getTitle();
					shareDesc = bean.getDesc();
					shareImgUrl = bean.getImgUrl();
					shareLink = bean.getLink();

					mTitleLayout.setViewsVisible(17);

					mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
					mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
						@Override
						public void onRightButtonClick(View v) {
							onWebRightButtonClickListener();
						}
					});
					break;
				case 301://需要登录
					// Remembered so that onRefresh reloads the page after login.
					type = 301;
					toLogin();
					break;
				case 8://跳转订单详情
					Bundle bundle = new Bundle();
					bundle.putString("order_id", bean.getOrder_id());
					SimpleFragmentActivity.gotoFragmentActivity(getHoldingActivity(), CourseRecordDetailsFragment.class, bundle);

					break;



			}
			// Runs for every parsed bean, whether or not a case above handled it and even after
			// finish() has been called.
			doJsAction(bean);
		}
	}

	/**
	 * Builds a course model carrying only the public type and course id for the course detail
	 * screen.
	 */
	protected void goToCourseDetail(H5Bean bean) {
		HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
		httpCourseDetail.setPublic_type(bean.getPublic_type());
		httpCourseDetail.setCourse_id(bean.getCourse_id());
		WxActivityUtil.goToCourseDetailActivity(getContext(), httpCourseDetail);
	}

	protected void onWebRightButtonClickListener() {

	}

	@Override
	public String setRightTitleText() {
		// The right title text means "close", and tapping it finishes the activity through
		// OnRightMenuClick.
		return "关闭";
	}

	@Override
	public int setViewInVisible() {
		return 17;
	}

	@Override
	public void OnLeftMenuClick() {
		goback();

	}

	@Override
	public void OnRightMenuClick() {
		finish();

	}

	// 把最新的照片/视频加入相册
	private void updatePhotos() {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		mediaScanIntent.setData(imageUri);
		sendBroadcast(mediaScanIntent);
	}

	/**
	 * A non-OK result or OK with a null data URI delivers null; OK with no intent at all delivers
	 * imageUri. The callback is cleared afterwards, so a later result with nothing pending goes to
	 * the report branch.
	 */
	private void chooseBelow(int resultCode, Intent data) {
		Log.e("LiuY", "返回调用方法--chooseBelow");
		if (RESULT_OK != resultCode) {// RESULT_OK = -1
			mUploadCallbackBelow.onReceiveValue(null);
		} else {
			updatePhotos();
			if (data != null) {
				Uri result = data.getData();
				if (result != null) {
					Log.e("LiuY", "系统返回URI：" + result.toString());
					mUploadCallbackBelow.onReceiveValue(result);
				} else {
					mUploadCallbackBelow.onReceiveValue(null);
				}
			} else {
				Log.e("LiuY", "自定义结果：" + imageUri.toString());
				mUploadCallbackBelow.onReceiveValue(imageUri);
			}
		}
		mUploadCallbackBelow = null;
	}

	/**
	 * Same rules as chooseBelow, except the URI is wrapped in a one-element array. The callback is
	 * also cleared at the end in every branch.
	 */
	private void chooseAbove(int resultCode, Intent data) {
		Log.e("LiuY", "返回调用方法--chooseAbove");
		if (RESULT_OK != resultCode) {// RESULT_OK = -1
			mUploadCallbackAboveL.onReceiveValue(null);
		} else {
			updatePhotos();
			if (data != null) {
				Uri dataUri = data.getData();
				if (dataUri != null) {
					Uri[] results = new Uri[]{dataUri};
					for (int i = 0; i < results.length; i++) {
						Log.e("LiuY", "系统返回URI：" + results[i].toString());
					}
					mUploadCallbackAboveL.onReceiveValue(results);
					mUploadCallbackAboveL = null;
				} else {
					mUploadCallbackAboveL.onReceiveValue(null);
				}
			} else {
				Log.e("LiuY", "自定义结果：" + imageUri.toString());
				mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
			}
		}
		mUploadCallbackAboveL = null;
	}

	/**
	 * Subclass hook called after the built-in action switch. It does nothing here.
	 */
	protected void doJsAction(H5Bean bean) {

	}

	/**
	 * Reached from the bridge's toView. It is private and empty, so the code has no effect here.
	 */
	private void toOtherView(int code) {

	}

	/**
	 * 展示考试中心
	 */
	public static void showExamCenter(Context context) {
		// Delegates with an empty learn id, which puts "learn_id=" with no value into the URL.
		showExamCenter(context, "");
	}

	/**
	 * 展示考试中心
	 *
	 * @param learnId 学习id
	 */
	public static void showExamCenter(Context context, String learnId) {
		Intent intent = new Intent(context, BaseX5WebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("WEB_URL", String.format("http://m.learning.example/user/exam-center?user_organization_id=%s&learn_id=%s&active=0", Config.getUserOrganization_id(), learnId));
		bundle.putBoolean("mIsShowRightText", false);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Replaced with a new instance on every shareUser call.
	 */
	UmengWrapper umengWrapper;

	/**
	 * Blank titles and summaries get default text, and a blank image gets the app logo. A relative
	 * image path is wrapped as resource host + path + a fixed size suffix, so "/a.png" becomes
	 * host + "/a.png" + "!upyun520/fwfh/200x200". The "http" prefix check also covers https. A
	 * non-empty relative link gets the mobile site host as a prefix, and a null link stays null.
	 */
	public void shareUser(String title, String summary, String url, String img, SHARE_MEDIA mode) {
		umengWrapper = UmengWrapper.newInstance(getHoldingActivity());
		if (Pub.isStringEmpty(title)) {
			title = "微学";
		}
		if (Pub.isStringEmpty(summary)) {
			summary = "喜欢的，微学在一起";
		}
		UMImage image;
		if (Pub.isStringEmpty(img)) {
			image = getDefaultImage();
		} else {
			if (!img.startsWith("http") && !img.startsWith("https")) {
				img = String.format("%s%s%s", "http://res.learning.example", img, "!upyun520/fwfh/200x200");
			}
			WLog.debug("ShareDialogFragment-->img", img);
			image = new UMImage(getContext(), img);
		}
		if (Pub.isStringExists(url) && !url.startsWith("http")) {
			url = String.format("%s%s", "http://m.learning.example", url);
		}

		WLog.debug("ShareDialogFragment-->url", url);

		ShareBody.Builder builder = new ShareBody.Builder()
				.sharePlatform(mode)
				.title(title)
				.text(summary)
				.targetUrl(url)
				.image(image)
				.shareListener(new UMShareListener() {
					@Override
					public void onStart(SHARE_MEDIA share_media) {

					}

					@Override
					public void onResult(SHARE_MEDIA share_media) {

					}

					@Override
					public void onError(SHARE_MEDIA share_media, Throwable throwable) {

					}

					@Override
					public void onCancel(SHARE_MEDIA share_media) {

					}
				});
		umengWrapper.share(getHoldingActivity(), builder.build());
	}

	/**
	 * Default share image, decoded from the app logo resource.
	 */
	protected UMImage getDefaultImage() {
		return new UMImage(getContext(), BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
	}


}
