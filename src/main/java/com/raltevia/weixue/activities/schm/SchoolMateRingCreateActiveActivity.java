/*
 * Builds a form for posting a club activity: date-time pickers set the start, end and close times,
 * and text fields give the title, description, address and headcount limit. onCreate reads the
 * club from the extras, then initView wires the title bar's post button to submit, and initData
 * creates the service and an empty Post. The isEnt extra decides whether the people picker and its
 * avatar grid are shown. Picked people come back through onActivityResult, which fills the grid
 * and stores their ids on the post. submit runs checkInput, sends the post, and on success hands
 * it back to the caller as RESULT_OK.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.OnClick;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.grid.GridAvatarNameAdapter;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.utils.ContextUtils;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.DialogUtils;

@InjectedActivity
@ContentLayout(value = R.layout.school_mate_ring_create_active)
public class SchoolMateRingCreateActiveActivity extends BaseActivity {

	@ViewInject(value = R.id.school_mate_ring_primary_starttime)
	private TextView startTimeTv;
	@ViewInject(value = R.id.school_mate_ring_primary_closetime)
	private TextView offTimeTv;
	@ViewInject(value = R.id.school_mate_ring_primary_endtime)
	private TextView endTimeTv;
	@ViewInject(value = R.id.school_mate_ring_primary_address)
	private EditText addressEt;
	@ViewInject(value = R.id.school_mate_ring_primary_limit)
	private EditText limitNumEt;
	@ViewInject(value = R.id.school_mate_ring_primary_summary)
	private EditText contentEt;
	@ViewInject(value = R.id.school_mate_ring_primary_name)
	private EditText clubNameEt;

	@ViewInject(value = R.id.school_mate_ring_default_people)
	private TextView defaultPeople;

	@ViewInject(value = R.id.school_mate_ring_default_people_title)
	private TextView defaultPeopleTitle;

	@ViewInject(value = R.id.school_mate_ring_default_people_gridview)
	private MyGridView myGridView;

	@ViewInject(value = R.id.school_mate_ring_default_people_fatherLayout)
	private RelativeLayout re;

	/**
	 * Read from the "club" extra and attached to the post unchanged; it stays null when the intent
	 * carries no extras.
	 */
	private Club club;
	private ClubPostService service;
	private Post post;

	/**
	 * The three time strings are set only when a picker is confirmed and stay null until then;
	 * checkInput requires start and end times, while offTime can be sent unset.
	 */
	private String offTime, startTime, endTime, address, limitNum, content, name;
	private GridAvatarNameAdapter sAdapter;
	/**
	 * Parallel arrays for the grid: index i pairs a person's name with that person's avatar.
	 */
	private String[] sName, sHead;
	private boolean isEnt;
	/**
	 * user_id holds the comma-separated ids returned by the people picker and stays null until a
	 * selection comes back.
	 */
	private String ent_id,user_id;
	/**
	 * Tags the people-picker launch so onActivityResult can tell its result apart from any other.
	 */
	public final int REQUEST_CODE = 1000;

	@Override
	@SuppressWarnings("static-access")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			club = (Club) bundle.getSerializable("club");
		}
		initView();
		initData();
	}

	@SuppressWarnings("static-access")
	private void initData() {

		service = new ClubPostService(this);
		post = new Post();
		isEnt = getIntent().getBooleanExtra("isEnt", false);
		ent_id = getIntent().getStringExtra("ent_id");

		// In the isEnt case the service is tied to ent_id and the grid starts with zero-length
		// arrays; otherwise the people row, its title and the grid container are hidden.
		if (isEnt) {
			service.setType(ClubPostService.ENT_TYPE, ent_id);

			sName = new String[0];
			sHead = new String[0];
			sAdapter = new GridAvatarNameAdapter(this, sName, sHead);
			// Each avatar cell is sized to 40dp square, converted to pixels for this device.
			sAdapter.setItemSize(DensityUtils.dp2px(this, 40.0F), DensityUtils.dp2px(this, 40.0F));
			myGridView.setAdapter(sAdapter);
		} else {
			defaultPeople.setVisibility(View.GONE);
			defaultPeopleTitle.setVisibility(View.GONE);
			re.setVisibility(View.GONE);
		}
	}

	private void initView() {
		ContextUtils.setupActivity(this);
		TitleBarUtils.setBackVisible(this, true);
		TitleBarUtils.setTitle(this, "发活动");
		TitleBarUtils.setRightButton("发表", this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ContextUtils.hideKeyboard(v);
				submit();
			}
		});
	}

	@OnClick(value = { R.id.school_mate_ring_primary_starttime, R.id.school_mate_ring_primary_endtime, R.id.school_mate_ring_primary_closetime, R.id.school_mate_ring_default_people })
	public void clickMethod(View v) {
		switch (v.getId()) {
		case R.id.school_mate_ring_primary_starttime:
			showStartTimeSelect();
			break;
		case R.id.school_mate_ring_primary_endtime:
			showEndTimeSelect();
			break;
		case R.id.school_mate_ring_primary_closetime:
			showOffTimeSelect();
			break;
		case R.id.school_mate_ring_default_people:
			defaultPeopleSelect();
			break;
		default:
			break;
		}
	}

	private void defaultPeopleSelect() {
		Intent intent = new Intent(this, SchMEntSelectPeopleActivity.class);
		// isShowDepart false and the title are passed to the picker; its ids, names and photos
		// return through onActivityResult.
		intent.putExtra("ent_id", ent_id);
		intent.putExtra("isShowDepart", false);
		intent.putExtra("title", "选择人员");
		startActivityForResult(intent, REQUEST_CODE);
	}

	private void showStartTimeSelect() {
		// The picker opens on the current field text, or on the present moment formatted
		// "yyyy-MM-dd HH:mm" when the field is empty.
		final String string = StringUtils.isEmpty(startTimeTv.getText().toString()) ? DateUtils.formatNow("yyyy-MM-dd HH:mm") : startTimeTv.getText().toString();
		DialogUtils.showDateTimePicker(this, new DialogUtils.OnTimeSelectListener() {
			@Override
			public void confirm(String str) {
				// The field and the label are set together because submit and checkInput read the
				// field, not the TextView.
				startTime = str;
				startTimeTv.setText(startTime);
			}

			@Override
			public void cancle() {
			}
		},string);
	}

	private void showEndTimeSelect() {
		final String string = StringUtils.isEmpty(endTimeTv.getText().toString()) ? DateUtils.formatNow("yyyy-MM-dd HH:mm") : endTimeTv.getText().toString();

		DialogUtils.showDateTimePicker(this, new DialogUtils.OnTimeSelectListener() {
			@Override
			public void confirm(String str) {
				endTime = str;
				endTimeTv.setText(endTime);
			}

			@Override
			public void cancle() {
			}
		},string);

	}

	private void showOffTimeSelect() {
		final String string = StringUtils.isEmpty(offTimeTv.getText().toString()) ? DateUtils.formatNow("yyyy-MM-dd HH:mm") : offTimeTv.getText().toString();

		DialogUtils.showDateTimePicker(this, new DialogUtils.OnTimeSelectListener() {
			@Override
			public void confirm(String str) {
				offTime = str;
				offTimeTv.setText(offTime);
			}

			@Override
			public void cancle() {
			}
		},string);
	}

	private void submit() {
		// The text fields are copied into fields first because checkInput reads those fields
		// rather than the views.
		address = addressEt.getText().toString();
		content = contentEt.getText().toString();
		name = clubNameEt.getText().toString();
		limitNum = limitNumEt.getText().toString().trim();

		if (checkInput()) {
			post.setAddress(address);
			post.setClub(club);
			post.setUser_name(UserManager.getCurrentUser().getName());
			post.setContent(content);
			// The post's own timestamp includes seconds, unlike the minute-precision picker
			// values.
			post.setTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
			post.setEnd_time(endTime);
			post.setStart_time(startTime);
			post.setOff_time(offTime);
			// An empty limit reaches here only because checkInput skips the headcount test for it;
			// it is then sent as 0.
			if (StringUtils.isEmpty(limitNum)) {
				limitNum = "0";
			}
			post.setLimit_num(Integer.parseInt(limitNum));
			post.setName(name);
			// post_type=A解析为活动
			post.setPost_type("A");

			service.createSchoolMateRingActivity(this, post, new AbsService.ServiceCallback() {

				@Override
				public void callback(Object... objects) {
					// A non-null first value marks success, and the second carries the new post id
					// as an Integer; on failure nothing happens and the form stays open.
					if (objects[0] != null) {
						post.setPost_id((Integer) objects[1]);
						goBack();
					}
				}
			});

		}
	}

	private void goBack() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The caller gets the finished post under the "post" key.
		bundle.putSerializable("post", post);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 表示按返回键
			finish();
			// The slide animation is set after finish so the screen leaves to the right; returning
			// false stops further handling of this key-up.
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			return false;
		}
		return super.onKeyUp(keyCode, event);
	}

	private boolean checkInput() {
		// Checks run in a fixed order and only the first failure is toasted. For the headcount,
		// user_id "3,7,9" counts 3; with limit "2", 3 > 2 shows the error. With no people picked
		// the count is 0, which never exceeds a non-negative limit.
		if (StringUtils.isEmpty(name.trim())) {
			ToastUtils.show(this, "活动标题不能为空！");
		} else if (StringUtils.isEmpty(content.trim())) {
			ToastUtils.show(this, "活动描述不能为空！");
		} else if (StringUtils.isEmpty(startTime)) {
			ToastUtils.show(this, "活动开始时间不能为空！");
		} else if (StringUtils.isEmpty(endTime)) {
			ToastUtils.show(this, "活动结束时间不能为空！");
		} else if (StringUtils.isEmpty(address.trim())) {
			ToastUtils.show(this, "活动地址不能为空！");
		} else if (!StringUtils.isEmpty(limitNum.trim()) && (getNumOfString(user_id) > Integer.parseInt(limitNum))) {
			ToastUtils.show(this, "人数大于限制！");
		}else{
			return true;
		}
		return false;
	}

	private int getNumOfString(String user_ids) {

		if (user_ids != null) {
			// The count is the number of comma-separated pieces, for example "3,7" gives 2, and
			// null gives 0.
			String[] userIds = user_ids.split(",");
			return userIds.length;
		}
		return 0;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only a confirmed result from the people picker is handled; a cancel leaves the grid and
		// the post as they were.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
			
			
			user_id = data.getStringExtra("user_id");
			
			String user_photos = data.getStringExtra("user_photo");
			String user_names = data.getStringExtra("user_name");
			// Photos and names are split separately, and the loop indexes names by the photo
			// count, so both lists must have the same number of entries.
			sHead = user_photos.split(",");
			sName = user_names.split(",");
			for (int i = 0; i < sHead.length; i++) {
				System.out.println(sName[i] + "_" + sHead[i]);
			}
			sAdapter = new GridAvatarNameAdapter(this, sName, sHead);
			sAdapter.setItemSize(DensityUtils.dp2px(this, 40.0F), DensityUtils.dp2px(this, 40.0F));
			myGridView.setAdapter(sAdapter);

			// The ids are stored on the post right away, so the next submit sends the latest
			// selection.
			post.setApply_user_ids(user_id);
		}
	}
}
