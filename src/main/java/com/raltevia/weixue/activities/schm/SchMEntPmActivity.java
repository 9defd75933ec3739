package com.raltevia.weixue.activities.schm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.PmListAdapter;
import com.raltevia.weixue.definedview.LetterListView;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.entity.Message;
import com.raltevia.weixue.entity.MessageList;
import com.raltevia.weixue.fragment.SchMFrament;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.List;

@InjectedActivity
@ContentLayout(R.layout.ent_pm_layout)
public class SchMEntPmActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener {
	public static String Tag = "SchMentPmActivity";
	public static String CHANGE_GROUP_NAME = "CHANGE_GROUP_NAME";
	public static String QUICK_OR_EXIT = "QUICK_OR_EXIT";
	@ViewInject(R.id.pm_lv)  private ListView pmlListView;
	@ViewInject(R.id.letter_listview)private LetterListView letterListView;
	@ViewInject(R.id.ent_pm_pull_refresh_view)private PullToRefreshView pullToRefreshView;
	private PmListAdapter adapter;
	private MessageList messageList;
	private MessageList copyList;
	private PmService pmService;
    private String ent_id;
    public final int REQUEST_CODE = 1000;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	private void init(){
		initView();
		initLetterListView();
		initData();
		initListener();
	}
	
	
	private void initListener() {
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		
		pmlListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				final Message message = adapter.getMessageAt(arg2);
				// An is_friend of "0" means not yet a friend, so a friend request is offered
				// instead of opening the chat. The request's result is ignored.
				if ("0".equals(message.getIs_friend())) {
					DialogUtils.showConfirmDialog(SchMEntPmActivity.this,"还不是好友", "是否要发送添加好友请求？", new DialogUtils.ConfirmCallback() {
						
						@Override
						public void confirm(boolean flag) {
							if (flag) {
								pmService.applyUserPm(SchMEntPmActivity.this,message.getUser_id() ,"", new AbsService.ServiceCallback() {
									@Override
									public void callback(Object... params) {
									}
								});
							}
						}
					});
				}else {
					Intent intent = new Intent(SchMEntPmActivity.this, WechatActivity.class);
					Bundle bundle = new Bundle();
					// A non-empty group name opens a group chat; otherwise the chat is with the
					// single user.
					if (!StringUtils.isEmpty(message.getGroup_name())) {
						bundle.putString("group_name", message.getGroup_name());
						bundle.putInt("group_id", message.getGroup_id());
						bundle.putString("group_photo", message.getGroup_photo());
					} else {
						bundle.putString("name",  message.getUser_name());
						bundle.putInt("id", message.getUser_id());
						bundle.putString("userPhoto", message.getUser_photo());
						
					}
					// ent_id comes from the launching intent as a String and must parse as an int,
					// or valueOf throws.
					bundle.putInt("ent_id", Integer.valueOf(ent_id));
					bundle.putInt("pm_id", message.getPm_id());
					intent.putExtra("position", arg2);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * @Description 初始化右边的字母列表
	 */
	private void initLetterListView() {
		letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
		// Adding "#" only when absent keeps it from being listed twice. Touching "#" scrolls to
		// the top.
		if (!letterListView.containLetter("#")) {
			letterListView.addLetterFirst("#");
		}
	}

	private void initData(){
		ent_id = this.getIntent().getStringExtra("ent_id");
		messageList = new MessageList();
		copyList = new MessageList();
		pmService = new PmService(this);
		pmService.setType(PmService.ENT);
		adapter = new PmListAdapter(this, copyList);
		pmlListView.setAdapter(adapter);
		loadData();
	}
	private void loadData(){
		RequestParams params = new RequestParams();
		params.put("ent_id",ent_id);
		pmService.getPmList(this, new AbsService.ServiceCallback() {
			
			@Override
			public void callback(Object... params) {
				pullToRefreshView.onHeaderRefreshComplete(true);
				pullToRefreshView.onFooterRefreshComplete(false);
				if ((Boolean)params[0]) {
					// The adapter is bound to copyList, not messageList, so fetched rows must be
					// copied across before refresh or the list keeps showing old data.
					messageList.clone(copyList);
					adapter.refresh();
				}
			}
		}, messageList, params);
		
	}
	private void initView(){
		TitleBarUtils.setBackVisible(this, true);
		TitleBarUtils.setTitle(this, "私信");
		TitleBarUtils.setRightImage(R.drawable.top_add,this,new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(SchMEntPmActivity.this, SchMEntSelectPeopleActivity.class);
				intent.putExtra("ent_id", ent_id);
				startActivityForResult(intent, REQUEST_CODE);
			}
		});
	}
	
	@Override
	public void handlerBoradCastReceiver(Intent it) {
		String action = it.getStringExtra("action");
		if (SchMFrament.ACTION_SCHOOL_MATE_READ_UPDATE.equals(action)) {
			// For this action the position arrives as a String extra and must be numeric; the
			// other actions below read it as an int extra.
			if (!StringUtils.isEmpty(it.getStringExtra("position"))) {
				int index = Integer.valueOf(it.getStringExtra("position"));
				Message message = adapter.getMessageAt(index);
				// Subtract the unread count from the home total before it is zeroed below, or
				// nothing would be taken off.
				SchMEntHomeActivity.mEntHome.setPm_num(SchMEntHomeActivity.mEntHome.getPm_num()-message.getUnread_num());
				SchMEntHomeActivity.observale.dispatch(EventKeys.get("update.unread"));
				if (message.getUnread_num()>0) {
					message.setUnread_num(0);
					// A message that has been read leaves the unread section and goes to the head
					// of the pm section.
					if (copyList.getUnread().contains(message)) {
						copyList.getUnread().remove(message);
						copyList.getPm().add(0, message);
					}
					adapter.refresh();
				}
			}
		} else if (CHANGE_GROUP_NAME.equals(action)) {
			int index = it.getIntExtra("position", -1);
			String groupName = it.getStringExtra("name");
			if (index != -1) {
				adapter.getMessageAt(index).setGroup_name(groupName);
				adapter.refresh();
			}
		}else if(QUICK_OR_EXIT.equals(action)){
			int index = it.getIntExtra("position", -1);
			if (index != -1) {
				Message message = adapter.getMessageAt(index);
				// A message is removed from at most one section, unread being checked first.
				if(copyList.getUnread().contains(message)){
					copyList.getUnread().remove(message);
				}else if (copyList.getGroup().contains(message)) {
					copyList.getGroup().remove(message);
				}
				adapter.refresh();
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode==REQUEST_CODE && resultCode==Activity.RESULT_OK) {
			clearData();
			loadData();
		}
	}
	
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pullToRefreshView.removeFooterView();
		// messageList is refilled by getPmList, so it is emptied first and a reload starts from
		// empty lists.
		clearData();
		loadData();
	}
	private void clearData(){
		messageList.getGroup().clear();
		messageList.getPm().clear();
		messageList.getPmList().clear();
		messageList.getTop().clear();
		messageList.getUnread().clear();
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		
	}
	private class LetterListViewListener implements LetterListView.OnTouchingLetterChangedListener{

		@Override
		public void onTouchingLetterChanged(String s) {
			if (s.equals("#")) {
				pmlListView.setSelection(0);
				return;
			}
			if (s.equals("$")) {
				if (copyList.getUnread().size()>0) {
					pmlListView.setSelection(copyList.getUnread().size()-1);
				}else {
					pmlListView.setSelection(0);
				}
				return;
			}
			// This runs for every other letter and only moves when a matching entry exists.
			int index = binSearch(copyList.getPm(), s);
			if (index != -1) {
				pmlListView.setSelection(index);
			}
		}

		@Override
		public void onTouchingLetterEnd() {
			
		}
		
	}
	
	/**
	 * Scans linearly and returns the first pm entry whose pinyin key equals the letter, or -1 when
	 * none matches.
	 */
	public int binSearch(List<Message> list,String start){
		for (int i = 0; i < list.size(); i++) {
			if (start.equals(list.get(i).getUser_name_pin())) {
				// Rows run unread, then group, then pm, so a pm index is offset by both earlier
				// sections. With 3 unread, 2 group and a match at i=1, the row is 3+2+1=6.
				return copyList.getUnread().size()+copyList.getGroup().size()+i;
			}
		}
		return -1;
		
	}
}
