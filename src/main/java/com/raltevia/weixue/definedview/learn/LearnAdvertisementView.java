/*
 * Shows an advertisement ViewPager with five dot radio buttons and turns the page every two
 * seconds. A Handler on the constructing thread's looper handles message 1 and posts it again each
 * time. onAttachedToWindow starts the cycle and onDetachedFromWindow removes the pending message.
 * A touch listener pauses page changes while a finger moves, and the page-change listener focuses
 * the dot for position % 5.
 */
package com.raltevia.weixue.definedview.learn;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.learn.LearnAdvertisementAdapter;
import com.raltevia.weixue.entity.LearnAdvertisement;
import com.raltevia.weixue.entity.LearnIndex;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LearnAdvertisementView extends LinearLayout {

	private LearnAdvertisementAdapter advertisementAdapter;

	private ViewPager viewPager;// 页卡对象

	private AtomicInteger what = new AtomicInteger(0);// 自增长原子整型几乎等于整数省去使用线程锁的问题

	/**
	 * A move gesture clears this flag, and up or any other action except down sets it again. The
	 * handler keeps rescheduling while it is false, so rotation resumes at the next tick after the
	 * finger lifts.
	 */
	private boolean isContinue = true;

	public static final String TAG_VIEW_LEARNADVERTISEMENT="LearnAdvertisementView";

	public static final int msgDelayedTime = 2000;//延时2s

	Context mContext;

	private RadioGroup mDotsRadioGroup;// 页卡头标
	private List<LearnAdvertisement> mLearnAdvertisements;// 广告列表
	private int advNum;// 广告个数
	private int currentIndex;// 当前页卡编号
	private RadioButton radioButton = null;
	private RadioGroup radioGroup;
	private Handler mHandler;
	private LearnIndex mLearnIndex;

	public LearnAdvertisementView(Context context, LearnIndex learnIndex) {
		super(context);
		this.mContext = context;
		this.mLearnIndex = learnIndex;
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {

					case 1:
						currentIndex = viewPager.getCurrentItem();
						// Item 4 wraps to 0 and any other item steps by one; from the starting
						// item 500 the next is 501.
						int index = currentIndex + 1 == 5 ? 0 : currentIndex + 1;
						if (isContinue) {
							viewPager.setCurrentItem(index, true);
						}
						// Re-posting from inside the handler means the one message from
						// onAttachedToWindow keeps the rotation running every 2 s.
						mHandler.sendEmptyMessageDelayed(1, msgDelayedTime);
						break;
					default:
						break;
				}
			}
		};
		init();
	}

	/**
	 * 初始化控件
	 */
	private void init(){
		LayoutInflater.from(mContext).inflate(R.layout.learn_group_advertisement,this);
		advertisementAdapter = new LearnAdvertisementAdapter(mContext, mLearnIndex);

		viewPager = (ViewPager) findViewById(R.id.learn_group_advertisement_vp);
		mDotsRadioGroup = (RadioGroup) findViewById(R.id.learn_group_advertisement_dot_rg);
		// The dot count is fixed at five, matching the modulo in onPageSelected.
		final RadioButton[] dots = new RadioButton[5];

		for (int i = 0; i < 5; i++) {
			radioButton = new RadioButton(mContext);
			radioButton.setPadding(5, 5, 5, 5);
			mDotsRadioGroup.addView(radioButton, new LinearLayout.LayoutParams(60, 60));

			dots[i] = radioButton;
			dots[i].setButtonDrawable(R.drawable.page_unfocused);
			// This runs on every pass, so after the loop only the first dot shows the focused
			// drawable.
			dots[0].setButtonDrawable(R.drawable.page_focused);
		}

		viewPager.setAdapter(advertisementAdapter);
		// 500 % 5 is 0, which agrees with the first dot set as focused above.
		viewPager.setCurrentItem(500);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// For example, position 503 focuses dot 3.
				setImagesBackground(position % 5);
			}

			private void setImagesBackground(int selectItems) {
				for (int i = 0; i < 5; i++) {
					if (i == selectItems) {
						dots[i].setButtonDrawable(R.drawable.page_focused);
					} else {
						dots[i].setButtonDrawable(R.drawable.page_unfocused);
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		viewPager.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						break;
					case MotionEvent.ACTION_UP:
						isContinue = true;
						break;
					case MotionEvent.ACTION_MOVE:
						isContinue = false;
						break;
					default:
						isContinue = true;
						break;
				}
				// Returning false leaves the event to the ViewPager, so swiping still works.
				return false;
			}
		});
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Clearing first means that attaching again never queues a second loop.
		mHandler.removeMessages(1);
		mHandler.sendEmptyMessageDelayed(1, msgDelayedTime);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the pending message stops the cycle, because each tick is posted only by the
		// previous tick or by attachment.
		mHandler.removeMessages(1);
		super.onDetachedFromWindow();
	}
}
