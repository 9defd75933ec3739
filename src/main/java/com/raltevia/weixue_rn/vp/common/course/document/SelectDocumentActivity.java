/*
 * A document picker list. The base list activity loads rows through SelectDocumentPresenter, and
 * doConvert binds each row. Tapping a row returns the document to the caller as the serializable
 * "model" extra with RESULT_OK and closes the screen. The title's right-side text opens a help
 * page. A record button, shown only for documents with neither a video id nor a local path, opens
 * the courseware maker for that document. A year-month header appears only on rows that begin a
 * new month.
 */
package com.raltevia.weixue_rn.vp.common.course.document;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.user.mine.make_courseware.MakeCourseWareActivity;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

import java.util.Date;

/**
 * 文档选择
 */
public class SelectDocumentActivity extends
        WxListQuickActivity<HttpDocument, SelectDocumentView, SelectDocumentPresenter> implements SelectDocumentView {


    public static final int REQUEST_FOR_DOCUMENT_FILE = 0x0457;


    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setAppTitle("选择文档课件")
                .setItemResourceId(R.layout.activity_select_document_item)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle);
    }

    @Override
    protected void init() {
        super.init();
        // The right-side title text acts as the help entry; its click is handled in
        // OnRightMenuClick.
        mTitleLayout.setRightText("帮助");
        mTitleLayout.setRightTextColor(Pub.FONT_COLOR_MAIN);
        mTitleLayout.setRightBack(R.drawable.button_halfround_board_off);
        // Empty-state message shown when there are no documents to choose from.
        mEmptyLayout.setWxFirstTextView("没有可选择的文档课件\n先上传文档之后，在进行发课");
    }

    @Override
    public String setRightTitleText(boolean isShow) {
        return super.setRightTitleText(isShow);
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        BaseWebViewActivity.showDocumentExplain(getContext());
    }

    @Override
    public SelectDocumentPresenter createPresenter() {
        return new SelectDocumentPresenter();
    }

    @Override
    protected void doConvert(final BaseViewHolder helper, final HttpDocument model, int position) {
        TextView videoStatusTv = helper.getView(R.id.video_status);
        // The status label is hidden once the document has a true video id or a non-empty local
        // path; the record button below uses the same condition.
        videoStatusTv.setVisibility((BoolEnum.isTrue(model.getVideo_id()) || Pub.isStringNotEmpty(model.getLocal_path())) ? View.GONE : View.VISIBLE);
        TextView createdAtTimeTv = helper.getView(R.id.created_at_time);
        // Because the header depends on the previous row, rows must be sorted by creation time.
        // For example, if rows 0 and 1 are from the same month and row 2 is from the next month,
        // headers show on rows 0 and 2. An empty time on either side also shows the header,
        // because isSeamYearAndMonth returns false.
        createdAtTimeTv.setVisibility(position == 0 || !getPresenter().isSeamYearAndMonth(model.getCreated_at(), commonAdapter.getData().get(position - 1).getCreated_at()) ? View.VISIBLE : View.GONE);
        // The header text is only set when the creation time is non-empty.
        if (Pub.isStringNotEmpty(model.getCreated_at())) {
            Date date = TimeUtils.getDate(model.getCreated_at());
            ((TextView) helper.getView(R.id.created_at_time)).setText(TimeUtils.getTime(date, TimeUtils.FORMAT_YEAR_MONTH_CHINESE));
        }
        WxCheckBox checkBox = helper.getView(R.id.check_box);
        checkBox.setCheck(model.isChecked());
        ImageView icon = helper.getView(R.id.icon);
        // The icon is chosen from the extension found in the document URL.
        icon.setImageResource(getPresenter().getIcon(model.getUrl()));
        ((TextView) helper.getView(R.id.document_title)).setText(Pub.isStringNotEmpty(model.getTitle()) ? model.getTitle() : "");
        ((TextView) helper.getView(R.id.document_size)).setText(getPresenter().getDocumentSize(model.getDocument_size()));
        helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole document object is returned, not just its id; the holding activity is
                // what finishes.
                bundle.putSerializable("model", model);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                getHoldingActivity().finish();
            }
        });
        TextView videoToRecord = helper.getView(R.id.video_to_record);
        videoToRecord.setVisibility((BoolEnum.isTrue(model.getVideo_id()) || Pub.isStringNotEmpty(model.getLocal_path())) ? View.GONE : View.VISIBLE);
        videoToRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the courseware maker for this document without closing the picker.
                MakeCourseWareActivity.show(getContext(), model);
            }
        });
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
