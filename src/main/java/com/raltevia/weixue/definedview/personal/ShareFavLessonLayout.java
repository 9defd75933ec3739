/*
 * Favourite row variant that adds the share's collapsible text and a ServiceShareLinkLayout link
 * block under the common header. Both views are created on the first setShareData and added to
 * dynamic_ll in that order, only while isFirstInit is true; later bindings refresh them in place.
 * The text view is hidden when the share has no content. Its collapse state is stored on the
 * Share, so it comes back when the row is rebound.
 */
package com.raltevia.weixue.definedview.personal;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.definedview.CollapsibleTextView;
import com.raltevia.weixue.definedview.schm.ServiceShareLinkLayout;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.StringUtil;

public class ShareFavLessonLayout extends ShareFavBaseItem {

    CollapsibleTextView collapsibleTextView;
    ServiceShareLinkLayout linkLayout;

    public ShareFavLessonLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ShareFavLessonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareFavLessonLayout(Context context) {
        super(context);
    }

    @Override
    public void setShareData(Share share) {
        super.setShareData(share);
        setShareText();
        setShareLayout();

        // Must come after both set calls, because they check it to decide whether to add their
        // views.
        isFirstInit = false;
    }

    private void setShareText(){
        if (collapsibleTextView == null){
            collapsibleTextView = new CollapsibleTextView(mContext);
        }

        // Empty content hides the text view, but the view is still added on the first binding, so
        // reused rows keep the text-before-link order.
        if (!StringUtil.isEmpty(mShare.getContent())){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            collapsibleTextView.setVisibility(VISIBLE);
            collapsibleTextView.setLayoutParams(layoutParams);
            collapsibleTextView.setFocusable(false);
            collapsibleTextView.setVisibility(VISIBLE);
            collapsibleTextView.setDescPaddingTop(0);
            collapsibleTextView.setOnCollapseListener(new CollapsibleTextView.CollapseListener() {
                @Override
                public void onCollapsed(boolean isCollpased) {
                    // The state is kept on the Share so that setExp can restore it when this row
                    // or another one binds the same share.
                    mShare.setCollapsed(isCollpased);
                }
            });
            collapsibleTextView.setExp(mShare.isCollapsed());
            collapsibleTextView.setDesc(mShare.getContentWorked(mContext, collapsibleTextView.getDescTv()), TextView.BufferType.NORMAL);
            collapsibleTextView.getDescTv().setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            collapsibleTextView.setVisibility(GONE);
        }

        if (isFirstInit){
            dynamic_ll.addView(collapsibleTextView);
        }
    }

    private void setShareLayout(){
        if (linkLayout == null){
            linkLayout = new ServiceShareLinkLayout(mContext);
        }
        // Called on every binding, so the link block always shows the current share.
        linkLayout.setShareLinkInfo(mShare);
        // Padding is in pixels and is applied again on each binding.
        linkLayout.setPadding(0, 2, 0, 0);
        if (isFirstInit){
            dynamic_ll.addView(linkLayout);
        }
    }
}
