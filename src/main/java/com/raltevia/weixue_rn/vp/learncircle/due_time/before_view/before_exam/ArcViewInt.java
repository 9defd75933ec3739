/*
 * Integer variant of the gauge: it shows a whole-number value above an optional description and
 * small note, with a grey track arc and a coloured progress arc beneath. setValues clamps the
 * value to the maximum, converts it into a sweep angle and launches two 2500 ms animators, one for
 * the arc and one for the integer number. Each animator asks for a redraw per frame. Every draw
 * recreates the paints and then draws the text before the arc, since the text pass sets
 * labelHeight and so decides how far down the arc sits.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_exam;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;

public class ArcViewInt extends View {


    //画笔
    private Paint mArcPaint, mTextPaint, mLabelPaint, mLabelSmallPaint;

    private float startAngle = 180;    // 起始角度
    private float endAngle = 45;

    /**
     * Full track sweep. The progress arc uses a share of it with the same sign and start, so it
     * overlays the track from the same end.
     */
    private float mAngle = -300; // 圆弧角度
    private int mAnimatorValue = 0; // 当前显示的数值
    private float mIncludedAngle = 0;// 当前所占角度

    private int mArcPaintColor; // 当前圆弧所占部分的颜色

    /**
     * Used as dp for the stroke width through dp2px, but added as raw pixels to the arc rectangle
     * offsets.
     */
    private float mStrokeWith = 5; // 画笔宽度（圆弧宽度）

    private float centerX, centerY;
    /**
     * 最大值
     */
    private int mMaxValue;
    /*最小值*/
    private int mMinValue;

    private String mDes = "";
    private String mSmallDes = "";

    public ArcViewInt(Context context) {
        this(context, null);
    }

    public ArcViewInt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcViewInt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initPaint() {
        //圆弧画笔
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setAntiAlias(true); // 抗锯齿
        mArcPaint.setColor(Color.parseColor("#eaeaea")); // 画笔颜色
        mArcPaint.setAlpha(100);
        mArcPaint.setStrokeJoin(Paint.Join.ROUND);    // 当有一段路径线条交于一点，并且该交点两侧的线条在该交点处是折现的，交点处设置为圆角
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);    // 设置画笔为圆帽
        mArcPaint.setStyle(Paint.Style.STROKE);// 实空
        mArcPaint.setStrokeWidth(dp2px(mStrokeWith)); // 画笔宽度（圆弧宽度）

        //数值画笔
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true); //抗锯齿
        mTextPaint.setColor(Color.parseColor("#eaeaea")); // 画笔颜色
        mTextPaint.setTextSize(DensityUtil.sp2px(getContext(), 18)); // 字体大小

        //标签画笔
        mLabelPaint = new Paint();
        mLabelPaint.setAntiAlias(true);
        mLabelPaint.setColor(ContextCompat.getColor(getContext(), R.color.black2)); // 画笔颜色
        mLabelPaint.setTextSize(DensityUtil.sp2px(getContext(), 12));
        mLabelSmallPaint = new Paint();
        mLabelSmallPaint.setAntiAlias(true);
        mLabelSmallPaint.setColor(ContextCompat.getColor(getContext(), R.color.black2)); // 画笔颜色
        mLabelSmallPaint.setTextSize(DensityUtil.sp2px(getContext(), 8));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec); // 获得宽度
        // Both measured sides are 1.2 times the offered width, whatever the height spec or mode; a
        // 300 px width yields 360 by 360.
        int sizeWidth = (int) (width * 1.2);
        int sizeHeight = sizeWidth;// 高度
        setMeasuredDimension(sizeWidth, sizeHeight); // 设置宽和高
    }

    /**
     * Pixel height of the number text, refreshed by drawText each frame and used by drawArc as a
     * downward offset.
     */
    int labelHeight = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        centerX = getWidth() / 2;
        centerY = getWidth() / 2;
        // Until the first draw the paints are null. Recreating them here also puts the arc paint
        // back to grey, after drawArc left it in the progress colour.
        initPaint();

        drawText(canvas); // 画数值、标签
        drawArc(canvas); // 画圆弧

    }

    private void drawText(Canvas canvas) {
        Rect bounds = new Rect();// 数值文字的边界
        String text = String.valueOf(mAnimatorValue); // 显示值
        mTextPaint.setColor(mArcPaintColor); // 数值颜色
        mTextPaint.getTextBounds(text, 0, text.length(), bounds);


        // The baseline is the text's bound height plus 1 dp, which keeps the digits near the top
        // edge.
        int startY = (int) (bounds.bottom - bounds.top + (dp2px(1))); // 数值基线距离顶部的距离
        labelHeight = bounds.bottom - bounds.top;
        int startX = (int) dp2px(1); // 数值左侧到左边的距离

        canvas.drawText(String.valueOf(mAnimatorValue), startX, startY, mTextPaint); // 绘制数值

        // 描述
        int width = 0;
        if (!TextUtils.isEmpty(mDes)) {
            Rect labelBounds = new Rect();
            mLabelPaint.getTextBounds(mDes, 0, mDes.length(), labelBounds);
            width = labelBounds.width();
            // Drawn at x 0 with its baseline at the number height plus its own height plus 3 dp,
            // so it sits under the number.
            canvas.drawText(mDes, 0, this.labelHeight + labelBounds.height() + dp2px(3), mLabelPaint); // 绘制描述文字
        }

        // 小字描述，画在描述文字右侧
        if (!TextUtils.isEmpty(mSmallDes)) {
            Rect labelBounds = new Rect();
            mLabelSmallPaint.getTextBounds(mSmallDes, 0, mSmallDes.length(), labelBounds);
            // Placed 5 dp after the description's width; with no description, width is 0 and it
            // starts at 5 dp.
            canvas.drawText(mSmallDes, width + DensityUtil.dp2px(getContext(), 5), this.labelHeight + labelBounds.height() + DensityUtil.dp2px(getContext(), 5), mLabelSmallPaint); // 绘制描述文字
        }
    }


    private void drawArc(Canvas canvas) {
        // These locals become the rectangle's right and bottom edges, forming a 60 dp square. At
        // density 2 with labelHeight 40 it covers 57 to 177 px across and 95 to 215 px down.
        int right = (int) (dp2px(60) + mStrokeWith + dp2px(25) + labelHeight);
        int left = (int) (dp2px(60) + mStrokeWith + dp2px(26));
        RectF rect = new RectF(mStrokeWith + dp2px(26), (mStrokeWith + dp2px(25) + labelHeight), left, right);
        canvas.drawArc(rect, startAngle, mAngle, false, mArcPaint); //绘制灰色圆弧

        // setColor overrides the alpha of 100 with the supplied colour's alpha. The paint is
        // shared, so the track must already be drawn.
        mArcPaint.setColor(mArcPaintColor); // 进度圆弧颜色
        canvas.drawArc(rect, startAngle, mIncludedAngle, false, mArcPaint); // 绘制进度圆弧


    }

    private void setAnimation(float last, float current, int value, int length) {
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(last, current);
        progressAnimator.setDuration(length);
        progressAnimator.setTarget(mIncludedAngle);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mIncludedAngle = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        progressAnimator.start();
        // Counts in whole numbers from the number now shown, so a repeated setValues carries on
        // from it. The arc always restarts from 0, because setValues passes 0 as last.
        ValueAnimator textAnimator = ValueAnimator.ofInt(mAnimatorValue, value);
        textAnimator.setDuration(2500);
        textAnimator.setInterpolator(new LinearInterpolator()); // 匀速
        textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // If the cast throws, mAnimatorValue keeps its previous value and the view is
                // still invalidated.
                Object obj = animation.getAnimatedValue();
                try {
                    mAnimatorValue = (int) obj;
                } catch (Exception e) {

                }
                postInvalidate();
            }
        });
        textAnimator.start();
    }

    public void setValues(int min, int max, int value, int arcPaintColor) {
        mMaxValue = max;
        mMinValue = min;

        // 如果输入值大于最大值, 则直接显示为最大值
        if (value > mMaxValue) {
            value = mMaxValue;
        }
        // The cast makes the division floating point: 1 of max 3 gives 1 / 3 * -300 = -100, where
        // integer division would give 0 and no progress. A value above max is first clamped, so it
        // fills the whole track.
        float sweep = (float) value / mMaxValue * (mAngle);
        mArcPaintColor = arcPaintColor;

        setAnimation(0, sweep, value, 2500); // 动画
    }

    /**
     * Stores the label strings and a 0 to 100 range; nothing is redrawn, and setValues overwrites
     * the range afterwards.
     */
    public void initValues(String des, String smallDes) {
        mDes = des;
        mSmallDes = smallDes;
        mMaxValue = 100;
        mMinValue = 0;
    }

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    public float dp2px(float dp) {
        // Scales by the system display density instead of this view's own context resources.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }



}
