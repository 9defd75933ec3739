/*
 * Turns the view_label layout into a reusable row of icon, title and option text, with an optional
 * option icon, sub text and arrow. The constructors feed initView, which inflates the layout and
 * caches every child view. When an AttributeSet was stored, initView also reads the LabelView XML
 * attributes to set the icon, title, option text and option visibility. The getters hand the
 * cached children to callers, who fill in anything the attributes do not cover at runtime.
 */
package com.raltevia.weixue_rn.wxui.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltevia.weixue_rn.R;

public class LabelView extends LinearLayout{

    /**
     * Held as a field but recycled inside initView, so it must not be read again once initView
     * returns.
     */
    protected TypedArray typedArray;
    protected TextView tvSub;
    protected String tvSubTitle;
    protected int color;
    protected int optionColor;
    protected Space space;
    ImageView ivOption;
    ImageView iv_arrow;
    private ImageView imageView;
    private TextView textView;
    private TextView tvOption;
    AttributeSet attributeSet;

    public LabelView(Context context) {
        super(context);
        // No AttributeSet is stored on this path, so initView skips every XML attribute and the
        // layout's own defaults stay as they are.
        initView(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must run before initView, because initView checks this field rather than its attrs
        // parameter.
        this.attributeSet = attrs;
        initView(context, attrs);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attributeSet = attrs;
        initView(context, attrs);
    }

    protected void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_label, this);
        // Fallback for the option color when lvColorOption is absent from the XML.
        int defaultColor = ContextCompat.getColor(getContext(), R.color.black1);
        imageView = findViewById(R.id.iv);
        textView = findViewById(R.id.tv);
        tvOption = findViewById(R.id.tv_option);
        space = findViewById(R.id.space);
        tvSub = findViewById(R.id.tv_sub);
        ivOption = findViewById(R.id.iv_option);
        iv_arrow = findViewById(R.id.iv_arrow);
        if (attributeSet != null) {
            typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.LabelView);
            // A resource id of 0 means no icon, which hides the image view.
            int icon = typedArray.getResourceId(R.styleable.LabelView_lvIcon, 0);
            String title = typedArray.getString(R.styleable.LabelView_lvTextTitle);
            tvSubTitle = typedArray.getString(R.styleable.LabelView_lvTextSubTitle);

            color = typedArray.getColor(R.styleable.LabelView_lvColorTitle, Color.BLACK);
            optionColor = typedArray.getColor(R.styleable.LabelView_lvColorOption, defaultColor);
            String optionTitle = typedArray.getString(R.styleable.LabelView_lvTextOption);
            boolean gone = typedArray.getBoolean(R.styleable.LabelView_lvIsGone, false);
            // Every value is copied into locals or fields first, so recycling here, before the
            // values are applied, is safe.
            typedArray.recycle();
            if (icon != 0) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(icon);
            } else {
                imageView.setVisibility(View.GONE);
            }
            // An empty or missing title leaves whatever text the inflated layout already holds;
            // the same applies to optionTitle below.
            if (!TextUtils.isEmpty(title)) {
                textView.setText(title);
            }
            if (!TextUtils.isEmpty(optionTitle)) {
                tvOption.setText(optionTitle);
            }
            // One flag controls the option icon and the option text together; when lvIsGone is
            // absent it defaults to false, so both are shown.
            if (gone) {
                ivOption.setVisibility(View.GONE);
                tvOption.setVisibility(View.GONE);
            } else {
                ivOption.setVisibility(View.VISIBLE);
                tvOption.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * These getters return the same child instances that initView cached, so any change a caller
     * makes goes straight to the displayed view.
     */
    public TextView getTvOption() {
        return tvOption;
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getIvArrow() {
        return iv_arrow;
    }

    public TextView getTvSub() {
        return tvSub;
    }

    public ImageView getIvOption() {
        return ivOption;
    }
}
