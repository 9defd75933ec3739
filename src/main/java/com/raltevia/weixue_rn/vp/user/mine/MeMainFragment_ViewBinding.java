/*
 * Connects a MeMainFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by id in source and stores typed references in the fragment's
 * fields. It also attaches a debounced click listener to eighteen views, and every one of them
 * forwards to the single target.onClick(View), so that method must tell them apart by the clicked
 * view. The raw click views are also kept in this binding so unbind can remove their listeners.
 * unbind must come after the constructor and only once; it clears the fragment's fields and every
 * listener set here.
 */
package com.raltevia.weixue_rn.vp.user.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class MeMainFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set in the constructor and cleared by unbind, which treats null here
   * as the sign that unbind has already run.
   */
  private MeMainFragment target;

  /**
   * Every lookup is required: if an id is absent from source or its view has the wrong class,
   * Butter Knife throws an IllegalStateException that quotes the description string. Binding then
   * stops part way, leaving the earlier fields already set.
   */
  public MeMainFragment_ViewBinding(MeMainFragment target, View source) {
    this.target = target;

    // Pure field bindings like this one find and cast in one call and get no listener, so unbind
    // only has to null the field.
    target.mMessageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'mMessageNum'", WxTextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field. The same object then serves the field, the listener and the stored reference.
    View view = Utils.findRequiredView(source, R.id.head_image, "field 'mHeadImage' and method 'onClick'");
    target.mHeadImage = Utils.castView(view, R.id.head_image, "field 'mHeadImage'", WxUserHeadView.class);
    // Kept because unbind nulls the fragment's field first and then needs its own handle to detach
    // this listener.
    headImageView = view;
    // Debounced: a second tap that arrives before the first one's handling finishes is ignored, so
    // onClick does not run twice for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        // clickView is the tapped view itself, so onClick can branch on its id, here
        // R.id.head_image.
        target.onClick(clickView);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", WxTextView.class);
    view = Utils.findRequiredView(source, R.id.user_brand, "field 'mUserBrand' and method 'onClick'");
    target.mUserBrand = Utils.castView(view, R.id.user_brand, "field 'mUserBrand'", WxTextView.class);
    userBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_brand, "field 'mTaskBrand' and method 'onClick'");
    target.mTaskBrand = Utils.castView(view, R.id.task_brand, "field 'mTaskBrand'", WxTextView.class);
    taskBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'mLogoImage'", WxImageView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", WxTextView.class);
    target.mCompanyDepartment = Utils.findRequiredViewAsType(source, R.id.company_department, "field 'mCompanyDepartment'", WxTextView.class);
    view = Utils.findRequiredView(source, R.id.company_message_layout, "field 'mCompanyMessageLayout' and method 'onClick'");
    target.mCompanyMessageLayout = Utils.castView(view, R.id.company_message_layout, "field 'mCompanyMessageLayout'", LinearLayout.class);
    companyMessageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    // The description strings use the field names exactly as declared, snake_case included, and
    // they appear in the exception text if the id is missing.
    view = Utils.findRequiredView(source, R.id.send_course, "field 'send_course' and method 'onClick'");
    target.send_course = Utils.castView(view, R.id.send_course, "field 'send_course'", RelativeLayout.class);
    sendCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.iv_my_live_room_hint = Utils.findRequiredViewAsType(source, R.id.iv_my_live_room_hint, "field 'iv_my_live_room_hint'", ImageView.class);
    target.mMyDocumentNum = Utils.findRequiredViewAsType(source, R.id.my_document_num, "field 'mMyDocumentNum'", WxTextView.class);
    target.waitingLiveNum = Utils.findRequiredViewAsType(source, R.id.waiting_live_num, "field 'waitingLiveNum'", WxTextView.class);
    target.xuefeng = Utils.findRequiredViewAsType(source, R.id.xuefeng, "field 'xuefeng'", WxTextView.class);
    target.jifeng = Utils.findRequiredViewAsType(source, R.id.jifeng, "field 'jifeng'", WxTextView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.my_certificate_num = Utils.findRequiredViewAsType(source, R.id.my_certificate_num, "field 'my_certificate_num'", WxTextView.class);
    // my_coin_num is cast to a plain TextView, unlike the WxTextView number fields around it, so
    // the layout's view only has to be a TextView or a subclass of one.
    target.my_coin_num = Utils.findRequiredViewAsType(source, R.id.my_coin_num, "field 'my_coin_num'", TextView.class);
    target.my_order_num = Utils.findRequiredViewAsType(source, R.id.my_order_num, "field 'my_order_num'", WxTextView.class);
    target.wait_tv = Utils.findRequiredViewAsType(source, R.id.wait_tv, "field 'wait_tv'", WxTextView.class);
    target.user_info_ll = Utils.findRequiredViewAsType(source, R.id.user_info_ll, "field 'user_info_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_set_user_info_ll, "field 'to_set_user_info_ll' and method 'onClick'");
    target.to_set_user_info_ll = Utils.castView(view, R.id.to_set_user_info_ll, "field 'to_set_user_info_ll'", LinearLayout.class);
    toSetUserInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    // From here on the views are only click targets. The description names just the method, the
    // fragment gets no field, and the View is held only in this binding so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'onClick'");
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_qr_code, "method 'onClick'");
    scanQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.design_layout, "method 'onClick'");
    designLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_my_live_room, "method 'onClick'");
    imMyLiveRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_file_layout, "method 'onClick'");
    courseFileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_layout, "method 'onClick'");
    llPointLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_PC_layout, "method 'onClick'");
    llPcLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_layout, "method 'onClick'");
    creditLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_layout, "method 'onClick'");
    integralLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificate_layout, "method 'onClick'");
    certificateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin_layout, "method 'onClick'");
    coinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_layout, "method 'onClick'");
    orderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind throw instead of
    // touching the fragment again.
    MeMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views from this layout, so any of its code that runs after
    // unbind finds null in these fields.
    target.mMessageNum = null;
    target.mHeadImage = null;
    target.mUserName = null;
    target.mUserBrand = null;
    target.mTaskBrand = null;
    target.mLogoImage = null;
    target.mCompanyName = null;
    target.mCompanyDepartment = null;
    target.mCompanyMessageLayout = null;
    target.send_course = null;
    target.iv_my_live_room_hint = null;
    target.mMyDocumentNum = null;
    target.waitingLiveNum = null;
    target.xuefeng = null;
    target.jifeng = null;
    target.swipe_refresh_layout = null;
    target.my_certificate_num = null;
    target.my_coin_num = null;
    target.my_order_num = null;
    target.wait_tv = null;
    target.user_info_ll = null;
    target.to_set_user_info_ll = null;

    // The stored click views have their listeners removed, which also drops each anonymous
    // listener's captured reference to the fragment. Each reference is then cleared.
    headImageView.setOnClickListener(null);
    headImageView = null;
    userBrandView.setOnClickListener(null);
    userBrandView = null;
    taskBrandView.setOnClickListener(null);
    taskBrandView = null;
    companyMessageLayoutView.setOnClickListener(null);
    companyMessageLayoutView = null;
    sendCourseView.setOnClickListener(null);
    sendCourseView = null;
    toSetUserInfoLlView.setOnClickListener(null);
    toSetUserInfoLlView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    scanQrCodeView.setOnClickListener(null);
    scanQrCodeView = null;
    designLayoutView.setOnClickListener(null);
    designLayoutView = null;
    imMyLiveRoomView.setOnClickListener(null);
    imMyLiveRoomView = null;
    courseFileLayoutView.setOnClickListener(null);
    courseFileLayoutView = null;
    llPointLayoutView.setOnClickListener(null);
    llPointLayoutView = null;
    llPcLayoutView.setOnClickListener(null);
    llPcLayoutView = null;
    creditLayoutView.setOnClickListener(null);
    creditLayoutView = null;
    integralLayoutView.setOnClickListener(null);
    integralLayoutView = null;
    certificateLayoutView.setOnClickListener(null);
    certificateLayoutView = null;
    coinLayoutView.setOnClickListener(null);
    coinLayoutView = null;
    orderLayoutView.setOnClickListener(null);
    orderLayoutView = null;
  }

  /**
   * The eighteen fields from here down exist only so unbind can reach the click views; each is set
   * once in the constructor and nulled in unbind.
   */
  private View headImageView;

  private View userBrandView;

  private View taskBrandView;

  private View companyMessageLayoutView;

  private View sendCourseView;

  private View toSetUserInfoLlView;

  private View messageLayoutView;

  private View scanQrCodeView;

  private View designLayoutView;

  private View imMyLiveRoomView;

  private View courseFileLayoutView;

  private View llPointLayoutView;

  private View llPcLayoutView;

  private View creditLayoutView;

  private View integralLayoutView;

  private View certificateLayoutView;

  private View coinLayoutView;

  private View orderLayoutView;
}
