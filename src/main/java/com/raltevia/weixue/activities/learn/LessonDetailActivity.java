/*
 * Shows a lesson's detail screen: it reads a lesson id and type from the launching intent, builds
 * a LessonDetailPresenter that loads the lesson, and places a content fragment, an optional video
 * fragment and a toolbar fragment around it. The presenter calls back into playVideo and
 * showLessonLocInMap, which this activity turns into fragment transactions. Fragments reach the
 * presenter through getPresenter and the loaded data through produce. After each successful load,
 * onLessonChanged adds the content fragment if needed and notifies every fragment that listens for
 * entity changes. Full-screen state is held in mVideoFullScreen and switched by setFullScreen,
 * whether from the back key or from the video control.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.widget.VideoController.ExtraPlayerControl;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.LessonDetail.Gensee;
import com.raltevia.weixue.entity.LessonDetail.LESSON_TYPE;
import com.raltevia.weixue.entity.presenter.LessonDetailDelegate;
import com.raltevia.weixue.entity.presenter.LessonDetailPresenter;
import com.raltevia.weixue.entity.presenter.OnEntityDataChangedListener;
import com.raltevia.weixue.entity.presenter.PresenterProvider;
import com.raltevia.weixue.entity.presenter.Producer;
import com.raltevia.weixue.fragment.BaseLessonFragment;
import com.raltevia.weixue.fragment.GenseeFragment;
import com.raltevia.weixue.fragment.GenseeFragment.ExtraPlayerControlProvider;
import com.raltevia.weixue.fragment.LessonDetailBeforeBuyFragment;
import com.raltevia.weixue.fragment.LessonDetailFragment;
import com.raltevia.weixue.fragment.LessonDetailToolbarFragment;
import com.raltevia.weixue.fragment.SimpleMapFragment;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.utils.FullScreenUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

@InjectedActivity
@Deprecated
public class LessonDetailActivity extends BaseFragmentActivity implements PresenterProvider, Producer<LessonDetail>,
      ExtraPlayerControlProvider {
   /**
    * Intent extra keys; KEY_LESSON must hold the lesson id as a string, since onCreate parses it
    * with Integer.parseInt.
    */
   public static final String KEY_LESSON_IS_BEFORE_BUY = "is_before_buy";
   public static final String KEY_LESSON_TYPE = "lessonType";

   public static final String KEY_ENTRANCE_ID = "entranceId";
   public static final String KEY_LESSON = "lesson";
   public static final String KEY_LESSON_TEACHER = "lessonTeacher";

   public static final String KEY_TAB_INDEX = "tabIndex";
   /**
    * Created in onCreate only when the lesson id is positive, so it stays null otherwise;
    * handlerBoradCastReceiver checks for that.
    */
   private LessonDetailDelegate<LessonDetail> mLessonDetailDelegate;
   private Fragment mVideoFragment;
   /**
    * Set together with mVideoFragment and handed to GenseeFragment through getExtraPlayerControl;
    * null until a video is first shown.
    */
   private ExtraVideoControl mVideoControl;
   /**
    * Created once by addContentFragment; later calls reuse the same instance whatever before-buy
    * flag they pass.
    */
   private BaseLessonFragment mContentFragment;

   /**
    * Created lazily the first time full screen is left, then only hidden or shown.
    */
   private Fragment mToolbarFragment;
   private boolean mVideoFullScreen;
   private View mVideoContainer;
   /**
    * Null when the intent carries no before-buy extra, in which case the choice of content
    * fragment waits for the loaded lesson.
    */
   private Boolean mIsBeforeBuy;

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      getWindow().setFormat(PixelFormat.TRANSLUCENT);
      setContentView(R.layout.lesson_detail_activity);
      int lessonId = -1;
      Intent intent = getIntent();
      try {
         // A missing or non-numeric extra throws here and leaves lessonId at -1, so the rest of
         // setup is skipped and the screen stays empty.
         lessonId = Integer.parseInt(intent.getStringExtra(KEY_LESSON));
      } catch (Exception e) {
         e.printStackTrace();
      }
      if (lessonId > 0) {
         LESSON_TYPE lessonType = LESSON_TYPE.parseType(intent.getStringExtra(KEY_LESSON_TYPE));
         // Unknown or unparsable types fall back to USER.
         if (lessonType == LESSON_TYPE.UNDEFINED || lessonType == null) {
            lessonType = LESSON_TYPE.USER;
         }
         if (intent.hasExtra(KEY_LESSON_IS_BEFORE_BUY)) {
            mIsBeforeBuy = intent.getBooleanExtra(KEY_LESSON_IS_BEFORE_BUY, false);
         }

         mVideoContainer = findViewById(R.id.lesson_video_container);
         final int entranceId = intent.getIntExtra(KEY_ENTRANCE_ID, 0);
         // The nullable before-buy flag is passed on as is; the anonymous subclass routes
         // presenter requests for video and map display back into this activity.
         mLessonDetailDelegate = new LessonDetailPresenter(this, lessonId, mIsBeforeBuy == null ? null
            : mIsBeforeBuy.booleanValue(), lessonType, entranceId) {

            @Override public void playVideo(boolean fullScreen) {
               showVideoFragment(fullScreen);
            }

            @Override public boolean showLessonLocInMap() {
               // Returns false when the presenter refuses, when the map fragment cannot be
               // created, or when the presenter has no lesson to locate.
               boolean shown = super.showLessonLocInMap();
               if (shown) {
                  Fragment fragment = showFragment(SimpleMapFragment.class);
                  Lesson lesson = provideLesson();
                  if (lesson != null && fragment != null) {
                     fragment.setArguments(SimpleMapFragment.createArguments(lesson.getLat(), lesson.getLon(),
                        lesson.getAddress()));
                  } else {
                     shown = false;
                  }
               }
               return shown;
            }

            @Override public int getEntrance() {
               return entranceId;
            }
         };
         // USER lessons use the regular fragment right away; other types use the before-buy flag
         // if the intent gave one, and otherwise wait for onLessonChanged after loading.
         if (lessonType == LESSON_TYPE.USER) {
            addContentFragment(false);
         } else if (mIsBeforeBuy != null) {
            addContentFragment(mIsBeforeBuy);
         }
         loadLesson();
      }
   }

   /**
    * Returns true only when it actually adds the fragment, and does nothing once the activity is
    * finishing or the fragment is already attached. commitAllowingStateLoss lets it run from load
    * callbacks that may arrive after state is saved.
    */
   private boolean addContentFragment(boolean isBeforeBuy) {
      boolean added = false;
      if (!isFinishing()) {
         if (mContentFragment == null) {
            if (isBeforeBuy) {
               mContentFragment = new LessonDetailBeforeBuyFragment();
            } else {
               mContentFragment = new LessonDetailFragment();
            }
         }
         if (mContentFragment != null && !mContentFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, mContentFragment).
               commitAllowingStateLoss();
            added = true;
         }
      }
      return added;
   }

   private void loadLesson() {
      mLessonDetailDelegate.loadLesson(new SimpleServiceCallback<LessonDetail>() {
         @Override public void call(LessonDetail data) {
            // A null result, or a lesson type the presenter still cannot resolve, ends in a toast
            // and no fragment update.
            if (data == null) {
               ToastUtils.showToast(LessonDetailActivity.this, "数据加载失败");
            } else if (getPresenter().getLessonType() == LESSON_TYPE.UNDEFINED) {
               ToastUtils.showToast(LessonDetailActivity.this, "加载失败，课程类型有误");
            } else {
               onLessonChanged();
            }
         }
      });
   }

   /**
    * Runs after each successful load: the content fragment is added if onCreate could not decide
    * it yet, then every attached fragment implementing OnEntityDataChangedListener is told the
    * data changed.
    */
   public void onLessonChanged() {
      addContentFragment(mLessonDetailDelegate.isBeforeBuy());
      List<Fragment> fragments = getSupportFragmentManager().getFragments();
      if (fragments != null) {
         for (Fragment f : fragments) {
            if (f instanceof OnEntityDataChangedListener) {
               ((OnEntityDataChangedListener) f).onEntityDataChanged();
            }
         }
      }
   }

   /**
    * Back first leaves full-screen video and is consumed there; only when not in full screen does
    * normal back handling run, such as popping the map fragment.
    */
   @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
      boolean success = false;
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         success = true;
         if (mVideoFullScreen) {
            setFullScreen(false);
         } else {
            onBackPressed();
         }
      } else {
         success = super.onKeyUp(keyCode, event);
      }
      return success;
   }

   @Override public void handlerBoradCastReceiver(Intent paramIntent) {
      super.handlerBoradCastReceiver(paramIntent);
      String action = paramIntent.getStringExtra("action");
      // On this action the lesson is reloaded through the delegate's own loadLesson, without this
      // activity's toast-and-refresh callback.
      if ("1006".equals(action) && mLessonDetailDelegate != null) {
         mLessonDetailDelegate.loadLesson();
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      getPresenter().onActivityResult(requestCode, resultCode, data);
   }

   /**
    * Each call creates a new instance, slides it over the content container and puts it on the
    * back stack so back removes it; returns null if the class cannot be instantiated.
    */
   private Fragment showFragment(Class<? extends Fragment> fragmentClass) {
      Fragment fragment = null;
      try {
         fragment = fragmentClass.newInstance();
         getSupportFragmentManager().beginTransaction().setCustomAnimations(
            R.anim.slide_in_left,
            R.anim.slide_out_right,
            R.anim.slide_in_left,
            R.anim.slide_out_right).add(R.id.container, fragment).addToBackStack(null).commitAllowingStateLoss();
      } catch (InstantiationException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }
      return fragment;
   }

   private void showVideoFragment(boolean fullScreen) {
      // Acts only when no video exists yet or when the requested full-screen mode differs from the
      // current one; repeat requests in the same mode do nothing.
      if (mVideoFragment == null || mVideoFullScreen != fullScreen) {
         if (!mLessonDetailDelegate.provideLesson().getCan_watch()) {
            ToastUtils.showToast(this, "视频已过期，暂不可观看");
         } else {
            setFullScreen(fullScreen);
            // The Gensee fragment is built once, and only when the lesson has a non-empty room
            // source; later calls just switch the full-screen mode.
            if (mVideoFragment == null) {
               Gensee gensee = mLessonDetailDelegate.provideLesson().getGensee();
               if (gensee != null && !TextUtils.isEmpty(gensee.getRoom_source())) {
                  mVideoControl = new ExtraVideoControl();
                  FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                  mVideoFragment = new GenseeFragment();
                  transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                     android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.lesson_video_container,
                        mVideoFragment);
                  transaction.commitAllowingStateLoss();
                  // The commit only schedules the transaction, so the arguments set below are in
                  // place before the fragment is attached; type is true for VOD lessons.
                  Bundle args = new Bundle();
                  args.putString("liveId", gensee.getRoom_source());
                  args.putString("pwd", gensee.getRoom_password());
                  args.putBoolean("type", mLessonDetailDelegate.getLessonType() == LESSON_TYPE.VOD);
                  args.putBoolean("autoPlay", true);
                  mVideoFragment.setArguments(args);
               }
            }
         }
      }
   }

   private void setFullScreen(boolean enable) {
      // Assumes the video container sits in a FrameLayout, because of this cast.
      FrameLayout.LayoutParams params = (LayoutParams) mVideoContainer.getLayoutParams();
      if (enable) {
         FullScreenUtils.enterFullScreen(this);
         params.height = LayoutParams.MATCH_PARENT;
         if (mToolbarFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mToolbarFragment).commitAllowingStateLoss();
         }
      } else {
         FullScreenUtils.exitFullScreen(this);
         // The normal video height is 200dp converted to pixels, e.g. 600px at density 3.0.
         float density = getResources().getDisplayMetrics().density;
         params.height = (int) (200 * density);

         FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
         // The toolbar is added only from here, so it first appears the first time full screen is
         // left.
         if (mToolbarFragment == null) {
            mToolbarFragment = new LessonDetailToolbarFragment();
            transaction.add(R.id.my_toolbar_container, mToolbarFragment);
         } else {
            transaction.show(mToolbarFragment);
         }
         transaction.commitAllowingStateLoss();
      }
      mVideoContainer.setLayoutParams(params);
      mVideoFullScreen = enable;
   }

   /**
    * Typed access for fragments; null when onCreate skipped setup because the lesson id was
    * invalid.
    */
   public LessonDetailDelegate<LessonDetail> getPresenter() {
      return mLessonDetailDelegate;
   }

   @Override public ExtraPlayerControl getExtraPlayerControl() {
      return mVideoControl;
   }

   @SuppressWarnings("unchecked")
   @Override public <T> T getPresenter(Class<T> clazz) {
      // Hands out the delegate only when it is an instance of the requested class, else null.
      return clazz.isInstance(mLessonDetailDelegate) ? (T) mLessonDetailDelegate : null;
   }

   /**
    * Supplies the lesson currently held by the presenter to consumers of Producer.
    */
   @Override public LessonDetail produce() {
      return mLessonDetailDelegate.provideLesson();
   }

   /**
    * Video-player hooks passed to GenseeFragment: full-screen requests go through setFullScreen,
    * and playback start and exit are reported to the presenter via onVideoStateChanged.
    */
   private class ExtraVideoControl implements ExtraPlayerControl, Serializable {
      private static final long serialVersionUID = 1L;

      @Override public void enterFullScreen() {
         setFullScreen(true);
      }

      @Override public void exitFullScreen() {
         setFullScreen(false);
      }

      @Override public boolean isInFullScreen() {
         return mVideoFullScreen;
      }

      /**
       * Full screen is always allowed.
       */
      @Override public boolean canEnterFullScreen() {
         return true;
      }

      @Override public void onStart() {
         LogUtil.info("CYING", "On Gensee Video Start");
         mLessonDetailDelegate.onVideoStateChanged(true);
      }

      @Override public void onExit() {
         LogUtil.info("CYING", "On Gensee Video Exit");
         mLessonDetailDelegate.onVideoStateChanged(false);
      }

   }
}
