/*
 * Lists a course's attached documents, which come from the presenter's course data. Each row shows
 * the name, a formatted size and a type icon. Tapping a row opens the file through MimeTypeUtil
 * with its URL, name and size. setDataList alone decides the empty view and the title count. The
 * base empty-list handling is turned off, and pull-to-refresh and load-more are both disabled.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.informationdetail;

import android.view.View;
import android.widget.ImageView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.MimeTypeUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ShowWorldDetailFragment extends WxListFragment<HttpCourseDatum, ShowDetailView, ShowDetailPresenter> implements ShowDetailView {
    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Loads the course by the presenter's stored id. The result comes back through
        // setDataList.
        getPresenter().getCourseDatum(getPresenter().getCourseId());
    }

    @Override
    protected void doConvert(ViewHolder helper, HttpCourseDatum model, int position) {
        WxTextView world_name = (WxTextView) helper.getView(R.id.world_name);
        world_name.setText(model.getName());
        WxTextView world_data = (WxTextView) helper.getView(R.id.world_data);
        // The raw size goes through the presenter's formatter before it is shown.
        world_data.setText(getPresenter().getFileSize(model.getSize()));
        ImageView switch_image = (ImageView) helper.getView(R.id.world_image_icon);
        setIcon(switch_image, model);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row's listener captures that row's model, so a recycled row opens the item
                // it is showing now.
                MimeTypeUtil.openFile(getHoldingActivity(), model.getUrl(), model.getName(), model.getSize());
            }
        });
    }
    @Override
    public ShowDetailPresenter createPresenter() {
        return new ShowDetailPresenter();
    }

    /**
     * Checks are plain substring tests in this order: ppt, doc, pdf, xls. So "pptx" and "docx"
     * match too. An unknown extension gets the Word icon. A missing extension leaves the ImageView
     * unchanged, so a recycled row keeps the icon from its previous item.
     */
    private void setIcon(ImageView switch_image, HttpCourseDatum model) {
        if(Pub.isStringExists(model.getExtension())) {
            if(Pub.isStringExists(model.getExtension())) {
                if (model.getExtension().contains("ppt")) {
                    switch_image.setImageResource(R.drawable.ppt_big_xh);
                } else if (model.getExtension().contains("doc")) {
                    switch_image.setImageResource(R.drawable.word_big_xh);
                } else if (model.getExtension().contains("pdf")) {
                    switch_image.setImageResource(R.drawable.pdf_big_xh);
                } else if (model.getExtension().contains("xls")) {
                    switch_image.setImageResource(R.drawable.execl_big_xh);
                } else {
                    switch_image.setImageResource(R.drawable.word_big_xh);
                }
            }
        }
    }

    @Override
    public void setDataList(HttpCourseDatum item) {
        // The empty view shows when there are no attachments. The title count only changes when
        // the list has items.
        UIUtil.setVisibility(emptyLayout, !Pub.isListExists(item.getAttachment()));
        adapter.putList(item.getAttachment());
        adapter.notifyDataSetChanged();
        if (Pub.isListExists(item.getAttachment())) {
            mTitleLayout.setAppTitle(String.format("文档(%s)", Pub.getListSize(item.getAttachment())));
        }
    }

    @Override
    protected void showIsEmptyByList(List list, boolean isRefresh) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_show_world_detail_item;
    }

    @Override
    public String setAppTitle() {
        return "文档";
    }

    @Override
    public void setCanEdit(boolean isCanEdit) {

    }
}
