/*
 * Shows a swipeable full-screen gallery of the pictures passed in the "imglist" extra, and lets
 * the user delete the current picture or replace it through another screen. The urls list is built
 * from imageList, and the two are kept parallel index for index: the adapter reads urls, while the
 * buttons and results act on imageList at currentPosition. Gallery selection updates
 * currentPosition, the "n/total" title and the change button. A delete or an accepted replacement
 * sets ischange. When the user leaves through the sure button or the back key after a change, the
 * list is returned as RESULT_OK with entries whose img_id is -1 filtered out.
 */
package com.raltevia.weixue.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.GalleryAdapter;
import com.raltevia.weixue.activities.schm.SchoolMateRingAtlasChangeActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingEditActivity;
import com.raltevia.weixue.loader.FileLoader;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.MyGallery;
import com.raltevia.weixue.definedview.MyPicImageView;
import com.raltevia.weixue.definedview.progressDialog.CustomProgressDialog;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.entity.ImageList;
import com.raltevia.weixue.utils.BitmapLoader;
import com.raltevia.weixue.utils.DialogUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 大图浏览，可删除或更换图片
 */
@InjectedActivity
@ContentLayout(R.layout.show_large)
public class ShowLargePicActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * Absolute path of the most recently downloaded file; it is written from the download callback
     * and, being static, shared by every instance.
     */
    public static String imagePath = null;
    /**
     * Set in initView so that screenWidth is the shorter screen side and screenHeight the longer,
     * whatever the orientation at start; static, so shared by every instance.
     */
    public static int screenWidth;
    public static int screenHeight;
    private MyGallery gallery;
    private ImageList imageList;
    private String tagType;
    private String title;
    /**
     * Title pattern filled with the 1-based position and the total, e.g. "3/7".
     */
    private String titleFormat = "%s/%s";
    @ViewInject(id = R.id.num)
    private TextView titletv;// 标题条
    /**
     * Index of the shown picture in both urls and imageList; it starts at the "position" extra.
     */
    private int currentPosition;// 当前位置
    @ViewInject(id = R.id.show_large_delete)
    private Button deleteBt;
    @ViewInject(id = R.id.show_large_change)
    private Button changeBt;
    /**
     * Passed unchanged to the change screen as its "position" extra.
     */
    private int clubPosition;
    @ViewInject(id = R.id.show_large_sure)
    private Button sureBt;
    /**
     * Set by a delete or an accepted replacement; it decides whether leaving returns the filtered
     * list.
     */
    private boolean ischange;// 标示是否修改图片

    private CustomProgressDialog progressDialog;

    GalleryAdapter galleryAdapter;
    private BitmapLoader bitMapUtilPublic;
    private int position;
    private GestureDetector gestureScanner;// 手势监听
    private ArrayList<String> urls;

    MyPicImageView imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
        initListener();
    }

    private void initListener() {
        /**
         * 监听器
         */
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (view == null) {
                    view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.gallary_image_item, null);
                }
                // An empty urls list leaves the previous title. The position is 0-based, so the
                // third of five items reads "3/5".
                if (urls.size() != 0) {
                    title = String.format(titleFormat, position + 1, urls.size());
                    titletv.setText(title);
                }
                currentPosition = position;
                // Pictures with img_id -1 hide the change button, which keeps its layout space;
                // all others show it.
                Image img = imageList.getImgList().get(currentPosition);
                //滑动显示
                if(img.getImg_id()== -1){
                    changeBt.setVisibility(View.INVISIBLE);
                } else {
                    changeBt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        deleteBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        changeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowLargePicActivity.this, SchoolMateRingAtlasChangeActivity.class);
                // Sends the current Image. Request code 1000 is matched in onActivityResult, which
                // swaps the returned picture in at currentPosition.
                intent.putExtra("image", (Serializable) imageList.getImgList().get(currentPosition));
                intent.putExtra("position", clubPosition);
                intent.putExtra("tag", tagType);
                startActivityForResult(intent, 1000);

            }
        });
        /**
         * 返回判断是否有操作过
         */
        sureBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without any change no result is set, so the caller gets the default canceled
                // result.
                if(ischange){
                    sendResultBack();
                }else{
                    onBackLa();
                }
            }
        });
    }


    /**
     * 每次都去掉为预览的
     */
    private ImageList checkList() {
        // Builds a new list instead of filtering in place, so imageList, which still backs the
        // gallery, keeps its -1 entries; for example, ids [5, -1, 8] give [5, 8].
        ImageList imagelist = new ImageList();
        for (int i = 0; i < imageList.getsize(); i++) {
            if (imageList.getImgList().get(i).getImg_id() != -1) {
                imagelist.getImgList().add((imageList.getImgList().get(i)));
            }
        }
        return imagelist;
    }

    /**
     * init 界面相关
     */
    private void initView() {
        // 获取onCreate回传的相关数据
        imageList = (ImageList) getIntent().getSerializableExtra("imglist");
        // A missing extra gives -1, which is then used directly as the starting selection.
        position = getIntent().getIntExtra("position", -1);
        clubPosition = getIntent().getIntExtra("clubposition", -1);
        tagType = getIntent().getStringExtra("tag");
        currentPosition = position;
        ischange = false;
        // Must run before the adapter is built, because the adapter receives this urls list.
        loadUrls();
        // 自定义progressDialog

        progressDialog = DialogUtils.createProgressDialog(this, R.string.empty);

        bitMapUtilPublic = new BitmapLoader();

        /**
         * 使横屏生效，获取屏幕宽高
         */
        screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();

        if (screenWidth > screenHeight) {
            screenWidth = getWindow().getWindowManager().getDefaultDisplay().getHeight();
            screenHeight = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        }
        // 滚动条
        gallery = (MyGallery) findViewById(R.id.mygallery);

        gallery.setScreen(screenWidth, screenHeight);

        gallery.setVerticalFadingEdgeEnabled(false);
        gallery.setHorizontalFadingEdgeEnabled(false);
        // 设置了adapter后，就形成了数据和控件的绑定，然后就可以管理了。
        galleryAdapter = new GalleryAdapter(this, urls, bitMapUtilPublic, progressDialog);
        gallery.setAdapter(galleryAdapter);
        // 滑动条的位置
        gallery.setSelection(currentPosition);
        gestureScanner = new GestureDetector(new SimpleGesture());
    }

    /**
     * 初始网络加载路径
     */
    private void loadUrls() {
        urls = new ArrayList<String>();
        for (int i = 0; i < imageList.getsize(); i++) {
            urls.add(imageList.getImgList().get(i).getUrl());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Requires a selected item whose picture holds a BitmapDrawable. In landscape the view's
        // image width and height are set from the bitmap's height and width swapped, in portrait
        // as they are, and the same bitmap is set again.
        MyPicImageView imageView = (MyPicImageView) gallery.getSelectedView().findViewById(R.id.pic);
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imageView.setImageHeight(bitmap.getWidth());
            imageView.setImageWidth(bitmap.getHeight());
            imageView.setImageBitmap(bitmap);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            imageView.setImageHeight(bitmap.getHeight());
            imageView.setImageWidth(bitmap.getWidth());
            imageView.setImageBitmap(bitmap);
        }

    }

    private class SimpleGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Returning false leaves single taps unconsumed.
            return false;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Whether the touch is consumed is whatever the gesture detector reports.
        return gestureScanner.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Releases the loader before the base teardown; the adapter holds the same loader.
        bitMapUtilPublic.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is handled here and reports false; other keys go to the base class.
        boolean flag = false;
        // 返回上一页
        if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(ischange){
                sendResultBack();
            }else{
                onBackLa();
            }
        } else {
            flag = super.onKeyUp(keyCode, event);
        }
        return flag;
    }

    /**
     * Requests the neighbours of position through loadImage, skipping indexes outside urls; for
     * position 0 of 3, only index 1 is loaded. The view argument is not read.
     */
    protected void GalleryWhetherStop(int position, View view) {
        // 预加载前一张图片
        if (position - 1 >= 0)
            this.loadImage(urls.get(position - 1), position - 1);
        // 预加载后一张图片
        if (position + 1 <= urls.size() - 1)
            this.loadImage(urls.get(position + 1), position + 1);
    }

    private void delete() {
        // 删除当前数据并动随之变化，item选中为前一个或当前item
        int current = currentPosition + 1;
        int resetcurrent = currentPosition - 1;
        urls.remove(currentPosition);
        if (current < imageList.getsize()) {
            resetcurrent = currentPosition;
        } else if (resetcurrent < 0) {
            resetcurrent = 0;
        }
        // Removed here, after urls, so both lists shrink at the same index and stay parallel.
        Image img= imageList.getImgList().remove(currentPosition);
        // 删除预览界面的上传图片
        if(img.getImg_id() == -1){
            // For a -1 picture, the edit screen is told through its shared observable to drop the
            // upload with this path.
            SchoolMateRingEditActivity.observable.notifyObservers(EventKeys.create(SchoolMateRingEditActivity.REMOVE_UPLOAD_PICTURE).put("path",img.getUrl()));
        }
        ischange = true;
        // When the last picture goes, ischange has just been set, so the empty list is sent back
        // and the screen closes.
        if (imageList.getsize() > 0) {
            // 更新视图
            title = String.format(titleFormat, resetcurrent + 1, urls.size());
            titletv.setText(title);
            galleryAdapter.notifyDataSetChanged();
            gallery.setSelection(resetcurrent);
        } else {
            if (ischange) {
                sendResultBack();
            } else {
                onBackLa();
            }

        }

    }

    /**
     * 返回
     */
    private void sendResultBack() {// 点击确定或者返回键,返回结果
        Intent intent = new Intent();
        // checkList drops -1 entries, so the caller gets only pictures with a real id.
        intent.putExtra("imglist", checkList());
        setResult(RESULT_OK, intent);
        onBackLa();
    }


    /**
     * 利用imagloder 加载图片
     *
     * @param url  加载路径
     * @param pos0 全局position
     */
    private void loadImage(String url, int pos0) {
        // Skips null, empty and the literal text "null" as URLs; equals on a literal returns false
        // for null, so the order of the checks does not matter.
        if ("null".equals(url) || "".equals(url) || url == null) {
            return;
        }
        /**
         * 下载回调
         */
        ImageLoader2.load(url, new MyDownLoad(pos0));
    }

    // 下载并显示图片
    class MyDownLoad implements FileLoader.DownloadCallback {
        /**
         * Adapter position of the requested picture, not a child index.
         */
        private int position;

        public MyDownLoad(int pos0) {
            position = pos0;
        }

        @Override
        public void onFileLoaded(final File file, final String url) {
            imagePath = file.getAbsolutePath();
            // Decoding and view updates are posted with runOnUiThread, so they run on the UI
            // thread whatever thread calls back.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Decoded using screenWidth into the shared bmp field.
                    bmp = bitMapUtilPublic.decodeBitmap(file.getAbsolutePath(), screenWidth, 0);// 加载图片
                    if (bmp != null && !bmp.isRecycled()) {
                        // Child views exist only for laid-out items, so the adapter position is
                        // shifted by the first visible one: position 5 with first visible 4 is
                        // child 1. A picture scrolled out of view gives null and is skipped.
                        View view = gallery.getChildAt(position - gallery.getFirstVisiblePosition());
                        if (view != null) {
                            MyPicImageView picView = (MyPicImageView) view.findViewById(R.id.pic);
                            if (picView != null) {
                                picView.setImageHeight(bmp.getHeight());
                                picView.setImageWidth(bmp.getWidth());
                                picView.setImageBitmap(bmp);
                                picView.invalidate();
                            }
                        }
                    } else if (imageView != null) {
                        imageView.setImageBitmap(null);
                    }
                }
            });
        }

        @Override
        public void onLoading(long count, long current, int percent) {

        }
    }

    /**
     * Last decoded bitmap, shared by every download callback.
     */
    Bitmap bmp;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only answers from the change screen with RESULT_OK are handled; a null "image" extra
        // changes nothing.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            Image image = (Image) data.getSerializableExtra("image");
            if (image != null) {
                ischange = true;
                // 更新
                imageList.getImgList().remove(currentPosition);
                imageList.getImgList().add(currentPosition, image);
                urls.remove(currentPosition);
                urls.add(currentPosition, image.getUrl());
                galleryAdapter.notifyDataSetChanged();
                gallery.setSelection(currentPosition);
            }
        }
    }
}
