/*
 * Shows a single notice whose header fields come from the list screen's ApplicationInfo mirror at
 * the passed position, then requests the full notice, including its attachments, from
 * EntNoticeService. When that request succeeds, the text is refreshed from mEntNotice and the
 * attachment URLs fill a thumbnail grid; tapping a thumbnail opens the full-size images.
 * Administrators, as given by the static SchMEntHomeActivity.is_admin, see a delete button; after
 * a delete it posts "delete_notice" to the list screen's observable and closes.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.GalleryImageAdapter;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.EntNotice;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntNoticeService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.BitmapUtil2;

import java.util.ArrayList;

/**
 * 公告详情界面
 *
 */
@InjectedActivity
@ContentLayout(value = R.layout.sch_m_ent_notice_detail)
public class SchMEntNoticeDetailActivity extends BaseActivity {

	public final static String TAG = "SchMEntNoticeDetailActivity";

	@ViewInject(value = R.id.notice_title)
	private TextView noticeTitleTV;

	@ViewInject(value = R.id.notice_content)
	private TextView noticeContentTV;

	@ViewInject(value = R.id.notice_time)
	private TextView noticeTimeTV;

	@ViewInject(value = R.id.pic_gv)
	private GridView imageGV;

	
	@ViewInject(value = R.id.delete_notice_ll)
	private LinearLayout deleteLL;

	
	/**
	 * Index into the list screen's mirror; it is -1 when no "position" extra was sent.
	 */
	private int position;
	private EntNotice mEntNotice;
	private BitmapUtil2 bitMapUtilPublic;
	private EntNoticeService mEntNoticeService;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		init();
	}

	private void init() {
		initView();
		initData();
		initListener();
	}

	private void initView() {
		TitleBarUtils.setBackVisible(this, true);
		TitleBarUtils.setTitle(this, "公告详情");
	}

	private void initData() {
		bitMapUtilPublic = ImageLoader2.getBitmapUtil(TAG);
		mEntNoticeService = new EntNoticeService(this);
		// A missing extra gives -1, and the mirror lookup on the next lines then uses -1 as the
		// position.
		position = getIntent().getIntExtra("position", -1);
		int src_id = getIntent().getIntExtra("src_id", -1);
		// The notice is looked up by index, so this index is only correct while the mirror's order
		// matches the list screen's rows.
		mEntNotice = (EntNotice) ApplicationInfo.getInstance().getData(SchMEntNoticeActivity.TAG, position);
		if (mEntNotice != null) {
			// The attachment list of the cached notice is emptied before the detail request, and
			// the grid is built from getFile() once that request succeeds.
			mEntNotice.getFile().clear();
			this.noticeTitleTV.setText(mEntNotice.getTitle());
			this.noticeContentTV.setText(mEntNotice.getContent());
			this.noticeTimeTV.setText(mEntNotice.getCreate_time());
		}else if(src_id != -1){
			mEntNotice = new EntNotice();
			mEntNotice.setNotice_id(src_id);
		}
		
		//如果是管理者那么就显示删除按钮
		if(SchMEntHomeActivity.is_admin){
			deleteLL.setVisibility(View.VISIBLE);
		}else{
			deleteLL.setVisibility(View.GONE);
		}
		loadData();
	}

	private void loadData() {
		// The callback reads title, content, time and files back from mEntNotice itself, so the
		// results come through the object passed in.
		mEntNoticeService.getEntNoticeDetail(this, mEntNotice, new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... result) {
				boolean isSuc = (Boolean) result[0];
				if (isSuc) {
					if (mEntNotice != null) {
						noticeTitleTV.setText(mEntNotice.getTitle());
						noticeContentTV.setText(mEntNotice.getContent());
						noticeTimeTV.setText(mEntNotice.getCreate_time());
						// The grid is only set up when attachments exist; the two path lists are
						// filled in the same order, so thumbnail i matches full image i.
						if(!ListUtils.isEmpty(mEntNotice.getFile())){
							for (Attachment at : mEntNotice.getFile()) {
								pictureImagePaths.add(at.getUrl());
								pictureImageThumbPaths.add(at.getThumbnail());
							}
							setPic();
						}
					}
				}
			}
		});
	}

	private void initListener() {
		deleteLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In the callback, the same mEntNotice instance is sent with the event, and the
				// list screen removes it from its list and its mirror.
				mEntNoticeService.deleteNotice(SchMEntNoticeDetailActivity.this, mEntNotice.getNotice_id() + "", new AbsService.ServiceCallback() {
					
					@Override
					public void callback(Object... result) {
						//通知公告列表移除此公告
						SchMEntNoticeActivity.observable.notifyObservers(EventKeys.obtain("delete_notice").put("notice", mEntNotice));
						onBackLa();
					}
				});
			}
		});
	}

	/**
	 * URLs of the full images, passed to EnLargePicActivity; the thumbnail list feeds the grid
	 * adapter.
	 */
	ArrayList<String> pictureImagePaths = new ArrayList<String>();
	ArrayList<String> pictureImageThumbPaths = new ArrayList<String>();

	private void setPic() {
		// The division happens first, so for a 1080-pixel screen the grid is 108*8 = 864 px wide,
		// and the adapter is given 864-25 = 839.
		int width = getResources().getDisplayMetrics().widthPixels / 10 * 8;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageGV.getLayoutParams();
		params.width = width;
		imageGV.setLayoutParams(params);
		GalleryImageAdapter adapter = new GalleryImageAdapter(pictureImageThumbPaths, bitMapUtilPublic, this, false, width - 25, 3);
		imageGV.setFocusable(false);
		imageGV.setAdapter(adapter);
		imageGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(SchMEntNoticeDetailActivity.this, EnLargePicActivity.class);
				intent.putExtra("position", arg2);
				// The tapped index and the full URL list go to the viewer together, so it can open
				// at the image that was tapped.
				intent.putStringArrayListExtra("url", pictureImagePaths);
				startActivity(intent);
			}
		});
	}

	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		intent.getExtras();
	}

	@Override
	public void update(EventMessage message) {
		final String action = message.getAction();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the bitmap helper that initData obtained under this TAG.
		bitMapUtilPublic.release();
	}

}
