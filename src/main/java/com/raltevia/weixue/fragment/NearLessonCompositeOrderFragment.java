/*
 * Shows ordering options for nearby lessons and writes the chosen one into the shared lesson
 * filter held by the host activity, which must implement NearLessonDelegate. Each tap sets an
 * order code, a label and a false tag-order flag on that filter, records the tapped button, and
 * asks the delegate to reload in its current mode. The distance option is shown only while the
 * filter's type is empty.
 */
package com.raltevia.weixue.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;

@ContentLayout(value = R.layout.nearlesson_compositeorder)
public class NearLessonCompositeOrderFragment extends BaseFragment implements View.OnClickListener{

	@ViewInject(value = R.id.rg_nearlesson_compositeorder_radiogroup)
	private RadioGroup radioGroup;
	@ViewInject(value = R.id.rb_nearlesson_compositeorder_distancecloser)
	private RadioButton distanceCloserRb;
	@ViewInject(value = R.id.rb_nearlesson_compositeorder_hot)
	private RadioButton lessonTimeRb;
	@ViewInject(value = R.id.rb_nearlesson_compositeorder_pricedown)
	private RadioButton priceDownRb;
	@ViewInject(value = R.id.rb_nearlesson_compositeorder_priceup)
	private RadioButton priceUpRb;
	@ViewInject(value = R.id.rb_nearlesson_smart_order)
	private RadioButton smartOrderRb;
	
	private String compositeOrder;  // 综合排序：距离优先D 热门活跃S 价格降序PD  价格升序PA 智能排序为空：""
	boolean isChecked;
	private String lastClickString;
	/**
	 * Id of the last order button tapped, re-checked when map mode ends; 0 until a tap.
	 */
	private int lastRadioButtonId;
	private Boolean isMap = false;
	NearLessonDelegate nearLessonDelegate;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException unless the host activity implements
		// NearLessonDelegate; onCreate runs after attach, so getActivity() is already set here.
		nearLessonDelegate=(NearLessonDelegate) getActivity();
		
		showNear();
		initListener();
	}

	private void initListener() {
		
		distanceCloserRb.setOnClickListener(this);
		lessonTimeRb.setOnClickListener(this);
		priceDownRb.setOnClickListener(this);
		priceUpRb.setOnClickListener(this);
		smartOrderRb.setOnClickListener(this);
	}
	View view;
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		// NearLessonFragment's tabs change the filter type, so the distance option is refreshed
		// each time this fragment is shown again.
		if(!hidden) showNear();
		super.onHiddenChanged(hidden);
	}
	/**
	 * Map mode disables the four fixed orders and clears the check, leaving smart order usable;
	 * leaving map mode restores lastRadioButtonId.
	 */
	private void switchMapMode(boolean flag){
		if(flag){
			
			distanceCloserRb.setEnabled(false);
			lessonTimeRb.setEnabled(false);
			priceDownRb.setEnabled(false);
			priceUpRb.setEnabled(false);
			radioGroup.clearCheck();
			isMap = true;
		}else{
			
			distanceCloserRb.setEnabled(true);
			lessonTimeRb.setEnabled(true);
			priceDownRb.setEnabled(true);
			priceUpRb.setEnabled(true);
			radioGroup.check(lastRadioButtonId);
			isMap = false;
		}
	}

	@Override
	public void onClick(View v) {
		// Every case updates the filter before calling showLesson, so the reload reads the new
		// order. Example: price up stores "PA", its label and the price-up id, then reloads in the
		// delegate's current mode.
		switch (v.getId()) {
		// 综合排序：距离优先D 热门活跃S 价格降序PD  价格升序PA
		case R.id.rb_nearlesson_compositeorder_distancecloser:
			//离我最近
			compositeOrder = "D";
			nearLessonDelegate.getLessonFilter().setOrder(compositeOrder);
			nearLessonDelegate.getLessonFilter().setFeedBackOrderBy("离我最近");
			nearLessonDelegate.getLessonFilter().setIsClickedTagOrder(false);
			lastRadioButtonId = R.id.rb_nearlesson_compositeorder_distancecloser;
			nearLessonDelegate.showLesson(nearLessonDelegate.isMapMode());
			break;
		case R.id.rb_nearlesson_smart_order:
			//智能排序
			compositeOrder = "";
			nearLessonDelegate.getLessonFilter().setFeedBackOrderBy( "智能排序");
			nearLessonDelegate.getLessonFilter().setIsClickedTagOrder(false);
			nearLessonDelegate.getLessonFilter().setOrder(compositeOrder);
			// Smart order sends an empty order string rather than a code.
			lastRadioButtonId = R.id.rb_nearlesson_smart_order;
			nearLessonDelegate.showLesson(nearLessonDelegate.isMapMode());
			break;
		case R.id.rb_nearlesson_compositeorder_hot:
			//人气最高
			compositeOrder = "S";
			nearLessonDelegate.getLessonFilter().setFeedBackOrderBy( "人气最高");
			nearLessonDelegate.getLessonFilter().setIsClickedTagOrder(false);
			lastRadioButtonId = R.id.rb_nearlesson_compositeorder_hot;
			nearLessonDelegate.getLessonFilter().setOrder(compositeOrder);
			nearLessonDelegate.showLesson(nearLessonDelegate.isMapMode());
			break;
		case R.id.rb_nearlesson_compositeorder_pricedown:
			//价格降序
			compositeOrder = "PD";
			nearLessonDelegate.getLessonFilter().setFeedBackOrderBy( "价格由高到低");
			nearLessonDelegate.getLessonFilter().setIsClickedTagOrder(false);
			lastRadioButtonId = R.id.rb_nearlesson_compositeorder_pricedown;
			nearLessonDelegate.getLessonFilter().setOrder(compositeOrder);
			nearLessonDelegate.showLesson(nearLessonDelegate.isMapMode());
			break;
		case R.id.rb_nearlesson_compositeorder_priceup:
			//价格升序
			compositeOrder = "PA";
			nearLessonDelegate.getLessonFilter().setFeedBackOrderBy("价格由低到高" );
			nearLessonDelegate.getLessonFilter().setIsClickedTagOrder(false);
			lastRadioButtonId = R.id.rb_nearlesson_compositeorder_priceup;
			nearLessonDelegate.getLessonFilter().setOrder(compositeOrder);
			nearLessonDelegate.showLesson(nearLessonDelegate.isMapMode());
			break;
		default:
			break;
		}
	}
	
	private void showNear(){
		// NearLessonFragment sets type "" for its offline tab and "V" or "S" for its video and
		// online tabs, so distance ordering appears only with offline lessons.
		if(!TextUtils.isEmpty(nearLessonDelegate.getLessonFilter().getType())){
			distanceCloserRb.setVisibility(View.GONE);
		}else{
			distanceCloserRb.setVisibility(View.VISIBLE);
		}
		 
		
	}
	
}
