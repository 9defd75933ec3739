/*
 * Shows the enterprise's learning cards in a paged list, loading page 1 on creation and further
 * pages when the list asks for more. Each loaded page is converted to photo items and appended to
 * the adapter, after which the list is told whether more pages remain. Tapping a card passes its
 * id to the enterprise delegate to open that card's details.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.definedview.EndlessListView;
import com.raltevia.weixue.entity.enterprise.CardHomeList;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 学习卡列表
 */
public class LearningCardHomeFragment extends BaseEnterpriseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.simple_list_view_with_title_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBackToolbar();

        TitleBarUtils.setTitle(this, "学习卡");
        mLearningCardList = (EndlessListView) view.findViewById(R.id.list_view);
        mAdapter = new BookReaderAdapter(0, R.drawable.xuexika_default);
        mLearningCardList.setAdapter(mAdapter);

        // The first page is requested directly; later pages arrive through the load-more callback
        // with the index it supplies.
        loadCardHome(1);
        mLearningCardList.setLoadMoreCallback(1, new EndlessListView.LoadMoreCallback() {
            @Override
            public void loadMore(int index) {
                loadCardHome(index);
            }
        });
        ViewUtils.setEmptyView(mLearningCardList, "暂无学习卡");
        mLearningCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BookReaderAdapter.PhotoItem item = mAdapter.getItem(position);
                getEnterpriseDelegate().showLearningCardDetail(item.getId());
            }
        });
    }

    private BookReaderAdapter mAdapter;
    private EndlessListView mLearningCardList;

    /**
     * Results are appended to the existing data, so requesting the same index twice would list its
     * cards twice.
     */
    private void loadCardHome(int index) {
        getEnterpriseService().getLearningCardHome(getEnterpriseDelegate().getEnterpriseId(), index, new SplitSimpleServiceCallback<CardHomeList>() {
            @Override
            public void callOnUiThread(CardHomeList cardHomeList) {
                if (cardHomeList == null) {
                    // A null result is reported with false, the same value given once no pages
                    // remain.
                    mLearningCardList.completeLoadMore(false);
                } else {
                    mAdapter.getData().addAll(convertHomeList(cardHomeList));
                    mAdapter.notifyDataSetChanged();
                    // More pages remain while the current index is below the page total, e.g.
                    // index 2 of 3 pages passes true and index 3 passes false.
                    mLearningCardList.completeLoadMore(mLearningCardList.getCurrentIndex() < cardHomeList.getTotal_page());
                }
            }
        });
    }

    /**
     * Maps each card, in list order, to a card item with its id, name and image, plus a caption
     * giving how many cards are currently available, e.g. 5 gives "当前可用5张".
     */
    static Collection<BookReaderAdapter.PhotoItem> convertHomeList(CardHomeList cardHomeList) {
        List<BookReaderAdapter.PhotoItem> comments = new ArrayList<>();
        List<CardHomeList.Card> list = cardHomeList.getList();
        for (CardHomeList.Card card : list) {
            BookReaderAdapter.PhotoItem lessonListItem = new BookReaderAdapter.CardItemImpl(card.getServ_id(), card.getServ_name(), card.getServ_img(), "当前可用" + card.getLast_num() + "张");
            comments.add(lessonListItem);
        }
        return comments;
    }
}
