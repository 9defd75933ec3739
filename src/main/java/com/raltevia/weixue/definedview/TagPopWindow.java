/*
 * Shows a full-screen, bottom-anchored popup where the user picks tags for a share, or for a
 * personal tag set, and may type new ones. init() copies the share's current tags into savetag and
 * asynchronously loads a tag library into tags: the enterprise list when ent_id is set, otherwise
 * the personal one. The grid shows that library twelve tags per page, and the chip row mirrors
 * savetag through TagFlowUtils. Grid taps toggle savetag entries. The sure button saves any typed
 * tag, optionally saves the share's tag ids, writes the selection into the share, reports through
 * TagCallBack and dismisses. Every dismiss clears the working lists.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.TagAdapter2;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.ShareTag;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.personal.MeService;
import com.raltevia.weixue.service.schm.EntKMService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TagFlowUtils;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TagPopWindow extends PopupWindow {

	/**
	 * Holds the settings for the Builder-based constructor. shareType and canAddTag default to ""
	 * and true, and the other fields default to null or false.
	 */
	public static class Builder {

		private Context context;

		private String shareType = "";

		private boolean canAddTag = true;

		private String ent_id;

		private boolean justSelectTag;

		private TagCallBack callBack;

		private Share share;

		public Builder context(Context context) {
			this.context = context;
			return this;
		}

		public Builder shareType(String shareType) {
			this.shareType = shareType;
			return this;
		}

		public Builder entId(String ent_id) {
			this.ent_id = ent_id;
			return this;
		}

		public Builder canAddTag(boolean canAddTag) {
			this.canAddTag = canAddTag;
			return this;
		}

		public Builder justSelectTag(boolean justSelectTag) {
			this.justSelectTag = justSelectTag;
			return this;
		}

		public Builder callBack(TagCallBack callBack) {
			this.callBack = callBack;
			return this;
		}

		public Builder share(Share share) {
			this.share = share;
			return this;
		}

		public TagPopWindow build() {
			return new TagPopWindow(this);
		}
	}

	private List<Tag> savetag;// 选择保存的tags
	private Button change, sure;
	private LinearLayout shareTags;// 显示选择和新标id
	private GridView showTags;// 存的标们的popupwindow
	private List<Cat> cats;// Cat 没目录所包含的tag
	private List<Tag> tags;// 存放所有Tag的集合
	private List<Tag> temptags;// 存放所有Tag的临时变量集合
	private List<ShareTag> sharetag;
	private ShareService shareService;
	private Context context;
	private View white, changeleft, top;
	private TagAdapter2 adapter;
	/**
	 * pageCount is recomputed by initValueTag. index is the page shown in the grid; the change
	 * button advances it and wraps it.
	 */
	private int pageCount;// 一共多少页
	private int index = 0;// 当前页
	private MeService meService;
	private LinearLayout changeLL;
	private BlankClickListener mBlankClickListener;
	private TagFlowUtils.TagFlowBuilder tWrapper;// 标签的收集器

	private EntKMService kmService;

	private Share share;

	private String shareType = "";

	private boolean canAddTag = true;

	TagCallBack mCallBack;

	private String ent_id;

	private boolean justSelectTag;

	public boolean isJustSelectTag() {
		return justSelectTag;
	}

	public TagPopWindow setJustSelectTag(boolean justSelectTag) {
		this.justSelectTag = justSelectTag;
		return this;
	}

	public TagPopWindow setCanAddTag(boolean canAddTag) {
		this.canAddTag = canAddTag;
		return this;
	}

	/**
	 * 
	 * @param context
	 * @param share
	 *            如果个人,share为null
	 * @param callBack
	 */
	private TagPopWindow(Context context, Share share, TagCallBack callBack) {
		super(context);
		this.context = context;
		this.share = share;
		mCallBack = callBack;
		// ent_id is taken from the share so that getPersonalTags loads that share's enterprise
		// list. A null share leaves ent_id null, which selects the personal tags.
		if (share != null) {
			ent_id = share.getEnt_id();
		}
		init();
	}

	/**
	 * Copies the Builder settings but does not call init(), so init() must be called before
	 * show(); otherwise the content view and lists do not exist yet.
	 */
	private TagPopWindow(Builder builder) {
		super(builder.context);
		this.context = builder.context;
		this.share = builder.share;
		mCallBack = builder.callBack;
		canAddTag = builder.canAddTag;
		justSelectTag = builder.justSelectTag;
		shareType = builder.shareType;
		ent_id = builder.ent_id;
	}

	/**
	 * The close button's view tag carries its Tag. That object is removed from savetag by equals,
	 * and the chip row is rebuilt.
	 */
	private View.OnClickListener tagItemClose = new View.OnClickListener() {

		@Override
		public void onClick(View paramView) {
			Tag localTag = (Tag) paramView.getTag();
			savetag.remove(localTag);
			refreshTags(savetag);
		}
	};

	public void show(View parent) {

		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * initPopView needs savetag from initData for its first refreshTags, and initListener needs
	 * the views that initPopView looks up.
	 */
	public void init() {
		initData();
		initPopView();
		initListener();
	}

	private void initData() {

		shareService = new ShareService(context);
		// The type is passed on only when non-empty; otherwise the service keeps whatever type it
		// already has.
		if (!StringUtils.isEmpty(shareType)) {
			shareService.setShareType(shareType);
		}
		meService = new MeService(context);
		cats = new ArrayList<Cat>();
		tags = new ArrayList<Tag>();
		savetag = new ArrayList<Tag>();
		temptags = new ArrayList<Tag>();
		sharetag = new ArrayList<ShareTag>();
		// A missing share is replaced by an empty one, so the later setTag and getShare_id calls
		// always have an object.
		if (share == null) {
			share = new Share();
		}
		// The share's existing tags become the initial selection, shown as chips before the
		// library arrives.
		if (share.getTag() != null) {
			savetag.addAll(share.getTag());
		}
		getPersonalTags();
	}

	private void initPopView() {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.add_tags, null);
		showTags = (GridView) view.findViewById(R.id.mygridview);
		changeLL = (LinearLayout) view.findViewById(R.id.change_rl);
		shareTags = (LinearLayout) view.findViewById(R.id.mytags);
		mBlankClickListener = new BlankClickListener();
		shareTags.setOnClickListener(mBlankClickListener);

		white = view.findViewById(R.id.white_view);
		white.setOnClickListener(mBlankClickListener);

		changeleft = view.findViewById(R.id.change_left);
		changeleft.setOnClickListener(mBlankClickListener);
		change = (Button) view.findViewById(R.id.change);
		sure = (Button) view.findViewById(R.id.sure);
		top = view.findViewById(R.id.top);
		// The window fills the screen so that the blank views (white, changeleft) can catch taps
		// around the panel.
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 屏幕宽度
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setContentView(view);
		refreshTags(savetag);
	}

	private void initListener() {
		showTags.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Membership is tested by name, but List.remove matches by equals. The tapped tag
				// is marked checked when added and unchecked when removed.
				Tag localTag = adapter.getTagAt(position);
				if (!iscontan(localTag)) {
					localTag.setChecked(true);
					savetag.add(localTag);
				} else {
					localTag.setChecked(false);
					savetag.remove(localTag);
				}
				refreshTags(savetag);
			}
		});

		change.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				// Pages cycle. For example, with pageCount 3 and index 2, the increment gives 3
				// and 3 % 3 = 0, so the grid returns to the first page.
				index = ++index % pageCount;
				setAdapter(index);
			}
		});
		// Closes without saving; the dismiss listener still runs clearData.
		top.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TagPopWindow.this != null) {
					if (TagPopWindow.this.isShowing()) {
						TagPopWindow.this.dismiss();
					}
				}
			}
		});
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A typed tag is saved first. The runnable runs only once that save succeeds, or
				// at once when nothing new was typed.
				addNewTag(new Runnable() {

					@Override
					public void run() {
						// With justSelectTag set, the selection is written only into the local
						// share. Otherwise the tag ids go to the server first, and saveTag runs in
						// its callback.
						if (isJustSelectTag()) {
							saveTag();
						} else {

							shareService.saveShareTags((Activity) context,
									share.getShare_id(), getSelectedTagIds(),
									sharetag, new AbsService.ServiceCallback() {

										@Override
										public void callback(Object... objects) {
											saveTag();
										}
									});

						}
					}
				});

			}
		});
		// Runs on every dismiss, including the ones saveTag triggers after a successful save.
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				clearData();
			}
		});
	}

	private void initWrap() {
		// Created lazily from refreshTags, because it needs the shareTags container that
		// initPopView looks up. canAddTag is passed straight through.
		tWrapper = new TagFlowUtils.TagFlowBuilder(context).setContainer(shareTags)
				.setMaxWidth(TagFlowUtils.getMaxWidth(context)).setCanAdd(canAddTag)
				.setOnCloseListener(tagItemClose);
	}

	/**
	 * Checks the typed entries again through getnewtag. A name not yet in the library is saved
	 * under category id 0, and the first tag of localCat is appended to savetag. Both branches
	 * then write the deduplicated selection into the share, notify mCallBack and dismiss.
	 */
	private void saveTag() {
		Tag tag = getnewtag();
		if (tag != null) {
			final Cat localCat = new Cat();
			localCat.setCat_id(0);
			meService.saveTag((Activity) context, localCat, tag.getName(),
					new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... objects) {
							Tag localTag = ((ArrayList<Tag>) localCat.getTag())
									.get(0);
							savetag.add(localTag);
							saveSelectTags();
							if (mCallBack != null) {
								mCallBack.saveSucced(TagPopWindow.this);
							}
							TagPopWindow.this.dismiss();
						}
					});
		} else {
			saveSelectTags();
			if (mCallBack != null) {
				mCallBack.saveSucced(TagPopWindow.this);
			}
			TagPopWindow.this.dismiss();
		}
	}

	/**
	 * 清空集合
	 */
	public void clearData() {
		// cats and tags are cleared and nulled only when canAddTag is set; savetag is always
		// cleared and nulled. The callbacks that check for null depend on this.
		if (canAddTag) {
			cats.clear();
			cats = null;
		}
		if (canAddTag) {
			tags.clear();
			tags = null;
		}
		if (savetag != null) {
			savetag.clear();
			savetag = null;
		}

	}

	public void refreshTags(List<Tag> tagList) {
		// Chips are rebuilt from scratch on every call. tagList must be an ArrayList because of
		// the cast below.
		shareTags.removeAllViews();
		if (tWrapper == null) {
			initWrap();
		}
		tWrapper.setTags((ArrayList<Tag>) tagList);
		TagFlowUtils.show(tWrapper, true);
	}

	/**
	 * 已选的标去重后存入share
	 */
	public void saveSelectTags() {

		// Deduplicates by equals and keeps the first occurrence, so [A, B, A] becomes [A, B]. A
		// null savetag stores an empty list in the share.
		List<Tag> list = new ArrayList<Tag>();
		if (savetag != null) {
			for (Tag tag : savetag) {
				if (!list.contains(tag)) {
					list.add(tag);
				}
			}

		}
		share.setTag(list);
	}

	/** 判断标对象对库里有没 */
	public boolean iscontan(Tag paramTag) {
		// Compares by name, so a different Tag object with the same name counts as already
		// selected.
		boolean b = false;
		for (int i = 0; i < savetag.size(); i++) {
			if (savetag.get(i).getName().equals(paramTag.getName())) {
				return true;
			}
		}
		return b;
	}

	/** 判断新标list对库里有没 */
	public boolean iscontanlist(Tag paramTag) {
		return libraryTag(paramTag) != null;
	}

	/** The loaded library tag with the same name, or null; tags must be non-null here. */
	private Tag libraryTag(Tag paramTag) {
		for (Tag tag : tags) {
			if (tag.getName().equals(paramTag.getName())) {
				return tag;
			}
		}
		return null;
	}

	/**
	 * 已选择的标id们+,
	 */
	private String getSelectedTagIds() {
		// Rebuilds sharetag together with the id string and skips tags with empty names. For
		// example, ids 3 and 7 give "3,7," and the trailing comma is trimmed to leave "3,7".
		StringBuffer stringBuffer = new StringBuffer();
		sharetag.clear();
		for (Tag tag : savetag) {
			if (!StringUtils.isEmpty(tag.getName())) {
				ShareTag shareTag = new ShareTag();
				shareTag.setShare(share);
				shareTag.setTag(tag);
				sharetag.add(shareTag);
				stringBuffer.append(tag.getTag_id()).append(",");
			}
		}
		return StringUtils.removeLastChars(stringBuffer.toString(), 1);
	}

	/** 取出新标lsit有没有和选择标对比有没重复的 */
	private Tag getnewtag() {
		// Only the first typed entry (tag_id 0, non-empty name) is examined. If the library
		// already has that name, the library tag is added to savetag and null is returned. Otherwise the
		// entry is returned for saving. null also means nothing was typed.
		Tag localTag;
		for (Iterator<Tag> localIterator = tWrapper.getTags().iterator(); localIterator
				.hasNext();) {
			localTag = localIterator.next();
			if ((localTag.getTag_id() == 0) && (!localTag.getName().equals(""))
					&& (iscontanlist(localTag))) {
				savetag.add(libraryTag(localTag));
				return null;
			} else if ((localTag.getTag_id() == 0)
					&& (!localTag.getName().equals(""))
					&& (!iscontanlist(localTag))) {
				return localTag;
			}
		}
		return null;
	}

	private void addNewTag(final Runnable runnable) {
		// A typed tag missing from the library is saved remotely. On success it joins both savetag
		// and tags, and paging and the current grid page are rebuilt before the runnable runs. If
		// the callback reports false, the runnable is never run.
		Tag localTag = getnewtag();
		if (localTag != null) {
			LogUtil.log("debug", "addNewTag-----tag != null");
			final Cat localCat = new Cat();
			localCat.setCat_id(0);
			meService.saveTag((Activity) context, localCat,
					localTag.getName(), new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... objects) {
							boolean bool = ((Boolean) objects[0])
									.booleanValue();
							if (bool) {
								Tag tag1 = ((ArrayList<Tag>) localCat.getTag())
										.get(0);
								if (savetag != null) {
									savetag.add(tag1);
								}
								if (tags != null) {
									tags.add(tag1);
								}
								if (savetag != null) {
									initValueTag();
									setAdapter(index);
									refreshTags(savetag);
								}
								if (runnable != null) {
									runnable.run();
								}
							}

						}
					});
		} else {
			if (runnable != null) {
				runnable.run();
			}
		}
		// Runs right away, before the asynchronous save above has answered.
		refreshTags(savetag);
	}

	private void getPersonalTags() {
		// ent_id picks the source; both branches deliver their result to getTags.
		if (!StringUtils.isEmpty(ent_id)) {
			if (kmService == null) {
				kmService = new EntKMService(context);
			}
			kmService.getEntTagList((Activity) context, ent_id,
					new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... objects) {
							getTags(objects);
						}
					}, true);

		} else {
			meService.getPersonalTags((Activity) context,
					new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... objects) {
							getTags(objects);
						}
					});
		}

	}

	private void getTags(Object... objects) {
		// A null result is ignored and the current lists are kept. objects[0] is a list of Cats,
		// flattened into tags. The flattening is skipped when clearData has already nulled tags.
		if (objects[0] != null) {
			if (cats != null) {
				cats.clear();
			}
			if (tags != null) {
				tags.clear();
			}
			cats = (List<Cat>) objects[0];
			if (tags != null) {
				for (Cat cat : cats) {
					if (cat != null) {
						tags.addAll(cat.getTag());
					}
				}
			}
			// showTagView makes changeLL visible, and initValueTag then hides it again when there
			// is only one page.
			if (!ListUtils.isEmpty(tags)) {
				showTagView(true);
				initValueTag();
				setAdapter(index);
			} else {
				showTagView(false);
			}
		}

	}

	private void setAdapter(int index2) {
		// Each page change gets a new adapter over temptags.
		adapter = null;
		adapter = new TagAdapter2(context, getValueTagList(index2));
		showTags.setAdapter(adapter);
	}

	private void initValueTag() {
		if (!ListUtils.isEmpty(tags)) {
			// Rounds up. For example, 25 tags give 25 / 12 + 1 = 3 pages, and 24 tags give exactly
			// 2.
			pageCount = (tags.size() % 12 == 0) ? tags.size() / 12 : tags
					.size() / 12 + 1;
			isHideChangeBtn();
		}

	}

	/**
	 * 每页只显示12个，超过12个出现切换按钮
	 */
	private void isHideChangeBtn() {
		if (pageCount <= 1) {

			changeLL.setVisibility(View.GONE);
		} else {

			changeLL.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 每页只显示12个
	 */
	private List<Tag> getValueTagList(int index2) {

		// temptags is reused and cleared on each call. For example, index 2 with 25 tags gives
		// start 24 and end 25, which is a single tag.
		temptags.clear();
		int start = index2 * 12;
		int end = start + 12 > tags.size() ? tags.size() : start + 12;
		for (int i = start; i < end; i++) {
			temptags.add(tags.get(i));
		}
		return temptags;
	}

	private void showTagView(boolean value) {
		changeLL.setVisibility(value ? View.VISIBLE : View.GONE);
		showTags.setVisibility(value ? View.VISIBLE : View.GONE);
	}

	/**
	 * 点击空白区域时保存新输入的标
	 */
	public class BlankClickListener implements View.OnClickListener {

		@Override
		public void onClick(View paramView) {
			// Taps on blank areas commit a typed tag through addNewTag(null), without saving the
			// share or closing the window.
			if (paramView == white || paramView == changeleft
					|| paramView == shareTags) {
				addNewTag(null);
			}
		}
	}

	/**
	 * Returns the live list, which is null after a dismiss.
	 */
	public List<Tag> getSaveTags() {
		return savetag;
	}

	/**
	 * 添加标后回调
	 * 
	 */
	public static interface TagCallBack {
		/**
		 * 标添加成功
		 */
		void saveSucced(TagPopWindow popWindow);
	}
}
