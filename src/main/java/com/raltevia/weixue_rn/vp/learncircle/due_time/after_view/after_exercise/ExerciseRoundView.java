/*
 * A custom View that draws an exercise score summary: a large score number with a caption, three
 * rows of figures with labels, and three concentric 270° rings. setValues stores the score and
 * starts six ValueAnimators, one sweep and one counter for each ring. Each animator writes its
 * field and calls postInvalidate, so every frame onDraw reads the current sweeps and counters.
 * onDraw recomputes centre and padding from the current size, then draws the text and the rings
 * from the innermost ring outward.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.after_exercise;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;

import java.text.DecimalFormat;

public class ExerciseRoundView extends View {

    /**
     *以下是绘制圆的值
     */
    private float mMyScore;
    private float mMinValue;
    private float totalScore;
    private int totalPeople ;
    /**
     * These are the animated numbers drawn as text. The first two count whole people, and the
     * third is the animated average shown through decimalFormat.
     */
    private int mFirstAnimatorValue,mSecondAnimatorValue;
    private float mThirdAnimatorValue;

    private  int black1Color;
    private int gray1Color;
    /**
     * -90 in Canvas.drawArc terms is the 12 o'clock position, so every ring starts at the top and
     * sweeps clockwise.
     */
    private float startAngle=-90, endAngle=45;

    /**
     * This uses the system display density instead of the view's context, so it gives the same
     * pixels for every view on the device.
     */
    public float dp2px(float dp){
        Resources resources = Resources.getSystem();
        float px = dp * resources.getDisplayMetrics().density;
        return px;
    }

    private Paint mTextPaint; //我的分数区
    private Paint mLabelPaint; //说明文字区
    private Paint mValuePaint,mValue3Paint;
    private DecimalFormat decimalFormat;
    private Paint mArcBlurYellowPaint,mArcBlurBluePaint,mArcBlurGreenPaint;
    private Paint mArcYellowPaint,mArcBluePaint,mArcGreenPaint;

    /**
     * mAngle is the full 270° track sweep. The three included angles are the animated progress
     * sweeps, from 0 up to mAngle.
     */
    private float mAngle = 270f,mFirstIncludedAngle = 0,mSecondIncludedAngle = 0, mThirdIncludedAngle = 0;
    private float paddingTop,paddingLeft;
    /**
     * mStrokeWith is turned into dp for the stroke widths, but it is added unconverted as pixels
     * when the arc rectangles are built.
     */
    private float mStrokeWith = 5f,centerX,centerY;
    private String mDes = "";

    /**
     * The height is set to width / 1.4, so a 1080px-wide view is measured 771px tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int height = size / 2;
        setMeasuredDimension(size,(int)(size / 1.4));     //高度为宽度除以1.4
    }

    public ExerciseRoundView(Context context) {
        this(context,null);
    }

    public ExerciseRoundView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ExerciseRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initPaint();
    }

    private void initPaint(){

        black1Color = ContextCompat.getColor(getContext(), R.color.black1);
        gray1Color = ContextCompat.getColor(getContext(), R.color.gray1);

        // Each colour has a pair of paints. The "80" alpha paint draws the half-transparent track,
        // and the opaque paint of the same hue draws the progress arc over it. Round caps give the
        // arc ends rounded tips.
        mArcBlurYellowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);   //抗锯齿
        mArcBlurYellowPaint.setAntiAlias(true);
        mArcBlurYellowPaint.setColor(Color.parseColor("#80FFB64D"));
        mArcBlurYellowPaint.setStrokeJoin(Paint.Join.ROUND);
        mArcBlurYellowPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcBlurYellowPaint.setStyle(Paint.Style.STROKE);
        mArcBlurYellowPaint.setStrokeWidth(dp2px(mStrokeWith));


        mArcBlurBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿,setAntiAlias(true);
        mArcBlurBluePaint.setAntiAlias(true);//抗锯齿
        mArcBlurBluePaint.setColor(Color.parseColor("#800E9EFF"));
        mArcBlurBluePaint.setStrokeJoin(Paint.Join.ROUND);
        mArcBlurBluePaint.setStrokeCap(Paint.Cap.ROUND);
        mArcBlurBluePaint.setStyle(Paint.Style.STROKE);
        mArcBlurBluePaint.setStrokeWidth(dp2px(mStrokeWith));

        mArcBlurGreenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        mArcBlurGreenPaint.setAntiAlias(true);
        mArcBlurGreenPaint.setColor(Color.parseColor("#8021E5B5"));
        mArcBlurGreenPaint.setStrokeJoin(Paint.Join.ROUND);
        mArcBlurGreenPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcBlurGreenPaint.setStyle(Paint.Style.STROKE);
        mArcBlurGreenPaint.setStrokeWidth(dp2px(mStrokeWith));

        mArcYellowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);   //抗锯齿
        mArcYellowPaint.setAntiAlias(true);      //抗锯齿
        mArcYellowPaint.setColor(Color.parseColor("#FFB64D"));

        mArcYellowPaint.setStrokeJoin(Paint.Join.ROUND);
        mArcYellowPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcYellowPaint.setStyle(Paint.Style.STROKE);
        mArcYellowPaint.setStrokeWidth(dp2px(mStrokeWith));


        mArcBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿,setAntiAlias(true);
        mArcBluePaint.setAntiAlias(true);//抗锯齿
        mArcBluePaint.setColor(Color.parseColor("#0E9EFF"));
        mArcBluePaint.setStrokeJoin(Paint.Join.ROUND);
        mArcBluePaint.setStrokeCap(Paint.Cap.ROUND);
        mArcBluePaint.setStyle(Paint.Style.STROKE);
        mArcBluePaint.setStrokeWidth(dp2px(mStrokeWith));

        mArcGreenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        mArcGreenPaint.setAntiAlias(true);
        mArcGreenPaint.setColor(Color.parseColor("#21E5B5"));
        mArcGreenPaint.setStrokeJoin(Paint.Join.ROUND);
        mArcGreenPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcGreenPaint.setStyle(Paint.Style.STROKE);
        mArcGreenPaint.setStrokeWidth(dp2px(mStrokeWith));

        // The size and colour set here are replaced on every drawText call, which switches this
        // one paint between the score and its caption.
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#FF4A40"));
        mTextPaint.setTextSize(DensityUtil.sp2px(getContext(),20));
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mLabelPaint = new Paint();
        mLabelPaint.setAntiAlias(true);
        mLabelPaint.setColor(gray1Color);//已完成。未完成
        mLabelPaint.setTextSize(DensityUtil.sp2px(getContext(),10));
        mLabelPaint.setTextAlign(Paint.Align.RIGHT);

        mValuePaint = new Paint();
        mValuePaint.setAntiAlias(true);
        mValuePaint.setColor(black1Color);//数字
        mValuePaint.setTextSize(DensityUtil.sp2px(getContext(),12));
        mValuePaint.setTextAlign(Paint.Align.RIGHT);

        // mValue3Paint is the same Paint object as mValuePaint, so measuring or changing either
        // one affects both.
        mValue3Paint = mValuePaint;
        // The pattern keeps up to two decimals, drops trailing zeros and appends a literal space.
        // For example, 85.50 becomes "85.5 " and 85 becomes "85 ".
        decimalFormat = new DecimalFormat("#0.## ");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        centerX = getWidth()/2;
        centerY = getHeight()/2;
        // drawText reads paddingTop, so it is drawn after paddingTop is assigned below.
        // Centers the outer 180dp box horizontally: its left edge sits 90dp left of centerX.
        paddingLeft = centerX - dp2px(180)/2;
        paddingTop = dp2px(20);
        drawText(canvas);

        // Each ring draws its full translucent track before the progress arc, so the opaque arc
        // sits on top.
        drawYellowArc(canvas);
        drawBlueArc(canvas);
        drawGreenArc(canvas);
    }

    /**
     * The outermost ring fills a 180dp box starting at paddingLeft and paddingTop, so its centre
     * lies 90dp right of paddingLeft, which is centerX.
     */
    private void drawGreenArc(Canvas canvas) {
        int mRight = (int) (mStrokeWith+dp2px(180)+paddingLeft);
        int mBottom = (int) ((int) (mStrokeWith+dp2px(180))+paddingTop);

        RectF mRectF = new RectF(mStrokeWith+paddingLeft,mStrokeWith+paddingTop,mRight,mBottom);
        canvas.drawArc(mRectF,startAngle,mAngle,false,mArcBlurGreenPaint);

        canvas.drawArc(mRectF,startAngle,mFirstIncludedAngle,false,mArcGreenPaint);
    }

    /**
     * The middle ring is inset 20dp on every side of the outer box (140dp wide), so it shares the
     * same centre.
     */
    private void drawBlueArc(Canvas canvas) {
        int mBottom = (int) (mStrokeWith+dp2px(160)+paddingTop);
        int mRight = (int) (mStrokeWith+dp2px(160)+paddingLeft);

        RectF mRectF = new RectF(mStrokeWith+dp2px(20)+paddingLeft,mStrokeWith+dp2px(20)+paddingTop,mRight,mBottom);
        canvas.drawArc(mRectF,startAngle,mAngle,false,mArcBlurBluePaint);
        canvas.drawArc(mRectF,startAngle,mSecondIncludedAngle,false,mArcBluePaint);

    }

    /**
     * The innermost ring is inset 40dp (100dp wide) and follows the third sweep, the average-score
     * ratio.
     */
    private void drawYellowArc(Canvas canvas) {
        int mBottom = (int) (mStrokeWith+dp2px(140)+paddingTop);
        int mRight = (int) (mStrokeWith+dp2px(140)+paddingLeft);

        RectF mRectF = new RectF(mStrokeWith+dp2px(40)+paddingLeft,mStrokeWith+dp2px(40)+paddingTop,mRight,mBottom);
        canvas.drawArc(mRectF,startAngle,mAngle,false,mArcBlurYellowPaint);

        canvas.drawArc(mRectF,startAngle,mThirdIncludedAngle,false,mArcYellowPaint);

    }

    /**
     * drawText draws the score and its caption in the ring centre, then the three value rows with
     * labels to their left. rect1 is reused: after the caption is measured, its height becomes the
     * row step for the value rows.
     */
    private void drawText(Canvas canvas) {
        Rect rect1 =new Rect();
        String str = String.valueOf(mMyScore);
        // rect1 has not been measured yet at this point, so height_one is 0 and adds nothing to
        // the caption's y below.
        int height_one = rect1.height();
        // Size and colour are set again on every draw, because the previous frame left this paint
        // grey at 18sp for the caption.
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DensityUtil.sp2px(getContext(),27));
        mTextPaint.setColor(black1Color);
        mTextPaint.getTextBounds(str, 0, str.length(), rect1);

        canvas.drawText(String.valueOf(decimalFormat.format(mMyScore)),centerX,paddingTop+ dp2px(83 ),mTextPaint);
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(DensityUtil.sp2px(getContext(),18));
        // The caption baseline is 88dp below paddingTop plus its own measured height, so it sits
        // just under the score drawn at 83dp.
        mTextPaint.getTextBounds("你的分数", 0, 4, rect1);
        canvas.drawText("你的分数",centerX,paddingTop+dp2px(88  )+height_one+rect1.height(),mTextPaint);

        //文字说明
        if (!(mMyScore >= 0)){
            return;
        }
        Rect rect5 = new Rect();
        Rect rect2 = new Rect();
        Rect rect3 =new Rect();
        String mSecondStr = String.valueOf(mFirstAnimatorValue);
        String mThirdStr = String.valueOf(mSecondAnimatorValue);
        String mFourthStr = decimalFormat.format(mThirdAnimatorValue);

        // Each value is right-aligned 6dp left of centre, and rows n = 1..3 sit at n × caption
        // height plus 6, 13 or 19dp. The widths measured here place each label's right edge that
        // far further left.
        mValue3Paint.getTextBounds(mFourthStr, 0, mFourthStr.length(), rect2);
        mValuePaint.getTextBounds(mSecondStr, 0, mSecondStr.length(), rect5);
        // Values are right-aligned 6dp left of center; their labels end 12dp further left, minus
        // their own value's width.
        canvas.drawText(mSecondStr,centerX-dp2px(6 ),rect1.height()+dp2px(6 ),mValuePaint );     //需要动画显示

        canvas.drawText(mThirdStr,centerX-dp2px( 6 ),rect1.height()*2+dp2px(13 ),mValuePaint);

        canvas.drawText(mFourthStr,centerX-dp2px( 6 ),rect1.height()*3+dp2px(19 ),mValuePaint);
        //画数值左侧的说明文字
        Rect rect6 = new Rect();
        mLabelPaint.getTextBounds("已完成（人）", 0, "已完成（人）".length(), rect6);
        canvas.drawText("已完成（人）",centerX-dp2px(12 )-rect5.width(),rect1.height()+dp2px(6 ),mLabelPaint );
        Rect rect4 = new Rect();
        mValuePaint.getTextBounds(mThirdStr, 0, mThirdStr.length(), rect4);
        canvas.drawText("未完成（人）",centerX-dp2px(12 )-rect4.width(),rect1.height()*2+dp2px(13 ),mLabelPaint);

        mLabelPaint.getTextBounds("已完成（人）", 0, "已完成（人）".length(), rect3);
        // The third label's offset is 13dp and uses the average's width held in rect2. rect3 is
        // measured, but nothing here reads it.
        canvas.drawText("平均分",centerX-dp2px(13 )-rect2.width(),rect1.height()*3+dp2px(19 ),mLabelPaint);
    }
//文字动画
    private void setAnimationInt(float start,float end,int score,int value){
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);

        valueAnimator.setDuration(value);
        valueAnimator.setTarget(mFirstIncludedAngle);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mFirstIncludedAngle = (float)animator.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimator.start();
        // The counter starts from the last shown value, not from 0. On a second setValues call the
        // number counts on from where it stopped, while the arc restarts from start.
        ValueAnimator valueAnimatorInt = ValueAnimator.ofInt(mFirstAnimatorValue, score);

        valueAnimatorInt.setDuration(2500);
        valueAnimatorInt.setInterpolator(new LinearInterpolator()); //动画插值器，匀速运动
        valueAnimatorInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mFirstAnimatorValue = (int) animator.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimatorInt.start();
    }

    /**
     * This matches setAnimationInt but drives the second ring's sweep and the second counter.
     */
    private void setAnimation2(float start,float end,int score,int value ){
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);

        valueAnimator.setDuration(value);
        valueAnimator.setTarget(mSecondIncludedAngle);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mSecondIncludedAngle = (float)animator.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimator.start();
        ValueAnimator valueAnimatorInt = ValueAnimator.ofInt(mSecondAnimatorValue, score);

        valueAnimatorInt.setDuration(2500);
        valueAnimatorInt.setInterpolator(new LinearInterpolator()); //动画插值器，匀速运动
        valueAnimatorInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mSecondAnimatorValue = (int) animator.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimatorInt.start();
    }

    /**
     * This is the third-ring version. Its counter is a float animator, so the average can show
     * decimals through decimalFormat.
     */
    private void setAnimation3(float start,float end,float score,int value ){
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);

        valueAnimator.setDuration(value);
        valueAnimator.setTarget(mThirdIncludedAngle);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mThirdIncludedAngle = (float)animator.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimator.start();
        ValueAnimator valueAnimatorInt = ValueAnimator.ofFloat(mThirdAnimatorValue, score);

        valueAnimatorInt.setDuration(2500);
        valueAnimatorInt.setInterpolator(new LinearInterpolator()); //动画插值器，匀速运动
        valueAnimatorInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mThirdAnimatorValue = (float) animator.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimatorInt.start();
    }

    /**
     * 设置数值并启动三个圆环的动画
     * @param MyScore
     * @param minValue
     * @param totalPeople
     * @param max
     * @param min
     * @param des  说明
     */
    public void setValues(float MyScore,float minValue, int totalPeople,int max,int min,float avg,float maxScore,String des){

        mDes = des;
        mMyScore = MyScore;
        this.totalPeople = totalPeople;
        mMinValue = minValue;

        // max and min are capped at totalPeople, and avg is capped at maxScore, so no sweep passes
        // the 270° track.
        if (max > totalPeople){
            max = totalPeople;
        }
        if (min > totalPeople){
            min = totalPeople;
        }
        if (avg > maxScore){
            avg = maxScore;
        }
        // All three pairs start together and run 2500ms, so the rings and counters finish at the
        // same time.
        setAnimationInt(0,(float)max/totalPeople*mAngle,max,2500);
        setAnimation2(0,(float)min/totalPeople*mAngle,min,2500);
        setAnimation3(0,(avg/maxScore)*mAngle,avg,2500);


    }

}
