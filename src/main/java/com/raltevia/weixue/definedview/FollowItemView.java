/*
 * Shows one user row with photo, name and introduction, plus an unfollow icon that animates in or
 * out and touch handling fed in from outside. setData binds the user. onRequireTouchEvent passes
 * each event to a GestureDetector, whose onScroll turns horizontal drags into SLIDING_LEFT or
 * SLIDING_RIGHT reports, and to a velocity tracker that decides whether the up event counts as a
 * click. Both reports go to the OnSlideListener, while a tap on the icon goes to
 * GroupService.followUser, whose reply triggers UnFollowCallBack. The owner calls scroll2Left and
 * scroll2Right to animate the icon and imageIsVisble to read its state.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.GroupService;

public class FollowItemView extends LinearLayout implements GestureDetector.OnGestureListener{
    /**
     * Both hold System.currentTimeMillis() cast to int; only their difference is used, as the
     * press duration for click detection.
     */
    private   int downTime ;
    private   int upTime ;
    private OnSlideListener mOnSlideListener;//定义接口对象
    private  GroupService  mGroupService;
    private User mUser;
    private static final int TAN = 2;
    private   Context  mContext;
    private ImageView phono;
    private  ImageView unFollow;
    private TextView name;
    private TextView introduce;
    private Animation leftInAnimation;
    private Animation rightOffAnimation;
    private VelocityTracker velocityTracker;
    public interface OnSlideListener {
        public static final int SLIDE_STATUS_OFF = 0;
        public static final int SLIDE_STATUS_START_SCROLL = 1;
        public static final int SLIDE_STATUS_ON = 2;
        public static final int SLIDING_LEFT = 3;
        public static final int SLIDING_RIGHT = 4;

        /**
         * @param view        current item view
         * @param currentSlideState    current state
         */
        public void onSlide(View view, int currentSlideState);
        public void click(User user);
        public void sliding(int which);
	}
    //定义手势检测器对象
    GestureDetector mygesture = new GestureDetector(this);
    private Scroller mScroller;//定义滚动对象
    private UnFollowCallBack mCallBack;
    public interface UnFollowCallBack{
        public void unFollowCallBack();
    }
    public FollowItemView(Context context) {
        this(context, null);

    }
    public FollowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public FollowItemView(Context context, AttributeSet attrs, int  defStyle) {
        super(context, attrs, defStyle);
        mContext =context;
        mGroupService = new GroupService(context);
        LayoutInflater.from(context).inflate(R.layout.me_follow_item, this);
        phono = (ImageView) findViewById(R.id.user_photo_iv);
        unFollow= (ImageView) findViewById(R.id.unFollow_iv);
        name= (TextView) findViewById(R.id.user_name_tv);
        introduce = (TextView) findViewById(R.id.user_introduce_tv);
        leftInAnimation= AnimationUtils.loadAnimation(context, R.anim.scale_on_left);
        // The icon is made visible only when the slide-in animation ends, not when it starts.
        leftInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
              unFollow.setVisibility(VISIBLE);
            }
        });
        // Mirror of the slide-in: the icon is set GONE only after the slide-out animation ends.
        rightOffAnimation= AnimationUtils.loadAnimation(context, R.anim.scale_off_right);
        rightOffAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                unFollow.setVisibility(GONE);
            }
        });

        unFollow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so this view must be created with an Activity
                // context. mUser is whatever setData last bound, and the callback fires only if
                // setUnFollowCallBack has supplied one.
                mGroupService.followUser((Activity) mContext, mUser, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... objects) {
                        if(mCallBack !=null){
                            mCallBack.unFollowCallBack();
                        }
                    }
                });
            }
        });
    }

    /**
     * Stores the user that later clicks and the icon's service call act on; call it before either
     * can happen, since both read mUser.
     */
    public void setData(User user){

        mUser=user;
        ImageLoader2.loadImage(user.getPhoto(), phono);
        name.setText(user.getName());
        introduce.setText(user.getIntroduce());
    }

    public void scroll2Left(){
       unFollow.startAnimation(leftInAnimation);
    }

    public void scroll2Right(){
        unFollow.startAnimation(rightOffAnimation);
    }

  public  boolean imageIsVisble(){
      return  unFollow.getVisibility()==VISIBLE;
  }

    /**
     * Called by the owner with this row's touch events. The gesture detector sees each event
     * first, so onScroll may fire sliding() before the switch below handles the same event; a down
     * also reports SLIDE_STATUS_START_SCROLL.
     */
    public  void onRequireTouchEvent(MotionEvent event){
        mygesture.onTouchEvent(event);
        int eventX=(int) event.getX();
        int eventY =(int)event.getY();
        Log.d("han","x=="+eventX+",y=="+eventY);
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                addVelocityTracker(event);
                downTime= (int) System.currentTimeMillis();
                if (mOnSlideListener != null) {
                    mOnSlideListener.onSlide(this, OnSlideListener.SLIDE_STATUS_START_SCROLL);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                addVelocityTracker(event);
                break;
            case MotionEvent.ACTION_UP:
                addVelocityTracker(event);
                int velocity=getScrollVelocity();
                upTime= (int) System.currentTimeMillis();
               // A click needs a press under 150 ms and a horizontal speed strictly between -100
               // and 100 px/s. For example, an up 90 ms after down at 40 px/s reports
               // click(mUser), but the same press at 250 px/s, or one lasting 200 ms, does not.
               if(upTime-downTime<150&&(velocity>-100&&velocity<100)){
                   if(mOnSlideListener!=null){
                       mOnSlideListener.click(mUser);
                   }
               }
                // The tracker is obtained on down and released here, so each gesture is measured
                // by a fresh one.
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
    }
   int deltaX;
    int deltaY;
    boolean  isScroll;

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Each gesture starts with no accumulated drag and no scroll latched.
        deltaX=0;
        isScroll=false;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A scroll is latched once a step has any horizontal movement and less than 10 px of
        // vertical movement either way; earlier steps with larger vertical movement are not
        // counted.
        if (!isScroll&&distanceX != 0&&distanceY>-10&&distanceY<10) {
            isScroll=true;
        }
        if(isScroll){
            // distanceX is the previous x minus the current x, so it is positive when the finger
            // moves left. Each step is truncated to int. For example, three 15 px steps to the left
            // give 45, which is over 40, so SLIDING_LEFT is reported.
            deltaX+= distanceX;
            if (deltaX > 40) {
                if (mOnSlideListener != null) {
                    mOnSlideListener.sliding(OnSlideListener.SLIDING_LEFT);
                }
                // After reporting, the sum and the latch reset, so another 40 px of drag is needed
                // for the next report and a long drag can report several times.
                deltaX=0;
                isScroll=false;
            }
            if (deltaX < -40) {
                if (mOnSlideListener != null) {
                    mOnSlideListener.sliding(OnSlideListener.SLIDING_RIGHT);
                }
                deltaX=0;
                isScroll=false;
            }
        }
        // Returns whether a horizontal drag is in progress; onRequireTouchEvent does not use the
        // detector's return value.
        return isScroll;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }
    public OnSlideListener getmOnSlideListener() {
        return mOnSlideListener;
    }
    public void setmOnSlideListener(OnSlideListener mOnSlideListener) {
        this.mOnSlideListener = mOnSlideListener;
    }

    public UnFollowCallBack getUnFollowCallBack() {
        return mCallBack;
    }

    public void setUnFollowCallBack(UnFollowCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }


    /**
     * 获取VelocityTracker实例
     *
     * @param event
     */
    private void addVelocityTracker(MotionEvent event) {
        // Obtains a tracker lazily, so the move and up events add to the same one started at down.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        if (event != null && velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
    }
    /**
     * 回收VelocityTracker实例
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 获取横向速度
     *
     * @return
     */
    private int getScrollVelocity() {
        int velocity=0;
        if (velocityTracker != null) {
            // getXVelocity is negative for leftward motion; with no tracker the result stays 0,
            // which passes the click speed test.
            velocityTracker.computeCurrentVelocity(1000);// pixels per second
            velocity = (int) velocityTracker.getXVelocity();
            Log.d("han", "velocity==" + velocity);
        }
        return velocity;
    }
}
