/*
 * Draws a group-course progress bar from a CollageModel and lines its labels up with points along
 * the bar. Construction inflates view_collage_progress_bar, looks up the child views and records
 * the usable width in maxWith. setProgressData then sets the bar's max and progress and sizes four
 * spacer text views, which positions the count label, the hint icon, the minimum marker and the
 * minimum text. Each spacer width is a fraction of maxWith, shifted left by half the width of the
 * item it places and clamped between zero and the right edge.
 */
package com.raltevia.weixue_rn.vp.user.collagecoursedetail;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CollageProgressBarView extends FrameLayout {
    WxTextView hintMessageProgressWith, hintProgressName, iconProgressWith
            , iconView, miniNumProgressWith, miniNum, maxNum
            , hintMessageIconProgress;
    ProgressBar progress;
    ImageView hinImageIcon;
    /**
     * Pixel width that every offset in setProgressData is scaled to. It is fixed once from the
     * window width, not from this view's measured size.
     */
    int maxWith = 0;


    public CollageProgressBarView(Context context) {
        super(context);
        initView(context);
    }

    public CollageProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CollageProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_collage_progress_bar, this);

        hintMessageProgressWith = (WxTextView) this.findViewById(R.id.hint_message_progress);
        hintProgressName = (WxTextView) this.findViewById(R.id.hint_progress_name);
        hintMessageIconProgress = (WxTextView) this.findViewById(R.id.hint_message_icon_progress);
        hinImageIcon = (ImageView) this.findViewById(R.id.hint_image_icon);
        progress = (ProgressBar) this.findViewById(R.id.progress);
        iconProgressWith = (WxTextView) this.findViewById(R.id.icon_with_view);
        iconView = (WxTextView) this.findViewById(R.id.icon_view);
        miniNumProgressWith = (WxTextView) this.findViewById(R.id.progress_with_view);
        miniNum = (WxTextView) this.findViewById(R.id.mini_num);
        maxNum = (WxTextView) this.findViewById(R.id.max_num);

        // usable width: window width minus 32dp of horizontal margin
        int with = DensityUtil.getWindowWidth(context);
        maxWith = with;
        // The margin is subtracted only when the window is wider than 32dp, so a very narrow
        // window keeps its full width.
        if (with > DensityUtil.dp2px(context, 32)) {
            maxWith = with - DensityUtil.dp2px(context, 32);
        }
    }

    public void setProgressData(CollageModel collageModel) {
        // A null model hides the whole view instead of drawing an empty bar.
        if (collageModel == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(VISIBLE);

        int count = Pub.getInt(collageModel.getCollage_num());
        int maxCount = Pub.getInt(collageModel.getMax_collage_num());
        int miniCount = Pub.getInt(collageModel.getMin_collage_num());
        // Below the minimum, the label shows how many have joined. From the minimum on, it shows
        // seats left, clamped at 0: count 12 with maxCount 10 displays 0, not -2.
        hintProgressName.setText(count < miniCount ? String.format("%s人已拼课", count) : String.format("剩余%s名额", maxCount - count < 0 ? 0 : maxCount - count));
        miniNum.setText(String.format("最少%s人", miniCount));
        maxNum.setText(String.format("最多%s人", maxCount));

        progress.setMax(maxCount);
        progress.setProgress(count);
        // getWidth returns 0 until this child has been laid out, so offsets are centred correctly
        // only when this method runs after layout.
        int iconViewW = this.iconView.getWidth();
        double miniNumTextW = Layout.getDesiredWidth(miniNum.getText(), miniNum.getPaint());
        double hintProgressNameW = Layout.getDesiredWidth(hintProgressName.getText(), hintProgressName.getPaint()) + DensityUtil.dp2px(getContext(), 12);
        double hintImageIconW = (double) hinImageIcon.getWidth() + DensityUtil.dp2px(getContext(), 10);
        // Places the minimum marker. With miniCount 3, maxCount 10 and maxWith 1000, if Pub.div
        // yields 0.3, progressWith is 300, and a 40px icon gets a 280px spacer that centres it on
        // 300.
        double progressWith = Pub.div(miniCount, (double) maxCount, 2);
        progressWith = Pub.multiply(progressWith, maxWith);
        ViewGroup.LayoutParams miniLP = iconProgressWith.getLayoutParams();
        // Near the right end, the spacer stops at maxWith minus the icon width so the icon stays
        // on screen; near the left end, it collapses to 0.
        if (progressWith >= maxWith - iconViewW) {
            miniLP.width = maxWith - iconViewW;
        } else if (progressWith > Pub.div((double) iconViewW, 2.0, 2)) {
            miniLP.width = (int) (progressWith - Pub.div((double) iconViewW, 2.0, 2));
        } else {
            miniLP.width = 0;
        }
        iconProgressWith.setLayoutParams(miniLP);

        ViewGroup.LayoutParams maxLP = miniNumProgressWith.getLayoutParams();
        if (progressWith >= (maxWith - miniNumTextW)) {
            maxLP.width = (int) (maxWith - miniNumTextW);
        } else if (progressWith > Pub.divide(miniNumTextW, 2)) {
            maxLP.width = (int) (progressWith - Pub.divide(miniNumTextW, 2));
        } else {
            maxLP.width = 0;
        }
        miniNumProgressWith.setLayoutParams(maxLP);


        // Applies the same scaling to the current count, which positions the count label and the
        // hint image above the bar.
        double progressCount = Pub.div(count, (double) maxCount, 2);
        progressCount = Pub.multiply(progressCount, maxWith);
        ViewGroup.LayoutParams mesLP = hintMessageProgressWith.getLayoutParams();
        // The label's measured width includes 12dp of padding, and the hint image adds 10dp, so
        // their clamps leave that extra room.
        if (progressCount >= maxWith - Pub.div(hintProgressNameW, 2.0, 2)) {
            mesLP.width = (int) (maxWith - hintProgressNameW);
        } else if (progressCount > Pub.div(hintProgressNameW, 2.0, 2)) {
            mesLP.width = (int) (progressCount - Pub.div(hintProgressNameW, 2.0, 2));
        } else {
            mesLP.width = 0;
        }
        hintMessageProgressWith.setLayoutParams(mesLP);


        ViewGroup.LayoutParams icoLP = hintMessageIconProgress.getLayoutParams();
        if (progressCount >= maxWith - hintImageIconW) {
            icoLP.width = (int) (maxWith - hintImageIconW);
        } else if (progressCount > Pub.div(hintImageIconW, 2.0, 2)) {
            icoLP.width = (int) (progressCount - Pub.div(hintImageIconW, 2.0, 2));
        } else {
            icoLP.width = 0;
        }
        hintMessageIconProgress.setLayoutParams(icoLP);
    }
}
