/*
 * A header strip of selectable tags: a list of HttpTagList items is shown through an EasyAdapter,
 * with the selected item drawn in the main color and the rest in black1. Tapping a row works only
 * once a BaseView has been attached with setBaseView. The tap then rewrites the selection flags in
 * memory, pushes the list back into the adapter, and forwards the tapped item to the BaseView as
 * JSON under event code 2055. Without an attached BaseView, taps do nothing.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class MenuView extends FrameLayout {
	protected EasyAdapter mAdapter;
	RecyclerView brandRecycle;
	private BaseView mBaseView;

	public MenuView(Context context) {
		super(context);
		initView(context);
	}

	public MenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MenuView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * The adapter is built before the RecyclerView is looked up, so a non-null adapter can be
	 * attached straight away.
	 */
	private void initView(Context context) {
		View.inflate(context, R.layout.fragment_line_base_menu_course_list_head, this);
		initAdapter();
		brandRecycle = findViewById(R.id.brand_recycle);
		brandRecycle.setFocusable(false);
		brandRecycle.setAdapter(mAdapter);
		RecyclerViewUtils.initRecyclerView(brandRecycle, getContext());
	}

	private void initAdapter() {
		mAdapter = new EasyAdapter<HttpTagList, ViewHolder>(getContext(), R.layout.fragment_line_base_menud_item) {
			@Override
			public void convert(ViewHolder helper, HttpTagList item, int position) {

				if (item.isSelect()) {
					helper
							.<WxTextView>getView(R.id.menu_tv)
							.setTextColor(getResources().getColor(R.color.main));
				} else {
					helper
							.<WxTextView>getView(R.id.menu_tv)
							.setTextColor(getResources().getColor(R.color.black1));
				}

				helper
						.<WxTextView>getView(R.id.menu_tv)
						.setText(item.getName());

				// The listener captures the position this row was last bound with, and that index
				// is what reChangeData marks as selected.
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mBaseView != null) {
							mAdapter.putList(reChangeData(mAdapter.getListData(), position));
							mBaseView.event(2055, new Gson().toJson(item));
						}
					}
				});
			}
		};
	}

	public void setBrandListData(List<HttpTagList> list) {
		mAdapter.putList(list);
	}


	/**
	 * Returns a new empty list when the adapter is null; otherwise it returns whatever the adapter
	 * holds.
	 */
	public List<HttpTagList> getCurrentTagList() {

		if (mAdapter != null) {
			return mAdapter.getListData();
		}
		return new ArrayList<HttpTagList>();
	}


	/**
	 * 次方法只是将内存中的数据进行重新设定，不用走网络。
	 */
	private List<HttpTagList> reChangeData(List<HttpTagList> list, int selectId) {
		// Sets the flags on the same bean objects the adapter holds and collects them into a new
		// list. Only index selectId ends up selected: for three items and selectId 1, only the
		// middle one is true. An out-of-range index leaves none selected.
		List<HttpTagList> aList = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			HttpTagList bean = list.get(i);
			bean.setSelect(false);
			if (i == selectId) {
				bean.setSelect(true);
			}
			aList.add(bean);
		}

		return aList;
	}

	public BaseView getBaseView() {
		return mBaseView;
	}

	public void setBaseView(BaseView baseView) {
		mBaseView = baseView;
	}


}
