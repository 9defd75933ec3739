/*
 * Runs a contact picker in which checking rows of the main list copies those contacts into a
 * horizontal bottom list, and the confirm button hands that bottom list on according to the
 * model's type. The selection is kept in four places at once: the row flags, bottomAdapter,
 * isSelectAll with its icon, and the SelectUserModel in paramModel. Every click path updates all
 * four. The department, outside-member and search fragments are opened into child_container and
 * told to refresh after changes. The presenter calls back through setLinkMap, setBottomSelect,
 * setTotalNum and setDataAuth, and setSelectList closes the holding activity once a result has
 * been delivered.
 */
package com.raltevia.weixue_rn.vp.company.organization.active;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.vp.common.course.CourseVPresenter;
import com.raltevia.weixue_rn.vp.company.organization.CommanyMangerPresenter;
import com.raltevia.weixue_rn.vp.company.organization.CommanyMangerView;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.organization.active.peoplelist.PeopleListFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.searchuser.SearchSelectUserFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.selectchild.SelectOutUserFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.selectdepart.SelectDepartmentFragment;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Implements CommanyMangerView so the presenter can push letter indexes, the preset selection, the
 * data total and the data permission back into this screen.
 */
public class SelectUserActivity<M, V extends CommanyMangerView, P extends CommanyMangerPresenter> extends WxListActivtiy<HttpContacts, CommanyMangerView, CommanyMangerPresenter> implements CommanyMangerView {
    /**
     * These type codes are compared against getUserModel().getType() to pick the title, the header
     * text and the confirm action. setAppTitle also compares the values 3 and 5 as bare literals.
     */
    public static final int TYPE_ALL_USER = 0;//全部成员
    public static final int TYPE_ENROLL_COURSE = 1;//1课程报名成员
    public static final int TYPE_PUBLIC_COURSE = 2;//2公开课成员
    public static final int ACTIVE_USER = 3;//3.激活员工
    public static final int DEPARTMENT_NORMAL = 4;//4.普通部门人员
    public static final int TYPE_ALL_USER_DIFFERENT_NAME = 5;
    public static final int TYPE_ALL_ADD_PEOPLE= 6;//添加报名范围
    public static final int TYPE_CUSTOMER_WITHOUT_SIGN = 7;
    /**
     * Add-user entry in the head view, assigned in execHeadView. It is shown according to
     * isCanAddUser and hidden again when the data permission is 1.
     */
    View view;
    View outUserView;
    protected View departUser;
    /**
     * Gates every change to mSearchPeople: while this is false, neither its selected state nor its
     * visibility is touched.
     */
    protected boolean isShowDown = true;
    private WxTextView countTv;
    /**
     * Holds the current selection. check reads its list when confirming, and setCount takes the
     * displayed number from its size.
     */
    protected EasyAdapter<HttpContacts, ViewHolder> bottomAdapter;
    @BindView(R.id.bottom_recycler)
    RecyclerView bottomRecyclerView;
    @BindView(R.id.bottom_recycler_layout)
    View mButtonView;
    @BindView(R.id.bottom_button)
    WxButton mButton;
    @BindView(R.id.index_bar)
    SideIndexBar indexBar;
    @BindView(R.id.select_all)
    public LinearLayout mLLSelectAll;//全选按钮点击区域
    @BindView(R.id.search_people)
    public LinearLayout mSearchPeople;//人员列表按钮点击区域
    @BindView(R.id.select_all_image)
    ImageView mSelectAllImage;//全选按钮的勾选
    private boolean isShowPeople = false;//是否显示人员列表
    /**
     * True only while openOrCloseMenu is calling OnLeftMenuClick, and readable through
     * isShowPeopleBack during that call.
     */
    private boolean isShowPeopleBack = false;//关闭人员列表时返回的标记
    protected boolean isSelectAll = false;//全选按钮标记
    @BindView(R.id.text_dialog)
    TextView mText;
    /**
     * Maps each index letter to its position in the main list; set by setLinkMap and used when the
     * side bar reports a letter.
     */
    private LinkedHashMap<String, Integer> map;
    /**
     * Filled first from the bundle key select_user_model, then replaced in init by the presenter's
     * model.
     */
    protected SelectUserModel paramModel;
    /**
     * Toast text that checkSelectCount shows when nothing is selected; it is protected, so
     * subclasses can change it.
     */
    protected String mAlertMessage = "请至少选择一个成员";
    protected boolean isShowSelectAll = false;//显示全选标识 ，默认全选按钮不显示

    /**
     * 人员列表与全选点击事件
     */
    @OnClick({R.id.search_people , R.id.select_all})
    void onClick(View view)
    {
        // One handler serves both the people-list toggle and the select-all toggle.
        switch (view.getId()) {
            case R.id.search_people:
                //切换人员列表的打开状态
                isShowPeople = !isShowPeople;
                // Opening adds PeopleListFragment; closing goes through the left-menu back path.
                openOrCloseMenu(isShowPeople);
                break;
            case R.id.select_all://全部成员
              // Flips the select-all flag; the paramModel, the icon and both lists are then
              // brought in line with the new value.
              if (isSelectAll) {
                    //全部勾选为false，空间列表全部置为false
                    isSelectAll = false;
                } else {
                    //空间列表全部置为true
                    isSelectAll = true;
                }
                if (paramModel != null) {
                    paramModel.setSelectAll(isSelectAll);
                }
                //修改勾选图标
                mSelectAllImage.setSelected(isSelectAll);
                // The presenter returns the main list with every row's check flag set to the new
                // value. That list replaces the main list, and the bottom list becomes either all
                // of its rows or is cleared with null.
                adapter.putList(getPresenter().selectContact(adapter.getListData(), isSelectAll));
                setBottomSelect(isSelectAll ? adapter.getListData() : null);
                // Outside-member picks are cancelled whether select-all was switched on or off.
                if (mSelectOutUserFragment != null){
                    mSelectOutUserFragment.cancelAll();
                }
                // Posts an onrefresh notification whose Integer parameter is 2064.
                Event event = Event.create(R.id.event_notify_onrefresh);
                event.putParam(Integer.class, 2064);
                EventWrapper.post(event);
                break;
        }
    }

    /**
     * 打开或关闭人员列表
     */
    public void openOrCloseMenu(boolean isShowPeople) {
        if (isShowPeople) {
            // Added into child_container; the true flag is passed to the fragment delegate
            // together with the fragment.
            getFragmentManagerDelegate().addFragment(R.id.child_container, new PeopleListFragment(), true);
        } else {
            // The flag is set only for the duration of the OnLeftMenuClick call and reset straight
            // afterwards, so readers see true only inside that call.
            isShowPeopleBack = true;
            OnLeftMenuClick();
            isShowPeopleBack = false;
        }
        if (isShowDown) {
            mSearchPeople.setSelected(isShowPeople);
        }
    }

    /**
     * Changes only the button's selected look; no fragment is added or removed.
     */
    public void openOrCloseImage(boolean isOpen) {
        //图标始终显示的隐藏的判断
        if (isShowDown) {
            mSearchPeople.setSelected(isOpen);
        }
    }

    /**
     * Called from setCount with count > 0, so the people-list button disappears when nothing is
     * selected, provided isShowDown is true.
     */
    public void showOrCloseImage(boolean isOpen) {
        //图标始终显示的隐藏的判断
        if (isShowDown) {
            mSearchPeople.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores the department filter, which getDepartMent returns later.
     */
    public void setDepartMent(HttpDepartment departMent) {
        this.departMent = departMent;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    public String setAppTitle() {
        // getUserModel never returns null, so reading the type is always possible. Types 1, 2 and
        // 7 share one title, types 3, 5 and 6 each have their own, and any other value falls
        // through to the default.
        int type = getUserModel().getType();
        if (type == TYPE_ENROLL_COURSE || type == TYPE_PUBLIC_COURSE) {
            return "选择报名成员";
        }
        if (type == 3) {
            return "激活员工";
        }
        if (type == 5) {
            return "选择报名人员";
        }
        if (type == TYPE_ALL_ADD_PEOPLE) {
            return "添加报名范围";
        }
        if (type == TYPE_CUSTOMER_WITHOUT_SIGN) {
            return "选择报名成员";
        }
        return "选择成员";
    }

    @Override
    public CommanyMangerPresenter createPresenter() {
        return new CommanyMangerPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.active_user_fragment_layout;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.active_user_fragment_item;
    }


    @Override
    protected void getParamsFromBundle() {
        // The base class reads its own parameters first; the model stored here is overwritten
        // later in init.
        super.getParamsFromBundle();
        this.paramModel = (SelectUserModel)getParams("select_user_model");
    }

    @Override
    protected void init() {
        super.init();
        // From here on paramModel is the presenter's model, not the bundle object read in
        // getParamsFromBundle.
        this.paramModel = getPresenter().getModel();
        if (paramModel != null) {
            // Passes the active flag to the presenter before getDataAuth starts loading.
            getPresenter().setActive(paramModel.getIs_active());
        }
        // Relies on the head views that execHeadView assigned.
        initHeadView();
        mTitleLayout.setRightIcon(R.drawable.ic_sousuo_wdw_xh);
        setSelectAllVisible();
        isShowSelectAll = paramModel.isShowSelectAll();

        // In single-select mode a row tap returns at once through setSelectList, so the confirm
        // area and the counter are hidden.
        if (isSingerSelect()){//单选不显示数量，以及底部添加按钮
            mButtonView.setVisibility(View.GONE);
            countTv.setVisibility(View.GONE);
        }
        initBottomList();
        setEmptyText("组织架构暂无可选择的成员");
        // The answer comes back through setDataAuth, which shows or hides the head entries.
        getPresenter().getDataAuth();
    }

    protected void setSelectAllVisible() {
        // Visible only when a model exists and it asks for the select-all control.
        mLLSelectAll.setVisibility(paramModel != null && paramModel.isShowSelectAll() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int setViewInVisible() {
        // For the all-member, course, add-range and customer types, returns 17 when
        // Config.isCompany() is true; every other case defers to the base class.
        int type = getUserModel().getType();
        if (type == TYPE_ALL_USER
                || type == TYPE_ENROLL_COURSE
                || type == TYPE_PUBLIC_COURSE
                || type == TYPE_ALL_USER_DIFFERENT_NAME
                || type == TYPE_ALL_ADD_PEOPLE
                || type == TYPE_CUSTOMER_WITHOUT_SIGN) {
            if (Config.isCompany()) {
                return 17;
            }
        }

        return super.setViewInVisible();
    }

    @Override
    public void OnRightMenuClick() {
        // The base handler runs first, and only then is a fast double tap ignored.
        super.OnRightMenuClick();
        if (Pub.isFastDoubleClick()) {
            return;
        }
        if (paramModel != null) {
            // The select-all area is hidden when the search fragment opens.
            mLLSelectAll.setVisibility(View.GONE);
            goSearch();
        }
    }

    /**
     * 根据条件,去搜索
     */
    protected void goSearch() {
        // After init, getPresenter().getModel() is the same object as paramModel, so the
        // only-online flag comes from the current model.
        mSearchSelectUserFragment = SearchSelectUserFragment.newInstance(paramModel.getCourse_id(),
                paramModel.isShowOutSelect(), getPresenter().getModel().isOnlyOnline());
        getFragmentManagerDelegate().addFragment(R.id.child_container, mSearchSelectUserFragment, true);

    }

    private void initHeadView() {
        // Each head entry is shown or hidden by its own permission flag in the model.
        UIUtil.setVisibility(view, paramModel.isCanAddUser());
        UIUtil.setVisibility(outUserView, paramModel.isCanSelectOutUser());
        UIUtil.setVisibility(departUser, paramModel.isCanSelectDepartment());
    }

    private void initBottomList() {
        // Selected names scroll horizontally along the bottom.
        RecyclerViewUtils.initHorizotalRecyclerView(bottomRecyclerView, getContext());
        bottomAdapter = new EasyAdapter<HttpContacts, ViewHolder>(getContext(), R.layout.fragment_select_bottom_item) {
            @Override
            public void convert(ViewHolder helper, final HttpContacts model, int position) {
                helper.setText(R.id.item_text, model.getFullname());
                helper.setOnClickListener(R.id.item_remove, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing a chip unchecks the contact, drops it from the bottom list and
                        // clears select-all, because the selection can no longer be complete.
                        model.setChecked(false);
                        removeItemByBottom(model);
                        mSelectAllImage.setSelected(false);
                        isSelectAll = false;
                        if (paramModel != null) {
                            // The model is handed the shrunken bottom list so that other screens
                            // see the same selection.
                            paramModel.setUserList(bottomAdapter.getListData());
                            paramModel.setSelectAll(isSelectAll);
                        }
                    }
                });
            }
        };
        bottomRecyclerView.setAdapter(bottomAdapter);
    }

    /**
     * 底部列表删除事件
     *
     * @param model
     */
    protected void removeItemByBottom(HttpContacts model) {
        // Clears the check flag so the main list and any open fragments draw the contact as
        // unchecked.
        model.setChecked(false);
        bottomAdapter.remove(model);
        // Every visible list is refreshed, because the same contact object may be shown in several
        // of them.
        adapter.notifyDataSetChanged();
        if (mSelectOutUserFragment != null) {
            mSelectOutUserFragment.notifyDataChanged();
        }
        if (mDepartUserFragment != null) {
            mDepartUserFragment.notifyDataChanged();
        }
        if (mSearchSelectUserFragment != null) {
            mSearchSelectUserFragment.notifyDataChanged();
        }
        // The button text and the counter follow the new size of the bottom list.
        setCount(bottomAdapter.mListData.size());
    }

    @Override
    protected void doConvert(ViewHolder helper, final HttpContacts model, final int position) {
        final WxUserHeadView imageView = helper.getView(R.id.contact_item_image);
        final WxTextView nameTv = helper.getView(R.id.contact_item_name);
        final WxTextView phoneTv = helper.getView(R.id.contact_item_mobile);
        final WxCheckBox checkBox = helper.getView(R.id.contact_item_wxcheckbox);
        // A letter header appears at position 0 and wherever the first letter differs from the row
        // before. For example, first letters A, A, B give headers at positions 0 and 2.
        if (position == 0) {
            helper.setVisible(R.id.contact_item_image_pin_yin, true);
        } else {
            helper.setVisible(R.id.contact_item_image_pin_yin, !Pub.equals(adapter.mListData.get(position - 1).getFirstChart(), model.getFirstChart()));
        }
        helper.setText(R.id.contact_item_image_pin_yin, model.getFirstChart());
        setCheckBox(checkBox, model);
        phoneTv.setText(model.getMobile());
        nameTv.setText(model.getFullname());
        imageView.show(model);
        // The status mark is shown when the contact's active value is not true.
        helper.setVisible(R.id.contact_item_statue, !BoolEnum.isTrue(model.getActive()));
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the row runs the same path as the check box.
                clickCheckAction(model);
            }
        });
    }

    /**
     * 点击item的勾选发生的动作
     */
    protected void clickCheckAction(HttpContacts model) {
        // A checked row is about to be unchecked, so select-all can no longer hold.
        if (model.isChecked()) {
            isSelectAll = false;
            mSelectAllImage.setSelected(false);
        }
        checkModel(model);
        if (paramModel != null) {
            //空间数字的传递
            paramModel.setUserList(bottomAdapter.getListData());
            paramModel.setSelectAll(isSelectAll);
        }
    }

    /**
     * checkbox的设置
     *
     * @param checkBox
     * @param model
     */
    protected void setCheckBox(WxCheckBox checkBox, HttpContacts model) {
        // The check box only mirrors the model's flag; the row click changes the flag itself.
        checkBox.setCheck(model.isChecked());
    }

    /**
     * Department filter; set through setDepartMent and read back through getDepartMent.
     */
    private HttpDepartment departMent;//部门数据筛选

    @Override
    public void setList(List listData, boolean isRefresh) {
        // The base class applies the list first, and the header text is then overridden by type.
        // For ACTIVE_USER with 12 contacts, the formatted text shows 12.
        super.setList(listData, isRefresh);
        int type = getUserModel().getType();
        if (type == TYPE_PUBLIC_COURSE) {//公开课 加了提示
            if (Pub.isStringExists(paramModel.getTopTip())) {
                countTv.setText(paramModel.getTopTip());
            }
        } else if (type == ACTIVE_USER) {
            countTv.setText(String.format("还有%s人未使用微学，请邀请他们吧", Pub.getListSize(listData)));
        }
    }


    @Override
    public void event(int eventId) {
        switch (eventId) {
            // Event id 2000 reloads the list; every other id goes to the base class.
            case 2000:
                onRefresh();
                break;
            default:
                super.event(eventId);
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * 是否单选
     *
     * @param model
     */
    public void checkModel(HttpContacts model) {
        // Single select skips the bottom list and returns the one tapped contact through
        // setSelectList, which closes the screen.
        if (isSingerSelect()) {
            List<HttpContacts> list = new ArrayList<>();
            list.add(model);
            setSelectList(list);
        } else {
            // In multi select the tap toggles the flag, adds or removes the contact from the
            // bottom list to match, and then redraws.
            model.toggle();
            if (model.isChecked()) {
                addItem(model);
            } else {
                removeItem(model);
            }
            notifyDataSetChanged();
        }
    }


    @Override
    public void notifyDataSetChanged() {
        // The bottom list is refreshed before setCount reads its size, and the scroll to the
        // newest chip comes last.
        bottomAdapter.notifyDataSetChanged();
        setCount(bottomAdapter.mListData.size());
        adapter.notifyDataSetChanged();
        smoothScrollLastItem();
    }

    /**
     * 滑动到列表的最后一个条目
     */
    public void smoothScrollLastItem(){
        // Index of the last chip. The scroll happens only when it is above 0, so a single chip at
        // index 0 causes no scroll.
        int itemCount =bottomAdapter.getItemCount()-1;
        if (itemCount>0){
            bottomRecyclerView.scrollToPosition(itemCount);
        }
    }

    /**
     * 底部列表添加数据
     *
     * @param model
     */
    public void addItem(HttpContacts model) {
        // The contains check stops a contact from appearing twice in the bottom list.
        if (!bottomAdapter.mListData.contains(model)) {
            bottomAdapter.mListData.add(model);
        }
        //底部列表与顶部列表大小相同时 改为true
        if (Pub.getListSize(adapter.getListData()) == Pub.getListSize(bottomAdapter.getListData())) {
            isSelectAll = true;
            mSelectAllImage.setSelected(true);
        }
        if (paramModel != null) {
            paramModel.setSelectAll(isSelectAll);
        }
    }

    /**
     * 底部列表删除数据
     *
     * @param model
     */
    public void removeItem(HttpContacts model) {
        // Any removal means not everything is selected, so select-all and its icon are cleared.
        bottomAdapter.mListData.remove(model);
        isSelectAll = false;
        mSelectAllImage.setSelected(false);
        if (paramModel != null) {
            paramModel.setSelectAll(isSelectAll);
        }
    }

    /**
     * 是否显示底部勾选
     *
     * @param count
     */
    private void setCount(int count) {
        // With a count of 3 the button reads with (3) and is enabled; with 0 it shows the plain
        // label and is disabled.
        if (mButton != null) {
            mButton.setText(count > 0 ? String.format("确定(%s)", count) : "确定");
            mButton.setEnabled(count > 0);
            showOrCloseImage(count > 0);
        }
        // Open child fragments show the same count as this screen.
        if (mSelectOutUserFragment != null) {
            mSelectOutUserFragment.setCount(count);
        }
        if (mDepartUserFragment != null) {
            mDepartUserFragment.setCount(count);
        }
        int type = getUserModel().getType();
        // The selection count replaces the header text only when the type is not ACTIVE_USER and
        // the model has no top tip.
        if (type != ACTIVE_USER && Pub.isStringEmpty(paramModel.getTopTip())) {//没有顶部提示时显示选择人数
            countTv.setText(String.format("当前选择%s人,只能选择数据范围以内的人员", count));
        }
    }

    /**
     * 底部弹出的部门人员
     */
    protected SelectDepartmentFragment mDepartUserFragment;

    /**
     * 检索成员
     */
    protected SearchSelectUserFragment mSearchSelectUserFragment;

    /**
     * 底部弹出的手机端外部成员
     */
    protected SelectOutUserFragment mSelectOutUserFragment;

    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.select_user_fragment_head, null);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // Head views are found here; the listeners below, initHeadView and setDataAuth all use
        // them.
        countTv = (WxTextView) domHeadView(R.id.select_user_fragment_head_count);
        view = domHeadView(R.id.add_user);
        selectGroupUser = (LinearLayout) domHeadView(R.id.select_group_user);
        outUserView = domHeadView(R.id.select_out_user);
        departUser = domHeadView(R.id.select_depart_user);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Public courses open the add-user screen directly. Every other type first loads
                // the add-user permission and opens the screen only if addAuth accepts the
                // response.
                if (TYPE_PUBLIC_COURSE == getUserModel().getType()) {
                    WxActivityUtil.toAddUserActivity(getContext(), null);
                } else {
                    getPresenter(CourseVPresenter.class).loadAddUserAuth(new BaseNetWorkObserver<HttpModel<Map<String, String>>>() {
                        @Override
                        protected BaseView getAttachedView() {
                            // The network observer is tied to this screen's MVP view.
                            return (BaseView) SelectUserActivity.this.getMvpView();
                        }

                        @Override
                        public void onSuccess(HttpModel<Map<String, String>> model) {
                            boolean hasAuth = getPresenter(CourseVPresenter.class).addAuth(model);
                            if (hasAuth) {
                                // Passes the model's only-online flag to the add-user screen.
                                WxActivityUtil.toAddUserActivityWithOnline(getContext(), null, paramModel.isOnlyOnline());
                            }
                        }
                    });
                }
            }
        });
        outUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goOutUser();
            }
        });
        departUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goDepartment();
            }
        });
    }

    protected void goDepartment() {
        // The fragment is kept in a field so that setCount and removeItemByBottom can reach it
        // later.
        mDepartUserFragment = SelectDepartmentFragment.newInstance(paramModel);
        getFragmentManagerDelegate().addFragment(R.id.child_container, mDepartUserFragment, true);
    }

    protected void goOutUser() {
        mSelectOutUserFragment = SelectOutUserFragment.newInstance(paramModel);
        getFragmentManagerDelegate().addFragment(R.id.child_container, mSelectOutUserFragment, true);
    }

    @OnClick(R.id.bottom_button)
    public void check() {
        // Null means the selection was empty and the toast has already been shown.
        List<HttpContacts> selectList = checkSelectCount();
        if (selectList == null) return;
        int type = getUserModel().getType();
        // Public courses either go on to ordering or return the selection. Enrolled courses place
        // an order through the presenter, ACTIVE_USER sends invitations, and every other type
        // returns the selection.
        if (type == TYPE_PUBLIC_COURSE) {
            // Each trainee gets the model's method, the order model is filled with the trainees
            // and flags, and then the make-order screen opens.
            if (paramModel.isNextToMakeOrder()) {
                if (Pub.isListExists(selectList)) {
                    for (HttpContacts actionModel : selectList) {
                        actionModel.setMethod(paramModel.getMethod());
                    }
                }
                paramModel.getOrderModel().setTraineeList(selectList);
                paramModel.getOrderModel().setAddCustomer(false);
                paramModel.getOrderModel().setHasSelectPepple(true);
                paramModel.getOrderModel().setMethod(paramModel.getMethod());

                WxActivityUtil.toMakeOrderActivity(getContext(), paramModel.getOrderModel(), true);
            } else {
                setSelectList(selectList);
            }
        } else if (type == TYPE_ENROLL_COURSE) {
            getPresenter().makeOrder(selectList, paramModel.isLineCourse());
        } else if (type == ACTIVE_USER) {
            sendEmsList(selectList);
        } else {
            setSelectList(selectList);
        }
    }

    /**
     * 统计多选框选中的数量和名字
     *
     * @return
     */
    protected List<HttpContacts> checkSelectCount() {
        // The list returned is the one bottomAdapter reports, with the model's method written onto
        // each contact.
        List<HttpContacts> selectList = bottomAdapter.getListData();
        if (!Pub.isListExists(selectList)) {
            showToast(mAlertMessage);
            return null;
        }
        for (HttpContacts actionModel : selectList) {
            actionModel.setMethod(paramModel.getMethod());
        }
        return selectList;
    }

    /**
     * 邀请使用微学短信
     *
     * @param selectList
     */
    private void sendEmsList(final List<HttpContacts> selectList) {
        // The message joins the company name with each selected full name, separated by three
        // spaces. Messages are sent only after the user confirms the dialog.
        StringBuilder sb = new StringBuilder();
        sb.append("尊贵的“");
        sb.append(Config.getCompany().getOrganization_name());
        sb.append("”员工-“");
        for (HttpContacts model : selectList) {
            sb.append(model.getFullname()).append("   ");
        }
        sb.append("”，您的公司在召唤你使用微学来进行企业学习，赶紧来加入吧！微学下载地址http://www.download.example/download.html");

        showDialog(new DialogModel(sb.toString()).setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().sendMessage(selectList);
            }
        }).setCancelText("取消"));
    }

    /**
     * 通知选中
     *
     * @param model
     */
    protected void setSelectList(List<HttpContacts> model) {

        // A holding activity that implements the callback receives the list first, before the
        // event or list-back step runs.
        if (getHoldingActivity() instanceof SelectUserFragmentView) {
            ((SelectUserFragmentView) getHoldingActivity()).setCheckList(model);
        }

        // A positive customer event id posts the list on the change-admin event; otherwise the
        // list goes back under the action id, or 2033 when that id is not positive.
        if (getCustomerEventId() > 0) {
            EventWrapper.post(Event.create(R.id.event_select_user_for_change_admin).putParam(List.class, model));
        } else {
            notifyListBack(getAction_id() > 0 ? getAction_id() : 2033, model, paramModel);
        }
        // The holding activity is always finished after delivery.
        getHoldingActivity().finish();
    }

    /**
     * Implemented by a holding activity that wants the chosen contacts directly.
     */
    public interface SelectUserFragmentView {
        void setCheckList(List<HttpContacts> list);
    }


    /**
     * Creates an empty model on first use, so type reads never meet null. After this call the null
     * checks on paramModel elsewhere pass.
     */
    public SelectUserModel getUserModel() {
        if (paramModel == null) {
            paramModel = new SelectUserModel();
        }
        return paramModel;
    }

    public int getCustomerEventId() {
        // Returns 0 when there is no model, which sends setSelectList down the list-back branch.
        if (paramModel == null) return 0;
        return paramModel.getCustomerEventId();
    }

    public int getAction_id() {
        // Returns 0 without a model, so setSelectList falls back to 2033.
        if (paramModel == null) return 0;
        return paramModel.getAction_id();
    }

    /**
     * Defaults to multi select when no model exists.
     */
    public boolean isSingerSelect() {
        if (paramModel == null) {
            return false;
        }
        return paramModel.isSingerSelect();
    }

    @Override
    public void setLinkMap(final LinkedHashMap<String, Integer> map, String s) {
        // The letter map is stored so the side-bar listener looks up the map that is current when
        // a letter is touched.
        this.map = map;
        indexBar.setLetters(s);
        indexBar.setTextDialog(mText);
        indexBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
            @Override
            public void onChanged(String s, int position) {
                if (SelectUserActivity.this.map != null) {
                    int position1 = SelectUserActivity.this.map.get(s);
                    if (mRecyclerView != null) {
                        int target = position1;
                        //XRecyclerView 带有额外的头部条目
                        if (mRecyclerView instanceof XRecyclerView) {
                            // For example, a letter at list position 5 scrolls to adapter position
                            // 7.
                            target += 2;
                        }
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        // An offset of 0 puts the target row at the top of the view.
                        mLayoutManager.scrollToPositionWithOffset(target, 0);
                    }
                }
            }
        });
    }

    @Override
    public void setBottomSelect(List<HttpContacts> selectList) {
        if (paramModel != null) {
            // The model receives the preset list, and select-all is turned on when its size
            // matches the main list.
            paramModel.setUserList(selectList);
            if (Pub.getListSize(paramModel.getUserList()) == Pub.getListSize(adapter.getListData())) {
                mSelectAllImage.setSelected(true);
                isSelectAll = true;
            }
        }
        // The bottom list is replaced, then the counter and button follow its size.
        bottomAdapter.putList(selectList);
        setCount(bottomAdapter.mListData.size());
    }

    /**
     * 设置底部按钮区域是否显示
     *
     * @param dataTotal
     */
    @Override
    public void setTotalNum(int dataTotal) {
        // The confirm area stays hidden when there is no data or when selection is single.
        boolean hideButton = dataTotal == 0 || isSingerSelect();
        mButtonView.setVisibility(hideButton ? View.GONE : View.VISIBLE);
    }

    /**
     * 调取接口后动态的显示我们的布局
     **/
    protected LinearLayout selectGroupUser;

    @Override
    public void setDataAuth(String dataAuth) {
        /**数据权限为1时 隐藏添加，选择组织，选择外部成员
         否则显示**/
        if (Pub.parseInt(dataAuth) == 1) {
            // The group, add-user and outside-member entries are hidden together; any other parsed
            // value shows all three again.
            selectGroupUser.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            outUserView.setVisibility(View.GONE);
        } else {
            selectGroupUser.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            outUserView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns whatever setOutUser last stored.
     */
    public List<HttpContacts> getOutUser() {
        return outUser;
    }

    /**
     * 外部成员
     */
    List<HttpContacts> outUser;

    public void setOutUser(List<HttpContacts> outUser) {
        this.outUser = outUser;
    }

    @Override
    public void showAdminEnter(boolean isShow) {
    }

    public EasyAdapter<HttpContacts, ViewHolder> getBottomAdapter() {
        return bottomAdapter;
    }

    public HttpDepartment getDepartMent() {
        return departMent;
    }

    public EasyAdapter getAdapter() {
        return adapter;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    /**
     * Changes only the flag; the icon and paramModel are not updated by this setter.
     */
    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    public boolean isShowSelectAll() {
        return isShowSelectAll;
    }

    public void setShowSelectAll(boolean showSelectAll) {
        isShowSelectAll = showSelectAll;
    }

    public LinearLayout getSelectAll() {
        return mLLSelectAll;
    }

    /**
     * This overload, which shares its name with the boolean setter, replaces the select-all
     * container view.
     */
    public void setSelectAll(LinearLayout selectAll) {
        mLLSelectAll = selectAll;
    }

    public SelectUserModel getParamModel() {
        return paramModel;
    }

    /**
     * Replaces the model that every later read, including getUserModel, uses.
     */
    public void setParamModel(SelectUserModel paramModel) {
        this.paramModel = paramModel;
    }

    public boolean isShowPeopleBack() {
        return isShowPeopleBack;
    }

    public void setShowPeopleBack(boolean showPeopleBack) {
        isShowPeopleBack = showPeopleBack;
    }
}
