/*
 * Shows a full-screen popup of share targets, and fills each platform's share handler from the
 * current Share, URL and title before closing the popup. One instance is kept in static fields:
 * getInstance reuses it, and every constructor call replaces it through init. init looks up the
 * views, wires each button to a click path, builds one handler per target from mContext cast to
 * Activity, and then creates the PopupWindow. Callers set data with setShareData, setShareUrl or
 * setDefaultShareUrlByShareId and setShareTitle, then call showPop. The third-party click paths
 * read those fields when the button is tapped.
 */
package com.raltevia.weixue.definedview.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.share.QQShareHandler;
import com.raltevia.weixue.share.WeiboShareHandler;
import com.raltevia.weixue.share.WeChatShareHelper;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ShareTextCodec;
import com.raltevia.weixue.utils.ShareTypeConstants;

import java.net.URLEncoder;

@Deprecated
public class ShareThridPopView extends View {

	/**
	 * Shared by all callers; init assigns each newly built view here, so the latest construction
	 * wins.
	 */
	private static ShareThridPopView instance = null;
	private PopupWindow pop;
	private Share mShare;
	
	private View topV;
	private ImageView weiboIV,qqzoneIV,qqfriendIV,weixinIV,weixinFriendIV,weixueHomeIV,weixueFriendsIV;
	
	WeiboShareHandler weiboHandler;
	QQShareHandler qqzoneHandler;
	QQShareHandler qqFriendHandler;
	WeChatShareHelper weixinHandler;
	WeChatShareHelper weixinFriendHandler;
	
	private View contentView;
	/**
	 * Static, so getInstance updates it on every call, but the inflated layout and the handlers
	 * keep the Context that was current when the instance was built.
	 */
	private static Context mContext;
	
	private OnClickListener mWeixueHomeShareListener,mWeixueFriendsShareListener;
	
	private String mWebUrl = "http://app.example";//默认的登录也即是微学的地址
	/**
	 * Used as the title by the QQ, QQ zone, Weibo and weixinIV paths when no Share is set. When a
	 * Share is set, those paths overwrite it with the built title, and the new value stays for
	 * later shares.
	 */
	private String mTitle = "来自微学的分享";
	
	public ShareThridPopView(Context context) {
		super(context);
		mContext = context;
		init();
	}
	
	private ShareThridPopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}
	
	private ShareThridPopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}
	
	private LinearLayout qqFriendLL,qqZoneLL,weiboLL;
	private LinearLayout qqFriendLL1,qqZoneLL1,weiboLL1;
	private LinearLayout weixueHomeLL,weixueFriendsLL;
	private LinearLayout emptyLL1,emptyLL2,emptyLL3;
	/**
	 * Returns the existing view when there is one, so a later context only changes mContext. The
	 * context on the first call must be an Activity, because initThridHandler casts it.
	 */
	public static ShareThridPopView getInstance(Context context){
		mContext = context;
		if(instance == null){
			instance = new ShareThridPopView(mContext);
		}
		return instance;
	}

	public void setShareData(Share data){
		mShare = data;
	}
	
	public void setShareUrl(String url) {
		mWebUrl = url;
	}
	
	/**
	 * Builds the share page URL on ShareTypeConstants.HOST from shareId, which is first encoded by
	 * ShareTextCodec and then URL-encoded as UTF-8. On success it replaces mWebUrl and returns
	 * true. Any exception is swallowed, mWebUrl stays unchanged and false is returned. A null
	 * shareId becomes the text "null" through the + "" concatenation.
	 */
	public boolean setDefaultShareUrlByShareId(String shareId) {
		boolean success = false;
		StringBuilder urlBuilder = new StringBuilder();
		try {
			urlBuilder
				.append("http://")
				.append(ShareTypeConstants.HOST)
				.append("/msa/view_share.php?s=")
				.append(URLEncoder.encode(ShareTextCodec.encode(shareId + ""), "utf-8"));
			mWebUrl = urlBuilder.toString();
			success = true;
		} catch (Exception e) {
		}
		return success;
	}

	public void setShareTitle(String title) {
		mTitle = title;
	}
	
	/**
	 * Order matters: views are looked up before listeners are attached, and handlers are created
	 * before initPop. contentView is inflated with no parent, so it only appears once initPop
	 * gives it to the PopupWindow.
	 */
	private void init(){
		this.instance = this;
		contentView = LayoutInflater.from(mContext).inflate(R.layout.share_thrid_pop_view, null);
		
		qqFriendLL = (LinearLayout)contentView.findViewById(R.id.third_qqfriend_ll);
		qqZoneLL= (LinearLayout)contentView.findViewById(R.id.third_qqzone_ll);
		weiboLL= (LinearLayout)contentView.findViewById(R.id.thrid_weibo_ll);
		qqFriendLL1 = (LinearLayout)contentView.findViewById(R.id.third_qqfriend1_ll);
		qqZoneLL1= (LinearLayout)contentView.findViewById(R.id.third_qqzone1_ll);
		weiboLL1= (LinearLayout)contentView.findViewById(R.id.thrid_weibo1_ll);
		topV = contentView.findViewById(R.id.top_v);
		weiboIV = (ImageView)contentView.findViewById(R.id.thrid_weibo_iv);
		qqzoneIV = (ImageView)contentView.findViewById(R.id.thrid_qqzone_iv);
		weixinIV = (ImageView)contentView.findViewById(R.id.thrid_weixin_iv);
		weixinFriendIV = (ImageView)contentView.findViewById(R.id.thrid_weixinfriend_iv);
		weixueHomeIV = (ImageView)contentView.findViewById(R.id.weixue_home_iv);
		weixueFriendsIV = (ImageView)contentView.findViewById(R.id.weixue_friends_iv);
		weixueHomeLL = (LinearLayout)contentView.findViewById(R.id.weixue_home_ll);
		weixueFriendsLL = (LinearLayout)contentView.findViewById(R.id.weixue_friends_ll);
		emptyLL1 = (LinearLayout)contentView.findViewById(R.id.thrid_empty1_ll);
		emptyLL2 = (LinearLayout)contentView.findViewById(R.id.thrid_empty2_ll);
		emptyLL3 = (LinearLayout)contentView.findViewById(R.id.thrid_empty3_ll);
		// A tap on topV closes the popup without sharing.
		topV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hidePop();
			}
		});
		// The caller's listener, if any, runs first, and the popup closes either way.
		weixueHomeIV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mWeixueHomeShareListener != null){
					mWeixueHomeShareListener.onClick(v);
				}
				hidePop();
			}
		});
		weixueFriendsIV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mWeixueFriendsShareListener != null){
					mWeixueFriendsShareListener.onClick(v);
				}
				hidePop();
			}
		});
		
		// Each target has two rows, a plain one and a 1-suffixed one, bound to the same click
		// method, so switching the visible set in setOnQQZoneAndWeiBoShareListener does not change
		// what a tap does.
		qqFriendLL.setOnClickListener(new OnClickListener() {
				
			@Override
			public void onClick(View v) {
				qqFriendClick(v);
			}
		});
		qqFriendLL1.setOnClickListener(new OnClickListener() {
				
			@Override
			public void onClick(View v) {
				qqFriendClick(v);
			}
		});

	
		weiboLL.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				weiboClick(v);
			}
		});
		weiboLL1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				weiboClick(v);
			}
		});
		
		qqZoneLL.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				qqZoneClick(v);
			}
		});
		qqZoneLL1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				qqZoneClick(v);
			}
		});
		
		
		
		weixinIV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// reset clears what the previous share left on this long-lived handler before the
				// new values are set.
				weixinHandler.reset();
				
				
				// The title is the creator name, then 在微学分享, then the content passed through
				// StringUtils.truncate with 50, between two # marks. For creator name N and
				// content C it reads N在微学分享#C'#, where C' is the truncated C.
				StringBuffer contentBuffer = new StringBuffer();
				if (mShare != null) {
					 contentBuffer
							.append(mShare.getCreate_user().getName())
							.append("在微学分享")
							.append("#").append(StringUtils.truncate(mShare.getContent(), 50)).append("#");
					//设置title
					mTitle = contentBuffer.toString();
					LogUtil.debug("Debug", mShare.getContent());
					//设置缩略图
					if (mShare.getFile().size() > 0) {
						for (Attachment file : mShare.getFile()) {
							if(StringUtils.isEmpty(file.getThumbnail())) {
								continue;
							}
							String imageUrl = file.getThumbnail();
							if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
								imageUrl = UserManager.getInstance().getLogin_url() + "/" + imageUrl;
							}
							weixinHandler.setThumbnail(imageUrl);
							break;
						}
					}
				}
				
				// When mShare is null, mTitle keeps whatever setShareTitle or an earlier click
				// stored.
				weixinHandler.setTargetUrl(mWebUrl);	
				weixinHandler.shareTo(mTitle, true);
				
				hidePop();
			}
		});
		weixinFriendIV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				weixinFriendHandler.reset();
				
				StringBuffer contentBuffer = new StringBuffer();
				// Unlike the weixinIV path, the title stays local, so mTitle is not changed. When
				// there is no Share, this path uses a fixed slogan instead of mTitle.
				String title;
				if (mShare != null) {
					 contentBuffer
							.append(mShare.getCreate_user().getName())
							.append("在微学分享")
							.append("#").append(StringUtils.truncate(mShare.getContent(), 50)).append("#");
					title = contentBuffer.toString();
					//设置缩略图
					if (mShare.getFile().size() > 0) {
						for (Attachment file : mShare.getFile()) {
							if(StringUtils.isEmpty(file.getThumbnail())) {
								continue;
							}
							String imageUrl = file.getThumbnail();
							if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
								imageUrl = UserManager.getInstance().getLogin_url() + "/" + imageUrl;
							}
							weixinFriendHandler.setThumbnail(imageUrl);
							break;
						}
					}
				}else{
					title = "让学习自由连接";
				}
				
				weixinFriendHandler.setTargetUrl(mWebUrl);	
				// Sends with shareWithTitle, not the shareTo used by the weixinIV path.
				weixinFriendHandler.shareWithTitle(title, true);
				
				hidePop();
			}
		});
		
		initThridHandler();
		initPop(contentView);
	}
	
	/**
	 * Builds the same title and thumbnail as the WeChat paths, but passes the image through
	 * setImageUrl. It sets the fixed description 微学 and mTitle as the title, then shares with
	 * empty text and the flag true.
	 */
	protected void qqFriendClick(View v) {
		qqFriendHandler.reset();
		
		
		StringBuffer contentBuffer = new StringBuffer();
		if (mShare != null) {
			 contentBuffer
					.append(mShare.getCreate_user().getName())
					.append("在微学分享")
					.append("#").append(StringUtils.truncate(mShare.getContent(), 50)).append("#");
			//设置title
			mTitle = contentBuffer.toString();
			
			//设置缩略图
			if (mShare.getFile().size() > 0) {
				for (Attachment file : mShare.getFile()) {
					if(StringUtils.isEmpty(file.getThumbnail())) {
						continue;
					}
					String imageUrl = file.getThumbnail();
					if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
						imageUrl = UserManager.getInstance().getLogin_url() + "/" + imageUrl;
					}
					qqFriendHandler.setImageUrl(imageUrl);
					break;
				}
			}
		}
		
		qqFriendHandler.setTargetUrl(mWebUrl);	
		qqFriendHandler.setDescription("微学");
		qqFriendHandler.setTitle(mTitle);					
		qqFriendHandler.share("", true);
		
		hidePop();
	}

	/**
	 * Same steps as qqFriendClick, but on its own handler and with false passed to share.
	 */
	protected void qqZoneClick(View v) {
		qqzoneHandler.reset();
		
		StringBuffer contentBuffer = new StringBuffer();
		if (mShare != null) {
			 contentBuffer
					.append(mShare.getCreate_user().getName())
					.append("在微学分享")
					.append("#").append(StringUtils.truncate(mShare.getContent(), 50)).append("#");
			//设置title
			mTitle = contentBuffer.toString();
			
			//设置缩略图
			if (mShare.getFile().size() > 0) {
				for (Attachment file : mShare.getFile()) {
					if(StringUtils.isEmpty(file.getThumbnail())) {
						continue;
					}
					String imageUrl = file.getThumbnail();
					if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
						imageUrl = UserManager.getInstance().getLogin_url() + "/" + imageUrl;
					}
					qqzoneHandler.setImageUrl(imageUrl);
					break;
				}
			}
		}
		
		qqzoneHandler.setTargetUrl(mWebUrl);	
		qqzoneHandler.setDescription("微学");
		qqzoneHandler.setTitle(mTitle);					
		qqzoneHandler.share("", false);

		hidePop();
	}

	/**
	 * Builds the title the same way as the other paths, then stores the title, the target URL and
	 * an empty description on weiboHandler and closes the popup.
	 */
	protected void weiboClick(View v) {
		StringBuffer contentBuffer = new StringBuffer();
		if (mShare != null) {
			 contentBuffer
					.append(mShare.getCreate_user().getName())
					.append("在微学分享")
					.append("#").append(StringUtils.truncate(mShare.getContent(), 50)).append("#");
			//设置title
			mTitle = contentBuffer.toString();
		}

		weiboHandler.setTitle(mTitle);
		weiboHandler.setTargetUrl(mWebUrl);
		weiboHandler.setDescription("");
			
		hidePop();
	}

	/**
	 * Each target gets its own handler, so calling reset on one does not clear another. Each cast
	 * throws ClassCastException if mContext is not an Activity.
	 */
	private void initThridHandler() {
		qqzoneHandler = new QQShareHandler();
		qqzoneHandler.setActivity((Activity) mContext);
		qqFriendHandler = new QQShareHandler();
		qqFriendHandler.setActivity((Activity) mContext);
		weiboHandler = new WeiboShareHandler();
		weiboHandler.setActivity((Activity) mContext);
		weixinHandler = new WeChatShareHelper();
		weixinHandler.setActivity((Activity) mContext);		
		weixinFriendHandler = new WeChatShareHelper();
		weixinFriendHandler.setActivity((Activity) mContext);
	}

	public void setOnOkListener(OnClickListener listener){
		
	}
	
	/**
	 * The PopupWindow is created with this view, and setContentView then replaces it with the
	 * inflated layout. Full-screen size plus focusable makes the popup take touches and the back
	 * key. Outside touches work because a background drawable is set.
	 */
	private void initPop(View contentView){
		pop = new PopupWindow(this);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //设置模式，和Activity的一样，覆盖，调整大小。
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setOutsideTouchable(true);//设置了背景就有效
        pop.setFocusable(true);//popview获取焦点
		pop.setContentView(contentView);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
	}
	
	/**
	 * A non-null listener also shows the home row. Passing null clears the listener but leaves the
	 * row's visibility as it was.
	 */
	public void setOnWeixueShareListener(OnClickListener listener) {
		this.mWeixueHomeShareListener = listener;
		if(listener != null){
			weixueHomeLL.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same rule as setOnWeixueShareListener, for the friends row.
	 */
	public void setOnWeixueFriendsShareListener(OnClickListener listener) {
		this.mWeixueFriendsShareListener = listener;
		if(listener != null){
			weixueFriendsLL.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Swaps the QQ friend, QQ zone and Weibo rows for their 1-suffixed versions and hides the
	 * first two spacer rows. The third spacer is left as it is, and nothing here switches back on
	 * the shared instance.
	 */
	public void setOnQQZoneAndWeiBoShareListener() {
		qqFriendLL.setVisibility(View.GONE);
		qqFriendLL1.setVisibility(View.VISIBLE);
		qqZoneLL.setVisibility(View.GONE);
		qqZoneLL1.setVisibility(View.VISIBLE);
		weiboLL.setVisibility(View.GONE);
		weiboLL1.setVisibility(View.VISIBLE);
		emptyLL1.setVisibility(View.GONE);
		emptyLL2.setVisibility(View.GONE);
	}


	/**
	 * Guarded by isShowing, so the click paths and topV can call it even after the popup has
	 * closed.
	 */
	public void hidePop(){
		if(pop.isShowing()){
			pop.dismiss();
		}
	}
	
	/**
	 * contentView is only the anchor whose window places the popup centred with no offset; it has
	 * to be attached to a window when this is called.
	 */
	public void showPop(View contentView){
		pop.showAtLocation(contentView, Gravity.CENTER, 0, 0);
	}
	
}
