/*
 * Lets the user crop an image file. It decodes the file at a reduced size, turns it upright from
 * its stored rotation, shows it in a CropImageView and gives the cropping to a new CropHelper.
 * Save, cancel and the two rotate buttons are routed through onClick. The Handler passed to
 * CropHelper shows the progress bar on message 2000 and hides it on 2001. If the image cannot be
 * loaded, a toast is shown and the activity finishes.
 */
package com.raltevia.weixue.filebrowser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.DensityUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Crops the image given by the "path" extra; the "isBackground" extra is
 * handed to the crop helper. The result path is returned in the "path" extra.
 */
public class CropImageActivity extends Activity implements
        android.view.View.OnClickListener {
    /**
     * The initial text is replaced in init by the "path" extra, which is null when the caller did
     * not set it.
     */
    private String path = "CropImageActivity";
    private String text = "";

    /**
     * Set by readScreenSize from the default display's pixel metrics.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    private boolean isBackground;

    private CropImageView cropView;
    private Bitmap bitmap;

    private CropHelper cropHelper;
    private Button saveButton;
    private Button cancelButton;
    private Button rotateLeftButton;
    private Button rotateRightButton;

    private ProgressBar progressBar;
    /**
     * Message 2001 also drops any queued 2000, so a show request still pending when the hide
     * arrives cannot bring the bar back.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 2000:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case 2001:
                    handler.removeMessages(2000);
                    progressBar.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.crop_photo);
        init();
    }

    /**
     * Only clears this field; the crop view keeps the bitmap it was given in setupCropView.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (bitmap != null) {
            bitmap = null;
        }
    }

    /**
     * Views are bound before decoding because setupCropView writes into cropView.
     */
    private void init() {
        readScreenSize();
        path = getIntent().getStringExtra("path");
        isBackground = getIntent().getBooleanExtra("isBackground", false);

        cropView = (CropImageView) findViewById(R.id.gl_modify_avatar_image);
        saveButton = (Button) findViewById(R.id.gl_modify_avatar_save);
        cancelButton = (Button) findViewById(R.id.gl_modify_avatar_cancel);
        rotateLeftButton = (Button) findViewById(R.id.gl_modify_avatar_rotate_left);
        rotateRightButton = (Button) findViewById(R.id.gl_modify_avatar_rotate_right);

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        rotateLeftButton.setOnClickListener(this);
        rotateRightButton.setOnClickListener(this);
        // First attempt: decode sampled to fit the screen size, then rotate by the file's stored
        // orientation. An OutOfMemoryError falls back to a coarser decode, and any other exception
        // shows the not-found toast and finishes.
        try {
            //防止OOM
            bitmap = BitmapUtils.decodeSampledBitmap(path, DensityUtils.getScreenWidth(this),
                    DensityUtils.getScreenHeight(this));
            //矫正角度
            bitmap = rotateBitmap(BitmapUtils.readPictureDegree(path), bitmap);
            if (bitmap == null) {
                Toast.makeText(this, R.string.image_not_found,
                        Toast.LENGTH_SHORT).show();
                this.finish();
            } else {
                setupCropView(bitmap);
            }

        } catch (OutOfMemoryError e) {
            try {
                // Fallback decode with a fixed sample size of 10. A second OutOfMemoryError asks
                // the user for a smaller image and finishes, while a missing file only prints the
                // stack trace.
                bitmap = BitmapUtils.decodeStreamWithSampleSize(new FileInputStream(path), 10);
                bitmap = rotateBitmap(BitmapUtils.readPictureDegree(path), bitmap);
                if (bitmap == null) {
                    Toast.makeText(this, R.string.image_not_found,
                            Toast.LENGTH_SHORT).show();
                    this.finish();
                } else {
                    setupCropView(bitmap);
                }
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (OutOfMemoryError error) {
                Toast.makeText(this, "图片太大,请换张小点的图片!", Toast.LENGTH_SHORT).show();
                this.finish();
            }

        } catch (Exception e) {
            Toast.makeText(this, R.string.image_not_found, Toast.LENGTH_SHORT)
                    .show();
            this.finish();
        }

        // Runs on every path, including after finish() has been called, because finish() does not
        // return from init.
        addProgressBar();
    }

    /**
     * Rotates by building a matrix with postRotate and copying the whole bitmap through it with
     * filtering on. For example, 90 degrees turns a 400x300 bitmap into a 300x400 one.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap,
                0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        return bitmap;
    }

    private void readScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Clears the view, installs the bitmap and resets the base matrix before creating the
     * CropHelper, which receives the view, the progress Handler and the isBackground flag and is
     * then loaded with the same bitmap.
     */
    private void setupCropView(Bitmap bmp) {
        cropView.clear();
        cropView.setImageBitmap(bmp);
        cropView.resetBase(bmp, true);

        cropHelper = new CropHelper(this, cropView, handler, isBackground);
        cropHelper.loadBitmap(bmp);
    }

    /**
     * Save crops, saves through the helper and returns the saved path in the "path" extra with
     * RESULT_OK. Cancel finishes without setting a result. Rotate left is done as a 270-degree
     * turn and rotate right as a 90-degree turn.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.gl_modify_avatar_save:
                String url = cropHelper.saveBitmap(cropHelper.cropBitmap());
                intent = new Intent();
                intent.putExtra("path", url);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.gl_modify_avatar_cancel:
                finish();
                break;
            case R.id.gl_modify_avatar_rotate_left:
                cropHelper.rotate(270f);
                break;
            case R.id.gl_modify_avatar_rotate_right:
                cropHelper.rotate(90f);
                break;
        }
    }

    /**
     * Adds the bar as an extra centred layer over the existing layout; it starts invisible until
     * the Handler receives message 2000.
     */
    protected void addProgressBar() {
        progressBar = new ProgressBar(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        this.addContentView(progressBar, params);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
