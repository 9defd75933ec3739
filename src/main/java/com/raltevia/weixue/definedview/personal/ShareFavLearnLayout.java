/*
 * Extends the favourite row with the share's text, a grid of its picture attachments and a
 * reference block, stacked in dynamic_ll in that order on the first binding. Each setShareData
 * call copies the share's attachments into files and splits the picture ones into two parallel
 * lists, one of thumbnails and one of full-size URLs. It then refreshes the text, grid and
 * reference views, which are created once and reused. A tap on a grid cell maps the cell back to
 * its attachment and opens the digest screen for book attachments or the enlarge screen for
 * others. updateDigestPageAndDesc writes page data back into a book attachment and redraws the
 * grid.
 */
package com.raltevia.weixue.definedview.personal;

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
import com.raltevia.weixue.image.ImageHelper;
import com.raltevia.weixue.definedview.CollapsibleTextView;
import com.raltevia.weixue.definedview.share.ShareReferLayout;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的分享/收藏动态中的分享学习内容
 */
public class ShareFavLearnLayout extends ShareFavBaseItem {
    CollapsibleTextView collapsibleTextView;
    ShareReferLayout shareRefer;

    /**
     * Holds references to the bound share's attachments and is refilled on every binding;
     * updateDigestPageAndDesc edits these same objects, and the whole list is passed to the digest
     * screen.
     */
    List<Attachment> files = new ArrayList<Attachment>();
    //			<String>        缩略图地址                       原图地址
    public ArrayList<String> pictureImageList = new ArrayList<String>();
    /**
     * Kept index-aligned with pictureImageList, so entry i of both lists describes the same
     * picture.
     */
    public final ArrayList<String> pictureImagePaths = new ArrayList<String>();

    private boolean isAtlas;
    private boolean showAll = false;
    private boolean showAllPic;
    /**
     * Recomputed only when the share has at least one picture.
     */
    private int total_pic_num;
    //点击的时候需要显示的网络资源路径
    private ArrayList<String> AllpictureImagePaths = new ArrayList<String>();
    /**
     * getWhichPic adds up these counts to shift a grid position.
     */
    private ArrayList<Integer> whichPictureImagePaths = new ArrayList<Integer>();
    GalleryImageAdapter galleryImageAdapter = null;
    private BitmapUtil bitMapUtilPublic;

    RelativeLayout layout = null;

    private int sharePos = -1;

    private String cacheTag = "";

    public ShareFavLearnLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ShareFavLearnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareFavLearnLayout(Context context) {
        super(context);
    }

    @Override
    public void setShareData(Share share) {
        super.setShareData(share);

        // Cleared before refilling so a reused row never keeps attachments from the previous
        // share.
        files.clear();
        if (share.getFile() != null) {
            files.addAll(share.getFile());
        }

        pictureImageList.clear();
        pictureImagePaths.clear();
        for (Attachment a : files) {
            switch (a.attachmentType) {
                case PICTURE:
                    pictureImageList.add(a.getThumbnail());
                    pictureImagePaths.add(a.getPicUrl());
                    break;
                default:
                    break;
            }
        }
        setShareText();

        // The bitmap helper is created only when there are pictures to load, and it is keyed by
        // the shared TAG.
        if (pictureImagePaths.size() != 0){
            total_pic_num = pictureImagePaths.size();
            bitMapUtilPublic = ImageHelper.createBitmapUtil(TAG);
        }
        setPic();
        setLearn();

        // From here on the set methods only update views that are already in dynamic_ll.
        isFirstInit = false;
    }

    private void setShareText() {
        if (collapsibleTextView == null){
            collapsibleTextView = new CollapsibleTextView(mContext);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        collapsibleTextView.setLayoutParams(layoutParams);
        collapsibleTextView.setFocusable(false);
        collapsibleTextView.setVisibility(View.VISIBLE);
        collapsibleTextView.setDescPaddingTop(0);
        collapsibleTextView.setOnCollapseListener(new CollapsibleTextView.CollapseListener() {
            @Override
            public void onCollapsed(boolean isCollpased) {
                // Writing the state back to the Share keeps it across rebinding, because setExp
                // reads it again on the next bind.
                mShare.setCollapsed(isCollpased);
            }
        });
        collapsibleTextView.setExp(mShare.isCollapsed());
        collapsibleTextView.setDesc(mShare.getContentWorked(mContext, collapsibleTextView.getDescTv()), TextView.BufferType.NORMAL);
        // Makes links inside the worked content respond to taps.
        collapsibleTextView.getDescTv().setMovementMethod(LinkMovementMethod.getInstance());
        collapsibleTextView.setTextOnClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShareDetail(pos);
            }
        });

        if (isFirstInit){
            // Added once; on later bindings the same instance is already a child.
            dynamic_ll.addView(collapsibleTextView, layoutParams);
        }
    }

    private void setLearn() {
        if (shareRefer == null){
            shareRefer = new ShareReferLayout(mContext);
        }

        shareRefer.setShareReferInfo(mShare);
        if (isFirstInit){
            dynamic_ll.addView(shareRefer);
        }
    }

    /*
* 设置图片
*/
    protected void setPic() {
        if (layout == null) {
            // Inflated without a parent and added to dynamic_ll further down, so later bindings
            // reuse the same grid.
            layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                    R.layout.share_item_pic, null);
        }

        if (pictureImageList.size() > 0) {
            layout.setVisibility(VISIBLE);
            layout.setPadding(0, 0, 0, 5);
            GridView picGridView = (GridView) layout.findViewById(R.id.share_pics);
            TextView picTotalView = (TextView) layout.findViewById(R.id.share_picTotal);
            // One column per picture up to three, so 2 pictures give 2 columns and 5 pictures give
            // 3.
            int columns = getGridListColumn(pictureImageList.size());    //为了区分单个图片
            // Each column is a third of the screen width, divided before multiplying: a 1080 px
            // screen with 2 columns gives 1080/3*2 = 720 px.
            int gridViewWidth = getGridViewWidth(columns);
            picGridView.setNumColumns(columns);
            RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) picGridView
                    .getLayoutParams();
            par.width = gridViewWidth;
            picGridView.setLayoutParams(par);

            // With more than nine pictures a total label is shown; for example, 12 pictures show
            // 共12张图片.
            if (total_pic_num > 9) {
                picTotalView.setVisibility(View.VISIBLE);
                picTotalView.setText("共" + total_pic_num + "张图片");
            }

            if (pictureImageList.size() > 9) {
                picTotalView.setVisibility(View.VISIBLE);
                picTotalView.setText("共" + pictureImageList.size() + "张图片");

                ArrayList<String> strings = new ArrayList<String>();
                // Unless showAllPic is set, only the first nine thumbnails reach the adapter, so
                // with 12 pictures the grid shows 9 while the label says 12.
                int numillread = showAllPic ? pictureImageList.size() : 9;
                for (int i = 0; i < numillread; i++) {
                    strings.add(pictureImageList.get(i));
                }
                galleryImageAdapter = new GalleryImageAdapter(strings, bitMapUtilPublic, mContext, false, gridViewWidth, columns);
                // The off flag is read from the first attachment only.
                if (files.size() > 0 && files.get(0).getIsoff()) {
                    galleryImageAdapter.setOff(true);
                }
            } else {
                if (total_pic_num <= 9) {
                    picTotalView.setText("");
                    picTotalView.setVisibility(View.GONE);
                }
                galleryImageAdapter = new GalleryImageAdapter(pictureImageList, bitMapUtilPublic, mContext, false, gridViewWidth, columns);
                if (files.size() > 0 && files.get(0).getIsoff()) {
                    galleryImageAdapter.setOff(true);
                }
            }

            picGridView.setFocusable(false);
            picGridView.setAdapter(galleryImageAdapter);

            // getPicItemClickListener returns null here, so the default handler below is
            // installed; a subclass that overrides it to return a listener replaces that handler.
            if (getPicItemClickListener() == null) {
                picGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            final int position, long id) {

                        final int fileIndex = Attachment.getFileIndex(files, position);
                        if (showAll) {
                            // The grid position is mapped to the matching picture's index in
                            // files, and book attachments open the digest screen.
                            if (files.size() > 0 && files.get(fileIndex).isBook()) {
                                toDigestActivity(fileIndex);
                            } else {
                                // Picture taps pass the grid position through getWhichPic, which
                                // adds the stored offsets before the enlarge screen uses it as an
                                // index into the URL list.
                                toEnLargeActivity(getWhichPic(position), AllpictureImagePaths);
                            }
                        } else {
                            // Book attachments go to the digest screen with their index in files,
                            // not their index in the picture list.
                            if (files.size() > 0 && files.get(fileIndex).isBook()) {
                                toDigestActivity(fileIndex);
                            } else {
                                toEnLargeActivity(getWhichPic(position), pictureImagePaths);
                            }
                        }
                    }
                });
            } else {
                picGridView.setOnItemClickListener(getPicItemClickListener());
            }
        } else if (layout != null) {
            // Without pictures the grid stays in dynamic_ll but is hidden, so a row reused from a
            // share with pictures does not show stale images.
            layout.setVisibility(GONE);
        }
        if (isFirstInit) {
            // Added even when hidden, so every row keeps the text, grid, reference order.
            dynamic_ll.addView(layout);
        }

    }

    //当只有指定个数的缩略图显示时，返回正确的位置
    private int getWhichPic(int pos) {
        // Adds up every stored count and shifts pos by the total; for example, counts 9 and 4 with
        // pos 2 give 15.
        int numill = 0;
        for (int i = 0; i < whichPictureImagePaths.size(); i++) {
            numill = numill + whichPictureImagePaths.get(i);
        }

        return numill + pos;
    }

    private int getGridListColumn(int count) {
        return count >= 3 ? 3 : count;
    }

    private int getGridViewWidth(int columns) {
        return mContext.getResources().getDisplayMetrics().widthPixels/3*columns;
    }

    public void setShowAllPic(boolean showAllPic) {
        this.showAllPic = showAllPic;
    }

    public AdapterView.OnItemClickListener getPicItemClickListener() {
        return null;
    }

    public void toEnLargeActivity(int pic, ArrayList<String> pictures) {
        Intent intent = new Intent(mContext, EnLargePicActivity.class);
        intent.putExtra("position", pic);
        intent.putStringArrayListExtra("url", pictures);
        mContext.startActivity(intent);
    }

    public void toDigestActivity(int pic) {
        // setClass replaces the target given to the constructor, so this starts DigestPicActivity.
        Intent intent = new Intent(mContext, EnLargePicActivity.class);
        intent.setClass(mContext, DigestPicActivity.class);
        intent.putExtra("from_where",cacheTag);
        intent.putExtra("position", pic);  //当前点击需要放大的图片的位置
        // The cast holds because files is created as an ArrayList.
        intent.putExtra("atts", (ArrayList<Attachment>) files);  //图片和文件链接
        intent.putStringArrayListExtra("url", pictureImagePaths);
        mContext.startActivity(intent);
    }

    // 更新读书笔记附件的页码及说明
    public void updateDigestPageAndDesc(int pic, String pageDesc, int pageNum) {
        // pic indexes files, the same index that toDigestActivity sent; values out of range and
        // attachments that are not books are ignored.
        if (pic >= 0 && pic < files.size()) {
            Attachment att = files.get(pic);
            if (att.isBook()) {
                att.setPage_desc(pageDesc);
                att.setPage_num(pageNum);
                if (null != galleryImageAdapter){
                    // Asks the grid adapter to redraw after the attachment changed.
                    galleryImageAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
