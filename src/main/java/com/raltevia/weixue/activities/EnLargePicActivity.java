/*
 * Full-screen image viewer. It takes a list of image URLs, a start index and an optional music
 * path from the launching intent, and pages through the images in a gallery with an "n/total"
 * counter. The gallery adapter, the listeners and the download callbacks share the urls list, the
 * bitmap loader and currentPos. Downloaded files are decoded on the UI thread and placed into
 * whichever gallery child currently shows that position. Tapping an image closes the screen,
 * long-pressing opens a file dialog on its cached copy, and music stops on pause and stop.
 */
package com.raltevia.weixue.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.GalleryAdapter;
import com.raltevia.weixue.loader.FileLoader;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.MyGallery;
import com.raltevia.weixue.definedview.MyPicImageView;
import com.raltevia.weixue.definedview.progressDialog.CustomProgressDialog;
import com.raltevia.weixue.filebrowser.FileBrowserDialog;
import com.raltevia.weixue.utils.BitmapLoader;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.VideoUtil;
import com.raltevia.weixue.utils.media.AudioPlayerHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Touches passed to onTouch go to a gesture detector whose single-tap handler returns false.
 */
public class EnLargePicActivity extends BaseActivity implements OnTouchListener {

	/**
	 * 播放的音乐
	 */
	public static final String KEY_MUSIC = "music";
	MyPicImageView imageView;
	TextView num;

	/**
	 * 当前显示的页
	 */
	protected int currentPos;

	private BitmapLoader bitMapUtilPublic;
	/**
	 * These are static, so every instance shares them, and the most recent initDataSuper call sets
	 * their values.
	 */
	public static int screenWidth;
	public static int screenHeight;
	public ArrayList<String> urls;
	public RelativeLayout contentRL;
	/**
	 * Holds the path of whichever download finished last; onActivityResult uses it as the source
	 * file when saving.
	 */
	public String imagePath = "";
	public GalleryAdapter galleryAdapter;

	/**
	 * gallery
	 */
	public MyGallery gallery;
	Bitmap bmp;

	/**
	 * Start index from the intent, or -1 when the extra is absent.
	 */
	private int position;

	private ImageView mPlayBtn;
	// 音乐路径
	private String mMusicPath;
	private AudioPlayerHelper mMediaPlayerHelper;

	private CustomProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle saveInstanceState) {
		// A window feature must be requested before setContentView, so this order cannot be
		// swapped.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(getContentView());
		super.onCreate(saveInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The static AudioPlayerHelper.stop is called rather than a method on mMediaPlayerHelper,
		// so it also runs when no helper was created.
		stopMusic();
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopMusic();
	}

	private void stopMusic() {
		AudioPlayerHelper.stop();
	}

	/**
	 * A subclass can return another layout, but it must keep the ids looked up in initViewSuper.
	 */
	protected int getContentView() {
		return R.layout.main_gallary;
	}

	@Override
	protected void getIntentDataSuper(Intent dataIntent) {
		// Reads from getIntent() rather than the dataIntent parameter.
		urls = getIntent().getStringArrayListExtra("url");
		position = getIntent().getIntExtra("position", -1);

		mMusicPath = getIntent().getStringExtra(KEY_MUSIC);
		currentPos = position;
	}

	@Override
	protected void initViewSuper() {
		mPlayBtn = (ImageView) findViewById(R.id.play);
		num = (TextView) findViewById(R.id.num);
		contentRL = (RelativeLayout) findViewById(R.id.content);
		gallery = (MyGallery) findViewById(R.id.mygallery);

		progressDialog = DialogUtils.createProgressDialog(this, R.string.empty);
		// A white caption overlaid on the bottom edge of the gallery, later used for the "saved to
		// folder" message.
		pathTV = new TextView(this);
		pathTV.setTextColor(Color.WHITE);
		pathTV.setGravity(Gravity.CENTER_HORIZONTAL);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mygallery);
		contentRL.addView(pathTV, lp);
	}

	/**
	 * Shows a 1-based counter. For example, index 2 of 5 images shows "3/5". A single image hides
	 * the counter instead.
	 */
	public void setPicNum(int i) {
		if (urls.size() != 1) {
			num.setText((i + 1) + "/" + urls.size());
		} else {
			num.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initListenerSuper() {
		// The play button appears only when a music path was passed. Playback starts at once, and
		// each click plays the track again.
		if (!TextUtils.isEmpty(mMusicPath)) {
			mPlayBtn.setVisibility(View.VISIBLE);
			mMediaPlayerHelper=new AudioPlayerHelper();
			mPlayBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					mMediaPlayerHelper.play(mMusicPath);
				}
			});
			mMediaPlayerHelper.play(mMusicPath);
		}

		gallery.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				EnLargePicActivity.this.finish();
			}
		});
		gestureScanner = new GestureDetector(new SimpleGesture());
		gallery.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
				if (selectedView == null) {
					LayoutInflater linflater = LayoutInflater.from(getApplicationContext());
					View currentView = linflater.inflate(R.layout.gallary_image_item, null);
				}

				// Keeps the counter and currentPos in step with the image the gallery has settled
				// on.
				setPicNum(position);

				currentPos = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		gallery.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				FileBrowserDialog fileDialog = new FileBrowserDialog(EnLargePicActivity.this, R.style.MyDialog);
				// The dialog gets the local cache path computed from the URL at this index, not
				// the URL itself.
				String filePath = ImageLoader2.getCachePath(urls.get(position));
				LogUtil.d("debug", "url ==== " + filePath);
				fileDialog.setFilePath(filePath);
				fileDialog.show();
				return true;
			}

		});

	}

	private GestureDetector gestureScanner;
	TextView pathTV;

	@Override
	protected void initDataSuper() {
		bitMapUtilPublic = new BitmapLoader();

		// Stores the shorter display side as the width and the longer as the height, whatever the
		// orientation. For example, a 1920x1080 landscape display gives screenWidth 1080 and
		// screenHeight 1920.
		screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		if (screenWidth > screenHeight) {
			screenWidth = getWindow().getWindowManager().getDefaultDisplay().getHeight();
			screenHeight = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		}

		gallery.setScreen(screenWidth, screenHeight);
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);

		// The adapter gets the same bitmap loader that onDestroy recycles, plus the shared
		// progress dialog.
		galleryAdapter = new GalleryAdapter(this, urls, bitMapUtilPublic, progressDialog);
		gallery.setAdapter(galleryAdapter);
		gallery.setSelection(position);
	}

	/**
	 * 预加载指定位置前后相邻的两张图片
	 */
	protected void GalleryWhetherStop(int galleryFlag, View view) {
		// Loads only neighbours that exist. For example, with 3 images, index 0 loads only index
		// 1, and index 2 loads only index 1.
		int prevPos = galleryFlag - 1;
		if (prevPos >= 0) {
			String picPath = urls.get(prevPos);
			loadImage(picPath, prevPos);
		}

		int nextPos = galleryFlag + 1;
		if (nextPos <= urls.size() - 1) {
			String picPath = urls.get(nextPos);
			loadImage(picPath, nextPos);
		}

	}

	/**
	 * 加载图片的方法
	 */
	private void loadImage(final String picPath, final int picPos) {
		// Skips null, empty and the literal text "null". The equals calls are made on the
		// constants, so a null picPath causes no exception before the null check.
		if (!"null".equals(picPath) && !"".equals(picPath) && picPath != null) {
			ImageLoader2.download(picPath, new MyDownLoad(picPos));
		}
	}

	@Override
	protected void onDestroy() {
		// Frees the bitmaps held by the shared loader before the activity is torn down.
		bitMapUtilPublic.recycle();
		super.onDestroy();
	}

	/**
	 * Remembers which gallery position a download belongs to, so the result lands on the matching
	 * child view.
	 */
	class MyDownLoad implements FileLoader.DownloadCallback {

		private int position;

		public MyDownLoad(int p) {
			this.position = p;
		}

		@Override
		public void onLoading(long bytesDone, long totalBytes, int percentage) {
		}

		@Override
		public void onFileLoaded(final File localFile, String fileName) {
			// Set before posting to the UI thread, so a later save refers to this file even if
			// decoding fails.
			imagePath = localFile.getAbsolutePath();
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					bmp = bitMapUtilPublic.decodeBitmap(localFile.getAbsolutePath(), screenWidth, 0);
					if (bmp != null && !bmp.isRecycled()) {
						// Child views are indexed from the first visible item. For example,
						// position 5 with first visible 4 gives child 1. If the position has
						// scrolled out of view, the child is null and the bitmap is not shown.
						View view = gallery.getChildAt(position - gallery.getFirstVisiblePosition());
						if (view != null) {
							MyPicImageView pic = (MyPicImageView) view.findViewById(R.id.pic);
							if (pic != null) {

								// The image view is given the bitmap's real size before the bitmap
								// itself.
								pic.setImageHeight(bmp.getHeight());
								pic.setImageWidth(bmp.getWidth());
								pic.setImageBitmap(bmp);
								pic.invalidate();
							}
						}
					} else if (imageView != null) {
						imageView.setImageBitmap(null);
					}
				}
			});
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 100 is handled only on success; the returned "path" extra names the target
		// folder, and a slash is appended before building the save path.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			String folderName = data.getStringExtra("path");
			String folder = folderName + "/";
			showMessage(VideoUtil.createSavePath(imagePath, folder));
			pathTV.setText("已保存至" + folderName + "文件夹下");
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-applies the current bitmap after rotation. In landscape the stored width and height
		// are swapped, and in portrait they match the bitmap.
		View view = gallery.getSelectedView();
		MyPicImageView pic = (MyPicImageView) view.findViewById(R.id.pic);
		Drawable drawable = pic.getDrawable();
		if (drawable != null) {
			Bitmap bitmap = ((BitmapDrawable) pic.getDrawable()).getBitmap();
			// 切换屏幕方向的时候，把当前gallery的图片重新设置一次
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// 如果切换为横屏
				pic.setImageHeight(bitmap.getWidth());
				pic.setImageWidth(bitmap.getHeight());
				pic.setImageBitmap(bitmap);
			} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 如果切换为竖屏
				pic.setImageHeight(bitmap.getHeight());
				pic.setImageWidth(bitmap.getWidth());
				pic.setImageBitmap(bitmap);
			}
		}
	}

	private class SimpleGesture extends SimpleOnGestureListener {

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			return false;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The return value tells the caller whether the gesture detector consumed the event.
		return gestureScanner.onTouchEvent(event);
	}

	@Override
	public boolean onKeyUp(final int keyCode, KeyEvent event) {
		boolean b = true;
		// Back finishes the screen with a slide-out animation and returns false; any other key
		// goes to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			b = false;
		} else {
			b = super.onKeyUp(keyCode, event);
		}
		return b;
	}
}
