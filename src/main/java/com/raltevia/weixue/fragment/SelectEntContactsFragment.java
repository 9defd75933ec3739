/*
 * Builds an expandable contact picker for one enterprise. Arguments read in onAttach supply the
 * enterprise name and id and decide whether the fixed "enterprise notes" and "personal home"
 * sections appear. onCreate creates the adapter and requests the enterprise's clubs and users
 * through PmService. The UI-thread callback rebuilds the parallel groups and children lists, hands
 * them to the adapter and expands every group. Search text is forwarded to the adapter, and group
 * clicks are consumed so sections cannot be collapsed.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.contact.ContactsExpandableAdapter;
import com.raltevia.weixue.adapter.contact.ContactsExpandableAdapter.ContactItem;
import com.raltevia.weixue.adapter.contact.ContactsExpandableAdapter.ContactGroup;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.EntContractsEntity;
import com.raltevia.weixue.entity.SynSelectDelegate;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.PmService;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.select_ent_contracts_home)
public class SelectEntContactsFragment extends BaseFragment {

	/**
	 * Argument keys read in onAttach.
	 */
	public static final String ENTNAME = "ENTNAME";
	public static final String SETENTID = "SETENTID";
	public static final String ISFROMENT= "ISFROMENT";
	@ViewInject(value = R.id.ent_contact_expandlistview)
	ExpandableListView expandableListView;
	@ViewInject(value = R.id.searchlayout)
	SearchLayout searchLayout;
	@ViewInject(value = R.id.back_tv)
	TextView backTv;
	private String entName;
	private String mEntId;
	ContactsExpandableAdapter adapter;
	private boolean isFromEnt;
	private boolean isShowEntNote;
	PmService mPmService;
	List<ContactItem> notes;
	List<ContactItem> shareHomes;
	private List<ContactGroup> groups;

	private List<List<ContactItem>> childs;
	List<ContactItem> clubs;
	List<ContactItem> users;
	/**
	 * Null when the host activity does not implement SynSelectDelegate, because the failed cast is
	 * caught.
	 */
	private SynSelectDelegate delegate;
	@Override
	public void onAttach(Activity activity) {
		// Arguments are read before super.onAttach; without a bundle, both flags stay false and
		// name and id stay null.
		Bundle bundle = getArguments();
		try {
			delegate = ((SynSelectDelegate) activity);
		} catch (Exception e) {
			delegate = null;
		}
		if(bundle != null){
			entName  = bundle.getString(ENTNAME);
			mEntId = bundle.getString(SETENTID);
			// Read with a literal key rather than one of the constants above.
			isShowEntNote = bundle.getBoolean("ISSHOWENTNOTE");
			isFromEnt = bundle.getBoolean(ISFROMENT);
		}
		// Created here so initData, which runs later in onCreate, can issue the request.
		mPmService = new PmService(activity);
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init dereferences injected views and the service, so attach and view injection must
		// already have happened.
		init();
	}

	private void init(){
		initData();
		initListener();
	}
	private void initData(){
		groups = new ArrayList<ContactGroup>();
		clubs = new ArrayList<ContactItem>();
		users = new ArrayList<ContactItem>();
		childs = new ArrayList<List<ContactItem>>();
		notes = new ArrayList<ContactItem>();
		shareHomes = new ArrayList<ContactItem>();
		// Each fixed section holds one item, built once here and reused by every callback.
		notes.add(createNotesToChild());
		shareHomes.add(createShareToChild());
		// The adapter is given the same list objects that the callback later clears and refills.
		adapter = new ContactsExpandableAdapter(getActivity(),groups,childs);
		adapter.setEntInfo(entName,mEntId);
		expandableListView.setAdapter(adapter);
		mPmService.getEntEmployer(mEntId, new SplitSimpleServiceCallback<EntContractsEntity>() {
			@Override
			public void callOnUiThread(EntContractsEntity entContractsEntity) {
				// A null response leaves the list as it was, which is empty on the first load.
				if( entContractsEntity != null ) {
					// Clearing first keeps repeated callbacks from adding sections twice.
					clubs.clear();
					users.clear();
					groups.clear();
					childs.clear();
					// groups and childs are appended in the same order, so index i in one matches
					// index i in the other; with both flags set and clubs and users present, the
					// order is 0 notes, 1 personal home, 2 clubs, 3 colleagues.
					if(isShowEntNote){
						groups.add(createEntNotesGroup());
						childs.add(notes);
					}
					if(isFromEnt){
						groups.add(createEntShareGroup());
						childs.add(shareHomes);
					}
					// A section is added only when its list is non-empty, so empty categories do
					// not appear.
					if( entContractsEntity.getClub() != null && entContractsEntity.getClub().size() != 0 ){
						for (Club temp : entContractsEntity.getClub()) {
							clubs.add(turnClubToChild(temp));
						}
						childs.add(clubs);
						groups.add(createClubGroup());
					}
					if( entContractsEntity.getUser() != null && entContractsEntity.getUser().size() != 0 ){
						for ( User temp : entContractsEntity.getUser() ) {
							users.add(turnUserToChild(temp));
						}
						childs.add(users);
						groups.add(createUserGroup());
					}
					adapter.setGroups(groups);
					adapter.setChildren(childs);
					adapter.notifyDataSetChanged();
					// Every group is expanded after the data is set, because group clicks cannot
					// expand them.
					expandList();
				}
			}
		});
	}

	private void initListener(){
		// The back button is hidden when opened from the enterprise screen and shown otherwise.
		if(isFromEnt){
			backTv.setVisibility(View.GONE);
		}else{
			backTv.setVisibility(View.VISIBLE);
		}
		backTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 getActivity().onBackPressed();
			}
		});
		searchLayout.setOnContentChangeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each content change reruns the adapter's search with the layout's current text.
				adapter.search(searchLayout.searchContent);
			}
		});
		// 分组不可点击收起
		expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Returning true consumes the click, so groups never collapse or expand on tap.
				return true;
			}
		});
	}
	/**
	 * 将群组转换为列表子项
	 */
	private ContactItem turnClubToChild(Club item){
		ContactItem result;
		// A null source gives a null item.
		if( item == null ){
			result = null;
		}else{
			result = new ContactItem();
			result.setName(item.getName());
			result.setImageUrl(item.getLogo());
			result.setData(item);
		}
		return result;
	}

	private ContactItem turnUserToChild(User item){
		ContactItem result;
		if( item == null ){
			result = null;
		}else{
			result = new ContactItem();
			result.setName(item.getName());
			result.setImageUrl(item.getPhoto());
			// Only user items carry the active flag; club items do not set it.
			result.setActive(item.getActive());
			result.setData(item);
		}
		return result;
	}

	private ContactItem createNotesToChild() {
		ContactItem result = new ContactItem();
		result.setName("企业笔记");
		result.setIconRes(R.drawable.icon_notes);
		// Captures the enterprise id as it was during init, so a later setmEntId does not change
		// this item.
		result.setData(mEntId);
		return result;
	}

	private ContactItem createShareToChild() {
		ContactItem result = new ContactItem();
		result.setName("个人首页");
		result.setIconRes(R.drawable.menu_share_green);
		// The data of this item is its own label string.
		result.setData("个人首页");
		return result;
	}

	private ContactGroup createClubGroup(){
		// Club and colleague groups pass true as the third argument, while both fixed sections
		// pass false.
		ContactGroup objGroup = new ContactGroup("群组", R.drawable.text_school,true,null);
		return objGroup;
	}
	private ContactGroup createUserGroup(){
		ContactGroup objGroup = new ContactGroup("同事", R.drawable.contacts_prompt,true,null);
		return objGroup;
	}

	private ContactGroup createEntNotesGroup(){
		ContactGroup objGroup = new ContactGroup("同事", R.drawable.contacts_prompt,false,null);
		return objGroup;
	}
	private ContactGroup createEntShareGroup(){
		ContactGroup objGroup = new ContactGroup("同事", R.drawable.menu_share_green,false,null);
		return objGroup;
	}

	private void expandList(){
		// Expands every index from 0 to groups.size() - 1.
		for ( int i = 0, length = groups.size(); i < length; i++ ) {
			expandableListView.expandGroup(i);
		}
	}

	public String getmEntId() {
		return mEntId;
	}

	/**
	 * Updates only the field; the adapter and the notes item keep the id they were given in
	 * initData.
	 */
	public void setmEntId(String mEntId) {
		this.mEntId = mEntId;
	}
}
