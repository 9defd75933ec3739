/*
 * Wraps the jz_layout_standard_mp3 layout: a RelativeLayout root with 26 required children. They
 * are typed as ImageView, TextView, LinearLayout, ProgressBar, SeekBar, FrameLayout,
 * RelativeLayout, SpeedMoreView and WxImageView. inflate builds the tree and passes its root to
 * bind. bind resolves every child by ID in one fixed order inside a labelled block. The first
 * lookup that returns null ends the block, and the ID it held becomes the NullPointerException
 * message. Only a complete set of 26 views reaches the private constructor.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.video.SpeedMoreView;

/**
 * Every public field is final and has passed a null check in bind, so callers can use them without
 * checking for null.
 */
public final class JzLayoutStandardMp3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final ImageView batteryLevel;

    @NonNull
    public final LinearLayout batteryTimeLayout;

    @NonNull
    public final ProgressBar bottomProgress;

    @NonNull
    public final SeekBar bottomSeekProgress;

    @NonNull
    public final TextView clarity;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * layoutTop is a RelativeLayout like the root, but it is a separate child found under
     * layout_top, not the root itself.
     */
    @NonNull
    public final RelativeLayout layoutTop;

    /**
     * Also a ProgressBar, like bottomProgress. The two are told apart only by their IDs.
     */
    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ImageView playerLeftButton;

    @NonNull
    public final TextView replayText;

    @NonNull
    public final TextView retryBtn;

    @NonNull
    public final LinearLayout retryLayout;

    @NonNull
    public final TextView speedTv;

    @NonNull
    public final SpeedMoreView speedV;

    @NonNull
    public final ImageView start;

    @NonNull
    public final LinearLayout startLayout;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final ImageView thumb;

    @NonNull
    public final WxImageView thumbImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView videoCurrentTime;

    /**
     * Takes the root and the 26 children in field order. Many of them share a type, such as the
     * several ImageView and TextView fields, so a swapped argument in bind would still compile and
     * would bind the wrong widget.
     */
    private JzLayoutStandardMp3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
            @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
            @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity,
            @NonNull TextView current, @NonNull ImageView fullscreen,
            @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
            @NonNull ProgressBar loading, @NonNull ImageView playerLeftButton,
            @NonNull TextView replayText, @NonNull TextView retryBtn,
            @NonNull LinearLayout retryLayout, @NonNull TextView speedTv,
            @NonNull SpeedMoreView speedV, @NonNull ImageView start,
            @NonNull LinearLayout startLayout, @NonNull FrameLayout surfaceContainer,
            @NonNull ImageView thumb, @NonNull WxImageView thumbImage, @NonNull TextView title,
            @NonNull TextView total, @NonNull TextView videoCurrentTime) {
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.batteryLevel = batteryLevel;
        this.batteryTimeLayout = batteryTimeLayout;
        this.bottomProgress = bottomProgress;
        this.bottomSeekProgress = bottomSeekProgress;
        this.clarity = clarity;
        this.current = current;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.playerLeftButton = playerLeftButton;
        this.replayText = replayText;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
        this.speedTv = speedTv;
        this.speedV = speedV;
        this.start = start;
        this.startLayout = startLayout;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.thumbImage = thumbImage;
        this.title = title;
        this.total = total;
        this.videoCurrentTime = videoCurrentTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JzLayoutStandardMp3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout_ attributes have no parent
        // to build parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JzLayoutStandardMp3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters. Attaching is left to the check below so
        // that bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.jz_layout_standard_mp3, parent, false);
        if (attachToParent) {
            // addView is called on parent directly, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JzLayoutStandardMp3Binding bind(@NonNull View rootView) {
        // Holds the ID currently being resolved. After any break it still names the failed lookup,
        // which is what the throw after the block reports.
        int id;
        missingId: {
            // Lookups run in field declaration order and the block is left at the first failure.
            // If both back and clarity were missing, only back would be reported.
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_tiny;
            ImageView backTiny = rootView.findViewById(id);
            if (backTiny == null) {
                break missingId;
            }

            id = R.id.battery_level;
            ImageView batteryLevel = rootView.findViewById(id);
            if (batteryLevel == null) {
                break missingId;
            }

            id = R.id.battery_time_layout;
            LinearLayout batteryTimeLayout = rootView.findViewById(id);
            if (batteryTimeLayout == null) {
                break missingId;
            }

            id = R.id.bottom_progress;
            ProgressBar bottomProgress = rootView.findViewById(id);
            if (bottomProgress == null) {
                break missingId;
            }

            id = R.id.bottom_seek_progress;
            SeekBar bottomSeekProgress = rootView.findViewById(id);
            if (bottomSeekProgress == null) {
                break missingId;
            }

            id = R.id.clarity;
            TextView clarity = rootView.findViewById(id);
            if (clarity == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = rootView.findViewById(id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = rootView.findViewById(id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            RelativeLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.player_left_button;
            ImageView playerLeftButton = rootView.findViewById(id);
            if (playerLeftButton == null) {
                break missingId;
            }

            id = R.id.replay_text;
            TextView replayText = rootView.findViewById(id);
            if (replayText == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            TextView retryBtn = rootView.findViewById(id);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.retry_layout;
            LinearLayout retryLayout = rootView.findViewById(id);
            if (retryLayout == null) {
                break missingId;
            }

            id = R.id.speed_tv;
            TextView speedTv = rootView.findViewById(id);
            if (speedTv == null) {
                break missingId;
            }

            id = R.id.speed_v;
            // findViewById returns a generic type that is cast on assignment. The view under
            // speed_v must therefore be a SpeedMoreView, or bind throws ClassCastException instead
            // of the missing-ID exception.
            SpeedMoreView speedV = rootView.findViewById(id);
            if (speedV == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = rootView.findViewById(id);
            if (start == null) {
                break missingId;
            }

            id = R.id.start_layout;
            LinearLayout startLayout = rootView.findViewById(id);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = rootView.findViewById(id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            ImageView thumb = rootView.findViewById(id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.thumb_image;
            // thumb_image must resolve to a WxImageView, while thumb just above only needs to be
            // an ImageView, and both IDs are required.
            WxImageView thumbImage = rootView.findViewById(id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = rootView.findViewById(id);
            if (total == null) {
                break missingId;
            }

            id = R.id.video_current_time;
            TextView videoCurrentTime = rootView.findViewById(id);
            if (videoCurrentTime == null) {
                break missingId;
            }

            // Arguments follow constructor order. The root cast to RelativeLayout runs only after
            // all 26 lookups succeed, so a wrong root type surfaces as ClassCastException rather
            // than as the missing-ID message.
            return new JzLayoutStandardMp3Binding((RelativeLayout) rootView, back, backTiny,
                    batteryLevel, batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity,
                    current, fullscreen, layoutBottom, layoutTop, loading, playerLeftButton,
                    replayText, retryBtn, retryLayout, speedTv, speedV, start, startLayout,
                    surfaceContainer, thumb, thumbImage, title, total, videoCurrentTime);
        }
        // If every view before thumb_image was found and thumb_image was not, id equals
        // R.id.thumb_image and the message ends in the form package:id/thumb_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
