/*
 * Hosts the live-lesson list screen: a back button, a search box and three radio buttons that
 * switch the fragment shown in a shared container. LiveLessonFragment is shown at start; tapping a
 * radio button shows that button's own fragment, and tapping the same button again returns to
 * LiveLessonFragment. Each radio button's tag records whether its fragment is the one currently
 * shown, and changeRbState reads and rewrites these tags on every tap. showFragment keeps one
 * instance per fragment class, hiding the others rather than removing them.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.fragment.LiveLessonCompositeOrderFragment;
import com.raltevia.weixue.fragment.LiveLessonFragment;
import com.raltevia.weixue.fragment.LiveLessonSelectionFragment;
import com.raltevia.weixue.fragment.LiveLessonTimeSelectionFragment;

import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.live_lesson_home)
public class LiveLessonActivity extends BaseFragmentActivity implements OnClickListener, OnEditorActionListener {

   @ViewInject(value = R.id.rb_livelesson_lesson_choose)
   private RadioButton courseSelectionRb;// 课程精选

   @ViewInject(value = R.id.rb_livelesson_time_selection)
   private RadioButton timeSelectionRb;// 时间精选

   @ViewInject(value = R.id.rb_livelesson_compositeorder)
   private RadioButton compositeOrderRb;// 综合排序

   @ViewInject(value = R.id.et_videolesson_search)
   private EditText searchEt;// 搜索框

   @ViewInject(value = R.id.bt_videolesson_back)
   private Button backBtn;// 返回按钮

   /**
    * Holds the three ordering buttons; its checked state is cleared whenever the default list is
    * shown.
    */
   @ViewInject(value = R.id.rg_livelesson_order)
   private RadioGroup orderRg;

   @Override
   protected void onCreate(Bundle sis) {
      super.onCreate(sis);
      getWindow().setFormat(PixelFormat.TRANSLUCENT);
      init();
   }

   // 初始化
   private void init() {
      initView();
      initListener();
   }

   /**
    * Click listeners fire even when an already checked button is tapped again, which changeRbState
    * needs in order to toggle back to the default list.
    */
   private void initListener() {
      backBtn.setOnClickListener(this);
      searchEt.setOnEditorActionListener(this);
      courseSelectionRb.setOnClickListener(this);
      timeSelectionRb.setOnClickListener(this);
      compositeOrderRb.setOnClickListener(this);
   }

   private void initView() {
      showFragment(LiveLessonFragment.class);
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.rb_livelesson_lesson_choose:
            changeRbState(v);
            break;
         case R.id.rb_livelesson_time_selection:
            changeRbState(v);
            break;
         case R.id.rb_livelesson_compositeorder:
            changeRbState(v);
            break;
         case R.id.bt_videolesson_back:
            onBackLa();
            break;
         default:
            break;
      }
   }

   @Override
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // hide input method on the search action
      if (actionId == 3) {
         // Hides the keyboard only while the input method is active; true is returned for every
         // action, so the editor's default handling never runs.
         InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
         if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
         }

      }
      return true;
   }

   /**
    * A tag of null or false means this button's fragment is not showing; true means it is.
    */
   private void changeRbState(View v) {
      RadioButton rb = (RadioButton) v;
      // Read before the resets below, which mark all three buttons as not showing.
      Boolean isShow = (Boolean) v.getTag();
      courseSelectionRb.setTag(false);
      timeSelectionRb.setTag(false);
      compositeOrderRb.setTag(false);
      // A second tap on the showing button lands here: uncheck the group, go back to
      // LiveLessonFragment and restore the normal style. Example: tapping course selection once
      // shows LiveLessonSelectionFragment and tags it true; tapping it again lands here with its
      // tag already reset to false, so a third tap shows the selection again.
      if (isShow != null && isShow) {
         orderRg.clearCheck();

         showFragment(LiveLessonFragment.class);

         rb.getPaint().setFakeBoldText(false);
         rb.setTextColor(getResources().getColor(R.color.color_3));
      } else {
         setRadioButtonBack();

         rb.getPaint().setFakeBoldText(true);
         rb.setTextColor(getResources().getColor(R.color.black));
         orderRg.check(v.getId());
         // Stores true when the check took effect, marking this button as the one showing.
         v.setTag(rb.isChecked());

         switch (v.getId()) {
            case R.id.rb_livelesson_lesson_choose:
               showFragment(LiveLessonSelectionFragment.class);
               break;
            case R.id.rb_livelesson_time_selection:
               showFragment(LiveLessonTimeSelectionFragment.class);
               break;
            case R.id.rb_livelesson_compositeorder:
               showFragment(LiveLessonCompositeOrderFragment.class);
               break;
         }
      }
   }

   /**
    * Matches by exact class, shows that fragment and hides every other one in the same
    * transaction, so list state survives switching; a new instance is added only when none exists.
    * If instantiation fails, the hides are still committed and null is returned.
    */
   private <T extends Fragment> T showFragment(Class<T> clazz) {
      T f = null;
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
      beginTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
      boolean isHave = false;
      List<Fragment> list = fragmentManager.getFragments();
      if (list != null && !list.isEmpty()) {
         for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getClass().equals(clazz)) {
               f = (T) fragment;
               beginTransaction.show(fragment);
               isHave = true;
            } else {
               beginTransaction.hide(fragment);
            }
         }
      }
      if (!isHave) {
         try {
            f = clazz.newInstance();
            beginTransaction.add(R.id.fl_livelesson_fragment, f);
         } catch (InstantiationException e) {
            e.printStackTrace();
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         }
      }
      beginTransaction.commitAllowingStateLoss();
      return f;
   }

   /**
    * Resets all three buttons to normal text and not-showing tags, and unchecks the group, before
    * the tapped one is styled as selected.
    */
   private void setRadioButtonBack() {
      courseSelectionRb.getPaint().setFakeBoldText(false);
      courseSelectionRb.setTextColor(getResources().getColor(R.color.color_3));
      courseSelectionRb.setTag(false);

      timeSelectionRb.getPaint().setFakeBoldText(false);
      timeSelectionRb.setTextColor(getResources().getColor(R.color.color_3));
      timeSelectionRb.setTag(false);

      compositeOrderRb.getPaint().setFakeBoldText(false);
      compositeOrderRb.setTextColor(getResources().getColor(R.color.color_3));
      compositeOrderRb.setTag(false);
      orderRg.clearCheck();
   }

}
