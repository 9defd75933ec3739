/*
 * Shows one department of an organization tree so contacts can be picked. The main list holds the
 * current department's users. A header holds a horizontal breadcrumb of visited departments and a
 * list of child departments. The presenter loads the root department and passes it to
 * setDepartment, which pushes it onto the breadcrumb; drilling into a child does the same, and
 * tapping a breadcrumb entry trims the path back. Every selection change goes through the holding
 * SelectUserActivity, which keeps the chosen contacts, so that activity's adapters are redrawn
 * alongside this fragment's lists.
 */
package com.raltevia.weixue_rn.vp.company.organization.active.selectdepart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class SelectDepartmentFragment extends WxListFragment<HttpContacts, SelectDepartmentView,SelectDepartmentPresent> implements SelectDepartmentView  {
    /**
     * Set by event 2064 so the next setDepartment call clears the breadcrumb before pushing,
     * starting the path afresh after a reload.
     */
    private boolean isFromeEvent = false;
    /**
     * Department whose users and child departments are on screen; replaced on drill-in and on
     * breadcrumb taps.
     */
    private HttpDepartment department;
    private RecyclerView pathListView, departListView;
    private EasyAdapter pathAdapter, departAdapter;
    private String title;
    /**
     * When true, inactive contacts get a disabled checkbox and cannot be picked, either one at a
     * time or through a department.
     */
    private boolean isNoActive;
    private WxTextView countTv;

    @Override
    public SelectDepartmentPresent createPresenter() {
        return new SelectDepartmentPresent();
    }

    public static SelectDepartmentFragment newInstance(SelectUserModel model) {
        Bundle bundle = new Bundle();
        // The presenter reads this key back in handleArguments, so the two must match.
        bundle.putSerializable("select_user_model", model);
        SelectDepartmentFragment fragment = new SelectDepartmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SelectDepartmentFragment newInstance(SelectUserModel model, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("select_user_model", model);
        bundle.putString("title",title);
        SelectDepartmentFragment fragment = new SelectDepartmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Same arguments as newInstance plus the isNoActive flag, which both this fragment and the
     * presenter read back from the bundle.
     */
    public static SelectDepartmentFragment newNoActiveInstance(SelectUserModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("select_user_model", model);
        bundle.putBoolean("isNoActive",true);
        SelectDepartmentFragment fragment = new SelectDepartmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        title=getParamsString("title");
        isNoActive=getParamsBoolean("isNoActive");
    }

    @Override
    public String setAppTitle() {
      // Falls back to the fixed default title when no title argument was passed, as with the
      // single-argument newInstance.
      if(!TextUtils.isEmpty(title)){
          return title;
      }
        return "选择报名学员";
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpContacts model, int position) {
        WxUserHeadView userHeadView = holder.getView(R.id.contact_item_image);
        WxTextView name = holder.getView(R.id.contact_item_name);
        WxTextView mobile = holder.getView(R.id.contact_item_mobile);
        final WxCheckBox checkBox = holder.getView(R.id.contact_item_wxcheckbox);
        // The pinyin initial is filled in, but the header letter stays hidden in this list.
        holder.setVisible(R.id.contact_item_image_pin_yin,false);
        holder.setText(R.id.contact_item_image_pin_yin, model.getFirstChart());
        // True only in no-active mode for a contact that is not active; such a row gets the
        // disabled image instead of its checked state.
        if(isNoActive&&(!BoolEnum.isTrue(model.getActive())||!isNoActive)){

            checkBox.setNoActiveImage();
        }else{
            checkBox.setCheck(model.isChecked());

        }
        mobile.setText(model.getMobile());
        name.setText(model.getFullname());
        userHeadView.show(model);
        // The status label appears for inactive contacts in either mode.
        holder.setVisible(R.id.contact_item_statue,!BoolEnum.isTrue(model.getActive()));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same test as the checkbox drawing, so a row drawn as disabled only shows a toast
                // when tapped.
                if(isNoActive&&(!BoolEnum.isTrue(model.getActive())||!isNoActive)){
                    if(getContext()!=null){
                        Toast.makeText(getContext(),R.string.no_active_can_not_select,Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                ((SelectUserActivity) getHoldingActivity()).checkModel(model);
                ((SelectUserActivity) getHoldingActivity()).getAdapter().notifyDataSetChanged();
                // The row was toggled through the activity's checkModel just above, so the
                // activity's adapter and then this list are redrawn to agree.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected boolean setLoadEnable() {
        // Paging and pull-to-refresh are off; the presenter asks for up to 1000 contacts in a
        // single page.
        return false;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    protected View setHeadView() {
        // execHeadView searches this header for the path list, the child list and the count text.
        return View.inflate(getContext(), R.layout.select_depart_user_activity, null);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        pathListView = domHeadView(R.id.select_depart_activity_path_recyclerview);
        departListView = domHeadView(R.id.select_depart_activity_recyclerview);
        countTv = domHeadView(R.id.select_user_fragment_head_count);

        // A top tip from the model replaces the selection count; without one, the count starts
        // from the size of the activity's bottom adapter.
        if(null != getPresenter().getModel() && Pub.isStringNotEmpty(getPresenter().getModel().getTopTip())){
            countTv.setText(getPresenter().getModel().getTopTip());
            countTv.setVisibility(View.VISIBLE);
        }else {
            setCount(((SelectUserActivity) getHoldingActivity()).getBottomAdapter().getItemCount());
        }
    }

    @Override
    protected void init() {
        super.init();
        // Both read pathListView and departListView, which are found in execHeadView, so the
        // header must be bound first.
        initPathList();
        initDepartList();
    }

    private EasyAdapter getPathAdapter() {
        return new EasyAdapter<HttpDepartment, ViewHolder>(getContext(), R.layout.text_moreicon) {
            @Override
            public void convert(ViewHolder holder, final HttpDepartment model, final int position) {
                holder.setText(R.id.text_moreicon_tv1, model.getName());
                // The last entry is the department on screen and gets a different color from the
                // tappable ancestors; every entry except the first shows the arrow icon.
                boolean isLast = (position == getItemCount() - 1) ? true : false;
                holder.setVisible(R.id.text_moreicon_more, position != 0);
                holder.setTextColor(R.id.text_moreicon_tv1, ContextCompat.getColor(SelectDepartmentFragment.this.getContext(),isLast ? R.color.black2 : R.color.main));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int size = pathAdapter.getItemCount();
                        // Removing index position+1 repeatedly drops every later entry. With
                        // [A,B,C,D] and B tapped at position 1, size is 4, so the loop runs for
                        // i=2 and i=3 and leaves [A,B].
                        for (int i = position + 1; i < size; i++) {
                            pathAdapter.getListData().remove(position + 1);
                        }
                        pathAdapter.notifyDataSetChanged();
                        // Reloads the lists without pushing, since the tapped department is
                        // already the last breadcrumb entry.
                        setUserAndDepartment(model);
                    }
                });
            }
        };
    }

    private void initPathList() {
        RecyclerViewUtils.initHorizotalRecyclerView(pathListView, getContext());
        pathAdapter = getPathAdapter();
        pathListView.setAdapter(pathAdapter);

    }

    private void initDepartList() {
        RecyclerViewUtils.initRecyclerView(departListView, getContext());
        departAdapter = getDepartmentAdapter();
        departListView.setAdapter(departAdapter);

    }

    private EasyAdapter getDepartmentAdapter() {
        return new EasyAdapter<HttpDepartment, ViewHolder>(getContext(), R.layout.select_depart_item) {
            @Override
            public void convert(ViewHolder holder, final HttpDepartment model, int position) {
                holder.setText(R.id.select_depart_item_name, model.getMyDepartment());
                WxCheckBox checkBox = holder.getView(R.id.select_depart_item_checkbox);
                checkBox.setCheck(model.isChecked());
                View.OnClickListener checkListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggle first, then cascade the new state into all users and
                        // sub-departments, then redraw the activity and both lists here.
                        model.toggle();
                        checkDepartment(model, model.isChecked());
                        ((SelectUserActivity) getHoldingActivity()).notifyDataSetChanged();
                        departAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                    }
                };
                holder.getConvertView().setOnClickListener(checkListener);
                // The children button drills in instead of toggling, pushing this department onto
                // the breadcrumb.
                holder.setOnClickListener(R.id.select_depart_item_children, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDepartment(model);
                    }
                });
            }
        };
    }

    /**
     * Recursively sets the checked flag on the department, on each of its users and on every
     * nested child department, and adds or removes those users in the activity. When selecting in
     * no-active mode, inactive users are skipped and left unchanged; deselecting clears everyone.
     * Missing or empty user and child lists are passed over.
     */
    private void checkDepartment(HttpDepartment department, boolean selectAll) {
        department.setChecked(selectAll);
        if(Pub.isListExists(department.getUsers())){
            for (HttpContacts contacts : department.getUsers()) {
                if(selectAll){
                    if(isNoActive&&(!BoolEnum.isTrue(contacts.getActive())||!isNoActive)){
                        continue;
                    }
                    contacts.setChecked(true);
                    ((SelectUserActivity) getHoldingActivity()).addItem(contacts);
                }else{
                    contacts.setChecked(false);
                    ((SelectUserActivity) getHoldingActivity()).removeItem(contacts);
                }
            }

        }
        if (Pub.isListExists(department.getChild_department())) {
            for (HttpDepartment depart : department.getChild_department()) {
                checkDepartment(depart, selectAll);
            }

        }
    }
    /**
     * Entry point from the presenter and from drill-in. It shows the department, appends it to the
     * breadcrumb and, once there are at least two entries, scrolls the newest entry to the leading
     * edge.
     */
    public void setDepartment(HttpDepartment department){
        setUserAndDepartment(department);
        // After the 2064 reload, old path entries are dropped so the reloaded department becomes
        // the only root.
        if(isFromeEvent){
            pathAdapter.clearData();
            isFromeEvent = false;
        }
        pathAdapter.add(department);
        int itemCount = pathAdapter.getItemCount() - 1;
        if (itemCount > 0) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) pathListView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(itemCount, 0);
        }
    }

    private void setUserAndDepartment(HttpDepartment department) {
        this.department = department;
        // Users fill the main list and children fill the header list; callers decide whether the
        // breadcrumb changes.
        setList(department.getUsers(), false);
        departAdapter.putList(department.getChild_department());
    }


    public HttpDepartment getDepartment() {
        return department;
    }

    /**
     * Redraws both this fragment's lists, the child departments and the users, in one call.
     */
    public void notifyDataChanged(){
        departAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.active_user_fragment_item;
    }

    @Override
    public boolean onBackHandled() {
        ((SelectUserActivity) getHoldingActivity()).openOrCloseImage(false);

        // Closes the activity's image through openOrCloseImage(false) before the normal back
        // handling.
        return super.onBackHandled();
    }

    public void setCount(int size){
        // Writes only when a model exists and has no top tip, so a tip shown by execHeadView is
        // never overwritten.
        if (null != getPresenter().getModel() && Pub.isStringEmpty(getPresenter().getModel().getTopTip())) {
            countTv.setText(String.format("当前选择%s人", size));
        }
    }

    @Override
    public void event(int messageCode) {
        super.event(messageCode);
        // Code 2064 triggers a reload and marks the next setDepartment as the start of a fresh
        // path.
        if (messageCode == 2064) {
            isFromeEvent = true;
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Broadcasts code 2083 once the fragment is destroyed.
        notifyOtherOnRefresh(2083);
    }

    /**
     * Opts in to receiving event codes, which the 2064 handler above depends on.
     */
    @Override
    public boolean eventEnable() {
        return true;
    }

}
