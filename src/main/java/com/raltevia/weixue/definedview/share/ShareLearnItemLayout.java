/*
 * Renders one shared item made of collapsible text, a grid of picture thumbnails and a block
 * describing the referenced book or lesson. Tapping a thumbnail opens an enlarged-picture or
 * digest screen. Each bind through setShareData copies the share's attachments and splits picture
 * attachments into a thumbnail list and a full-size URL list. It then refreshes the text, picture
 * and reference views in that order. Those views are created once and reused; they are added to
 * dynamic_ll only while isFirstInit is true, so their order in the container follows the call
 * order of the first bind.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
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
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.BitmapUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享项(包括图片和学习引用信息)
 */

public class ShareLearnItemLayout extends ShareBaseItemLayout {
	
	/**
	 * Working copy of the current share's attachments, refilled on every bind; grid click
	 * positions and digest indexes are resolved against it.
	 */
	List<Attachment> files = new ArrayList<Attachment>();
	
	
	/**
	 * Thumbnail URLs of the picture attachments, fed to the grid adapter; index i here matches
	 * index i of pictureImagePaths.
	 */
	public ArrayList<String> pictureImageList = new ArrayList();
	/**
	 * Full-size URLs of the same pictures, in the same order, handed to the enlarge and digest
	 * screens.
	 */
	public final ArrayList<String> pictureImagePaths = new ArrayList();
	private boolean showAll = false;	//图片是否显示全部图片
	private ArrayList<String> AllpictureImagePaths = new ArrayList();
	private ArrayList<Integer> whichPictureImagePaths = new ArrayList();
	/**
	 * Set only when the current share has pictures, so a bind without pictures keeps the previous
	 * value.
	 */
	private int total_pic_num;	//总图片个数
	private BitmapUtil2 bitMapUtilPublic;
	GalleryImageAdapter galleryImageAdapter = null;
	RelativeLayout layout = null;
	private int sharePos = -1;
	private String cacheTag = "";
	/**
	 * Read only by setPic, so it must be set through setShowAllPic before setShareData to affect
	 * that bind.
	 */
	private boolean showAllPic;//是否显示所有图片，true显示，false只显示九宫格
	
	public ShareLearnItemLayout(Context context) {
		super(context);
	}
	
	public ShareLearnItemLayout(Context context, AttributeSet attrs){
		super(context,attrs);
	}
	
	public ShareLearnItemLayout(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
	}
	
	
	/**
	 * Both picture lists are cleared before refilling because the layout is rebound to different
	 * shares. Only PICTURE attachments contribute, so a share holding only other attachment types
	 * leaves the lists empty and setPic hides the grid. isFirstInit is cleared last so all three
	 * helpers see the same first-bind flag.
	 */
	@Override
	public void setShareData(Share sData,int pos){
		super.setShareData(sData, pos);
		files.clear();
		if (sData.getFile() != null)
			files.addAll(sData.getFile());
		pictureImageList.clear();
		pictureImagePaths.clear();
		for(Attachment att: files){
			switch(att.attachmentType){
			case PICTURE:
				pictureImageList.add(att.getThumbnail());
				pictureImagePaths.add(att.getPicUrl());
				break;
			default:
				break;
			}
		}
		setShareText();
		if (pictureImagePaths.size() != 0) {
			total_pic_num = pictureImagePaths.size();
			bitMapUtilPublic = ImageLoader2.getBitmapUtil(TAG);
		}
		setPic();
		setLearn();
		isFirstInit = false;
		
	}
	
	CollapsibleTextView collapsibleTextView;
	/**
	 * The collapse listener writes the state back into mShare, and setExp reads it on the next
	 * bind. A reused view therefore shows each share expanded or collapsed as the user left it.
	 * Tapping the text opens the share detail for the current position.
	 */
	private void setShareText() {
		if(collapsibleTextView == null){
			collapsibleTextView = new CollapsibleTextView(mContext);
		}
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		collapsibleTextView.setLayoutParams(layoutParams);
		collapsibleTextView.setFocusable(false);
		collapsibleTextView.setVisibility(View.VISIBLE);
		collapsibleTextView.setDescPaddingTop(0);
		collapsibleTextView.setOnCollapseListener(new CollapsibleTextView.CollapseListener(){
			@Override
			public void onCollapsed(boolean isCollapsed){
				mShare.setCollapsed(isCollapsed);
			}
		});
		collapsibleTextView.setExp(mShare.isCollapsed());
		collapsibleTextView.setDesc(mShare.getContentWorked(mContext,collapsibleTextView.getDescTv()), TextView.BufferType.NORMAL);
		collapsibleTextView.getDescTv().setMovementMethod(LinkMovementMethod.getInstance());		//使文字中的链接可以响应点击
		collapsibleTextView.setTextOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoShareDetail(position);
			}
		});
		if (isFirstInit)
			dynamic_ll.addView(collapsibleTextView,layoutParams);
	}
	
	ShareReferLayout shareRefer;

	/**
	 * The reference view is reused across binds; setShareReferInfo decides on its own whether it
	 * is visible.
	 */
	private void setLearn(){
		if(shareRefer == null){
			shareRefer = new ShareReferLayout(mContext);
		}
		shareRefer.setShareReferInfo(mShare);
		if(isFirstInit){
			dynamic_ll.addView(shareRefer);
		}
	}


	/**
	 * The picture layout is inflated once; later binds change only its contents and visibility. On
	 * the first bind it is added to the container even when hidden, so it keeps its slot for later
	 * shares that have pictures.
	 */
	protected void setPic() {
		if (layout == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			layout = (RelativeLayout) inflater.inflate(R.layout.share_item_pic, null);
		}
		if (pictureImageList.size() > 0) {
			layout.setVisibility(View.VISIBLE);
			layout.setPadding(0, 0, 0, 5);
			
			GridView gridView = (GridView) layout.findViewById(R.id.share_pics);
			TextView totalTV = (TextView) layout.findViewById(R.id.share_picTotal);
			
			// Three or more pictures give 3 columns spanning the full screen width; fewer pictures
			// give one third of the screen per picture. For example, 2 pictures on a 1080-pixel
			// screen give 2 columns, 720 pixels wide.
			int columns = getGridListColumn(pictureImageList.size());
			int width = getGridViewWidth(columns);
			gridView.setNumColumns(columns);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
			layoutParams.width = width;
			gridView.setLayoutParams(layoutParams);
			
			if(total_pic_num>9){
				totalTV.setVisibility(View.VISIBLE);
				totalTV.setText("共"+total_pic_num+"张图片");
			}

			// Example: with 12 pictures the label reads 12, and unless showAllPic is set the
			// adapter gets only the first 9 thumbnails.
			if (pictureImageList.size() > 9) {
				totalTV.setVisibility(View.VISIBLE);
				totalTV.setText("共"+pictureImageList.size()+"张图片");
		        ArrayList<String> arrayList = new ArrayList<String>();
		        int showCount = 9;
		        if (showAllPic) {
		        	showCount = pictureImageList.size();
				}
		        for (int i = 0; i < showCount; i++) {
					arrayList.add(pictureImageList.get(i));
				}
				galleryImageAdapter = new GalleryImageAdapter(arrayList,bitMapUtilPublic,mContext,false,width,columns);
				// The off flag of the first attachment alone decides the adapter's flag for the
				// whole grid.
				if(files.size()>0 && files.get(0).getIsoff()){
					galleryImageAdapter.setIsoff(true);
				}
			} else {
				// With 9 or fewer pictures the count label is cleared and hidden, and the adapter
				// gets every thumbnail.
				if(total_pic_num>9){
					
				}else{
					totalTV.setText("");
					totalTV.setVisibility(View.GONE);
				}
				galleryImageAdapter = new GalleryImageAdapter(pictureImageList, bitMapUtilPublic,mContext,false,width,columns);
				if(files.size()>0 && files.get(0).getIsoff()){
					galleryImageAdapter.setIsoff(true);
				}
			}

			gridView.setFocusable(false);
			gridView.setAdapter(galleryImageAdapter);
			// getPicItemClickListener returns null in this class, so the default listener below is
			// used; a subclass that returns a listener replaces it.
			if (getPicItemClickListener() == null) {
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
						// The grid position is mapped to an attachment index because files can
						// also hold non-picture attachments. A book attachment opens the digest
						// screen at that index; anything else opens the enlarged viewer.
						final int fileIndex = Attachment.getFileIndex(files, itemPosition);
						if (showAll) {	//展开全部
							if(files.size()>0 && files.get(fileIndex).isBook()){
								toDigestActivity(fileIndex);
							}else{
								toEnLargeActivity(getWhichPic(itemPosition), AllpictureImagePaths);
							}
						}else{	//展开缩略的图片
							if(files.size()>0 && files.get(fileIndex).isBook()){
								toDigestActivity(fileIndex);
							}else{
								toEnLargeActivity(getWhichPic(itemPosition), pictureImagePaths);
							}
						}
					}
				});
			} else {
				gridView.setOnItemClickListener(getPicItemClickListener());
			}
		} else {
			if(layout!=null){
				layout.setVisibility(View.GONE);
			}
		}
		if(isFirstInit){
			dynamic_ll.addView(layout);
		}
	}

	/**
	 * 得到点击的图片是第几组图的哪一张图
	 * @param itemPosition 点击的位置
	 * @return 图片在全部图片中的序号
	 */
	private int getWhichPic(int itemPosition) {
		// Adds every count stored in whichPictureImagePaths to itemPosition. For example, counts 3
		// and 4 with itemPosition 2 give 9; when the list is empty the result is itemPosition
		// itself.
		int toGallery = 0;
		for(int i=0;i<whichPictureImagePaths.size();i++){
			toGallery = toGallery+whichPictureImagePaths.get(i);
		}
		toGallery = toGallery + itemPosition;
		return toGallery;
	}
	
	/**
	 * 根据图片个数，决定列数
	 * 图片数>=3的话那么网格列表只会产生3列；图片数x<3的话，列数就等于图片数；
	 * @param size 图片个数
	 * @return 列数
	 */
	private int getGridListColumn(int size) {
		// For example, 1 picture gives 1 column, 2 give 2, and 7 give 3.
		return size >= 3 ? 3 : size;
	}
	
	private int getGridViewWidth(int columns){
		int width = mContext.getResources().getDisplayMetrics().widthPixels/3;
		return width * columns;
	}

	/**
	 * Takes effect on the next setPic call, which runs during setShareData.
	 */
	public void setShowAllPic(boolean b) {
		showAllPic  = b;
	}
	
	public AdapterView.OnItemClickListener getPicItemClickListener(){
		return null;
	}
	

	/**
	 * The "position" extra is an index into the URL list passed as "url".
	 */
	public void toEnLargeActivity(int which,ArrayList<String> pictureImagePaths) {
		Intent intent = new Intent(mContext, EnLargePicActivity.class);
		intent.putExtra("position", which);
		intent.putStringArrayListExtra("url", pictureImagePaths);
		mContext.startActivity(intent);
	}
	
	/**
	 * The intent is first built for the enlarge screen, but setClass retargets it to the digest
	 * screen. It carries the attachment list, with position as an index into it, plus the
	 * full-size picture URLs. The cast holds while files is the ArrayList created in this class.
	 */
	public void toDigestActivity(int position) {
		Intent intent = new Intent(mContext, EnLargePicActivity.class);
		intent.setClass(mContext, DigestPicActivity.class);
		intent.putExtra("from_where",cacheTag);
		intent.putExtra("position", position);
		intent.putExtra("atts",(ArrayList<Attachment>)(files));
		intent.putStringArrayListExtra("url", pictureImagePaths);
		mContext.startActivity(intent);
	}
	

	/**
	 * Positions outside files and non-book attachments are ignored. For a book attachment, the
	 * stored page text and page number change in place and the adapter is notified to redraw.
	 */
	public void updateDigestPageAndDesc(int position,String desc,int page_num){
		if(position<0 || position >= files.size()) return;
		Attachment att = files.get(position);
		if(att.isBook()){
			att.setPage_desc(desc);
			att.setPage_num(page_num);	//重置最后阅读页码
			if(galleryImageAdapter!=null) galleryImageAdapter.notifyDataSetChanged();
		}
	}

	
}
