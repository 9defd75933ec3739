/*
 * Connects NoticeDetailFragment's comment field and bottom bar to the inflated views, routes the
 * send button to sendMessage, and undoes all of it in unbind().
 */
package com.raltevia.weixue_rn.vp.user.homepage.notice.detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;

public class NoticeDetailFragment_ViewBinding implements Unbinder {
    private NoticeDetailFragment target;

    private View view2131299054;

    public NoticeDetailFragment_ViewBinding(final NoticeDetailFragment target, View source) {
        this.target = target;

        View view;
        // Both views are required; a layout missing either id throws with the quoted field name.
        target.mCommentArea = Utils.findRequiredViewAsType(source, R.id.comment_area, "field 'mCommentArea'", WxEditText.class);
        target.mImTextLayout = Utils.findRequiredViewAsType(source, R.id.im_text_layout, "field 'mImTextLayout'", LinearLayout.class);
        // The send button is only wired for clicks and is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.send_message, "method 'sendMessage'");
        view2131299054 = view;
        // Debouncing drops quick repeat taps, so one tap sends one comment request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMessage(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoticeDetailFragment target = this.target;
        // A second unbind throws, since the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommentArea = null;
        target.mImTextLayout = null;

        // Clearing the listener releases the anonymous class's hold on the fragment.
        view2131299054.setOnClickListener(null);
        view2131299054 = null;
    }
}
