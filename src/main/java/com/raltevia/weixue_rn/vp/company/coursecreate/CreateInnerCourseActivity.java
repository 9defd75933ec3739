/*
 * Adds an enrollment scope setting to the CreateCourseActivity screen. The scope starts at "4", is
 * replaced by the server value in setData, and changes when the scope picker fragment returns
 * event 2072 with a CourseScope as JSON. Chosen customers come either from that event or, when
 * editing, from the presenter's customer scope list through setContactsList. insertInfo writes the
 * scope and the customer ids into the model before the base class handles it.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.company.coursecreate.addscope.AddCourseScopePresenter;
import com.raltevia.weixue_rn.vp.company.coursecreate.addscope.CourseScope;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;

import java.util.ArrayList;
import java.util.List;

public class CreateInnerCourseActivity extends CreateCourseActivity {

    @BindView(R.id.scope_view)
    TextView scopeView;
    @BindView(R.id.scope_layout)
    LinearLayout scopeLayout;
    @BindView(R.id.scope_name)
    TextView scopeName;
    /**
     * Scope code is kept as text; getScopeName maps 4 and any unknown value to the not-open label.
     */
    private String scope="4";
    private List<HttpContacts> mContacts;// 指定选择的客户

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_course_activity_please_add_user:
            case R.id.create_course_activity_please_add_user3: {
                // Both add-user buttons open the same grouped user picker, with type 7 and
                // select-all shown.
                SelectUserModel model = new SelectUserModel();
                model.setType(7);
                model.setShowSelectAll(true);
                WxActivityUtil.toSelectUserHasGroupActivity(getContext(), model);
            }
            break;
            case R.id.scope_layout:
                // The picker fragment gets the current scope, course id and customers, with live
                // set to false; its choice comes back through event 2072.
                final CourseScope courseScope = new CourseScope();
                courseScope.setScope(scope);
                courseScope.setCourseId(course_id);
                courseScope.setLive(false);
                courseScope.setContactsList(mContacts);
                addFragment(AddCourseScopePresenter.newInstance(courseScope));
                break;
            default:
                super.onViewClicked(view);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only an edited course that has an id loads its saved customers.
        if (isEdit()&& Pub.isStringNotEmpty(course_id)){
            //编辑企业内训时，获取开放报名用户列表
            getPresenter().getCustomerScopeList(course_id);
        }
    }

    @Override
    protected void init() {
        super.init();
        scopeView.setVisibility(View.VISIBLE);
        scopeLayout.setVisibility(View.VISIBLE);
        scopeName.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(PerfectCourseInfo perfectCourseInfo) {
        super.setData(perfectCourseInfo);
        // The server's scope replaces the local one and the label is rebuilt from it.
        scope= perfectCourseInfo.getScope();
        scopeName.setText(getScopeName(scope));

    }



    @Override
    protected void insertInfo(CreateCourseModel createCourseModel) {
        //企业内训
        createCourseModel.setScope(scope);
        // Customer ids are attached only when the scope parses to 2 and at least one customer is
        // chosen.
        if (Pub.getInt(scope)==2 && Pub.isListExists(mContacts)){
            createCourseModel.setScope_customers(getStudent());
        }

        super.insertInfo(createCourseModel);
    }

    @Override
    public void event(int eventID, String o) {
        switch (eventID) {
            case 2072:
                // JSON that parses to null leaves the scope, the label and the customers
                // unchanged.
                CourseScope courseScope =new Gson().fromJson(o,CourseScope.class);
                if (courseScope!=null) {
                    scope = courseScope.getScope();
                    scopeName.setText(courseScope.getTitle());
                    mContacts=courseScope.getContactsList();
                }
                break;
            default:
                super.event(eventID, o);
        }
    }

    private List<String> getStudent(){
        // Returns null rather than an empty list when no customers are chosen; otherwise one
        // customer id per contact, in the same order.
        if (!Pub.isListExists(mContacts)){
            return null;
        }
        List<String> strings=new ArrayList<>();
        for (HttpContacts httpContacts:mContacts){
            strings.add(httpContacts.getCustomer_id());
        }
        return strings;
    }

    @Override
    protected void toPerfectActivity(String course_id) {
        WxActivityUtil.toPerfectInnerCourseActivity(getContext(), course_id);
    }
    @Override
    public void setContactsList(List<HttpContacts> liveTraffic) {
        mContacts=liveTraffic;
    }
    public String getScopeName(String scope) {
        String result = "";
        switch (Pub.getInt(scope)) {
            case 1:
                result="仅限内部报名";
                break;
            case 2:
                result="部分人员报名";
                break;
            case 3:
                result="支持内外部人员报名";
                break;
            case 5:
                result="仅限组织架构人员";
                break;
            case 4:
            default:
                result="不开放报名";
                break;
        }
        return result;
    }
}
