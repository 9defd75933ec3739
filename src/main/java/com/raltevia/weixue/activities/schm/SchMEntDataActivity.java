/*
 * Shows an enterprise's statistics: four formatted counts and a trend chart of up to six activity
 * values. loadData fetches an EntData for the ent_id extra, setData writes the counts, and the
 * callback then builds a comma-separated string of six chart values and takes the year and month
 * from the last real entry. setTrendViewData turns that string into x/y pairs and hands them, with
 * axis values derived from the month, to a TrendViewAdapter on the chart view.
 */
package com.raltevia.weixue.activities.schm;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.ent.TrendViewAdapter;
import com.raltevia.weixue.definedview.ShapeDrawbleV2;
import com.raltevia.weixue.definedview.TrendView;
import com.raltevia.weixue.entity.Activity;
import com.raltevia.weixue.entity.EntData;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;

@InjectedActivity
@ContentLayout(value = R.layout.sch_m_ent_data)
public class SchMEntDataActivity extends BaseActivity {

	// 数据view
	@ViewInject(value = R.id.km_num_tv)
	private TextView kmNumTV;

	@ViewInject(value = R.id.ent_user_num_tv)
	private TextView userNumTV;

	@ViewInject(value = R.id.ent_usr_num_ll)
	private LinearLayout userNumLL;

	@ViewInject(value = R.id.club_num_tv)
	private TextView clubNumTV;

	@ViewInject(value = R.id.share_num_tv)
	private TextView shareNumTV;

	@ViewInject(value = R.id.vitality_tv)
	private TrendView valityTV;

	private EntData mEntData;
	/**
	 * Replaced in initData by the ent_id extra, which is null if the intent has none.
	 */
	private String entID = "";

	private EntService mEntService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
		initListener();
	}

	private void initView() {
		TitleBarUtils.setLeftText(SchMEntDataActivity.this, "返回");
		TitleBarUtils.setTitle(SchMEntDataActivity.this, "数据");

		// Gives the user-count container a circular background drawn with color_9 as its edge.
		ShapeDrawbleV2 drawbleV2 = new ShapeDrawbleV2(userNumLL, 0, false);
		drawbleV2.setCircle(true);
		drawbleV2.setEdgColor(getResources().getColor(R.color.color_9));
		userNumLL.setBackgroundDrawable(drawbleV2);
	}

	private void initData() {
		entID = getIntent().getStringExtra("ent_id");
		mEntService = new EntService(SchMEntDataActivity.this);
		loadData();
	}

	private void initGridViewItems() {

	}

	private void initListener() {
	}

	/**
	 * 
	 * @param coorsString
	 *            逗号分隔的数值
	 */
	private void setTrendViewData(String coorsString) {

		// The string must hold only numbers between commas, since parseFloat throws on any other
		// piece.
		String[] numStrings = coorsString.split(",");

		// Derived from the firstMonth field, so loadData must set it before calling here; for
		// firstMonth 7 this gives {12, 7, 100, 0}.
		float[] coordinateValues = { firstMonth + 5, firstMonth, 100, 0 };
		float[] mData = new float[(numStrings.length) * 2];
		// Each value becomes an (x, y) pair with x starting at 12, so six values give x = 12 to
		// 17.
		for (int k = 0; k < numStrings.length; k++) {
			mData[k * 2] = k + 12;
			mData[k * 2 + 1] = Float.parseFloat(numStrings[k]);
		}
		TrendViewAdapter mAdapter = new TrendViewAdapter(coordinateValues, mData);
		mAdapter.setStartYear(year);
		valityTV.setContainPercent(false);
		valityTV.setContentPadding(DensityUtils.dip2px(SchMEntDataActivity.this, 20), DensityUtils.dip2px(SchMEntDataActivity.this, 10), DensityUtils.dip2px(SchMEntDataActivity.this, 10),
				DensityUtils.dip2px(SchMEntDataActivity.this, 10));
		valityTV.setAdapter(mAdapter);
	}

	/**
	 * Shared between the load callback, which fills these, and setTrendViewData, which reads year
	 * and firstMonth; both stay 0 until an entry's month is parsed.
	 */
	StringBuffer coorsSB = new StringBuffer();
	String coors = new String();
	int year = 0;
	int firstMonth = 0;

	private void loadData() {
		mEntService.getEntStatActivity(SchMEntDataActivity.this, entID, new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... objects) {
				mEntData = (EntData) objects[0];
				setData();
				if (mEntData != null && !ListUtils.isEmpty(mEntData.getActivity())) {
					// Always six slots: with three activity entries the string becomes
					// v0,v1,v2,-1,-1,-1, each missing slot marked by -1.
					for (int i = 0; i < 6; i++) {
						Activity current = null;
						if (i < mEntData.getActivity().size()) {
							current = mEntData.getActivity().get(i);
							coorsSB.append(current.getValue()).append(",");
							// min(size, 6) - 1 is the index of the last charted entry: 2 with
							// three entries, 5 with ten.
							if (i == Math.min(mEntData.getActivity().size(), 6) - 1) {
								// Year and month come from the last charted entry's "year-month" string,
								// which must contain a "-" with numbers on both sides.
								String[] timeArry = current.getMonth().split("-");
								year = Integer.valueOf(timeArry[0]);
								firstMonth = Integer.valueOf(timeArry[1]);
							}
						}
						if (current == null)
							coorsSB.append("-1").append(",");
					}
					// The loop leaves a trailing comma, which cutLast(..., 1) is used to drop
					// before the string is charted.
					coors = StringUtils.cutLast(coorsSB.toString(), 1);
					setTrendViewData(coors);
				}
			}
		});
	}

	private void setData() {
		// A null result leaves the four count views unchanged.
		if (mEntData != null) {
			userNumTV.setText(mEntData.getFormatNum(mEntData.getUser_num(), this));
			kmNumTV.setText(mEntData.getFormatNum(mEntData.getKnowledge_num(), this));
			shareNumTV.setText(mEntData.getFormatNum(mEntData.getShare_num(), this));
			clubNumTV.setText(mEntData.getFormatNum(mEntData.getClub_num(), this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
