/*
 * Shows the authorization list as rows of switches and returns the user's choices to the caller.
 * show starts the screen for a result and passes the earlier choices as an extra. The presenter
 * loads the rows and marks those choices, and doConvert binds each row and keeps row 0 in step as
 * a check-all switch. The title's save button sends the whole adapter list back under "bean".
 * Selection state lives only in the adapter's HttpAdminAuth objects, which the switch listeners
 * change in place.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;

import java.util.List;

public class SelectAdminAuthActivity extends WxListQuickActivity<HttpAdminAuth, SelectAdminAuthView, SelectAdminAuthPresenter> implements SelectAdminAuthView {


    /**
     * The extra key must match what SelectAdminAuthPresenter.handleArguments reads, and the
     * caller's onActivityResult gets the reply under request code 998.
     */
    public static void show(Activity activity, HttpAdminAuthBean httpAdminAuthBean) {
        Intent intent = new Intent(activity, SelectAdminAuthActivity.class);
        intent.putExtra("httpAdminAuthBean", httpAdminAuthBean);
        activity.startActivityForResult(intent, 998);
    }


    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        BaseQuickControl.Builder builder = new BaseQuickControl.Builder();
        builder.setAppTitle("分配权限")
                .setRefreshEnable(false)
                .setLoadEnable(false)
                .setItemResourceId(R.layout.item_select_admin_auth)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle);
        return builder;
    }

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setRightText2("保存", 0);
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View view) {

                // The list sent back includes row 0 and the same item objects the switches
                // changed. When Pub.isListExists rejects the data, nothing is returned and the
                // screen stays open.
                List<HttpAdminAuth> data = getAdapter().getData();
                if (Pub.isListExists(data)) {
                    HttpAdminAuthBean httpAdminAuthBean = new HttpAdminAuthBean();
                    httpAdminAuthBean.setList(data);
                    Intent intent = new Intent();
                    intent.putExtra("bean", httpAdminAuthBean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public SelectAdminAuthPresenter createPresenter() {
        return new SelectAdminAuthPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpAdminAuth item, final int position) {
        Switch st = helper.getView(R.id.st);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTitle = helper.getView(R.id.tv_content);
        tvTitle.setText(item.getAuth_name());
        tvTime.setText(item.getDescription());
        st.setChecked(item.isSelected());
        st.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Rebinding calls setChecked while the listener from the view's previous item is
                // still attached, so only changes made by touch are kept.
                if (!compoundButton.isPressed()) return;
                // Row 0 is the check-all switch, and its new state is copied to every row, itself
                // included.
                if (position == 0) {
                    for (int i = 0; i < getAdapter().getData().size(); i++) {

                        HttpAdminAuth httpAdminAuth = (HttpAdminAuth) getAdapter().getData().get(i);
                        httpAdminAuth.setSelected(b);
                        getAdapter().getData().set(i, httpAdminAuth);
                    }

                    // 0 is the idle scroll state
                    if (mRecyclerView.getScrollState() != 0 || mRecyclerView.isComputingLayout()) {
                        // Returning here keeps the new flags in the data without a redraw, because
                        // RecyclerView rejects adapter notifications while it is computing layout.
                        return;
                    }
                    notifyDataSetChanged();

                } else {
                    // Counts checked rows from 1 on and treats the tapped row as checked when it
                    // is being turned on. Its stored flag still holds the old value, so a checked
                    // row being turned off is still counted. Example: with rows 1 to 3 checked,
                    // switching row 3 off gives 3, which equals the size minus 1, so the branch
                    // below clears row 0 and row 3.
                    List<HttpAdminAuth> data = getAdapter().getData();
                    int selectCount = 0;
                    for (int i = 1; i < data.size(); i++) {
                        HttpAdminAuth httpAdminAuth = data.get(i);
                        if ((i == position && b) || httpAdminAuth.isSelected()) {
                            selectCount++;

                        }
                    }
                    // A count of 0 can only come from switching off a row that was not flagged. If
                    // row 0 was on, it is cleared and redrawn; otherwise only the tapped row's
                    // flag is written.
                    if (selectCount == 0) {
                        HttpAdminAuth httpAdminAuth0 = (HttpAdminAuth) getAdapter().getData().get(0);
                        if (httpAdminAuth0.isSelected()) {
                            httpAdminAuth0.setSelected(false);
                            getAdapter().getData().set(0, httpAdminAuth0);
                            if (mRecyclerView.getScrollState() != 0 || mRecyclerView.isComputingLayout()) {
                                return;
                            }
                            notifyDataSetChanged();
                        } else {
                            HttpAdminAuth httpAdminAuth = (HttpAdminAuth) getAdapter().getData().get(position);
                            httpAdminAuth.setSelected(b);
                            getAdapter().getData().set(position, httpAdminAuth);
                        }
                    } else if (selectCount == Pub.getListSize(getAdapter().getData()) - 1) {
                        // Every other row is checked, so row 0 follows the tapped row.
                        HttpAdminAuth httpAdminAuth0 = (HttpAdminAuth) getAdapter().getData().get(0);
                        // Example: in a four-row list with rows 1 and 2 on, switching row 3 on
                        // gives a count of 3, so row 0 turns on.
                        if (b) {
                            httpAdminAuth0.setSelected(true);
                            getAdapter().getData().set(0, httpAdminAuth0);
                            if (mRecyclerView.getScrollState() == 0 && !mRecyclerView.isComputingLayout()) {
                                notifyDataSetChanged();
                            }
                        } else {
                            httpAdminAuth0.setSelected(false);
                            getAdapter().getData().set(0, httpAdminAuth0);
                            if (mRecyclerView.getScrollState() == 0 && !mRecyclerView.isComputingLayout()) {
                                notifyDataSetChanged();
                            }
                        }
                        HttpAdminAuth httpAdminAuth = (HttpAdminAuth) getAdapter().getData().get(position);
                        httpAdminAuth.setSelected(b);
                        getAdapter().getData().set(position, httpAdminAuth);

                    } else {
                        // A partial selection leaves row 0 alone and stores only the tapped row's
                        // state.
                        HttpAdminAuth httpAdminAuth = (HttpAdminAuth) getAdapter().getData().get(position);
                        httpAdminAuth.setSelected(b);
                        getAdapter().getData().set(position, httpAdminAuth);
                    }
                }
            }

        });

    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

}
