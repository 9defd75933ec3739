/*
 * Turns ViewFlipper into a vertical marquee that cycles through views the caller supplies. init
 * reads the MarqueeViewUp attributes and sets the flip interval. It then builds the in animation,
 * which slides up from below with an optional fade in, and the out animation, which slides up and
 * away with an optional fade out. setViews replaces all children, wires each click to the listener
 * with its index, and starts flipping.
 */
package com.raltevia.weixue_rn.wxui.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.raltevia.weixue_rn.R;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * 是否开启透明度动画
     */
    private boolean isSetAlphaAnim = true;
    /**
     * 动画时间
     */
    private int animDuration = 2000;
    /**
     * 停留时长
     */
    private int interval = 5000;

    /**
     * This is the only constructor, so the view can be created only with an AttributeSet, as
     * happens when it is inflated from XML.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewUp, defStyleAttr, 0);
        // Missing attributes keep the field defaults: 5000 ms between flips and 2000 ms per
        // animation.
        isSetAlphaAnim = typedArray.getBoolean(R.styleable.MarqueeViewUp_mvIsSetAlphaAnim, isSetAlphaAnim);
        interval = typedArray.getInteger(R.styleable.MarqueeViewUp_mvInterval, interval);
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewUp_mvAnimDuration, animDuration);
        typedArray.recycle();
        // The time each item stays on screen before the next flip, in milliseconds.
        setFlipInterval(interval);

        AlphaAnimation alphaAnimationShow = new AlphaAnimation(0, 1); //属性值为0到1
        alphaAnimationShow.setDuration(animDuration);

        AlphaAnimation alphaAnimationHide = new AlphaAnimation(1, 0); //属性值为1到0
        alphaAnimationHide.setDuration(animDuration);

        // Offsets are fractions of the view's own height: the incoming view starts one full height
        // below and ends in place, so a 40 px tall item starts 40 px lower.
        TranslateAnimation translateAnimationBottom  = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        // The outgoing view moves from its place to one full height above, leaving upward as the
        // next one rises in.
        TranslateAnimation translateAnimationTop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        translateAnimationBottom.setDuration(animDuration);
        translateAnimationTop.setDuration(animDuration);

        //进入
        AnimationSet inAnimationSet = new AnimationSet(false);
        inAnimationSet.addAnimation(translateAnimationBottom);
        AnimationSet outAnimationSet = new AnimationSet(false);
        //移出
        outAnimationSet.addAnimation(translateAnimationTop);
        // When the flag is off, only the slide runs and no fading happens.
        if(isSetAlphaAnim){
            inAnimationSet.addAnimation(alphaAnimationShow);
            outAnimationSet.addAnimation(alphaAnimationHide);
        }
        setInAnimation(inAnimationSet);
        setOutAnimation(outAnimationSet);
    }
    public void setViews(final List<View> list) {
        // A null or empty list returns early, leaving the current children and the flipping state
        // untouched.
        if (null == list || list.size() == 0) {
            return;
        }
        this.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Each listener captures its own index, and it reads onItemClickListener only at click
            // time, so a listener set after setViews still receives clicks.
            final int position = i;
            list.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, list.get(position));
                    }
                }
            });
            addView(list.get(i));
        }
        // Flipping is started on every successful call, so replacing the views also restarts the
        // cycle.
        startFlipping();
    }



    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }


}
