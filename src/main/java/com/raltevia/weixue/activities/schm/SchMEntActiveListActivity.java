/*
 * Shows an enterprise's activity posts in a pull-to-refresh list and keeps each post's join status
 * in step with the server and with other screens. initData reads ent_id, points a ClubPostService
 * at it and loads page one into postList, and the load callback copies postList's posts into the
 * posts list that backs the adapter. Pulling the header resets the page counter and reloads.
 * Tapping a row opens a detail screen and the title-bar button opens a create screen, both for a
 * result that onActivityResult applies to the list, while row join buttons and an update broadcast
 * change one post's join status.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.PostListAdapter;
import com.raltevia.weixue.definedview.MyListView;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.PostList;
import com.raltevia.weixue.fragment.enterprise.EntHomeFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltazo.annotation.event.EventKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：校友圈企业活动列表
 */
@InjectedActivity
@ContentLayout(value = R.layout.ent_active_list)
public class SchMEntActiveListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener{
	
	@ViewInject(value = R.id.ent_active_lv)
	private MyListView activeLv;
	@ViewInject(value = R.id.ent_active_list_pull)
	private PullToRefreshView pullToRefreshView;
	private List<Post> posts;
	private PostListAdapter adapter;
	private PostList postList;
	private EmptyDataView emptyDataView;
	private ClubPostService service;
	/**
	 * The two request codes tell onActivityResult whether a returning result comes from the detail
	 * screen or the create screen.
	 */
	public final int REQUEST_CODE = 1000;
	public final int REQUEST_CODE_ADD = 1001;
	/**
	 * Page to request; loadData pre-increments it, so the first request asks for page 1, and
	 * reload sets it back to 0.
	 */
	private int page_num;
	private String ent_id;
	/**
	 * Set by the first load callback so the unread count is lowered once for this screen, not
	 * again on every reload.
	 */
	private boolean unreadUpdated;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init(){
		initView();
		initData();
		initListener();
	}
	
	/**
	 * 初始化监听器
	 */
	private void initListener(){
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		
		activeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(SchMEntActiveListActivity.this, ActivityDetailActivity.class);
				// The row position travels to the detail screen so it can be sent back and used to
				// find the same adapter item.
				intent.putExtra("position", position);
				intent.putExtra("post", adapter.getPost(position));
				intent.putExtra("isEnt", true);
				startActivityForResult(intent, REQUEST_CODE);
			}
		});
	}
	
	/**
	 * 初始化数据并加载服务器端数据
	 */
	private void initData(){
		ent_id = getIntent().getStringExtra("ent_id");
		service = new ClubPostService(this);
		service.setType(ClubPostService.ENT_TYPE, ent_id);
		posts = new ArrayList<Post>();
		postList = new PostList();
		
		emptyDataView = new EmptyDataView(this);
		adapter = new PostListAdapter(posts, this, new JoinCallBack());
		activeLv.setAdapter(adapter);
		
		loadData();
	}
	
	private void loadData(){
		// The callback reads its results from postList; when that holds no posts, the rows already
		// shown are left as they are.
		service.getSchoolMateRingActivity(this, postList, 0, ++page_num, new AbsService.ServiceCallback() {
			@Override
			public void callback(Object... objects) {
				
				// 更新未读数并通知刷新
				if(!unreadUpdated){
					unreadUpdated = true;
					// Subtracts 20 from the shared unread activity count, floored at zero: 35
					// becomes 15 and 12 becomes 0; an update.unread event then tells listeners to
					// refresh.
					EntHomeFragment.mEntHome.setActivity_num(Math.max(0, EntHomeFragment.mEntHome.getActivity_num() - 20));
					EntHomeFragment.observale.post(EventKeys.getKey("update.unread"));
				}
				
				pullToRefreshView.onHeaderRefreshComplete(true);
				pullToRefreshView.onFooterRefreshComplete(false);
				if(postList.getPost().size() > 0){
					// posts is the list given to the adapter, so it is cleared and refilled in
					// place before the redraw.
					posts.clear();
					posts.addAll(postList.getPost());
					adapter.notifyDataSetChanged();
					
				}
			}
		}, emptyDataView);
	}
	
	/**
	 * 初始化界面
	 */
	private void initView(){
		TitleBarUtils.setBackVisible(this, true);
		TitleBarUtils.setTitle(this, "活动列表");
		TitleBarUtils.setRightImage(R.drawable.top_add, this, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SchMEntActiveListActivity.this, SchoolMateRingCreateActiveActivity.class);
				intent.putExtra("ent_id", ent_id);
				intent.putExtra("isEnt", true);
				startActivityForResult(intent, REQUEST_CODE_ADD);
			}
		});
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pullToRefreshView.removeFooterView();
		reload();
	}
	
	/**
	 * 重新加载数据
	 */
	private void reload(){
		// Clearing postList here keeps results from earlier pages out of the new page-one result.
		page_num = 0;
		postList.getPost().clear();
		loadData();
	}
	
	private class JoinCallBack implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Each join button must carry its row position as an Integer tag, or this cast fails.
			final int position = (Integer) v.getTag();
			final int post_id = adapter.getPost(position).getPost_id();
			// Status "0" means not joined and triggers a join; any other value triggers a quit,
			// and the stored status flips only when the callback reports true.
			if(adapter.getPost(position).getJoin_status().equals("0")){
				service.joinSchoolMateRingActivity(SchMEntActiveListActivity.this, post_id, new AbsService.ServiceCallback() {
					@Override
					public void callback(Object... objects) {
						boolean flag = (Boolean) objects[0];
						if(flag){
							adapter.getPost(position).setJoin_status("1");
							adapter.notifyDataSetChanged();
						}
					}
				});
			}else{
				service.quitSchoolMateRingActivity(SchMEntActiveListActivity.this, post_id, new AbsService.ServiceCallback() {
					
					@Override
					public void callback(Object... objects) {
						boolean flag = (Boolean) objects[0];
						if(flag){
							adapter.getPost(position).setJoin_status("0");
							adapter.notifyDataSetChanged();
						}
					}
				});
			}
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == REQUEST_CODE && resultCode == RESULT_OK){
			Post post = (Post) data.getSerializableExtra("post");
			int position = data.getIntExtra("position", -1);
			String joinStatus = data.getStringExtra("join_status");
			// The -1 default and the null check skip the update when the detail screen sent back
			// no position or status.
			if(position != -1 && joinStatus != null){
				adapter.getPost(position).setJoin_status(joinStatus);
				adapter.notifyDataSetChanged();
			}
		}else if (requestCode == REQUEST_CODE_ADD && resultCode == RESULT_OK){
			
			Post post = (Post) data.getSerializableExtra("post");
			ToastUtils.showToast(SchMEntActiveListActivity.this, "创建成果，此次id为：" + post.getPost_id());
			// The new post is put at the top of the list without reloading from the server.
			posts.add(0, post);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		int position = -1;
		String join_status = null;
		String action = intent.getStringExtra("action");
		if("com.raltazo.gch.updateJoinStatus".equals(action)){
			position = intent.getIntExtra("position", -1);
			join_status = intent.getStringExtra("join_status");
			
			// adapter stays null until initData runs, so this check covers a broadcast handled
			// before then.
			if(position != -1 && join_status != null && adapter != null){
				adapter.getPost(position).setJoin_status(join_status);
				adapter.notifyDataSetChanged();
			}
			
		}
	}
}
