package com.raltevia.weixue.activities.schm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.personal.MeTagsNewCatActivity;
import com.raltevia.weixue.adapter.personal.CatAdapter;
import com.raltevia.weixue.definedview.ShapeDrawbleV2;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntKMService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit screen for the knowledge map. It starts from the list SchMEntKMActivity cached under its
 * TAG, and returns RESULT_OK so the caller rebuilds from that cache.
 */
@InjectedActivity
@ContentLayout(R.layout.me_tags_layout)
public class SchMEntKMEditActivity extends BaseActivity {

    @ViewInject(R.id.tag_cat_lv)
    private ListView     tagCatLV;
    @ViewInject(R.id.tag_new_cat_ll)
    private LinearLayout tagNewCatLL;

    private List<Cat> catList = new ArrayList<Cat>();
    private CatAdapter    adapter;
    private String        mEntId;
    private EntKMService  mEntKMService;
    public static String REFRASH = "action_torefrash_enttag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        TitleBarUtils.setLeftButton(null, this, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                back();
            }
        });
        TitleBarUtils.setTitle(this, "编辑知识地图");
        TitleBarUtils.setRightButton("保存", this, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // 处理修改状态
                final Button btn = (Button) view;
                // Disabled while saving. Every request's callback re-enables it, so the first one
                // to complete enables it again.
                btn.setEnabled(false);
                boolean sent = false;
                for (Cat t : catList) {
                    // Only renamed categories are sent.
                    if (t.isNameEdited()) {
                        sent = true;
                        mEntKMService.saveTagCatName(SchMEntKMEditActivity.this, t, mEntId, new AbsService.ServiceCallback() {
                            @Override
                            public void callback(Object... msg) {
                                btn.setEnabled(true);
                            }
                        }, true);
                    }

                    if (t.getTag() != null) {
                        for (Tag tag : t.getTag()) {
                            // A tag with id 0 and a non-empty name is sent as a new tag for its
                            // category.
                            if (tag.getTag_id() == 0 && !StringUtils.isEmpty(tag.getName())) {
                                sent = true;
                                mEntKMService.saveTag(SchMEntKMEditActivity.this, mEntId, t, tag.getName(), new AbsService.ServiceCallback() {

                                    @Override
                                    public void callback(Object... msg) {
                                        btn.setEnabled(true);
                                    }
                                });
                            }
                        }
                    }
                }
                if (!sent) {
                    btn.setEnabled(true);
                }

            }
        });

        initNewCatBg();
    }

    private void initNewCatBg() {
        ShapeDrawbleV2 bg = new ShapeDrawbleV2(tagNewCatLL, 3.0f, true);
        bg.setInnerColor(Color.WHITE).setEdgColor(getResources().getColor(R.color.title_bg_color)).setEdgWidth(1.0f);
        tagNewCatLL.setBackgroundDrawable(bg);
    }

    private void initData() {
        // catList is replaced by the cached list before the adapter is built, so the adapter shows
        // that list.
        catList = ApplicationInfo.getInstance().getDataList(SchMEntKMActivity.TAG).toVector();

        mEntId = getIntent().getStringExtra("ent_id");
        mEntKMService = new EntKMService(this);
        adapter = new CatAdapter(this, catList);
        if (!StringUtils.isEmpty(mEntId)) {
            adapter.setEntId(Integer.valueOf(mEntId));
        }
        // Mode 2 puts the adapter in edit mode, against mode 1 on the list screen.
        adapter.setMode(2);
        tagCatLV.setAdapter(adapter);
    }

    private void back() {
        // RESULT_OK is set on every exit, whether or not anything was saved.
        setResult(Activity.RESULT_OK);
        onBackLa();
    }

    private void loadData() {
        mEntKMService.getEntKnowledgeMap(this, mEntId, new AbsService.ServiceCallback() {

            @Override
            public void callback(Object... msg) {
                if (msg[0] != null) {
                    List<Cat> cats = (List<Cat>) msg[0];
                    catList.clear();
                    catList.addAll(cats);
                    adapter.notifyDataSetChanged();
                }
            }
        }, true);
    }

    private void initListener() {
        tagNewCatLL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SchMEntKMEditActivity.this, MeTagsNewCatActivity.class);
                intent.putExtra("tag_type", 1);
                intent.putExtra("ent_id", mEntId);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // The back key goes through back() so the result is set before leaving.
            back();
        }
        return super.onKeyUp(keyCode, event);
    }
}
