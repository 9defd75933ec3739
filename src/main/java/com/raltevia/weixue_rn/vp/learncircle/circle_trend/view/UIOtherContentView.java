/*
 * Shows an entry's text and its comma-separated images, hiding whichever part is empty and the
 * whole view when both are. Starts hidden until setData is called. Images are shown in a
 * UILearnScrollImageView.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UIOtherContentView extends LinearLayout {
    private UILearnScrollImageView uiLearnScrollImageView;
    private ExpandTextView expandTextView;

    public UIOtherContentView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UIOtherContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UIOtherContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public UIOtherContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View.inflate(context, R.layout.view_other_content, this);
        expandTextView = findViewById(R.id.etv_option);
        uiLearnScrollImageView = findViewById(R.id.view_image);
        // Hidden until setData finds something to show.
        setVisibility(GONE);
    }

    /**
     * Splits img on commas into the image list; "a.jpg,b.jpg" gives two images.
     */
    public void setData(String content, String img) {
        List<String> imageList = null;
        if (!TextUtils.isEmpty(img)) {
            String[] split = img.split(",");
            // split can return an empty array, as it does for ",", which leaves imageList null so
            // that no images are shown.
            if (split != null && split.length > 0) {
                imageList = new ArrayList<>(split.length);
                Collections.addAll(imageList, split);
            }
        }
        // The outer view is shown if either part has content; each part's own visibility is set
        // below.
        if (TextUtils.isEmpty(content)&&!Pub.isListExists(imageList)){
            setVisibility(GONE);
        }else {setVisibility(VISIBLE);}
        if (!TextUtils.isEmpty(content)) {
            expandTextView.setVisibility(VISIBLE);
            expandTextView.setText(content);
        } else {
            expandTextView.setVisibility(GONE);
        }
        if (Pub.isListExists(imageList)) {
            uiLearnScrollImageView.setVisibility(VISIBLE);
            uiLearnScrollImageView.setImageList(imageList);
        } else uiLearnScrollImageView.setVisibility(GONE);
    }
}
