/*
 * Shows one titled group of course tags as flowing chips inside a frame that stays hidden until
 * tags arrive. The host sets a BaseView, a title and an icon. It may turn on an extra interest-tag
 * chip with showAddBrand, and then calls setTagListData. The order matters, because the extra chip
 * is added only if the flag is already set when data arrives. Each chip tap is turned into JSON
 * and passed to the host's event method with code 2006, so the host decides where the tap leads.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CourseBrandView extends FrameLayout {

	ImageView mIcon;
	WxTextView mTitleArea;
	RecyclerView mRecycleView;
	private EasyAdapter mAdapter;
	private BaseView mBaseView;
	LinearLayout mSearchMoreLayout;

	/**
	 * Read only inside setTagListData, so changing it affects only data passed in afterwards.
	 */
	private boolean isShowAddBrand = false;

	public CourseBrandView(Context context) {
		super(context);
		initView(context);
	}

	public CourseBrandView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CourseBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		View.inflate(context, R.layout.view_home_page_layout, this);
		mIcon = findViewById(R.id.icon);
		mTitleArea = findViewById(R.id.title_area);
		mRecycleView = findViewById(R.id.recycle_View);
		mSearchMoreLayout = findViewById(R.id.search_more_layout);
		// This view always hides the search-more row and shows the icon, whatever the inflated
		// layout's defaults are.
		mSearchMoreLayout.setVisibility(View.GONE);
		mIcon.setVisibility(View.VISIBLE);
		// Insets the chip list 37dp from the left and 11dp from the top, with no right or bottom
		// padding.
		mRecycleView.setPadding(UIUtil.dip2px(context, 37), UIUtil.dip2px(context, 11), 0, 0);
		RecyclerViewUtils.initFlowRecyclerView(mRecycleView, context);
		initAdapter(context);
		mRecycleView.setAdapter(mAdapter);
		// Stays hidden until setTagListData receives a non-empty list.
		setVisibility(View.GONE);
	}

	private void initAdapter(Context context) {
		// Every visibility is set again on each bind because holders are reused: a holder that
		// last showed the special chip would otherwise keep its normal text hidden.
		mAdapter = new EasyAdapter<HttpTagList, ViewHolder>(context, R.layout.fragment_select_bottom_item) {
			// Chip text carries the course count when there is one: name "Java" with course_num
			// "12" shows "Java(12)", and with no count it shows just "Java".
			@Override
			public void convert(ViewHolder holder, HttpTagList model, int position) {
				((ImageView) holder.getView(R.id.item_remove)).setVisibility(GONE);
				((WxTextView) holder.getView(R.id.item_text)).setVisibility(View.VISIBLE);
				((WxTextView) holder.getView(R.id.no_border_brand)).setVisibility(View.GONE);
				((WxTextView) holder.getView(R.id.item_text)).setText(Pub.isStringExists(model.getCourse_num())
						? String.format("%s(%s)", model.getName(), model.getCourse_num())
						: model.getName());
				// "100000" marks the entry that opens the interest tag editor
				if (("100000").equals(model.getType())) {
					((WxTextView) holder.getView(R.id.no_border_brand)).setVisibility(View.VISIBLE);
					((WxTextView) holder.getView(R.id.item_text)).setVisibility(View.GONE);
					((WxTextView) holder.getView(R.id.no_border_brand)).setText(model.getName());
				}
				holder.getConvertView().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						// The JSON copy lets the host rebuild the tapped model with Gson.
						// setBaseView must have been called before the first tap, since mBaseView
						// is dereferenced here.
						String s = new Gson().toJson(model);
						// 2006: tag item clicked
						mBaseView.event(2006, s);
					}
				});
			}
		};
	}

	public BaseView getBaseView() {
		return mBaseView;
	}

	public void setBaseView(BaseView baseView) {
		mBaseView = baseView;
	}

	public void setTitleArea(String titleArea) {
		mTitleArea.setText(titleArea);
	}

	public void setIcon(int id) {
		// A zero id means no icon was chosen, so the layout's current image is kept.
		if (0 == id) {
			return;
		}
		mIcon.setImageResource(id);
	}

	public void setTagListData(List<HttpTagList> data) {
		// Only a list that Pub.isListExists accepts is shown; otherwise the adapter and visibility
		// stay as they were.
		if (Pub.isListExists(data)) {
			if (isShowAddBrand) {
				HttpTagList httpTagList = new HttpTagList();
				httpTagList.setId("");
				httpTagList.setType("100000");
				httpTagList.setName("+调整我的兴趣标签");
				// Appends to the caller's own list, so that list grows by one, and passing the
				// same list again adds a second extra chip.
				data.add(httpTagList);
			}
			mAdapter.putList(data);
			// Full refresh, because putList replaces the whole list.
			mAdapter.notifyDataSetChanged();
			setVisibility(View.VISIBLE);
		}
	}

	public void showAddBrand(boolean isShowAddBrand) {
		this.isShowAddBrand = isShowAddBrand;
	}
}
