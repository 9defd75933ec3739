/*
 * Builds a feed item for a share: its text, then a picture grid, then a reference block, then a
 * nested item view when the share forwards another share. setShareData rebuilds the attachment and
 * picture lists, then calls setShareText, setPic, setLearn and setTran in that order. While
 * isFirstInit is set, each of these adds its child to dynamic_ll, which fixes the order on screen;
 * the flag is cleared afterwards, so later calls only rebind the same children. The forwarded item
 * is the one exception: setTran removes it and builds a new one on every call. A tap on a picture
 * opens an image viewer, or a digest viewer for a book attachment.
 */
package com.raltevia.weixue.definedview.personal;

import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.GalleryImageAdapter;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.activities.share.DigestPicActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.CollapsibleTextView;
import com.raltevia.weixue.definedview.share.ShareReferLayout;
import com.raltevia.weixue.definedview.share.ShareTransLayout;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.BitmapUtil2;

import java.util.ArrayList;
import java.util.List;

public class ShareFavTextLayout extends ShareFavBaseItem {

	/**
	 * Created on first use in setShareText and reused on later rebinds.
	 */
	CollapsibleTextView collapsibleTextView;
	private BitmapUtil2 bitMapUtilPublic;
	private int total_pic_num;// 图片总数量

	private boolean isAtlas;
	private boolean showAllPic;
	List<Attachment> files = new ArrayList<Attachment>();// 原始的上传文件list
	public ArrayList<String> pictureImageList = new ArrayList<String>();// 图片缩略图list
	public final ArrayList<String> pictureImagePaths = new ArrayList<String>();// 图片url list
	private boolean showAll = false;
	private ArrayList<String> AllpictureImagePaths = new ArrayList<String>();
	private ArrayList<Integer> whichPictureImagePaths = new ArrayList<Integer>();
	GalleryImageAdapter galleryImageAdapter = null;
	
	ShareReferLayout shareRefer;
	ShareTransLayout tranLayout;
	/**
	 * Nested view for the forwarded source share. It is kept so setTran can remove the previous
	 * one before adding its replacement.
	 */
	ShareFavBaseItem shareItem;
	
	/**
	 * Container for the picture grid, inflated once in setPic and kept even while hidden, so it
	 * holds its place in dynamic_ll across rebinds.
	 */
	RelativeLayout layout = null;
	
	private int sharePos = -1;
	private String cacheTag = "";

	public ShareFavTextLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ShareFavTextLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShareFavTextLayout(Context context) {
		super(context);
	}

	// 设置分享对象
	@Override
	public void setShareData(final Share s) {		
		super.setShareData(s);

		files.clear();		
		if (s.getFile() != null)
			files.addAll(s.getFile());

		pictureImageList.clear();
		pictureImagePaths.clear();
		
		for (Attachment att : files) {
			switch (att.attachmentType) {
			case PICTURE:
				pictureImageList.add(att.getThumbnail());
				pictureImagePaths.add(att.getPicUrl());
				break;
			default:
				break;
			}
		}
		
		// The builders run in this order because each one appends to dynamic_ll on the first pass,
		// giving text, pictures, reference, then the forwarded item.
		setShareText();
		
		// These values are refreshed only when the share has pictures; setPic reads them only
		// inside its branch for a non-empty picture list.
		if (pictureImagePaths.size() != 0) {
			total_pic_num = pictureImagePaths.size();
			bitMapUtilPublic = ImageLoader2.getBitmapUtil(TAG);
		}
		setPic();
		setLearn();
		setTran();
		// Cleared only after every builder has run, so later setShareData calls reconfigure the
		// existing children instead of adding them again.
		isFirstInit=false;

	}
	
	private void setShareText(){
		if (collapsibleTextView == null) {
			collapsibleTextView = new CollapsibleTextView(mContext);
		}

		if (!StringUtils.isEmpty(mShare.getContent())) {
			LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			collapsibleTextView.setVisibility(View.VISIBLE);
			collapsibleTextView.setLayoutParams(layoutLp);
			collapsibleTextView.setFocusable(false);
			collapsibleTextView.setVisibility(View.VISIBLE);
			collapsibleTextView.setDescPaddingTop(0);
			// The listener writes the collapsed state back into the share and setExp reads it from
			// there, so a rebound view keeps the state the user left it in.
			collapsibleTextView.setOnCollapseListener(new CollapsibleTextView.CollapseListener() {

				@Override
				public void onCollapsed(boolean collapsed) {
					mShare.setCollapsed(collapsed);
				}
			});
			collapsibleTextView.setExp(mShare.isCollapsed());	
			collapsibleTextView.setDesc(mShare.getContentWorked(mContext, collapsibleTextView.getDescTv()),TextView.BufferType.NORMAL);
			// LinkMovementMethod makes clickable spans in the description react to taps.
			collapsibleTextView.getDescTv().setMovementMethod(LinkMovementMethod.getInstance());
			collapsibleTextView.setTextOnClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoShareDetail(pos);
				}
			});
			
		} else {
			// Empty content only hides the view; it is still added on the first pass, so a later
			// share with text can reuse it.
			collapsibleTextView.setVisibility(View.GONE);
		}
		
		if(isFirstInit)
			dynamic_ll.addView(collapsibleTextView);
	}

	public void setShowAllPic(boolean showAllPic) {
		this.showAllPic = showAllPic;
	}

	public AdapterView.OnItemClickListener getPicItemClickListener() {
		return null;
	}

	/**
	 * 大图预览
	 */
	public void toEnLargeActivity(int index, ArrayList<String> arrayList) {
		Intent intent = new Intent(mContext, EnLargePicActivity.class);
		intent.putExtra("position", index);
		intent.putStringArrayListExtra("url", arrayList);
		mContext.startActivity(intent);
	}

	/**
	 * 跳转到摘要页详情页
	 */
	public void toDigestActivity(int index) {
		Intent intent = new Intent(mContext, EnLargePicActivity.class);
		intent.setClass(mContext, DigestPicActivity.class);
		intent.putExtra("from_where", cacheTag);
		intent.putExtra("position", index);
		intent.putExtra("atts", (ArrayList<Attachment>) files);
		intent.putStringArrayListExtra("url", pictureImagePaths);
		mContext.startActivity(intent);
	}

	public void updateDigestPageAndDesc(int index, String page_desc, int page_num) {
		if (index >= 0 && index < files.size()) {
			Attachment att = files.get(index);
			if (att.isBook()) {
				att.setPage_desc(page_desc);
				att.setPage_num(page_num);
				if (galleryImageAdapter != null) {
					galleryImageAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	protected void setPic() {
		if(layout == null){
			// Inflated without a parent; it joins dynamic_ll at the end of this method, on the
			// first pass only.
			layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.share_item_pic, null);
		}
		if (pictureImageList.size() > 0) {
			layout.setPadding(0, 0, 0, 5);
			final GridView gridView = (GridView) layout.findViewById(R.id.share_pics);
			final TextView T_picTotal = (TextView) layout.findViewById(R.id.share_picTotal);
			
			layout.setVisibility(View.VISIBLE);
			
			int gridlist_col = getGridListColumn(pictureImageList.size());
			int gridViewWidth = getGridViewWidth(gridlist_col);
			gridView.setNumColumns(gridlist_col);
			RelativeLayout.LayoutParams lpp = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
			lpp.width = gridViewWidth;
			gridView.setLayoutParams(lpp);

			if (total_pic_num > 9) {
				T_picTotal.setVisibility(View.VISIBLE);
				T_picTotal.setText("共" + total_pic_num + "张图片");
			}

			// With 15 pictures and showAllPic false, the adapter gets 9 thumbnails while the label
			// reports 15.
			if (pictureImageList.size() > 9) {
				T_picTotal.setVisibility(View.VISIBLE);
				T_picTotal.setText("共" + pictureImageList.size() + "张图片");
				ArrayList<String> pictureImageListTmp = new ArrayList<String>();
				int imageItemSize = showAllPic ? pictureImageList.size() : 9;
				for (int i = 0; i < imageItemSize; i++) {
					pictureImageListTmp.add(pictureImageList.get(i));
				}
				galleryImageAdapter = new GalleryImageAdapter(pictureImageListTmp, bitMapUtilPublic, mContext, false, gridViewWidth, gridlist_col);
				if (files.size() > 0 && files.get(0).getIsoff()) {
					galleryImageAdapter.setOff(true);
				}
			} else {
				// With nine or fewer thumbnails the label is cleared and hidden, unless
				// total_pic_num reports more than nine.
				if (total_pic_num <= 9) {
					T_picTotal.setText("");
					T_picTotal.setVisibility(View.GONE);
				}
				galleryImageAdapter = new GalleryImageAdapter(pictureImageList, bitMapUtilPublic, mContext, false, gridViewWidth, gridlist_col);
				if (files.size() > 0 && files.get(0).getIsoff()) {
					galleryImageAdapter.setOff(true);
				}
			}
			gridView.setFocusable(false);
			gridView.setAdapter(galleryImageAdapter);
			if (getPicItemClickListener() == null) {
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
						// fileIndex points into files, which can hold non-picture attachments; a
						// book opens the digest viewer at that index, anything else opens the
						// image viewer at getWhichPic(position).
						final int fileIndex = Attachment.getFileIndex(files, position);
						if (showAll) {
							if (files.size() > 0 && files.get(fileIndex).isBook()) {
								toDigestActivity(fileIndex);
							} else {
								toEnLargeActivity(getWhichPic(position), AllpictureImagePaths);
							}
						} else {
							if (files.size() > 0 && files.get(fileIndex).isBook()) {
								toDigestActivity(fileIndex);
							} else {
								toEnLargeActivity(getWhichPic(position), pictureImagePaths);
							}
						}
					}
				});
			} else {
				gridView.setOnItemClickListener(getPicItemClickListener());
			}
		} else {
			if(layout != null)
				layout.setVisibility(View.GONE);
		}
		// Added even when hidden, so the grid keeps its place between the text and the reference
		// block.
		if(isFirstInit)
			dynamic_ll.addView(layout);
	}

	/**
	 * Sums only the first position entries of whichPictureImagePaths, then adds position; entries
	 * [2, 3, 4] with position 2 give 2 + 3 + 2 = 7.
	 */
	private int getWhichPic(int position) {
		int tmp = 0;
		for (int i = 0; i < position && i < whichPictureImagePaths.size(); i++) {
			tmp += whichPictureImagePaths.get(i);
		}
		tmp += position;
		return tmp;
	}

	/**
	 * A size of 0 gives 0 columns, 1 or 2 give that many, and 3 or more give 3.
	 */
	private int getGridListColumn(int size) {
		int grid_col;
		if (size >= 3) {
			grid_col = 3;
		} else {
			grid_col = size;
		}
		return grid_col;
	}

	/**
	 * Each column is a third of the screen width, so 3 columns on a 720-pixel screen give a
	 * 720-pixel grid.
	 */
	private int getGridViewWidth(int gridlist_col) {
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		int w = dm.widthPixels / 3;
		int gridViewWidth = w * gridlist_col;
		return gridViewWidth;
	}

	private void setLearn(){
		if(shareRefer == null){
			shareRefer = new ShareReferLayout(mContext);
		}
		// The reused reference view is refilled from the current share on every call but attached
		// only on the first pass.
		shareRefer.setPadding(0, 2, 0, 0);
		shareRefer.setShareReferInfo(mShare);
		if(isFirstInit)
			dynamic_ll.addView(shareRefer);		
	}
	
	private void setTran(){
		// A forwarded share is recognised by a non-null source with a positive share id; the old
		// nested view is removed first because a new one is appended on each call.
		if (mShare.getSrc() != null && mShare.getSrc().getShare_id() > 0) {
			if(shareItem != null)
				dynamic_ll.removeView(shareItem);
			
			// 按被转发分享的类型创建对应的子视图
			switch (mShare.getSrc().getItemType()) {
			case 0:
			case 1:
				// Types 0 and 1 use this same class, so the forwarded share is laid out with its
				// own text, pictures and reference block.
				shareItem = new ShareFavTextLayout(mContext);
				break;
			case 3:
				shareItem = new ShareFavVideoLayout(mContext);
				break;
			case 2:
				shareItem = new ShareFavVoiceLayout(mContext);
				break;
			case 9:
				shareItem = new ShareFavLessonLayout(mContext);
				break;
			case 7:
				shareItem = new ShareFavLearnLayout(mContext);
				break;
			default:
				// Item types not listed fall back on the source's type string: "I" gives the video
				// layout, anything else the plain base item.
				if(mShare.getSrc().getType().equals("I")){
					shareItem = new ShareFavVideoLayout(mContext);
				}	
				else
					shareItem = new ShareFavBaseItem(mContext);
				break;
			}

			// The fav type is set on the source before it is bound; the nested view gets its tag,
			// share flag and data before setPos and setTranView run.
			mShare.getSrc().setFav_type("S");
			shareItem.setTag(TAG);
			shareItem.setShare(true);
			shareItem.setShareData(mShare.getSrc());
			shareItem.setPos(pos);
			shareItem.setTranView();
			// Appended after the text, grid and reference views that were added on the first pass,
			// so it always comes last.
			dynamic_ll.addView(shareItem);
		} else {
			// Without a source share, any earlier nested view is taken out of dynamic_ll.
			if(shareItem != null)
				dynamic_ll.removeView(shareItem);
		}
	}

	private void setTranLayout(){
		if (tranLayout == null) {
			tranLayout = new ShareTransLayout(mContext);
		}
		if (mShare.getSrc() != null && mShare.getSrc().getShare_id() > 0) {
			tranLayout.setVisibility(View.VISIBLE);			
			tranLayout.setBitmapUtil(ImageLoader2.getBitmapUtil(TAG));	
			tranLayout.setTransShare(mShare.getSrc());			
		} else {
			tranLayout.setVisibility(View.GONE);
		}
		if(isFirstInit)
			dynamic_ll.addView(tranLayout);
	}
		
	
}
