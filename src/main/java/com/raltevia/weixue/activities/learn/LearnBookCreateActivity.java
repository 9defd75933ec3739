/*
 * Lets the user create either a book (style 0) or a lesson (style 1) in one form, hiding or
 * showing rows and relabelling the shared name and author fields to match. The style comes from
 * the launching intent or from a toggle in a drop-down popup. Saving validates the name and
 * author, builds request parameters from the fields and the chosen pictures, sends them through
 * LearnService, and hands the new id and the entered values back to the caller as an OK result.
 * Pictures arrive from AlbumsActivity through its static uploadPictures list, which this screen
 * copies and then clears. Lesson pictures go into a grid adapter and start uploading after a
 * delay.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.SharePictureAdapter;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.TextSelectPop;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.VideoUtil;
import com.raltevia.weixue.utils.BitmapUtil;
import com.raltevia.weixue.utils.RecycleUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Registered with the picture adapter as its remove listener, so removeView runs when a grid
 * picture is removed.
 */
@InjectedActivity
@ContentLayout(value = R.layout.learn_book_create_layout)
public class LearnBookCreateActivity extends BaseActivity implements SharePictureAdapter.PictureRemoveListener {
	@ViewInject(value = R.id.book_name_et)
	private EditText bookNameET;
	@ViewInject(value = R.id.book_author_et)
	private EditText bookAuthorET;
	@ViewInject(value = R.id.book_publish_et)
	private EditText bookPublish;
	@ViewInject(value = R.id.book_isbn_et)
	private EditText bookISBN;

	@ViewInject(value = R.id.book_pic_iv)
	private ImageView addPicIV;

	@ViewInject(value = R.id.select_style)
	private LinearLayout selectStyle;
	private TextSelectPop pop;
	@ViewInject(value = R.id.book_publish_ll)
	private LinearLayout book_publish_ll;
	@ViewInject(value = R.id.book_isbn_ll)
	private LinearLayout book_isbn_ll;
	// 选择风格的布局
	@ViewInject(value = R.id.book_style_parent)
	private View style_layout;
	@ViewInject(value=R.id.lesson_intro_et)
	private EditText lesson_intro_et;
	/**
	 * Request code for the address picker; album picks use the literal 5 instead, and
	 * onActivityResult tells them apart by these two values.
	 */
	private int REQUEST_CODE = 100;

	// 修改内容布局
	@ViewInject(value = R.id.learn_tv1)
	private TextView tv1;
	@ViewInject(value = R.id.learn_tv2)
	private TextView tv2;
	@ViewInject(value = R.id.learn_tv3)
	private TextView tv3;
	@ViewInject(value = R.id.learn_tv4)
	private TextView tv4;
	@ViewInject(value = R.id.book_tv)
	private TextView tv5;
	@ViewInject(value = R.id.ll_book_total_page)
	private LinearLayout ll_book_total_page;
	@ViewInject(value=R.id.et_book_page)
	private EditText et_book_page;
	private TextView poptv;
	@ViewInject(value = R.id.select_tv)
	private TextView selevctv;
	@ViewInject(value = R.id.lesson_start)
	private LinearLayout lesson_start;
	@ViewInject(value = R.id.lesson_end)
	private LinearLayout lesson_end;
	@ViewInject(value = R.id.start_time)
	private TextView start_time;
	@ViewInject(value = R.id.end_time)
	private TextView end_time;
	@ViewInject(value = R.id.lesson_add_pic)
	private LinearLayout lesson_add_pic_ll;
	@ViewInject(value = R.id.lesson_intro)
	private LinearLayout lesson_intro;
	@ViewInject(value = R.id.lesson_address)
	private LinearLayout lesson_address;
	@ViewInject(value = R.id.book_pic_Rl)
	private RelativeLayout book_pic_rl;
	// 位置
	@ViewInject(value = R.id.lesson_address_content)
	private TextView lesson_address_content;
	/**
	 * -1 means no location chosen: saveLesson leaves lat and lon out while either is still -1, and
	 * the address result falls back to -1 when an extra is absent.
	 */
	private double lat = -1, lon = -1;
	private String lesson_end_time;
	private String lesson_start_time;
	private String title;
	// 图片
	private ArrayList<String> list = new ArrayList<String>();
	@ViewInject(value = R.id.lesson_gv)
	private MyGridView lesson_gv;
	private SharePictureAdapter addPicAdapter;
	private int gridViewWidth;

	/**
	 * Rebuilt on each lesson save from the grid's image views, so stale entries never carry over
	 * between saves.
	 */
	private List<Map<String, String>> paths = null;

	/**
	 * service.
	 */
	private LearnService mLearnService;

	/**
	 * Filled by valideInput just before saving and read again by goBack, so goBack reports exactly
	 * what was sent.
	 */
	private String bookName = "", bookAuthor = "", bookPublisher = "", bookIsbn = "", bookPageNum = "";
	/**
	 * 0 selects the book form and saveBook, anything else the lesson form and saveLesson; it also
	 * picks the branch used when album pictures come back.
	 */
	private int style = 0;
	// 断点续传图片信息
	private UploadPicture bookPic;
	/**
	 * Lesson pictures from the latest album pick only; each pick clears and refills it.
	 */
	private ArrayList<UploadPicture> albumlist = new ArrayList<UploadPicture>();
	// 是否隐藏类型选择
	private boolean haveStyle;
	private String address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init();
	}

	@Override
	public void removeView(String path) {
		// Forgets the path so the same picture is no longer skipped as a duplicate when it is
		// picked again.
		if (ListUtils.isEmpty(list))
			return;
		if (list.contains(path)) {
			list.remove(path);
		}
	}

	private void init() {
		// Order matters: initData creates the popup before initListener attaches its select
		// listener without a null check.
		initView();
		initData();
		initListener();
	}

	/**
	 * 界面加载
	 */
	private void initView() {
		TitleBarUtils.showBack(this, true);
		title = getIntent().getStringExtra("title");
		if (!StringUtils.isEmpty(title)) {
			TitleBarUtils.setTitle(this, title);
		} else {
			TitleBarUtils.setTitle(this, "新建");
		}
		style = getIntent().getIntExtra("style", 0);
		// Defaults to true, so without this extra the style chooser is hidden and the layout is
		// fixed to the intent's style; when false, changeLayout is not called here and the rows
		// keep their layout defaults until the user toggles.
		haveStyle = getIntent().getBooleanExtra("ishide", true);
		if (haveStyle) {
			style_layout.setVisibility(View.GONE);
			changeLayout(style);
		}
		TitleBarUtils.setRightText("保存", this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// valideInput also copies the field texts into bookName, bookAuthor and the rest,
				// so it must run before either save method reads them.
				if (!valideInput()) {
					showMessage("请输入必要内容");
					return;
				}
				if (style == 0) {
					saveBook();
				} else {
					saveLesson();
				}

			}
		});
	}

	/**
	 * 提交课程
	 */
	private void saveLesson() {
		RequestParams params = new RequestParams();
		params.put("name", bookName);
		params.put("teacher", bookAuthor);
		params.put("introduce", lesson_intro_et.getText().toString());
		lesson_start_time = start_time.getText().toString();
		lesson_end_time = end_time.getText().toString();
		// An empty end time falls back to the start time, so start "X" with end empty sends "X"
		// for both; if both are empty the end is sent as an empty string.
		if (StringUtils.isEmpty(lesson_end_time)) {
			if (!StringUtils.isEmpty(lesson_start_time)) {
				lesson_end_time = lesson_start_time;
			} else {
				lesson_end_time = "";
			}
		}
		params.put("lesson_date", lesson_start_time);
		params.put("lesson_end_date", lesson_end_time);
		if (StringUtils.isEmpty(address)) {
			address = "";
		}
		// The address sent is whatever the address row shows, which the address picker result
		// sets.
		params.put("address", lesson_address_content.getText().toString());
		if (lat != -1) {
			params.put("lat", "" + lat);
		}
		if (lon != -1) {
			params.put("lon", "" + lon);
		}
		paths = new ArrayList<Map<String, String>>();
		// Image views missing a path, name or size are left out of the request.
		for (UploadImageView imageView : addPicAdapter.getImageViews()) {
			if (imageView.getPath() == null || imageView.getName() == null || imageView.getSize() == null)
				continue;
			Map<String, String> map = new HashMap<String, String>();
			map.put("path", imageView.getPath());
			map.put("name", imageView.getName());
			paths.add(map);
		}
		// Keys are indexed by position in paths, so two usable pictures give arr_file_tmp[0],
		// arr_file_name[0], arr_file_tmp[1] and arr_file_name[1] with no gaps for skipped views.
		for (int i = 0; i < paths.size(); i++) {
			Map<String, String> map = paths.get(i);
			params.put("arr_file_tmp[" + i + "]", map.get("path"));
			params.put("arr_file_name[" + i + "]", map.get("name"));
		}
		mLearnService.saveLesson(this, params, new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... objects) {
				// The service is expected to pass a map as the first argument holding the new
				// lesson's id under lesson_id.
				String lessonId = ((Map<String, String>) objects[0]).get("lesson_id");
				goBack(lessonId, 1);
			}
		});

	}

	/**
	 * 提交图书
	 */
	private void saveBook() {
		RequestParams params = new RequestParams();
		bookPageNum = et_book_page.getText().toString();
		if (!StringUtils.isEmpty(bookPageNum)) {
			params.put("page_num", bookPageNum);
		}
		params.put("name", bookName);
		params.put("author", bookAuthor);
		params.put("publisher", bookPublisher);
		params.put("isbn", bookIsbn);
		if (bookPic != null) {
			// Uploads the thumbnail bitmap's bytes rather than the file itself, naming it by the
			// part of the path from its last slash on.
			params.putFile("Filedata",//
					BitmapUtil.bitmapToBytes(bookPic.getThumbnailBitmap()),//
					StringUtils.substringFrom(bookPic.getPath(), bookPic.getPath().lastIndexOf("/")),//
					null);
		}

		mLearnService.saveBook(this, params, new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... objects) {
				String bookId = ((Map<String, String>) objects[0]).get("book_id");
				goBack(bookId, 0);

			}
		});
	}

	/**
	 * 请求成功跳转
	 * 
	 * @param id
	 * @param type
	 *            (1为课程、0为图书)
	 */
	private void goBack(String id, int type) {
		// Type 1 marks a lesson and 0 a book, so the caller can tell which kind was created.
		Intent intent = new Intent();
		intent.putExtra("type", type);
		if (bookPic != null)
			intent.putExtra("pic", bookPic.getPath());
		if (!StringUtils.isEmpty(id)) {
			// The id goes back as an int, so the string from the server is parsed here; an empty
			// id is simply left out.
			intent.putExtra("id", Integer.valueOf(id));
		}
		intent.putExtra("name", bookName);
		if (!StringUtils.isEmpty(bookPageNum)) {
			intent.putExtra("page_num", Integer.valueOf(bookPageNum));
		}
		intent.putExtra("author", bookAuthor);
		intent.putExtra("publish", bookPublisher);
		intent.putExtra("isbn", bookIsbn);
		// The result is set before closing so the launching activity receives it.
		setResult(RESULT_OK, intent);
		onBackLa();

	}

	/**
	 * 数据加载
	 */
	private void initData() {
		mLearnService = new LearnService(this);
		poptv = new TextView(this);
		poptv.setText("课程");
		// Created here, before initListener, because the select listener is attached directly to
		// this instance.
		pop = new TextSelectPop(this);
	}

	/**
	 * 监听器加载
	 */
	private void initListener() {
		addPicIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LearnBookCreateActivity.this, AlbumsActivity.class);
				// Opened without the current picture list, since the book form uses a single cover
				// picture.
				startActivityForResult(intent, 5);

			}
		});

		selectStyle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (pop == null)
					pop = new TextSelectPop(LearnBookCreateActivity.this);
				pop.showAsDropDown(selectStyle, 0, 0);

			}
		});
		pop.setSelectListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips between the two styles; going from 0 to 1 shows the lesson label in the
				// selector and offers the book label in the popup for the next toggle.
				style = (style == 0) ? 1 : 0;
				if (style == 0) {
					selevctv.setText("图书");
					pop.setText("课程");
				} else {
					selevctv.setText("课程");
					pop.setText("图书");
				}
				if (pop != null && pop.isShowing()) {
					pop.dismiss();
				}
				// changeLayout empties the name and author fields, so switching style discards
				// what was typed there.
				changeLayout(style);
			}
		});

		lesson_address.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LearnBookCreateActivity.this, LearnLessonAddressActivity.class);
				intent.putExtra("content", lesson_address_content.getText().toString());
				intent.putExtra("lat", lat);
				intent.putExtra("lon", lon);
				startActivityForResult(intent, REQUEST_CODE);
			}
		});
		lesson_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the last cell opens the album, since the adapter shows an add button there;
				// the current paths are passed along as dataList.
				if (position == parent.getCount() - 1) {
					Intent intent = new Intent();
					intent.setClass(LearnBookCreateActivity.this, AlbumsActivity.class);
					intent.putExtra("dataList", list);
					startActivityForResult(intent, 5);
				}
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

	}

	/**
	 * The current text is handed to the dialog, and the confirmed result replaces it cut to at
	 * most 16 characters.
	 */
	private void showDate(final TextView tv) {
		DialogUtils.showDateDialog(this, new DialogUtils.DateSelectCallback() {

			@Override
			public void confirm(String result) {
				String startTime = StringUtils.limitLength(result, 16);
				tv.setText(startTime);
			}

			@Override
			public void cancle() {

			}
		}, tv.getText().toString());
	}

	/**
	 * 验证是否填写必须项
	 */
	private boolean valideInput() {
		// Only name and author are required; it stops at the first empty one, and publisher and
		// ISBN are read only once both are present.
		boolean checkFlag = true;

		bookName = bookNameET.getText().toString();
		if (StringUtils.isEmpty(bookName)) {
			checkFlag = false;
			return checkFlag;
		}
		bookAuthor = bookAuthorET.getText().toString();
		if (StringUtils.isEmpty(bookAuthor)) {
			checkFlag = false;
			return checkFlag;
		}
		bookPublisher = bookPublish.getText().toString();
		bookIsbn = bookISBN.getText().toString();

		return checkFlag;
	}

	/**
	 * The book branch clears four text fields, the lesson branch only name and author; the address
	 * row stays hidden in both.
	 */
	private void changeLayout(int style) {
		if (style == 0) {
			book_isbn_ll.setVisibility(View.VISIBLE);
			book_publish_ll.setVisibility(View.VISIBLE);
			book_pic_rl.setVisibility(View.VISIBLE);
			lesson_address.setVisibility(View.GONE);
			lesson_start.setVisibility(View.GONE);
			lesson_end.setVisibility(View.GONE);
			lesson_intro.setVisibility(View.GONE);
			lesson_add_pic_ll.setVisibility(View.GONE);
			ll_book_total_page.setVisibility(View.VISIBLE);
			tv1.setText("书名");
			bookNameET.setText("");
			tv2.setText("作者");
			bookAuthorET.setText("");
			tv3.setText("ISBN号");
			bookISBN.setText("");
			tv4.setText("出版社");
			bookPublish.setText("");
			tv5.setText("图书封面");
		} else {
			book_isbn_ll.setVisibility(View.GONE);
			book_publish_ll.setVisibility(View.GONE);
			book_pic_rl.setVisibility(View.GONE);
			lesson_address.setVisibility(View.GONE);
			lesson_start.setVisibility(View.VISIBLE);
			lesson_end.setVisibility(View.VISIBLE);
			lesson_intro.setVisibility(View.VISIBLE);
			lesson_add_pic_ll.setVisibility(View.VISIBLE);
			ll_book_total_page.setVisibility(View.GONE);
			initGridView();
			tv1.setText("课程名称");
			bookNameET.setText("");
			tv2.setText("讲师");
			bookAuthorET.setText("");
			tv5.setText("课程封面");
		}
	}

	/**
	 * 初始化图片
	 */
	private void initGridView() {
		// The adapter is built once on the first switch to the lesson layout; later switches only
		// refresh it, keeping the added pictures.
		if (addPicAdapter == null) {
			// Screen width minus 16dp in pixels; for example a 1080px wide screen at density 3
			// gives 1080 - 48 = 1032.
			gridViewWidth = this.getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dip2px(this, 16f);
			addPicAdapter = new SharePictureAdapter(this, gridViewWidth, this);
			addPicAdapter.setShowAddButton(true);
			lesson_gv.setAdapter(addPicAdapter);
		} else {
			addPicAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * 上传添加图片
	 */
	private void initUploadingPics() {
		// For a book the small thumbnail is swapped for a copy loaded at 720, rotated by the
		// picture's stored orientation when that is above zero.
		if (style == 0) {
			Bitmap bitmap = bookPic.getThumbnailBitmap();
			int degree = BitmapUtil.readPictureDegree(bookPic.getPath());
			Bitmap tempbitmap = BitmapUtil.loadBitmap(bookPic.getPath(), 720);
			if (degree > 0) {
				bitmap.recycle();
				bitmap = BitmapUtil.rotateBitmap(degree, tempbitmap);
				// Writes the rotated image out and repoints bookPic at it before the unrotated
				// copy is recycled.
				resetPath(bitmap);
				tempbitmap.recycle();
			} else {
				bitmap.recycle();
				bitmap = tempbitmap;
			}
			bookPic.setThumbnailBitmap(bitmap);
			addPicIV.setImageBitmap(bookPic.getThumbnailBitmap());
		} else {
			if (ListUtils.isEmpty(albumlist))
				return;
			// 随机获取封面图片
			Random random = new Random();
			// Picks the lesson cover at random among the picked pictures; with three pictures the
			// index is 0, 1 or 2.
			bookPic = albumlist.get(random.nextInt(albumlist.size()));
			int degree = BitmapUtil.readPictureDegree(bookPic.getPath());
			// Lesson covers load at 240, smaller than the 720 used for a book cover.
			Bitmap bitmap = BitmapUtil.loadBitmap(bookPic.getPath(), 240);
			if (degree > 0) {
				bitmap = BitmapUtil.rotateBitmap(degree, bitmap);
				resetPath(bitmap);
			}
			bookPic.setThumbnailBitmap(bitmap);

			for (UploadPicture albumPic : albumlist) {
				// Paths already in the grid are skipped, so picking the same picture again adds no
				// second cell.
				if (!list.contains(albumPic.getPath())) {
					list.add(albumPic.getPath());
					Bitmap thumbnailBitmap = albumPic.getThumbnailBitmap();
					addPicAdapter.addPicture(albumPic.getPath(), thumbnailBitmap, null);
				}
			}
			addPicAdapter.notifyDataSetChanged();

			// After one second, starts the upload of every image view whose upload status is 0.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					for (UploadImageView uploadImageView : addPicAdapter.getImageViews()) {
						if (uploadImageView.getUploadStatus() == 0)
							uploadImageView.startUpload();
					}
				}
			}, 1000);

		}
	}

	/**
	 * Saves the bitmap under the current path, then points bookPic at a file with the same name
	 * inside the picture directory.
	 */
	private void resetPath(Bitmap bitmap) {
		VideoUtil.saveBitmap(bookPic.getPath(), bitmap);
		int pos = bookPic.getPath().lastIndexOf("/");
		String fullName = bookPic.getPath().substring(pos + 1, bookPic.getPath().length());
		File temp = new File(FilePathHelper.getPictureDir(), fullName);
		bookPic.setPath(temp.getAbsolutePath());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only acts when the album returned at least one picture; a book keeps just the first.
		if (requestCode == 5 && resultCode == RESULT_OK) {//相册返回
			if (AlbumsActivity.uploadPictures.size() != 0) {
				if (style == 0) {
					bookPic = AlbumsActivity.uploadPictures.get(0);
					// The static list is cleared after copying so a later album visit starts from
					// nothing.
					AlbumsActivity.uploadPictures.clear();
				} else if (style == 1) {
					albumlist.clear();
					albumlist.addAll(AlbumsActivity.uploadPictures);
					AlbumsActivity.uploadPictures.clear();
				}

				initUploadingPics();
			}
		} else if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
			// Missing extras fall back to -1, the same no-location value saveLesson checks.
			lat = data.getDoubleExtra("lat", -1);
			lon = data.getDoubleExtra("lon", -1);
			address = data.getStringExtra("content");
			lesson_address_content.setText(address);
		}
	}

	/**
	 * 验证是否可退出
	 */
	public boolean iscanExit() {
		// True only when name, author, ISBN and publisher are all empty; lesson-only fields such
		// as the introduction are not checked.
		if (StringUtils.isEmpty(bookNameET.getText().toString()) && StringUtils.isEmpty(bookAuthorET.getText().toString())
				&& StringUtils.isEmpty(bookISBN.getText().toString()) && StringUtils.isEmpty(bookPublish.getText().toString())) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;
		// Returning true consumes the back key so the screen stays open until the dialog is
		// confirmed.
		if (keyCode == KeyEvent.KEYCODE_BACK && !iscanExit()) {
			result = true;
			promptBack();
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}

	private void promptBack() {
		DialogUtils.showConfirmDialog(this, "提示", "是否放弃此次新增?", new DialogUtils.ConfirmCallback() {
			@Override
			public void confirm(boolean isConfirm) {
				if (isConfirm)
					onBackLa();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared static picture list and recycles the cover thumbnail when the screen
		// is torn down.
		AlbumsActivity.uploadPictures.clear();

		if (bookPic != null) {
			RecycleUtils.recycle(bookPic.getThumbnailBitmap());
		}

	}

}
