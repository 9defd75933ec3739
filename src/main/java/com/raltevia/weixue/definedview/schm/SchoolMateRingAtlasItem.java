/*
 * Shows the images of an ImageList in a grid through ImageGridAdapter. setData builds a new
 * adapter for each list, while notifiChange refreshes only the adapter from the latest setData.
 * ItemClick stores the tapped Image, read from the cell's view tag, in selectImage.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.image.ImageGridAdapter;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.entity.ImageList;

public class SchoolMateRingAtlasItem extends LinearLayout {

	/** Context */
	private Context mContext;
	/** 对应的数据 */
	private ImageList imageList;
	/** 适配器 */
	private ImageGridAdapter adapter;
	/** 选中的图片 */
	private Image selectImage;

	private GridView mGridView;

	public SchoolMateRingAtlasItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public SchoolMateRingAtlasItem(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public SchoolMateRingAtlasItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		init();
	}

	private void init() {
		LayoutInflater.from(mContext).inflate(R.layout.school_mate_ring_atlas_item, this);
		mGridView = (GridView) findViewById(R.id.school_mate_ring_atlas_gv);
		// At construction imageList is still null, so the first adapter gets null data until
		// setData runs.
		adapter = new ImageGridAdapter(mContext, imageList, new ItemClick());
		mGridView.setAdapter(adapter);
	}

	// 数据赋值
	public void setData(ImageList imageList) {
		this.imageList = imageList;
		// A fresh adapter replaces the old one instead of updating it in place.
		adapter = new ImageGridAdapter(mContext, imageList, new ItemClick());
		mGridView.setAdapter(adapter);
	}

	// 数据变化
	public void notifiChange() {
		adapter.notifyDataSetChanged();
	}

	// 适配器的点击事件
	public class ItemClick implements ImageGridAdapter.ImageItemClickListener {

		@Override
		public void itmeclick(View view, boolean isadd, int position) {
			// The cell's tag must be an Image; the last tapped image stays in selectImage.
			Image viewtag = (Image) view.getTag();
			selectImage = viewtag;
			String img_id = selectImage.getImg_id() + "";
			String url = selectImage.getUrl();
		}
	}

}
