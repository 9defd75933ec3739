package com.raltevia.weixue.adapter.book;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.adapter.base.PhotoRowAdapter;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜书选书：封面、书名（搜索关键字标红），第二行为作者。点一行选中或取消（选中的行底色高亮），
 * 每次改变把选中的书交给 SelectListener
 */
public class BookSearchAdapter extends PhotoRowAdapter<Book> {

    public interface SelectListener {
        void callback(List<Book> books);
    }

    private final SelectListener mListener;
    private final ArrayList<Book> mSelected = new ArrayList<Book>();
    private String mKeyword;

    /** 直接用页面的列表 books */
    public BookSearchAdapter(Context context, List<Book> books, SelectListener listener) {
        super(books);
        mListener = listener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    protected String getPhoto(Book book) {
        return book.getPic();
    }

    @Override
    protected CharSequence getTitle(Book book) {
        String name = book.getName() == null ? "" : book.getName();
        int at = TextUtils.isEmpty(mKeyword) ? -1 : name.indexOf(mKeyword);
        return at < 0 ? name : StringUtils.highlight(name, at, at + mKeyword.length(), Color.RED);
    }

    @Override
    protected CharSequence getSubtitle(Book book) {
        return book.getAuthor();
    }

    @Override
    protected int getDefaultPhoto() {
        return R.drawable.no_lesson;
    }

    @Override
    protected void onBindViewHolder(BookReaderAdapter.ProfileItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Book book = getItem(position);
        holder.getView().setBackgroundColor(mSelected.contains(book) ? 0x332F9BE8 : Color.TRANSPARENT);
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSelected.remove(book)) {
                    mSelected.add(book);
                }
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.callback(mSelected);
                }
            }
        });
    }
}
