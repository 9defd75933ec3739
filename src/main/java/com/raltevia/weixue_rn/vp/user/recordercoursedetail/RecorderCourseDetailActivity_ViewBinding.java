/*
 * Binds a RecorderCourseDetailActivity to its views on top of the bindings made by
 * CourseDetailActivity_ViewBinding, which the constructor runs first through super. It fills the
 * activity's player, seek bar, time label and layout fields, and routes three play or pause
 * controls to target.videoViewClick. unbind clears this class's fields and listeners before
 * handing over to the parent's unbind, so the two layers are undone in the reverse of the order
 * they were bound.
 */
package com.raltevia.weixue_rn.vp.user.recordercoursedetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.media.JzvdStdMp3;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailActivity_ViewBinding;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class RecorderCourseDetailActivity_ViewBinding extends CourseDetailActivity_ViewBinding {
    /**
     * Its own reference to the activity, separate from the parent's, so this layer can detect a
     * repeated unbind by itself.
     */
    private RecorderCourseDetailActivity target;

    /**
     * Views given listeners in the constructor, kept so unbind can remove those listeners.
     */
    private View view2131297804;
    private View view2131297802;
    private View view2131297805;

    public RecorderCourseDetailActivity_ViewBinding(RecorderCourseDetailActivity target) {
        // Uses the window's decor view as the lookup root, so every view in the activity's window
        // is searched.
        this(target, target.getWindow().getDecorView());
    }

    public RecorderCourseDetailActivity_ViewBinding(final RecorderCourseDetailActivity target, View source) {
        // The parent binds first, so its fields are already set before this class looks up its own
        // ids.
        super(target, source);

        this.target = target;

        View view;
        // The field name layout_container differs from the id content_ff, so search by the id when
        // changing the layout.
        target.layout_container = Utils.findRequiredViewAsType(source, R.id.content_ff, "field 'layout_container'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.video_bot_play, "field 'mVideoBotPlay' and method 'videoViewClick'");
        target.mVideoBotPlay = Utils.castView(view, R.id.video_bot_play, "field 'mVideoBotPlay'", ImageView.class);
        view2131297804 = view;
        // Debounced, so quick repeated taps call videoViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.videoViewClick(v);
            }
        });
        target.mBottomViewTime = Utils.findRequiredViewAsType(source, R.id.bottom_view_time, "field 'mBottomViewTime'", TextView.class);
        target.mVideoSeekBar = Utils.findRequiredViewAsType(source, R.id.video_seekBar, "field 'mVideoSeekBar'", SeekBar.class);
        target.mBottomViewAllTime = Utils.findRequiredViewAsType(source, R.id.bottom_view_all_time, "field 'mBottomViewAllTime'", TextView.class);
        target.mBottomProgressLayout = Utils.findRequiredViewAsType(source, R.id.bottom_progress_layout, "field 'mBottomProgressLayout'", LinearLayout.class);
        target.alphaBack = Utils.findRequiredViewAsType(source, R.id.alpha_back, "field 'alphaBack'", WxTextView.class);
        target.courseStatus = Utils.findRequiredViewAsType(source, R.id.course_status, "field 'courseStatus'", WxTextView.class);
        target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.ivLeftBack, "field 'ivLeftBack'", ImageView.class);
        target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", SuperPlayerView.class);
        target.videoPlayLayout = Utils.findRequiredViewAsType(source, R.id.video_play_layout, "field 'videoPlayLayout'", RelativeLayout.class);
        target.singleNetChangeLayout = Utils.findRequiredViewAsType(source, R.id.single_net_change_layout, "field 'singleNetChangeLayout'", RelativeLayout.class);
        target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
        target.mJzvdStdMp3 = Utils.findRequiredViewAsType(source, R.id.jz_mp3, "field 'mJzvdStdMp3'", JzvdStdMp3.class);
        // This view and single_media_pause get a listener but no field, and all three controls
        // call videoViewClick, which has to branch on the view it receives.
        view = Utils.findRequiredView(source, R.id.single_play_media_button, "method 'videoViewClick'");
        view2131297802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.videoViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.single_media_pause, "method 'videoViewClick'");
        view2131297805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.videoViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RecorderCourseDetailActivity target = this.target;
        // A second call throws here before touching the parent, so super.unbind also runs only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.layout_container = null;
        target.mVideoBotPlay = null;
        target.mBottomViewTime = null;
        target.mVideoSeekBar = null;
        target.mBottomViewAllTime = null;
        target.mBottomProgressLayout = null;
        target.alphaBack = null;
        target.courseStatus = null;
        target.ivLeftBack = null;
        target.videoPlay = null;
        target.videoPlayLayout = null;
        target.singleNetChangeLayout = null;
        target.buttonLayout = null;
        target.mJzvdStdMp3 = null;

        view2131297804.setOnClickListener(null);
        view2131297804 = null;
        view2131297802.setOnClickListener(null);
        view2131297802 = null;
        view2131297805.setOnClickListener(null);
        view2131297805 = null;

        // The parent is cleared last, after this layer's listeners are removed.
        super.unbind();
    }
}
