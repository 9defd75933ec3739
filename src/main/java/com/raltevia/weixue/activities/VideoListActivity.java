/*
 * Lists the device's videos in a grid so the user can pick one, returning its path as the "path"
 * extra with RESULT_OK. The media store is queried once in onCreate behind a progress dialog, and
 * the grouped entries are flattened into paths. When the can_take_vedio extra is true, the adapter
 * puts a record cell at position 0. That cell starts system video capture with a duration limit.
 * The recorded video's path is looked up from the returned URI and sent back the same way.
 */
package com.raltevia.weixue.activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.VideoListAdapter;
import com.raltevia.weixue.albums.AlbumHelper;
import com.raltevia.weixue.definedview.progressDialog.CustomProgressDialog;
import com.raltevia.weixue.utils.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 视频目录,从相册中选择或者直接录制
 */
@InjectedActivity
@ContentLayout(value = R.layout.video_list)
public class VideoListActivity extends BaseActivity {
	@ViewInject(value = R.id.videoListGV)
	private GridView gridView;

	private VideoListAdapter adapter;
	private CustomProgressDialog dialog;
	// 录像请求码
	private int TAKE_VEDIO_CODE = 100;
	// 录像时间限制
	private int TAKE_DURATION_LIMIT = 300;

	/**
	 * Each entry holds "path" and "name" (the file name). The adapter is built on this same list,
	 * so entries added later appear after notifyDataSetChanged.
	 */
	private List<Map<String, Object>> paths = new ArrayList<Map<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.raltevia.weixue.utils.TitleUtils.setTitle(this, "视频目录");

		// Only a positive extra replaces the default limit of 300; zero or a missing extra keeps
		// it.
		if (getIntent().getIntExtra("take_duration_limit", 0) > 0) {
			TAKE_DURATION_LIMIT = getIntent().getIntExtra("take_duration_limit", 0);
		}

		adapter = new VideoListAdapter(paths, this);
		// 是否能录制
		adapter.setCanTakeVideo(getIntent().getBooleanExtra("can_take_vedio", false));
		gridView.setAdapter(adapter);
		setListener();

		// initData dismisses this dialog both when there is no cursor and after loading.
		dialog = DialogUtils.createProgressDialog(this, R.string.tv_progress_bar);
		dialog.show();
		initData();
		adapter.notifyDataSetChanged();
	}

	/** 初始化data */
	private void initData() {
		Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
		if (cursor == null) {
			dialog.dismiss();
			ToastUtils.show(this, "没有插入SD卡");
			return;
		}
		// Entries are flattened group by group, so the grid order follows the map's iteration
		// order.
		Map<String, LinkedList<String>> map = AlbumHelper.groupMedia(1, cursor);
		for (Map.Entry<String, LinkedList<String>> entry : map.entrySet()) {
			for (String str : entry.getValue()) {
				// Uses the second '&'-separated part of each entry string as the file path.
				String path = str.split("&")[1];
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("path", path);
				item.put("name", new File(path).getName());
				paths.add(item);
			}
		}
		cursor.close();
		dialog.dismiss();
	}

	private void setListener() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// With recording enabled, position 0 is the record cell, so video positions are
				// shifted by one.
				if (adapter.isCanTakeVideo() && position == 0) {
					// 录制
					takeVedio();
				} else {
					// 选中
					DialogUtils.showConfirmDialog(VideoListActivity.this, "提示", "是否选择此视频?", new DialogUtils.ConfirmListener() {
						@Override
						public void confirm(boolean ok) {
							if (ok) {
								Intent intent = new Intent();
								// Example: with recording enabled, grid position 3 maps to paths
								// index 2; without it, position 3 maps to index 3.
								intent.putExtra("path",
										// 偏移位
										adapter.isCanTakeVideo() ? paths.get(position - 1).get("path").toString() : paths.get(position).get("path").toString());
								setResult(RESULT_OK, intent);
								finish();
							}
						}
					});
				}
			}
		});
	}

	/** 拍摄 */
	private void takeVedio() {
		// Hands recording to any app that handles the video capture action, capped at
		// TAKE_DURATION_LIMIT seconds.
		Intent vedioIntent = new Intent("android.media.action.VIDEO_CAPTURE");
		// 时间设置
		vedioIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, TAKE_DURATION_LIMIT);
		startActivityForResult(vedioIntent, TAKE_VEDIO_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// path stays "" when the result carries no URI, and RESULT_OK is still returned. A null
		// or empty cursor returns without finishing.
		if (resultCode == RESULT_OK && requestCode == TAKE_VEDIO_CODE) {
			// data may be null when the recorder returns no intent.
			Uri uri = data == null ? null : data.getData();
			String path = "";
			if (uri != null) {
				Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Video.Media.DATA }, null, null, null);
				if (cursor == null)
					return;
				if (!cursor.moveToFirst()) { // 滑动游标
					cursor.close();
					return;
				}
				// Reads the file path from the DATA column of the first row.
				path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)); // 获取在行列中的索引值
				cursor.close();
			}
			Intent intent = new Intent();
			intent.putExtra("path", path);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back closes the screen with a slide-out transition, and returning false reports the key
		// as not handled here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			return false;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}



}
