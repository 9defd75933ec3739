/*
 * Row showing text with links. A link icon and a text view sit in a horizontal layout built in
 * code. Binding either a Post or a Pm fills the shared frame first, then sets the spannable text
 * produced by that item.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.utils.LinkMovementHelper;

public class SchMRingDynaLinkItemLayout extends SchMRingDynaBaseItemView {

    private TextView mLinkTV;

    private ImageView mLinkIconIV;

    private LinearLayout mContentLL;

    public SchMRingDynaLinkItemLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SchMRingDynaLinkItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SchMRingDynaLinkItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }
    public SchMRingDynaLinkItemLayout(Context context,  int userId) {
        super(context,userId);
        mContext = context;
        init();
    }

    private void init() {

        mLinkTV = new TextView(mContext);
        mLinkIconIV = new ImageView(mContext);
        mContentLL = new LinearLayout(mContext);

        // Keeps the icon centred against text that may wrap onto several lines.
        mContentLL.setGravity(Gravity.CENTER_VERTICAL);

        mLinkIconIV.setImageResource(R.drawable.link_icon);
        // The movement method lets link spans in the text react to taps. Because the text view
        // then handles its own touches, it gets the same long-press popup as the containers.
        mLinkTV.setMovementMethod(LinkMovementHelper.getInstance());
        mLinkTV.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        mLinkTV.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDynaPop();
                return true;
            }
        });
        mContentLL.addView(mLinkIconIV);
        mContentLL.addView(mLinkTV);
    }

    @Override
    protected View getSubRootView() {
        return mContentLL;
    }

    @Override
    public void setDynaBaseData(Post post) {
        super.setDynaBaseData(post);
        // Post content and Pm text come from their own methods, and both give a SpannableString
        // for the same text view.
        SpannableString spannableString = post.getContentWorked(mContext);
        setLinkContent(spannableString);
    }

    @Override
    public void setDynaBaseData(Pm model) {
        super.setDynaBaseData(model);
        SpannableString spannableString = model.getTextWorked(getContext());
        this.setLinkContent(spannableString);

    }

    private void setLinkContent(SpannableString content) {
        mLinkTV.setText(content);
    }
}
