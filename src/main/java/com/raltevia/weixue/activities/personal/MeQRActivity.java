/*
 * Shows a QR code for a person or a circle, with a name, id and avatar taken from intent extras.
 * The type extra (0 or 1) picks both the prompt text and the mode prefix, which is joined with the
 * init extra to form the encoded content. If init or type is missing, a stack trace is logged and
 * the page is still built. The QR bitmap is made synchronously at 200dp square, while the avatar
 * downloads in the background and is decoded on the UI thread. Both bitmaps are held weakly and
 * recycled, together with the BitmapUtil cache, in onDestroy.
 */
package com.raltevia.weixue.activities.personal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.loader.FileLoader;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.BitmapUtil;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 二维码·页面
 * 
 */
@InjectedActivity
@ContentLayout(value = R.layout.qr_code)
public class MeQRActivity extends BaseActivity {
	
	/**
	 * initView fills %s with the word for type 0 or 1; for any other type the prompt text is left
	 * unset.
	 */
	private String codePromptFormat = "扫我加%s，让学习自由连接";
	
	private int l_width;
	private int l_height;
	 
	private int q_width;
	private int q_height;
	 
	private String initail;
	private String name;
	private String face;
	private String weixueId;
	
	/**
	 * -1 means the type extra was not supplied.
	 */
	private int type;
	
	/**
	 * Prefixes passed to StringUtils.joinCode with initail: type 0 uses ME, type 1 uses CLUB, and
	 * any other type uses an empty mode.
	 */
	private String ME = "Furlencode";
	private String CLUB = "Curlencode";
	
	private String title;
	
	@ViewInject(value = R.id.iv_qr_code)
	private ImageView codeIv;
    
	@ViewInject(value = R.id.iv_qr_info_face)
	private ImageView faceIv;
    
	@ViewInject(value = R.id.tv_qr_info_id)
	private TextView idTv;
    
	@ViewInject(value = R.id.tv_qr_info_name)
	private TextView nameTv;
    
	@ViewInject(value = R.id.tv_qr_code_prompt)
	private TextView codePromptTv;
	 
	private WeakReference<Bitmap> qrBitmap;
	
	private WeakReference<Bitmap> faceBitmap;
    
	private BitmapUtil bitMapUtil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	
	private void init() {
		bitMapUtil = new BitmapUtil();
		
		initail = getIntent().getStringExtra("init");
		
		type = getIntent().getIntExtra("type", -1);
		
		face = getIntent().getStringExtra("face");
		
		name = getIntent().getStringExtra("name");
		
		weixueId = getIntent().getStringExtra("weixue_id");
		
		// The exception is created and caught at once only to print a stack trace; initView and
		// initData still run with whatever values were read.
		if(StringUtils.isEmpty(initail) || type == -1){
			try {
				throw new Exception("未传人正确参数");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		initView();
		
		initData();
	}
	
	private void initView() {
		// Read from the intent, but the title bar is set to a fixed text below.
		title = getIntent().getStringExtra("title");
		TitleBarUtils.setTitle(this, "扫码");
		TitleBarUtils.setBackEnabled(this, true);
		TitleBarUtils.setTitleBarColor(this, getResources().getColor(R.color.black));
		
		nameTv.setText(name);
		idTv.setText(weixueId);
		
		if(type == 0){
			codePromptTv.setText(String.format(this.codePromptFormat, "学友"));
		}else if(type == 1){
			codePromptTv.setText(String.format(this.codePromptFormat, "入学友圈"));
		}
	}
											
	private void initData() {
		String mode = "";
		if(type == 0){
			mode = ME;
		}else if(type == 1){
			mode = CLUB;
		}
		try {
		    // Both sides are converted from 200dp to pixels for the screen density. If QR creation
		    // throws, the catch below also skips the avatar download, because it comes later in
		    // the same try.
		    qrBitmap = new WeakReference<Bitmap>(BitmapUtils.createQRCode(StringUtils.joinCode(mode, initail), DensityUtils.dip2px(this, 200.0F), DensityUtils.dip2px(this, 200.0F)));
		    codeIv.setImageBitmap(qrBitmap.get());
		    
		    if (!StringUtils.isEmpty(face)) {
                // The listener may run off the main thread, so decoding and setting the image are
                // posted to the UI thread; a null file leaves the avatar view unchanged.
                ImageLoader2.downloadFile(face, new FileLoader.FileLoadedListener() {
					@Override
					public void onFileLoaded(final File localFile, String fileName) {
						// 回到UI线程
				    	MeQRActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (localFile != null) {
                                    // Decoded through BitmapUtil.decodeFile with 70 and 70 as size
                                    // arguments.
                                    faceBitmap = new WeakReference<Bitmap>(bitMapUtil.decodeFile(localFile.getAbsolutePath(), 70, 70));
                                    faceIv.setImageBitmap(faceBitmap.get());
                                }
                            }
                        });
					}
				});
            }
		    
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getTitleBarColor() {
		// Black, the same color initView gives the title bar.
		return getResources().getColor(R.color.black);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BitmapUtil.recycle(qrBitmap);
		
		BitmapUtil.recycle(faceBitmap);
		
		BitmapUtil.clearCache();
		bitMapUtil = null;
	}

}
