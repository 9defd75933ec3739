/*
 * A NormalCourseView variant that adds a price line plus teacher, student-count and end-time rows
 * from the same item layout. It binds either through the inherited setters followed by a price
 * write, or through showTeacher, which picks what to show by public_type. Its address hooks
 * replace the parent's, so the parent's bind paths call these versions instead.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class PriceCourseView extends NormalCourseView {
	private LinearLayout firstLayout;
	private WxTextView firstText;
	private LinearLayout secondLayout;
	private WxTextView secondText;
	private WxTextView secondStatue;
	private LinearLayout endTimeLayout;
	WxTextView price;

	public PriceCourseView(Context context) {
		super(context);
	}

	public PriceCourseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PriceCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Runs from the parent constructor, before this class's own field initializers. These fields
	 * have none, so the views found here keep their values; adding an initializer would wipe them.
	 */
	@Override
	protected void initView(Context context) {
		super.initView(context);
		price = findViewById(R.id.price);
		price.setVisibility(View.VISIBLE);
		firstLayout = findViewById(R.id.first_layout);
		firstText = findViewById(R.id.first_layout_text);
		secondLayout = findViewById(R.id.second_layout);
		secondText = findViewById(R.id.second_layout_text);
		secondStatue = findViewById(R.id.second_layout_statue);
		endTimeLayout = findViewById(R.id.end_time_layout);

	}

	public void showTeacher(final HttpCourseDetail detail) {

		if (detail == null) {
			return;
		}

		mCourseImage.show(detail.getImage());
		mCourseTitle.setBrandText(detail.getType_str(),
				detail.getTitle());

		// public_type 7 shows section_num as a lesson count. The string "6" shows about_duration
		// converted by TimeUtil.convertSecondsHour. Any other type shows start and end times. Each
		// branch sets all three views, so a rebound card keeps no stale row.
		if (Pub.getInt(detail.getPublic_type()) == 7) {
			mStartTime.setVisibility(View.GONE);
			mEndTime.setVisibility(View.GONE);
			mTvHours.setVisibility(View.VISIBLE);
			mTvHours.setText(String.format("%s小讲", detail.getSection_num()));
		} else if ("6".equals(detail.getPublic_type())) {
			mStartTime.setVisibility(View.GONE);
			mEndTime.setVisibility(View.GONE);
			mTvHours.setVisibility(View.VISIBLE);
			mTvHours.setText(String.format("预计时长：%sh", TimeUtil.convertSecondsHour(detail.getAbout_duration())));
		} else {
			mStartTime.setVisibility(View.VISIBLE);
			mEndTime.setVisibility(View.VISIBLE);
			mTvHours.setVisibility(View.GONE);
			mStartTime.setText(String.format("开课时间：%s", TimeUtils.getShortTime(detail.getTime_start())));
			mEndTime.setText(String.format("结课时间：%s", TimeUtils.getShortTime(detail.getTime_end())));
		}

		showOrgAddressIcon(detail);

		price.setVisibility(View.GONE);

		firstLayout.setVisibility(View.VISIBLE);
		firstText.setText(String.format("讲师:%s", detail.getMyTeacher_expand()));
		secondLayout.setVisibility(View.VISIBLE);
		secondText.setText(detail.getOrg_student_numStr());

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Pub.isStringNotEmpty(detail.getCourse_id()))
					WxActivityUtil.goToCourseDetailActivity(getContext(), detail);
			}
		});

	}

	@Override
	public void setCourseDetail(final HttpCourseDetail detail) {
		super.setCourseDetail(detail);
		price.setPrice(detail.getPrice());
	}

	/**
	 * Binds in the plain mode, using the image rather than the thumb, and shows the raw price
	 * string instead of going through setPrice.
	 */
	public void setCourseDetailSeries(final HttpCourseDetail detail) {
		super.setCourseDetail(detail);
		price.setText(detail.getPrice());
	}


	public void setPriceText(String text) {
		if (text != null) {
			price.setText(text);
		}
	}

	public void setBYPriceText(String tvPrice, String price) {
		// An empty label clears the current text and is then treated as empty, so the first span
		// covers zero characters and only the price is styled.
		if (Pub.isStringEmpty(tvPrice)) {
			this.price.setText("");
		}

		if (Pub.isStringEmpty(tvPrice)) {
			tvPrice = "";
		}

		// For example, label "Price:" with amount "1234" gives "Price:¥ 12.34", with the label in
		// style_black1 and the rest in style_yellow1.
		SpannableString ss = new SpannableString(tvPrice + getPrice(price));
		ss.setSpan(new TextAppearanceSpan(getContext(), R.style.style_black1), 0, tvPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new TextAppearanceSpan(getContext(), R.style.style_yellow1), tvPrice.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.price.setText(ss);
	}

	public String getPrice(String result) {
		if (Pub.isStringEmpty(result)) {
			return "";
		}

		// Treats the value as hundredths. Adding 100 to the remainder keeps two digits, and
		// deleting the third-from-last character drops that extra 1. For 1234: 34 + 100 = 134, the
		// builder holds 12.134, and deleting the 1 gives 12.34. For 5: 105, then 0.105, then 0.05.
		int r = Pub.getInt(result);
		int last2 = r % 100 + 100;
		StringBuilder builder = new StringBuilder();
		builder.append(r / 100 + ".");
		builder.append(last2);
		builder.deleteCharAt(builder.length() - 3);
		result = builder.toString();
		SpannableString spannableString = new SpannableString("¥ " + result);
		return spannableString.toString();
	}

	public void setPriceTextColor(int type) {
		if (price != null) {
			price.setTextColor(type);
		}
	}

	public void setPriceTextSize(int size) {
		if (price != null) {
			price.setTextSize(size);
		}
	}

	@Override
	protected void showAddressIcon(HttpCourseDetail httpCourseDetail) {
		// Unlike the parent, this hides the row when no address qualifies and writes the text in
		// both cases, using the same area, city, address order.
		if (isShowAddress(httpCourseDetail)) {
			addressLayout.setVisibility(View.VISIBLE);
		} else {
			addressLayout.setVisibility(View.GONE);
		}

		mAddress.setText(BoolEnum.isTrue(httpCourseDetail.getArea_pro()) && Pub.isStringExists(httpCourseDetail.getArea()) ? httpCourseDetail.getArea() : Pub.isStringExists(httpCourseDetail.getCity()) ? httpCourseDetail.getCity() : httpCourseDetail.getAddress());
	}

	//判断是否显示地址
	@Override
	protected boolean isShowAddress(HttpCourseDetail httpCourseDetail) {
		// The isShowAddress flag is not read here, so isShowAddressVisibility does not affect this
		// check; the order of checks matches the parent's.
		if (BoolEnum.isTrue(httpCourseDetail.getArea_pro()) && Pub.isStringExists(httpCourseDetail.getArea())
				|| Pub.isStringExists(httpCourseDetail.getCity())
				|| Pub.isStringExists(httpCourseDetail.getAddress())) {
			return true;
		}
		return false;
	}

	@Override
	protected void showOrgAddressIcon(HttpCourseDetail httpCourseDetail) {
		if (isShowOrgAddress(httpCourseDetail)) {
			addressLayout.setVisibility(View.VISIBLE);
			// getLocation is non-null here, because isShowOrgAddress returns true only when a
			// location exists. The text is left untouched when the row is hidden.
			mAddress.setText(Pub.isStringExists(httpCourseDetail.getLocation().getCity_name()) ? httpCourseDetail.getLocation().getCity_name() : httpCourseDetail.getLocation().getAddress());
		} else {
			addressLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Applies one visibility to both the end-time layout and the start-time view.
	 */
	public void setTimerVisiablity(int visiablity) {
		endTimeLayout.setVisibility(visiablity);
		mStartTime.setVisibility(visiablity);
	}


}
