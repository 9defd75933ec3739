/*
 * Looks up sixteen views in a fragment's inflated layout, assigns them to the fragment's fields,
 * and clears those fields again on unbind. The fields form four menu rows, each with a TextView
 * label, a MenuView dialog, a LinearLayout container and an ImageView. Every lookup is required,
 * so a layout that lacks any of these ids makes construction throw instead of leaving a field
 * null.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.MenuView;

public class SelfRegistrationListFragment_ViewBinding implements Unbinder {
  private SelfRegistrationListFragment target;

  /**
   * Every lookup runs against source, so it must be a root that contains all sixteen ids; a
   * missing id or a view of the wrong class throws partway through, leaving the earlier fields
   * already set.
   */
  public SelfRegistrationListFragment_ViewBinding(SelfRegistrationListFragment target,
      View source) {
    this.target = target;

    target.menu1 = Utils.findRequiredViewAsType(source, R.id.menu1, "field 'menu1'", TextView.class);
    target.menu1_dialog = Utils.findRequiredViewAsType(source, R.id.menu1_dialog, "field 'menu1_dialog'", MenuView.class);
    target.menu2_dialog = Utils.findRequiredViewAsType(source, R.id.menu2_dialog, "field 'menu2_dialog'", MenuView.class);
    target.menu3_dialog = Utils.findRequiredViewAsType(source, R.id.menu3_dialog, "field 'menu3_dialog'", MenuView.class);
    target.menu4_dialog = Utils.findRequiredViewAsType(source, R.id.menu4_dialog, "field 'menu4_dialog'", MenuView.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.menu2, "field 'menu2'", TextView.class);
    target.menu3 = Utils.findRequiredViewAsType(source, R.id.menu3, "field 'menu3'", TextView.class);
    target.menu4 = Utils.findRequiredViewAsType(source, R.id.menu4, "field 'menu4'", TextView.class);
    target.menu1_layout = Utils.findRequiredViewAsType(source, R.id.menu1_layout, "field 'menu1_layout'", LinearLayout.class);
    target.menu2_layout = Utils.findRequiredViewAsType(source, R.id.menu2_layout, "field 'menu2_layout'", LinearLayout.class);
    target.menu3_layout = Utils.findRequiredViewAsType(source, R.id.menu3_layout, "field 'menu3_layout'", LinearLayout.class);
    target.menu4_layout = Utils.findRequiredViewAsType(source, R.id.menu4_layout, "field 'menu4_layout'", LinearLayout.class);
    target.menu_iv1 = Utils.findRequiredViewAsType(source, R.id.menu_iv1, "field 'menu_iv1'", ImageView.class);
    target.menu_iv2 = Utils.findRequiredViewAsType(source, R.id.menu_iv2, "field 'menu_iv2'", ImageView.class);
    target.menu_iv3 = Utils.findRequiredViewAsType(source, R.id.menu_iv3, "field 'menu_iv3'", ImageView.class);
    target.menu_iv4 = Utils.findRequiredViewAsType(source, R.id.menu_iv4, "field 'menu_iv4'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelfRegistrationListFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what marks this binding as spent for the check above.
    this.target = null;

    // After this point the fragment must not touch these view fields, since every one of them is
    // null.
    target.menu1 = null;
    target.menu1_dialog = null;
    target.menu2_dialog = null;
    target.menu3_dialog = null;
    target.menu4_dialog = null;
    target.menu2 = null;
    target.menu3 = null;
    target.menu4 = null;
    target.menu1_layout = null;
    target.menu2_layout = null;
    target.menu3_layout = null;
    target.menu4_layout = null;
    target.menu_iv1 = null;
    target.menu_iv2 = null;
    target.menu_iv3 = null;
    target.menu_iv4 = null;
  }
}
