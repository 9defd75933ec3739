/*
 * Shows one group's logo, name, member count and reference, plus a button that either joins the
 * group or opens its detail screen. The group comes from ApplicationInfo temporary data under the
 * tag and position extras. Failing that, it is fetched by the club_id extra and stored under
 * QRCODE at position 0, so tagType and position point at where the group is kept for the join
 * callback and the detail launch. A "1006" broadcast marks the group as not joined and redraws it.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.SchMFrament;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity
@ContentLayout(value=R.layout.school_mate_ring_info_activity)
public class SchoolMateRingInfoActivity extends BaseActivity {

	@ViewInject(value=R.id.school_mate_ring_info_btn)
	private Button infoBtn;
	@ViewInject(value=R.id.club_item_img)
	private ImageView logoIV;
	@ViewInject(value=R.id.club_item_name)
	private TextView nameIV;
	@ViewInject(value=R.id.club_item_num)
	private TextView numIV;
	@ViewInject(value=R.id.school_mate_ring_setting_relation)
	private TextView relationTV;
	private int position;
	private Club mClub;
	private ClubService mClubService;
	private int clubId;
	/**
	 * Read from the "which" extra, default 0, and forwarded unchanged in the "1007" broadcast.
	 */
	private int which;

	public final String QRCODE = "qr_code";
	private String tagType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	
	private void init()
	{
		initView();
		initData();
		initListener();
	}
	
	private void initView()
	{
		TitleBarUtils.setBackEnabled(this, true);
		TitleBarUtils.setTitleText(this, "详细资料");
	}

	private void initData()
	{
		mClubService = new ClubService(this);
		position = getIntent().getIntExtra("position", -1);
		tagType = getIntent().getStringExtra("tag");
		clubId = getIntent().getIntExtra("club_id", -1);
		which = getIntent().getIntExtra("which",0);
		// Lookup by tag and position needs both extras; -1 or an empty tag means they were not
		// supplied.
		if(position != -1 && !StringUtils.isEmpty(tagType))
		{
			mClub = (Club)ApplicationInfo.getInstance().getData(tagType, position);
		}
		if(mClub != null)
		{
			setData();
		}
		// The network fetch runs only when the club_id extra is present and the lookup found
		// nothing.
		if(clubId != -1 && mClub == null)
		{
			mClubService.getClubInfo(clubId + "", new AbsService.ServiceCallback() {
				@Override
				public void callback(Object... args) {
					Club mClub = (Club)args[0];
					if(mClub != null)
					{
						SchoolMateRingInfoActivity.this.mClub = mClub;
						ApplicationInfo.getInstance().clear(QRCODE);
						ApplicationInfo.getInstance().saveTempData(QRCODE, SchoolMateRingInfoActivity.this.mClub);
						// Points position and tagType at the QRCODE entry just saved, so later
						// updateTempData calls and the detail launch address this group.
						position = 0;
						tagType = QRCODE;
						setData();
					}
				}
			}, this);
		}
	}

	private void setData()
	{
		ImageLoader2.displayImage(mClub.getLogo(), logoIV);
		nameIV.setText(mClub.getName());
		// Shown as members/limit; for example, 12 members with a limit of 50 reads "12/50".
		numIV.setText(mClub.getUser_num() + "/" + mClub.getLimit_num());
		// The reference line is shown only when refer_name is non-empty, written as name-author.
		if(!StringUtils.isEmpty(mClub.getRefer_name()))
		{
			relationTV.setVisibility(View.VISIBLE);
			relationTV.setText(mClub.getRefer_name() + "-" + mClub.getRefer_author());
		}
		setInfoBtn();
	}

	private void setInfoBtn()
	{
		// The button text follows is_join: "1" offers to enter the group, and any other value
		// offers to apply.
		if("1".equals(mClub.getIs_join()))
		{
			infoBtn.setText("进入学友圈");
		}else
		{
			infoBtn.setText("申请加入");
		}
	}

	private void initListener()
	{
		infoBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mClub != null)
				{
					// is_join "0" sends a join request, and "1" opens the detail screen with the
					// stored tag and position; any other value does nothing.
					if("0".equals(mClub.getIs_join()))
					{
						mClubService.joinSchoolMateRing(SchoolMateRingInfoActivity.this, mClub.getClub_id() + "", new AbsService.ServiceCallback() {

							@Override
							public void callback(Object... args) {
								// On success, the local copy is marked joined, saved as the
								// current club and written back to its temp-data slot. Two
								// broadcasts then follow: ACTION_CREATE_SCHOOL_MATE, and a config
								// intent carrying action "1007", which and the club id. A false
								// flag shows a pending-review message instead.
								if((Boolean)args[0])
								{
									String message = (String) args[1];
									mClub.setIs_join("1");
									ApplicationInfo.getInstance().saveTempData(LoginActivity.LOGINCLUB, 0, mClub);
									ApplicationInfo.getInstance().updateTempData(tagType, position, mClub);
									sendBroadCastSuper(SchMFrament.ACTION_CREATE_SCHOOL_MATE);
									Intent intent = ConfigBoradCastReceiver.createConfigIntent();
									intent.putExtra("action", "1007");
									intent.putExtra("which",which);
									Log.d("nyb","1which:"+which);
									intent.putExtra("clubId",mClub.getClub_id());
									sendBroadcast(intent);

									setInfoBtn();
									// The count is raised locally instead of refetched, so "12/50"
									// becomes "13/50".
									numIV.setText((mClub.getUser_num() + 1) + "/" + mClub.getLimit_num());
								}else
								{
									showMessage("正在审核您的申请");
								}
							}
						});
					}else if("1".equals(mClub.getIs_join()))
					{
						Intent intent = new Intent();
						intent.setClass(SchoolMateRingInfoActivity.this, SchoolMateRingDetailActivity.class);
						intent.putExtra("position", position);
						intent.putExtra("tag", tagType);
						startActivity(intent);
					}
				}
			}
		});
	}

	/**
	 * On action "1006", marks the shown group as not joined and redraws it, so the button offers
	 * to apply again; the broadcast is ignored before a group is loaded.
	 */
	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		if("1006".equals(intent.getStringExtra("action")))
		{
			if(mClub != null)
			{
				mClub.setIs_join("0");
				setData();
			}
		}
	}
}
