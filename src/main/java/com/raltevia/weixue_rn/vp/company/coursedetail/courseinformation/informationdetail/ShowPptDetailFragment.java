/*
 * Lists a course's PPT pages from the datum's ppt list, with each row drawn by WxImageView from
 * its URL; a tap opens the zoom viewer at that page. A refresh asks the presenter for the datum by
 * course id, and the presenter returns it through setDataList. That method fills the adapter,
 * toggles the empty view and sets a count title. There is no edit mode here, so setCanEdit does
 * nothing.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.informationdetail;

import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.vp.base.WxListFragment;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ShowPptDetailFragment extends WxListFragment<HttpCourseDatum, ShowDetailView, ShowDetailPresenter> implements ShowDetailView {

    @Override
    protected void showIsEmptyByList(List datas, boolean isEmpty) {

    }

    /**
     * Paging and pull-to-refresh are off because the whole ppt list arrives in one datum.
     */
    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    public void setCanEdit(boolean isEdit) {

    }

    @Override
    public String setAppTitle() {
        return "PPT";
    }
    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getCourseDatum(getPresenter().getCourseId());
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_show_ppt_detail_item;
    }
    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDatum model, final int position) {
        ((WxImageView) holder.getView(R.id.ppt_item)).show(model.getUrl());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets the presenter's image list for all rows, with this row's
                // position as the starting index.
                WxActivityUtil.goToZoomableActivity(getContext(), getPresenter().getImageList(adapter.getListData()), position);
            }
        });
    }

    @Override
    public ShowDetailPresenter createPresenter() {
        return new ShowDetailPresenter();
    }

    @Override
    public void setDataList(HttpCourseDatum data) {
        // The empty view shows whenever Pub.isListExists rejects the ppt list. After putList the
        // adapter is notified explicitly. The title becomes PPT(n), for example PPT(12) for twelve
        // pages, only when the list exists.
        UIUtil.setVisibility(emptyLayout, !Pub.isListExists(data.getPpt()));
        adapter.putList(data.getPpt());
        adapter.notifyDataSetChanged();
        if (Pub.isListExists(data.getPpt())) {
            mTitleLayout.setAppTitle(String.format("PPT(%s)", Pub.getListSize(data.getPpt())));
        }
    }
}
