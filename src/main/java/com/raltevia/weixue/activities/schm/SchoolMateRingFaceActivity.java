/*
 * Lets the user join a group by typing a four-digit code on an on-screen keypad. Each keypad press
 * edits stringBuilder, setNum splits it into four one-character fields, and showNum draws them.
 * Once four digits exist, checkHaveClub sends the code with the device position that getCode
 * requested at startup. A match leads to gotoDetail, after joining first when the user is not yet
 * a member. No match shakes the digit boxes, alternating two animations until mHandler sets isStop
 * about a second later.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.pager.ViewListPagerAdapter;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.PicItem;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.SchMFrament;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.LocationHelper;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.school_mate_ring_face)
public class SchoolMateRingFaceActivity extends BaseActivity implements android.view.View.OnClickListener {


    @ViewInject(value=R.id.school_mate_ring_face_1)
    private Button numOne;
    @ViewInject(value=R.id.school_mate_ring_face_2)
    private Button numTwo;
    @ViewInject(value=R.id.school_mate_ring_face_3)
    private Button numThere;
    @ViewInject(value=R.id.school_mate_ring_face_4)
    private Button numFour;
    @ViewInject(value=R.id.school_mate_ring_face_5)
    private Button numFive;
    @ViewInject(value=R.id.school_mate_ring_face_6)
    private Button numSix;
    @ViewInject(value=R.id.school_mate_ring_face_7)
    private Button numSeven;
    @ViewInject(value=R.id.school_mate_ring_face_8)
    private Button numEight;
    @ViewInject(value=R.id.school_mate_ring_face_9)
    private Button numNine;
    @ViewInject(value=R.id.school_mate_ring_face_0)
    private Button numZero;
    @ViewInject(value=R.id.school_mate_ring_face_x)
    private ImageButton numX;

    @ViewInject(value=R.id.school_mate_ring_face_numll)
    private LinearLayout numLl;
    @ViewInject(value=R.id.school_mate_ring_face_prompt)
    private View promptView;

    @ViewInject(value=R.id.school_mate_ring_face_numbox)
    private LinearLayout numBox;
    @ViewInject(value=R.id.school_mate_ring_face_rl)
    private RelativeLayout resultRl;

    @ViewInject(value=R.id.school_mate_ring_face_tv1_ll)
    private LinearLayout tv1_ll;
    @ViewInject(value=R.id.school_mate_ring_face_tv1)
    private TextView tv1;

    @ViewInject(value=R.id.school_mate_ring_face_tv2_ll)
    private LinearLayout tv2_ll;
    @ViewInject(value=R.id.school_mate_ring_face_tv2)
    private TextView tv2;

    @ViewInject(value=R.id.school_mate_ring_face_tv3_ll)
    private LinearLayout tv3_ll;
    @ViewInject(value=R.id.school_mate_ring_face_tv3)
    private TextView tv3;

    @ViewInject(value=R.id.school_mate_ring_face_tv4_ll)
    private LinearLayout tv4_ll;
    @ViewInject(value=R.id.school_mate_ring_face_tv4)
    private TextView tv4;
    @ViewInject(value=R.id.school_mate_ring_face_submit)
    private LinearLayout intoRing;

    /**
     * Digits shown in the four boxes, one character each; null means an empty box.
     */
    private String num1,num2,num3,num4;
    /**
     * Typed code, kept to at most four characters by onClick; its length decides which boxes are
     * filled and when the lookup runs.
     */
    private StringBuilder stringBuilder;
    /**
     * Created in initData; its only job is to set isStop when the delayed message arrives, which
     * ends the shake loop.
     */
    private Handler mHandler;

    private ClubService clubService;
    /**
     * Position as text, filled in asynchronously by getCode; both fields stay null until the first
     * location callback arrives.
     */
    private String latitude;
    private String longgitude;
    /**
     * Group returned by the code lookup; gotoDetail stores it and passes it on.
     */
    private Club mClub;
    /**
     * Checked at the end of each shake animation; while it is false, the two animations keep
     * handing off to each other.
     */
    private boolean isStop;
    private Animation leftAnimation;
    private Animation rightAnimation;

    List<TextView> tvList;
    List<String> numList;


    @ViewInject(value = R.id.school_mate_ring_face_vp)
    private ViewPager viewPager;
    @ViewInject(value = R.id.school_mate_ring_face_vp_select)
    private RadioGroup pagePoint;
    private LayoutInflater inflater;
    private List<View> views;
    private ViewListPagerAdapter viewpagerAdapter;
    private List<PicItem> pageItems;
    private int pages;
    private int pagerCount = 12;

    private List<User> users;
    /**
     * Key under which gotoDetail stores the matched group in ApplicationInfo; it is also sent as
     * the tag extra together with position 0.
     */
    public final String FAST_CREATE_SCHOOL = "FAST_CREATE_SCHOOL";//用于传递快速创建班级
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();

        setListener();
    }
    private void setListener(){
        tv1_ll.setOnClickListener(this);
        tv2_ll.setOnClickListener(this);
        tv3_ll.setOnClickListener(this);
        tv4_ll.setOnClickListener(this);
        numOne.setOnClickListener(this);
        numTwo.setOnClickListener(this);
        numThere.setOnClickListener(this);
        numFour.setOnClickListener(this);
        numFive.setOnClickListener(this);
        numSeven.setOnClickListener(this);
        numSix.setOnClickListener(this);
        numEight.setOnClickListener(this);
        numNine.setOnClickListener(this);
        numZero.setOnClickListener(this);
        numX.setOnClickListener(this);
        intoRing.setOnClickListener(this);
    }
    private void initData(){
        // Starts the location request; checkHaveClub uses whatever coordinates have arrived by the
        // time the fourth digit is typed.
        getCode();
        TitleBarUtils.setBackText(this, "返回");
        TitleBarUtils.setTitleText(this, "快加学友圈");
        inflater=LayoutInflater.from(this);
        clubService=new ClubService(this);
        stringBuilder=new StringBuilder();
        // Starts in entry mode, with the result area, join button and page indicator hidden and
        // the keypad shown.
        chengeView(false);
        // All digit fields are still null and the builder is empty, so the four boxes start blank
        // and no lookup runs.
        showNum();
        // Handler() with no looper argument binds to the current thread's looper, here the main
        // thread, so isStop is written on the same thread that reads it in the animation
        // listeners.
        mHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                isStop=true;
            }
        };
        initAnimotion();
    }
    /**
     * Loads the two shake animations and chains them. When the left one ends, all four boxes get
     * the right one, and when the right one ends they get the left one again, so the boxes rock
     * back and forth until isStop becomes true. One Animation instance is shared by all four
     * views.
     */
    private void initAnimotion(){
        leftAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_left);
        rightAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_right);
        leftAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(!isStop)
                {
                    // Detaches the finished animation from every box before the opposite one is
                    // started on them.
                    clearAnimotion();
                    addAnimotion(1);
                }
            }
        });
        rightAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(!isStop)
                {
                    clearAnimotion();
                    addAnimotion(0);
                }
            }
        });
    }
    /**
     * 0 starts the left shake on all four boxes; any other value starts the right shake.
     */
    private void addAnimotion(int num){
        if(num==0){
            tv1.startAnimation(leftAnimation);
            tv2.startAnimation(leftAnimation);
            tv3.startAnimation(leftAnimation);
            tv4.startAnimation(leftAnimation);
        }else {
            tv1.startAnimation(rightAnimation);
            tv2.startAnimation(rightAnimation);
            tv3.startAnimation(rightAnimation);
            tv4.startAnimation(rightAnimation);
        }
    }
    private void clearAnimotion(){
        tv1.clearAnimation();
        tv2.clearAnimation();
        tv3.clearAnimation();
        tv4.clearAnimation();
    }
    /**
     * true switches to the result layout: it hides the keypad and sets numBox's top margin to
     * 20dp, converted to pixels for this screen's density. false restores entry mode but leaves
     * numBox's margin and the prompt background as they were.
     */
    private void chengeView(boolean isRc){
        if(isRc){
            resultRl.setVisibility(View.VISIBLE);
            intoRing.setVisibility(View.VISIBLE);
            pagePoint.setVisibility(View.VISIBLE);
            numLl.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) numBox.getLayoutParams();
            layoutParams.topMargin=DensityUtils.dip2px(this,20.0F);
            numBox.setLayoutParams(layoutParams);
            promptView.setBackgroundResource(R.drawable.face_to_face_create_ring_2);
        }else {
            resultRl.setVisibility(View.GONE);
            intoRing.setVisibility(View.GONE);
            pagePoint.setVisibility(View.GONE);
            numLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping any digit box returns to entry mode, so a keypad hidden after four digits
        // becomes visible again.
        if(v==tv1_ll||v==tv2_ll||v==tv3_ll||v==tv4_ll){
            chengeView(false);
        }
        // Keypad buttons are recognised by a non-null view tag: the tag "x" deletes the last
        // digit, and any other tag is appended as a digit.
        if(v.getTag()!=null){
            if(!"x".equals(v.getTag())){ //按下数字
                // A fifth digit returns before setNum, so the lookup is not repeated.
                if(stringBuilder.length()>=4){
                    return;
                }
                stringBuilder.append(v.getTag());

            }else {// 按下X
                // Deleting from an empty code changes nothing, but setNum still runs and redraws
                // the blank boxes.
                if(stringBuilder.length()>0){
                    stringBuilder.deleteCharAt(stringBuilder.length()-1);
                }
            }
            setNum();
        }
        if(v==intoRing){
            if(mClub!=null&&mClub.getClub_id()!=0){
            }
        }
    }
    /**
     * Copies one character per box from the code. For example, code "472" gives num1="4", num2="7"
     * and num3="2" and clears num4. Length 0, after deleting the last digit, hits default and
     * blanks all four.
     */
    private void setNum(){
        switch (stringBuilder.length()){
            case 1:
                num1=stringBuilder.substring(0,1);
                num2=null;
                num3=null;
                num4=null;
                break;
            case 2:
                num1=stringBuilder.substring(0,1);
                num2=stringBuilder.substring(1,2);
                num3=null;
                num4=null;
                break;
            case 3:
                num1=stringBuilder.substring(0,1);
                num2=stringBuilder.substring(1,2);
                num3=stringBuilder.substring(2,3);
                num4=null;
                break;
            case 4:
                num1=stringBuilder.substring(0,1);
                num2=stringBuilder.substring(1,2);
                num3=stringBuilder.substring(2,3);
                num4=stringBuilder.substring(3,4);
                break;
            default:
                num1=null;
                num2=null;
                num3=null;
                num4=null;
                break;
        }
        showNum();

    }
    private void showNum(){
        tv1.setText(num1==null?"":num1);
        tv2.setText(num2==null?"":num2);
        tv3.setText(num3==null?"":num3);
        tv4.setText(num4==null?"":num4);
        // Reaching exactly four digits is the only trigger for the lookup; the keypad is hidden at
        // the same time.
        if(stringBuilder.length()==4){
            checkHaveClub();
            numLl.setVisibility(View.GONE);
        }
    }

    private void checkHaveClub(){
        // Sends the code and the current coordinates. The callback gets a Boolean success flag in
        // os[0] and, on success, the matched Club in os[1].
        clubService.queryClubFromAddress(stringBuilder.toString(), latitude, longgitude, new AbsService.ServiceCallback() {

            @Override
            public void callback(Object... os) {
                if ((Boolean) os[0]) {
                    mClub = (Club) os[1];
                    // is_join "1" means the user is already a member, so the detail screen opens
                    // at once. Otherwise the user is joined first, and only a successful join
                    // opens it.
                    if(mClub.getIs_join().equals("1")){
                        gotoDetail();
                    }else{
                        clubService.setShowProgressDialog(false);
                        clubService.joinSchoolMateRing(SchoolMateRingFaceActivity.this, mClub.getClub_id()+"", new AbsService.ServiceCallback() {
                            @Override
                            public void callback(Object... os) {
                                if((Boolean)os[0]){
                                    gotoDetail();
                                }

                            }
                        });
                    }
                } else {
                    SchoolMateRingFaceActivity.this.showMessage("没有匹配的学友圈");
                    // With no match, the shake loop restarts with isStop false, and a message that
                    // sets it true is posted 1000 ms later. The animation running at that moment
                    // finishes, and then the chain stops.
                    isStop = false;
                    addAnimotion(0);
                    mHandler.sendEmptyMessageDelayed(17, 1000);
                }
            }
        }, this);
    }


    /**
     * Asks the shared LocationHelper for a position and stores latitude and longitude as strings
     * when it arrives.
     */
    private void getCode(){
        LocationHelper.getInstance().requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void callback(BDLocation location) {
                SchoolMateRingFaceActivity.this.latitude=String.valueOf(location.getLatitude());
                SchoolMateRingFaceActivity.this.longgitude=String.valueOf(location.getLongitude());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared location helper that getCode started.
        LocationHelper.getInstance().stop();
    }

    /**
     * Saves the group as the current club at index 0 and broadcasts ACTION_CREATE_SCHOOL_MATE. The
     * FAST_CREATE_SCHOOL key is cleared before the group is saved under it, and that key goes out
     * as the tag extra with position 0 and the group itself when SchoolMateRingDetailActivity is
     * opened.
     */
    private void gotoDetail(){
            ApplicationInfo.getInstance().saveTempData(LoginActivity.LOGINCLUB, 0, mClub);
            sendBroadCastSuper(SchMFrament.ACTION_CREATE_SCHOOL_MATE);
            ApplicationInfo.getInstance().clear(FAST_CREATE_SCHOOL);
            ApplicationInfo.getInstance().saveTempData(FAST_CREATE_SCHOOL, mClub);
            Intent intent=new Intent(SchoolMateRingFaceActivity.this,SchoolMateRingDetailActivity.class);
            intent.putExtra("currentclub",mClub);
            intent.putExtra("position", 0);
            intent.putExtra("tag", FAST_CREATE_SCHOOL);
            startActivity(intent);
            onBackLa();
    }
}
