/*
 * Builds and publishes an enterprise activity: a title, three date-times picked through dialogs,
 * an address, an introduction and a grid of pictures. Tapping a grid cell opens the album picker,
 * and its result flows through onActivityResult into initUploadingPics. initUploadingPics adds
 * each new path to both `list` and the adapter, then starts the pending uploads after a delay. The
 * publish button gathers the field text and every fully described picture into a
 * CreateActivityEntity and sends it through the enterprise service. `list` and the adapter must
 * stay in step: `list` blocks duplicate paths, and removeView, registered as the adapter's remove
 * listener, drops paths from it.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.SharePictureAdapter;
import com.raltevia.weixue.activities.share.DigestPicActivity;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.entity.enterprise.CreateActivityEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布活动
 */
@InjectedActivity
@ContentLayout(R.layout.ent_create_activity_layout)
public class EntAddActivityFragment extends BaseEnterpriseFragment implements View.OnClickListener, SharePictureAdapter.PictureRemoveListener{
	
	/**
	 * Extra key under which an ADDMORE result carries a single UploadPicture.
	 */
	public static final String UPLOADING_DIGEST_SHARE = "digest";
	/**
	 * Request code whose result is read as one parcelable picture rather than the album picker's
	 * static list.
	 */
	public static final int ADDMORE = 10;
	/**
	 * Paths already in the grid; sent to the album picker as "dataList" and checked so the same
	 * path is never added twice.
	 */
	private ArrayList<String> list = new ArrayList<String>();
	private SharePictureAdapter addPicAdapter;
	/**
	 * Copy of the latest non-empty album selection; onActivityResult refills it before handing it
	 * to initUploadingPics.
	 */
	public ArrayList<UploadPicture> albumlist = new ArrayList<UploadPicture>();
	
	@ViewInject(R.id.activity_title_et)
	EditText nameEt;
	
	@ViewInject(R.id.activity_start_time_choose_tv)
	TextView chooseStatTime;
	
	@ViewInject(R.id.activity_end_time_choose_tv)
	TextView chooseEndTime;
	
	@ViewInject(R.id.activity_join_end_time_choose_tv)
	TextView joinTime;
	
	@ViewInject(R.id.activity_address_et)
	EditText addressEt;
	
	
	@ViewInject(R.id.activity_introudce_et)
	EditText introudceEt;
	
	@ViewInject(R.id.share_create_text_pictures_gv)
	MyGridView myGridView;
	
	private String ent_id;
	private boolean isEnt;
	/**
	 * Last values confirmed in each date dialog; publishing reads the TextViews, which the dialogs
	 * set to the same strings.
	 */
	String startTime;
	String endTime;
	String offTime;
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	/**
	 * Sets up the title bar and its publish handler, then sizes and attaches the picture adapter
	 * before wiring the listeners, so the adapter exists before any cell can be tapped.
	 */
	private void init(){
		
		addBackToolbar();
		TitleBarUtils.setTitle(this, "发布活动");
		TitleBarUtils.setRightButton(0, "发布", this, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Fields are sent as whatever text the views hold, with no check here, so a date
				// never picked goes out as that view's current text.
				CreateActivityEntity entity = new CreateActivityEntity();
				entity.setEntId(getEnterpriseDelegate().getEnterpriseId());
				entity.setStart_time(chooseStatTime.getText().toString());
				entity.setEnd_time(chooseEndTime.getText().toString());
				entity.setOff_time(joinTime.getText().toString());
				entity.setAddress(addressEt.getText().toString());
				entity.setIntroduce(introudceEt.getText().toString());
				entity.setTitle(nameEt.getText().toString());
				List<Map<String,String>> pictures=new ArrayList<Map<String,String>>();
				for(UploadImageView imageView:addPicAdapter.getItems()){
					// A picture view missing any of path, name or size is left out of the request.
					if(imageView.getPath()!=null&&imageView.getName()!=null&&imageView.getSize()!=null){
						Map<String,String> map=new HashMap<String, String>();
						map.put("path", imageView.getPath());
						map.put("name", imageView.getName());
						map.put("size", imageView.getSize());
						map.put("localpath", imageView.localpath);
						pictures.add(map);
					}
						
				}
				entity.setPaths(pictures);
				getEnterpriseService().addActivity(entity, new SplitSimpleServiceCallback<String>() {
					@Override
					public void callOnUiThread(String data) {
						// A null or empty reply leaves the form open and shows nothing.
						if (!TextUtils.isEmpty(data)) {
							ToastUtils.showToast(getActivity(), "发布成功");
							getActivity().onBackPressed();
						}
					} 
				});
			}
		});
		// The adapter gets the display width less two margin values derived from 20dp.
		int width = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth() - DensityUtils.dpToPx(getActivity(), 20.0F) - DensityUtils.dpToPxValue(getActivity(), 20.0F);
		addPicAdapter = new SharePictureAdapter(getActivity(), width,this);
		addPicAdapter.setShowAddButton(true);
		myGridView.setAdapter(addPicAdapter);
		initListener();
	}

	@Override
	public void removeView(String path) {
		// Only tracked paths are handled; when one is removed and the adapter then holds 7 items,
		// the add button is restored. This undoes the hiding done at 8 in initUploadingPics, e.g.
		// 8 pictures, one removed, leaves 7 and the button returns.
		if (!ListUtils.isEmpty(list) && list.contains(path)) {
			list.remove(path);
			if (addPicAdapter.getCount() == 7) {
				addPicAdapter.setShowAddButton(true);
				addPicAdapter.notifyDataSetChanged();
			}
		}
	}
	
	public void initListener() {
		// Any cell opens the picker with the current paths; request code 5 is matched in
		// onActivityResult.
		myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
				Intent houtaiIntent = new Intent();
				houtaiIntent.setClass(getActivity(), AlbumsActivity.class);
				houtaiIntent.putExtra("dataList", list);
				startActivityForResult(houtaiIntent, 5);
			}
		});
		
		chooseStatTime.setOnClickListener(this);
		chooseEndTime.setOnClickListener(this);
		joinTime.setOnClickListener(this);
	}

	/**
	 * Handles only the three date views; the publish button has its own listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_start_time_choose_tv:// 开始时间
			
			showStartTimeSelect();
			break;
		case R.id.activity_end_time_choose_tv:// 结束时间
			
			showEndTimeSelect();
			break;
		case R.id.activity_join_end_time_choose_tv:// 报名截至时间
			
			showOffTimeSelect();
			break;

		default:
			break;
		}
	}

	/**
	 * Seeds the dialog with the view's current text, or with the current time as "yyyy-MM-dd
	 * HH:mm" when empty; cancelling changes nothing.
	 */
	private void showStartTimeSelect() {
		
		String datestr = chooseStatTime.getText().toString();
		if(StringUtils.isEmpty(datestr))
			datestr = DateUtils.formatNow("yyyy-MM-dd HH:mm");
		DialogUtils.showDateSelect(getActivity(), new DialogUtils.DateSelectCallback() {
			
			@Override
			public void confirm(String date) {
				startTime=date;
				chooseStatTime.setText(startTime);
			}
			
			@Override
			public void cancle() {
				
			}
		}, datestr);
	}

	/**
	 * Same pattern as the start time, for the end time.
	 */
	private void showEndTimeSelect() {
		
		String datestr = chooseEndTime.getText().toString();
		if(StringUtils.isEmpty(datestr))
			datestr = DateUtils.formatNow("yyyy-MM-dd HH:mm");
		DialogUtils.showDateSelect(getActivity(), new DialogUtils.DateSelectCallback() {
			
			@Override
			public void confirm(String date) {
				endTime=date;
				chooseEndTime.setText(endTime);
			}
			
			@Override
			public void cancle() {
				
			}
		}, datestr);
	}
	
	/**
	 * Same pattern again, for the sign-up deadline.
	 */
	private void showOffTimeSelect() {
		
		String datestr = joinTime.getText().toString();
		if(StringUtils.isEmpty(datestr))
			datestr = DateUtils.formatNow("yyyy-MM-dd HH:mm");
		DialogUtils.showDateSelect(getActivity(), new DialogUtils.DateSelectCallback() {
			
			@Override
			public void confirm(String date) {
				offTime=date;
				joinTime.setText(offTime);
			}
			
			@Override
			public void cancle() {
				
			}
		}, datestr);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		// The picker hands back its choice through a static list, which is copied and then cleared
		// so a later return does not see the same pictures.
		if (requestCode == 5	&& resultCode == Activity.RESULT_OK) {
			if(AlbumsActivity.uploadPictures.size()!=0){
				myGridView.setVisibility(View.VISIBLE);
				albumlist.clear();
				albumlist.addAll(AlbumsActivity.uploadPictures);
				AlbumsActivity.uploadPictures.clear();
			}
			initUploadingPics(albumlist.toArray());
		}else if (requestCode == ADDMORE	&& resultCode == Activity.RESULT_OK) {
			// The single picture is passed as one vararg.
			initUploadingPics((UploadPicture) data.getParcelableExtra(UPLOADING_DIGEST_SHARE));
		}
	}

	/**
	 * Every item must be an UploadPicture, or the cast throws. Paths already in `list` are
	 * skipped, so repeated selections add nothing. Once the adapter holds 8 or more items the add
	 * button is hidden.
	 */
	private void initUploadingPics(Object... items) {
		if (!ListUtils.isEmpty(items)) {
			for (Object o : items) {
				UploadPicture entity = (UploadPicture) o;
				if (!list.contains(entity.getPath())) {
					list.add(entity.getPath());
					Bitmap mBit = entity.getThumbnailBitmap();
					UploadImageView view = addPicAdapter.addPicture(entity.getPath(), mBit, null,entity);
					if (addPicAdapter.getCount() >= 8) {
						addPicAdapter.setShowAddButton(false);
						addPicAdapter.notifyDataSetChanged();
					} else {
						addPicAdapter.setShowAddButton(true);
					}

					if (StringUtils.isEqual(ShareTypeConstants.SHARE_TYPES[1], "")) {
						// Tapping an added picture opens DigestPicActivity in edit mode with its
						// path, comment, page and position; it is started without waiting for a
						// result.
						View.OnClickListener listener = new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UploadImageView localView = (UploadImageView) v
										.getTag();
								Intent houtaiIntent = new Intent();
								houtaiIntent.setClass(getActivity(),
										DigestPicActivity.class);
								houtaiIntent.putExtra("url",
										localView.getPath());
								houtaiIntent.putExtra("desc", localView.getUpLoadPicture().getPicComment());
								houtaiIntent.putExtra("page_num", localView.getUpLoadPicture().getPicPage());
								houtaiIntent.putExtra("position",
										localView.getPosition());
								houtaiIntent.putExtra("can_edit", true);
								houtaiIntent.putExtra("edit_no_upload", true);
								startActivity(houtaiIntent);
							}
						};
						view.setUpLoadedPicClickListener(listener);
					}
				}
			}
			addPicAdapter.notifyDataSetChanged();
			// start uploading the pictures that have not been uploaded yet
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// One second later every adapter item whose upload status is 0 starts
					// uploading, including items from earlier batches.
					for(UploadImageView view:addPicAdapter.getItems()){
						if(view.getUploadStatus() == 0)
							view.startUpload();
					}
				}
			}, 1000L);
		}
	}

}
