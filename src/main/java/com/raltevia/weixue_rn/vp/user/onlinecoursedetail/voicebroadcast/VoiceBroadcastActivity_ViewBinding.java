/*
 * Wires VoiceBroadcastActivity to its layout through ButterKnife. The constructor finds each
 * required view by id under a root view, casts it to the type the activity field expects and
 * assigns it. For each clickable view it installs a debouncing listener that passes the tapped
 * view to the activity's single onClick. Views that carry a listener are also kept in this
 * object's private fields, so unbind can detach them after the activity's fields are cleared. The
 * binding is used once: construct it after the layout exists and call unbind once, since a second
 * call throws; TeacherVoiceActivity_ViewBinding extends it and runs it first.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.image.PPtImageView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class VoiceBroadcastActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value means the bindings have been cleared.
     */
    private VoiceBroadcastActivity target;
    /**
     * This field and the ones below hold every view that got a click listener, including views
     * with no activity field such as send_message or the scroll buttons, so unbind can still reach
     * them.
     */
    private View pickUpLayoutView;
    private View networkTipView;
    private View questionAreaLayoutView;
    private View keyboardEndLayoutView;
    private View showCommentButtonView;
    private View barrageView;
    private View sendMessageView;
    private View voiceRetryView;
    private View keyboardVoiceLayoutView;
    private View keyboardEditLayoutView;
    private View keyboardPicLayoutView;
    private View keyboardDataLayoutView;
    private View scrollTopView;
    private View scrollBottomView;
    private View promulgatorLayoutView;

    public VoiceBroadcastActivity_ViewBinding(VoiceBroadcastActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public VoiceBroadcastActivity_ViewBinding(VoiceBroadcastActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, if no view with
        // the id exists under source or if the view has another type. A layout that lacks any of
        // these ids therefore fails at bind time, not later with a null field.
        target.mPromulgatorUserHead = Utils.findRequiredViewAsType(source, R.id.promulgator_user_head, "field 'mPromulgatorUserHead'", WxUserHeadView.class);
        target.mPromulgatorName = Utils.findRequiredViewAsType(source, R.id.promulgator_name, "field 'mPromulgatorName'", WxTextView.class);
        target.mStudyTimes = Utils.findRequiredViewAsType(source, R.id.study_times, "field 'mStudyTimes'", WxTextView.class);
        // view is reused as scratch for each view that needs both a field and a listener.
        View view;
        // The description names both the field and the method, so a failure message points to both
        // uses of the id.
        view = Utils.findRequiredView(source, R.id.pick_up_layout, "field 'mPickUpLayout' and method 'onClick'");
        target.mPickUpLayout = Utils.castView(view, R.id.pick_up_layout, "field 'mPickUpLayout'", LinearLayout.class);
        pickUpLayoutView = view;
        // Every listener here forwards to the same onClick with the tapped view as its argument.
        // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables
        // itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPickUpName = Utils.findRequiredViewAsType(source, R.id.pick_up_name, "field 'mPickUpName'", WxTextView.class);
        target.mPickUpIcon = Utils.findRequiredViewAsType(source, R.id.pick_up_icon, "field 'mPickUpIcon'", ImageView.class);
        target.mPPtLayout = Utils.findRequiredViewAsType(source, R.id.ppt_layout, "field 'mPPtLayout'", FrameLayout.class);
        target.mTvPPtNum = Utils.findRequiredViewAsType(source, R.id.tv_ppt_num, "field 'mTvPPtNum'", TextView.class);
        target.mPPtImageView = Utils.findRequiredViewAsType(source, R.id.ppt_image_view, "field 'mPPtImageView'", PPtImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_network_tip, "field 'mLayoutNetworkTip' and method 'onClick'");
        target.mLayoutNetworkTip = Utils.castView(view, R.id.layout_network_tip, "field 'mLayoutNetworkTip'", LinearLayout.class);
        networkTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The anonymous listener captures the constructor's target parameter, so the view keeps
        // the activity reachable until unbind removes the listener.
        view = Utils.findRequiredView(source, R.id.question_area_layout, "field 'question_area_layout' and method 'onClick'");
        target.question_area_layout = Utils.castView(view, R.id.question_area_layout, "field 'question_area_layout'", LinearLayout.class);
        questionAreaLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mQuestionImage = Utils.findRequiredViewAsType(source, R.id.question_image, "field 'mQuestionImage'", ImageView.class);
        target.mQuestionArea = Utils.findRequiredViewAsType(source, R.id.question_area, "field 'mQuestionArea'", WxTextView.class);
        target.mCommentRecycle = Utils.findRequiredViewAsType(source, R.id.comment_recycle, "field 'mCommentRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.im_keyboard_end_layout, "field 'im_keyboard_end_layout' and method 'onClick'");
        target.im_keyboard_end_layout = Utils.castView(view, R.id.im_keyboard_end_layout, "field 'im_keyboard_end_layout'", LinearLayout.class);
        keyboardEndLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_comment_button, "field 'mShowCommentButton' and method 'onClick'");
        target.mShowCommentButton = Utils.castView(view, R.id.show_comment_button, "field 'mShowCommentButton'", ImageView.class);
        showCommentButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.voiceTagTv = Utils.findRequiredViewAsType(source, R.id.im_keyboard_voice, "field 'voiceTagTv'", TextView.class);
        target.textTagTv = Utils.findRequiredViewAsType(source, R.id.im_keyboard_edit, "field 'textTagTv'", TextView.class);
        target.imgTagTv = Utils.findRequiredViewAsType(source, R.id.im_keyboard_pic, "field 'imgTagTv'", TextView.class);
        target.dataTagTv = Utils.findRequiredViewAsType(source, R.id.im_keyboard_data, "field 'dataTagTv'", TextView.class);
        target.endTagTv = Utils.findRequiredViewAsType(source, R.id.im_keyboard_end, "field 'endTagTv'", TextView.class);
        target.imageVoice = Utils.findRequiredViewAsType(source, R.id.image_keyboard_voice, "field 'imageVoice'", ImageView.class);
        target.imageEdit = Utils.findRequiredViewAsType(source, R.id.image_keyboard_edit, "field 'imageEdit'", ImageView.class);
        target.imagePic = Utils.findRequiredViewAsType(source, R.id.image_keyboard_pic, "field 'imagePic'", ImageView.class);
        target.imageData = Utils.findRequiredViewAsType(source, R.id.image_keyboard_data, "field 'imageData'", ImageView.class);
        // findRequiredView returns a plain View with no type check, so these fields get whatever
        // view type the layout holds.
        target.textLayout = Utils.findRequiredView(source, R.id.im_text_layout, "field 'textLayout'");
        target.voiceLayout = Utils.findRequiredView(source, R.id.im_voice_layout, "field 'voiceLayout'");
        target.mUploadProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'mUploadProgress'", ProgressBar.class);
        target.endingButton = Utils.findRequiredViewAsType(source, R.id.im_voice_layout_ending, "field 'endingButton'", WxButton.class);
        target.imLayout = Utils.findRequiredView(source, R.id.im_keyboard_layout, "field 'imLayout'");
        target.mCommentArea = Utils.findRequiredViewAsType(source, R.id.comment_area, "field 'mCommentArea'", WxEditText.class);
        target.mIvBackPlayVoice = Utils.findRequiredViewAsType(source, R.id.iv_back_play_voice, "field 'mIvBackPlayVoice'", ImageView.class);
        target.forbidLayout = Utils.findRequiredViewAsType(source, R.id.forbid_layout, "field 'forbidLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_barrage, "field 'mIvBarrage' and method 'onClick'");
        target.mIvBarrage = Utils.castView(view, R.id.iv_barrage, "field 'mIvBarrage'", ImageView.class);
        barrageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLayoutAttendModel = Utils.findRequiredViewAsType(source, R.id.layout_attend_model, "field 'mLayoutAttendModel'", RelativeLayout.class);
        target.mLayoutListenModel = Utils.findRequiredViewAsType(source, R.id.layout_listen_model, "field 'mLayoutListenModel'", LinearLayout.class);
        // This binding attaches only a method and sets no activity field. The private field is the
        // only reference this object keeps for removing the listener later.
        view = Utils.findRequiredView(source, R.id.send_message, "method 'onClick'");
        sendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // TeacherVoiceActivity_ViewBinding binds this id again and replaces this listener with one
        // that calls voiceClick.
        view = Utils.findRequiredView(source, R.id.im_keyboard_voice_retry, "method 'onClick'");
        voiceRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The keyboard voice, edit and pic layouts keep this onClick listener even in the teacher
        // binding, which only stores them as fields.
        view = Utils.findRequiredView(source, R.id.im_keyboard_voice_layout, "method 'onClick'");
        keyboardVoiceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_keyboard_edit_layout, "method 'onClick'");
        keyboardEditLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_keyboard_pic_layout, "method 'onClick'");
        keyboardPicLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_keyboard_data_layout, "method 'onClick'");
        keyboardDataLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scroll_top, "method 'onClick'");
        scrollTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scroll_bottom, "method 'onClick'");
        scrollBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.promulgator_layout, "method 'onClick'");
        promulgatorLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VoiceBroadcastActivity target = this.target;
        // Fails fast on a second unbind instead of calling setOnClickListener on the private view
        // fields, which were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so any later unbind call hits the check
        // above.
        this.target = null;

        // After this point the activity's view fields are null, and code in the activity that
        // reads them after unbind gets null.
        target.mPromulgatorUserHead = null;
        target.mPromulgatorName = null;
        target.mStudyTimes = null;
        target.mPickUpLayout = null;
        target.mPickUpName = null;
        target.mPickUpIcon = null;
        target.mPPtLayout = null;
        target.mTvPPtNum = null;
        target.mPPtImageView = null;
        target.mLayoutNetworkTip = null;
        target.question_area_layout = null;
        target.mQuestionImage = null;
        target.mQuestionArea = null;
        target.mCommentRecycle = null;
        target.im_keyboard_end_layout = null;
        target.mShowCommentButton = null;
        target.voiceTagTv = null;
        target.textTagTv = null;
        target.imgTagTv = null;
        target.dataTagTv = null;
        target.endTagTv = null;
        target.imageVoice = null;
        target.imageEdit = null;
        target.imagePic = null;
        target.imageData = null;
        target.textLayout = null;
        target.voiceLayout = null;
        target.mUploadProgress = null;
        target.endingButton = null;
        target.imLayout = null;
        target.mCommentArea = null;
        target.mIvBackPlayVoice = null;
        target.forbidLayout = null;
        target.mIvBarrage = null;
        target.mLayoutAttendModel = null;
        target.mLayoutListenModel = null;

        // Removing each listener drops the view's reference to the captured activity; each kept
        // view field is then nulled so this object holds no views.
        pickUpLayoutView.setOnClickListener(null);
        pickUpLayoutView = null;
        networkTipView.setOnClickListener(null);
        networkTipView = null;
        questionAreaLayoutView.setOnClickListener(null);
        questionAreaLayoutView = null;
        keyboardEndLayoutView.setOnClickListener(null);
        keyboardEndLayoutView = null;
        showCommentButtonView.setOnClickListener(null);
        showCommentButtonView = null;
        barrageView.setOnClickListener(null);
        barrageView = null;
        sendMessageView.setOnClickListener(null);
        sendMessageView = null;
        voiceRetryView.setOnClickListener(null);
        voiceRetryView = null;
        keyboardVoiceLayoutView.setOnClickListener(null);
        keyboardVoiceLayoutView = null;
        keyboardEditLayoutView.setOnClickListener(null);
        keyboardEditLayoutView = null;
        keyboardPicLayoutView.setOnClickListener(null);
        keyboardPicLayoutView = null;
        keyboardDataLayoutView.setOnClickListener(null);
        keyboardDataLayoutView = null;
        scrollTopView.setOnClickListener(null);
        scrollTopView = null;
        scrollBottomView.setOnClickListener(null);
        scrollBottomView = null;
        promulgatorLayoutView.setOnClickListener(null);
        promulgatorLayoutView = null;
    }
}
