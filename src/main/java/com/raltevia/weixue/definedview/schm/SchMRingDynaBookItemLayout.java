/*
 * Row showing a shared book. It inflates a book card as the content view. Binding a Post fills the
 * shared frame first, then the cover, name and author from the post's book, and makes a tap on the
 * row open that book's detail page.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.fragment.study.StudyNavigation;

public class SchMRingDynaBookItemLayout extends SchMRingDynaBaseItemView {

    private ImageView bookPicIV;

    private TextView bookNameTV;

    private TextView bookAuthorTV;

    private RelativeLayout voiceRL;

    private Book mBook;

    public SchMRingDynaBookItemLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SchMRingDynaBookItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SchMRingDynaBookItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }
    public SchMRingDynaBookItemLayout(Context context,  int userId) {
        super(context,userId);
        mContext = context;
        init();
    }

    /**
     * Runs after the base constructor has inflated the frame. The card is inflated without a
     * parent and only gets one when a bind places it in a container.
     */
    private void init() {
        subRootView = LayoutInflater.from(mContext).inflate(R.layout.sch_m_ring_dynamic_item_book, null);
        bookPicIV = (ImageView) subRootView.findViewById(R.id.book_img);
        bookNameTV = (TextView) subRootView.findViewById(R.id.book_name);
        bookAuthorTV = (TextView) subRootView.findViewById(R.id.book_author);

    }

    @Override
    protected View getSubRootView() {
        return subRootView;
    }

    @Override
    public void setDynaBaseData(Post post) {
        super.setDynaBaseData(post);
        // The post must carry a book; its fields are read without a check.
        setBookData(post.getBook());
    }

    private void setBookData(final Book book) {
        // Set on the whole row, replacing any earlier listener, so a tap opens the book of the
        // latest bind; the id is turned into a string for the navigation call.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                StudyNavigation.gotoBookDetail(mContext, book.getBook_id() + "");
            }
        });
        this.mBook = book;
        ImageLoader2.loadImage(book.getPic(), bookPicIV);
        bookNameTV.setText(book.getName());
        bookAuthorTV.setText(book.getAuthor());
    }
}
