/*
 * Lets the user create a tag category by naming it and choosing tags, either from the ungrouped
 * tags loaded from the server or from new tags typed into the editable flow, and then saves it
 * through one of two services. The "tag_type" extra chooses the path: 1 uses EntKMService with the
 * "ent_id" extra, and any other value uses MeService. Two lists hold the choices: selectedTags has
 * existing tags picked from the ungrouped area, and localTags has everything shown in the selected
 * area. On save both lists become comma-joined strings on cat, and after the server replies a
 * refresh broadcast is sent and the screen closes.
 */
package com.raltevia.weixue.activities.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.schm.SchMEntKMActivity;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.personal.MeService;
import com.raltevia.weixue.service.schm.EntKMService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TagFlowUtils;
import com.raltevia.weixue.utils.TagFlowUtils.TagFlowBuilder;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.me_tag_new_cat_layout)
public class MeTagsNewCatActivity extends BaseActivity implements OnClickListener {

    @ViewInject(value = R.id.cat_name_et)
    private EditText catNameET;
    @ViewInject(value = R.id.no_group_tags_ll)
    private LinearLayout noGroupTagsLL;
    @ViewInject(value = R.id.cat_selected_tags_ll)
    private LinearLayout selectedTagsLL;
    @ViewInject(value = R.id.save_to_local)
    private View save;

    @ViewInject(value = R.id.white_view)
    private View whiteView;
    /**
     * Category being built; its name, tag ids and tag names are filled in only when the save
     * button is pressed.
     */
    Cat cat = new Cat();
    private MeService mMeService;
    private EntKMService mEntKMService;
    /**
     * Width in pixels that both tag flows may use; it is set in initData before any flow is drawn.
     */
    private int tagsWidth;

    /**
     * Existing tags picked from the ungrouped area; their ids go into the saved tag ids.
     */
    private List<Tag> selectedTags;
    /**
     * Every tag shown in the selected area, both picked ones and typed ones; the selected area is
     * always redrawn from this list.
     */
    private List<Tag> localTags;

    private TagFlowBuilder selectWrapper;

    /**
     * Kept between saves and overwritten only when the joined string is non-empty.
     */
    private String selected_tag_ids = "";
    private String selected_tag_names = "";

    /**
     * 1 selects the enterprise services and refresh action; any other value, including the default
     * 0, selects the personal ones.
     */
    private int tagType;
    private String entId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        tagType = getIntent().getIntExtra("tag_type", 0);
        entId = getIntent().getStringExtra("ent_id");
        initView();
        initData();
    }

    /**
     * 初始化已经选择的标签的布局
     */
    private void initwrap() {
        // Editable flow for the selected area; tapping a tag drops it from localTags and, when a
        // selected tag has the same name, from selectedTags too, then redraws.
        selectWrapper = new TagFlowBuilder(this).setContainer(selectedTagsLL).setMaxWidth(tagsWidth).setEditable(true).setOnEditClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setOnTagClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tag bean = (Tag) v.getTag();
                localTags.remove(bean);
                // The name check only decides whether to remove; the removal itself goes by
                // Tag.equals through List.remove.
                if (contaninsl(bean))
                    selectedTags.remove(bean);
                setSelectedTagsLayout(localTags);
            }
        });
    }

    private void initView() {

        //status bar
        TitleBarUtils.setStatusBar(this, true);

        TitleBarUtils.setTitle(this, "新增分类");

        // right Button
        TitleBarUtils.setRightButton("保存", this, new OnClickListener() {
            @Override
            public void onClick(View v) {
                String catName = catNameET.getText().toString().trim();
                // A blank or whitespace-only name stops the save before any tag string is built or
                // any request is sent.
                if (StringUtils.isEmpty(catName)) {
                    showMessage("分类名称必填！");
                    return;
                }

                cat.setName(catName);
                cat.setNameEditedStr(catName);
                // Both joins must run before the request so cat carries the tag ids and the new
                // tag names.
                getSelectedTags();
                getSaveTagsName();
                if (tagType == 1) {
                    mEntKMService.saveTagCatName(MeTagsNewCatActivity.this, cat, entId, new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... objs) {
                            // Tells the enterprise tag screen to reload and then closes; the
                            // personal branch below does the same with the personal screen's
                            // action.
                            sendBroadCast(SchMEntKMActivity.REFRASH);
                            onBackLa();
                        }
                    }, false);
                } else {
                    mMeService.saveTagCatName(MeTagsNewCatActivity.this, cat, new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... objs) {
                            sendBroadCast(MeTagsActivity.REFRASH);
                            onBackLa();
                        }
                    }, false);
                }

            }
        });


        // Tapping the blank area, the save view or the selected area collects a typed tag through
        // onClick.
        whiteView.setOnClickListener(this);
        save.setOnClickListener(this);
        selectedTagsLL.setOnClickListener(this);


    }

    private void initData() {
        // For example, a 1080-pixel screen with 30 pixels of padding leaves 1080 - 2 * 30 = 1020
        // pixels for tags.
        tagsWidth = DensityUtils.getScreenWidth(this) - (getResources().getDimensionPixelSize(R.dimen.content_bolck_pading) * 2);
        // Both lists must exist before the first setSelectedTagsLayout call, because the wrapper
        // built there and its click handler use them.
        selectedTags = new ArrayList<Tag>();
        localTags = new ArrayList<Tag>();
        setSelectedTagsLayout(localTags);
        mMeService = new MeService(this);

        mEntKMService = new EntKMService(this);
        if (tagType == 1) {
            mEntKMService.getEntTagList(this, entId, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... objs) {
                    List<Cat> catList = (List<Cat>) objs[0];
                    // A null list leaves the ungrouped area empty and the rest of the screen
                    // usable.
                    if (catList == null) {
                        return;
                    }


                    // Only the category with id 0, the ungrouped tags, gets a flow in the upper
                    // area; tags already in other categories are not offered.
                    for (Cat cat : catList) {
                        // 只显示未分组的标签
                        if (cat.getCat_id() == 0) {
                            TagFlowBuilder builder = new TagFlowBuilder(MeTagsNewCatActivity.this);
                            builder.setContainer(noGroupTagsLL)
                                    .setTags((ArrayList<Tag>) cat.getTag())
                                    .setMaxWidth(tagsWidth)
                                    .setOnTagClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Tag bean = (Tag) v.getTag();
                                            // Duplicate picks are ignored; List.contains compares
                                            // with Tag.equals, while the removal path compares by
                                            // name.
                                            if (!selectedTags.contains(bean)) {
                                                selectedTags.add(bean);
                                                localTags.add(bean);
                                                setSelectedTagsLayout(localTags);
                                            }
                                        }
                                    });
                            TagFlowUtils.show(builder);
                        }
                    }
                }
            }, true);
        } else {
            mMeService.getPersonalTags(this, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... objs) {
                    List<Cat> catList = (List<Cat>) objs[0];
                    if (catList == null) {
                        return;
                    }


                    for (Cat cat : catList) {
                        // 只显示未分组的标签
                        if (cat.getCat_id() == 0) {
                            TagFlowBuilder builder = new TagFlowBuilder(MeTagsNewCatActivity.this);
                            builder.setContainer(noGroupTagsLL)
                                    .setTags((ArrayList<Tag>) cat.getTag())
                                    .setMaxWidth(tagsWidth)
                                    .setOnTagClickListener(new OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            Tag bean = (Tag) v.getTag();
                                            if (!selectedTags.contains(bean)) {
                                                selectedTags.add(bean);
                                                localTags.add(bean);
                                                setSelectedTagsLayout(localTags);
                                            }
                                        }
                                    });
                            TagFlowUtils.show(builder);
                        }
                    }
                }
            });
        }


    }


    /**
     * 刷新已选标签的显示
     *
     * @param newTag 要显示的标签
     */
    private void setSelectedTagsLayout(List<Tag> newTag) {
        // Old views are cleared first so the flow is rebuilt from the list instead of appended to.
        selectedTagsLL.removeAllViews();
        // The wrapper is built lazily on the first redraw, which happens in initData.
        if (selectWrapper == null)
            initwrap();
        selectWrapper.setTags((ArrayList<Tag>) newTag);
        TagFlowUtils.show(selectWrapper, true);
    }

    private void getSelectedTags() {
        // With no picked tags the method returns without touching cat, so the category keeps
        // whatever tag ids it already had.
        if (selectedTags == null || selectedTags.size() <= 0) {
            return;
        }
        // Each id is followed by a comma, so ids 3 and 7 give "3,7,", which is then passed to
        // removeLastChars with a count of 1.
        StringBuffer sb = new StringBuffer();
        for (Tag tag : selectedTags) {
            int id = tag.getTag_id();
            sb.append(id).append(",");
        }

        if (sb.toString().length() > 0) {
            selected_tag_ids = StringUtils.removeLastChars(sb.toString(), 1);
        }
        cat.setTag_ids(selected_tag_ids);
    }

    private void getSaveTagsName() {
        if (!(localTags.size() > 0)) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (Tag tag : localTags) {
            // Tags whose name matches a picked tag are skipped, so only typed tags reach the names
            // string; localTags [math (picked), physics (typed)] gives "physics," before trimming.
            if (contaninsl(tag))
                continue;
            sb.append(tag.getName()).append(",");
        }

        if (sb.toString().length() > 0) {
            selected_tag_names = StringUtils.removeLastChars(sb.toString(), 1);
        }
        cat.setTag_names(selected_tag_names);
    }

    /**
     * 通知对方系统tag更新
     */
    private void sendBroadCast(String act) {
        // The refresh request travels as the "action" extra of the config intent, so receivers
        // tell the target screen apart by that value.
        Intent intent = ConfigBoradCastReceiver.createConfigIntent();
        intent.putExtra("action", act);
        sendBroadcast(intent);
    }

    /**
     * 获取到最新的标签
     */
    private Tag getnewtag() {
        // Takes the first tag in the wrapper with id 0 and a non-empty name that is not yet in
        // localTags, adds it there and returns it; at most one tag is taken per call, and null
        // means none qualified.
        List<Tag> tags = selectWrapper.getTags();
        for (Tag tag : tags) {
            if (tag.getTag_id() == 0 && !tag.getName().equals("") && !containlc(tag)) {
                localTags.add(tag);
                return tag;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Every registered view runs the same step: pick up one typed tag, then redraw the
        // selected area from localTags.
        if (v == save || v == whiteView || v == selectedTagsLL) {
            getnewtag();
            setSelectedTagsLayout(localTags);
        }
    }

    /**
     * 查找是否已经保存过该标签
     */
    public boolean containlc(Tag parameter) {
        // Both lookups compare names only, with String.equals, so two tags with different ids but
        // the same name count as the same; a null name on the argument throws a
        // NullPointerException.
        for (Tag string : localTags) {
            if (parameter.getName().equals(string.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查找是否已经选中过该标签
     */
    public boolean contaninsl(Tag parameter) {
        for (Tag string : selectedTags) {
            if (parameter.getName().equals(string.getName())) {
                return true;
            }
        }
        return false;
    }


}
