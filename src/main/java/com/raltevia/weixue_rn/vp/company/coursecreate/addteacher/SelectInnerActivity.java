/*
 * Lists the contacts queried with out_group "0" as a list grouped by first char, and returns the
 * tapped one to the calling screen. The presenter loads and sorts the whole list in one request.
 * It then hands back a letter-to-row map, which setLinkMap wires into the side index bar for
 * jumping. Tapping a row makes the presenter fetch that member's full record, and setUserInfo
 * copies the joined department names onto the contact before finishing with it under
 * "selectedTeacher". The right title button instead fetches a department, checks add-user
 * permission and opens the add-employee screen, whose result goes back under the same key.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.vp.common.course.CourseVPresenter;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.organization.department.user.user.AddEmployeActivity2;
import com.raltevia.weixue_rn.vp.company.organization.department.user.user.PostEmployeeModel;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//选择内部老师
public class SelectInnerActivity extends WxListActivtiy<HttpContacts, SelectInnerTView, SelectInnerTPresenter> implements SelectInnerTView {
    /**
     * Read from the "isHiddeAdd" bundle parameter in getParamsFromBundle; init reads it, so it
     * only takes effect if that call happens first.
     */
    boolean     isHiddeAdd = false;



    @BindView(R.id.index_bar)
    SideIndexBar indexBar;

    @BindView(R.id.text_dialog)
    TextView mText ;


    @Override
    protected void init() {
        super.init();
        if(!isHiddeAdd) {
            mTitleLayout.setRightText("添加学员");
            mTitleLayout.getTvRightComplete().setTextSize(14);
            mTitleLayout.getTvRightComplete().setTextColor(Pub.FONT_COLOR_MAIN);
            mTitleLayout.getTvRightComplete().setBackgroundResource(R.drawable.button_halfround_board_off);
        }
    }

    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        isHiddeAdd = getParamsBoolean("isHiddeAdd");
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        // Begins the add-member path: the presenter fetches a department, stores it, then calls
        // setDepartMent.
        getPresenter().getDepart();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public SelectInnerTPresenter createPresenter() {
        return new SelectInnerTPresenter();
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpContacts model, int pos) {

        WxUserHeadView imageView = holder.getView(R.id.contact_item_image);
        WxTextView nameView = holder.getView(R.id.contact_item_name);
        WxTextView departmentNameView = holder.getView(R.id.dept_tv);
        WxTextView mobileView = holder.getView(R.id.mobile);
        // The letter header shows on the first row, or when a row's first char differs from the
        // row above. First chars A, A, B give headers at rows 0 and 2, which relies on the
        // presenter's sort.
        if (pos == 0) {
            holder.setVisible(R.id.contact_item_image_pin_yin, true);
        } else {
            String groupName = adapter.mListData.get(pos - 1).getFirstChart();
            holder.setVisible(R.id.contact_item_image_pin_yin,
                    !Pub.equals(groupName, model.getFirstChart()));
        }
        holder.setText(R.id.contact_item_image_pin_yin,  model.getFirstChart());
        if (!TextUtils.isEmpty(model.getDepartment_name())) {
            departmentNameView.setVisibility(View.VISIBLE);
            departmentNameView.setText(model.getDepartment_name());
        } else {
            departmentNameView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getMobile())) {
            // Masks the middle four of eleven consecutive digits, e.g. 13812345678 shows as
            // 138****5678; with fewer digits in a row nothing matches and the number is shown
            // unchanged.
            mobileView.setText(model.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        } else {
            mobileView.setText("");
        }
        nameView.setText(model.getFullname());
        imageView.show(model);
        // A tap fetches the member's full record first, so setUserInfo can attach the department
        // names before returning.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直接获取用户信息
                getPresenter().getEmployeInfo(model);
            }
        });

    }


    /**
     * 带上部门名称返回选中的人员
     * @param httpContacts
     * @param employeeModel
     */
    public void setUserInfo(HttpContacts httpContacts, PostEmployeeModel employeeModel){
        //设置部门
        httpContacts.setDepartment_name(getDepartmentsName(employeeModel.getDepartments()));
        // Returns the contact, now carrying the joined department names, under "selectedTeacher"
        // and closes the screen.
        Intent intent = new Intent();
        intent.putExtra("selectedTeacher", httpContacts);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 拼装部门名称
     * @param departments
     * @return
     */
    private String getDepartmentsName(List<HttpDepartment> departments){
        // Department names are joined by ", ", e.g. Sales and HR give "Sales, HR". If
        // Pub.isListExists rejects the list, the result is empty and still overwrites the
        // contact's department name.
        StringBuilder builder = new StringBuilder();
        if (Pub.isListExists(departments)) {
            for (HttpDepartment department: departments){
                if (builder.length() > 0){
                    builder.append(", ");
                }
                builder.append(department.getName());
            }
        }
        return builder.toString();
    }


    @Override
    public void event(int eventCode) {
        // Either code reloads the list through onRefresh; any other code goes to the base handler.
        if (eventCode == 2000 || eventCode == 2001){
            //刷新列表
            onRefresh();
        }else
        super.event(eventCode);
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.teacher_list_item;
    }

    @Override
    protected boolean setLoadEnable() {
        // Paging is off, matching the presenter removing page and per_page, so one response holds
        // every row.
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_inner;

    }

    @Override
    public String setAppTitle() {
        return "组织内部人员";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }



    /**
     * Maps each letter to the index of its first row in the sorted list; replaced on each reload.
     */
    private LinkedHashMap<String, Integer> map;



    @Override
    public void setLinkMap(LinkedHashMap<String, Integer> map, String linker) {
        this.map = map;
        indexBar.setLetters(linker);    //char列表
        indexBar.setTextDialog(mText);
        indexBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
            @Override
            public void onChanged(String s, int position) {
                if (map != null) {
                    // For an XRecyclerView the scroll position is the letter's first-row index
                    // plus two; the row is then placed at the top.
                    int num = map.get(s);
                    if (mRecyclerView != null) {
                        if(mRecyclerView instanceof XRecyclerView){
                            num+=2;
                        }
                        ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(num,0);
                    }
                }
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add-employee screen, request 1001, is handled; its
        // "add" extra goes back under "selectedTeacher", the same key a tapped row uses.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                Intent intent = new Intent();
                intent.putExtra("selectedTeacher", data.getSerializableExtra("add"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
    @Override
    public void setDepartMent(HttpDepartment department) {
        // The argument is not read; the department comes from the presenter, which stores it just
        // before calling here.
        CourseVPresenter coursePresenter=getPresenter(CourseVPresenter.class);
        coursePresenter.loadAddUserAuth(new BaseNetWorkObserver<HttpModel<Map<String, String>>>() {
            @Override
            protected BaseView getAttachedView() {
                return getMvpView();
            }

            @Override
            public void onSuccess(HttpModel<Map<String, String>> data) {
                CourseVPresenter coursePresenter=getPresenter(CourseVPresenter.class);
                // The add-employee screen opens only when addAuth accepts the permission response.
                if(coursePresenter.addAuth(data)){
                    Intent it = new Intent(getContext(), AddEmployeActivity2.class);
                    it.putExtra("department", getPresenter().getDepartment());//新用户所在部门信息
                    startActivityForResult(it,1001);
                }
            }
        });


    }
}
