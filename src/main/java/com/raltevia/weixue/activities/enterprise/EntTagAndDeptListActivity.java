/*
 * Lets the user choose enterprise departments and tags, with the fragments in R.id.container
 * calling back through EntTagDeptDelegate. onCreate builds an EnterpriseService and a ShareService
 * set to the "ENT" share type and the enterprise id, reads the share extras, and adds
 * EntTagDeptFragment on first creation. Opening a tag adds an EntTagFragment on the back stack.
 * Back pops the stack while an EntTagFragment is present and closes the screen otherwise.
 * addTagShare saves the chosen tags for the share, then broadcasts an update and closes.
 */
package com.raltevia.weixue.activities.enterprise;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.ShareTag;
import com.raltevia.weixue.entity.enterprise.EntTagDeptDelegate;
import com.raltevia.weixue.fragment.EntTagFragment;
import com.raltevia.weixue.fragment.enterprise.EntTagDeptFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.service.share.ShareService;

import java.util.List;

/**
 * 部门标签选择
 */
@InjectedActivity
@ContentLayout(value = R.layout.ent_tag_dept_list)
public class EntTagAndDeptListActivity extends BaseFragmentActivity implements EntTagDeptDelegate {
	EnterpriseService service;
	@ViewInject(value = R.id.container)
	FrameLayout container;
	String entId;
	String shareId;
	String tagIds;
	Share share;
	ShareService shareService;
	/**
	 * Intent extra keys read in onCreate.
	 */
	public static String ENTID = "ENTID";
	public static String SHAREID = "SHAREID";
	public static String SHARE = "SHARE";
	public static String SHARETAGID = "SHARETAGID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		service = new EnterpriseService(this);
		shareService = new ShareService(this);
		shareService.setShareType("ENT");
		shareId = getIntent().getStringExtra(SHAREID);
		share = (Share) getIntent().getSerializableExtra(SHARE);
		tagIds = getIntent().getStringExtra(SHARETAGID);
		entId = getIntent().getStringExtra(ENTID);
		shareService.setEntId(entId);
		// On re-creation the FragmentManager restores the earlier fragments, so adding the first
		// one again would duplicate it.
		if (savedInstanceState == null) {
			showFragment(new EntTagDeptFragment());
		}
	}

	/**
	 * 显示fragment
	 */
	private void showFragment(Fragment fragment) {
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Every fragment, the first included, goes on the back stack.
		ft.add(R.id.container, fragment).addToBackStack(null);
		ft.commitAllowingStateLoss();
	}

	@Override
	public void onBackPressed() {
		// Finishing when no EntTagFragment is present keeps back from popping the first fragment
		// and leaving the container empty; a null list falls back to the default behaviour.
		List<Fragment> list = getFragments();
		if (list != null) {
			for (Fragment fragment : list) {
				if (fragment instanceof EntTagFragment) {
					super.onBackPressed();
					return;
				}
			}
			this.finish();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * 获取entid
	 */
	@Override
	public String getEntId() {
		return entId;
	}

	/**
	 * 获取企业service
	 */
	@Override
	public Object getService() {
		return service;
	}

	/**
	 * 显示标签页
	 */
	@Override
	public void showTagFragment(String tagId, String deptId, String topName) {
		EntTagFragment fragment = new EntTagFragment();
		Bundle bundle = new Bundle();
		bundle.putString("FIRSTTAGID", tagId);
		bundle.putString("DEPTID", deptId);
		bundle.putString("TOPTAGNAME", topName);
		fragment.setArguments(bundle);
		showFragment(fragment);

	}

	@Override
	public boolean isFromShare() {
		// True only when the SHAREID extra was non-empty.
		if (!TextUtils.isEmpty(shareId)) {
			return true;
		}
		return false;
	}

	/**
	 * 添加标签到共享同事
	 */
	@Override
	public void addTagShare(String id, List<ShareTag> shareTags) {
		// Integer.valueOf throws NumberFormatException when shareId is null or not a decimal
		// integer, so this should only be reached when isFromShare is true. When the save
		// finishes, the callback broadcasts "ACTION_UPDATE_SHARE_LIST" and closes the screen.
		shareService.saveShareTags(this, Integer.valueOf(shareId), id, shareTags, new AbsService.ServiceCallback() {
			@Override
			public void callback(Object... obj) {
				sendBroadCastSuper("ACTION_UPDATE_SHARE_LIST");
				finish();
			}
		});
	}

	/**
	 * 获取共享实体
	 */
	@Override
	public Share getShare() {
		// Returns the SHARE extra, which is null if the Intent did not carry it.
		return share;
	}
}
