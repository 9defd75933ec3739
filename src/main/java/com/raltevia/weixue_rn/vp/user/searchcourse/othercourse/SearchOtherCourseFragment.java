/*
 * Shows a pageable list of courses for one category, chosen by the integer type from the
 * fragment's arguments. Type 2 lays items out in a two-column grid, and type 3 uses the
 * organization title and, with no keyword, a different request in the presenter. The presenter
 * fetches the data and calls setList, and doConvert fills each row's CourseMsgBigImageView and
 * spacing. The title bar's right icon opens a share dialog for the organization's course list.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse.othercourse;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.user.searchcourse.CourseMsgBigImageView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SearchOtherCourseFragment extends WxListQuickFragment<HttpCourseDetail, SearchOtherCourseView, SearchOtherCoursePresenter> implements SearchOtherCourseView {
    private int type;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Read after super so the base bundle handling runs first; type then drives the layout
        // manager, title, row binding and visibility choice below.
        type = getParamsInt("type");
    }

    @Override
    public int setViewInVisible() {
        // Returns 17 only in the case where the presenter queries the inner-course endpoint (type
        // 3 with an empty keyword); every other case returns 16.
        return type==3 && Pub.isStringEmpty(getPresenter().getKeyWord()) ? 17 : 16;
    }

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
    }

    private ShareDialogFragment mShareDialog;
    @Override
    protected void onRightMenuClick(View v) {
        super.onRightMenuClick(v);
        String name = Config.getCompany()!=null
                ?Config.getCompany().getOrganization_name():"";
        String logo = Config.getCompany()!=null
                ?Config.getCompany().getLogo():"";

        // The dialog is built on the first click and then reused, so name, logo and path keep the
        // values read at that click; without a company, name and logo are empty strings.
        if (mShareDialog==null)
            mShareDialog=ShareDialogFragment.getInstance("组织内训课",name,logo,
                    String.format("/user/internalCourse/list?userOrganization_id=%s",Config.getUserOrganization_id()));
        mShareDialog.show(getFragmentManagerDelegate().fragmentManager,getClass().getSimpleName());
    }

    @Override
    protected void initLayoutManger() {
        if (type==2){
            RecyclerViewUtils.InitGridRecyclerView(mRecyclerView,getContext(),2);
        }else {
            RecyclerViewUtils.initRecyclerView(mRecyclerView,getContext());
        }
    }

    @Override
    public SearchOtherCoursePresenter createPresenter() {
        return new SearchOtherCoursePresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpCourseDetail httpCourseDetail, int position) {
        ((CourseMsgBigImageView)helper.getView(R.id.course_msg_view)).setCourseType(type);
        ((CourseMsgBigImageView)helper.getView(R.id.course_msg_view)).setCourseModel(httpCourseDetail);
        // Grid rows (type 2) hide the divider, and the padding below gives each pair 16dp on the
        // outer edges and 5+5=10dp between the two cells.
        helper.getView(R.id.view_line).setVisibility(type==2?View.GONE:View.VISIBLE);
        if (type==2){
            if (position%2==0){
                ((LinearLayout) helper.getView(R.id.item_view)).setPadding(UIUtil.dip2px(getContext(),16),0,UIUtil.dip2px(getContext(),5),0);
            }else {
                ((LinearLayout) helper.getView(R.id.item_view)).setPadding(UIUtil.dip2px(getContext(),5),0,UIUtil.dip2px(getContext(),16),0);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_refresh_nocontain_hastitle;
    }

    @Override
    public String setAppTitle() {
        return type==2?"相关小讲":
                type==3?"组织内训课":"相关课程";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.search_course_new_item;
    }

    @Override
    protected int getPrePage() {
        if (Pub.isStringNotEmpty(getPresenter().getKeyWord())){
            // Kept equal to the per_page value of 6 that the presenter sends when a keyword is
            // set.
            return 6;
        }else {
            return super.getPrePage();
        }
    }
}
