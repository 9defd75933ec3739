/*
 * Binds RegisterActivity's annotated view fields to the views in its layout and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. Each lookup finds the view by id and casts it to the declared type, failing
 * with the quoted field name if the view is absent or of the wrong type. wxCheckBox is not bound
 * here; the activity looks it up itself in init.
 */
package com.raltevia.weixue_rn.vp.user.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so the same lookups can run against any view that holds the layout.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        target.inputTel = Utils.findRequiredViewAsType(source, R.id.input_tel, "field 'inputTel'", WxEditText.class);
        target.getValidcode = Utils.findRequiredViewAsType(source, R.id.get_validcode, "field 'getValidcode'", WxTextView.class);
        target.inputValidcode = Utils.findRequiredViewAsType(source, R.id.input_validcode, "field 'inputValidcode'", WxEditText.class);
        target.pleaseInputValidcodeLayout = Utils.findRequiredViewAsType(source, R.id.please_input_validcode_layout, "field 'pleaseInputValidcodeLayout'", LinearLayout.class);
        target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", WxEditText.class);
        target.passwordIv = Utils.findRequiredViewAsType(source, R.id.password_iv, "field 'passwordIv'", ImageView.class);
        target.pleaseInputPasswordLayout = Utils.findRequiredViewAsType(source, R.id.please_input_password_layout, "field 'pleaseInputPasswordLayout'", LinearLayout.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", WxButton.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", WxTextView.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", WxTextView.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        // Afterwards the activity's bound fields are null, so code that runs later and reads them
        // gets null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputTel = null;
        target.getValidcode = null;
        target.inputValidcode = null;
        target.pleaseInputValidcodeLayout = null;
        target.inputPassword = null;
        target.passwordIv = null;
        target.pleaseInputPasswordLayout = null;
        target.btnLogin = null;
        target.tvProtocol = null;
        target.tvPrivacy = null;
    }
}
