/*
 * Vertical list that rebuilds one TextView row per HttpComments whenever setDatas or
 * notifyDataSetChanged runs. Each row reads "nickname: content" or "nickname 回复 reply_nickname:
 * content" and wraps each name in a clickable span. CircleMovementMethod then gives a pressed
 * background when a name is touched. Row clicks and long clicks report the row's index in datas to
 * the registered listeners.
 */
package com.raltevia.weixue_rn.wxui.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;

import java.util.List;

/**
 * 动态下面的评论列表：一行一条 "昵称: 内容" 或 "昵称 回复 昵称: 内容"
 */
public class CommentListView extends LinearLayout {
    private List<HttpComments> datas;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setDatas(List<HttpComments> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Rows are rebuilt from scratch, so this must be called after datas is changed in place.
        removeAllViews();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            addView(itemView(i, datas.get(i)));
        }
    }

    private View itemView(final int position, HttpComments comment) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_comment, this, false);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, comment.getNickname());
        // A null or empty reply_nickname makes the row a plain comment; nickname A, reply B and
        // content hi give "A 回复 B: hi".
        if (comment.getReply_nickname() != null && !comment.getReply_nickname().isEmpty()) {
            builder.append(" 回复 ");
            appendName(builder, comment.getReply_nickname());
        }
        // Null content shows as nothing after the colon.
        builder.append(": ").append(comment.getContent() == null ? "" : comment.getContent());
        textView.setText(builder);
        // Each row gets its own movement method, since the method holds the pressed span for a
        // single TextView.
        textView.setMovementMethod(new CircleMovementMethod(Color.parseColor("#f4f3f7")));
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the index at build time, so it matches datas only while the list
                    // keeps its order until the next rebuild.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        textView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consumes the long click only when a listener is set; otherwise returns false so
                // the long click is not marked handled.
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                    return true;
                }
                return false;
            }
        });
        return textView;
    }

    private static void appendName(SpannableStringBuilder builder, String name) {
        int start = builder.length();
        // A null name becomes empty, and the span then covers zero characters.
        builder.append(name == null ? "" : name);
        // The span's own onClick body is empty; it is there so CircleMovementMethod finds it and
        // shows the press highlight.
        builder.setSpan(new SpannableClickable() {
            @Override
            public void onClick(View widget) {
            }
        }, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
