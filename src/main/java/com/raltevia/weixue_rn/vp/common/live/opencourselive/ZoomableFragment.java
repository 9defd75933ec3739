/*
 * Shows a swipeable full-screen gallery of image paths passed in the arguments, starting at a
 * given position, with a current/total page label and a save button. Page changes update mIndex,
 * so saving works on the image on screen. Saving first checks the read and write storage
 * permissions, asking through a dialog when they are missing. It then turns a relative path into a
 * full URL, loads it as a bitmap with Glide and writes it to the album.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.SaveUtils;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.common.showbigimage.ZoomableViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZoomableFragment extends WxFragment<Object, ZoomableView, ZoomablePresenter> implements ZoomableView,
        ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.page_num)
    TextView pageNum;
    @BindView(R.id.share_icon)
    ImageView shareIcon;
    /**
     * Bound to the save_image view; its click starts the save flow.
     */
    @BindView(R.id.save_image)
    View view;

    ZoomableViewPagerAdapter mZoomAdapter;

    private String EXTRA_ZOOMABLE_PATHS = "extra_zoomable_paths";
    private String EXTRA_ZOOMABLE_INDEX = "extra_zoomable_index";

    String HTTP = "http";
    String HTTPS = "https";

    protected List<String> mPaths = new ArrayList<>();
    protected int mIndex = 0;

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * Stores the paths under "list" and the start page under "position", the keys
     * getParamsFromBundle reads back.
     */
    public static ZoomableFragment newInstance(ArrayList<String> imgs, int index) {
        ZoomableFragment fragment = new ZoomableFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", imgs);
        bundle.putInt("position", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is offered only when there are paths, so mPaths.get(mIndex) has something
                // to read.
                if (Pub.isListExists(mPaths)) {
                    requestPermission();
                }
            }
        });
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        setupViewPager();
        if (Pub.isListExists(mPaths)) {
            // The label is one-based, e.g. mIndex 0 with three paths reads "1/3".
            pageNum.setText(String.format("%s/%s", mIndex + 1, Pub.getListSize(mPaths)));
        }
        shareIcon.setVisibility(View.GONE);
    }

    /**
     * Both branches end in checkPermission with the same save step. When both storage permissions
     * are already held it runs directly; otherwise a confirmation dialog comes first, and only its
     * sure button goes on.
     */
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    String avatarUrl = mPaths.get(mIndex);
                    // A path that starts with neither http nor https is treated as relative and
                    // prefixed with the fixed image host.
                    if (!avatarUrl.startsWith(HTTP) && !avatarUrl.startsWith(HTTPS)) {
                        avatarUrl = String.format("%s%s", "http://res.images.example", avatarUrl);
                    }
                    saveImage(view, getContext(), avatarUrl);
                }
            }, "访问设备存储权限",
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else {
            DialogUtils.showDialog(getContext(), new DialogModel("保存图片需要使用您的存储权限")
                    .setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkPermission(new CheckPermListener() {
                                @Override
                                public void superPermission() {
                                    String avatarUrl = mPaths.get(mIndex);
                                    if (!avatarUrl.startsWith(HTTP) && !avatarUrl.startsWith(HTTPS)) {
                                        avatarUrl = String.format("%s%s", "http://res.images.example", avatarUrl);
                                    }
                                    saveImage(view, getContext(), avatarUrl);
                                }
                            }, "访问设备存储权限",
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        }
                    }));
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zoomable;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // getStringArrayList returns an ArrayList, which the cast in setupViewPager relies on.
        mPaths = getArguments().getStringArrayList("list");
        mIndex = getParamsInt("position");
    }

    private void setupViewPager() {
        mZoomAdapter = new ZoomableViewPagerAdapter(getHoldingActivity(), (ArrayList<String>) mPaths, true);
        mViewPager.setAdapter(mZoomAdapter);
        // Opens on the requested image and registers this fragment, so page changes reach
        // onPageSelected.
        mViewPager.setCurrentItem(mIndex);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Loads the URL as a bitmap and saves it to the album. A Snackbar anchored on v confirms
     * success, shown only while the fragment still has an activity.
     */
    private void saveImage(View v, Context context, String avatarUrl) {
        Glide.with(this)
                .asBitmap()
                .load(avatarUrl)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            if (SaveUtils.saveBitmapToAlbum(getContext(), resource)) {
                                if (getActivity() != null) {
                                    Snackbar.make(v, "保存成功", Snackbar.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeping mIndex in step with the visible page is what makes the save button pick the
        // image on screen.
        mIndex = position;
        if (Pub.isListExists(mPaths)) {
            pageNum.setText(String.format("%s/%s", position + 1, Pub.getListSize(mPaths)));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void share() {

    }
}
