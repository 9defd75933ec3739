/*
 * Lets the user pick at least three tags and then saves them before opening HomeActivity. The tags
 * come from a server list or are typed in by the user. Loaded tags build up in tagNet and are
 * shown 20 per page on a three-page ViewPager, in consecutive slices starting at tagNet index
 * forRemember * 20; swiping to an outer page moves that window and snaps back to the middle page.
 * getTag and loadData call each other until enough tags are loaded. Picks go into tags, which is
 * drawn in the top area where each can be removed, and the done button joins their names with
 * commas and sends them to NewTagService.
 */
package com.raltevia.weixue.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.HeaderPagerAdapter;
import com.raltevia.weixue.definedview.LimitEditText;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.NewTagService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.TagFlowUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.UserManager;

import java.util.ArrayList;

@InjectedActivity
@ContentLayout(value = R.layout.new_tags_layout)
public class NewTagsActivity extends BaseActivity {
	/**
	 * Server page to request next; starts at 1 and grows by one each time getTag finds too few
	 * loaded tags.
	 */
	private int page_num = 1;
	/**
	 * Tags the user has chosen, in pick order, with no two sharing a name; drawn in tagsTop and
	 * joined for saving.
	 */
	private ArrayList<Tag> tags = new ArrayList<Tag>();
	/**
	 * Every tag loaded so far, across all fetched pages, in arrival order.
	 */
	private ArrayList<Tag> tagNet = new ArrayList<Tag>();
	/**
	 * tagHold, tagHold2 and tagHold3 each hold up to 20 tags for pager pages 0, 1 and 2, and
	 * getTag refills them.
	 */
	private ArrayList<Tag> tagHold = new ArrayList<Tag>();
	/**
	 * Window index in steps of 20 tags: page 0 starts at tagNet index forRemember * 20, page 1
	 * twenty later, page 2 forty later; it is never lowered below 0.
	 */
	private int forRemember = 0;
	private ArrayList<Tag> tagHold2 = new ArrayList<Tag>();
	private ArrayList<Tag> tagHold3 = new ArrayList<Tag>();
	@ViewInject(value = R.id.svId)
	private ScrollView mScrollView;
	@ViewInject(value=R.id.tags_top)
	private LinearLayout tagsTop;
	private LinearLayout tagsLL;
	private LinearLayout tagsLL2;
	private LinearLayout tagsLL3;
	private TagFlowUtils.TagFlowBuilder wrapper;
	private TagFlowUtils.TagFlowBuilder wrapper2;
	private TagFlowUtils.TagFlowBuilder wrapper3;
	private TagFlowUtils.TagFlowBuilder wrapperTop;
	@ViewInject(value = R.id.setNewTagTVId)
	private TextView setNewTagTV;
	@ViewInject(value = R.id.getNewTagETId)
	private LimitEditText getNewTagET;
	@ViewInject(value = R.id.tags_viewpager)
	private ViewPager tagsViewPager;
	private LayoutInflater inflater;
	private NewTagService mNewTagService;
	private int tagsWidth;

	/**
	 * Cat most recently handed to getTags; getTag checks it to tell whether the newest page came
	 * back empty.
	 */
	private Cat cat;// 返回结果

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * Order matters: initView creates the three containers that initData wraps in builders, and
	 * initListener attaches to those builders.
	 */
	private void init() {
		initView();
		initData();
		initListener();
	}

	private void initView() {
		inflater = LayoutInflater.from(this);
		View view1 = inflater.inflate(R.layout.fortags, null);
		View view2 = inflater.inflate(R.layout.fortags, null);
		View view3 = inflater.inflate(R.layout.fortags, null);
		tagsLL = (LinearLayout) view1.findViewById(R.id.tags_ll);
		tagsLL2 = (LinearLayout) view2.findViewById(R.id.tags_ll);
		tagsLL3 = (LinearLayout) view3.findViewById(R.id.tags_ll);
		initViewPager();
	}

	private void initViewPager() {
		tagsViewPager
				.setOnPageChangeListener(new MyOnPageChangeListener());

		// 绑定适配器
		ArrayList<View> headerViews = new ArrayList<View>();
		headerViews.add(tagsLL);
		headerViews.add(tagsLL2);
		headerViews.add(tagsLL3);

		ArrayList<String> headerTexts = new ArrayList<String>();
		headerTexts.add("tab1");
		headerTexts.add("tab2");
		headerTexts.add("tab3");

		HeaderPagerAdapter mAdapter = new HeaderPagerAdapter(headerViews,
				headerTexts);
		tagsViewPager.setAdapter(mAdapter);

	}

	private void initData() {
		mNewTagService = new NewTagService(this);
		TitleBarUtils.setBackVisible(this, true);
		TitleBarUtils.setTitle(this, "添加标签(3/3)");
		TitleBarUtils.setRightText("完成", this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String tag;
				// With fewer than 3 picks a toast is shown and nothing is sent.
				if (tags.size() >= 3) {
					tag = getString();
					mNewTagService.saveTags(NewTagsActivity.this,
							new AbsService.ServiceCallback() {

								@Override
								public void callback(Object... oo) {
									// Runs once saving reports back: a config broadcast with login
									// set to 1 goes out, then HomeActivity opens with the user's
									// homepage value under "tag".
									sendBroadcast(ConfigBoradCastReceiver.createConfigIntent().putExtra("login", 1));
									Intent intent=new Intent(NewTagsActivity.this, HomeActivity.class);
									intent.putExtra("tag", UserManager.getInstance().getHomepage());
									startActivity(intent);
								}
							}, tag, true);
				} else {
					Toast.makeText(getApplicationContext(), "请至少选择3个标签",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		tagsWidth = DensityUtils.getScreenWidth(this);
		wrapper = new TagFlowUtils.TagFlowBuilder(this).setContainer(tagsLL)
				.setWidth(tagsWidth);
		wrapper2 = new TagFlowUtils.TagFlowBuilder(this).setContainer(tagsLL2)
				.setWidth(tagsWidth);
		wrapper3 = new TagFlowUtils.TagFlowBuilder(this).setContainer(tagsLL3)
				.setWidth(tagsWidth);
		
		wrapperTop=new TagFlowUtils.TagFlowBuilder(this).setContainer(tagsTop)
				.setWidth(tagsWidth);
		// 获取数据
		loadData();
	}

	private void initListener() {
		// Each of the three page listeners reads the clicked Tag from the view's tag and adds it
		// unless a chosen tag already has that name, in which case isNotExist shows a toast.
		wrapper.setOnTagClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Tag tp = (Tag) v.getTag();
				if (isNotExist(tp.getName())) {
					tags.add(tp);
					setCatTagTop();
				}
			}
		});
		wrapper2.setOnTagClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Tag tp = (Tag) v.getTag();
				if (isNotExist(tp.getName())) {
					tags.add(tp);
					setCatTagTop();
				}
			}
		});
		wrapper3.setOnTagClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Tag tp = (Tag) v.getTag();
				if (isNotExist(tp.getName())) {
					tags.add(tp);
					setCatTagTop();
				}
			}
		});
		
		wrapperTop.setOnTagRemoveListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Tag tp = (Tag) v.getTag();
				reMove(tp.getName());
			}
		});

		setNewTagTV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The field is cleared even when the name is then rejected as empty or duplicate.
				String name = getNewTagET.getText().toString().trim();
				getNewTagET.setText("");
				if (!name.equals("") && isNotExist(name)) {
					Tag tag = new Tag();
					tag.setName(name);
					tags.add(tag);
					setCatTagTop();
				}
			}
		});
	}

	/**
	 * Joins chosen names with commas and no spaces, e.g. A, B, C gives "A,B,C"; an empty list
	 * gives an empty string.
	 */
	private String getString() {
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < tags.size(); i++) {
			if (i == 0) {
				sb.append(tags.get(i).getName());
			} else {
				sb.append("," + tags.get(i).getName());
			}
		}

		return sb.toString();
	}

	/**
	 * Removes only the first tag with that name and redraws the top area; if none matches, nothing
	 * is redrawn.
	 */
	private void reMove(String name) {
		for (int i = 0; i < tags.size(); i++) {
			if (name.equals(tags.get(i).getName())) {
				tags.remove(i);
				setCatTagTop();
				break;
			}
		}

	}

	/**
	 * Returns true when no chosen tag has this name. num counts mismatches until the loop stops,
	 * so it equals tags.size() only if every name differs: with A, B and "B", num ends at 1, a
	 * toast is shown and false is returned.
	 */
	private boolean isNotExist(String name) {
		boolean result = false;
		if (tags.size() != 0) {
			int num = 0;
			for (int i = 0; i < tags.size(); i++) {
				if (name.equals(tags.get(i).getName())) {
					Toast.makeText(getApplicationContext(),
							tags.get(i).getName() + "已经存在", Toast.LENGTH_SHORT)
							.show();
					break;
				} else {
					num++;
				}
			}
			if (num == tags.size()) {
				result = true;
			}
		} else {
			result = true;
		}
		return result;
	}

	/** 获取数据 */
	private void loadData() {
		// A fresh Cat per request; the callback reads this one, and cat points at it so getTag
		// checks the newest page.
		final Cat loaded = new Cat();
		cat = loaded;
		mNewTagService.getTags(this, page_num, new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... oo) {
				tagNet.addAll(loaded.getTag());
				getTag(forRemember);
			}
		}, loaded, true);
	}

	private void getTag(int responRequire) {
		tagHold.clear();
		tagHold2.clear();
		tagHold3.clear();
		// The window needs all of its tags, so forRemember = 1 needs at least 80 loaded tags. If there are not
		// enough, the next server page is fetched and this method runs again from the load
		// callback. Once a page comes back empty (cat is the page last asked for), the server has
		// no more tags, and the window shows the loaded tags it reaches.
		if (cat.getTag().isEmpty() || tagNet.size() - (responRequire + 3) * 20 >= 0) {
			// With forRemember 1 and 85 loaded tags, the pages get indexes 20–39, 40–59 and 60–79;
			// after an empty last page with 50 tags and forRemember 0, the third page gets only
			// 40–49, as the bounds checks stop at the end of tagNet.
			for (int i = 0; i < 20 && responRequire * 20 + i < tagNet.size(); i++) {
				tagHold.add(tagNet.get(responRequire * 20 + i));
			}
			for (int i = 0; i < 20 && (responRequire + 1) * 20 + i < tagNet.size(); i++) {
				tagHold2.add(tagNet.get((responRequire + 1) * 20 + i));
			}
			for (int i = 0; i < 20 && (responRequire + 2) * 20 + i < tagNet.size(); i++) {
				tagHold3.add(tagNet.get((responRequire + 2) * 20 + i));
			}
			setCatTag();
		} else {
			page_num++;
			loadData();// 获取下一波数据
		}
	}

	private void setCatTag() {
		// Old tag views are cleared first so the new slices do not stack under the previous ones.
		tagsLL.removeAllViews();
		tagsLL2.removeAllViews();
		tagsLL3.removeAllViews();
		wrapper.setData(tagHold);
		wrapper2.setData(tagHold2);
		wrapper3.setData(tagHold3);
		TagFlowUtils.flow(wrapper, 4);
		TagFlowUtils.flow(wrapper2, 4);
		TagFlowUtils.flow(wrapper3, 4);
	}

	private void setCatTagTop() {
		tagsTop.removeAllViews();
		
		wrapperTop.setData(tags);
		TagFlowUtils.flow(wrapperTop, 4);
		
		// Posted to the main thread's queue so the scroll runs after this handler has finished
		// rebuilding tagsTop, bringing the bottom of the scroll view into sight.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});

	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Pages 0 and 2 act as edges: selecting one jumps back to page 1 without animation and
			// moves the window by 20 tags, so the middle page now shows what that edge page
			// showed. At forRemember 0, page 0 stays selected and shows tagNet 0–19.
			switch (position) {
			case 0:
				if (forRemember - 1 >= 0) {
					tagsViewPager.setCurrentItem(1, false);
					forRemember--;
					getTag(forRemember);
				}
				break;
			case 1:
				break;
			case 2:
				tagsViewPager.setCurrentItem(1, false);
				forRemember++;
				getTag(forRemember);
				break;
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("info", "NewTagsActivity.....onDestroy");
	}
}
