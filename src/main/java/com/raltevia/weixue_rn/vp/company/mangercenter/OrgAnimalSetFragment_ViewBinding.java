/*
 * Connects OrgAnimalSetFragment's fields to views in its layout, and sends clicks on the two
 * change-image text views to the fragment's onClick. The constructor finds each view by resource
 * id and casts it to the field's type. unbind() later clears those fields and detaches both click
 * listeners. Call it once, after binding.
 */
package com.raltevia.weixue_rn.vp.company.mangercenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TitleLayout;

public class OrgAnimalSetFragment_ViewBinding implements Unbinder {
  private OrgAnimalSetFragment target;

  /**
   * These two references are kept apart from the target's fields so that unbind can still remove
   * the click listeners after those fields are set to null.
   */
  private View tvChangeImageView;
  private View tvChangeImage2View;

  public OrgAnimalSetFragment_ViewBinding(OrgAnimalSetFragment target) {
    // Uses the target window's decor view as the root, so the search for each id covers the whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public OrgAnimalSetFragment_ViewBinding(final OrgAnimalSetFragment target, View source) {
    this.target = target;

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TitleLayout.class);
    target.ivOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'ivOrgLogo'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing. The description string names both the field
    // and the onClick method so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_change_image, "field 'tvChangeImage' and method 'onClick'");
    target.tvChangeImage = Utils.castView(view, R.id.tv_change_image, "field 'tvChangeImage'", TextView.class);
    tvChangeImageView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one rapid double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'layoutDefault'", FrameLayout.class);
    target.ivNewImage = Utils.findRequiredViewAsType(source, R.id.iv_new_image, "field 'ivNewImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_image2, "field 'tvChangeImage2' and method 'onClick'");
    target.tvChangeImage2 = Utils.castView(view, R.id.tv_change_image2, "field 'tvChangeImage2'", TextView.class);
    tvChangeImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutNewImage = Utils.findRequiredViewAsType(source, R.id.layout_new_image, "field 'layoutNewImage'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OrgAnimalSetFragment target = this.target;
    // A second unbind call throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.ivOrgLogo = null;
    target.tvOrgName = null;
    target.tvChangeImage = null;
    target.layoutDefault = null;
    target.ivNewImage = null;
    target.tvChangeImage2 = null;
    target.layoutNewImage = null;
    target.progressbar = null;

    // The listeners are removed through the saved views, since the target fields were cleared
    // above.
    tvChangeImageView.setOnClickListener(null);
    tvChangeImageView = null;
    tvChangeImage2View.setOnClickListener(null);
    tvChangeImage2View = null;
  }
}
