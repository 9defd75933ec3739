/*
 * Full-screen image viewer opened through show() with a list of paths and a start position.
 * getParamsFromBundle reads the extras, then init hides the title bar, fills a ViewPager with
 * ZoomableViewPagerAdapter pages and shows a page counter. onPageSelected keeps mIndex and the
 * counter in step. The save button checks storage permission, sometimes after an explanation
 * dialog, then loads the current image with Glide as a bitmap and writes it to the album through
 * SaveUtils.
 */
package com.raltevia.weixue_rn.vp.common.showbigimage;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.SaveUtils;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;

import java.util.ArrayList;

/**
 * 查看大图：可缩放的图片翻页，显示页码，保存当前图片到相册
 */
public class ZoomableActivity extends WxActivtiy implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.zoomable_index)
    TextView mZoomableIndex;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    ZoomableViewPagerAdapter mZoomAdapter;
    /**
     * Stays an empty list when the intent has no list extra.
     */
    protected ArrayList<String> mPaths = new ArrayList<>();
    protected int mIndex = 0;

    /**
     * The extras are keyed "list" and "position", the same keys getParamsFromBundle reads.
     */
    public static void show(Context context, ArrayList<String> paths, int position) {
        Intent intent = new Intent(context, ZoomableActivity.class);
        intent.putStringArrayListExtra("list", paths);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zoommable_activity;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        ArrayList<String> paths = getIntent().getStringArrayListExtra("list");
        if (paths != null) {
            mPaths = paths;
        }
        mIndex = getParamsInt("position");
    }

    @Override
    protected void init() {
        super.init();
        // The base class's title bar may be absent, hence the null check.
        if (mTitleLayout != null) {
            mTitleLayout.setVisibility(View.GONE);
        }
        mZoomAdapter = new ZoomableViewPagerAdapter(this, mPaths, true);
        mViewPager.setAdapter(mZoomAdapter);
        // Must come before the listener is added, so the start position does not pass through
        // onPageSelected.
        mViewPager.setCurrentItem(mIndex);
        mViewPager.addOnPageChangeListener(this);
        showIndex();
    }

    private void showIndex() {
        // 页码从1开始，如 "1/3"
        if (Pub.isListExists(mPaths)) {
            mZoomableIndex.setText(String.format("%s/%s", mIndex + 1, Pub.getListSize(mPaths)));
        }
    }

    @OnClick(R.id.save_image)
    public void onClick(View v) {
        // With no paths there is nothing to save, so the tap is ignored.
        if (!Pub.isListExists(mPaths)) {
            return;
        }
        final CheckPermListener save = new CheckPermListener() {
            @Override
            public void superPermission() {
                // Reads mIndex when permission is granted, which is the page shown at that moment.
                String path = mPaths.get(mIndex);
                // 网络图片的相对路径补上资源域名，本地图片用文件路径
                if (!mZoomAdapter.isFromLocal && !path.startsWith(ZoomableViewPagerAdapter.HTTP)) {
                    path = String.format("%s%s", "http://res.example", path);
                }
                saveImage(path);
            }
        };
        final String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // When the permission is already granted, this goes straight to checkPermission. Otherwise
        // a dialog explains first, and checkPermission runs only if the user taps the confirm
        // button.
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            checkPermission(save, "访问设备存储权限", perms);
        } else {
            DialogUtils.showDialog(getContext(), new DialogModel("保存图片需要使用您的存储权限")
                    .setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkPermission(save, "访问设备存储权限", perms);
                        }
                    }));
        }
    }

    private void saveImage(String url) {
        // Only success is handled; if the load fails, nothing is shown.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The toast appears only when SaveUtils reports a successful write.
                if (SaveUtils.saveBitmapToAlbum(getContext(), resource)) {
                    showToast("已保存至相册");
                }
            }
        });
    }

    @Override
    public void OnRightMenuClick() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The index is updated before showIndex so the counter shows the new page.
        mIndex = position;
        showIndex();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
