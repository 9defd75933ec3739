/*
 * Binds the fragment's four view fields by id and routes clicks on its three buttons to
 * target.onClick. findRequiredView and findRequiredViewAsType fail when an id is absent from the
 * layout or the view has the wrong type. DebouncingOnClickListener drops clicks that follow one
 * another too closely. The clickable views are kept so that unbind can detach their listeners.
 * unbind clears the fields and listeners once, and a second call throws IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.company.notice;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.editor.RichTextEditor;

public class ReleaseAnnouncementFragment_ViewBinding implements Unbinder {
    private ReleaseAnnouncementFragment target;

    private View view2131298853;
    private View view2131296413;
    private View view2131296366;

    /**
     * Runs when the fragment's layout is bound. Fields are assigned first, then the release,
     * add_picture and add_accept_people listeners.
     */
    public ReleaseAnnouncementFragment_ViewBinding(final ReleaseAnnouncementFragment target, View source) {
        this.target = target;

        View view;
        target.mAllPeople = Utils.findRequiredViewAsType(source, R.id.all_people, "field 'mAllPeople'", WxTextView.class);
        target.mAddCommentButton = Utils.findRequiredViewAsType(source, R.id.add_comment_button, "field 'mAddCommentButton'", SwitchButton.class);
        target.mNoticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'mNoticeTitle'", EditText.class);
        target.mEtNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'mEtNewContent'", RichTextEditor.class);
        view = Utils.findRequiredView(source, R.id.release, "method 'onClick'");
        view2131298853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_picture, "method 'onClick'");
        view2131296413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_accept_people, "method 'onClick'");
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseAnnouncementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAllPeople = null;
        target.mAddCommentButton = null;
        target.mNoticeTitle = null;
        target.mEtNewContent = null;
        view2131298853.setOnClickListener(null);
        view2131298853 = null;
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
    }
}
