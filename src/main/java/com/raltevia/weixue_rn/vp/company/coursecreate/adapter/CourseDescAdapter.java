/*
 * Binds rich-text editor blocks into list rows. Text blocks show as text, and network images load
 * through Fresco at a fixed width. Local images are sized to keep their aspect ratio and uploaded
 * once; the upload callbacks record status and progress on the block's Picture, rewrite the block
 * into a network image holding the returned URL, report its position to the listener and refresh
 * the list when it is idle. setWxProgressView turns the stored status into the progress overlay.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.adapter;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.FrescoUtils;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.editor.RichTextEditor;

import java.io.File;

public class CourseDescAdapter extends BaseQuickAdapter<RichTextEditor.EditData, BaseViewHolder> {

	public CourseDescAdapter(int i) {
		super(R.layout.item_add_perfect_course);
	}

	public OnGetNetImageSuccessListener listener;

	public void setOnGetNetImageSuccessListener(OnGetNetImageSuccessListener listener) {
		this.listener = listener;
	}

	/**
	 * Computed on the first bind as window width minus 40dp; for a 1080px window at density 3 that
	 * is 1080 - 120 = 960.
	 */
	int mImageWidth = 0;

	@Override
	protected void convert(BaseViewHolder helper, RichTextEditor.EditData item) {
		if (mImageWidth == 0) {
			mImageWidth = DensityUtil.getWindowWidth(mContext) - DensityUtil.dp2px(mContext, 40);
		}
		TextView mTv = helper.getView(R.id.tv_add_perfect_course);
		WxImageView mIv = helper.getView(R.id.iv_add_perfect_course);
		WxTextView progressView = helper.getView(R.id.progress_view);

		if (item.isText) {
			mTv.setVisibility(View.VISIBLE);
			mTv.setText(item.inputStr);
			mIv.setVisibility(View.GONE);
		} else {
			mTv.setVisibility(View.GONE);
			mIv.setVisibility(View.VISIBLE);
			if (item.isNetImage) {
				setWxProgressView(item, progressView);
				FrescoUtils.showImage(mIv, item.imagePath, mContext, mImageWidth);
			} else {
				mIv.setImageURI(Uri.fromFile(new File(item.imagePath)));
				// 获取图片的宽、高度
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
				// builds no bitmap.
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(item.imagePath, opts);
				int imageHeight = opts.outHeight;
				int imageWidth = opts.outWidth;
				// 设置图片的高度
				int contactPhotoHeight = imageHeight * mImageWidth / imageWidth;
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contactPhotoHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : contactPhotoHeight);
				mIv.setLayoutParams(params);
				setWxProgressView(item, progressView);

				File mFile = new File(item.imagePath);
				// The Picture is set before the upload starts, so later binds of the same block
				// skip this branch and each block is uploaded at most once.
				if (mFile.exists() && item.getPicture() == null) {
					final Picture mPicture = new Picture();
					mPicture.setFile(mFile);
					// The bound block is captured at bind time. Upload callbacks write back to
					// this block.
					final RichTextEditor.EditData target = item;
					item.isNetImage = false;
					item.setPicture(mPicture);
					WxUpload.upLoad(mPicture, new WxUpload.UploadListener() {
						@Override
						public void onSuccess(HttpUpyun upyunData) {
							// Status 3 means done, so setWxProgressView hides the overlay.
							mPicture.setUploadStatus(3);
							String url = upyunData.getFullUrl();
							RichTextEditor.EditData newItem = target;
							// Turning the block into a network image sends later binds through the
							// Fresco branch with the uploaded URL.
							newItem.imagePath = url;
							newItem.isText = false;
							newItem.isNetImage = true;
							// The listener gets the block's current position in the data, and is
							// not told once new data has replaced the block.
							int position = getData().indexOf(newItem);
							if (listener != null && position >= 0) {
								listener.onImageSuccess(position, newItem);
							}
							notifyView();
							getData();

						}

						@Override
						public void onFail() {
							// Status 2 shows the red failure text; the Picture stays set, so
							// rebinding does not start another upload.
							mPicture.setUploadStatus(2);
							notifyView();
						}

						@Override
						public void onProgress(int progress) {
							mPicture.setUpLoadProgress(progress);
							// Status 1 with the percentage is what the overlay shows while the
							// upload is in progress.
							mPicture.setUploadStatus(1);
							notifyView();
						}

						private void notifyView() {
							try {
								// 仅在列表静止且未在布局时刷新
								if (getRecyclerView()!=null&& getRecyclerView().getScrollState() == 0
										&& !getRecyclerView().isComputingLayout()) {
									// A skipped refresh is not retried; the stored status appears
									// on the next bind.
									notifyDataSetChanged();
								}
							}catch (Exception ex){
							}
						}
					});
				}
			}
		}
	}

	private void setWxProgressView(RichTextEditor.EditData item, WxTextView progressView) {
		if (item.getPicture() != null) {
			// Status 0 and a null Picture both leave the overlay as it is; 1 shows the percentage
			// in white, 2 the failure text in red, and 3 hides it.
			switch (item.getPicture().getUploadStatus()) {
				case 0:
					break;
				case 1:
					progressView.setText(item.getPicture().getUpLoadProgress() + "%");
					progressView.setTextColor(Pub.FONT_COLOR_WHITE);
					progressView.setVisibility(View.VISIBLE);
					break;
				case 2:
					progressView.setText("上传失败");
					progressView.setTextColor(Pub.FONT_COLOR_RED);
					progressView.setVisibility(View.VISIBLE);
					break;
				case 3:
					progressView.setVisibility(View.GONE);
					break;
			}
		}
	}

	/**
	 * index is the block's position in getData when its upload completes.
	 */
	public interface OnGetNetImageSuccessListener {
		void onImageSuccess(int index, RichTextEditor.EditData editData);
	}

}
