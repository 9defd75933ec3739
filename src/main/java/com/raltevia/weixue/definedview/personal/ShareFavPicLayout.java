/*
 * Shows the picture attachments of a share as a grid of up to three columns, and sends a tap on a
 * cell either to a full-size image viewer or, for a book attachment, to a digest page viewer.
 * setShareData refills the attachment list and two matching lists, one of thumbnails and one of
 * image URLs. setPic reads those lists to inflate the grid, size it from the screen width and
 * build the GalleryImageAdapter, so it reflects only the data of the last setShareData call. The
 * click handler and updateDigestPageAndDesc both index into the full attachment list, not into the
 * picture-only lists.
 */
package com.raltevia.weixue.definedview.personal;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.GalleryImageAdapter;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.activities.share.DigestPicActivity;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.BitmapUtil2;

import java.util.ArrayList;
import java.util.List;

public class ShareFavPicLayout extends ShareFavBaseItem {

	private BitmapUtil2 bitMapUtilPublic;
	private int total_pic_num;// 图片总数量

	private boolean isAtlas;
	private int position;
	private boolean showAllPic;
	List<Attachment> files = new ArrayList<Attachment>();// 原始的上传文件list
	public ArrayList<String> pictureImageList = new ArrayList<String>();// 图片缩略图list
	/**
	 * Kept in step with pictureImageList: entry i is the full image URL for thumbnail i, and the
	 * image viewer receives this whole list with a start position.
	 */
	public final ArrayList<String> pictureImagePaths = new ArrayList<String>();// 图片url list
	private boolean showAll = false;
	private ArrayList<String> AllpictureImagePaths = new ArrayList<String>();
	/**
	 * getWhichPic sums these offsets to turn a grid position into an index into the URL list.
	 */
	private ArrayList<Integer> whichPictureImagePaths = new ArrayList<Integer>();
	GalleryImageAdapter galleryImageAdapter = null;

	private int sharePos = -1;


	private String cacheTag = "";

	public ShareFavPicLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ShareFavPicLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShareFavPicLayout(Context context) {
		super(context);
	}

	// 设置分享对象
	@Override
	public void setShareData(Share s) {
		super.setShareData(s);

		// The attachment list, pictureImageList and pictureImagePaths are all reset here.
		files.clear();
		pictureImageList.clear();
		pictureImagePaths.clear();
		if (s.getFile() != null)
			files.addAll(s.getFile());
		// Only PICTURE attachments feed the two lists, and each adds to both at once; attachments
		// [doc, picA, picB] give two thumbnails and two URLs, while files keeps all three.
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
		// The viewer gets the whole URL list plus a start index, so it can page from the tapped
		// image to the others.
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
		// setClass replaces the target set in the constructor, so DigestPicActivity is the
		// activity that starts.
		intent.setClass(mContext, DigestPicActivity.class);
		intent.putExtra("from_where", cacheTag);
		intent.putExtra("position", index);
		// index is a position in files, which also holds non-picture attachments, so the digest
		// page gets the full attachment list next to the picture URLs.
		intent.putExtra("atts", (ArrayList<Attachment>) files);
		intent.putStringArrayListExtra("url", pictureImagePaths);
		mContext.startActivity(intent);
	}

	public void updateDigestPageAndDesc(int index, String page_desc, int page_num) {
		// index is a position in files, as passed to toDigestActivity. Values out of range are
		// ignored, only book attachments take the new page description and number, and the grid is
		// redrawn if an adapter exists.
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
		if (pictureImageList.size() > 0) {
			// After the first inflate the stub leaves the view hierarchy and findViewById returns
			// null for it, so later setPic calls reuse the grid already inflated.
			ViewStub vs = (ViewStub) findViewById(R.id.share_item_picVS);
			if(vs != null)
				vs.inflate();
			final GridView gridView = (GridView) findViewById(R.id.share_pics);
			final TextView T_picTotal = (TextView) findViewById(R.id.share_picTotal);
			gridView.setVisibility(View.VISIBLE);
			T_picTotal.setVisibility(View.VISIBLE);
			// Columns are min(count, 3) and each column gets a third of the screen width; 2
			// pictures on a 1080-pixel screen give 2 columns and a 720-pixel grid.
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

			// With more than nine pictures the label shows the real count, but unless showAllPic
			// is set the adapter gets only the first nine thumbnails; 12 pictures give 9 cells and
			// a label of 12.
			if (pictureImageList.size() > 9) {
				T_picTotal.setVisibility(View.VISIBLE);
				T_picTotal.setText("共" + pictureImageList.size() + "张图片");
				ArrayList<String> pictureImageListTmp = new ArrayList<String>();
				int imageItemSize = showAllPic ? pictureImageList.size() : 9;
				for (int i = 0; i < imageItemSize; i++) {
					pictureImageListTmp.add(pictureImageList.get(i));
				}
				galleryImageAdapter = new GalleryImageAdapter(pictureImageListTmp, bitMapUtilPublic, mContext, false, gridViewWidth, gridlist_col);
				// The off flag is read from the first attachment only and applies to the whole
				// adapter.
				if (files.size() > 0 && files.get(0).getIsoff()) {
					galleryImageAdapter.setOff(true);
				}
			} else {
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
			// The built-in handler is installed only when getPicItemClickListener returns null; a
			// subclass can override that method to supply its own listener.
			if (getPicItemClickListener() == null) {
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
						// The grid position is mapped to an index in files, so the book check
						// looks at the attachment behind the tapped cell. Any other attachment
						// opens the image viewer at getWhichPic(position).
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
			// With no pictures, the grid and label are hidden if they were inflated earlier;
			// before the stub is inflated findViewById returns null, hence the checks.
			if(findViewById(R.id.share_pics) != null)
				findViewById(R.id.share_pics).setVisibility(View.GONE);
			if(findViewById(R.id.share_picTotal) != null)
				findViewById(R.id.share_picTotal).setVisibility(View.GONE);
		}
	}

	/**
	 * Adds position to the sum of every entry in whichPictureImagePaths; entries [2, 3] with
	 * position 1 give 6, and an empty list returns position unchanged.
	 */
	private int getWhichPic(int position) {
		int tmp = 0;
		for (int i = 0; i < whichPictureImagePaths.size(); i++) {
			tmp += whichPictureImagePaths.get(i);
		}
		tmp += position;
		return tmp;
	}

	private int getGridListColumn(int size) {
		int grid_col;
		if (size >= 3) {
			grid_col = 3;
		} else {
			grid_col = size;
		}
		return grid_col;
	}

	private int getGridViewWidth(int gridlist_col) {
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		// Integer division, so a 1081-pixel screen still gives 360 pixels per column.
		int w = dm.widthPixels / 3;
		int gridViewWidth = w * gridlist_col;
		return gridViewWidth;
	}

}
