/*
 * ButterKnife binding for AboutWeiXueFragment: the constructor looks up three views in the source
 * view and stores them in the fragment's fields, and unbind clears them again.
 */
package com.raltevia.weixue_rn.vp.user.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AboutWeiXueFragment_ViewBinding implements Unbinder {
    private AboutWeiXueFragment target;

    public AboutWeiXueFragment_ViewBinding(AboutWeiXueFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, naming
        // the field in the message.
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", WxTextView.class);
        target.tv_call_phone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tv_call_phone'", TextView.class);
        target.link_tv = Utils.findRequiredViewAsType(source, R.id.link_tv, "field 'link_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutWeiXueFragment target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVersion = null;
        target.tv_call_phone = null;
        target.link_tv = null;
    }
}
