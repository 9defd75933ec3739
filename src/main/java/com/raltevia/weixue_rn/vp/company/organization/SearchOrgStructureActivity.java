/*
 * Provides a search screen over organization members: the results list stays hidden until a search
 * returns, and typing switches the right-hand button between cancel and search. A search starts
 * from the keyboard's search or enter key or from the button; either way keyword is copied from
 * the edit box, and the presenter reads it back through getKeyWord. Each result row shows avatar
 * or initials, name, mobile, department and status labels, and opens the employee editor when
 * tapped. Touching outside the focused edit box hides the soft keyboard.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.List;

public class SearchOrgStructureActivity extends WxListActivtiy<HttpContacts, SearchOrgStructureView, SearchOrgStructurePresenter> implements SearchOrgStructureView {
    /**
     * Last submitted keyword, not the live text; it is reset to empty when the box is cleared.
     */
    protected String keyword;
    private int keywordColor = 0xFF56D398;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    //0 取消 1搜索
    int actionType;

    public static void show(Context context) {
        context.startActivity(new Intent(context, SearchOrgStructureActivity.class));
    }


    @Override
    protected void init() {
        super.init();
        // Hidden until setPageView shows it after the first successful search.
        getWxRecyclerView().setVisibility(View.GONE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        gradientDrawable.setColor(0xFFF5F5F5);
        mEditSearch.setHint("姓名、手机号、部门名称、管理员");
        mEditSearch.setBackground(gradientDrawable);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box empties the adapter, hides the list and resets keyword, so a
                // refresh makes no request until a new search.
                if (Pub.isStringEmpty(mEditSearch.getText().toString())) {
                    adapter.putList(null);
                    getWxRecyclerView().setVisibility(View.GONE);
                    mTvSearch.setText("取消");
                    actionType = 0;
                    mIvClearText.setVisibility(View.GONE);
                    keyword = "";
                } else {
                    mTvSearch.setText("搜索");
                    actionType = 1;
                    mIvClearText.setVisibility(View.VISIBLE);
                }
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 搜索动作或 keyCode 为 KEYCODE_ENTER 时触发
                // 注意，这是一定要判断event != null。因为在某些输入法上会返回null。
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //处理事件
                    keyword = mEditSearch.getText().toString();
                    // An empty keyword starts no request, but the key event is still consumed
                    // below.
                    if (Pub.isStringNotEmpty(keyword)) {
                        getWxRecyclerView().reset();
                        getPresenter().doListHttp(false);
                        // The keyboard is hidden only when a search is actually sent.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Focus and the keyboard are requested 100 ms after init, because showSoftInput has no
        // effect until the edit box is in an attached, focused window.
        mEditSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditSearch.requestFocus();
                InputMethodManager inp = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inp != null) {
                    inp.showSoftInput(mEditSearch, 0);
                }
            }
        }, 100);
    }

    @OnClick({R.id.tv_search, R.id.iv_clear_text})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Rapid repeat taps are ignored, so one tap cannot start two searches or finish
                // twice.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                if (actionType == 1) {
                    keyword = mEditSearch.getText().toString();
                    // Calls the base refresh, not this class's override, so the keyword check in
                    // onRefresh is bypassed on this path.
                    super.onRefresh();
                } else {
                    // actionType is 0 while the box is empty, so the button then closes the
                    // screen.
                    this.finish();
                }
                break;
            case R.id.iv_clear_text:
                mEditSearch.setText("");
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh with no submitted keyword sends nothing and leaves the list as it is.
        if (!Pub.isStringEmpty(keyword)) {
            getPresenter().doListHttp(false);
        }
    }

    @Override
    protected void setEmpterView() {
        super.setEmpterView();
        setEmptyText("暂无相关搜索结果");
    }

    @Override
    public SearchOrgStructurePresenter createPresenter() {
        return new SearchOrgStructurePresenter();
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpContacts contacts, int position) {
        WxUserHeadView wxUserHeadView = (WxUserHeadView) holder.getView(R.id.contact_item_image);
        WxTextView contact_item_name = (WxTextView) holder.getView(R.id.contact_item_name);
        WxTextView contact_item_mobile = (WxTextView) holder.getView(R.id.contact_item_mobile);
        // Name, mobile and department are parsed as HTML, so markup in these values is rendered
        // rather than shown literally; an empty mobile shows "无".
        contact_item_name.setText(Html.fromHtml(contacts.getFullname()));
        contact_item_mobile.setText(Html.fromHtml(Pub.isStringEmpty(contacts.getMobile()) ? "无" : contacts.getMobile()));
        show(wxUserHeadView, contacts.getAvatar(), contacts.getName());
        holder.setVisible(R.id.contact_item_image_pin_yin, false);
        // The status label shows for inactive members and the position label for admins.
        holder.setVisible(R.id.contact_item_statue, !BoolEnum.isTrue(contacts.getActive()));
        holder.setVisible(R.id.positon_label, BoolEnum.isTrue(contacts.getIs_admin()));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a row opens the employee editor for that member's organization_user_id.
                WxActivityUtil.toEditEmployeActivity(getContext(), contacts.getOrganization_user_id());
            }
        });

        TextView tv_department_name = (TextView) holder.getView(R.id.tv_department_name);
        tv_department_name.setVisibility(View.VISIBLE);
        tv_department_name.setText(Html.fromHtml(contacts.getDepartment_name()));
    }

    /**
     * Chooses between picture and initials: with no image path, a non-empty name shows its short
     * form as text on the head view; with neither, the text is hidden and a fixed default image
     * path is loaded. The head view's show is called in every case.
     */
    public void show(WxUserHeadView mWxUserHeadView, String userHeadPath, String real_name) {
        if (Pub.isStringEmpty(userHeadPath)) {
            if (Pub.isStringExists(real_name)) {
                mWxUserHeadView.tv.setVisibility(View.VISIBLE);
                mWxUserHeadView.tv.setText(mWxUserHeadView.getShortString(real_name));
            } else {
                mWxUserHeadView.tv.setVisibility(View.GONE);
                userHeadPath = "http://res.assets.example/img/a2b1e3aa1131798dc4c18296ed450e8e.png";
            }
        } else {
            mWxUserHeadView.tv.setVisibility(View.GONE);
        }
        mWxUserHeadView.show(userHeadPath);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_search_list;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.contact_item;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public void setPageView(List<HttpContacts> list) {
        // Only makes the list visible; the rows themselves arrive through setList.
        getWxRecyclerView().setVisibility(View.VISIBLE);
    }

    @Override
    public String getKeyWord() {
        return keyword;
    }

    /* --------------  ---------关闭软件盘---------  -----------*/

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the focused view, so the keyboard hides on the first touch of a
        // gesture while the touch is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Other actions go to the window first and fall back to the activity's own onTouchEvent
        // when nothing consumes them.
        return onTouchEvent(ev);
    }

    // 判定是否需要隐藏
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // True only for an EditText touched outside its bounds; the bounds are strict, so a touch
        // exactly on an edge counts as outside. E.g. a box at left 40, top 100, 600 wide and 70
        // high keeps focus for (50,120) but hides the keyboard for (50,300).
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击位置如果是输入框，则保留输入框焦点
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
