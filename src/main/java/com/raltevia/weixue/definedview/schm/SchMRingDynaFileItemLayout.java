/*
 * Row showing a file attachment. It builds an icon and a name label in code as the content view.
 * Binding a Post fills the shared frame, then stretches the chosen container to full width. A tap
 * then offers a download of the post's first attachment when VideoUtil.isDownloaded reports it is
 * not yet on the device.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.DownloadHelper;
import com.raltevia.weixue.utils.VideoUtil;

public class SchMRingDynaFileItemLayout extends SchMRingDynaBaseItemView {

    private ImageView fileIcon;

    private TextView fileNameTV;

    private LinearLayout rootView;

    public SchMRingDynaFileItemLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SchMRingDynaFileItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SchMRingDynaFileItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }
    public SchMRingDynaFileItemLayout(Context context,  int userId) {
        super(context,userId);
        mContext = context;
        init();
    }

    private void init() {

        // Horizontal by default, so the 30dp square icon comes first and the name takes the rest
        // of the width after a left margin from resources.
        rootView = new LinearLayout(mContext);

        fileIcon = new ImageView(mContext);
        fileIcon.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 30), DensityUtils.dp2px(mContext, 30)));
        fileIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        fileIcon.setImageResource(R.drawable.sch_m_ring_detail_data_file);

        fileNameTV = new TextView(mContext);
        android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.content_bolck_prompt_text_dividewidth);
        fileNameTV.setLayoutParams(layoutParams);
        fileNameTV.setTextColor(mContext.getResources().getColor(R.color.color_3));
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX.
        fileNameTV.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(R.dimen.size_3));

        rootView.addView(fileIcon);
        rootView.addView(fileNameTV);
    }

    @Override
    protected View getSubRootView() {
        return rootView;
    }

    @Override
    public void setDynaBaseData(Post post) {
        super.setDynaBaseData(post);
        // Only the first attachment is shown, and the file list must not be empty.
        Attachment file = post.getFile().get(0);
        setFileData(file);
    }

    private void setFileData(final Attachment file) {

        // The cast requires the container's parent in the item layout to be a RelativeLayout. The
        // full-width change stays on that container for later binds of this view.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getContainer().getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getContainer().setLayoutParams(layoutParams);
        getContainer().setGravity(Gravity.CENTER_VERTICAL);
        fileNameTV.setText(file.getName());

         // A tap on a file that is already downloaded does nothing here.
         getContainer().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 未下载时弹出下载对话框
                if (!VideoUtil.isDownloaded(mContext, file.getUrl())) {
                    DialogUtils.showDownloadDialog(mContext, new DownloadHelper.DownloadTask2(file.getUrl(), mContext));
                }
            }
        });
    }
}
