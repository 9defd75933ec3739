/*
 * Search result row that shows either a book or a lesson, choosing the matching image view and
 * filling the name and introduction according to the object's type. The keyword highlight is
 * applied only inside setData, so setKeyCode must be called before setData to take effect.
 */
package com.raltevia.weixue.definedview.learn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.utils.ShareTypeConstants;

/**
 * 搜索页面信息展示的子界面，用于展示课程、书籍。
 */
public class LearnSearchItem extends LinearLayout {
    private Context content;
    private TextView name;
    private TextView introduce;
    private ImageView lesson_img;
    private ImageView book_img;
    private Object data;

    public LearnSearchItem(Context context) {
        super(context);
        this.content = context;
        init();
    }

    public LearnSearchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.content = context;
        init();
    }

    private void init() {
        LayoutInflater.from(content).inflate(R.layout.learn_search_child_list_item, this);
        lesson_img = findViewById(R.id.learn_search_lesson_img);
        book_img = findViewById(R.id.learn_search_book_img);
        name = (TextView) findViewById(R.id.learn_search_child_list_name);
        introduce = (TextView) findViewById(R.id.learn_search_child_list_intro);
    }

    //关键字
    private String keyCode = "";

    /**
     * 设置需要显示的对象
     *
     * @param data
     */
    public void setData(Object data) {
        // Any object is stored and set as the tag, but only Book and Lesson change the views;
        // other types leave the previous row content on screen.
        this.data = data;
        if (data instanceof Book) {
            lesson_img.setVisibility(View.GONE);
            book_img.setVisibility(View.VISIBLE);

            Book book = (Book) data;
            // Book rows put the author in the name field and the book name, with the keyword
            // highlighted, in the introduction field. Both types pass the same cache key to the
            // loader.
            ImageLoader2.display("3006", book.getPic(), book_img, true, R.drawable.no_book);
            name.setText(book.getAuthor());
            introduce.setText(ShareTypeConstants.highlight(book.getName(), keyCode));
        } else if (data instanceof Lesson) {
            lesson_img.setVisibility(View.VISIBLE);
            book_img.setVisibility(View.GONE);
            Lesson lesson = (Lesson) data;
            ImageLoader2.display("3006", lesson.getPic(), lesson_img, true, R.drawable.no_lesson);
            // Lesson rows put the teacher in the name field instead of an author.
            name.setText(lesson.getTeacher());
            introduce.setText(ShareTypeConstants.highlight(lesson.getName(), keyCode));
        }
        // The tag is the same object as data, so code holding only the view can read the bound
        // item.
        setTag(data);
    }

    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }
}
