/*
 * Shows and edits the member list of one club (circle) in a grid. Members come from ClubService
 * page by page into userLists, are turned into PicItem models for PicGridAdapter, and the adapter
 * reports add, remove-mode and item clicks back through update(). Deleting goes through a confirm
 * dialog built once in initDialog, and adding goes through SchoolMateRingNewActivity and
 * onActivityResult. After every load, delete or add, the shared Club from ApplicationInfo gets the
 * first members and the count, and a broadcast with the new count goes out.
 */
package com.raltevia.weixue.activities.schm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.PicGridAdapter;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.PicItem;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.EmptyDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈管理页面
 */
@InjectedActivity
@ContentLayout(value = R.layout.school_mate_ring_manage)
public class SchoolMateRingManageActivity extends BaseActivity {

    // 发送更新请求的action
    public static final String ACTION_UPDATE_USER_NUM = "ACTION_UPDATE_USER_NUM";

    /**
     * Request code used to match the result of the add-member screen in onActivityResult.
     */
    private final int ADD_MEMBER_REQUEST_CODE = 1;
    //没有数据时的显示
    private EmptyDataView emptyDataView;
    /**
     * Grid of member avatars; its adapter is set up in setGridview.
     */
    @ViewInject(value = R.id.school_mate_ring_manage_gv)
    private GridView gv;
    /**
     * Raises the add, remove and clickItem events handled in update(); this activity registers as
     * its observer and unregisters in onDestroy.
     */
    private PicGridAdapter adapter;
    @ViewInject(value = R.id.school_mate_ring_manage_see_more)
    private LinearLayout seeMore;
    /**
     * Grid models rebuilt from userLists by initUserItems, one PicItem per User in the same order.
     */
    private List<PicItem> userItems = new ArrayList<PicItem>();
    /**
     * Current members in display order; deleteUserLists maps checked grid positions back to this
     * list by index, so both must stay aligned.
     */
    private List<User> userLists;
    @ViewInject(value = R.id.school_mate_ring_manage_num)
    private TextView userNum;
    @ViewInject(value = R.id.school_mate_ring_manage_delete)
    private Button deleteUserBt;
    /**
     * Created in initView, so initView must run before initData, load or any dialog action.
     */
    private ClubService service;
    private int club_id;
    /**
     * Last page requested; load increments it before the request and steps it back if the service
     * reports no data.
     */
    private int page_num;
    /**
     * Key passed to ApplicationInfo together with position to fetch the shared Club.
     */
    private String tagType = "";
    /**
     * Filled by the service on each page load; load copies its user list and page count from here.
     */
    private Club club = new Club();
    /**
     * Count passed in by the caller, shown until the first load replaces it with the loaded list
     * size.
     */
    private int memberNum;
    // 判断是不是创建者
    private boolean is_creator;
    // 判断是否加载完成
    private boolean isLoadAll;
    // 删除对话框
    private Dialog dialog;
    // 显示的文字
    private TextView userName;
    // 勾选的rl
    private RelativeLayout checkRl;
    // 勾选框
    private CheckBox checkBox;
    // 取消按钮
    private Button cancleBt;
    // 确定按钮
    private Button submitBt;
    // 删除列表
    private List<User> deleteLists;
    // 当前club
    private Club currentClub;
    // Club所在的位置
    private int position;
    /**
     * Dialog text with each selected name colored; rebuilt on every delete-button press.
     */
    private SpannableString sp;
    private StringBuilder sb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent carries no extras this Bundle is null and the getInt below would throw.
        Bundle mBundle = getIntent().getExtras();// 取出Bundle中的数据
        // 拿到club的position
        club_id = getIntent().getIntExtra("club_id", 0);
        // -1 means no shared Club to fetch; a local empty Club is used instead so the later
        // setUser calls still have a target.
        position = getIntent().getIntExtra("position", -1);
        tagType = getIntent().getStringExtra("tag");
        if(position != -1) {
            currentClub = (Club) ApplicationInfo.getInstance().getData(tagType, position);
        }
        if(currentClub == null) {
            currentClub = new Club();
        }
        String is_creator_string = getIntent().getStringExtra("is_creator");
        memberNum = mBundle.getInt("membernum", 0);
        // Only the string "1" counts as creator; null or any other value gives false, which also
        // keeps the grid non-editable.
        is_creator = StringUtils.equals(is_creator_string, "1") ? true : false;
        // Order matters: initView creates the service, adapter and dialog that initData and the
        // listeners use.
        initView();
        initData();
        setListener();
    }

    /**
     * 初始化弹出框
     */
    private void initDialog() {
        // Inflated with a null parent, so the dialog's layout params come from the Dialog window
        // rather than the XML root.
        View view = LayoutInflater.from(this).inflate(R.layout.school_mate_ring_delete_user_pop, null);
        userName = (TextView) view.findViewById(R.id.school_mate_ring_delete_user_name);
        checkRl = (RelativeLayout) view.findViewById(R.id.temp_rl);
        checkBox = (CheckBox) view.findViewById(R.id.school_mate_ring_delete_user_cb);
        cancleBt = (Button) view.findViewById(R.id.school_mate_ring_delete_user_cancle);
        submitBt = (Button) view.findViewById(R.id.school_mate_ring_delete_user_submit);

        // Tapping anywhere in the row toggles the checkbox, not just the box itself.
        checkRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
        cancleBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        // Sends the members collected by deleteUserLists at the delete-button press, with the
        // checkbox as "1" or "0".
        submitBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                // 调接口
                String check = checkBox.isChecked() ? "1" : "0";
                service.deleteSchoolMateRingMember(SchoolMateRingManageActivity.this, club_id + "", deleteLists, check, new AbsService.ServiceCallback() {

                    @Override
                    public void callback(Object... returnData) {
                        // The first callback value is the success flag; on false nothing changes
                        // locally and the dialog is already closed.
                        boolean flag = (Boolean) returnData[0];
                        if (flag) {
                            for (User user : deleteLists) {
                                userLists.remove(user);
                            }
                            // Leaves delete mode before setDeleteView so the delete button hides
                            // and "see more" shows again.
                            adapter.deleteMode = false;
                            userItems.clear();
                            setDeleteView();
                            initUserItems();
                            // 设置club的内容
                            currentClub.setUser(getForwardFive());
                            currentClub.setUser_num(userLists.size());
                            sendBroadcast(userLists.size());
                            userNum.setText(userLists.size() + "");
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                // Runs right after the request starts, not after the reply.
                dialog.dismiss();
            }
        });

        // Built only once; the listeners above are still wired to the widgets from this inflation.
        if(dialog == null) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            dialog.getWindow().setAttributes(params);
        }
    }

    /**
     * 获得前五个
     */
    private List<User> getForwardFive() {
        if(userLists == null) {
            return new ArrayList<User>();
        }
        // With five or fewer members the list itself is returned, not a copy, so the Club shares
        // userLists.
        return userLists.size() <= 5 ? userLists : ListUtils.subList(userLists, 5);
    }

    /**
     * 发送广播更新圈成员数量
     */
    private void sendBroadcast(int num) {
        // Carries club_id and position so a receiver can find which club entry to update with the
        // new count.
        Intent intent = ConfigBoradCastReceiver.createConfigIntent();
        intent.putExtra("action", ACTION_UPDATE_USER_NUM);
        intent.putExtra("club_id", club_id);
        intent.putExtra("num", num);
        intent.putExtra("position", position);
        sendBroadcast(intent);
    }

    private void setListener() {
        seeMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Blocks repeat taps while a page loads; load's callback turns clicks back on.
                seeMore.setClickable(false);
                if(isLoadAll) {
                    showMessage("已经加载完所有数据！");
                    seeMore.setClickable(true);
                    return;
                } else {
                    initData();
                }
            }
        });
        deleteUserBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Collects the checked members; with none selected a toast appears and the dialog
                // stays hidden.
                List<User> cancleLists = deleteUserLists();
                if(cancleLists.size() == 0) {
                    ToastUtils.show(SchoolMateRingManageActivity.this, "请先选择要移除的成员");
                } else {
                    // The "remove" option starts unchecked on every confirmation.
                    checkBox.setChecked(false);
                    String cEnd = "移出该学友圈吗？";
                    // Start offset of the first name, just after the prefix.
                    int s = "确定将".length();
                    int e;
                    sb = new StringBuilder("确定将");
                    for (User user : cancleLists) {
                        sb.append(user.getName());
                        sb.append("、");
                    }
                    // Drops the trailing "、" after the last name.
                    if(sb.length() > "确定将".length()) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    sb.append(cEnd);
                    sp = new SpannableString(sb);
                    // Colors each name in turn; for names "Li" and "Wang" the text is
                    // "确定将Li、Wang移出该学友圈吗？", giving spans [3,5) and [6,10), since s skips the
                    // one-character separator each time.
                    for (User user : cancleLists) {
                        e = s + user.getName().length();
                        setSpan(s, e);
                        s = e + 1;
                    }
                    userName.setText(sp);
                    dialog.show();
                }
            }
        });
    }

    /**
     * 设置文字颜色
     */
    private void setSpan(int s, int e) {
        // Exclusive on both ends, so text typed next to a name would not take its color.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#c25f07")), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void initView() {
        // Paging starts at zero so the first load requests page 1.
        page_num = 0;
        isLoadAll = false;
        userLists = new ArrayList<User>();
        service = new ClubService(this);
        TitleBarUtils.setTitle(this, "圈成员");
        TitleBarUtils.setLeftText(this, "返回");
        // 设置成员数量
        userNum.setText(memberNum + "");
        // 设置GridView
        setGridview();
        // 弹出框
        initDialog();
    }

    private void initData() {
        // A new empty-data view is made on every load and handed to the service with the request.
        emptyDataView = new EmptyDataView(this);
        load();
    }

    private void load() {
        RequestParams params = new RequestParams();
        // Pre-increment: the first call sends "1", later calls send the next page.
        params.put("page_num", ++page_num + "");
        params.put("club_id", club_id + "");
        // Requests members with status "V" only.
        params.put("status", "V");
        service.getSchoolMateRingMember(this, club, params, new AbsService.ServiceCallback() {

            @Override
            public void callback(Object... returnData) {
                boolean isNext = (Boolean) returnData[0];
                if(isNext) {
                    // Marks the end once the requested page reaches the page count reported in
                    // club.
                    if(page_num >= club.getPage_num()) {
                        isLoadAll = true;
                    }
                } else {
                    // On no data the counter rolls back so the next tap asks for the same page
                    // again.
                    page_num--;
                }
                // userLists is replaced with club's whole user list, not appended to.
                userLists.clear();
                userLists.addAll(club.getUser());
                // 设置club的内容
                currentClub.setUser(getForwardFive());
                currentClub.setUser_num(userLists.size());
                // Keeps the shared Club, other screens and the count label in step after every
                // page.
                sendBroadcast(userLists.size());
                initUserItems();
                seeMore.setClickable(true);
                userNum.setText(userLists.size() + "");
            }
        }, emptyDataView);
    }

    /**
     * 将userLists里的user转为picItem
     */
    private void initUserItems() {
        userItems.clear();
        for (User user : userLists) {
            PicItem item = new PicItem();
            item.setPath(user.getPhoto());
            item.setName(user.getName());
            item.setId(user.getUser_id() + "");
            // Every item starts unchecked, so rebuilding clears any selection.
            item.setChecked("0");
            userItems.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    private void setGridview() {
        adapter = new PicGridAdapter(this, userItems, gv);
        // Five columns with fixed spacing and padding; editability follows is_creator.
        adapter.setColumnNum(5);
        adapter.setSpacing(20, 20);
        adapter.setPadding(20, 10);
        adapter.setEditable(is_creator);
        adapter.observable.register(this);
        gv.setAdapter(adapter);
    }

    private void setDeleteView() {
        // In delete mode only the delete button shows; otherwise only "see more".
        if(adapter.deleteMode) {
            deleteUserBt.setVisibility(View.VISIBLE);
            seeMore.setVisibility(View.GONE);
        } else {
            deleteUserBt.setVisibility(View.GONE);
            seeMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获得要删除的人list
     */
    private List<User> deleteUserLists() {
        deleteLists = new ArrayList<User>();
        // Positions in adapter.items are assumed to line up with userLists.
        for (int i = 0; i < adapter.items.size(); i++) {
            if(adapter.items.get(i).isChecked()) {
                deleteLists.add(userLists.get(i));
            }
        }
        return deleteLists;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first leaves delete mode; only a second back closes the screen with a slide-out.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(adapter.deleteMode) {
                adapter.deleteMode = false;
                adapter.notifyDataSetChanged();
                setDeleteView();
            } else {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        } else {
            // Keys other than back keep the default handling.
            return super.onKeyUp(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sp = null;
        sb = null;
        // Cancels pending image loads for the "3002" tag.
        ImageLoader2.cancel("3002");
        if(adapter != null) {
            // Unregisters only if registered, so a second call does not fail.
            if(adapter.observable.isRegistered(this)) {
                adapter.observable.unregister(this);
            }
        }
    }

    @Override
    public void update(EventMessage message) {
        if(message.getKey().equals(EventKeys.fullKey(".SchoolMateRingManageAdapter.add"))) {
            Intent intent = new Intent(this, SchoolMateRingNewActivity.class);
            intent.putExtra("type", 1);
            // Sends the ids of the members shown now, in grid order.
            intent.putExtra("userIds", getUserItems());
            startActivityForResult(intent, ADD_MEMBER_REQUEST_CODE);
        } else if(message.getKey().equals(EventKeys.fullKey(".SchoolMateRingManageAdapter.remove"))) {
            setDeleteView();
        } else if(message.getKey().equals(EventKeys.fullKey(".SchoolMateRingManageAdapter.clickItem"))) {
            // The user_id value must be a numeric string; anything else throws
            // NumberFormatException.
            int item_id = Integer.valueOf((String) message.getValue("user_id"));
            Intent userInfo = new Intent(this, PersonalHomePageActivity.class);
            userInfo.putExtra("user_id", item_id);
            startActivity(userInfo);
        }
    }

    /**
     * 获得当前圈成员的ids
     */
    private ArrayList<String> getUserItems() {
        ArrayList<String> combineIds = new ArrayList<String>();
        for (int i = 0; i < userItems.size(); i++) {
            combineIds.add(userItems.get(i).getId());
        }
        return combineIds;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADD_MEMBER_REQUEST_CODE:
                    // Names, photos and ids come as comma-separated lists matched by index.
                    String strNames = data.getStringExtra("select_name");
                    final String[] user_names = strNames.split(",");
                    String strPhotos = data.getStringExtra("select_photo");
                    final String[] user_photos = strPhotos.split(",");
                    String strIds = data.getStringExtra("user_ids");
                    final String[] user_ids = strIds.split(",");
                    // The callback ignores returnData and adds the picked users locally whenever
                    // it runs.
                    service.addClubMember(this, club_id + "", data.getStringExtra("user_ids"), new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... returnData) {
                            // Loops over the names, so the photo and id arrays must be at least as
                            // long.
                            for (int i = 0; i < user_names.length; i++) {
                                User temp = new User();
                                temp.setUser_id(Integer.valueOf(user_ids[i]));
                                // "0" marks a missing name or photo, stored as null.
                                temp.setName(user_names[i].equals("0") ? null : user_names[i]);
                                temp.setPhoto(user_photos[i].equals("0") ? null : user_photos[i]);
                                userLists.add(temp);
                            }
                            userItems.clear();
                            initUserItems();
                            userNum.setText(userLists.size() + "");
                            currentClub.setUser(getForwardFive());
                            currentClub.setUser_num(userLists.size());
                            sendBroadcast(userLists.size());
                        }
                    });
                    break;
            }
        }
    }

}
