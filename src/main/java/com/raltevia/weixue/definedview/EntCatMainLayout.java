/*
 * Shows one enterprise tag category: an inflated layout holds a title field with the category name
 * and article count, plus a container where TagFlowUtils lays out the category's tags. setCatData
 * rebuilds the tag flow each time, turning entity tags into Tag objects and wiring add, delete and
 * item-click handlers. The add flag and both listeners are read from fields during that rebuild,
 * so setIsShowAdd and the listener setters only take effect at the next setCatData, while the
 * enterprise id is read when a tag is clicked.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltazo.annotation.util.LogUtil;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.share.ShareActivity;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.entity.enterprise.EntTagsEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.ContextUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.TagFlowUtils;

import java.util.ArrayList;

public class EntCatMainLayout extends LinearLayout{
    private Context mContext;
    private int mEntId;
    private EditText inputCatNameET;
    private ImageView editCatNameIV;
    private View line;
    private LinearLayout tagsLL;
    private EntTagsEntity.TopTag topTag;
    private TagFlowUtils.TagFlowBuilder wrapper;
    /**
     * Width given to the tag layout: screen width minus 8 pixels, computed once in init.
     */
    private int tagsWidth;

    /**
     * Handler for the add control, passed to a fresh builder on each rebuild.
     */
    private OnClickListener mlistener=null;
    /**
     * When null, tag clicks open ShareActivity instead.
     */
    private OnClickListener itemListener =null;
    private boolean isShowAdd;
    private EnterpriseService service;
    public EntCatMainLayout(Context context) {
        super(context);
        mContext=context;
        // This constructor and the XML one create the service, which requires an Activity context.
        // The delete listener in setCatTag calls this service.
        service = new EnterpriseService((Activity) context);
        init();
    }

    public EntCatMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        service = new EnterpriseService((Activity) context);
        init();
    }

    public EntCatMainLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext=context;
        init();
    }
    private void init() {
        ContextUtils.init(mContext);
        tagsWidth = DensityUtils.getScreenWidth(mContext)-8;
        // Inflating with this as root attaches the layout's children directly, so the findViewById
        // calls below find them.
        LayoutInflater.from(mContext).inflate(R.layout.me_tags_cat_item_layout,this);
        inputCatNameET= (EditText) this.findViewById(R.id.edit_cat_name_et);
        editCatNameIV= (ImageView) this.findViewById(R.id.edit_cat_name_iv);
        line = this.findViewById(R.id.line);
        tagsLL= (LinearLayout) this.findViewById(R.id.tags_ll);
        // The edit icon starts hidden, and nothing in this class makes it visible.
        editCatNameIV.setVisibility(GONE);
    }

    /**
     * Also undoes hideTitle by making the title and divider visible again.
     */
    public void setCatData(EntTagsEntity.TopTag topTag) {
        this.topTag=topTag;
        inputCatNameET.setVisibility(VISIBLE);
        line.setVisibility(VISIBLE);
        // A non-empty count is added in parentheses, e.g. name "Design" with count "12" shows
        // "Design(12)"; an empty or null count shows the name alone.
        if(!TextUtils.isEmpty(this.topTag.getTop_article_num())){
            inputCatNameET.setText(this.topTag.getTop_tag_name()+"("+this.topTag.getTop_article_num()+")");
        }
        else {
            inputCatNameET.setText(this.topTag.getTop_tag_name());
        }
        setCatTag();
    }

    public void setIsShowAdd(boolean isShowAdd)
    {
        this.isShowAdd = isShowAdd;
    }

    private void setCatTag() {
        // Old tag views are removed and a new builder is created, so repeated calls do not stack
        // tags.
        tagsLL.removeAllViews();
        initWrap();
        ArrayList<Tag> list = new ArrayList<Tag>();
        for (EntTagsEntity.Tag tag:topTag.getTag()){

            Tag tag1 = new Tag();
            tag1.setName(tag.getTag_name());
            // A non-numeric article count is logged and the Tag keeps its default count; the id
            // below is parsed without a catch, so a non-numeric id throws out of this method.
            try {
                tag1.setNum(Integer.valueOf(tag.getArticle_num()));
            }
            catch (Exception e){
                LogUtil.log("debug", "entTag.getArticle_num()" + tag.getArticle_num());
            }
            tag1.setChecked(tag.isCheck());
            tag1.setTag_id(Integer.valueOf(tag.getTag_id()));
            list.add(tag1);
        }

        wrapper.setAddListener(mlistener);
        wrapper.setDeleteListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tag view carries its Tag as the view tag, which supplies the id to delete;
                // the enterprise id is sent as a string and is "0" if setEntId was never called.
                final Tag tag = (Tag) view.getTag();
                service.delelteTag(String.valueOf(mEntId), String.valueOf(tag.getTag_id()), new SplitSimpleServiceCallback<Boolean>() {
                    @Override
                    public void callOnUiThread(Boolean s) {
                        // Only a true result shows the toast; false gives no message.
                        if (s){
                            ToastUtils.showToast(mContext,"删除成功");
                        }
                    }
                });

            }
        });
        wrapper.setTags(list);
        TagFlowUtils.show(wrapper, false);
    }

    private void initWrap() {
        wrapper=new TagFlowUtils.TagFlowBuilder(mContext)
                .setTagLayout(tagsLL)
                .setWidth(tagsWidth)
                .setShowAdd(isShowAdd);
        // A caller-supplied click listener replaces the default ShareActivity navigation.
        if (itemListener!=null){
            wrapper.setItemClickListener(itemListener);

        }
        else {
            wrapper.setItemClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tag tag = (Tag) view.getTag();
                    Intent intent = new Intent(mContext, ShareActivity.class);
                    intent.putExtra("title", "标签分享列表");
                    intent.putExtra("tag", tag);
                    // The enterprise id extra is added only when a non-zero id was set.
                    if(mEntId!=0){
                        intent.putExtra("ent_id",""+mEntId);
                    }
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Hides the title and divider; the next setCatData shows them again.
     */
    public void hideTitle() {
        inputCatNameET.setVisibility(GONE);
        line.setVisibility(GONE);
    }

    /**
     * Only stored here; it reaches the builder at the next setCatData.
     */
    public void setAddTagListener(OnClickListener listener) {
        this.mlistener=listener;

    }

    public void setItemClickListener(OnClickListener listener) {
        this.itemListener=listener;
    }

    public void setEntId(int entId) {
        this.mEntId=entId;
    }
}
