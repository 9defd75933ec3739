/*
 * Builds a tappable label header from a layout, applies an optional image and text from XML
 * attributes, and opens or closes a separate container view when the label area is tapped. The
 * container is supplied through setContainer. A tap first goes to the optional
 * OnExpandClickListener, and the view expands or collapses the container only when there is no
 * listener or the listener returns false. expand and collapse animate the container's layout
 * height and, when they finish, swap the expand text and arrow through setClose or setOpen. A
 * second pair of ValueAnimator helpers shares origHeight, so a reopen returns to the height
 * recorded at the last close.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;

public class UICourseLabelView extends RelativeLayout {
    private LinearLayout llExpand;
    private ImageView imageView;
    private ImageView ivExpand;
    private TextView textView;
    private android.widget.TextView tvExpand;
    private View viewLabelDot;

    public UICourseLabelView(Context context) {
        super(context);
        initView(context,null,0);
    }

    public UICourseLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs,0);
    }

    public UICourseLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr);
    }

    public UICourseLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs,defStyleAttr);
    }
    private void initView(Context context, AttributeSet attrs, int defStyleAttr){
        inflate(context, R.layout.ui_course_lable_view,this);
        // With a null attrs, as passed by the one-argument constructor, the array holds only
        // defaults, so srcId is 0 and text is null. defStyleAttr is not passed here, so theme
        // default styles are not applied to these two attributes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UICourseLabelView);
        // A resource id of 0 means none was given, so the image from the layout stays.
        int srcId = ta.getResourceId(R.styleable.UICourseLabelView_labelSrc,0);
        String text = ta.getString(R.styleable.UICourseLabelView_labelText);
        // The array must be recycled only after both values are read, because a recycled
        // TypedArray can no longer be used.
        ta.recycle();

        View constraintLayoutLabel =  findViewById(R.id.constraint_layout_label);

        viewLabelDot = findViewById(R.id.view_label_dot);
        llExpand = findViewById(R.id.ll_expand);
        imageView = findViewById(R.id.iv);
        textView = findViewById(R.id.text);
        ivExpand = findViewById(R.id.iv_expand);
        tvExpand = findViewById(R.id.tv_expand);

        if(srcId != 0){
            imageView.setImageResource(srcId);
        }
        if(!TextUtils.isEmpty(text)){
            textView.setText(text);
        }
        // The header starts with the 收起 text and its arrow whatever state the container is in;
        // UICourseMiddleView.setData later sets the real state through setOpen or setClose.
        setClose();
        // The decision rests on the container's current visibility, not on a stored flag, so a
        // change made to the container elsewhere is still toggled correctly.
        constraintLayoutLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // A listener that returns true consumes the tap, and the container keeps its
                    // current size and visibility.
                    if(!listener.onClick()){
                        // If setContainer was never called, a tap does nothing beyond calling the
                        // listener.
                        if(mLLContainer!=null){
                            if(mLLContainer.getVisibility()==View.VISIBLE){
                                collapse(mLLContainer);
                            }else {
                                expand(mLLContainer);
                            }
                        }
                    }
                }else {
                    if(mLLContainer!=null){
                        if(mLLContainer.getVisibility()==View.VISIBLE){
                            collapse(mLLContainer);
                        }else {
                            expand(mLLContainer);
                        }
                    }
                }
            }
        });
    }


    /**
     * Package-private and nullable; the click handler checks it on each tap.
     */
    OnExpandClickListener listener;
    public interface OnExpandClickListener{
        boolean onClick();
    }

    public void setOnExpandClickListener(OnExpandClickListener onExpandClickListener) {
        listener = onExpandClickListener;
    }

    public View getLlExpand(){
        return llExpand;
    }

    private View mLLContainer;
    public void setContainer(View ll){
        this.mLLContainer = ll;
    }

    /**
     * Measures the view at the parent's inner width (EXACTLY) with unbounded height to find its
     * natural height, then grows it from 0 to that height.
     */
    public void expand(final View view) {
        // The view's parent must be a View that has already been laid out; before layout its width
        // is 0, and the content is then measured at zero width.
        View parent = (View) view.getParent();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height becomes WRAP_CONTENT instead of the fixed target,
                // so later content changes can still resize the view.
                view.getLayoutParams().height = interpolatedTime == 1 ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // The duration is half the height in dp, in milliseconds: 600 px at density 3 is 200 dp,
        // which gives 100 ms.
        a.setDuration((int) (targetHeight/view.getContext().getResources().getDisplayMetrics().density/2));
        view.startAnimation(a);

        // The listener is attached right after startAnimation, but it still receives the end
        // callback because the animation only starts running during a later draw.
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                setClose();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * Shrinks the view from its last measured height to 0 and hides it with GONE on the final
     * frame.
     */
    public void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // For example, with initialHeight 300 the height is 300 - 150 = 150 at
                    // interpolatedTime 0.5.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Uses the same half-height-in-dp duration as expand.
        a.setDuration((int) (initialHeight/view.getContext().getResources().getDisplayMetrics().density/2));
        view.startAnimation(a);

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                setOpen();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Both setOpen and setClose check only tvExpand and assume that ivExpand was found in the same
     * layout.
     */
    public void setOpen(){
        if(tvExpand!=null){
            tvExpand.setText("展开");
            ivExpand.setImageResource(R.drawable.ic_jt_xiangxia_xh);
        }
    }

    public void setClose(){
        if(tvExpand!=null){
            tvExpand.setText("收起");
            ivExpand.setImageResource(R.drawable.ic_jt_xiangxiashang_xh);
        }
    }


    //展开动画
    private int origHeight;

    private void openAnim(View view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator mAnimator = createDropAnimator(view, 0, origHeight);
        mAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setClose();
            }
        });
        mAnimator.start();
    }

    //关闭动画
    private void closeAnimate(final View view) {
        // The current laid-out height is recorded so that a later openAnim grows back to it.
        origHeight = view.getHeight();
        ValueAnimator mAnimator = createDropAnimator(view, origHeight, 0);
        mAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                setOpen();
            }
        });
        mAnimator.start();
    }

    //根据值执行动画
    private ValueAnimator createDropAnimator(final View v, int start, int end) {

        // The animator uses ValueAnimator's default duration, and each frame's setLayoutParams
        // call triggers a new layout pass.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    public View getViewLabelDot() {
        return viewLabelDot;
    }

    /**
     * This replaces only the stored reference; the dot in the inflated layout stays in place, and
     * UICourseMiddleView reads whichever view is stored here.
     */
    public void setViewLabelDot(View viewLabelDot) {
        this.viewLabelDot = viewLabelDot;
    }
}
