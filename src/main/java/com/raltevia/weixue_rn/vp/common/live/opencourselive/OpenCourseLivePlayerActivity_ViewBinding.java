/*
 * Wires the live player activity's views to its fields by looking each resource ID up in a root
 * view, and routes taps on six of those views to the activity's one onViewClicked handler. The
 * constructor does all the binding at once, and unbind later reverses it. Views that get a click
 * listener are also kept in this object's own fields, so unbind can detach the listeners after the
 * activity's fields have been nulled. Each binding instance can be unbound only once.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.live.audience.LivePlayVideoPlayer;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class OpenCourseLivePlayerActivity_ViewBinding implements Unbinder {
    private OpenCourseLivePlayerActivity target;

    /**
     * These six views are the ones with click listeners. They are held here, apart from the
     * activity's fields, so unbind can still reach them to clear their listeners after it nulls
     * the activity's references.
     */
    private View questionAreaLayoutView;
    private View sendMessageView;
    private View ivLeftBackView;
    private View ivSendPicView;
    private View showCommentButtonView;
    private View ivCommentCloseView;

    /**
     * Uses the window's decor view as the search root, so the activity must already have set its
     * content view; otherwise every required lookup fails.
     */
    public OpenCourseLivePlayerActivity_ViewBinding(OpenCourseLivePlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpenCourseLivePlayerActivity_ViewBinding(final OpenCourseLivePlayerActivity target, View source) {
        this.target = target;

        // A required lookup throws an IllegalStateException if the ID is absent or the view is of
        // the wrong type; the quoted description only feeds that error message.
        target.layout_container = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'layout_container'", RelativeLayout.class);
        View view;
        // The view is looked up once and then used three ways: cast into the typed field, kept for
        // unbind, and given a click listener.
        view = Utils.findRequiredView(source, R.id.question_area_layout, "field 'mQuestionLayout' and method 'onViewClicked'");
        target.mQuestionLayout = Utils.castView(view, R.id.question_area_layout, "field 'mQuestionLayout'", LinearLayout.class);
        questionAreaLayoutView = view;
        // Every listener forwards the tapped view to the same onViewClicked, so that handler has
        // to tell the six sources apart by the view's ID. The debouncing listener drops repeat
        // taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound from here on without a listener are only assigned; unbind just nulls them.
        target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.messageActivityBottomLayout,
                "field 'mMessageLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.send_message,
                "field 'tvSend' and method 'onViewClicked'");
        // Assigned with no cast, so tvSend keeps the plain View type the lookup returns.
        target.tvSend = view;
        sendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.comment_area, "field 'messageTextView'", EditText.class);
        target.mQuestionImage = Utils.findRequiredViewAsType(source, R.id.question_image, "field 'mQuestionImage'", ImageView.class);
        target.mQuestionArea = Utils.findRequiredViewAsType(source, R.id.question_area, "field 'mQuestionArea'", WxTextView.class);
        target.tv_status_learn_num = Utils.findRequiredViewAsType(source, R.id.tv_status_learn_num, "field 'tv_status_learn_num'", TextView.class);
        target.mVideoPlayerLayout = Utils.findRequiredViewAsType(source, R.id.video_play_layout, "field 'mVideoPlayerLayout'", RelativeLayout.class);
        target.mLivePlayer = Utils.findRequiredViewAsType(source, R.id.live_player, "field 'mLivePlayer'", LivePlayVideoPlayer.class);
        target.layout_playback = Utils.findRequiredViewAsType(source, R.id.layout_playback, "field 'layout_playback'", FrameLayout.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", SuperPlayerView.class);
        view = Utils.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftBack' and method 'onViewClicked'");
        target.ivLeftBack = Utils.castView(view, R.id.ivLeftBack, "field 'ivLeftBack'", ImageView.class);
        ivLeftBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_send_pic,
                "field 'iv_send_pic' and method 'onViewClicked'");
        target.iv_send_pic = Utils.castView(view, R.id.iv_send_pic, "field 'iv_send_pic'", ImageView.class);
        ivSendPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
        target.mCommentRecycle = Utils.findRequiredViewAsType(source, R.id.comment_recycle, "field 'mCommentRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.show_comment_button, "field 'mShowCommentButton' and method 'onViewClicked'");
        target.mShowCommentButton = Utils.castView(view, R.id.show_comment_button, "field 'mShowCommentButton'", ImageView.class);
        showCommentButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no type check, unlike its neighbours.
        target.layout_comment_all = Utils.findRequiredView(source, R.id.layout_comment_all, "field 'layout_comment_all'");
        target.recycle_comment_all = Utils.findRequiredViewAsType(source, R.id.recycle_comment_all, "field 'recycle_comment_all'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_comment_close, "field 'iv_comment_close' and method 'onViewClicked'");
        target.iv_comment_close = Utils.castView(view, R.id.iv_comment_close, "field 'iv_comment_close'", ImageView.class);
        ivCommentCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
        target.buyVip = Utils.findRequiredViewAsType(source, R.id.buy_vip, "field 'buyVip'", ImageView.class);
        target.main_cover = Utils.findRequiredViewAsType(source, R.id.main_cover, "field 'main_cover'", WxImageView.class);
    }

    /**
     * Nulling this.target first makes a second unbind call fail fast with the
     * IllegalStateException above, instead of nulling the fields twice.
     */
    @Override
    public void unbind() {
        OpenCourseLivePlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_container = null;
        target.mQuestionLayout = null;
        target.mMessageLayout = null;
        target.tvSend = null;
        target.messageTextView = null;
        target.mQuestionImage = null;
        target.mQuestionArea = null;
        target.tv_status_learn_num = null;
        target.mVideoPlayerLayout = null;
        target.mLivePlayer = null;
        target.layout_playback = null;
        target.mVideoPlayer = null;
        target.ivLeftBack = null;
        target.iv_send_pic = null;
        target.share = null;
        target.mCommentRecycle = null;
        target.mShowCommentButton = null;
        target.layout_comment_all = null;
        target.recycle_comment_all = null;
        target.iv_comment_close = null;
        target.tv_comment_count = null;
        target.buyVip = null;
        target.main_cover = null;

        // Clearing the listeners matters because each anonymous listener captures the activity, so
        // the views would otherwise keep it reachable after it is destroyed.
        questionAreaLayoutView.setOnClickListener(null);
        questionAreaLayoutView = null;
        sendMessageView.setOnClickListener(null);
        sendMessageView = null;
        ivLeftBackView.setOnClickListener(null);
        ivLeftBackView = null;
        ivSendPicView.setOnClickListener(null);
        ivSendPicView = null;
        showCommentButtonView.setOnClickListener(null);
        showCommentButtonView = null;
        ivCommentCloseView.setOnClickListener(null);
        ivCommentCloseView = null;
    }
}
