/*
 * Shows a live course's pictures in a swipeable pager with a "current/total" counter, and opens a
 * zoomable viewer when a picture is tapped. newInstance stores the course id in the arguments
 * under the key the presenter reads. init wires the empty layout and pull-to-refresh to onRefresh
 * and builds the pager from an empty list; setDatum rebuilds it from a course detail and toggles
 * the empty frame. initViewPager keeps imageList and the page listener in fields, so a rebuild
 * replaces the previous state instead of adding to it.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SwipeRefreshTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BasePagerAdapter;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.viewpager.WxLoopViewPager;

import java.util.ArrayList;
import java.util.List;

public class LiveImageFragment extends WxFragment<Object, LiveImageView, LiveImagePresenter> implements LiveImageView {


    public static Fragment newInstance(String course_id) {
        LiveImageFragment fragment = new LiveImageFragment();
        Bundle bundle = new Bundle();
        // The key "course_id" must match the one LiveImagePresenter.handleArguments reads.
        bundle.putString("course_id", course_id );
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LiveImagePresenter createPresenter() {
        return new LiveImagePresenter();
    }



    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_image;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.wx_view_pager)
    WxLoopViewPager wxLoopViewPager;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.empty_text)
    WxTextView wxEmptyText;
    @BindView(R.id.second_empty_text)
    WxTextView wxSecondEmpty;

    @Override
    protected void init() {
        super.init();
        // Refresh starts disabled, so only a tap on the empty layout triggers onRefresh until
        // something enables the swipe gesture.
        mSwipeRefreshLayout.setEnabled(false);
        wxEmptyText.setVisibility(View.VISIBLE);
        wxEmptyText.setText("暂无图片");
        wxSecondEmpty.setVisibility(View.GONE);
        SwipeRefreshTool.setSwipeLayoutColor(getContext(), mSwipeRefreshLayout, R.color.green2);
        mContainer.findViewById(R.id.empty_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        ArrayList<VideoLiveCourseDetail.DatumBean> banners = new ArrayList<>();


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LiveImageFragment.this.onRefresh();
            }
        });
        // Starts with an empty list, so the adapter has no pages and the counter text is left
        // unchanged.
        initViewPager(banners,getActivity());

    }
    @Override
    public void onRefresh() {
        super.onRefresh();
    }
    /**
     * Paths of the current pictures in pager order, passed with the tapped position to the zoom
     * viewer.
     */
    private ArrayList<String> imageList;
    /**
     * Kept so the next initViewPager call can remove it before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    @SuppressLint("SetTextI18n")
    private void initViewPager(final List<VideoLiveCourseDetail.DatumBean> bannerList, final FragmentActivity activity) {
        // Returns when the fragment is detached, since each ImageView is built with the activity
        // as its context.
        if ( activity == null) {
            return;
        }
        // The counter starts at 1 when there is at least one picture, so three pictures show
        // "1/3"; with none the text is not set at all.
        int  count = Pub.getListSize(bannerList) < 1 ? 0 : 1;
        imageList = new ArrayList<>();
        if (Pub.getListSize(bannerList) > 0) {
            tvCount.setText(count + "/" + Pub.getListSize(bannerList));
            for (int i = 0; i < bannerList.size(); i++) {
                imageList.add(bannerList.get(i).getPath());
            }
        }
        BasePagerAdapter<VideoLiveCourseDetail.DatumBean> adapter = new BasePagerAdapter<VideoLiveCourseDetail.DatumBean>() {
            @Override
            protected View getView(ViewGroup viewGroup, final int position) {
                ImageView imageView = new ImageView(activity);
                // A null item gets a blank ImageView with no image and no click handler.
                if (getItem(position) != null) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setBackgroundColor(LiveImageFragment.this.getResources().getColor(R.color.black));
                    GlideHelps.showImage(getItem(position).getPath(), imageView);

                    // Tapping casts the host to LivePlayerActivity and calls setIsPause(false)
                    // before opening the zoom viewer, so this fragment must be hosted by that
                    // activity.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((LivePlayerActivity) LiveImageFragment.this.getActivity()).setIsPause(false);
                            WxActivityUtil.goToZoomableActivity(LiveImageFragment.this.getContext(), imageList, position);
                        }
                    });
                }
                return imageView;
            }
        };
        adapter.replaceAll(bannerList);
        viewPager.setAdapter(adapter);

        // Removing the previous listener keeps repeated calls from stacking counters that refer to
        // older lists.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Pager positions are zero-based, so position 2 of three pictures shows "3/3".
                int count = Pub.getListSize(bannerList) < 1 ? 0 : position+1;
               tvCount.setText(count + "/" + Pub.getListSize(bannerList));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }
    @Deprecated
    public void setDatum(VideoLiveCourseDetail courseDetail) {
        // A null flEmpty means the views are unbound, so nothing is touched.
        if (flEmpty == null){
            return;
        } else {
            // When the detail is null or Pub.isListExists rejects its datum list, only the empty
            // frame is shown and the pager keeps its old pages.
            if (courseDetail == null || !Pub.isListExists(courseDetail.getDatum())) {
                flEmpty.setVisibility(View.VISIBLE);
            } else {
                flEmpty.setVisibility(View.GONE);
                initViewPager(courseDetail.getDatum(),getActivity());

            }
        }
    }

    @Override
    public void closeSwipeRefresh() {
        // Stops the spinner only if it is running; the null check covers calls after the views are
        // unbound.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setCourseData(VideoLiveCourseDetail courseDetail) {

    }
}
