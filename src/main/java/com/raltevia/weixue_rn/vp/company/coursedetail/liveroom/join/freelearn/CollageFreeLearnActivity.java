/*
 * Shows a course invitation page: a header with the sharing user and the course, a row with the
 * invite count, a list of joined members with their order status, and a footer explaining the
 * rule. It also fills a separate poster layout (wallPaperView) with the same data and a QR code.
 * The presenter loads the data and calls setBaseData. That method fills the header, then calls
 * setWallPaperHeader, which fills the poster and sets isSetWallPaperData. The share dialog can
 * save the poster only once that flag is true. isFreeLearnNew decides whether the header and
 * poster show the "earned" texts or the "invite more people" texts.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join.freelearn;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.QrCodeUtils;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpFreeLearn;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageModel;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CollageFreeLearnActivity extends WxListQuickActivity<HttpFreeLearn.JoinUsers, CollageFreeLearnView, CollageFreeLearnPresenter> implements CollageFreeLearnView {
    /**
     * Footer inflated in setFootView; execFootView later reads tvStatusExplain from it, so
     * setFootView must run first.
     */
    private View footViewExplain;
    /**
     * Fields ending in W belong to the poster layout (wallPaperView), not to the list header, even
     * where both use the same view ids.
     */
    private WxUserHeadView wxImageViewW;
    private WxTextView tvNameW;
    private WxTextView tvStatusW;
    private WxTextView tvPeopleW;
    private WxImageView ivCourseImageW;
    private ImageView ivFreeListenerW;
    private WxTextView tvCourseTitleW;
    private WxTextView tvTeacherW;
    private WxTextView tvFootTime;
    private WxTextView tvFootPlace;
    private ImageView ivFootQrCode;
    private View wallPaperView;
    /**
     * Becomes true only at the end of setWallPaperHeader; until then the share dialog's poster
     * action shows a toast instead of saving.
     */
    boolean isSetWallPaperData = false;
    /**
     * Filled from user_info in setWallPaperHeader and used as the start of the share title; it
     * stays empty if user_info is absent.
     */
    private String nickName = "";
    private TitleLayout titleLayoutM;
    private LinearLayout llLoad;
    private LinearLayout llLoadRoot;


    /**
     * Fields without the W suffix are found through domHeadView and live in the list header.
     */
    private WxUserHeadView wxImageView;
    private WxTextView tvName;
    private WxTextView tvStatus;
    private WxTextView tvPeople;
    private WxImageView ivCourseImage;
    private ImageView ivFreeListener;
    private WxTextView tvCourseTitle;
    private WxTextView tvTeacher;
    private WxTextView tvStatusExplain;
    private WxTextView tvInvite;
    /**
     * Last course_info seen in setWallPaperHeader; the share button reads it, so it stays null
     * until a response with course_info arrives.
     */
    private HttpFreeLearn.HttpCourseDetailWrap httpCourseDetailWrap;
    private HttpFreeLearn httpFreeLearn;

    private CollageModel collageModel;
    private String course_id;
    /**
     * Invite count taken from the join_users size in setBaseData; it is also used to compute how
     * many people are still needed.
     */
    private String joinTotal;
    private int inviteSize;


    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // The intent extras are read before the base builder runs, so course_id is set before any
        // share URL is built.
        isUserControl = false;

        collageModel = (CollageModel) getIntent().getSerializableExtra("collageModel");
        // course_id is null if the page was opened without this extra; it then appears as the text
        // "null" in the share URLs.
        course_id = getIntent().getStringExtra("course_id");

        return super.initWxQuickParams();
    }

    @Override
    protected void init() {
        super.init();
        wallPaperView = findViewById(R.id.activity_join_wallpaper);
        // Poster lookups go through wallPaperView because the same ids (tv_name, tv_status, and so
        // on) also exist in the list header; a plain findViewById could return the header's views.
        wxImageViewW = wallPaperView.findViewById(R.id.wx_image);
        tvNameW = wallPaperView.findViewById(R.id.tv_name);
        tvStatusW = wallPaperView.findViewById(R.id.tv_status);
        tvPeopleW = wallPaperView.findViewById(R.id.tv_people);
        ivCourseImageW = wallPaperView.findViewById(R.id.course_image);
        ivFreeListenerW = wallPaperView.findViewById(R.id.iv_free_listener);
        tvCourseTitleW = wallPaperView.findViewById(R.id.tv_course_title);
        tvTeacherW = wallPaperView.findViewById(R.id.tv_teacher);
        tvFootTime = wallPaperView.findViewById(R.id.tv_time);
        tvFootPlace = wallPaperView.findViewById(R.id.tv_place);
        ivFootQrCode = wallPaperView.findViewById(R.id.iv_qr_code);
        WxTextView tvScan = wallPaperView.findViewById(R.id.tv_scan);

        // setTitleLayout installs the share button listener that showShareDialog later clicks
        // programmatically.
        setTitleLayout();

        llLoad = findViewById(R.id.ll_load);
        llLoadRoot = findViewById(R.id.ll_load_root);
        // Tapping the retry area reloads through onRefresh; viewReload shows this area only after
        // a failed first load.
        llLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        View llLoadMore = findViewById(R.id.tv_load_more);

    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        wxImageView = domHeadView(R.id.wx_image);
        tvName = domHeadView(R.id.tv_name);
        tvStatus = domHeadView(R.id.tv_status);
        tvPeople = domHeadView(R.id.tv_people);
        ivCourseImage = domHeadView(R.id.course_image);
        ivFreeListener = domHeadView(R.id.iv_free_listener);
        tvCourseTitle = domHeadView(R.id.tv_course_title);
        tvTeacher = domHeadView(R.id.tv_teacher);
    }

    @Override
    protected void execHeadViewWithList() {
        super.execHeadViewWithList();
        // The tag row may not be built when setBaseData runs, so setBaseData checks tvInvite for
        // null before writing the count.
        tvInvite = mHeadViewWithList.findViewById(R.id.tv_invite);
    }

    @Override
    protected View setFootView() {
        // The recycler's parent is passed only so the footer gets layout params; false leaves
        // attaching to the adapter.
        footViewExplain = LayoutInflater.from(getContext()).inflate(R.layout.item_join_free_foot, (ViewGroup) mRecyclerView.getParent(), false);
        return footViewExplain;
    }

    @Override
    protected void execFootView() {
        super.execFootView();
        tvStatusExplain = footViewExplain.findViewById(R.id.tv_status);
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpFreeLearn.JoinUsers item, int position) {
        RelativeLayout rlRoot = helper.getView(R.id.rl_root);
        WxUserHeadView wxImageView = helper.getView(R.id.wx_image);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAppointTime = helper.getView(R.id.tv_appoint_time);
        TextView tvStatus = helper.getView(R.id.tv_status);
        View viewLine = helper.getView(R.id.view_line);


        // If pay_time cannot be parsed, the exception is swallowed and tvAppointTime keeps
        // whatever text the recycled row already had.
        try {
            String data = DateUtil.formatDate(DateUtil.parseDate(item.getPay_time()), "yyyy.MM.dd HH:mm");
            tvAppointTime.setText(getString(R.string.collage_appoint_time) + data);
        } catch (Exception e) {
        }

        tvName.setText(item.getNickname());

        String statusValue = item.getOrder_status();
        // Null becomes "" so the switch on a String cannot throw; "" and any value other than "1",
        // "2" or "3" leave the status text and color unchanged.
        statusValue = statusValue != null ? statusValue : "";
        switch (statusValue) {
            case "1":
                tvStatus.setText(R.string.collage_wait_pay_left_money);
                tvStatus.setTextColor(Pub.FONT_COLOR_YELLOW);
                break;
            case "2":
                tvStatus.setText(R.string.collage_enroll_success);
                tvStatus.setTextColor(Pub.FONT_COLOR_BLACK);
                break;
            case "3":
                tvStatus.setText(R.string.collage_refund_success);
                tvStatus.setTextColor(Pub.FONT_COLOR_YELLOW);
                break;
        }

        // The presenter sets isBottom on the last member, so that row gets the divider and the
        // rounded-bottom background; other rows have the row layout's own (none).
        viewLine.setVisibility(item.isBottom() ? View.VISIBLE : View.GONE);
        if (item.isBottom()) {
            rlRoot.setBackground(getContext().getResources().getDrawable(R.drawable.shape_r_corners_6_white_bottom));
        } else {
            rlRoot.setBackground(null);
        }

        // The avatar view gets the nickname too, alongside the avatar URL.
        wxImageView.show(item.getNickname(), item.getAvatar());
    }

    @Override
    public void setBaseData(HttpFreeLearn temp) {
        /*供分享*/
        showShareDialog();

        // inviteSize is updated only when the tag row exists; otherwise it keeps its previous
        // value, 0 on the first load.
        if (tvInvite != null) {
            inviteSize = temp.getJoin_users() != null ? temp.getJoin_users().size() : 0;
            tvInvite.setText(getString(R.string.collage_already_invite_people_open_paren) + inviteSize + getString(R.string.collage_close_paren));
        }

        // n is the course's free_num with "0" as the default; it fills both placeholders of the
        // rule text in the footer.
        String n = Pub.getDefaultString("0", temp.getCourse_info(), temp.getCourse_info() != null ? temp.getCourse_info().getFree_num() : null);
        String strDetail = String.format(getString(R.string.join_free_learn_detail), n, n);
        // tvStatusExplain is used without a null check, so execFootView must have run before data
        // arrives.
        tvStatusExplain.setLeadingMarginSpan(strDetail);

        if (temp.getCourse_info() != null) {
            HttpFreeLearn.HttpCourseDetailWrap courseInfo = temp.getCourse_info();
            ivCourseImage.show(courseInfo.getImage());
            tvCourseTitle.setBrandText(courseInfo.getType_str(), courseInfo.getTitle());
        }


        // Earned case: join_users has reached free_num. Example: free_num "3" with 3 members shows
        // "congratulations" and the use time plus invite count.
        if (isFreeLearnNew(temp)) {
            tvStatus.setText(getString(R.string.congratulate_you));
            ivFreeListener.setVisibility(View.VISIBLE);
            String useTime = Pub.getDefaultString("0", temp.getUse_time());
            useTime = useTime + getString(R.string.collage_hour);

            tvPeople.setMidlleTwoBrandText(getString(R.string.collage_use_time), useTime, getString(R.string.collage_dot_invite), String.valueOf(inviteSize), getString(R.string.collage_reserve_course));
            mTitleLayout.setAppTitle(getString(R.string.app_name));
            tvTeacher.setText(R.string.collage_already_get_course_free_learn);
        } else {
            // Not-yet-earned case. Example: free_num "3" and inviteSize 1 give 3 - 1 = 2 people
            // still needed. With no course_info, freeNum is "0", so 0 - inviteSize is negative and
            // is clamped to 0.
            String freeNum = Pub.getDefaultString("0", temp.getCourse_info(), temp.getCourse_info() != null ? temp.getCourse_info().getFree_num() : null);
            int residueNum = Pub.getInt(freeNum) - inviteSize;
            residueNum = residueNum > 0 ? residueNum : 0;
            String p = residueNum + getString(R.string.collage_person);
            tvStatus.setMidlleBrandText(getString(R.string.collage_again_invite), p, getString(R.string.collage_appoint_course));
            tvStatus.setTextSize(14);
            tvPeople.setText(R.string.collage_will_get_course_free_learn);

            ivFreeListener.setVisibility(View.INVISIBLE);
            // The app title depends on the state: the app name when earned, the invite prompt
            // otherwise.
            mTitleLayout.setAppTitle(getString(R.string.collage_i_want_free_learn));
            tvTeacher.setText("");
        }

        // The poster is filled after the header on every load, so its content always follows the
        // latest response.
        setWallPaperHeader(temp);

        if (temp.getUser_info() != null) {
            wxImageView.show(temp.getUser_info().getNickname(), temp.getUser_info().getAvatar());
            tvName.setText(temp.getUser_info().getNickname());
        }

    }

    /**
     * 预约后进分享页 自动分享
     */
    private void showShareDialog() {
        // A 1 ms timer delivered on the main thread defers the click until after the current
        // setBaseData pass. isSet makes the share dialog open only on the first load, not on every
        // reload.
        Observable.timer(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!isSet) {
                            // The click goes to the title's right button, whose listener is set up
                            // in setTitleLayout.
                            mTitleLayout.getIvRightComplete().performClick();
                            isSet = true;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * isSet is shared with showShareDialog; once it is true, later loads do not reopen the share
     * dialog.
     */
    int isNetChangeIndex = 0;
    boolean isSet=false;

    @Override
    public void viewReload(boolean isError) {
        // Both load containers are switched together: shown after a failed first load, hidden once
        // data has arrived.
        llLoad.setVisibility(isError ? View.VISIBLE : View.GONE);
        llLoadRoot.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    // 这是壁纸
    private void setWallPaperHeader(HttpFreeLearn temp) {
        // The response is kept in httpFreeLearn, and course_info in httpCourseDetailWrap for the
        // share button; a response without course_info keeps the previous wrap.
        httpFreeLearn = temp;
        if (temp.getCourse_info() != null) {
            httpCourseDetailWrap = temp.getCourse_info();
            ivCourseImageW.show(httpCourseDetailWrap.getImage());
            tvCourseTitleW.setBrandText(httpCourseDetailWrap.getType_str(), httpCourseDetailWrap.getTitle());
        }


        // The absolute share URL is encoded as a 300 dp square QR bitmap in the poster footer; it
        // is rebuilt on every load.
        String shareUrl = getShareUrl();
        final int size = DensityUtil.dp2px(getContext(), 300);
        final Bitmap bitmap = QrCodeUtils.createImage(shareUrl, size, size, null);
        ivFootQrCode.setImageBitmap(bitmap);


        if (isFreeLearnNew(temp)) {
            tvStatusW.setText(getString(R.string.congratulate_you));
            ivFreeListenerW.setVisibility(View.VISIBLE);

            // isFreeLearnNew returns true only when course_info is non-null, so getCourse_info()
            // here cannot be null.
            String residueNumber = Pub.getDefaultString("0", temp.getCourse_info(), temp.getCourse_info().getFree_num());

            String useTime = Pub.getDefaultString("0", temp.getUse_time());
            useTime = useTime + getString(R.string.collage_hour);
            // The poster's second highlighted value is the course's free_num (default "0"), while
            // the list header shows inviteSize in the same place.
            tvPeopleW.setMidlleTwoBrandText(getString(R.string.collage_use_time), useTime, getString(R.string.collage_dot_invite), residueNumber, getString(R.string.collage_reserve_course));
            tvTeacherW.setVisibility(View.VISIBLE);
            tvTeacherW.setText(R.string.collage_already_get_course_free_learn);
            String time = getString(R.string.collage_get_free_learn);
            tvFootTime.setLeadingMarginSpan(time);
            String place = getString(R.string.collage_get_free_learn_second);
            tvFootPlace.setLeadingMarginSpan(place);

        } else {

            // Not-yet-earned poster: "invites you" plus join_total, shown as "0" when it is empty
            // or null.
            tvStatusW.setText(R.string.collage_invite_you);
            tvStatusW.setTextSize(14);
            String joinTotal1 = TextUtils.isEmpty(temp.getJoin_total()) ? "0" : temp.getJoin_total();
            tvPeopleW.setMidlleBrandText(getString(R.string.collage_already_have), joinTotal1 + getString(R.string.collage_person), getString(R.string.collage_accept_invite));


            ivFreeListenerW.setVisibility(View.GONE);
            tvTeacherW.setVisibility(View.VISIBLE);
            tvTeacherW.setText(R.string.collage_with_he_enroll_course);
            // The time and place lines are written only when course_info has been seen; otherwise
            // the footer keeps its earlier text.
            if (httpCourseDetailWrap != null) {
                String time = "1、课程时间：" + httpCourseDetailWrap.getTime_start() + "~" + httpCourseDetailWrap.getTime_end();
                tvFootTime.setLeadingMarginSpan(time);
                String place = "2、课程地点：" + httpCourseDetailWrap.getAddress();
                tvFootPlace.setLeadingMarginSpan(place);
            }

        }

        if (temp.getUser_info() != null) {
            wxImageViewW.show(temp.getUser_info().getNickname(), temp.getUser_info().getAvatar());
            nickName = temp.getUser_info().getNickname();
            tvNameW.setText(nickName);
        }


        // Set last, after every poster view has been written, so a poster is never saved half
        // filled.
        isSetWallPaperData = true;

    }

    /**
     * Returns true only when course_info exists and the join_users count is at least free_num.
     * Example: free_num "2" with 2 users gives true; a missing course_info always gives false.
     */
    protected boolean isFreeLearnNew(HttpFreeLearn temp) {
        int freeNumber = temp.getCourse_info() != null ? Pub.getInt(temp.getCourse_info().getFree_num()) : 0;
        return temp.getCourse_info() != null && Pub.getListSize(temp.getJoin_users()) >= freeNumber;
    }

    private String getShareUrl() {
        // The absolute form is used only for the QR code; the share dialog at setTitleLayout
        // builds the same path without the host.
        String shareUrl = String.format("%s/course/%s/%s?share_customer_id=%s", "http://m.share.example", course_id, "intro", Config.getCustomer_id());
        return shareUrl;
    }

    /**
     * 设置标题
     */
    private void setTitleLayout() {
        // Adds the share icon on the right of the title. Its click handler builds a
        // ShareDialogFragment from the latest course data and nickName.
        mTitleLayout.setViewsVisible(17);
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
        mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick(View v) {
                String title = nickName + getString(R.string.collage_invite_you_together_course);
                // The content is title plus teacher_expand, each with " " as the default when
                // httpCourseDetailWrap or the field is missing.
                String content = Pub.getDefaultString(" ", httpCourseDetailWrap, httpCourseDetailWrap != null ? httpCourseDetailWrap.getTitle() : null);
                content = content + Pub.getDefaultString(" ", httpCourseDetailWrap, httpCourseDetailWrap != null ? httpCourseDetailWrap.getTeacher_expand() : null);
                // When there is no thumb, a fixed image path is the default.
                String imgurl = Pub.getDefaultString("/img/20180321/32108c215ad8e64f0e2b4a1dadd4338e.png!upyun520/fw/640", httpCourseDetailWrap, httpCourseDetailWrap != null ? httpCourseDetailWrap.getThumb() : null);
                String url = String.format("/course/%s/%s?share_customer_id=%s", course_id, "intro", Config.getCustomer_id());
                final ShareDialogFragment ymShareBottomDialog = ShareDialogFragment.getInstance(title, content, imgurl, url, true);
                ymShareBottomDialog.setOnPosterListener(new ShareDialogFragment.OnSetPosterListener() {
                    @Override
                    public void onSetPoster() {
                        // If the poster has not been filled yet, the user is told to wait when
                        // online, or gets a network error when offline.
                        if (!isSetWallPaperData) {
                            if (NetWorkUtils.isNetworkConnected())
                                ToastTool.showShortToast(getContext(), getString(R.string.please_wait));
                            else
                                ToastTool.showShortToast(getContext(), getString(R.string.net_connect_error));
                        } else {
                            // Only when the poster is filled is wallPaperView handed to the dialog
                            // to save. The dialog is dismissed in both cases.
                            ymShareBottomDialog.saveWallPaper(wallPaperView);
                        }
                        ymShareBottomDialog.dismiss();
                    }
                });
                ymShareBottomDialog.show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
            }
        });
        mTitleLayout.setAppTitle(getString(R.string.app_name));
    }

    @Override
    public CollageFreeLearnPresenter createPresenter() {
        return new CollageFreeLearnPresenter();
    }

    @Override
    public String setAppTitle() {
        return getString(R.string.app_name);
    }


    @Override
    protected int setHeadViewId() {
        return R.layout.item_join_free_header;
    }

    @Override
    protected int addHeadViewWithList() {
        return R.layout.item_join_free_header_tag;
    }

    @Override
    protected boolean setHeaderAndEmpty() {
        // false here is the base list's header-and-empty-view option.
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_join_free_learn;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_join_free_learn_member;
    }

    @Override
    protected boolean setLoadEnable() {
        // Paging and pull-to-refresh are both off; reloading goes only through onRefresh from the
        // retry area.
        return false;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
