/*
 * Binds ChangeAdminActivity's seven view fields by looking up each id in a root view and casting
 * the result to the field's declared type. The root is the window's decor view when no other view
 * is given. findRequiredViewAsType throws if an id is absent or the view has another class, so the
 * layout must contain every id listed here. unbind sets the same seven fields back to null, so the
 * activity no longer holds its views.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.change;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ChangeAdminActivity_ViewBinding implements Unbinder {
    private ChangeAdminActivity target;

    public ChangeAdminActivity_ViewBinding(ChangeAdminActivity target) {
        // Call this form once the activity's content view is set; before then the decor view does
        // not contain these ids, and the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeAdminActivity_ViewBinding(ChangeAdminActivity target, View source) {
        this.target = target;

        target.inputTel = Utils.findRequiredViewAsType(source, R.id.input_tel, "field 'inputTel'", WxEditText.class);
        target.getValidcode = Utils.findRequiredViewAsType(source, R.id.get_validcode, "field 'getValidcode'", WxTextView.class);
        target.inputValidcode = Utils.findRequiredViewAsType(source, R.id.input_validcode, "field 'inputValidcode'", WxEditText.class);
        target.pleaseInputValidcodeLayout = Utils.findRequiredViewAsType(source, R.id.please_input_validcode_layout, "field 'pleaseInputValidcodeLayout'", LinearLayout.class);
        target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", WxEditText.class);
        target.pleaseInputPasswordLayout = Utils.findRequiredViewAsType(source, R.id.please_input_password_layout, "field 'pleaseInputPasswordLayout'", LinearLayout.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", WxButton.class);
    }

    @Override
    public void unbind() {
        ChangeAdminActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputTel = null;
        target.getValidcode = null;
        target.inputValidcode = null;
        target.pleaseInputValidcodeLayout = null;
        target.inputPassword = null;
        target.pleaseInputPasswordLayout = null;
        target.btnLogin = null;
    }
}
