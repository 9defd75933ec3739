/*
 * Builds a popup action menu for one feed item, either a Share or a club Post, with favourite,
 * share, report and delete rows. The constructors run init, which inflates the rows, looks them
 * up, attaches their click handlers and then creates the PopupWindow, in that order because the
 * handlers use the row fields. Callers bind an item with setShare, setEntShare or setPost, which
 * set the favourite state and row visibility, and open the menu with toggle. The row actions call
 * ShareService or ClubPostService, and on success remove the item from the ApplicationInfo list
 * cached under tag and post it to ShareFragment.observable.
 */
package com.raltevia.weixue.definedview.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.event.EventKeys;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ShareTextCodec;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;

import java.net.URLEncoder;

public class ShareHideMenuLayout extends LinearLayout{
    /**
     * Key of the ApplicationInfo data list that the item is removed from after a delete or report;
     * while it is empty, no cached list is touched.
     */
    private String tag = "";
    private Share mShare;
    private Post mPost;
    private View contentView;
    /**
     * width holds the item width used for horizontal alignment; height is the vertical size used
     * by showAsLeft, first the row dimension and later the row height times the number of visible
     * rows.
     */
    private int width = 0;
    private int itemWidth;
    private int height = 0;
    private boolean isCollpsed;
    TextView hide_menu_deleteRB, hide_menu_favRB, hide_menu_shareRB, hide_menu_reportRB;
    Animation scaleOn, scaleOff;
    private PopupWindow popupWindow;
    private String reportReason = "";
    private ShareReportPopView reportPopView;
    private ShareThridPopView shareThridPopView;
    private ShareService mShareService;
    private ClubPostService mClubPostService;
    /**
     * True while the popup is not on screen; toggle shows the menu only in this state, and the
     * dismiss listener sets it back to true.
     */
    private boolean isDismiss = true;
    private MenuCollpsedChangedListener mListener;
    private Context mContext;

    public ShareHideMenuLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ShareHideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ShareHideMenuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init(){
        mClubPostService = new ClubPostService(mContext);
        mShareService = new ShareService(mContext);
        reportPopView = ShareReportPopView.getInstance(mContext);

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.share_item_hide_menu_layout, null);
        initView();
        initListener();
        initPop();
    }

    private void initPop() {
        height = (int) mContext.getResources().getDimension(R.dimen.share_item_hide_menu_height);// 分享弹出菜单高度
        itemWidth = (int) mContext.getResources().getDimension(R.dimen.share_hide_menu_item_width);// 分享弹出菜单选项宽度
        width = itemWidth;

        // Created with the item width and three row heights, then the width is switched to
        // WRAP_CONTENT so the popup sizes itself to the rows it shows.
        popupWindow = new PopupWindow(contentView, width, height*3);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.share_hide_menu_anim_style_up_down);
        // A background drawable is set so outside touches and the back key can dismiss the
        // focusable popup; on older Android versions a PopupWindow without a background ignores
        // them.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Each dismissal, whether from an action row, an outside touch or the back key, reports
        // the menu as no longer expanded.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                isDismiss = true;
                if (null != mListener) {
                    mListener.menuCollpsedChanged(false);
                }
            }
        });
    }

    private void initView(){
        shareThridPopView = new ShareThridPopView(mContext);
        hide_menu_favRB = (TextView) contentView.findViewById(R.id.share_item_fav);
        hide_menu_shareRB = (TextView) contentView.findViewById(R.id.hide_menu_share);
        hide_menu_reportRB = (TextView) contentView.findViewById(R.id.hide_menu_report);
        hide_menu_deleteRB = (TextView) contentView.findViewById(R.id.hide_menu_delete);

        // The RelativeLayout rows receive the clicks and visibility changes, while the TextViews
        // show the labels; the favourite TextView's selected state mirrors has_fav.
        hide_menu_favRL = (RelativeLayout) contentView.findViewById(R.id.share_item_fav_rl);
        hide_menu_shareRL = (RelativeLayout) contentView.findViewById(R.id.share_item_share_rl);
        hide_menu_reportRL = (RelativeLayout) contentView.findViewById(R.id.share_item_report_rl);
        hide_menu_deleteRL = (RelativeLayout) contentView.findViewById(R.id.share_item_delete_rl);
    }

    /**
     * Set each time the report row is tapped, just before the popup opens, so the OK button of the
     * popup obtained through getInstance acts on this layout's current mShare.
     */
    private void setReportListener() {
        reportPopView.setOnOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reportReason = reportPopView.getReportReason();
                // An empty reason only shows a toast and keeps the report popup open; the report
                // is sent only with a non-empty reason.
                if (StringUtils.isEmpty(reportReason)) {
                    ToastUtils.showToast(mContext, "");
                } else {
                    reportPopView.hidePop();
                    mShareService.reportShare((Activity) getContext(), mShare, reportReason, new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... data) {
                            if (!StringUtils.isEmpty(tag)) {
                                ApplicationInfo.getInstance().getDataList(tag).remove(mShare);
                            }
                            // After a successful report the share is taken out of the cached list
                            // and then posted under the key share, so subscribers of
                            // ShareFragment.observable learn about it.
                            ShareFragment.observable.post(EventKeys.create("").put("share", mShare));
                        }
                    });
                }
            }
        });
    }
    RelativeLayout hide_menu_favRL, hide_menu_shareRL, hide_menu_reportRL, hide_menu_deleteRL;
    /**
     * Favourite state of the bound item, copied from it on binding and after each favourite
     * request, and shown by setFavData.
     */
    private boolean has_fav;
    private void initListener(){
        hide_menu_shareRL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The menu closes before the third-party share popup opens.
                popupWindow.dismiss();
                StringBuffer buffer = new StringBuffer();
                if (mShare != null) {
                    try {
                        buffer.append("http://")
                              .append(ShareTypeConstants.SHARE_HOST)
                              .append("")
                              .append(URLEncoder.encode(ShareTextCodec.encode(mShare.getShare_id()+""), "utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    shareThridPopView.setShareUrl(buffer.toString());
                }
                // Shown even when no Share is bound, in which case the popup keeps whatever share
                // URL it was given before.
                shareThridPopView.showPop(view);
            }
        });

        hide_menu_favRL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toggle(view);
                // A bound Share takes priority over a Post; the Share branch re-reads has_fav from
                // the share in the callback, while the Post branch flips the post's flag itself.
                if(mShare != null){
                    mShareService.favShare((Activity) getContext(), mShare, mShare.getFavAction(), new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... data) {
                            has_fav = mShare.isHas_fav();
                            setFavData();
                        }
                    });
                } else if(mPost != null){
                    mClubPostService.favSchoolMateRingShare((Activity) getContext(), mPost.getPost_id(), mPost.getFavAction(), new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... data) {
                            // The post's favourite flag is inverted locally only once the request
                            // callback runs, then copied into has_fav to update the row.
                            mPost.setHas_fav(!mPost.isHas_fav());
                            has_fav = mPost.isHas_fav();
                            setFavData();
                        }
                    });
                }
            }
        });

        hide_menu_deleteRL.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                popupWindow.dismiss();
                if(mShare != null){
                    mShareService.deleteShare((Activity) getContext(), mShare, new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... data) {
                            if(!StringUtils.isEmpty(tag)){
                                ApplicationInfo.getInstance().getDataList(tag).remove(mShare);
                            }
                            ShareFragment.observable.post(EventKeys.create("").put("share", mShare));
                        }
                    });
                } else if(mPost != null){
                    // For a post by another user, delete only hides it on this device: the local
                    // copy is removed and the id is stored in the hide table. The author's own
                    // post is deleted through the service instead.
                    if(UserManager.getCurrentUser().getUser_id() != mPost.getUser_id()){
                        mClubPostService.deleteLocalShare(mPost.getPost_id(), new AbsService.ServiceCallback(){
                            @Override
                            public void callback(Object... data) {
                                // data[0] is read as a Boolean success flag; the post leaves the
                                // cache and is posted only when it is true.
                                boolean isSuc = (Boolean) data[0];
                                if(isSuc){
                                    if(!StringUtils.isEmpty(tag)){
                                        ApplicationInfo.getInstance().getDataList(tag).remove(mPost);
                                    }
                                    ShareFragment.observable.post(EventKeys.create("").put("share", mPost));
                                }
                            }
                        });
                        mClubPostService.insertHideDB(mPost.getPost_id());
                    } else {
                        mClubPostService.deleteShare((Activity) getContext(), mPost.getPost_id(), new AbsService.ServiceCallback(){
                            @Override
                            public void callback(Object[] objects) {
                                if(!StringUtils.isEmpty(tag)){
                                    ApplicationInfo.getInstance().getDataList(tag).remove(mPost);
                                }
                                ShareFragment.observable.post(EventKeys.create("").put("share", mPost));
                            }
                        });
                    }
                }
            }
        });

        hide_menu_reportRL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                popupWindow.dismiss();
                setReportListener();
                reportPopView.showPop(view);
            }
        });
    }

    public void setShareService(ShareService mShareService){
        this.mShareService = mShareService;
    }

    /**
     * Sets the key used to find the cached list that delete and report remove items from.
     */
    public void setCacheTag(String tag){
        this.tag = tag;
    }

    public void setShare(Share share){
        mShare = share;
        setShareData();
    }

    /**
     * Variant binding that clears the service's share type, does not hand the share to the
     * third-party share popup and hides the share row.
     */
    public void setEntShare(Share share){
        mShare = share;
        mShareService.setShareType("");
        setEntShareData();
    }

    /**
     * Binds a Post; only the favourite state changes, so the report, delete and share rows keep
     * the visibility set earlier or by the setCan methods.
     */
    public void setPost(Post post) {
        this.mPost = post;
        has_fav = mPost.getHas_fav();

        setFavData();
    }

    /**
     * These visibility setters override what setShare or setEntShare chose, so they take effect
     * only when called after binding.
     */
    public void setCanReport(boolean canReport){
        if(canReport) {
            hide_menu_reportRL.setVisibility(VISIBLE);
        } else{
            hide_menu_reportRL.setVisibility(GONE);
        }
    }

    public void setCanShare(boolean canShare){
        if(canShare) {
            hide_menu_shareRL.setVisibility(VISIBLE);
        } else{
            hide_menu_shareRL.setVisibility(GONE);
        }
    }

    public void setCanDelete(boolean canDelete){
        if(canDelete) {
            hide_menu_deleteRL.setVisibility(VISIBLE);
        } else{
            hide_menu_deleteRL.setVisibility(GONE);
        }
    }

    /**
     * Despite its name, this sets height, not width: the favourite row's measured height times the
     * number of visible rows. For example, 40 px rows with report hidden give 3 × 40 = 120. The
     * result is 0 before the rows are laid out.
     */
    private void calculatePopWidth() {
        int num = 0;
        if(hide_menu_favRL.getVisibility() == VISIBLE){
            ++ num;
        }

        if(hide_menu_shareRL.getVisibility() == VISIBLE){
            ++ num;
        }

        if(hide_menu_reportRL.getVisibility() == VISIBLE){
            ++ num;
        }

        if(hide_menu_deleteRL.getVisibility() == VISIBLE){
            ++ num;
        }
        height = hide_menu_favRL.getHeight() * num;
    }

    /**
     * Report is offered for other users' shares and delete for the current user's own share, never
     * both.
     */
    private void setShareData() {
        shareThridPopView.setShareData(mShare);
        has_fav = mShare.getHas_fav();
        setFavData();

        if (UserManager.getCurrentUser().getUser_id() != mShare.getUser_id()) {
            hide_menu_reportRL.setVisibility(VISIBLE);
            hide_menu_deleteRL.setVisibility(GONE);
        } else {
            hide_menu_reportRL.setVisibility(GONE);
            hide_menu_deleteRL.setVisibility(VISIBLE);
        }
    }

    private void setEntShareData(){
        has_fav = mShare.getHas_fav();
        setFavData();
        if (UserManager.getCurrentUser().getUser_id() != mShare.getUser_id()) {
            hide_menu_reportRL.setVisibility(VISIBLE);
            hide_menu_deleteRL.setVisibility(GONE);
        } else {
            hide_menu_reportRL.setVisibility(GONE);
            hide_menu_deleteRL.setVisibility(VISIBLE);
        }
        hide_menu_shareRL.setVisibility(GONE);
    }

    private void setFavData() {
        if (has_fav) {
            hide_menu_favRB.setSelected(true);
        } else {
            hide_menu_favRB.setSelected(false);
        }
    }

    public void setMenuCollapseListener(MenuCollpsedChangedListener l){
        mListener = l;
    }

    public interface MenuCollpsedChangedListener {
        void menuCollpsedChanged(boolean isCollpsed);
    }

    /**
     * Places the popup left of the anchor, centred on it vertically. The x offset moves it left by
     * its width plus xOff, and the y offset lifts it from the anchor's bottom by half of the
     * anchor height plus the menu height. For a 40 px anchor and a 120 px menu the popup starts 80
     * px up, so both centres match.
     */
    public void showAsLeft(View anchor, int xOff, int yOff) {
        int h = anchor.getMeasuredHeight();
        int tempW = -(width + xOff);
        int tempH = -((h + height) / 2 + yOff);
        popupWindow.showAsDropDown(anchor, tempW, tempH);
    }

    /**
     * Right-aligns the popup under the anchor. With width 100 and an anchor 30 wide, the x offset
     * is -70, so the popup's right edge meets the anchor's right edge when the menu is width wide.
     * The vertical offset passed is yOff itself.
     */
    public void showAsBelowAlignRight(View anchor, int xOff, int yOff){
        int h = anchor.getMeasuredHeight();
        int w = anchor.getMeasuredWidth();
        int tempW = -(width-w+xOff);
        int tempH = -(h/4 + yOff);

        popupWindow.showAsDropDown(anchor, tempW, yOff);
    }

    /**
     * Opens the menu below the tapped view, first recomputing its height from the visible rows,
     * and tells the listener it expanded; when isDismiss is false it closes the menu instead.
     */
    public void toggle(View view){
        if(isDismiss){
            calculatePopWidth();
            showAsBelowAlignRight(view, 0,0);
            if(null != mListener){
                mListener.menuCollpsedChanged(true);
            }
        }else{
            popupWindow.dismiss();
        }
    }
}
