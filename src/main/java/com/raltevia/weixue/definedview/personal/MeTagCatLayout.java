/*
 * Shows one tag category (Cat): an editable category name and a flow of its tags that TagFlowUtils
 * builds into tagsLL. tagType picks one of three modes. DEFAULT has deletable tags through
 * MeService plus a new-tag input. ENT_NORMAL has read-only tags that open ShareActivity. ENT_EDIT
 * has deletable tags through EntKMService for mEntId, plus the input. setTagType and setEnt must
 * come before setCatData, because setCatData builds the tag flow from the mode current at that
 * moment. A tag being typed sits in the cat's own tag list with tag_id 0 until a tap on the tag
 * container saves it.
 */
package com.raltevia.weixue.definedview.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.share.ShareActivity;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.personal.MeService;
import com.raltevia.weixue.service.schm.EntKMService;
import com.raltevia.weixue.utils.ContextUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.TagFlowUtils;

import java.util.ArrayList;

public class MeTagCatLayout extends LinearLayout {
    /**
     * Mode values for tagType; initWrap only builds a tag flow for these three.
     */
    public final static int DEFAULT_TYPE = 0;
    public final static int ENT_NORMAL_TYPE = 1;
    public final static int ENT_EDIT_TYPE = 2;
    private Cat cat;
    /**
     * The tag currently being typed; its tag_id is 0 until it is saved.
     */
    private Tag newTag;
    //标签类型
    private int tagType = DEFAULT_TYPE;
    private ImageView editCatNameIV;
    private EditText inputCatNameET;
    private LinearLayout tagsLL;
    private TagFlowUtils.TagFlowBuilder wrapper;
    private MeService mMeService;
    /**
     * Available width for the tag flow: screen width minus the block padding on both sides. For
     * example, a 1080 px screen with 16 px padding gives 1048. The cast truncates any fraction.
     */
    private int tagsWidth;
    private EntKMService mEntKMService;
    /**
     * 0 means no enterprise; the ShareActivity intent then carries no ent_id.
     */
    private int mEntId;
    private Context mContext;

    public MeTagCatLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MeTagCatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();

    }

    public MeTagCatLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        mEntKMService = new EntKMService(mContext);
        mMeService = new MeService(mContext);
        ContextUtils.initContext(mContext);
        // Worked out once at construction, so it does not follow later changes in screen width.
        tagsWidth = (int) (DensityUtils.getScreenWidth(mContext) - mContext.getResources().getDimension(R.dimen.content_bolck_pading) * 2);
        LayoutInflater.from(mContext).inflate(R.layout.me_tags_cat_item_layout, this);
        inputCatNameET = (EditText) findViewById(R.id.edit_cat_name_et);
        editCatNameIV = (ImageView) findViewById(R.id.edit_cat_name_iv);
        tagsLL = (LinearLayout) findViewById(R.id.tags_ll);
        initListener();
    }

    private void initListener() {
        // A tap on the container saves the pending tag, if there is one. mContext is cast to
        // Activity, so this layout must be created with an Activity context. cat must already be
        // set, because getnewtag reads it.
        tagsLL.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) { //添加标签
                final Tag tag = getnewtag();
                if (tag != null) {
                    mMeService.saveTag((Activity) mContext, cat, tag.getName(), new AbsService.ServiceCallback() {

                        @Override
                        public void callback(Object... data) {
                            // data[0] is read as the success flag. On failure the pending tag is
                            // dropped from the category, and in both cases the flow is redrawn
                            // from cat's list.
                            if (!(Boolean) data[0]) {
                                cat.getTag().remove(tag);
                            }
                            setCatTag();
                        }
                    });
                }
            }
        });
        editCatNameIV.setOnClickListener(new OnClickListener() { //编辑分类名称
            @Override
            public void onClick(View v) {

                // Enables the name field for editing, then focuses it and raises the keyboard.
                inputCatNameET.setEnabled(true);
                inputCatNameET.requestFocus();
                ContextUtils.showSoftKeyboard(inputCatNameET);
            }
        });
        inputCatNameET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change is stored as the category's edited name. cat is assigned before
                // setText in setCatData, so the initial name is recorded here too.
                if (cat != null) {
                    String input = s.toString();
                    cat.setNameEdited(input);
                }
            }
        });
    }

    public void setEnt(int ent_id) {
        mEntId = ent_id;
    }

    //设置标签类型
    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    /**
     * Order matters: cat must be set before setText so the name watcher sees it, and setCatTag
     * needs both cat and the current tagType.
     */
    public void setCatData(Cat data) {
        cat = data;
        inputCatNameET.setText(cat.getName());
        setCatTag();
    }

    private void setCatTag() {
        // The flow is rebuilt from scratch each time: the old views are cleared and a new builder
        // is made. cat.getTag() must really be an ArrayList for the cast to succeed.
        tagsLL.removeAllViews();
        initWrap();
        wrapper.setTags((ArrayList<Tag>) cat.getTag());
        TagFlowUtils.showTags(wrapper, true);
    }

    /**
     * 初始化
     */
    public void initWrap() {
        // For a tagType outside the three constants no builder is made and wrapper keeps its
        // previous value, which is null on the first call.
        if (tagType == DEFAULT_TYPE) {
            wrapper = new TagFlowUtils.TagFlowBuilder(mContext)
                    .setContainer(tagsLL)
                    .setWidth(tagsWidth) //定义容器宽度
                    .setDeletable(true) //是否可删除
                    .setDeleteListener(new View.OnClickListener() {  //定义删除事件监听
                        @Override
                        public void onClick(View v) {
                            // The delete view's tag is expected to hold its Tag object.
                            final Tag tag = (Tag) v.getTag();
                            mMeService.deleteTag((Activity) mContext, tag, new AbsService.ServiceCallback() {

                                @Override
                                public void callback(Object... data) { //回调删除标签
                                    // The match is by tag_id. The loop breaks right after the
                                    // removal, because going on iterating a list that was just
                                    // changed would throw ConcurrentModificationException.
                                    for (Tag delTag : cat.getTag()) {
                                        if (delTag.getTag_id() == tag.getTag_id()) {
                                            cat.getTag().remove(delTag);
                                            setCatTag();
                                            break;
                                        }
                                    }
                                }
                            });
                        }
                    }).setInputWatcher(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Non-empty input reuses the pending tag, or creates one, and moves it
                            // to the end of the list. Typing "a" then "ab" gives one tag named
                            // "ab", not two. Empty input leaves any pending tag as it was.
                            if (cat != null) {
                                String input = s.toString();
                                if (!input.equals("")) {
                                    newTag = getnewtag();
                                    if (newTag == null) {
                                        newTag = new Tag();
                                    }
                                    newTag.setCat_id(cat);
                                    newTag.setName(input);
                                    newTag.setTag_id(0);
                                    // contains and remove go through Tag.equals; removing first
                                    // keeps the re-added tag from appearing twice.
                                    if (cat.getTag().contains(newTag)) {
                                        cat.getTag().remove(newTag);
                                    }
                                    cat.getTag().add(newTag);
                                }
                            }
                        }
                    });
        } else if (tagType == ENT_NORMAL_TYPE) {
            // Read-only mode: the edit icon is hidden, tags cannot be deleted, and a tap opens
            // that tag's share list.
            editCatNameIV.setVisibility(View.GONE);
            wrapper = new TagFlowUtils.TagFlowBuilder(mContext).setContainer(tagsLL).setWidth(tagsWidth).setDeletable(false).setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tag tag = (Tag) v.getTag();
                    Intent intent = new Intent(mContext, ShareActivity.class);
                    intent.putExtra("title", "标签分享列表");
                    intent.putExtra("tag", tag);
                    if (mEntId != 0) {
                        // ent_id is sent as a string, and only when an enterprise is set.
                        intent.putExtra("ent_id", mEntId + "");
                    }
                    mContext.startActivity(intent);
                }
            });
        } else if (tagType == ENT_EDIT_TYPE) {
            // Shown explicitly, because an earlier ENT_NORMAL build may have hidden the icon.
            editCatNameIV.setVisibility(View.VISIBLE);
            wrapper = new TagFlowUtils.TagFlowBuilder(mContext)
                    .setContainer(tagsLL)
                    .setWidth(tagsWidth) //定义容器宽度
                    .setDeletable(true) //是否可删除
                    .setDeleteListener(new View.OnClickListener() {  //定义删除事件监听
                        @Override
                        public void onClick(View v) {
                            final Tag tag = (Tag) v.getTag();
                            // The enterprise service takes the tag id and mEntId instead of the
                            // Tag object; removal from the list then follows the same id match as
                            // in DEFAULT mode.
                            mEntKMService.deleteTag((Activity) mContext, tag.getTag_id(), mEntId, new AbsService.ServiceCallback() {
                                @Override
                                public void callback(Object... data) {
                                    for (Tag delTag : cat.getTag()) {
                                        if (delTag.getTag_id() == tag.getTag_id()) {
                                            cat.getTag().remove(delTag);
                                            setCatTag();
                                            break;
                                        }
                                    }
                                }
                            });
                        }
                    }).setInputWatcher(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Same pending-tag handling as in DEFAULT mode.
                            if (cat != null) {
                                String input = s.toString();
                                if (!input.equals("")) {
                                    newTag = getnewtag();
                                    if (newTag == null) {
                                        newTag = new Tag();
                                    }
                                    newTag.setCat_id(cat);
                                    newTag.setName(input);
                                    newTag.setTag_id(0);
                                    if (cat.getTag().contains(newTag)) {
                                        cat.getTag().remove(newTag);
                                    }
                                    cat.getTag().add(newTag);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 获取新标签
     */
    private Tag getnewtag() {
        // Returns the first tag with tag_id 0 and a non-empty name, or null if there is none. For
        // tags {5,"x"}, {0,""}, {0,"new"} it returns the third. cat must not be null.
        Tag tag = null;
        for (Tag t : cat.getTag()) {
            if (t.getTag_id() == 0 && !t.getName().equals("")) {
                return t;
            }
        }
        return tag;
    }
}
