/*
 * Lets the user pick colleagues and, optionally, whole departments, and then either returns the
 * picks to the caller or creates a discussion group from them through PmService. Intent extras
 * decide which of the two tabs appear and which confirm path runs. The colleague list loads at
 * start, and the department tree loads on the first tap of its tab; both feed deptMap and
 * allDeptMap. All picks live in checkUsers, which the strip adapter, the two user-check callbacks
 * and the tree all edit, and an entry whose user id reads 0 is handled as a department. After each
 * change the list and button views are redrawn from checkUsers, by changeView or by the tree's own
 * click handler.
 */
package com.raltevia.weixue.activities.schm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.DeptUserAdapter;
import com.raltevia.weixue.adapter.user.EntUserAdapter;
import com.raltevia.weixue.adapter.SelectedUserAdapter;
import com.raltevia.weixue.definedview.HorizontalListView;
import com.raltevia.weixue.definedview.LetterListView;
import com.raltevia.weixue.definedview.TransparentPop;
import com.raltevia.weixue.definedview.TransparentPop.InvokeListener;
import com.raltevia.weixue.definedview.tree.Node;
import com.raltevia.weixue.definedview.tree.TreeAdapter;
import com.raltevia.weixue.entity.Dept;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService.ServiceCallback;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.EmptyDataView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请同事和部门
 * 
 */
@InjectedActivity
@ContentLayout(value = R.layout.res_main)
public class SchMEntSelectPeopleActivity extends BaseActivity{

    /**
     * Full-screen panel that lists one department's direct members. It is built once in initPop
     * and reused for every department tap.
     */
    private PopupWindow popupWindow;
    /**
     * Group-name dialog, created on first use in showEditDialog and reused after that.
     */
    private TransparentPop editGroupName;
    private ListView userListView;
    private RelativeLayout popwindowLayout;
    private DeptUserAdapter userListAdapter;
    /**
     * Backing list of userListAdapter. It is cleared and refilled on each department tap rather
     * than replaced, so the adapter keeps seeing the same list instance.
     */
    private List<User> deptUsers;
    private Button backBtn;
    /**
     * Base label of the confirm button; when entries are selected, changeView shows it with the
     * count appended, e.g. 确定(3).
     */
    String REGULAIZE_TEXT = "确定";
    private EmptyDataView emptyDataView;
    @ViewInject(value = R.id.checked_List)
    private HorizontalListView selectlistview = null;
    private SelectedUserAdapter hAdapter;
    /**
     * The one selection list, holding real users and department placeholders side by side.
     * hAdapter wraps this exact instance, so it must be edited in place and never reassigned.
     */
    private List<User> checkUsers;

    @ViewInject(value = R.id.list)
    private ListView userlv ;

    /**
     * Every colleague returned by getEntUserList. Their checked flags are what the colleague list
     * draws, and initDeptUsers groups them by department id.
     */
    private List<User> selectUsers;
    
    @ViewInject(value = R.id.departList)
    private ListView departlv ;
    /**
     * Filled once by loadDeptData; the department tab asks the server again only while this list
     * is still empty.
     */
    private List<Dept> depts;

    @ViewInject(value = R.id.Count_button)
    private Button sure ;

    @ViewInject(value = R.id.send_button)
    private Button send_button ;

    private TreeAdapter treeAdapter;

    @ViewInject(value = R.id.letter_listview)
    private LetterListView letterListView;
    private EntUserAdapter selectUserAdapter;
    private PmService pmService;
    /**
     * Read from the intent and sent with every service request.
     */
    private String ent_id;
    
    @ViewInject(value = R.id.opearUser)
    LinearLayout opearUser;
    
    /**
     * Reused buffers that getMember empties and rebuilds before each confirm.
     */
    private StringBuffer user_scope = new StringBuffer();
    private StringBuffer user_name_scope = new StringBuffer();
    private StringBuffer user_photo_scope = new StringBuffer();
    private StringBuffer dept_scope = new StringBuffer();

    /** 
     * 根据部门id来得到改部门下的同事 
     */  
    @SuppressLint("UseSparseArrays")
    private Map<Integer, List<User>> deptMap = new HashMap<Integer, List<User>>();  
  
    /**  
     * 部门id和其自己以及下属的所有部门的同事 
     */  
    private Map<String, List<User>> allDeptMap = new HashMap<String, List<User>>();  
  
    /**  
     * 包含了所有部门id的集合 
     */  
    private List<String> dept_ids;  
  
    /**  
     * 是选择用户，还是部门 
     */  
    private boolean isShowUser;  
  
    /**  
     * 选择部门，还是用户 
     */  
    private boolean isShowDepart;  
  
    /**
     * Set from the dialog just before createGroup and sent only in department mode.
     */
    private String groupName;
    @Override
    protected void onCreate(Bundle t) {
        super.onCreate(t);  
        // Both flags default to true when the extra is missing, and they are read before init
        // because initView uses them to decide which tab buttons to add.
        isShowUser = getIntent().getBooleanExtra("isShowUser", true);  
        isShowDepart = getIntent().getBooleanExtra("isShowDepart", true);  
        ent_id = getIntent().getStringExtra("ent_id");  
        init();
    }

    /**
     * Order matters: initData creates hAdapter and the other adapters that initListener attaches
     * listeners to, so initListener must run after initData.
     */
    private void init() {
		initView();
		initData();
		// 初始化字母滑动列表的事件监听器
		initLetterListView();
		initListener();
	}

    private void initLetterListView() {
        // The "#" entry is put first only when the bar lacks it, so repeated calls never duplicate
        // it.
        letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        if (!letterListView.containLetter("#")) {
            letterListView.addLetterFirst("#");
        }
    }

    private void initListener() {

        sure.setOnClickListener(new OnClickListener() {

            
            @Override
            public void onClick(View v) {
                // In colleague-only mode the confirm button returns at once; otherwise it asks for
                // a group name first, and that dialog calls createGroup.
                if (!isShowDepart) {
                    createGroup();
                }
                else{
                    showEditDialog(v);
                }
            }
        });
        
        //部门列表点击事件
        departlv.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // A node's value is its department id as text and is parsed with Integer.valueOf,
                // so a non-numeric value throws NumberFormatException. Only direct members from
                // deptMap are shown, not members of sub-departments.
                Node node = (Node) treeAdapter.getItem(position);
                String ids =  node.getValue();
                if ((null == deptMap.get(Integer.valueOf(ids)))) {  
                    showMessage("这个部门暂无人员！"); 
                } else {  
                    deptUsers.clear();  
                    deptUsers.addAll(deptMap.get(Integer.valueOf(ids)));
                    popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
                    // Slides the panel content in from the right edge: it starts one display width
                    // to the right and moves to 0 over 500 ms. setFillAfter keeps it at the end
                    // position.
                    TranslateAnimation animation = new TranslateAnimation(
                            getWindowManager().getDefaultDisplay().getWidth(), 0, 0, 0);
                    animation.setFillAfter(true);
                    animation.setDuration(500);
                    popwindowLayout.startAnimation(animation);
                    userListAdapter.notifyDataSetChanged();
                } 
                    
            }
        });
        
        // Removing an item from the strip clears its checked marks through removeChecked, then
        // changeView redraws everything from the shortened list.
        hAdapter.setOnRemoveListener(new SelectedUserAdapter.OnRemoveListener() {

            @Override
            public void onChened(int position) {
                User checkUser = hAdapter.getUser(position);
                removeChecked(checkUser);
                changeView();
            }
        });
    }
    //移出已选择的用户列表
    private void removeChecked(User checkUser){
        // A department placeholder unchecks every colleague with that department id and the tree
        // node whose value matches the id as text. Only that node is unchecked, not its children.
        // A real user just has its own flag cleared.
        if(checkUser.getUser_id()==0){//部门
            int deptId = checkUser.getDept_id();
            for (User u : selectUsers) {
                if(u.getDept_id()==deptId){
                    u.setChecked(false);
                }
            }
            for (Node node : treeAdapter.getNodes()) {
                if(node.getValue().equals(checkUser.getDept_id()+"")){
                    node.setChecked(false);
                }
            }
        }
        else{
            checkUser.setChecked(false);
        }
        // List.remove matches with equals, so the entry taken from hAdapter must be one that is in
        // checkUsers.
        checkUsers.remove(checkUser);
    }
    
    protected void createGroup(){
        // In colleague-only mode the picks go back as comma-joined extras with RESULT_OK.
        // Otherwise the server request carries ent_id, both scopes and groupName, and RESULT_OK is
        // set with no data only after the callback fires.
        if (!isShowDepart) {
            getMember();
            Intent intent = new Intent();
            intent.putExtra("user_id", user_scope.toString());
            intent.putExtra("user_name", user_name_scope.toString());
            intent.putExtra("user_photo", user_photo_scope.toString());
            setResult(RESULT_OK, intent);
            onBackLa();
        } else {  
            RequestParams params = new RequestParams();  
            params.put("ent_id", ent_id);  
            getMember();  
            params.put("user_scope", user_scope.toString());  
            params.put("dept_scope", dept_scope.toString());  
            params.put("group_name", groupName);  
            pmService.createGroup(this, new ServiceCallback() {

                @Override
                public void callback(Object... values) {
                    setResult(RESULT_OK);
                    onBackLa();
                }
                
            }, params);
        }  
    }  
    
    /**
     * Each selected entry goes into exactly one group of fields: user id 0 goes to dept_scope,
     * anything else to user_id, name and photo. A comma is written only when the buffer already
     * has text, so users 3 and 7 plus department 12 give user_scope "3,7" and dept_scope "12". The
     * buffers are fields and are emptied here before they are filled.
     */
    private void getMember(){  
        user_scope.setLength(0);
        user_name_scope.setLength(0);
        user_photo_scope.setLength(0);
        dept_scope.setLength(0);
        for (int i = 0; i < checkUsers.size(); i++) {  
            if (checkUsers.get(i).getUser_id() == 0) {  
                if (!StringUtils.isEmpty(dept_scope.toString())) {
                    dept_scope.append(",");
                }  
                dept_scope.append(checkUsers.get(i).getDept_id());
            } else {  
                if (!StringUtils.isEmpty(user_scope.toString())) {
                    user_scope.append(",");
                }  
                user_scope.append(checkUsers.get(i).getUser_id());  
                if (!StringUtils.isEmpty(user_name_scope.toString())) {
                    user_name_scope.append(",");
                }  
                user_name_scope.append(checkUsers.get(i).getName()); 
                
                if (!StringUtils.isEmpty(user_photo_scope.toString())) {
                    user_photo_scope.append(",");
                }  
                user_photo_scope.append(checkUsers.get(i).getPhoto()); 
            }  
        }  
    }  

    private void initData() {
    	
        // initPop runs first so that userListAdapter exists before any refresh. Its callback reads
        // checkUsers only when fired, after the list below is created.
        initPop();

        emptyDataView = new EmptyDataView(this);

        pmService = new PmService(this);
        
        checkUsers = new ArrayList<User>();
        depts = new ArrayList<Dept>();
        selectUsers = new ArrayList<User>();

        hAdapter = new SelectedUserAdapter(this, checkUsers);
        // The strip items are sized as 40 by 40 dp squares, converted to pixels for this screen.
        hAdapter.setItemSize(DensityUtils.dip2px(this,40), DensityUtils.dip2px(this, 40));
        selectlistview.setAdapter(hAdapter);
        //设置adapter
        selectUserAdapter = new EntUserAdapter(this, selectUsers, new EntUserAdapter.OnUserCheckListener() {
            @Override
            public void callBack(User checkUser) {
                // The contains checks keep one copy of a user in the selection even when a
                // callback fires twice for the same state.
                if(checkUser.isChecked()){
                    if(!checkUsers.contains(checkUser)){
                        checkUsers.add(checkUser);
                    }
                }
                else{
                    if(checkUsers.contains(checkUser)){
                        checkUsers.remove(checkUser);
                    }
                }
                changeView();
            }
        });
        userlv.setAdapter(selectUserAdapter);

        // Runs last because its callback refreshes selectUserAdapter, which must already exist.
        loadEntUserData();
    }

    /**
     * Recurses through the whole subtree, and each node adds its own placeholder. Checking a
     * department with two sub-departments therefore adds three department entries to checkUsers.
     */
    public void checkNode(Node node, boolean check) {
        addDepartToCheckList(node, check);
        node.setChecked(check);
        // 把所有子节点设为相同的状态
        for (int i = 0; i < node.getChildrens().size(); i++) {
            checkNode(node.getChildrens().get(i), check);
        }
    }

    
    private void changeView(){
        // With nothing selected the button is disabled, shows the bare label and hides the strip.
        // With three entries it reads 确定(3).
        if(checkUsers.size()==0){
            sure.setEnabled(false);
        }
        else{
            sure.setEnabled(true);
        }
        if(checkUsers.size()==0){  
            sure.setText(REGULAIZE_TEXT);
            opearUser.setVisibility(View.GONE);
            selectlistview.setVisibility(View.GONE);
        }else{  
            opearUser.setVisibility(View.VISIBLE);
            selectlistview.setVisibility(View.VISIBLE);
            sure.setText(REGULAIZE_TEXT  + "(" + checkUsers.size() + ")");  
        }  
        // treeAdapter stays null until the department list has loaded, so it is refreshed only
        // when present.
        if(treeAdapter!=null){
            treeAdapter.notifyDataSetChanged();
        }
        
        hAdapter.notifyDataSetChanged();
        // Scrolls the strip to the newest entry; with an empty list the index passed is -1.
        selectlistview.setSelection(checkUsers.size() - 1);
        selectUserAdapter.refresh();
        if (userListAdapter != null) {
            userListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On check, the colleagues of this department already in the selection are gathered first and
     * then removed, so the list is not changed while it is being iterated. One placeholder
     * carrying the department id and name replaces them. Because the placeholder has the same
     * department id, checking again removes the old placeholder before adding a new one, so it is
     * never doubled.
     */
    private void addDepartToCheckList(Node node, boolean isCheck) {
        String deptName = node.getTitle();
        String dept_id = node.getValue();
        if (isCheck) {
            List<User> us = new ArrayList<User>();
            for (User u : checkUsers) {
                if(u.getDept_id() == Integer.valueOf(dept_id)){
                    us.add(u);
                }
            }
            for (User user : us) {
                checkUsers.remove(user);
            }
            User user = new User();
            user.setDept_id(Integer.valueOf(dept_id));
            user.setDept_name(deptName);
            checkUsers.add(user);
            for (User u : selectUsers) {
                if(u.getDept_id()==Integer.valueOf(dept_id)){
                    u.setChecked(true);
                }
            }
        } else {
            // On uncheck, every entry with this department id is removed, placeholder and
            // individual picks alike, and every colleague of that department is unchecked.
            List<User> us = new ArrayList<User>();
            for (User u : checkUsers) {
                if(u.getDept_id() == Integer.valueOf(dept_id)){
                    us.add(u);
                }
            }
            for (User user : us) {
                checkUsers.remove(user);
            }
            
            for (User u : selectUsers) {
                if(u.getDept_id()==Integer.valueOf(dept_id)){
                    u.setChecked(false);
                }
            }
            
        }
    }

    @SuppressWarnings("deprecation")
    private void initPop() {
        LayoutInflater inflater = LayoutInflater.from(this);
        popwindowLayout = (RelativeLayout) inflater.inflate(R.layout.resdepart_userlist, null);
        userListView = (ListView) popwindowLayout.findViewById(R.id.userList);
        deptUsers = new ArrayList<User>();
        userListAdapter = new DeptUserAdapter(this, deptUsers, new DeptUserAdapter.OnUserCheckListener() {
            @Override
            public void callBack(User checkUser) {
                if(checkUser.isChecked()){
                    if(!checkUsers.contains(checkUser)){
                        checkUsers.add(checkUser);
                    }
                }
                else{
                    if(checkUsers.contains(checkUser)){
                        checkUsers.remove(checkUser);
                    }
                }
                changeView();
            }
        });
        userListView.setAdapter(userListAdapter);

        backBtn = (Button) popwindowLayout.findViewById(R.id.userlist_back);
        backBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow = new PopupWindow(this);
        // Gray with alpha 50 out of 255, so the panel background is mostly see-through.
        ColorDrawable cd = new ColorDrawable(Color.GRAY);
        cd.setAlpha(50);
        popupWindow.setBackgroundDrawable(cd);

        // 获取状态栏高度
        int statusBarHeight = 0;
        // Reads the internal status_bar_height dimension id through reflection. If any step
        // throws, the height stays 0 and the panel takes the full screen height.
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.setHeight(DensityUtils.getScreenHeight(this) - statusBarHeight);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(popwindowLayout);
        // 菜单弹出框外半透明区域事件
        popwindowLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch within the left 80 dp strip or the top 58 dp band closes the panel.
                // Returning false lets the event go on to the panel's own views.
                if ((event.getX() < DensityUtils.dip2px(SchMEntSelectPeopleActivity.this, 80))
                        || (event.getY() < DensityUtils.dip2pxHeight(SchMEntSelectPeopleActivity.this, 58))) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    private void initView() {
    	TitleBarUtils.setTransparent(this, true);
        // Uses the title extra when it is not empty, and the default title otherwise.
        String title = getIntent().getStringExtra("title");  
        if (!StringUtils.isEmpty(title)) {
            TitleBarUtils.setTitle(this, title);
        } else {
            TitleBarUtils.setTitle(this, "创建讨论组");
        }
        LinearLayout functionMenu = (LinearLayout) findViewById(R.id.function_menu);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        
        // Both buttons are created even when a tab is hidden, because each click handler restyles
        // the other button.
        final Button personBT = new Button(this);
        final Button departBT = new Button(this);  
        
        // The colleague tab starts highlighted and the department tab starts transparent, which
        // matches the colleague list being the first one shown.
        if (isShowUser) {
            personBT.setBackgroundResource(R.drawable.createpm_topbtn);
            personBT.setText("同事");
            personBT.setTextColor(Color.WHITE);
            personBT.setGravity(Gravity.CENTER_VERTICAL);
            personBT.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    DialogUtils.hide(emptyDataView);
                    personBT.setBackgroundResource(R.drawable.createpm_topbtn);
                    departBT.setBackgroundResource(R.drawable.transparent_background);
                    userlv.setVisibility(View.VISIBLE);
                    departlv.setVisibility(View.GONE);
                    letterListView.setVisibility(View.VISIBLE);
                }
            });
            functionMenu.addView(personBT, params);
        }
        
        if (isShowDepart) {
            departBT.setBackgroundResource(R.drawable.transparent_background);
            departBT.setText("部门");
            departBT.setTextColor(Color.WHITE);
            departBT.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            departBT.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    DialogUtils.hide(emptyDataView);
                    personBT.setBackgroundResource(R.drawable.transparent_background);
                    departBT.setBackgroundResource(R.drawable.createpm_topbtn);
                    userlv.setVisibility(View.GONE);
                    departlv.setVisibility(View.VISIBLE);
                    letterListView.setVisibility(View.GONE);
                    // Loads departments only while none are held. If the server returns an empty
                    // list, depts stays empty and each later tap asks again.
                    if (depts.size() == 0) {
                        loadDeptData();  
                    }
                }
            });
            functionMenu.addView(departBT,params);  
        }
    }

    private void loadDeptData() {
        pmService.getDeptList(this, ent_id, new ServiceCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void callback(Object... values) {
                List<Dept> deptList = (List<Dept>) values[0];
                // An empty or null result changes nothing; emptyDataView is handed to the service
                // together with the callback.
                if (null != deptList && deptList.size() > 0) {
                    depts.addAll(deptList);
                    dept_ids = new ArrayList<String>();  
                    for (Dept dept : depts) {
                        dept_ids.add(dept.getDept_id());
                    }  
                    // Order matters here. initDeptUsers groups the already loaded colleague list
                    // by department, and getDeptUsers reads that grouping. The tree adapter is
                    // built last, over the filled depts. If selectUsers is still empty when this
                    // arrives, both maps are rebuilt once the colleague list loads.
                    initDeptUsers(); 
                    getDeptUsers();  
                    setAdapter();
                }
            }
        }, emptyDataView);
    }

    private void loadEntUserData() {
        pmService.getEntUserList(this, ent_id, new ServiceCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void callback(Object... values) {
                List<User> users = (List<User>) values[0];
                // If departments arrived first, dept_ids is already set, so deptMap is cleared and
                // both maps are rebuilt to include these colleagues without counting any twice.
                if (null != users && users.size() > 0) {
                    selectUsers.addAll(users);
                    selectUserAdapter.refresh();
                    if (dept_ids != null) {
                        deptMap.clear();
                        initDeptUsers();
                        getDeptUsers();
                    }
                }
            }
        }, emptyDataView);
    }
    
    /** 
     *  整理好展示到部门的所有Users 
     */  
    protected void initDeptUsers() {  
        // Groups colleagues by department id; users in departments 5, 5 and 9 give {5: [a, b], 9:
        // [c]}. It does not clear the map first, so callers that rebuild must clear it.
        for (int i = 0; i < selectUsers.size(); i++) {  
            User user = selectUsers.get(i);  
            int key = user.getDept_id();  
            if (!deptMap.containsKey(key)) {  
                deptMap.put(key, new ArrayList<User>());  
            }  
            deptMap.get(key).add(user);  
        }  
    }  
    
    /** 
     *  配置好部门Map 
     */  
    private void getDeptUsers() {  
        // Gives each department id a fresh list, so a rebuild replaces earlier contents, and then
        // fills it through getDeptUserById.
        for (int i = 0; i < dept_ids.size(); i++) {  
            allDeptMap.put(dept_ids.get(i), new ArrayList<User>());  
            getDeptUserById(dept_ids.get(i),dept_ids.get(i));  
        }  
    } 
    
    /**
     * Walks down the tree by matching parent_id to the current id and adds the direct members of
     * each department found. For department 1 with child 2 and grandchild 3, allDeptMap["1"] gets
     * the members of 2 and then of 3, but not the members of 1 itself.
     */
    private void getDeptUserById(String ids, String id){  
        for (int i = 0; i < depts.size(); i++) {  
            if (id.equals(depts.get(i).getParent_id())) {  
                if (deptMap.containsKey(Integer.valueOf(depts.get(i).getDept_id()))) {  
                    allDeptMap.get(ids).addAll(deptMap.get(Integer.valueOf(depts.get(i).getDept_id())));
                }   
                getDeptUserById(ids, depts.get(i).getDept_id());  
            }  
        }  
    }
    
    private void showEditDialog(View v){
        // The dialog and its views are built once. Later calls only show it again, so the text
        // typed last time is still there.
        if (editGroupName == null) {
            editGroupName = new TransparentPop(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                    this, new InvokeListener() {

                        @Override
                        public void invokeView(LinearLayout layout) {
                            LayoutInflater inflater = LayoutInflater
                                    .from(SchMEntSelectPeopleActivity.this);
                            View v = inflater.inflate(R.layout.edit_group_name, null);
                            final EditText name = (EditText) v.findViewById(R.id.group_name);
                            // This local button shadows the activity's confirm-button field of the
                            // same name inside the dialog.
                            Button sure = (Button) v.findViewById(R.id.sure);
                            sure.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // An empty name shows a prompt and leaves the dialog open.
                                    // Otherwise the name is stored first because createGroup reads
                                    // groupName.
                                    if (StringUtils.isEmpty(name.getText().toString())) {
                                        showMessage("请输入讨论组名称");
                                    }
                                    else {
                                        groupName = name.getText().toString();
                                        createGroup();
                                    }
                                }
                            });
                            // The dialog content is 285 dp wide, converted to pixels, and as tall
                            // as it needs.
                            layout.addView(
                                    v,
                                    new LinearLayout.LayoutParams(
                                            DensityUtils.dip2px(SchMEntSelectPeopleActivity.this,285),
                                            LayoutParams.WRAP_CONTENT));
                            layout.setBackgroundColor(Color.WHITE);
                        }

                    });
        }
        editGroupName.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
    
    /**
     * A linear scan: it returns the index of the first user, in list order, whose pinyin name
     * starts with the given letter, or -1 when none does.
     */
    public int binSearch(List<User> userList, String username) {  
        int result = -1;  
        for (int i = 0; i < userList.size(); i++) {  
            if (username.equals(userList.get(i).getName_pin().subSequence(0, 1))){        
                result = i;  
                break;  
            }  
        }  
        return result;  
    }
    
    private class LetterListViewListener implements
            LetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            // The result can be -1 when no colleague starts with the touched letter, and it is
            // passed to setSelection as is.
            int position = binSearch(selectUsers, s);
            userlv.setSelection(position);
        }

        @Override
        public void onTouchingLetterEnd() {
        }

    }
    
    private void setAdapter() {
        // A tree click flips the node and its whole subtree, then redraws the views in the same
        // way as changeView. Here the label always carries the count, so an empty selection shows
        // 确定(0).
        treeAdapter = new TreeAdapter(this,depts, new OnClickListener() {
            @Override
            public void onClick(View view) {
                Node node = (Node) view.getTag();
                boolean isChecked = node.isChecked();
                checkNode(node, !isChecked);
                treeAdapter.notifyDataSetChanged();
                if(checkUsers.size()==0){
                    sure.setEnabled(false);
                    opearUser.setVisibility(View.GONE);
                    selectlistview.setVisibility(View.GONE);
                }
                else{
                    sure.setEnabled(true);
                    opearUser.setVisibility(View.VISIBLE);
                    selectlistview.setVisibility(View.VISIBLE);
                    selectlistview.setSelection(checkUsers.size() - 1);
                }
                
                sure.setText(REGULAIZE_TEXT  + "(" + checkUsers.size() + ")");
                hAdapter.notifyDataSetChanged();
                selectUserAdapter.refresh();
                if (userListAdapter != null) {
                    userListAdapter.notifyDataSetChanged();
                }
            }
        });
        departlv.setAdapter(treeAdapter);
    }

}
