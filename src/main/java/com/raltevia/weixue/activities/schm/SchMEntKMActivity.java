package com.raltevia.weixue.activities.schm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.personal.MeTagsNewCatActivity;
import com.raltevia.weixue.adapter.personal.CatAdapter;
import com.raltevia.weixue.definedview.ShapeDrawbleV2;
import com.raltevia.weixue.definedview.schm.SchMPopWindowMenu;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.enterprise.EntHomeFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntKMService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Knowledge map list for one enterprise. The loaded categories are cached under TAG in
 * ApplicationInfo, where the edit screen reads them.
 */
@InjectedActivity
@ContentLayout(R.layout.me_tags_layout)
public class SchMEntKMActivity extends BaseActivity {

    public static String TAG = "SchMEntKMActivity";
    @ViewInject(R.id.tag_cat_lv)
    private ListView                  tagCatLV;
    @ViewInject(R.id.tag_new_cat_ll)
    private LinearLayout              tagNewCatLL;
    private List<Cat>                 catList              = new ArrayList<Cat>();
    private CatAdapter                adapter;
    /**
     * Created on the first right-icon click and reused afterwards.
     */
    SchMPopWindowMenu         popWindowMenu;

    private boolean                   isAdmin;
    private String                    mEntId;
    private EntKMService              mEntKMService;
    private static final int          SEARCHNUM            = 0;
    private static final int          UPLOADNUM            = 1;
    private static final int          MINENUM              = 2;
    /**
     * Matched in onActivityResult to recognise the return from editing.
     */
    private int                       EDIT_REQUEST_CODE    = 100;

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
        TitleBarUtils.setBackVisible(this, true);
        TitleBarUtils.setTitle(this, "知识地图");
        TitleBarUtils.setRightIcon(R.drawable.top_white_list, this, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (popWindowMenu == null) {
                    // The listener reads the clicked view's tag as the item id, so the ids given
                    // here must match the switch cases.
                    popWindowMenu = new SchMPopWindowMenu(123, SchMEntKMActivity.this, new PopWindowMenuClickListener(view));
                    popWindowMenu.addItem(SEARCHNUM, R.drawable.icon_search, "搜索");
                    popWindowMenu.addItem(UPLOADNUM, R.drawable.icon_upload, "上传知识");
                    popWindowMenu.addItem(MINENUM, R.drawable.icon_mine, "我的知识");
                }
                popWindowMenu.show(view, Gravity.BOTTOM | Gravity.RIGHT, 16, 11);
            }
        });

        tagNewCatLL.setVisibility(View.GONE);
        isAdmin = getIntent().getBooleanExtra("is_admin", false);
        mEntId = getIntent().getStringExtra("ent_id");

        initNewCatBg();
    }

    private void initNewCatBg() {
        ShapeDrawbleV2 bg = new ShapeDrawbleV2(tagNewCatLL, 3.0f, true);
        bg.setInnerColor(Color.WHITE).setEdgColor(getResources().getColor(R.color.title_bg_color)).setEdgWidth(1.0f);
        tagNewCatLL.setBackgroundDrawable(bg);
    }

    private void initData() {
        mEntKMService = new EntKMService(this);
        adapter = new CatAdapter(this, catList);
        if (!StringUtils.isEmpty(mEntId)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric id. An empty id skips
            // the call.
            adapter.setEntId(Integer.valueOf(mEntId));
        }
        // Mode 1 is used here; the edit screen uses mode 2.
        adapter.setMode(1);
        tagCatLV.setAdapter(adapter);

        loadData();
    }

    private void loadData() {
        mEntKMService.getEntKnowledgeMap(this, mEntId, new AbsService.ServiceCallback() {

            @Override
            public void callback(Object... msg) {
                // A null result leaves the current list untouched.
                if (msg[0] != null) {
                    // Clears the count held by EntHomeFragment, then posts "update.unread" so its
                    // observers refresh.
                    EntHomeFragment.mEntHome.setKnowledge_num(0);
                    EntHomeFragment.observale.post(EventKeys.message("update.unread"));
                    List<Cat> cats = (List<Cat>) msg[0];
                    catList.clear();
                    catList.addAll(cats);

                    // 数据备份，供列表处理
                    ApplicationInfo.getInstance().clear(TAG);
                    ApplicationInfo.getInstance().saveTempData(TAG, catList);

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
                intent.setClass(SchMEntKMActivity.this, MeTagsNewCatActivity.class);
                intent.putExtra("tag_type", 1);
                intent.putExtra("ent_id", mEntId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        Bundle bundle = intent.getExtras();
        // REFRASH.equals tolerates a missing "action" extra; only REFRASH triggers a reload.
        if (REFRASH.equals(bundle.getString("action"))) {
            loadData();
        }
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == EDIT_REQUEST_CODE) {
            // After a successful edit, the list is rebuilt from the cache under TAG instead of
            // being fetched again.
            Vector catlist = ApplicationInfo.getInstance().getDataList(TAG).toVector();
            catList.clear();
            catList.addAll(catlist);
            adapter.notifyDataSetChanged();
        }
    }

    private class PopWindowMenuClickListener implements View.OnClickListener {

        private View view;

        public PopWindowMenuClickListener(View view) {
            this.view = view;
        }

        @Override
        public void onClick(View clickedView) {
            popWindowMenu.dismiss();
            // The tag is unboxed to int, so each menu item view must carry an Integer tag.
            int itemId = (Integer) clickedView.getTag();
            switch (itemId) {
                case SEARCHNUM:
                    break;
                case UPLOADNUM:
                    break;
                case MINENUM:
                    break;
            }
        }

    }
}
