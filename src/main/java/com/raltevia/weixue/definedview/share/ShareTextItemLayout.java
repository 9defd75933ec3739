/*
 * Renders a text share as a list item by collecting its picture attachments and then filling
 * dynamic_ll in a fixed order: collapsible text, picture grid, reference block and, when present,
 * the forwarded share. The text, grid and reference views are created once and added only while
 * isFirstInit is true, so the same item can be rebound to another Share by updating those views.
 * Tapping a picture opens DigestPicActivity for book attachments and EnLargePicActivity for any
 * other picture. The forwarded-share view is removed and rebuilt on every bind, and its concrete
 * class is chosen from the source share's item type.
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
import com.raltevia.weixue.definedview.personal.ShareFavBaseItem;
import com.raltevia.weixue.definedview.personal.ShareFavLearnLayout;
import com.raltevia.weixue.definedview.personal.ShareFavLessonLayout;
import com.raltevia.weixue.definedview.personal.ShareFavTextLayout;
import com.raltevia.weixue.definedview.personal.ShareFavVideoLayout;
import com.raltevia.weixue.definedview.personal.ShareFavVoiceLayout;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.BitmapUtil2;
import com.raltevia.weixue.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareTextItemLayout extends ShareBaseItemLayout {

    /**
     * When true, setPic shows every thumbnail instead of only the first nine.
     */
    private boolean showAllPic;

    CollapsibleTextView collapsibleTextView;//文字消息展开收起TextView

    ShareFavBaseItem shareItem;//被转发的分享
    ShareReferLayout shareRefer;
    ShareTransLayout tranLayout;
    /**
     * All attachments of the bound share, pictures or not. Click handling and
     * updateDigestPageAndDesc index into this list, not into the grid.
     */
    List<Attachment> files = new ArrayList<Attachment>();
    /**
     * Thumbnails shown in the grid, in the same order as the full-size URLs in pictureImagePaths.
     */
    public ArrayList<String> pictureImageList = new ArrayList<String>();
    public final ArrayList<String> pictureImagePaths = new ArrayList<String>();
    private boolean isAtlas;
    /**
     * Updated only when the share has pictures, and setPic reads it only in that case.
     */
    private int total_pic_num;
    /**
     * Chooses which URL list the default click handler passes to the enlarge screen.
     */
    private boolean showAll = false;
    // 实际显示的所有链接
    private ArrayList<String> AllpictureImagePaths = new ArrayList<String>();
    /**
     * getWhichPic adds all these counts to a grid position to get the index passed to the enlarge
     * screen.
     */
    private ArrayList<Integer> whichPictureImagePaths = new ArrayList<Integer>();
    private BitmapUtil2 bitMapUtilPublic;

    GalleryImageAdapter galleryImageAdapter = null;
    RelativeLayout layout = null;

    private int sharePos = -1;

    /**
     * Sent to the digest screen as its from_where extra.
     */
    private String cacheTag = "";

    public ShareTextItemLayout(Context context) {
        super(context);
    }

    public ShareTextItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareTextItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setShareData(Share data, int position) {
        // Each set* call below adds its view to dynamic_ll on the first bind, so this call order
        // fixes the on-screen order of the parts.
        super.setShareData(data, position);
        // Cleared first so that a rebound item keeps none of the previous share's attachments.
        files.clear();
        if (data.getFile() != null)
            files.addAll(data.getFile());
        pictureImageList.clear();
        pictureImagePaths.clear();
        for (Attachment att : files) {
            // Only PICTURE attachments feed the grid lists, while the others stay in files, so
            // grid positions and file indexes can differ.
            switch (att.attachmentType) {
                case PICTURE:
                    pictureImageList.add(att.getThumbnail());
                    pictureImagePaths.add(att.getPicUrl());
                    break;
            }
        }
        setShareText();
        if (pictureImagePaths.size() != 0) {
            total_pic_num = pictureImagePaths.size();

            // The bitmap helper is fetched only when there are pictures for the adapter to load.
            bitMapUtilPublic = ImageLoader2.getBitmapUtil(TAG);

        }
        setPic();

        setLearn();
        setTran();
        // From here on, later binds reuse the views already in dynamic_ll instead of adding
        // copies.
        isFirstInit = false;
    }

    private void setShareText() {
        // Created once and then shown or hidden on each bind.
        if (collapsibleTextView == null) collapsibleTextView = new CollapsibleTextView(mContext);
        if (!StringUtils.isEmpty(mShare.getContent())) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            collapsibleTextView.setVisibility(View.VISIBLE);
            collapsibleTextView.setLayoutParams(p);
            collapsibleTextView.setFocusable(false);
            collapsibleTextView.setVisibility(VISIBLE);
            collapsibleTextView.setDescPaddingTop(0);
            collapsibleTextView.setOnCollapseListener(new CollapsibleTextView.CollapseListener() {

                @Override
                public void onCollapsed(boolean isCollapsed) {
                    // The collapse state is stored on the Share, so it survives when this view is
                    // rebound, and setExp restores it.
                    mShare.setCollapsed(isCollapsed);
                }
            });
            collapsibleTextView.setExp(mShare.isCollapsed());
            collapsibleTextView.setDesc(mShare.getContentWorked(mContext, collapsibleTextView.getDescTv()), TextView.BufferType.NORMAL);
            // Makes link spans in the processed content respond to taps.
            collapsibleTextView.getDescTv().setMovementMethod(LinkMovementMethod.getInstance());
            collapsibleTextView.setTextOnClick(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoShareDetail(position);
                }
            });


        } else {
            collapsibleTextView.setVisibility(View.GONE);
        }

        // Added only on the first bind, and later binds only toggle its visibility.
        if (isFirstInit) dynamic_ll.addView(collapsibleTextView);

    }


    public void setShowAllPic(boolean show) {
        showAllPic = show;
    }

    /**
     * Returns null, so setPic installs its own click handler. A subclass can return a listener to
     * replace it.
     */
    public AdapterView.OnItemClickListener getPicItemClickListener() {
        return null;
    }

    public void toEnLargeActivity(int positon, ArrayList<String> urls) {
        Intent it = new Intent(mContext, EnLargePicActivity.class);
        it.putExtra("position", positon);
        it.putStringArrayListExtra("url", urls);
        mContext.startActivity(it);
    }

    public void toDigestActivity(int positon) {
        // setClass replaces the target, so this starts DigestPicActivity.
        Intent it = new Intent(mContext, EnLargePicActivity.class);
        it.setClass(mContext, DigestPicActivity.class);
        it.putExtra("from_where", cacheTag);
        it.putExtra("position", positon);
        // files is created as an ArrayList and never reassigned, so the cast holds.
        it.putExtra("atts", (ArrayList<Attachment>) files);
        it.putStringArrayListExtra("url", pictureImagePaths);
        mContext.startActivity(it);
    }

    /**
     * pos is an index into files, not a grid position. Out-of-range values and non-book
     * attachments are ignored, and the adapter is refreshed so the new page details are drawn.
     */
    public void updateDigestPageAndDesc(int pos, String desc, int pagenum) {
        if (pos < 0 || pos >= files.size()) {
            return;
        }
        Attachment att = files.get(pos);
        if (att.isBook()) {

            att.setPage_desc(desc);
            att.setPage_num(pagenum);

            if (galleryImageAdapter != null) {
                galleryImageAdapter.notifyDataSetChanged();
            }
        }
    }

    protected void setPic() {

        // Inflated once and reused across binds.
        if (layout == null)
            layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.share_item_pic, null);
        if (pictureImageList.size() > 0) {
            layout.setPadding(0, 0, 0, 5);
            GridView galleryPicV = (GridView) layout.findViewById(R.id.share_pics);
            TextView tv = (TextView) layout.findViewById(R.id.share_picTotal);
            layout.setVisibility(View.VISIBLE);
            // Uses one column per picture up to three, so 1 picture gives 1 column, 2 give 2 and 5
            // give 3. The grid width scales to match, for example two columns on a 1080 px screen
            // give 720 px.
            int num = getGridListColumn(pictureImageList.size());
            int width = getGridViewWidth(num);
            galleryPicV.setNumColumns(num);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) galleryPicV.getLayoutParams();
            layoutParams.width = width;
            galleryPicV.setLayoutParams(layoutParams);
            // The total label appears only for more than nine pictures, for example "共12张图片".
            if (total_pic_num > 9) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("共" + total_pic_num + "张图片");
            }

            // With more than nine thumbnails only the first nine are passed to the adapter unless
            // showAllPic is set, so 12 pictures show 9 cells.
            if (pictureImageList.size() > 9) {

                tv.setVisibility(View.VISIBLE);
                tv.setText("共" + pictureImageList.size() + "张图片");
                ArrayList<String> tempP = new ArrayList<String>();
                int size = 9;
                if (showAllPic) {
                    size = pictureImageList.size();
                }
                for (int i = 0; i < size; i++) {
                    tempP.add(pictureImageList.get(i));
                }
                galleryImageAdapter = new GalleryImageAdapter(tempP, bitMapUtilPublic,
                        mContext, false, width, num);
                // The offline flag is taken from the first attachment only.
                if (files.size() > 0 && files.get(0).getIsoff()) {
                    galleryImageAdapter.setOffline(true);
                }
            } else {
                // The label is cleared and hidden only for nine or fewer pictures, which resets
                // text left from an earlier, larger share.
                if (total_pic_num <= 9) {
                    tv.setText("");
                    tv.setVisibility(View.GONE);
                }
                galleryImageAdapter = new GalleryImageAdapter(pictureImageList, bitMapUtilPublic,
                        mContext, false, width, num);
                if (files.size() > 0 && files.get(0).getIsoff()) {
                    galleryImageAdapter.setOffline(true);
                }
            }
            galleryPicV.setFocusable(false);
            galleryPicV.setAdapter(galleryImageAdapter);

            if (getPicItemClickListener() == null) {
                galleryPicV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Maps the tapped cell to its attachment index, because files may hold
                        // attachments that are not pictures.
                        final int fileIndex = Attachment.getFileIndex(files, position);
                        if (showAll) {
                            if (files.size() > 0 && files.get(fileIndex).isBook()) {
                                toDigestActivity(fileIndex);
                            } else {
                                toEnLargeActivity(getWhichPic(position),
                                        AllpictureImagePaths);
                            }
                        } else {
                            if (files.size() > 0 && files.get(fileIndex).isBook()) {
                                toDigestActivity(fileIndex);
                            } else {
                                toEnLargeActivity(getWhichPic(position),
                                        pictureImagePaths);
                            }
                        }
                    }

                });
            } else {
                galleryPicV.setOnItemClickListener(getPicItemClickListener());
            }

        } else if (layout != null) {
            layout.setVisibility(View.GONE);
        }

        // Added only on the first bind, and later binds change its contents and visibility.
        if (isFirstInit) dynamic_ll.addView(layout);
    }

    /**
     * Shifts a grid position by the sum of whichPictureImagePaths. For example, counts [3, 2] and
     * position 1 give 6.
     */
    private int getWhichPic(int i) {
        int total = 0;
        for (int j = 0; j < whichPictureImagePaths.size(); j++) {
            total = total + whichPictureImagePaths.get(j);
        }
        total = i + total;
        return total;
    }


    private int getGridListColumn(int size) {
        if (size >= 3) {
            return 3;
        } else {
            return size;
        }
    }

    private int getGridViewWidth(int column) {
        // Divides before multiplying, so each column is a third of the screen rounded down. A 1081
        // px screen with 3 columns gives 360 * 3 = 1080.
        return mContext.getResources().getDisplayMetrics().widthPixels / 3 * column;
    }

    private void setLearn() {
        // Created once and refreshed with the current share on every bind.
        if (shareRefer == null) shareRefer = new ShareReferLayout(mContext);
        shareRefer.setPadding(0, 2, 0, 0);
        shareRefer.setShareReferInfo(mShare);
        if (isFirstInit) dynamic_ll.addView(shareRefer);
    }

    private void setTran() {

        // A forwarded share counts only when src exists and its share_id is positive.
        if (mShare.getSrc() != null && mShare.getSrc().getShare_id() > 0) {
            // Removed first because a new view is added on every bind, whatever the value of
            // isFirstInit.
            if (shareItem != null) dynamic_ll.removeView(shareItem);
            // Types 0 and 1 both use the text layout. Unlisted types use the video layout when the
            // source type is "I", otherwise the base item.
            switch (mShare.getSrc().getItemType()) {
                case 0:
                    shareItem = new ShareFavTextLayout(mContext);
                    break;
                case 1:
                    shareItem = new ShareFavTextLayout(mContext);
                    break;
                case 2://音频
                    shareItem = new ShareFavVoiceLayout(mContext);
                    break;
                case 3://视频
                    shareItem = new ShareFavVideoLayout(mContext);
                    break;
                case 7:
                    shareItem = new ShareFavLearnLayout(mContext);
                    break;
                case 9://课程
                    shareItem = new ShareFavLessonLayout(mContext);
                    break;
                default:
                    if (mShare.getSrc().getType().equals("I")) {
                        shareItem = new ShareFavVideoLayout(mContext);
                    } else {
                        shareItem = new ShareFavBaseItem(mContext);
                    }
                    break;
            }
            // Marks the source with fav type "S" before it is bound to the nested view.
            mShare.getSrc().setFav_type("S");
            shareItem.setTag(TAG);
            shareItem.setShare(true);
            shareItem.setShareData(mShare.getSrc());
            shareItem.setPos(position);
            shareItem.setTranView();
            // Added last, so the forwarded share appears below the text, pictures and reference
            // block.
            dynamic_ll.addView(shareItem);
        } else {
            if (shareItem != null) dynamic_ll.removeView(shareItem);
        }
    }

    //转发的分享
    private void setTranLayout() {
        // Created once, then shown with the source share or hidden, and added to dynamic_ll only
        // on the first bind.
        if (tranLayout == null) tranLayout = new ShareTransLayout(mContext);
        if (mShare.getSrc() != null && mShare.getSrc().getShare_id() > 0) {
            tranLayout.setVisibility(View.VISIBLE);
            tranLayout.setBitmapUtil(ImageLoader2.getBitmapUtil(TAG));
            tranLayout.setTransShare(mShare.getSrc());
        } else {
            tranLayout.setVisibility(View.GONE);
        }
        if (isFirstInit) dynamic_ll.addView(tranLayout);
    }
}
