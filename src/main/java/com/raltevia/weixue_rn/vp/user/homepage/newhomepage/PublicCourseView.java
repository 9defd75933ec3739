/*
 * Shows a horizontal row of course cards that stays hidden until it is told what to show. initView
 * inflates the layout, sets up the list with its adapter and makes the "more" area open the course
 * enrollment screen. setPublicCourse shows the row only for a non-empty list, while
 * initRecycleType shows or hides it from the recommend flag alone. Both methods set visibility, so
 * whichever runs last decides it.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.company.enroll.CourseEnrollFragment;
import com.raltevia.weixue_rn.vp.user.searchcourse.CourseMsgBigImageView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PublicCourseView extends LinearLayout {


	private EasyAdapter<HttpCourseDetail, ViewHolder> mFirstAdapter;
	private RecyclerView mFirstRecycle;
	private LinearLayout moreCourse;
	private TextView moreCourseText;
	private String isTicket;
	private int day;


	public PublicCourseView(Context context) {
		super(context);
		initView(context);
	}
	public PublicCourseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	public PublicCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context){
		View.inflate(context, R.layout.view_public_course, this);
		moreCourse=findViewById(R.id.more_course);
		mFirstRecycle=findViewById(R.id.first_recycle);
		moreCourseText=findViewById(R.id.more_course_view);

		RecyclerViewUtils.initHorizotalRecyclerView(mFirstRecycle, context);
		mFirstRecycle.setFocusable(false);
		mFirstRecycle.setNestedScrollingEnabled(false);//禁用滚动事件

		initAdapter(context);
		// initAdapter must run first, because it is what assigns mFirstAdapter.
		mFirstRecycle.setAdapter(mFirstAdapter);
		moreCourse.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseEnrollFragment.class);
			}
		});
		// Stays hidden until setPublicCourse or initRecycleType makes it visible.
		setVisibility(View.GONE);
	}
	private void initAdapter(Context context) {
		mFirstAdapter=new EasyAdapter<HttpCourseDetail, ViewHolder>(context,R.layout.search_course_new_item) {

			// Each card is drawn with course type 0 and given a fixed width of 234 dp and 5 dp of
			// padding on each side, so neighbouring cards sit 10 dp apart.
			@Override
			public void convert(ViewHolder holder, HttpCourseDetail model, int position) {
				((CourseMsgBigImageView)holder.getView(R.id.course_msg_view)).setCourseType(0);
				((CourseMsgBigImageView)holder.getView(R.id.course_msg_view)).setCourseModel(model);
				// The divider under a card is hidden whenever Config.checkCombo() is true.
				holder.getView(R.id.view_line).setVisibility(Config.checkCombo()? View.GONE : View.VISIBLE);
				((LinearLayout)holder.getView(R.id.item_view)).getLayoutParams().width= UIUtil.dip2px(context,234);
				((LinearLayout)holder.getView(R.id.item_view)).setPadding(UIUtil.dip2px(PublicCourseView.this.getContext(),5),0,UIUtil.dip2px(PublicCourseView.this.getContext(),5),0);
			}
		};

	}
	public void setPublicCourse(List<HttpCourseDetail> data){
		// The list is still handed to the adapter when it is empty and the view is hidden, so old
		// cards are replaced and not left behind.
		setVisibility(Pub.isListExists(data) ? View.VISIBLE : View.GONE);
		mFirstAdapter.putList(data);
	}
	public void initRecycleType(String showRecommend, String isTicket,String day){
		// A true flag makes the row visible even when no courses have been loaded. The horizontal
		// setup is also run again here.
		if (BoolEnum.isTrue(showRecommend)) {
			setVisibility(View.VISIBLE);
			this.isTicket=isTicket;
			this.day=Pub.getInt(day);
			//间距
			mFirstRecycle.setPadding(UIUtil.dip2px(getContext(),11),0,0,0);
			RecyclerViewUtils.initHorizotalRecyclerView(mFirstRecycle,getContext());
			moreCourseText.setVisibility(View.VISIBLE);
		}else {
			setVisibility(View.GONE);
		}
	}
	//设置间距
	public void setPadding(){
		// Uses the same 11 dp left inset as initRecycleType but does not change visibility.
		mFirstRecycle.setPadding(UIUtil.dip2px(getContext(),11),0,0,0);
	}
}
