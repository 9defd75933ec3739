/*
 * Shows where a book can be bought: a list of purchase links, each with a name and a price, loaded
 * for the book id in the arguments. onAttach creates the service and an empty adapter and reads
 * the id. onCreateView binds the list to the adapter and opens a tapped link's URL in the in-app
 * web view. onViewCreated sets the title bar and starts the request, and the adapter is filled
 * only when the callback returns a non-null list.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.activities.schm.ServiceWebViewActivity;
import com.raltevia.weixue.entity.study.Book;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.List;

public class BookBuyFragment extends BaseFragment {
    private String mBookId;

    /**
     * Delegates to BookConstants, which instantiates the class and stores the id under the book id
     * key.
     */
    public static BookBuyFragment create(String bookId) {
        return BookConstants.createFragmentWithBookId(bookId, BookBuyFragment.class);
    }

    private ListView mListView;
    private BookLinkAdapter mAdapter;
    private LearnService mService;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mService = new LearnService(activity);
        // Created here, before onCreateView, so the list gets the adapter as soon as it is
        // inflated.
        mAdapter = new BookLinkAdapter();
        mBookId = BookConstants.getBookIdFromArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_list_view_with_title_layout, container, false);
        mListView = (ListView) view.findViewById(R.id.list_view);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item at the tapped position supplies the URL for the web view.
                Book.Link link = mAdapter.getItem(position);
                ServiceWebViewActivity.gotoActivity(view.getContext(), link.getUrl());
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleBarUtils.setTitle(this, "购买");
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        loadBuyLinks();
    }

    private void loadBuyLinks() {
        mService.getBookBuyLinks(mBookId, new SplitSimpleServiceCallback<List<Book.Link>>() {
            @Override
            public void callOnUiThread(List<Book.Link> links) {
                // A null list leaves the current rows in place; otherwise replaceAll swaps in the
                // new links.
                if (links != null) {
                    mAdapter.replaceAll(links);
                }
            }
        });
    }

    /**
     * Holds the name and price views of one book_buy_link_item row.
     */
    static class LinkHolder extends BaseListAdapter.BaseViewHolder {
        private final TextView linkName;
        private final TextView price;

        public LinkHolder(View view) {
            super(view);
            linkName = (TextView) view.findViewById(R.id.link_name);
            price = (TextView) view.findViewById(R.id.price);
        }
    }


    static class BookLinkAdapter extends BaseListAdapter<Book.Link, LinkHolder> {
        @Override
        protected LinkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LinkHolder(inflateView(R.layout.book_buy_link_item, parent));
        }

        @Override
        protected void onBindViewHolder(LinkHolder holder, int position) {
            Book.Link item = getItem(position);
            holder.linkName.setText(item.getName());
            // Prefixes the yuan sign, e.g. a price of 39.8 shows as "￥39.8".
            holder.price.setText(String.format("￥%s", item.getPrice()));
        }
    }


}
