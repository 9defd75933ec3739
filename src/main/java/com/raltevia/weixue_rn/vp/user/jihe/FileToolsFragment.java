/*
 * Lists a course's documents, with FileToolsPresenter supplying the data and the row formatting.
 * Each row shows an icon chosen from the file extension, the name and a readable size. The
 * presenter's is_vip value, tested with BoolEnum.isTrue, decides the row's look and what a tap
 * does. When it is true, the text is dark and a tap opens the file. When it is not, the fl_hide
 * overlay is shown, the text is grey, and a tap shows a confirm or cancel dialog instead.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.MimeTypeUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;

/**
 * 课程 文档工具 文档
 */
public class FileToolsFragment extends WxListQuickFragment<HttpMaterial,FileToolsView,FileToolsPresenter> implements FileToolsView{


    @Override
    protected int setItemResoureId() {
        return 0;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        // The row layout comes from setItemResourceId on this builder, together with the screen
        // layout and title.
        return new BaseQuickControl.Builder().setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle)
                .setAppTitle("文档工具")
                .setItemResourceId(R.layout.fragment_file_tools_item)
                ;
    }

    @Override
    public FileToolsPresenter createPresenter() {
        return new FileToolsPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpMaterial model, int position) {
        // The overlay is visible exactly when vip is not true, matching the grey text colors set
        // below.
        helper.getView(R.id.fl_hide).setVisibility(!BoolEnum.isTrue(getPresenter().getVip())?View.VISIBLE:View.GONE);
        ((ImageView) helper.getView(R.id.file_image)).setImageResource(getPresenter().getIcon(model.getExt()));
        ((TextView) helper.getView(R.id.file_name)).setText(Pub.isStringNotEmpty(model.getName())?model.getName():"");
        ((TextView) helper.getView(R.id.file_name)).setTextColor(BoolEnum.isTrue(getPresenter().getVip())? Pub.FONT_COLOR_BLACK:Pub.FONT_COLOR_GRAY3);
        ((TextView) helper.getView(R.id.file_size)).setTextColor(BoolEnum.isTrue(getPresenter().getVip())?Pub.FONT_COLOR_GRAY1:Pub.FONT_COLOR_GRAY3);
        ((TextView) helper.getView(R.id.file_size)).setText(getPresenter().getFileSize(model.getSize()));
        ((RelativeLayout)helper.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BoolEnum.isTrue(getPresenter().getVip())) {
                    // The file path, display name and size string from the material are passed to
                    // MimeTypeUtil.openFile.
                    MimeTypeUtil.openFile(getHoldingActivity(),model.getPath(),model.getName(),model.getSize());
                }else{
                    // The dialog model is built from the raw vip value and can be dismissed with
                    // the cancel button or by tapping outside it.
                    showDialog(new DialogModel(getPresenter().getVip()).setSureText("确认").setCancelText("取消").setCancelable(true));
                }

            }
        });



    }


    @Override
    public String setAppTitle() {
        return "文档工具";
    }
}
