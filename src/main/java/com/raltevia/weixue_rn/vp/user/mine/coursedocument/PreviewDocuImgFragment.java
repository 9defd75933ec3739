/*
 * Shows a document's converted page images in a VerticalViewPager with a "current/total" counter.
 * newInstance packs an HttpDocument and a start index, and getParamsFromBundle reads the
 * document's title and id from them. init then either shows images already present under the
 * "list" argument or fetches the image URLs for document_id before building the pager.
 * setupViewPager wires the ZoomableViewPagerAdapter, the counter and DefaultTransformer, and
 * onPageSelected keeps mIndex and the counter in step. The title bar's right text opens courseware
 * making for the same document.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.ui.VerticalViewPager;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.showbigimage.ZoomableViewPagerAdapter;
import com.raltevia.weixue_rn.vp.user.mine.make_courseware.MakeCourseWareActivity;

import java.util.ArrayList;

public class PreviewDocuImgFragment extends WxFragment
        implements ViewPager.OnPageChangeListener {

    private static final String EXTRA_ZOOMABLE_PATHS = "extra_zoomable_paths";
    private static final String EXTRA_ZOOMABLE_INDEX = "extra_zoomable_index";

    @BindView(R.id.view_pager)
    VerticalViewPager mViewPager;
    @BindView(R.id.zoomable_index)
    TextView mZoomableIndex;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    protected ZoomableViewPagerAdapter mZoomAdapter;
    protected ArrayList<String> mPaths;
    /**
     * Zero-based index of the page to show; read from "position" and kept current by
     * onPageSelected.
     */
    private int mIndex;
    protected String title;
    protected String document_id;
    /**
     * Document whose pages are shown; also handed to courseware making from the title bar.
     */
    HttpDocument document;


    /**
     * 从http协议的URI请求资源
     */
    public static final String HTTP = "http";

    /**
     * 从https协议的URI请求资源
     */
    public static final String HTTPS = "https";


    /**
     * Only "document" and "position" are put here; "title" and "list" stay absent, so mPaths
     * starts null and init fetches the images from the server.
     */
    public static PreviewDocuImgFragment newInstance(HttpDocument document, int index) {
        final Bundle args = new Bundle();
        PreviewDocuImgFragment fragment = new PreviewDocuImgFragment();
        args.putSerializable("document", document);
        args.putInt("position", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the loading view until the reply or error arrives. On success the returned page URL
     * list replaces mPaths and the pager is built; the cast requires getList to return an
     * ArrayList.
     */
    public void readDocument(String document_id) {
        showLoading();
        WxMap map = new WxMap();
        map.put("document_id", document_id);
        HttpPackage.newInstance(RetrofitClient.createApi(CourseService.class).getDocumentImageList(map)).subscriber(new BaseNetWorkObserver<HttpHasStatusPageModel<String>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<String> wxMapHttpModel) {
                closeLoadingView();
                mPaths = (ArrayList<String>) wxMapHttpModel.getData().getList();
                setupViewPager();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoadingView();
            }

            @Override
            protected BaseView getAttachedView() {
                return null;
            }
        }).subscribe();
    }

    /**
     * The title bar is set up first; the pager is built at once when paths came with the
     * arguments, otherwise only after readDocument's reply.
     */
    @Override
    protected void init() {
        super.init();
        initTitleBar();
        if (Pub.isListExists(mPaths)) {
            setupViewPager();
        } else {
            readDocument(document_id);
        }
    }

    public void initTitleBar() {
        mTitleLayout.setRightText2("制作课件", 0);
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View v) {
                MakeCourseWareActivity.show(getContext(), document);
            }
        });

    }

    /**
     * A non-null document overrides any "title" argument with its own title and supplies
     * document_id; without it document_id stays null.
     */
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        Bundle bundle = getArguments();
        document = (HttpDocument) bundle.getSerializable("document");
        title = bundle.getString("title");
        mPaths = bundle.getStringArrayList("list");
        mIndex = bundle.getInt("position");
        if (document != null) {
            title = document.getTitle();
            document_id = document.getDocument_id();
        }
    }






    /**
     * Rebuilds the adapter from mPaths on each call and jumps to mIndex. The counter is one-based:
     * mIndex 0 with 12 pages reads "1/12", and a null or empty list reads "1/0".
     */
    protected void setupViewPager() {

        mZoomAdapter = new ZoomableViewPagerAdapter(getContext(), mPaths, false);
        mViewPager.setAdapter(mZoomAdapter);
        mViewPager.setCurrentItem(mIndex);
        mZoomableIndex.setText((mIndex + 1) + "/" + (Pub.isListExists(mPaths) ? mPaths.size() : 0));
        mViewPager.setOnPageChangeListener(this);

        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            //ViewPager每滑一个item就调用一次,从左往右滑position0-1；反之1-0
            private static final float MIN_SCALE = 0.75f;
            private static final float MIN_ALPHA = 0.75f;

            @Override
            public void transformPage(@NonNull View page, float position) {
                int pageWidth = page.getWidth();
                int pageHeight = page.getHeight();
                if (position < -1) {
                    page.setAlpha(0);
                } else if (position <= 1) {
                    // [-1,1]
                    // Modify the default slide transition to shrink the page as well
                    // 缩放比率
                    float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                    // Scale the page down (between MIN_SCALE and 1) 缩小了的占比
                    float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                    // Center vertically default Y是指View左上角的坐标
                    // 从右滑向左，第二个位置重叠上一个，默认情况，值为0
                    // 设置View的translationY的时候，View所在的位置是不会变的，变化的只是Y的值
                    if (position < 0) {
                        page.setTranslationY(vertMargin - horzMargin / 2);
                    } else {
                        page.setTranslationY(-vertMargin + horzMargin / 2);
                    }
                    //页面缩小比例一样，在View原来的宽度基础上缩小相应比例
                    // Scale the page down (between MIN_SCALE and 1)
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                    page.setAlpha(MIN_ALPHA +
                            (scaleFactor - MIN_SCALE) /
                                    (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                } else {
                    // (1,+Infinity]
                    page.setAlpha(0);
                }
            }
        });
        mViewPager.setPageTransformer(true, new DefaultTransformer());
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }

    /**
     * Keeps mIndex on the shown page so a later setupViewPager restores it; position 4 of 12 shows
     * "5/12".
     */
    @Override
    public void onPageSelected(int position) {
        mIndex = position;
        mZoomableIndex.setText((position + 1) + "/" + mPaths.size());
    }

    @Override
    public String setAppTitle() {
        return this.title;
    }


    /**
     * 根据URI获取Bitmap
     *
     * @param uri 资源路径
     * @return 最终的Bitmap
     */
    private Bitmap returnBitmap(Uri uri) {
        Bitmap bitmap = null;
        FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(uri.toString()));
        if (resource != null) {
            bitmap = BitmapFactory.decodeFile(resource.getFile().getPath());
        }
        return bitmap;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preview_docu_img;
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }





    /**
     * Fades and shifts each page by its offset from the centre, where 0 is the shown page and -1
     * or 1 its neighbours.
     */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        public DefaultTransformer() {
        }

        public void transformPage(@NonNull View view, float position) {
            // Alpha is 1 minus the distance from the centre inside (-1, 1): position 0.5 gives 0.5
            // and -0.25 gives 0.75, while -1 or less, exactly 1, and anything above 1 give a fully
            // transparent page.
            float alpha = 0.0F;
            if (0.0F <= position && position <= 1.0F) {
                alpha = 1.0F - position;
            } else if (-1.0F < position && position < 0.0F) {
                alpha = position + 1.0F;
            }

            view.setAlpha(alpha);
            // Translation is linear in position: at 0.5 on a 400×800 page the view moves 200
            // pixels left and 400 pixels down, so each unit of position moves the page by its full
            // height vertically and pulls it back by its full width horizontally.
            view.setTranslationX((float) view.getWidth() * -position);
            view.setTranslationY((float) view.getHeight() * position);
        }
    }

}
