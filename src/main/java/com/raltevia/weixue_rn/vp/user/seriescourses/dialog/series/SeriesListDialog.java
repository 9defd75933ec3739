/*
 * Shows the titles of a course's series courses in a dialog-style fragment, using the course
 * detail passed in its arguments. newInstance stores the detail as a Serializable under "model",
 * and getParamsFromBundle reads it into mDetail. init builds the adapter, attaches it, and fills
 * it from mDetail's series list. Tapping a title opens that course's detail screen.
 */
package com.raltevia.weixue_rn.vp.user.seriescourses.dialog.series;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxFragment;

/**
 * 系列课列表
 */

public class SeriesListDialog extends WxFragment {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    /**
     * This is null when no model argument was given, and init then leaves the list empty.
     */
    private HttpCourseDetail mDetail;
    private EasyAdapter mAdapter;

    public static SeriesListDialog newInstance(HttpCourseDetail detail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", detail);
        SeriesListDialog fragment = new SeriesListDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.cancel)
    void onClick(View view) {
        OnLeftMenuClick();
    }

    @Override
    protected void init() {
        super.init();
        RecyclerViewUtils.initRecyclerView(mRecycleView, getContext());
        // The adapter must be built before setAdapter, because initAdapter is what creates
        // mAdapter.
        initAdapter();
        mRecycleView.setAdapter(mAdapter);
        if (mDetail != null && Pub.isListExists(mDetail.getSeries_course())) {
            mAdapter.putList(mDetail.getSeries_course());
        }
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // The cast assumes the model argument holds an HttpCourseDetail or nothing.
        mDetail=(HttpCourseDetail)getParams("model");
    }

    private void initAdapter() {
        mAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(getContext(), R.layout.series_list_dialog_item) {
            @Override
            public void convert(ViewHolder holder, final HttpCourseDetail model, int i) {

                ((TextView) holder.getView(R.id.title)).setText(model.getTitle());
                holder.getView(R.id.title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The other series list sets the catalog flag to true before opening
                        // detail. This path clears it on the tapped model and passes an extra
                        // argument of 1.
                        model.setShowCatalog(false);
                        WxActivityUtil.goToCourseDetailActivity(SeriesListDialog.this.getContext(), model, true,1);
                    }
                });


            }
        };

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_series_list;
    }

    @Override
    public String setAppTitle() {
        return null;
    }
}
