/*
 * Lets the user draw over an image with a chosen pen size and color, undo strokes and attach a
 * text description, then saves the drawn bitmap to a timestamp-named jpg and returns its path and
 * the description as the activity result. The image is the first item of AlbumManager's selected
 * list, or, when that list is empty, the file at the PICPATHSRC extra. The same digest_layout view
 * is used as GraffitView for pen settings and, cast to DrawCommand, for the bitmap and undo. The
 * describe popup's text watcher and the confirm button share describeStr.
 */
package com.raltevia.weixue.activities.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.albums.AlbumManager;
import com.raltevia.weixue.definedview.ColorDigestPopUtil;
import com.raltevia.weixue.definedview.DigestPopUtil;
import com.raltevia.weixue.definedview.GraffitView;
import com.raltevia.weixue.entity.DrawCommand;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.VideoUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@InjectedActivity
@ContentLayout(R.layout.draw_graffiti_layout)
public class DrawGraffitiActivity extends BaseActivity {


    /**
     * Same view instance as mDrawCommand; this typed reference is used only for pen size and
     * color.
     */
    @ViewInject(R.id.digest_layout)
    GraffitView graffitView;

    @ViewInject(R.id.undo_check_tv)
    CheckedTextView mUndoTv;


    @ViewInject(R.id.pen_check_tv)
    CheckedTextView mPenTv;

    @ViewInject(R.id.color_check_tv)
    CheckedTextView mColorTv;

    @ViewInject(R.id.describe_check_tv)
    CheckedTextView mDescribeTv;

    /**
     * Assigned in init by casting the digest_layout view; the undo and confirm handlers act
     * through it.
     */
    DrawCommand mDrawCommand;


    DigestPopUtil popUtil;

    ColorDigestPopUtil popColorUtil;

    PopupWindow describePopWindow;

    /**
     * Holds the first selected album item when the image comes from the album selection.
     */
    AlbumManager.AlbumItem mLocalFile;

    public static final String BITMAPSAVEPATH = "BITMAPSAVEPATH";
    public static final String BITMAPSRC = "BITMAPSRC";
    public static final String PICPATHSRC = "PICPATHSRC";

    // 只是编辑描述
    public static final String JUSTDESCRIBESTR = "JUSTDESCRIBESTR";
    /**
     * Compared with the int JUSTDESCRIBESTR extra; a missing extra reads as 0, which selects
     * normal drawing mode.
     */
    public static final int JUSTDESCRIBETYPE = 1000;

    public static final String DESCRIBE = "DESCRIBE";


    /**
     * Starts from the DESCRIBE extra in describe-only mode, is overwritten by every edit in the
     * describe popup, and is sent back on confirm.
     */
    String describeStr;

    /**
     * Assigned only in describe-only mode, and used as the image source when the album selection
     * is empty.
     */
    String picPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {


        TitleBarUtils.showBack(this, true);
        
        popUtil = new DigestPopUtil(this);
        popColorUtil = new ColorDigestPopUtil(this);


        // Describe-only mode hides the undo, pen and color buttons, so only the description can be
        // changed.
        if(getIntent().getIntExtra(JUSTDESCRIBESTR,0) == JUSTDESCRIBETYPE){
               mUndoTv.setVisibility(View.GONE);
               mColorTv.setVisibility(View.GONE);
               mPenTv.setVisibility(View.GONE);
            picPath = getIntent().getStringExtra(PICPATHSRC);
            describeStr = getIntent().getStringExtra(DESCRIBE);



        }



        // The confirm handler reads mDrawCommand only when clicked, so registering it before
        // mDrawCommand is assigned is fine.
        TitleBarUtils.setRightText("确定", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The file name is the current time to the second, 14 digits, plus ".jpg".
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                String randomNum = format.format(new Date());

                try {
                    // 图片地址和描述
                    String bitmapSavePath = VideoUtil.getFilePath(randomNum)+".jpg";



                    // On success the result carries the saved path and the description and the
                    // activity closes. On failure it stays open so the user can try again.
                    if (BitmapUtils.saveBitmap(bitmapSavePath, mDrawCommand.getBitmap())) {


                        Intent intent = new Intent();
                        intent.putExtra(BITMAPSAVEPATH, bitmapSavePath);
                        intent.putExtra(DESCRIBE,describeStr);
                        setResult(RESULT_OK,intent);

                        finish();
                    } else {
                        ToastUtils.showLong(DrawGraffitiActivity.this, "保存图片失败");
                        // The result is set without finishing, so backing out afterwards reports
                        // RESULT_CANCELED.
                        setResult(RESULT_CANCELED,null);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showLong(DrawGraffitiActivity.this, "保存图片失败");
                    setResult(RESULT_CANCELED,null);
                }

            }
        });

        TitleBarUtils.setTitle(this, "编辑书摘");


        // If the view does not implement DrawCommand, the cast fails and init returns here. No
        // image is loaded, and the undo, pen, color and describe buttons get no listeners,
        // although the confirm button is already set.
        try {
            mDrawCommand = (DrawCommand) findViewById(R.id.digest_layout);
        } catch (Exception e) {

            LogUtil.d("debug", "view 必须继承DrawCommand接口");

            return;
        }


        if (AlbumManager.getInstance() == null || AlbumManager.getInstance().getSelectedList() == null || AlbumManager.getInstance().getSelectedList().size() == 0) {

            // BitmapFactory.decodeFile returns null when the file cannot be decoded, and that null
            // is passed on to the view.
            Bitmap bitmap = BitmapFactory.decodeFile(this.picPath);
            mDrawCommand.setBitmap(bitmap);

        } else {


            // Only the first selected item is used, however many are selected.
            mLocalFile = AlbumManager.getInstance().getSelectedList().get(0);
            try {
                // Any failure to read the content URI is only printed, leaving no bitmap set by
                // this branch.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(mLocalFile.getUri()));
                mDrawCommand.setBitmap(bitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        mUndoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(mDrawCommand!=null){

                    mDrawCommand.unDoExcute();
                }


            }
        });

        mPenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The pen button stays checked while its popup is open; the dismiss listener
                // clears it.
                mPenTv.setChecked(true);


                // 获取绝对位置
                int[] location = new int[2];
                v.getLocationOnScreen(location);

                popUtil.showPopView(v, 0, -6);

                // The listener is replaced on each click, and the chosen size reaches the view
                // only when the popup is dismissed.
                popUtil.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        graffitView.setPenSize(popUtil.getPixSize());
                        mPenTv.setChecked(false);
                    }
                });

            }
        });
        mColorTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                mColorTv.setChecked(true);
                popColorUtil.
                        showAsDropDown(v, 0, -6);


                popColorUtil.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {


                        // As with the pen, the chosen color is applied only on dismiss.
                        graffitView.setPenColor(popColorUtil.getColor());

                        mColorTv.setChecked(false);
                    }
                });


            }
        });
        mDescribeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDescribeWindow(v);

            }
        });


    }


    /**
     * Builds the description popup on the first call and reuses it afterwards, so typed text
     * survives between openings. It spans the screen width and is 57 dp tall. For example, at
     * density 2.0: 57 × 2 + 0.5 = 114.5, truncated to 114 px.
     */
    private void showDescribeWindow(View v) {


        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int popHeight;

        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        popHeight = (int) (57 * getResources().getDisplayMetrics().density + 0.5f);

        // 用于PopupWindow的View
        final View contentView;
        // Later calls skip this block and only show the existing window again.
        if (describePopWindow == null) {
            describePopWindow = new PopupWindow();

            // PopupWindow dismisses on outside touches only when it has a background, so an empty
            // drawable is set.
            describePopWindow.setBackgroundDrawable(new BitmapDrawable());
            // 使其聚集
            describePopWindow.setFocusable(true);
            // 设置允许在外点击消失
            describePopWindow.setOutsideTouchable(true);
            // 设置PopupWindow的View
            contentView = LayoutInflater.from(DrawGraffitiActivity.this).inflate(
                    R.layout.describe_textview, null);
            describePopWindow.setContentView(
                    contentView
            );

            describePopWindow.setWidth(width);
            describePopWindow.setHeight(popHeight);
            // Needed so the soft keyboard can appear for typing, with the window resized instead
            // of covered.
            describePopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            describePopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


            final TextView textView = (TextView) contentView.findViewById(R.id.describe_textview);

            // Pre-fills the existing description, so reopening in describe-only mode shows the
            // earlier text.
            if (!TextUtils.isEmpty(describeStr)) {
                textView.setText(describeStr);
            }


            textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {

                    Log.d("DrawGraffiti", "textview height = " + textView.getHeight());

                    describeStr = s.toString();

                }
            });



        }

        // Anchored to the bottom of the screen and raised by popHeight pixels.
        describePopWindow.showAtLocation(v, Gravity.BOTTOM, 0,
                popHeight);


    }


}
