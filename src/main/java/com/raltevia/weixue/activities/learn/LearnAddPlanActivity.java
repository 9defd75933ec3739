/*
 * Screen for creating a learning plan against a book or lesson, with a start and an end date.
 * initData seeds the type, ids, picture and name from the launching intent and sets both dates to
 * today. Tapping the reference picture opens LearnOrBookSeachActivity for a result, and
 * onActivityResult swaps in the chosen reference. The title-bar confirm button validates the name,
 * calls LearnService.saveLearnPlan, builds a Plan from the shared fields, broadcasts it, returns
 * it to the caller and leaves. The bmp field is shared by display, broadcast and result, and is
 * recycled in onDestroy.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.OnClickInject;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.BitmapUtil;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.HashMap;
import java.util.Map;

@InjectedActivity
@ContentLayout(value = R.layout.learn_add_plan_layout)
@Deprecated
public class LearnAddPlanActivity extends BaseActivity
{
	
	@ViewInject(value = R.id.add_pic)
	private ImageView planAddReferPic;
	
	@ViewInject(value = R.id.selected_pic)
	private ImageView planReferPic;
	
	@ViewInject(value = R.id.plan_start_time_tv)
	private TextView planStartTimeTV;
	
	@ViewInject(value = R.id.plan_end_time_tv)
	private TextView planEndTimeTV;
	
	@ViewInject(value = R.id.plan_name_et)
	private EditText planNameET;
	
	@ViewInject(value = R.id.selected_name)
	private TextView planReferNameTV;
	
	private LearnService mLearnService;
	
	/**
	 * Request code that onActivityResult checks to recognise a reply from the reference search
	 * screen.
	 */
	private int SELECT_REFER_REQUEST_CODE = 1;
	
	private String book_id = "", lesson_id = "";
	/**
	 * These "" defaults are overwritten in initData by getStringExtra, which yields null for any
	 * extra the launcher did not supply.
	 */
	private String startTime = "", endTime = "", pic = "", name = "", author = "", type = "";
	
	/**
	 * Set only from a search result; when present, addedPic shows it instead of loading pic, and
	 * onDestroy recycles it.
	 */
	private Bitmap bmp;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		init();
	}
	
	private void init()
	{
		initView();
		initData();
	}
	
	private void initView()
	{
		TitleBarUtils.setBackEnabled(this, true);
		TitleBarUtils.setTitle(this, "添加学习");
		TitleBarUtils.setRightButton("确认", this, new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				if (validateParams())
				{
					mLearnService.saveLearnPlan(LearnAddPlanActivity.this, book_id, lesson_id, startTime, endTime, new AbsService.ServiceCallback()
					{
						@Override
						public void callback(final Object... objects)
						{
							// The callback's first argument is read as the new plan id string; an
							// empty id becomes 0 below.
							String plan_id = (String) objects[0];
							Plan plan = new Plan();
							plan.setStart_date(startTime);
							plan.setEnd_date(endTime);
							plan.setPic(pic);
							// book_id wins over lesson_id, so book_id "12" with lesson_id "7"
							// gives refer id 12; both empty gives 0, and non-numeric text makes
							// Integer.valueOf throw.
							String p_id = StringUtils.isEmpty(book_id) ? lesson_id : book_id;
							plan.setRefer_id(StringUtils.isEmpty(p_id) ? 0 : Integer.valueOf(p_id));
							plan.setRefer_name(name);
							plan.setRefer_author(author);
							plan.setRefer_type(type);
							plan.setPlan_id(StringUtils.isEmpty(plan_id) ? 0 : Integer.valueOf(plan_id));
							Map<String, Plan> plans = new HashMap<String, Plan>();
							Intent intent = ConfigBoradCastReceiver.createConfigIntent();
							// Only a "B" plan is put on the broadcast intent, under "book_plan";
							// for "L" the broadcast carries just the bitmap and action.
							if ("B".equals(type))
							{
								plans.put("book_plan", plan);
								intent.putExtra("book_plan", plan);
								
							}
							else if ("L".equals(type))
							{
								plans.put("lesson_plan", plan);
								
							}
							intent.putExtra("bitmap", bmp);
							// Receivers of the config broadcast tell this message apart by the
							// action extra "1005".
							intent.putExtra("action", "1005");
							sendBroadcast(intent);
							
							// The caller gets the same plan and bitmap back through the result
							// intent with RESULT_OK.
							Intent data = new Intent();
							data.putExtra("plan", plan);
							data.putExtra("bitmap", bmp);
							setResult(RESULT_OK, data);
							onBackLa();
							
						}
					});
				}
				
			}
		});
	}
	
	private void initData()
	{
		type = getIntent().getStringExtra("type");
		book_id = getIntent().getStringExtra("book_id");
		lesson_id = getIntent().getStringExtra("lesson_id");
		pic = getIntent().getStringExtra("pic");
		name = getIntent().getStringExtra("name");
		
		mLearnService = new LearnService(this);
		
		// Both dates start as today in yyyy-MM-dd, the same format the date dialogs' results are
		// cut to.
		startTime = DateUtils.getCurrentDate("yyyy-MM-dd");
		planStartTimeTV.setText(startTime);
		endTime = DateUtils.getCurrentDate("yyyy-MM-dd");
		planEndTimeTV.setText(endTime);
		// A reference passed in at launch is shown at once, without going through the search
		// screen.
		if (!StringUtils.isEmpty(pic))
		{
			addedPic();
		}
	}
	
	@OnClickInject(value = { R.id.selected_pic, R.id.add_pic, R.id.plan_start_time_tv, R.id.plan_end_time_tv })
	public void clickMethod(final View view)
	{
		switch (view.getId())
		{
			case R.id.selected_pic:
			case R.id.add_pic:
				gotoSelect();
				break;
			case R.id.plan_start_time_tv:
				// The dialog opens on the date currently shown in the field.
				DialogUtils.create(this, new DialogUtils.DateSelectCallback()
				{
					@Override
					public void confirm(final String date)
					{
						// StringUtils.truncate is called with 10, the length of a yyyy-MM-dd date.
						startTime = StringUtils.truncate(date, 10);
						planStartTimeTV.setText(startTime);
					}
					
					@Override
					public void cancle()
					{
					}
				}, planStartTimeTV.getText().toString()).showDate();
				break;
			case R.id.plan_end_time_tv:
				DialogUtils.create(this, new DialogUtils.DateSelectCallback()
				{
					@Override
					public void confirm(final String date)
					{
						endTime = StringUtils.truncate(date, 10);
						planEndTimeTV.setText(endTime);
					}
					
					@Override
					public void cancle()
					{
					}
				}, planEndTimeTV.getText().toString()).showDate();
				break;
		}
	}
	
	private void gotoSelect()
	{
		Intent intent = new Intent();
		intent.setClass(this, LearnOrBookSeachActivity.class);
		intent.putExtra("come", "select");
		
		// The search screen is limited to books or lessons by the current type; any other type
		// sends no RESOUSE extra.
		if ("B".equals(type))
		{
			intent.putExtra(LearnOrBookSeachActivity.RESOUSE, LearnOrBookSeachActivity.BOOK);
		}
		else if ("L".equals(type))
		{
			intent.putExtra(LearnOrBookSeachActivity.RESOUSE, LearnOrBookSeachActivity.LESSON);
		}
		startActivityForResult(intent, SELECT_REFER_REQUEST_CODE);
	}
	
	private boolean validateParams()
	{
		// The name is required only while its field is visible.
		if (planNameET.getVisibility() == View.VISIBLE && StringUtils.isEmpty(planNameET.getText().toString()))
		{
			showMessage("请输入学习名称！");
			return false;
		}
		return true;
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-null reply is handled whatever the resultCode.
		if (data != null)
		{
			if (requestCode == SELECT_REFER_REQUEST_CODE)
			{
				Intent intent = data;
				int id = intent.getIntExtra("id", -1);
				String adaper_type = intent.getStringExtra("type");
				pic = intent.getStringExtra("pic");
				bmp = intent.getParcelableExtra("bitmap");
				name = intent.getStringExtra("name");
				author = intent.getStringExtra("author");
				// A reference is adopted only with a positive id; with id -1 or another adapter
				// type, type and ids stay unchanged, yet pic, name, author and bmp above were
				// already replaced.
				if ("book".equals(adaper_type) && id > 0)
				{
					type = "B";
					book_id = id + "";
					
				}
				else if ("lesson".equals(adaper_type) && id > 0)
				{
					type = "L";
					lesson_id = id + "";
					
				}
				addedPic();
			}
		}
	}
	
	/**
	 * Swaps the add placeholder for the chosen reference's name and picture.
	 */
	private void addedPic()
	{
		planReferNameTV.setText(name);
		planReferPic.setVisibility(View.VISIBLE);
		planReferNameTV.setVisibility(View.VISIBLE);
		planAddReferPic.setVisibility(View.GONE);
		if (bmp != null)
		{
			planReferPic.setImageBitmap(bmp);
		}
		else
		{
			ImageLoader2.displayImage(pic, planReferPic);
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The bitmap may also have been handed out in the broadcast and result intents before it
		// is recycled here.
		if (bmp != null)
		{
			BitmapUtil.recycle(bmp);
		}
	}
	
}
