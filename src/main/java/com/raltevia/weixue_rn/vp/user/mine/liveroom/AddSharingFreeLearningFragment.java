/*
 * Turns the shared free-learning list into a search screen. It reuses the parent list fragment
 * with its own layout and hides the empty view until a search has run. The search button passes
 * the trimmed text to the presenter, resets the list and reloads it.
 */
package com.raltevia.weixue_rn.vp.user.mine.liveroom;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.weixue_rn.R;

public class AddSharingFreeLearningFragment extends SharingFreeLearningListFragment {
    @BindView(R.id.search_area)
    EditText searchArea;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_sharing_free_learning;
    }

    @Override
    protected void init() {
        super.init();
        emptyLayout.setVisibility(View.GONE);
        setEmptyText("暂无相关搜索结果");
    }

    @Override
    public String setAppTitle() {
        return "添加分享免费学";
    }

    @OnClick({R.id.clean_text, R.id.find_area})
    void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.clean_text:
                searchArea.setText("");
                break;
            // The keyboard is closed first. The keyword must reach the presenter before reset and
            // reload, because setMap reads it into each request map; with an empty box the search
            // runs with an empty keyword.
            case R.id.find_area:
                KeyBoardUtils.closeKeybord(getContext());
                String keyword = searchArea.getText().toString().trim();
                getPresenter().setKeyword(keyword);
                reset();
                getPresenter().doListHttp(false);
                break;
        }
    }
}
