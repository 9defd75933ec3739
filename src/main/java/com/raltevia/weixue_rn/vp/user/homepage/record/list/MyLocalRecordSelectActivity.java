/*
 * Reuses the local file list to let the user pick a recording. Each file row shows its name and
 * details. Outside check mode, tapping a row returns the file's absolute path under "file_path"
 * with result code RESULT_RECORD_SELECT and then closes the screen. In check mode the row tap does
 * nothing; instead the check box flips the item's checked flag in the list data and redraws the
 * list. doConvert treats view type 0 as a file row and type 1 as a date label header.
 */
package com.raltevia.weixue_rn.vp.user.homepage.record.list;

import android.content.Intent;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.homepage.localfile.FileInfoBean;
import com.raltevia.weixue_rn.vp.user.homepage.localfile.LocalFileListActivity;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class MyLocalRecordSelectActivity extends LocalFileListActivity {

    // 选择file
    public static final int RESULT_RECORD_SELECT = 1002;

    @Override
    protected void doConvert(final BaseViewHolder helper, final FileInfoBean model, final int position) {
        switch (helper.getItemViewType()) {
            case 0:
                final WxCheckBox wxCheckBox = helper.getView(R.id.wx_check_box);
                Space space = helper.getView(R.id.space);
                WxTextView tvTitle = helper.getView(R.id.wtv_title);
                TextView tvInfo = helper.getView(R.id.tv_info);
                WxTextView tvSend = helper.getView(R.id.wtv_send_course);
                // Checked state and visibility are set on every bind because rows are recycled and
                // may still carry the previous item's state.
                wxCheckBox.setCheck(model.isCheck());
                tvTitle.setText(model.getFileName());
                // The info line joins date, size and duration, with two tabs between each.
                tvInfo.setText(model.getMM_dd_HH_MM() + "\t\t" + model.getFileSizeString() + "\t\t" + model.getFileTimeString());
                if (model.isUseCheck()) {
                    wxCheckBox.setVisibility(View.VISIBLE);
                    space.setVisibility(View.VISIBLE);
                } else {
                    wxCheckBox.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                }
                tvSend.setVisibility(View.GONE);
                wxCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new flag is the inverse of what the box currently shows, and
                        // position is the adapter position captured when this row was bound.
                        if (wxCheckBox.isCheck()) {
                            getData().get(position).setCheck(false);
                        } else {
                            getData().get(position).setCheck(true);
                        }
                        getAdapter().notifyDataSetChanged();
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!model.isUseCheck()) {
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("file_path", model.getAbsolutePath());
                            // The result code is 1002, not RESULT_OK, so the caller must compare
                            // against RESULT_RECORD_SELECT.
                            setResult(RESULT_RECORD_SELECT, resultIntent);
                            finish();
                        }
                    }
                });
                break;
            case 1:
                WxTextView tvLabel = helper.getView(R.id.tv_label);
                tvLabel.setText(model.getLabelDate());
                break;
        }
    }

    @Override
    public int setViewInVisible() {
        return 16;
    }
}
