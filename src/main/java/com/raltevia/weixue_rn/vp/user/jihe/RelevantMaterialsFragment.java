/*
 * Shows a titled, refreshable list of study materials for a course; each row has an optional
 * image, a title, a creation time and a view count. Tapping a row with a url first asks the
 * presenter to request the material's detail, then opens the url in a web page. A row without a
 * url instead pushes a detail fragment made by MaterialsDetailPresenter. The list data comes from
 * RelevantMaterialsPresenter through the view interface.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public class RelevantMaterialsFragment extends WxListQuickFragment<HttpMaterial, RelevantMaterialsView, RelevantMaterialsPresenter> implements RelevantMaterialsView {
    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle)
                .setAppTitle("关联学习资料")
                .setItemResourceId(R.layout.fragment_relevant_materials_item);
    }

    @Override
    public RelevantMaterialsPresenter createPresenter() {
        return new RelevantMaterialsPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder holder, final HttpMaterial model, int position) {
        RatioCornerImageView imageView = holder.getView(R.id.material_image);
        // The image view is hidden when there is no image, and only then is loading skipped, so a
        // recycled row without an image shows nothing.
        imageView.setVisibility(Pub.isStringNotEmpty(model.getImage()) ? View.VISIBLE : View.GONE);
        if (Pub.isStringNotEmpty(model.getImage())) {
            GlideHelps.showImage(model.getImage(), (ImageView) holder.getView(R.id.material_image));
        }
        ((TextView) holder.getView(R.id.material_name)).setText(Pub.isStringNotEmpty(model.getTitle()) ? model.getTitle() : "");
        ((TextView) holder.getView(R.id.create_time)).setText(Pub.isStringNotEmpty(model.getCreated_at()) ? model.getCreated_at() : "");
        ((TextView) holder.getView(R.id.see_num)).setText("" + Pub.getInt(model.getView_times()));
        ((LinearLayout) holder.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when Pub.isFastDoubleClick reports true, which skips both the
                // request and the navigation.
                if (Pub.isFastDoubleClick()) return;
                // A non-empty url decides the path: a detail request plus the web page, or else
                // the in-app detail fragment built from the id.
                if (Pub.isStringNotEmpty(model.getUrl())) {
                    getPresenter().getMaterialDetail(model.getId());
                    BaseWebViewActivity.show(getContext(), model.getUrl());
                } else {
                    addFragment(MaterialsDetailPresenter.newInstance(model.getId()));
                }
            }
        });
    }

    @Override
    public String setAppTitle() {
        return "关联学习资料";
    }

    /**
     * Returns 0; the item layout is instead given to the builder in initWxQuickParams.
     */
    @Override
    protected int setItemResoureId() {
        return 0;
    }
}
