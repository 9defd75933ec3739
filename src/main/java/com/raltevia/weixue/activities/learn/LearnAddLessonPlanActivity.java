/*
 * An Android screen for creating a learning plan, or for editing an existing lesson when started
 * with style 1. onCreate runs init, which sets up the title bar, reads the passed lesson into the
 * form, wires the pickers and starts location tracking. Results from the course library (101), the
 * address map (100) and the album picker (5) return through onActivityResult and update the shared
 * fields lat, lon, attach_ids, list and addPicAdapter. The confirm button checks the input, then
 * createLessonPlan builds one RequestParams, sends it through LearnService, broadcasts a refresh
 * and closes with RESULT_OK.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.SharePictureAdapter;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.LocationHelper;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements SharePictureAdapter.PictureRemoveListener so the grid adapter can call removeView
 * when a picture is removed, which keeps the local path list in step with the grid.
 */
@InjectedActivity
@ContentLayout(value = R.layout.create_lesson_learn_plan)
public class LearnAddLessonPlanActivity extends BaseActivity implements SharePictureAdapter.PictureRemoveListener {
	public static String Tag = "learnAddLessonPlan";
	@ViewInject(value = R.id.lesson_name_et)
	private EditText lesson_name_et;
	@ViewInject(value = R.id.lesson_stores)
	private TextView lesson_stores;
	@ViewInject(value = R.id.lesson_author_et)
	private EditText lesson_author_et;
	@ViewInject(value = R.id.lesson_intro_et)
	private EditText lesson_intro_et;
	@ViewInject(value = R.id.lesson_address_content)
	private EditText lesson_address_content;
	@ViewInject(value = R.id.start_time)
	private TextView start_time;
	@ViewInject(value = R.id.end_time)
	private TextView end_time;
	@ViewInject(value = R.id.lesson_start)
	private LinearLayout lesson_start;
	@ViewInject(value = R.id.lesson_end)
	private LinearLayout lesson_end;
	@ViewInject(value = R.id.lesson_address)
	private LinearLayout lesson_address;
	@ViewInject(value = R.id.lesson_gv)
	private MyGridView lesson_gv;
	@ViewInject(value = R.id.location_btn)
	private Button location_btn;
	@ViewInject(value = R.id.learn_start_time)
	private TextView learn_start_time;
	@ViewInject(value = R.id.learn_end_time)
	private TextView learn_end_time;
	@ViewInject(value = R.id.learn_start)
	private LinearLayout learn_start;
	@ViewInject(value = R.id.learn_end)
	private LinearLayout learn_end;
	/**头部layout*/
	@ViewInject(value = R.id.create_lesson_learn_head)
	private LinearLayout headLayout;
	
	/**
	 * Request codes matched in onActivityResult; the album picker uses the literal 5 instead of a
	 * field.
	 */
	private int REQUEST_CODE_EDIT_ADDRESS = 100;
	private int REQUEST_CODE_SELECT_LESSON = 101;
	/**
	 * -1 means no coordinate yet: createLessonPlan leaves lat and lon out while they equal -1, and
	 * the location callback fills them only while they are still 0 or less.
	 */
	private double lat = -1;
	private double lon = -1;
	private String title;
	private String address;
	private SharePictureAdapter addPicAdapter;
	/**
	 * Local paths of every picture added from the album, passed back to AlbumsActivity as dataList
	 * and used to skip a path that was already added.
	 */
	private ArrayList<String> list = new ArrayList<String>(); // 记录添加的所有图片的地址
	private int gridViewWidth;// GridView宽度。
	private LearnService mLearnService;
	/**
	 * 改变了资源的id列表
	 */
	private StringBuffer attach_ids;
	private List<Map<String, String>> paths = null;
	private ArrayList<UploadPicture> albumlist = new ArrayList<UploadPicture>();
	// home传递过来的学习对象
	private Lesson mLesson;
	private int lesson_id = -1;
	private String lessonName;
	private String lessonAuthor;
	private String introduce;
	private String lesson_start_time;
	private String lesson_end_time;
	private String learn_start_time_str;
	private String learn_end_time_str;
	private List<Attachment> file;	// 资源的列表，编辑时使用
	private int style;		// 编辑 =1 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * The order matters: initData creates addPicAdapter and fills mLesson, and canEdit calls
	 * setEditable on that adapter, so canEdit can run only after initData.
	 */
	private void init() {
		initView();
		initData();
		initListener();
		getCode();
		if(mLesson != null){
			boolean can_edit = mLesson.getCan_edit();
			boolean edit_plan_date = mLesson.getEdit_plan_date();
			canEdit(can_edit, edit_plan_date);
		}
	}
	
	// 获即定位坐标
	private void getCode() {
		// The callback fills only a coordinate that is still 0 or less, so a location fix never
		// replaces coordinates taken from a passed lesson or from the map screen.
		LocationHelper.getInstance().startLocation(new LocationHelper.LocationCallback() {
					@Override
					public void callback(BDLocation bdLocation) {
						if (lat <= 0)
							lat = bdLocation.getLatitude();
						if (lon <= 0)
							lon = bdLocation.getLongitude();
					}
				});
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the location updates started in getCode.
		LocationHelper.getInstance().stopLocation();
	}

	private void initListener() {
		// Opens the course library in select mode; the picked course comes back under
		// REQUEST_CODE_SELECT_LESSON.
		lesson_stores.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LearnAddLessonPlanActivity.this,
						LearnLessonListActivity.class);
				intent.putExtra("parent", "select");
				intent.putExtra("title", "课程库");
				startActivityForResult(intent, REQUEST_CODE_SELECT_LESSON);
			}
		});
		lesson_start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDate(start_time);
			}
		});
		lesson_end.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDate(end_time);
			}
		});
		learn_start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDate(learn_start_time);
			}
		});
		learn_end.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDate(learn_end_time);
			}
		});
		location_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToMap();
			}
		});
		// initView makes the address field non-focusable, so a tap reaches this listener; the map
		// opens only while the field is empty, and after a map result the field becomes editable
		// instead.
		lesson_address_content.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 地址为空时才打开地图选择
				if(!StringUtils.isEmpty(lesson_address_content.getText().toString()))
					return;
				hideInput(lesson_address_content);
				goToMap();
			}
		});
		lesson_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Only a tap on the last grid position opens the album picker; taps on other
				// positions do nothing here.
				if (position == parent.getCount() - 1) {
					Intent intent = new Intent();
					intent.setClass(LearnAddLessonPlanActivity.this, AlbumsActivity.class);
					intent.putExtra("dataList", list); // 记录添加的图片
					startActivityForResult(intent, 5);
				}
				
			}
		});
	}

	private void initData() {
		// A non-null lesson means the form shows an existing lesson: the header is hidden,
		// lesson_id is set and the fields are filled.
		this.mLesson = (Lesson) getIntent().getSerializableExtra("lesson");
		
		// 1 表示编辑计划
		style = getIntent().getIntExtra("style", 0);
		mLearnService = new LearnService(this);
		attach_ids = new StringBuffer();
		initGridView();
		if (mLesson != null) {
			headLayout.setVisibility(View.GONE);
			lesson_id = mLesson.getLesson_id();
			showLessonInfo();
		}
	}

	private void goToMap() {
		Intent intent = new Intent(LearnAddLessonPlanActivity.this,
				LearnLessonAddressActivity.class);
		intent.putExtra("content", lesson_address_content.getText().toString());
		intent.putExtra("lat", lat);
		intent.putExtra("lon", lon);
		intent.putExtra("isShow", true);
		startActivityForResult(intent, REQUEST_CODE_EDIT_ADDRESS);
	}

	private void initView() {
		// Kept non-focusable so the first tap opens the map through the click listener rather than
		// the keyboard.
		lesson_address_content.setFocusable(false);
		title = getIntent().getStringExtra("title");
		if (!StringUtils.isEmpty(title))
			TitleBarUtils.setTitle(this, title);
		else
			TitleBarUtils.setTitle(this, "新增学习");
		TitleBarUtils.setLeftButton(null, this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Leaving asks for confirmation once a name or author has been typed; with both
				// empty it leaves at once.
				if (!iscanExit())
					promptBack();
				else
					onBackLa();
			}
		});
		TitleBarUtils.setRightButton("确认", this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// valideInput also stores lessonName and lessonAuthor, which createLessonPlan
				// sends, so it has to run first.
				if (!valideInput()) {
					showMessage("请输入必要内容");
					return;
				} else
					createLessonPlan();
			}
		});
	}

	private void createLessonPlan() {
		RequestParams params = new RequestParams();
		// lesson_id stays -1 until a lesson is passed in or picked, and then no lesson_id is sent.
		if (lesson_id != -1)
			params.add("lesson_id", lesson_id + "");
		params.add("name", lessonName);
		params.add("teacher", lessonAuthor);
		params.add("introduce", lesson_intro_et.getText().toString());
		if (StringUtils.isEmpty(address))
			address = "";
		// The address sent is the field's current text, so any hand edits made after the map pick
		// are included.
		params.add("address", lesson_address_content.getText().toString());
		if (lat != -1) {
			params.add("lat", lat + "");
		}
		if (lon != -1) {
			params.add("lon", lon + "");
		}
		lesson_start_time = start_time.getText().toString();
		lesson_end_time = end_time.getText().toString();
		learn_start_time_str = this.learn_start_time.getText().toString();
		learn_end_time_str = this.learn_end_time.getText().toString();
		// Fills empty dates from the others: if lesson start is S and lesson end is empty, lesson
		// end becomes S; if both learn dates are empty, they become the lesson start and end.
		if(StringUtils.isEmpty(lesson_end_time)){
			if(StringUtils.isEmpty(lesson_start_time))
				lesson_end_time = "";
			else
				lesson_end_time = lesson_start_time;
		}
		if(StringUtils.isEmpty(learn_start_time_str)){
			learn_start_time_str = lesson_start_time;
		}
		if(StringUtils.isEmpty(learn_end_time_str)){
			learn_end_time_str = lesson_end_time;
		}
		// For a new plan (style not 1), refer_type L and the lesson dates go in first under
		// start_date and end_date; the learn dates below are added under the same names in every
		// case.
		if(style != 1){
			params.add("refer_type", "L");
			params.add("start_date", lesson_start_time);
			params.add("end_date", lesson_end_time);
		}
		params.add("start_date", learn_start_time_str);
		params.add("end_date", learn_end_time_str);
		params.add("lesson_date", lesson_start_time);
		params.add("lesson_end_date", lesson_end_time);
		
		
		// Only sent when the lesson had attachments with thumbnails; newly picked pictures go
		// through the arr_file_* entries instead.
		if (!StringUtils.isEmpty(attach_ids.toString()))
			params.add("attach_ids", attach_ids.toString());

		paths = new ArrayList<Map<String, String>>();
		Map<String, String> mapItem;
		// Only image views whose path, name and size are all non-null are included.
		for (UploadImageView image : addPicAdapter.getImageViews()) {
			if (null != image.getPath() && null != image.getName()
					&& null != image.getSize()) {
				mapItem = new HashMap<String, String>();
				mapItem.put("path", image.getPath());
				mapItem.put("name", image.getName());
				paths.add(mapItem);
			}
		}
		// Each kept image becomes a numbered pair: two images give arr_file_tmp[0],
		// arr_file_name[0], arr_file_tmp[1] and arr_file_name[1].
		for (int i = 0; i < paths.size(); i++) {
			mapItem = paths.get(i);
			params.add("arr_file_tmp[" + i + "]", mapItem.get("path"));
			params.add("arr_file_name[" + i + "]", mapItem.get("name"));
		}
		mLearnService.setShowProgressDialog(true);
		// style 1 saves an existing lesson with saveLesson; any other value creates a new plan
		// with createLearnPlan.
		if(style == 1){
			mLearnService.saveLesson(this, params, new AbsService.ServiceCallback() {

				@Override
				public void callback(Object... t) {
					// 发送通知，修改列表
					Intent intent = ConfigBoradCastReceiver.createConfigIntent();
					// The detail screen receives the refresh action along with the new name,
					// teacher and introduction taken from the form.
					intent.putExtra("action", LearnLessonDetailActivity.REFRESH);
					intent.putExtra("name", lessonName);
					intent.putExtra("teacher", lessonAuthor);
					intent.putExtra("introduce", lesson_intro_et.getText().toString());
					sendBroadcast(intent);
					// Tells the caller the save succeeded.
					setResult(RESULT_OK);
					onBackLa();
				}
			});
		}else{
			LogUtil.d("CYING", "learn plan: " + params.toString());
			mLearnService.createLearnPlan(this, params, new AbsService.ServiceCallback() {
				@Override
				public void callback(Object... t) {
					// 改变学习列表中的数据
					String jsonString = (String) t[0];
					Intent intent = ConfigBoradCastReceiver.createConfigIntent();
					intent.putExtra("action", "1005");
					sendBroadcast(intent);
					setResult(RESULT_OK);
					onBackLa();
				}
			});
		}
	}

	/**
	 * Name and author are always required; when no lesson has been passed or picked (lesson_id 0
	 * or less), start time, end time and address are required as well.
	 */
	private boolean valideInput() {
		lessonName = lesson_name_et.getText().toString();
		if (StringUtils.isEmpty(lessonName))
			return false;
		lessonAuthor = lesson_author_et.getText().toString();
		if (StringUtils.isEmpty(lessonAuthor))
			return false;
		if ((lesson_id <= 0)
				&& (StringUtils.isEmpty(start_time.getText().toString())
						|| StringUtils.isEmpty(end_time.getText().toString()) || StringUtils.isEmpty(lesson_address_content.getText().toString())))
			return false;
		return true;
	}

	/**
	 * The dialog opens at the field's current text, and the confirmed value is passed through
	 * StringUtils.cutString with 16 before being shown in the same field.
	 */
	private void showDate(final TextView tv) {
		DialogUtils.showDateDialog(this, new DialogUtils.DateSelectCallback() {

			@Override
			public void confirm(String dateTime) {
				dateTime = StringUtils.cutString(dateTime, 16);
				tv.setText(dateTime);
			}

			@Override
			public void cancle() {

			}
		}, tv.getText().toString());
	}

	/**
	 * 初始化GridView，完成适配器的设置
	 */
	private void initGridView() {
		// The grid width is the screen width minus 16dp in pixels; for example, a 1080 px screen
		// where dip2px gives 48 yields 1032.
		if (addPicAdapter == null) {
			gridViewWidth = this.getWindowManager().getDefaultDisplay()
					.getWidth()
					- DensityUtils.dip2px(this, 16);
			addPicAdapter = new SharePictureAdapter(this, gridViewWidth, this);
			addPicAdapter.setEditable(true);
			lesson_gv.setAdapter(addPicAdapter);
		} else
			addPicAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Copies the static AlbumsActivity.uploadPictures into albumlist and then clears it, so
		// the next album visit starts with an empty static list.
		if (requestCode == 5 && resultCode == RESULT_OK) {
			if (AlbumsActivity.uploadPictures.size() != 0) {
				albumlist.clear();
				albumlist.addAll(AlbumsActivity.uploadPictures);
				AlbumsActivity.uploadPictures.clear();
				initUploadingPics();
			}
		} else if (requestCode == REQUEST_CODE_EDIT_ADDRESS && resultCode == RESULT_OK) {
			// Coordinates from the map replace any that came from location tracking; the field is
			// then made focusable so the user can add to the address, and the dialog tells them
			// so.
			lat = data.getDoubleExtra("lat", -1);
			lon = data.getDoubleExtra("lon", -1);
			address = data.getStringExtra("content");
			lesson_address_content.setText(address);
			lesson_address_content.setFocusable(true);
			lesson_address_content.setFocusableInTouchMode(true);
			lesson_address_content.requestFocus();
			lesson_address_content.requestFocusFromTouch();
			lesson_address_content.setCursorVisible(true);
			lesson_address_content.setSelection(address.length());
			new WxDefineDialog(
					LearnAddLessonPlanActivity.this, "您选择的地址还可以进行补充编辑");
		}else if(REQUEST_CODE_SELECT_LESSON == requestCode && resultCode == RESULT_OK){
			// Builds a Lesson from the picked id, name and author, then loads its details; the
			// callback reads the other fields back from mLesson.
			lessonName = data.getStringExtra("name");
			lessonAuthor = data.getStringExtra("author");
			lesson_id = data.getIntExtra("id", -1);
			// The detail load runs without the progress dialog; createLessonPlan turns it back on
			// before sending.
			mLearnService.setShowProgressDialog(false);
			mLesson = new Lesson();
			mLesson.setLesson_id(lesson_id);
			mLesson.setName(lessonName);
			mLesson.setTeacher(lessonAuthor);
			mLearnService.getLessonDetail(this, mLesson, lesson_id, 1, new AbsService.ServiceCallback() {

				@Override
				public void callback(Object... t) {
					mLesson.getCreate_user();
					boolean can_edit = mLesson.getCan_edit();
					boolean edit_plan_date = mLesson.getEdit_plan_date();
					
					// canEdit sets editability on the current adapter, which is replaced a few
					// lines below, so the new adapter gets its editable flag again from can_edit.
					canEdit(can_edit,edit_plan_date);
					
					introduce = mLesson.getIntroduce();
					address = mLesson.getAddress();
					lesson_start_time = mLesson.getLesson_date();
					lesson_end_time = mLesson.getEnd_date();
					lat = mLesson.getLat();
					lon = mLesson.getLon();
					lesson_name_et.setText(lessonName);
					lesson_author_et.setText(lessonAuthor);
					lesson_intro_et.setText(mLesson.getIntroduce());
					lesson_address_content.setText(mLesson.getAddress());
					lesson_address_content.setSelection(mLesson.getAddress().length());
					start_time.setText(mLesson.getLesson_date());
					end_time.setText(mLesson.getEnd_date());
					file = mLesson.getFile();
					// Reset before rebuilding, so ids and images from a previously picked lesson do
					// not build up. Thumbnails with ids 7 and 9 give "7,9".
					attach_ids = new StringBuffer();
					list.clear();
					// A new adapter replaces the grid contents, so pictures added from the album
					// before the course was picked leave the grid, and list is cleared to match.
					addPicAdapter = new SharePictureAdapter(LearnAddLessonPlanActivity.this, gridViewWidth, LearnAddLessonPlanActivity.this);
					addPicAdapter.setEditable(can_edit);
					lesson_gv.setAdapter(addPicAdapter);
					// 显示图片资源
					if (!ListUtils.isEmpty(file)) {
						List<String> attachImage = new ArrayList<String>();
						for (Attachment attachment : file) {
							if (!StringUtils.isEmpty(attachment.getThumbnail())) {
								attachImage.add(attachment.getThumbnail());
								if(!StringUtils.isEmpty(attach_ids.toString()))
									attach_ids.append(",");
								attach_ids.append(attachment.getAttach_id());
							}
						}
						if (!ListUtils.isEmpty(attachImage)) {
							addPicAdapter.addImages(attachImage);
							addPicAdapter.notifyDataSetChanged();
						}
					}
					
				}
			});
		}
	}

	

	/**
	 * Three levels: can_edit enables every field; otherwise edit_plan_date enables only the lesson
	 * date pickers; otherwise everything is disabled. The learn_start and learn_end rows are not
	 * changed here.
	 */
	private void canEdit(boolean can_edit, boolean edit_plan_date) {
		Log.d("nyb", "editPlanDate" + edit_plan_date);
		if(can_edit){
			lesson_name_et.setEnabled(true);
			lesson_author_et.setEnabled(true);
			start_time.setEnabled(true);
			end_time.setEnabled(true);
			lesson_start.setClickable(true);
			lesson_end.setClickable(true);
			lesson_address_content.setEnabled(true);
			location_btn.setClickable(true);
			lesson_intro_et.setEnabled(true);
			addPicAdapter.setEditable(true);
		}else if(edit_plan_date){
			lesson_name_et.setEnabled(false);
			lesson_author_et.setEnabled(false);
			start_time.setEnabled(true);
			end_time.setEnabled(true);
			lesson_start.setClickable(true);
			lesson_end.setClickable(true);
			lesson_address_content.setEnabled(false);
			location_btn.setClickable(false);
			lesson_intro_et.setEnabled(false);
			addPicAdapter.setEditable(false);
		}else{
			lesson_name_et.setEnabled(false);
			lesson_author_et.setEnabled(false);
			start_time.setEnabled(false);
			end_time.setEnabled(false);
			lesson_start.setClickable(false);
			lesson_end.setClickable(false);
			lesson_address_content.setEnabled(false);
			location_btn.setClickable(false);
			lesson_intro_et.setEnabled(false);
			addPicAdapter.setEditable(false);
		}
		// The date fields follow edit_plan_date alone: with can_edit true and edit_plan_date
		// false, every field except the lesson dates can be edited.
		if (!edit_plan_date) {
			start_time.setEnabled(false);
			end_time.setEnabled(false);
			lesson_start.setClickable(false);
			lesson_end.setClickable(false);
		}
	}
	

	/**
	 * Adds each album path that is not already in list, with its thumbnail, and refreshes the
	 * grid; after 1000 ms it starts the upload of every image view whose upload status is 0.
	 */
	private void initUploadingPics() {
		if (ListUtils.isEmpty(albumlist))
			return;
		for (UploadPicture picture : albumlist) {
			if (!list.contains(picture.getPath())) {
				list.add(picture.getPath());
				Bitmap bitmap = picture.getThumbnailBitmap();
				addPicAdapter.addImage(picture.getPath(), bitmap, null);
			}
		}
		addPicAdapter.notifyDataSetChanged();
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				for (UploadImageView imgView : addPicAdapter.getImageViews()) {
					if (imgView.getUploadStatus() == 0) {
						imgView.startUpload();
					}
				}
			}
		}, 1000);
	}

	/**
	 * Returns true only when both author and name are empty; the introduction, dates and address
	 * are not checked.
	 */
	public boolean iscanExit() {
		if (!StringUtils.isEmpty(lesson_author_et.getText().toString()))
			return false;
		if (!StringUtils.isEmpty(lesson_name_et.getText().toString()))
			return false;
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Handles back on key up; it is consumed only when the prompt is shown, otherwise the
		// default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && !iscanExit()) {
			promptBack();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Leaves only when the user confirms; a refusal keeps the form open with its content.
	 */
	private void promptBack() {
		DialogUtils.showConfirmDialog(LearnAddLessonPlanActivity.this, "提示", "是否放弃此编辑?",
				new DialogUtils.ConfirmCallback() {
					@Override
					public void confirm(boolean bln) {
						if (bln)
							onBackLa();
					}
				});
	}

	@Override
	public void removeView(String path) {
		if (!ListUtils.isEmpty(list)) {
			if (list.contains(path))
				list.remove(path);
		}
	}
	
	/**
	 * Copies the passed lesson into the fields and coordinates and shows its attachment
	 * thumbnails; attachments without a thumbnail are skipped and leave out their id, so one
	 * attachment with id 3 and one without a thumbnail give attach_ids "3".
	 */
	private void showLessonInfo(){
		lat = mLesson.getLat();
		lon = mLesson.getLon();
		lessonName = mLesson.getName();
		lesson_name_et.setText(lessonName);
		lessonAuthor = mLesson.getTeacher();
		lesson_author_et.setText(lessonAuthor);
		introduce = mLesson.getIntroduce();
		address = mLesson.getAddress();
		lesson_start_time = mLesson.getLesson_date();
		lesson_end_time = mLesson.getEnd_date();
		lesson_intro_et.setText(introduce);
		lesson_address_content.setText(address);
		lesson_address_content.setSelection(mLesson.getAddress().length());
		start_time.setText(mLesson.getLesson_date());
		end_time.setText(mLesson.getEnd_date());
		file = mLesson.getFile();
		// 显示图片资源
		if (!ListUtils.isEmpty(file)) {
			List<String> attachImage = new ArrayList<String>();
			for (Attachment attachment : file) {
				if (!StringUtils.isEmpty(attachment.getThumbnail())) {
					attachImage.add(attachment.getThumbnail());
					if(!StringUtils.isEmpty(attach_ids.toString()))
						attach_ids.append(",");
					attach_ids.append(attachment.getAttach_id());
				}
			}
			if (!ListUtils.isEmpty(attachImage)) {
				addPicAdapter.addImages(attachImage);
				addPicAdapter.notifyDataSetChanged();
			}
		}
	}

}
