/*
 * Serves as a starting point for a lecture note: the user optionally picks a lesson from a
 * dropdown, then chooses text, picture, slides, voice or video. Text opens the note editor
 * directly. The other types first open a picker or recorder for a result, and onActivityResult
 * then opens the same editor with a TYPECODE and the chosen media. The selected lesson lives in
 * the lesson TextView's text and tag, which both paths read. Picked images are held in the shared
 * AlbumManager, which is cleared when this page finishes.
 */
package com.raltevia.weixue.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.share.CreateInLessonActivity;
import com.raltevia.weixue.activities.share.ShareRecordActivity;
import com.raltevia.weixue.albums.AlbumManager;
import com.raltevia.weixue.albums.LocalAlbumDetail;
import com.raltevia.weixue.definedview.SpinnerPopWindow;
import com.raltevia.weixue.entity.BookAndLessonPlan;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.List;

/**
 * 创建听课笔记
 */
@InjectedActivity
@ContentLayout(value = R.layout.create_lesson_layout)
public class ShareCreateLessonActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(value = R.id.iv_saysay)
	ImageView mIvSaySay;
	@ViewInject(value = R.id.iv_pic)
	ImageView mIvPicture;
	@ViewInject(value = R.id.iv_ppt)
	ImageView mIvPPT;
	@ViewInject(value = R.id.iv_voice)
	ImageView mIvVoice;
	@ViewInject(value = R.id.iv_video)
	ImageView mIvVideo;
	@ViewInject(value = R.id.tv_choose_lesson)
	TextView mTvChooseLesson;
	SpinnerPopWindow mSpinnerPopWindow;
	ArrayAdapter<String> adapter;
	private static final String PLEASECHOOSELESSON = "请选择课程名称";
	private static final String CHOOSENOLESSON = "不选择课程";
	private static final int SELECT_VEDIO_REQUEST_CODE = 2000;
	List<BookAndLessonPlan.Plan> plans;
	ShareService shareService;
	/**
	 * -1 means no lesson. The chosen lesson id is carried as an Integer in the lesson TextView's
	 * tag, which is null when no lesson is chosen.
	 */
	int lessonId = -1;
	String lessonName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TitleBarUtils.setBackVisible(this, true);
		TitleBarUtils.setTitle(this, "听课笔记");
		// These extras use the same keys showLessonActivity sets. When a name is given, its id
		// goes into the tag, so later screens get the lesson without the dropdown being used.
		lessonId = getIntent().getIntExtra("LESSONID",
				-1);
		lessonName = getIntent()
				.getStringExtra("LESSONNAME");
		if (!TextUtils.isEmpty(lessonName)) {
			mTvChooseLesson.setText(lessonName);
			mTvChooseLesson.setTag(lessonId);
		}
		mSpinnerPopWindow = new SpinnerPopWindow(this);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1);
		shareService = new ShareService(this);
		// Requests lesson plans of type L. The dropdown is filled asynchronously, and the adapter
		// is attached to the popup only once the reply arrives with a plan list.
		shareService.getBookOrLessonPlan("L",
				new SplitSimpleServiceCallback<BookAndLessonPlan>() {
					@Override
					public void callOnUiThread(BookAndLessonPlan value) {
						if (value != null) {
							plans = value.getLesson_plan();
							if (plans != null) {
								// The no-lesson entry goes first, so adapter position p
								// corresponds to plans index p - 1 in the item listener.
								adapter.add(CHOOSENOLESSON);
								for (BookAndLessonPlan.Plan plan : plans) {
									adapter.add(plan.getRefer_name());
									// refer_id is converted to an Integer and compared with the
									// launch id. For example, a LESSONID of 12 shows the name of
									// the plan whose refer_id is 12 in the lesson field.
									if (lessonId == Integer.valueOf(plan
											.getRefer_id())) {
										mTvChooseLesson.setText(plan
												.getRefer_name());
									}
								}
								mSpinnerPopWindow.setAdapter(adapter);
							}
						}
					}
				});
		initClickListener();
	}

	private void initClickListener() {
		mIvSaySay.setOnClickListener(this);
		mIvPicture.setOnClickListener(this);
		mIvPPT.setOnClickListener(this);
		mIvVoice.setOnClickListener(this);
		mIvVideo.setOnClickListener(this);
		mTvChooseLesson.setOnClickListener(this);
		mSpinnerPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String str = adapter.getItem(position);
				// Choosing the first entry restores the prompt text and clears the tag, and the
				// null tag tells onClick and onActivityResult to leave out the lesson extras.
				if (TextUtils.equals(CHOOSENOLESSON, str)) {
					mTvChooseLesson.setText(PLEASECHOOSELESSON);
					mTvChooseLesson.setTag(null);
				} else {
					mTvChooseLesson.setText(str);
					// Subtracting one skips the leading no-lesson entry, so position 3 picks
					// plans.get(2).
					mTvChooseLesson.setTag(Integer.valueOf(plans
							.get(position - 1).getRefer_id()));
				}
				mSpinnerPopWindow.dismiss();
			}
		});
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.tv_choose_lesson:
			mSpinnerPopWindow.showAsDropDown(v, 0, 0);
			break;
		// The text option opens the editor directly. The lesson name is always sent, even when it
		// is the prompt text, while the id and TYPECODE 0 are sent only when a lesson is selected.
		case R.id.iv_saysay:
			intent = new Intent(this, CreateInLessonActivity.class);
			intent.putExtra("LESSONNAME",
					mTvChooseLesson.getText());
			if (mTvChooseLesson.getTag() != null) {
				intent.putExtra("LESSONID",
						((Integer) mTvChooseLesson.getTag()).intValue());
				intent.putExtra("TYPECODE",
						0);
			}
			startActivity(intent);
			break;
		case R.id.iv_pic:
			// Pictures and slides both use the album picker, with request codes 1000 and 3. Their
			// selections come back through AlbumManager rather than through the result intent.
			intent = new Intent(this, LocalAlbumDetail.class);
			intent.putExtra("TYPECODE",
					1);
			startActivityForResult(intent, 1000);
			break;
		case R.id.iv_ppt:
			intent = new Intent(this, LocalAlbumDetail.class);
			intent.putExtra("WHICHCODE",
					3);
			startActivityForResult(intent, 3);
			break;
		case R.id.iv_voice:
			intent = new Intent(this, ShareRecordActivity.class);
			startActivityForResult(intent, 4);
			break;
		case R.id.iv_video:
			// Video uses request code 2000 and asks the list page to allow recording a new clip.
			intent = new Intent();
			intent.setClass(this, VideoListActivity.class);
			intent.putExtra("can_take_vedio", true);
			startActivityForResult(intent, SELECT_VEDIO_REQUEST_CODE);
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Runs on every finish, so the album selections made from this page are cleared from the
		// shared manager.
		if (AlbumManager.getInstance() != null) {
			AlbumManager.getInstance().clear();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// One editor intent is prepared for every request code, and the lesson extras are added
		// only when a lesson is selected.
		Intent in = new Intent(this, CreateInLessonActivity.class);
		if (mTvChooseLesson.getTag() != null) {
			in.putExtra("LESSONID",
					((Integer) mTvChooseLesson.getTag()).intValue());
			in.putExtra("LESSONNAME",
					mTvChooseLesson.getText());
		}
		// resultCode is not read. The album cases go ahead when AlbumManager holds at least one
		// selected item; voice and video go ahead when a result intent came back. The codes map to
		// TYPECODE 1 for pictures, 3 for slides, 4 for voice and 2 for video.
		switch (requestCode) {
		case 1000:
			if (AlbumManager.getInstance() != null && AlbumManager.getInstance().getSelectedList() != null
					&& AlbumManager.getInstance().getSelectedList().size() != 0) {
				in.putExtra("TYPECODE",
						1);
				startActivity(in);
			}
			break;
		case 3:
			if (AlbumManager.getInstance() != null && AlbumManager.getInstance().getSelectedList() != null
					&& AlbumManager.getInstance().getSelectedList().size() != 0) {
				in.putExtra("TYPECODE",
						3);
				startActivity(in);
			}
			break;
		case 4:
			if (data != null) {
				// The recording path and duration are copied through, and the duration defaults to
				// 0 when it is absent.
				in.putExtra("RECORDPATH",
						data.getStringExtra("RECORDPATH"));
				in.putExtra("RECORDTIME",
						data.getIntExtra("RECORDTIME", 0));
				in.putExtra("TYPECODE",
						4);
				startActivity(in);
			}
			break;
		case SELECT_VEDIO_REQUEST_CODE:
			if (data != null) {
				in.putExtra("TYPECODE",
						2);
				in.putExtra("VIDEOPATH",
						data.getStringExtra("path"));
				startActivity(in);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Opens this page with a lesson already chosen, using the same LESSONID and LESSONNAME keys
	 * that onCreate reads.
	 */
	public static void showLessonActivity(Context context,int lesson_plan_id,String content){
		Intent intent = new Intent(context, ShareCreateLessonActivity.class);
		intent.putExtra("LESSONID", lesson_plan_id);
		intent.putExtra("LESSONNAME", content);
		context.startActivity(intent);
	}

}
