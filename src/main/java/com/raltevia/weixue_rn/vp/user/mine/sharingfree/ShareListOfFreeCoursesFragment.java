/*
 * Shows a two-column grid of free courses the user can share. Above the grid, a header shows
 * either the course already shared today or a not-shared layout. onRefresh asks the presenter for
 * today's course, whose answer lands in setTodayFreeCourse, and then reloads the grid through the
 * base list refresh. Sharing goes through share, which opens a ShareDialogFragment and, once the
 * dialog reports a result, asks the presenter to enrol the user. The presenter then posts event
 * 2043, which brings the page back to onRefresh. mDetail and todayHasShare hold today's state,
 * shared by the header, the title bar's right menu and every grid row.
 */
package com.raltevia.weixue_rn.vp.user.mine.sharingfree;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareListOfFreeCoursesFragment  extends WxListFragment<HttpCourseDetail, ShareListOfFreeCoursesView, ShareListOfFreeCoursesPresenter> implements ShareListOfFreeCoursesView
{
    /**
     * Header layouts. Both start hidden, and setTodayFreeCourse makes exactly one of them visible.
     */
    LinearLayout    notShareCourseLayout;
    LinearLayout    hasShareCourseLayout;

    /**
     * Header views for today's shared course. They are found in execHeadView and filled only when
     * that course is non-null.
     */
    WxImageView thumb;
    WxTextView  title;
    WxTextView  originalPrice;
    WxTextView  goToCourse;
    WxTextView  hasGetFreeCourseNum;

    /**
     * Today's shared course as last reported by the presenter, or null. The right menu and the
     * header's course link both use it.
     */
    private HttpCourseDetail mDetail;
    /**
     * True once today's course is known. Rows bound while it is true hide their share button.
     */
    private boolean todayHasShare               = false;

    @Override
    protected void initLayoutManger() {
        // Two columns, so the presenter's page size of 6 fills three rows.
        RecyclerViewUtils.InitGridRecyclerView(mRecyclerView, getContext(),2);
    }

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
    }

    @Override
    protected void onRightMenuClick(View view) {
       // Shares mDetail, so this depends on setTodayFreeCourse having stored a course first.
       share(mDetail);
    }

    @Override
    protected View setHeadView() {
        headView = View.inflate(getContext(), R.layout.fragment_share_list_of_free_course_head, null);
        return headView;
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        notShareCourseLayout = (LinearLayout) domHeadView(R.id.not_share_course_layout);
        hasShareCourseLayout = (LinearLayout) domHeadView(R.id.has_share_course_layout);
        thumb = (WxImageView) domHeadView(R.id.thumb);
        title = (WxTextView) domHeadView(R.id.title);
        originalPrice = (WxTextView) domHeadView(R.id.original_price);
        goToCourse = (WxTextView) domHeadView(R.id.go_to_course);
        hasGetFreeCourseNum = (WxTextView) domHeadView(R.id.has_get_free_course_num);
        // Neither layout shows until setTodayFreeCourse picks one.
        notShareCourseLayout.setVisibility(View.GONE);
        hasShareCourseLayout.setVisibility(View.GONE);
        goToCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), mDetail);
            }
        });
        // The claimed-count line opens the claim records page, and that page's bottom button opens
        // this page again.
        hasGetFreeCourseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFragment(SharingFreeSchoolRecordsListPresenter.newInstance());
            }
        });
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_share_list_of_free_course_item;
    }

    /**
     * Binds one grid row: image, branded title and original price, a share button hidden while
     * todayHasShare is true, and a row click that opens the course detail.
     */
    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int i) {
        ((WxImageView)holder.getView(R.id.thumb)).show(model.getImage());
        ((WxTextView)holder.getView(R.id.title)).setBrandText(model.getType_str(), model.getTitle());

        ((WxTextView)holder.getView(R.id.price)).setOriginalPriceText("", model.getOriginal_price());
        ((WxTextView)holder.getView(R.id.share_course)).setVisibility(todayHasShare? View.GONE : View.VISIBLE);
        ((WxTextView)holder.getView(R.id.share_course)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without login the user is sent to log in and nothing is shared; share builds its
                // link from Config.getCustomer_id().
                if(!Config.isLogin())
                {
                    toLogin();
                    return;
                }

                share(model);
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), model);
            }
        });
    }

    @Override
    public void setTodayFreeCourse(HttpCourseDetail todayFreeCourse) {
        // Stores the course even when it is null, so the right menu and the header link always use
        // the latest answer.
        mDetail =todayFreeCourse;
        // A non-null course means today's share is done. The header shows that course, and rows
        // bound from now on hide their share button.
        if (todayFreeCourse != null) {
            todayHasShare = true;
            hasShareCourseLayout.setVisibility(View.VISIBLE);
            notShareCourseLayout.setVisibility(View.GONE);
            mTitleLayout.setViewsVisible(17);
            thumb.show(todayFreeCourse.getImage());
            title.setBrandText(todayFreeCourse.getType_str(), todayFreeCourse.getTitle());
            originalPrice.setOriginalPriceText("", todayFreeCourse.getOriginal_price());
            String str = String.format("已免费领取了%s门课程>>", todayFreeCourse.getCount());
            SpannableString string = new SpannableString(str);
            // Colours the claimed-count line. For count "12" the text is "已免费领取了12门课程>>":
            // characters 0–6 are gray, 6–9 ("12门") are yellow, and 9 to the end are gray. The
            // yellow end is 7 plus the count's length, so it also covers the character after the
            // number.
            string.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW), 6, 7 + todayFreeCourse.getCount().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1), 7 + todayFreeCourse.getCount().length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            hasGetFreeCourseNum.setText(string);
        } else {
            // Null, which the presenter sends for failure code 301, shows the not-shared layout
            // and lets rows show their share button again.
            todayHasShare = false;
            notShareCourseLayout.setVisibility(View.VISIBLE);
            hasShareCourseLayout.setVisibility(View.GONE);
            mTitleLayout.setViewsVisible(16);
        }

    }

    @Override
    public String setAppTitle() {
        return "分享免费学";
    }

    @Override
    public void onRefresh() {
        // Requests today's course together with the base list refresh, so the header and the grid
        // are both reloaded.
        getPresenter().getTodayFreeCourse();
        super.onRefresh();
    }

    @Override
    public ShareListOfFreeCoursesPresenter createPresenter() {
        return new ShareListOfFreeCoursesPresenter();
    }

    /**
     * Opens the share dialog for model. For intro entries "A" and "B", teacher "X" and 30
     * learners, the description is "A、B、讲师：X，永久回听，30人学习". The link is a site path carrying the
     * current customer id and the course id.
     */
    private void share(final HttpCourseDetail model)
    {
        String thumb = model.getThumb();
        String title = String.format("分享给你免费学“%s”", model.getTitle());
        StringBuilder sb = new StringBuilder();
        sb.append(getPresenter().getIntroStr(model.getListIntro()));
        if(Pub.isStringNotEmpty(model.getTeacher_expand()))
        {
            sb.append(String.format("讲师：%s，", model.getTeacher_expand()));
        }
        sb.append(String.format("永久回听，%s人学习",Pub.getInt(model.getColleague_count())));

        ShareDialogFragment shareDialogFragment = ShareDialogFragment.getInstance(title, sb.toString(),thumb, String.format("/user/share-for-free/sharer?customer_id=%s&course_id=%s", Config.getCustomer_id(), model.getCourse_id()));
        // Any result the dialog reports triggers a free enrolment for this course. Its success
        // event 2043 refreshes this page and the records page.
        shareDialogFragment.setShareListener(new ShareDialogFragment.ShareListener() {
            @Override
            public void shareResult(SHARE_MEDIA share_media) {
                getPresenter().makeFreeOnlineOrder(model.getCourse_id());
            }
        });
        addFragment(shareDialogFragment);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int msg) {
        super.event(msg);
        // 2043 is the value makeFreeOnlineOrder posts after a successful enrolment. Reloading lets
        // the header show the newly shared course.
        if(msg==2043)
        {
            onRefresh();
        }
    }
}
