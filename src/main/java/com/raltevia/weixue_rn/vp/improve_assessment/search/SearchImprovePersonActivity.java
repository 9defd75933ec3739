/*
 * Lets the user search for a person and return that person to the calling activity. show starts
 * the screen for a result with request code 997 and the "orgId" extra. Typed text is copied into
 * the presenter's keyword, and the search button or the keyboard search action calls onRefresh to
 * reload with that keyword. Tapping a row puts its HttpImprove under "model" in the result intent
 * with RESULT_OK and finishes.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;

public class SearchImprovePersonActivity extends WxListQuickActivity<HttpImprove, SearchImprovementView, SearchImprovePersonPresenter> implements SearchImprovementView {
    public static void show(Activity context, String id) {
        Intent starter = new Intent(context, SearchImprovePersonActivity.class);
        starter.putExtra("orgId", id);
        // The caller must match request code 997 in onActivityResult to read the chosen person.
        context.startActivityForResult(starter,997);
    }

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    /**
     * The last keyword seen here. The presenter keeps its own copy, updated through setKeyword.
     */
    String keyword;

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Refresh and load-more are off, so the list reloads through onRefresh from the search
        // triggers set up in init.
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.activity_search_improve)
                .setItemResourceId(R.layout.item_search_improvement_list)
                .setHeadViewId(R.layout.head_improvement)
                .setRefreshEnable(false)
                .setUserEmptyView(true)
                .setLoadEnable(false);
    }

    @Override
    protected void init() {
        super.init();
        findViewById(R.id.ivLeftBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches with whatever keyword the text watcher last sent to the presenter,
                // including an empty one.
                onRefresh();
            }
        });

        GradientDrawable drawable = new GradientDrawable();//创建drawable
        // Gives the search box a rounded background whose 17dp corner radius is converted to
        // pixels for the screen density.
        drawable.setCornerRadius(DensityUtil.dp2px(getContext(),17));
        drawable.setColor(0XFFF5F5F5);
        mEditSearch.setBackground(drawable);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the presenter's keyword in step with each edit. The text is trimmed, so
                // input made only of whitespace becomes an empty keyword.
                if (Pub.isStringEmpty(mEditSearch.getText().toString().trim())) {
                    keyword = ("");
                } else {
                    keyword = (mEditSearch.getText().toString().trim());
                }
                getPresenter().setKeyword(keyword);
            }
        });
        //判断搜索按钮
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An Enter key event is also treated as a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The keyword is stored even when empty. The reload and the keyboard dismissal
                    // happen only for non-empty text, and returning true consumes the action
                    // either way.
                    keyword = (mEditSearch.getText().toString());
                    getPresenter().setKeyword(keyword);
                    if (Pub.isStringNotEmpty(keyword)) {
                        onRefresh();
                        // Hides the soft keyboard after the search starts. getSystemService can
                        // return null, hence the check.
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public SearchImprovePersonPresenter createPresenter() {
        return new SearchImprovePersonPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpImprove model, int position) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTitle2 = helper.getView(R.id.tv_title2);
        // The full name is parsed as HTML, so any markup in it is rendered rather than shown as
        // literal text.
        tvTitle.setText(Html.fromHtml(model.getFullname()));
        // An empty or null position name falls back to a fixed placeholder.
        tvTitle2.setText(TextUtils.isEmpty(model.getPosition_name()) ? "暂无职位" : model.getPosition_name());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the model through putExtra requires HttpImprove to be Serializable or
                // Parcelable.
                Intent intent = new Intent();
                intent.putExtra("model", model);
                setResult(RESULT_OK, intent);
                getHoldingActivity().finish();
            }
        });
    }
}
