/*
 * Shows a company's organization as a drill-down: a header with headcount, online-seat figures, a
 * breadcrumb of departments and the current department's child departments, above a letter-grouped
 * list of that department's employees. The presenter holds the current department. Tapping a child
 * row or a breadcrumb changes it and reloads, and the presenter answers through setDepartMent,
 * setDepartMentUserCount, setCertificateModel and setLinkMap. pathList is the breadcrumb shared by
 * setDepartMent and the breadcrumb click handler, with the root first and the current department
 * last. Header fields are assigned in execHeadView, so those callbacks need it to have run first.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.vp.common.course.CourseVPresenter;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.vp.company.organization.department.departs.AddDepartmentFragment;
import com.raltevia.weixue_rn.vp.company.organization.department.departs.EditDepartFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业组织架构
 */
public class OrganizationalStructureActivity extends WxListActivtiy<HttpContacts, OrganizationalStructureView, OrganizationalStructurePresenter> implements OrganizationalStructureView {

    /**
     * Child departments of the current department shown in the header; tapping a row drills into
     * that department.
     */
    EasyAdapter headAdapter;
    RecyclerView headRecyclerview;

    /**
     * Horizontal breadcrumb that renders pathList.
     */
    EasyAdapter pathAdapter;
    RecyclerView pathRecyclerview;
    /**
     * These header views are looked up in execHeadView and stay null until it runs.
     */
    TextView number;
    TextView onlineNumber;
    TextView lastOnlineNumber;
    LinearLayout onlineNumberLl;
    ImageView search;

    private WxTextView departUserCount;
    private WxTextView headTitle;

    /**
     * 路径层级
     */
    private List<HttpDepartment> pathList;
    /**
     * Side letter bar; setLinkMap supplies its letters and the list position each letter jumps to.
     */
    @BindView(R.id.index_bar)
    SideIndexBar indexBar;
    @BindView(R.id.text_dialog)
    TextView mText;      //显示首字母的大窗口

    @Override
    public OrganizationalStructurePresenter createPresenter() {
        return new OrganizationalStructurePresenter();
    }


    @Override
    protected void doConvert(ViewHolder holder, final HttpContacts contact, int position) {

        WxUserHeadView picPortrait = holder.getView(R.id.contact_item_image);
        WxTextView textName = holder.getView(R.id.contact_item_name);
        WxTextView positionTextview = holder.getView(R.id.positon_label);
        // This is made visible here, but the admin check further down overrides it, so only admins
        // keep the label.
        positionTextview.setVisibility(View.VISIBLE);
        WxTextView wxTextView = holder.getView(R.id.contact_item_mobile);//手机号
        // An empty mobile shows 无 rather than a blank cell.
        wxTextView.setText(Pub.isStringEmpty(contact.getMobile()) ? "无" : contact.getMobile());
        textName.setText(contact.getFullname());
        picPortrait.show(contact);

        // The letter header shows on the first row and wherever the first letter differs from the
        // row above. For example, rows A, A, B show it on rows 0 and 2. The list must be grouped
        // by letter, or a letter will head more than one group.
        if (position == 0) {
            holder.setVisible(R.id.contact_item_image_pin_yin, true);
        } else {
            String str1 = adapter.mListData.get(position - 1).getFirstChart();
            String str2 = contact.getFirstChart();
            holder.setVisible(R.id.contact_item_image_pin_yin, !Pub.equals(str1, str2));
        }
        holder.setText(R.id.contact_item_image_pin_yin, contact.getFirstChart());
        // Inactive contacts show a status label that sends an invite, and active ones show the
        // study entry instead, so exactly one of the two is visible per row.
        holder.setVisible(R.id.contact_item_statue, !BoolEnum.isTrue(contact.getActive()));
        WxTextView textView = holder.getView(R.id.contact_item_statue);
        holder.setVisible(R.id.to_study_main, BoolEnum.isTrue(contact.getActive()));
        WxTextView toStudyTextview = holder.getView(R.id.to_study_main);
        holder.setVisible(R.id.positon_label, BoolEnum.isTrue(contact.getIs_admin()));

        WxTextView studyStatus = holder.getView(R.id.study_status);
        studyStatus.setVisibility(BoolEnum.isTrue(contact.getIs_online()) ? View.VISIBLE : View.GONE);
        toStudyTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WxActivityUtil.toStudyChartsActivity(getContext(), contact.getCustomer_id());
            }
        });
        // Wraps this single contact in a list so it goes through the same confirm-and-send path as
        // a batch.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<HttpContacts> list = new ArrayList<>();
                list.add(contact);
                sendEmsList(list);
            }
        });
        // Tapping anywhere else on the row opens the employee editor, keyed by organization user
        // id rather than customer id.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toEditEmployeActivity(getContext(), contact.getOrganization_user_id());

            }
        });
    }

    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.organizational_structure_activity_head, null);
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.contact_item;
    }

    @Override
    protected void init() {
        super.init();
        // The second toolbar action opens the import tips screen.
        mTitleLayout.setRightText2("批量添加", 0);
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View view) {
                WxActivityUtil.toImportTipsActivity(getContext());
            }
        });
        findViewById(R.id.tv_active).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //激活
                Bundle bundle = new Bundle();
                // Opens user selection limited to picking existing users: adding users, selecting
                // departments, selecting outside users and selecting by department are all turned
                // off.
                SelectUserModel req = new SelectUserModel();
                req.setIs_active("0");
                req.setType(3);
                req.setCanAddUser(false);
                req.setCanSelectDepartment(false);
                req.setCanSelectOutUser(false);
                req.setCanSelectUserByDepartment(false);
                bundle.putSerializable("select_user_model",req);
                WxActivityUtil.toSelectUserActivity(getContext(),req);
            }
        });



        // Called after the toolbar and activate button are wired; its results come back through
        // the view callbacks.
        getPresenter().checkOrganization();
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        number = domHeadView(R.id.number);
        onlineNumberLl = domHeadView(R.id.online_number_ll);
        onlineNumber = domHeadView(R.id.online_number);
        lastOnlineNumber = domHeadView(R.id.last_online_number);
        headRecyclerview = domHeadView(R.id.organizational_structure_activity_head_recyclerview);
        // Child departments are laid out vertically and the breadcrumb horizontally.
        RecyclerViewUtils.initRecyclerView(headRecyclerview, getContext());
        headAdapter = getHeadAdapter();
        headRecyclerview.setAdapter(headAdapter);

        pathRecyclerview = domHeadView(R.id.organizational_structure_activity_head_path_recyclerview);
        RecyclerViewUtils.initHorizotalRecyclerView(pathRecyclerview, getContext());
        pathAdapter = getPathAdapter();
        pathRecyclerview.setAdapter(pathAdapter);
        search = (ImageView) domHeadView(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchOrgStructureActivity.show(getContext());
            }
        });

        departUserCount = domHeadView(R.id.organizational_structure_activity_head_depart_user_count);
        headTitle = domHeadView(R.id.organizational_structure_activity_head_title);
    }

    /**
     * Each row shows a child department's name and headcount, and a tap hands that department to
     * setModel.
     */
    private EasyAdapter getHeadAdapter() {
        return new EasyAdapter<HttpDepartment, ViewHolder>(getContext(), R.layout.text_text_moreicon) {
            @Override
            public void convert(ViewHolder holder, final HttpDepartment model, int position) {
                holder.setText(R.id.text_text_moreicon_tv1, model.getName());
                holder.setText(R.id.text_text_moreicon_tv2, model.getCount() + "人");
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setModel(model);
                    }
                });
            }
        };

    }

    /**
     * Sets the presenter's department, then refreshes fully, so department data is refetched
     * before the employee list reloads. The 2014 event passes null here.
     */
    private void setModel(HttpDepartment model) {
        getPresenter().setDepartment(model);
        onRefresh();
    }

    private EasyAdapter getPathAdapter() {


        return new EasyAdapter<HttpDepartment, ViewHolder>(getContext(), R.layout.text_moreicon) {
            @Override
            public void convert(ViewHolder holder, final HttpDepartment model, final int position) {
                holder.setText(R.id.text_moreicon_tv1, model.getName());
                // The last crumb is the department currently shown.
                boolean isLastPath = position == getItemCount() - 1;
                // A lone root crumb spans the full width; once there are several, each wraps its
                // text so they sit side by side.
                if (getItemCount() == 1) {
                    holder.getConvertView().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    holder.getConvertView().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // The separator arrow is hidden on the first crumb, since nothing precedes it.
                holder.setVisible(R.id.text_moreicon_more, position == 0 ? false : true);
                // Earlier crumbs use the main colour as tappable links, while the current one is
                // black2.
                holder.setTextColor(R.id.text_moreicon_tv1, ContextCompat.getColor(getContext(), (isLastPath ? R.color.black2 : R.color.main)));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Truncates the breadcrumb to end at the tapped crumb by repeatedly
                        // removing the element after it. With size 4 and position 1, the loop runs
                        // for i = 2 and 3, removes index 2 twice and leaves crumbs 0 and 1.
                        int size = pathList.size();
                        for (int i = position + 1; i < size; i++) {
                            pathList.remove(position + 1);
                        }
                        // Beyond the root, the heading reads as department staff and the
                        // department settings entry is shown; at the root, it reads as company
                        // staff and the entry is hidden.
                        headTitle.setText(Pub.getListSize(pathList) > 1 ? "部门直属员工" : "公司直属员工");
                        mPartset.setVisibility(Pub.getListSize(pathList) > 1 ? View.VISIBLE : View.GONE);
                        pathAdapter.putList(pathList);
                        // Child rows come from the tapped crumb's own children rather than a fresh
                        // fetch.
                        headAdapter.putList(model.getChildren());

                        // Only the employee list reloads. Unlike setModel, getDepart is not called
                        // here.
                        getPresenter().setDepartment(model);
                        getPresenter().doListHttp(false);
                    }


                });
            }
        };
    }

    @Override
    public void onRefresh() {
        // Department data is requested before the base refresh reloads the list.
        getPresenter().getDepart();
        super.onRefresh();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * Events 2000 and 2001 trigger a full refresh, and 2014 resets the drill-down; every other
     * event goes to the base class.
     */
    @Override
    public void event(int eventId) {
        switch (eventId) {
            case 2000:
            case 2001:
                onRefresh();
                break;
            case 2014:
                // Clearing pathList first makes the next setDepartMent start a fresh breadcrumb
                // instead of appending to the old one.
                pathList = null;
                setModel(null);
                break;
            default:
                super.event(eventId);
                break;
        }
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    public String setAppTitle() {
        return "企业组织架构";
    }

    @Override
    public void setDepartMent(HttpDepartment model) {
        if (pathList == null) {
            pathList = new ArrayList<>();
        }
        // A null model leaves the header unchanged, but pathList is still guaranteed to be
        // non-null afterwards.
        if (model == null) {
            return;

        }
        departUserCount.setText(model.getCount() + "人");
        // A department is appended only when it differs from the last crumb, so refreshing the
        // current department does not duplicate it. For example, with [company, sales], receiving
        // sales again adds nothing, while a child of sales is appended. The size check comes first
        // because isDiffDepart reads the last element.
        if (pathList.size() == 0 || isDiffDepart(model, pathList)) {
            pathList.add(model);
        }

        headTitle.setText(Pub.getListSize(pathList) > 1 ? "部门直属员工" : "公司直属员工");
        mPartset.setVisibility(Pub.getListSize(pathList) > 1 ? View.VISIBLE : View.GONE);
        pathAdapter.putList(pathList);
        headAdapter.putList(model.getChildren());
    }

    @Override
    public void setDepartMentUserCount(HttpDepartmentUserCount model,String departID) {
        // An id of "0" takes the company branch, which also shows the online-seat row; any other
        // id shows a department label and hides that row.
        if ("0".equals(departID)){
            number.setText("当前企业:" + model.getCounts() + "人");
            onlineNumberLl.setVisibility(View.VISIBLE);
        }else {
            number.setText("当前部门:" + model.getCounts() + "人");
            onlineNumberLl.setVisibility(View.GONE);
        }

    }

    @Override
    public void setCertificateModel(CertificateModel model) {
        onlineNumber.setText(model.getUse_staff_num_online() + "人");
        // Remaining seats are total staff minus online staff, floored at zero. For example, 50 and
        // 12 give 38人, while 10 and 12 give -2, which displays as 0人.
        int last = Pub.parseInt(model.getOrganization_staff_num()) - Pub.parseInt(model.getUse_staff_num_online());

        lastOnlineNumber.setText(last > 0 ? last + "人" : "0人");
    }

    /**
     * Compares only by department id and only against the last crumb; callers must pass a
     * non-empty list.
     */
    private boolean isDiffDepart(HttpDepartment model, List<HttpDepartment> pathList) {
        HttpDepartment model1 = pathList.get(pathList.size() - 1);

        return !Pub.equals(model.getDepartment_id(), model1.getDepartment_id());
    }

    @OnClick({R.id.organizational_structure_activity_adduser,
            R.id.organizational_structure_activity_addchilddepart,
            R.id.organizational_structure_activity_partset

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.organizational_structure_activity_addchilddepart:
                // Each action needs a current department; without one, the tap does nothing.
                if (getPresenter().getDepartment() != null) {
                    addFragment(AddDepartmentFragment.newInstance(getPresenter().getDepartment()));
                }
                break;
            case R.id.organizational_structure_activity_adduser:
                if (getPresenter().getDepartment() != null) {
                    // Checks add-user permission first, and the add screen opens only when the
                    // response succeeds and addAuth accepts it.
                    getPresenter(CourseVPresenter.class).loadAddUserAuth(new BaseNetWorkObserver<HttpModel<Map<String, String>>>() {
                        @Override
                        protected BaseView getAttachedView() {
                            return getMvpView();
                        }

                        @Override
                        public void onSuccess(HttpModel<Map<String, String>> model) {
                            if (getPresenter(CourseVPresenter.class).addAuth(model)) {
                                // The department is read again when the callback runs, so it is
                                // whichever department is current at that moment.
                                WxActivityUtil.toAddUserActivity(getContext(), getPresenter().getDepartment());
                            }
                        }

                    });
                }
                break;

            case R.id.organizational_structure_activity_partset:
                if (getPresenter().getDepartment() != null) {
                    // The settings fragment receives only the department id, not the whole model.
                    addFragment(EditDepartFragment.newInstance(getPresenter().getDepartment().getDepartment_id()));
                }
                break;
        }

    }

    /**
     * 展示tips
     */
    private void sendEmsList(final List<HttpContacts> select) {

        // Builds the invite text from the company name and every selected full name.
        StringBuilder sb = new StringBuilder();
        sb.append("尊贵的“").append(Config.getCompany().getOrganization_name()).append("”员工-“");
        for (HttpContacts contact : select) {
            // Names are separated by three spaces, and trailing spaces also follow the last name.
            sb.append(contact.getFullname()).append("   ");
        }
        sb.append("”，您的公司在召唤你使用微学来进行企业学习，赶紧来加入吧！微学下载地址http://www.app-download.example/download.html");


        DialogModel model = new DialogModel(sb.toString());
        model.setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Messages are sent only on confirm, to the same list captured when the dialog was
                // built.
                getPresenter().sendMessage(select);
            }
        }).setCancelText("取消");
        showDialog(model);
    }

    @Override
    public void setLinkMap(LinkedHashMap<String, Integer> map, String text) {
        // Stored in the field so the letter listener always reads the most recent map.
        this.map = map;
        indexBar.setLetters(text);
        indexBar.setTextDialog(mText);
        indexBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
            @Override
            public void onChanged(String s, int position) {
                if (OrganizationalStructureActivity.this.map!=null){
                    // Looks up the first list position for the touched letter.
                    int i=OrganizationalStructureActivity.this.map.get(s);
                    LinearLayoutManager layoutManager;
                    if (mRecyclerView != null) {
                        // The offset of 2 is added only when the list is an XRecyclerView; a plain
                        // RecyclerView uses the index as is.
                        i = mRecyclerView instanceof XRecyclerView ? i + 2 : i;
                        layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i, 0);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.organizational_structure_activity;
    }

    /**
     * Maps each letter to its first row position, and setLinkMap replaces it on every call.
     */
    private LinkedHashMap<String, Integer> map;
    @BindView(R.id.organizational_structure_activity_partset)
    WxTextView mPartset;

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
