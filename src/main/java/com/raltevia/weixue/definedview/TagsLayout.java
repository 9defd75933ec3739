/*
 * Shows a panel that slides in over its parent and lists every tag from a set of Cats in a grid.
 * The user checks tags for one share and submits them to the server. Each Tag object carries its
 * own checked state, which the adapter renders. setTagList must run before setSelected, because
 * setSelected only marks tags already present in tagList. The submit button and the shade both
 * close the panel through toggle(), which animates in or out depending on isOpen.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.raltazo.annotation.event.EventKeys;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.TagAdapter2;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.ShareTag;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TagsLayout extends RelativeLayout {

	private Context mContext;
	private Animation pushInDown, pushOutDown;
	private Button tagSelectBtn;
	private GridView tagsGV;
	/**
	 * This list is shared with the adapter, so changes only need notifyDataSetChanged.
	 */
	private List<Tag> tagList = new ArrayList<Tag>();
	private TagAdapter2 adapter;
	private boolean isOpen;
	private ShareService mShareService;
	private List<ShareTag> shareTags = new ArrayList<ShareTag>();
	private Share mShare;
	private View shadeView;

	public TagsLayout(Context ctx) {
		super(ctx);
		mContext = ctx;
		init();
	}

	public TagsLayout(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		mContext = ctx;
		init();
	}

	public TagsLayout(Context ctx, AttributeSet attrs, int i) {
		super(ctx, attrs, i);
		mContext = ctx;
		init();
	}

	private void init() {
		mShareService = new ShareService(mContext);
		LayoutInflater.from(mContext).inflate(R.layout.tags_pop_layout, this);

		tagSelectBtn = (Button) findViewById(R.id.tags_select_over_btn);
		tagsGV = (GridView) findViewById(R.id.tags_gv);
		shadeView = findViewById(R.id.tags_layout_shade_v);

		pushInDown = AnimationUtils.loadAnimation(mContext,
				R.anim.push_down_in);
		pushOutDown = AnimationUtils.loadAnimation(mContext,
				R.anim.push_down_out);

		initData();
		initListener();
	}

	private void initData() {
		adapter = new TagAdapter2(mContext, tagList);
		tagsGV.setAdapter(adapter);
	}

	public void setSelected(Share share) {
		// Clears the previous share's checks first, so they do not carry over.
		clearChecked();
		this.mShare = share;
		if(mShare.getTag() != null){
			for(Tag tag : mShare.getTag()){
				// Matching uses equals, so only tags already loaded by setTagList can be checked.
				if(tagList.contains(tag)){
					tagList.get(tagList.indexOf(tag)).setChecked(true);
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void clearChecked() {
		for(Tag tag : tagList){
			tag.setChecked(false);
		}
	}

	/**
	 * 已选择的标id们+
	 */
	private String getSelectedTagIds() {
		// Rebuilds shareTags on each call from the checked tags. For example, checked ids 3 and 7
		// give "3,7".
		StringBuffer stringBuffer = new StringBuffer();
		shareTags.clear();
		for (Tag tag : tagList) {
			if (tag.isChecked()) {
				ShareTag shareTag = new ShareTag();
				shareTag.setShare(mShare);
				shareTag.setTag(tag);
				shareTags.add(shareTag);
				stringBuffer.append(tag.getTag_id()).append(",");
			}
		}
		return StringUtils.removeLastChars(stringBuffer.toString(), 1);
	}

	public void setTagList(List<Cat> cats) {
		// A null or empty input leaves the current list and checks untouched.
		if (cats == null || cats.size() <= 0) {
			return;
		}
		tagList.clear();
		for(Cat cat:cats){
			if(cat.getTag() != null){
				tagList.addAll(cat.getTag());
			}
		}
		adapter.notifyDataSetChanged();
	}

	public List<Tag> getTagList(){
		return tagList;
	}

	private void initListener() {
		tagSelectBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View paramView) {
				// share and selected are captured now, so a later setSelected or tap cannot change
				// what the callback applies. setSelected must have set mShare first.
				final Share share = mShare;
				final List<Tag> selected = new ArrayList<Tag>();
				for (Tag tag : tagList) {
					if (tag.isChecked() && !selected.contains(tag)) {
						selected.add(tag);
					}
				}
				// Java evaluates the arguments left to right, so getSelectedTagIds refreshes
				// shareTags before it is copied.
				mShareService.saveShareTags((Activity) mContext,
						share.getShare_id(), getSelectedTagIds(), new ArrayList<ShareTag>(shareTags),
						new AbsService.ServiceCallback() {
							
							@Override
							public void callback(Object... objects) {
								// The share's tags are replaced only after the server answers;
								// then the share list is told to update.
								share.setTag(selected);
								ShareFragment.observable.dispatch(EventKeys.newEvent("ACTION_UPDATE_SHARE_LIST"));
							}
						});
				// 关闭
				toggle();
			}
		});
		tagsGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Flips only the tapped tag; nothing is saved until the button is pressed.
				tagList.get(position).setChecked(!tagList.get(position).isChecked());
				adapter.notifyDataSetChanged();
			}
		});
		shadeView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				toggle();
			}
		});

		pushInDown.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// isOpen changes only when an animation ends, so a toggle during an animation sees
				// the old state.
				isOpen = true;
				// 设置背景
				shadeView.setBackgroundColor(Color.parseColor("#50000000"));
			}
		});

		pushOutDown.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				shadeView.setBackgroundColor(Color.parseColor("#00000000"));
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				isOpen = false;
				setVisibility(View.GONE);
			}
		});
	}

	public void toggle() {
		if (isOpen) {
			startAnimation(pushOutDown);
		} else {
			// The view is made visible before animating in, because the panel is GONE after it
			// closes.
			setVisibility(View.VISIBLE);
			startAnimation(pushInDown);
		}
	}

}
