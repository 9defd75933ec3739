/*
 * Binds each attachment record to a row with a type icon and its name. Tapping the name passes the
 * item's URL (run through GlideHelps.initImageUrl), its name and its size to
 * MimeTypeUtil.openFile. setIcon picks the icon from the text after the last dot of the name.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.document;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.global.tool.MimeTypeUtil;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.CLDocuData;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class LCDocAttachAdapter extends BaseQuickAdapter<CLDocuData, BaseViewHolder> {
    public LCDocAttachAdapter(int layoutResId, @Nullable List<CLDocuData> data) {
        super(layoutResId, data);
    }

    public LCDocAttachAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final CLDocuData item) {
        ImageView tivLearnIcon = helper.getView(R.id.iv_attachment_icon);
        setIcon(tivLearnIcon, item.getName());
        WxTextView wxTextView = helper.getView(R.id.wtv_attachment_title);
        wxTextView.setText(item.getName());
        wxTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is prepared only at click time, so the value stored in the item is left
                // as the server sent it.
                MimeTypeUtil.openFile(mContext, GlideHelps.initImageUrl(item.getUrl()), item.getName(), item.getSize());
            }
        });
    }


    /**
     * Matching is exact and case-sensitive: "a.PDF" gives type "PDF", matches nothing and gets the
     * word icon, and so does "a.pptx" or "a.docx". A name with no dot keeps type "" and also gets
     * the word icon. A null or empty name skips the whole block, so the ImageView keeps whatever
     * image it already had.
     */
    public void setIcon(ImageView imageView, String mediaName) {
        if (!TextUtils.isEmpty(mediaName)) {
            String type = "";
            int index = mediaName.lastIndexOf(".");
            if (index != -1) {
                // Uses the last dot, so "notes.v2.xlsx" gives "xlsx" and the spreadsheet icon.
                type = mediaName.substring(index + 1, mediaName.length());
            }
            if (TextUtils.equals(type, "ppt")) {
                imageView.setImageResource(R.drawable.ppt_small_xh);
            } else if (TextUtils.equals(type, "doc")) {
                imageView.setImageResource(R.drawable.word_small_xh);
            } else if (TextUtils.equals(type, "pdf")) {
                imageView.setImageResource(R.drawable.pdf_small_xh);
            } else if (TextUtils.equals(type, "xls") || TextUtils.equals(type, "xlsx")) {
                imageView.setImageResource(R.drawable.execl_small_xh);
            } else {
                imageView.setImageResource(R.drawable.word_small_xh);
            }
        }
    }
}
