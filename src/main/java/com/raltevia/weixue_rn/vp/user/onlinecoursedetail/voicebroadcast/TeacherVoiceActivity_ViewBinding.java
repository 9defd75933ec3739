/*
 * Binds extra views of TeacherVoiceActivity on top of what the base binding already binds. Clicks
 * on three of these views go to the activity's voiceClick. The constructor runs the base binding
 * first. It then finds each view by id under the source root, stores it on the activity, and keeps
 * each view that has a listener in this object's own fields. unbind undoes the work in the same
 * split: it clears this binding's fields and listeners, then calls the base unbind.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class TeacherVoiceActivity_ViewBinding extends VoiceBroadcastActivity_ViewBinding {
    /**
     * Set to null by unbind, and a null value marks this binding as already cleared.
     */
    private TeacherVoiceActivity target;
    private View voiceRetryView;
    private View voiceBeginView;
    private View hintMessageLayoutView;

    public TeacherVoiceActivity_ViewBinding(TeacherVoiceActivity target) {
        // The lookup root is the window's decor view, so the activity's layout must already be
        // set; otherwise every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    public TeacherVoiceActivity_ViewBinding(TeacherVoiceActivity target, View source) {
        // The base binds first and has already put an onClick listener on im_keyboard_voice_retry.
        // A view holds only one click listener, so the one set below replaces it, and taps there
        // reach voiceClick instead of onClick.
        super(target, source);

        this.target = target;

        target.voiceTip = Utils.findRequiredViewAsType(source, R.id.im_keyboard_voice_tip, "field 'voiceTip'", WxTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.im_keyboard_voice_retry, "field 'voiceRetry' and method 'voiceClick'");
        target.voiceRetry = view;
        voiceRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voiceClick(p0);
            }
        });
        // castView throws if the view with this id is not an ImageView. Each required lookup also
        // throws, naming the field, when the id is absent under source.
        view = Utils.findRequiredView(source, R.id.im_keyboard_voice_begin, "field 'voiceImage' and method 'voiceClick'");
        target.voiceImage = Utils.castView(view, R.id.im_keyboard_voice_begin, "field 'voiceImage'", ImageView.class);
        voiceBeginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voiceClick(p0);
            }
        });
        // These three layouts are only stored. The base binding's onClick listeners on the same
        // ids stay in place.
        target.teacherVoiceLayout = Utils.findRequiredViewAsType(source, R.id.im_keyboard_voice_layout, "field 'teacherVoiceLayout'", LinearLayout.class);
        target.textLayout = Utils.findRequiredViewAsType(source, R.id.im_keyboard_edit_layout, "field 'textLayout'", LinearLayout.class);
        target.picLayout = Utils.findRequiredViewAsType(source, R.id.im_keyboard_pic_layout, "field 'picLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.hint_message_layout, "field 'hintMessageLayout' and method 'voiceClick'");
        target.hintMessageLayout = Utils.castView(view, R.id.hint_message_layout, "field 'hintMessageLayout'", FrameLayout.class);
        hintMessageLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voiceClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeacherVoiceActivity target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voiceTip = null;
        target.voiceRetry = null;
        target.voiceImage = null;
        target.teacherVoiceLayout = null;
        target.textLayout = null;
        target.picLayout = null;
        target.hintMessageLayout = null;

        // Listeners are removed through the kept view fields because the activity's fields were
        // just nulled. voiceRetryView is the same view the base binding kept, so the base unbind
        // clears it again with no further effect.
        voiceRetryView.setOnClickListener(null);
        voiceRetryView = null;
        voiceBeginView.setOnClickListener(null);
        voiceBeginView = null;
        hintMessageLayoutView.setOnClickListener(null);
        hintMessageLayoutView = null;

        // The base unbind runs last, after this binding's own target check has passed.
        super.unbind();
    }
}
