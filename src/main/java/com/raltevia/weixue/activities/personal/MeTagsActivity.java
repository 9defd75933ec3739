/*
 * Edits the user's tag categories and their tags in a list backed by a category list from the
 * ApplicationInfo store under MeFragment.ME_TAGS. The Save button in the title bar walks every
 * category: renamed categories go through saveTagCatName, and tags with id 0 and a non-empty name
 * go through saveTag. Tapping the new-category row opens MeTagsNewCatActivity. A broadcast whose
 * action extra equals REFRASH refetches the categories and refills the list in place.
 */
package com.raltevia.weixue.activities.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.personal.CatAdapter;
import com.raltevia.weixue.definedview.ShapeDrawbleV2;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.MeFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.personal.MeService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.List;

/**
 * 我的标签库·页面
 * 
 *
 */

@InjectedActivity
@ContentLayout(value = R.layout.me_tags_layout)
public class MeTagsActivity extends BaseActivity {
	private MeService mMeService;
	
    @ViewInject(value = R.id.tag_cat_lv)
    private ListView tagCatLV;
    @ViewInject(value = R.id.tag_new_cat_ll)
    private LinearLayout tagNewCatLL;
    
    private CatAdapter adapter;
    
    /**
     * Set in initData; the adapter holds this same instance, so loadData changes it with clear and
     * addAll instead of reassigning it.
     */
    private List<Cat> catList = null;
    /**
     * Compared with the "action" extra of incoming broadcasts in handlerBoradCastReceiver.
     */
    public static String REFRASH = "actiontorefrashmytag";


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
        TitleBarUtils.setBackEnabled(this, true);
        TitleBarUtils.setTitle(this, "标签库");
        TitleBarUtils.setRightText("保存", this, new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				for (final Cat cat : catList) {
					if(cat.isNameEdited()){
						mMeService.saveTagCatName(MeTagsActivity.this, cat, new AbsService.ServiceCallback() {
							@Override
							public void callback(Object... objs) {
								if(objs[0] instanceof Cat){
									Cat mCat = (Cat) objs[0];
									// The final loop variable ties each callback to its own
									// category; the new name is the edited string of the returned
									// Cat.
									cat.setName(mCat.getNameEditedStr());
								}
							}
						},true);
					}
					// 向服务器提交 标签名称
					if(cat.getTag() != null){
						for (Tag tag : cat.getTag()) {
							// Only tags with id 0 and a non-empty name are sent; a tag with id 12
							// or a blank name is skipped.
							if(tag.getTag_id() == 0 && !StringUtils.isEmpty(tag.getName())){
								mMeService.saveTag(MeTagsActivity.this, cat, tag.getName(), new AbsService.ServiceCallback() {
									@Override
									public void callback(Object... objs) {
										// objs[0] is cast to Boolean, and the list is redrawn only
										// when it is true.
										if((Boolean) objs[0]){
											adapter.notifyDataSetChanged();
										}
									}
								});
							}
						}
					}
				}
			}

        });
        initNewCatBg();
    }

	private void initNewCatBg() {
		ShapeDrawbleV2 shapeDrawable = new ShapeDrawbleV2(tagNewCatLL, 3.0F, true);
    	// White fill with a 1.0-wide edge in the title bar color.
    	shapeDrawable.setInnerColor(Color.WHITE).setEdgColor(getResources().getColor(R.color.title_bg_color)).setEdgWidth(1.0F);
        tagNewCatLL.setBackgroundDrawable(shapeDrawable);
	}

    private void initData() {
    	mMeService = new MeService(this);
    	catList = ApplicationInfo.getInstance().getDataList(MeFragment.ME_TAGS).getList();
        adapter = new CatAdapter(this, catList);
        tagCatLV.setAdapter(adapter);
    }
    
    private void loadData() {
	    mMeService.getPersonalTags(this, new AbsService.ServiceCallback(){
			@Override
			public void callback(Object... objs) {
				// A null first result leaves the current categories unchanged.
				if(objs[0] != null){
					@SuppressWarnings("unchecked")
					List<Cat> list = (List<Cat>) objs[0];
					catList.clear();
					catList.addAll(list);
					adapter.notifyDataSetChanged();
				}
			}
	    });
    }
    private void initListener(){
    	tagNewCatLL.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MeTagsActivity.this, MeTagsNewCatActivity.class);
				startActivity(intent);
			}
    		
    	});
    }

	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		Bundle mBundle = intent.getExtras();
		// Broadcasts with any other action are ignored.
		if(REFRASH.equals(mBundle.getString("action"))){
			loadData();
		}
		
		
	}

}
