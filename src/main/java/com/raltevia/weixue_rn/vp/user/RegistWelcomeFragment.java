/*
 * Shows the post-registration welcome layout with no title. Its button stores true under the
 * customer id plus "registerWelcome" in shared preferences, so the flag is kept per account, and
 * then finishes the hosting activity.
 */
package com.raltevia.weixue_rn.vp.user;

import android.view.View;

import butterknife.OnClick;

import com.raltevia.common.tool.SpUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.WxFragment;

public class RegistWelcomeFragment extends WxFragment {
  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_regist_welcome;
  }

  @Override
  public String setAppTitle() {
    return null;
  }

  @OnClick(R.id.button)
  void onClick(View view) {
    SpUtils.putBoolean(getContext(), Config.getCustomer_id() + "registerWelcome", true);
    getHoldingActivity().finish();
  }
}
