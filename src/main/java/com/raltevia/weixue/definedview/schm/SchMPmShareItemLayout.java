/*
 * Renders a shared-content item in a dynamic list by inflating a layout with a thumbnail area, an
 * image and a description, then filling them from a Post or a Pm through the matching
 * setDynaBaseData overload. Each overload calls the base class first and then reads the inherited
 * post or pm field, not its argument. It shows the first attachment's thumbnail and the worked
 * text, and swaps the text for a duration label when that attachment is a voice file. Both paths
 * end in setShareId, which records the sync id and makes a tap on the thumbnail area open the
 * share detail screen for it.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.share.NewShareDetailActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;

public class SchMPmShareItemLayout extends SchMRingDynaBaseItemView {

    private RelativeLayout shareThumbRl;
    private ImageView thumbIv;
    private TextView shareDescTv;
    private String thumbUrl;
    private String shareDesc;
    /**
     * Sync id of the last bound post or pm, read by the thumbnail click listener at tap time.
     */
    private int shareId;

    public SchMPmShareItemLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public SchMPmShareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public SchMPmShareItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public SchMPmShareItemLayout(Context context, int res) {
        super(context, res);
        this.mContext = context;
        init();
    }

    private void init(){
        // Inflated with a null parent, so inflate returns the layout's own root, which
        // getSubRootView hands out; the child views found below are reused on every bind.
        subRootView = LayoutInflater.from(mContext).inflate(R.layout.sch_m_ring_dynamic_item_share,null);
        shareThumbRl = (RelativeLayout) subRootView.findViewById(R.id.rl_share_thumb);
        thumbIv = (ImageView) subRootView.findViewById(R.id.iv_share_thumb);
        shareDescTv = (TextView) subRootView.findViewById(R.id.tv_share_desc);
    }

    @Override
    protected View getSubRootView() {
        return subRootView;
    }

    @Override
    public void setDynaBaseData(Post post) {
        super.setDynaBaseData(post);
        updatePostUI();
    }

    private void updatePostUI() {
        // The cast requires the post's file collection to be an ArrayList.
        ArrayList<Attachment> files = (ArrayList<Attachment>) post.getFile();
        SpannableString ss = post.getContentWorked(getContext());
        // No files hides the image and keeps the worked post text; otherwise only the first
        // attachment is used.
        if(ListUtils.isEmpty(files)){
            thumbIv.setVisibility(View.GONE);
        }else {
            thumbIv.setVisibility(View.VISIBLE);
            ImageLoader2.display(cacheTag, (files.get(0)).getThumbnail(), thumbIv,true, 0);
            // For a voice attachment the description becomes a fixed label, the duration and a
            // closing double-quote mark, e.g. a duration of 12 shows the label then 12".
            if(files.get(0).attachmentType == Attachment.AttachmentType.VOICE){
                ss = new SpannableString("语音时长："+ files.get(0).getDuration()+"\"");
            }
        }
        shareDescTv.setText(ss);
        setShareId(post.getSync_id());
    }

    @Override
    public void setDynaBaseData(Pm pm) {
        super.setDynaBaseData(pm);
        updatePmUI();
    }

    private void updatePmUI() {
        // A null pm leaves every view as it was last bound, including the click target.
        if(pm != null){
            SpannableString ss = pm.getTextWorked(getContext());
            // A Pm carries a single attachment, not a list; the image is hidden when it is null or
            // reports itself empty.
            if(pm.getFile() != null && !pm.getFile().isEmpty()){
                thumbIv.setVisibility(View.VISIBLE);
                ImageLoader2.display(cacheTag, (pm.getFile()).getThumbnail(), thumbIv,true, 0);
                if(pm.getFile().attachmentType == Attachment.AttachmentType.VOICE){
                    ss = new SpannableString("语音时长："+ pm.getFile().getDuration()+"\"");
                }
            }else {
                thumbIv.setVisibility(View.GONE);
            }
            shareDescTv.setText(ss);
            setShareId(pm.getSync_id());
        }
    }

    /**
     * Replaces the thumbnail area's click listener on every bind, so a reused view opens the
     * latest id; returns this for chaining, which neither caller uses.
     */
    private SchMPmShareItemLayout setShareId(int sync_id) {
        this.shareId = sync_id;
        shareThumbRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShareDetail();
            }
        });
        return this;
    }

    private void gotoShareDetail(){
        // The int id is turned into text by concatenation, e.g. 42 becomes "42", and null is
        // passed as the third argument.
        NewShareDetailActivity.gotoShareDetail(getContext(),shareId+"",null);
    }

}
