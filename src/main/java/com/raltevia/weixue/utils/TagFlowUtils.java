/*
 * Lays out tag chips in wrapped rows inside a LinearLayout, driven by the settings held in a
 * TagFlowBuilder. layout() does all the work: it clears the container, builds one view per tag up
 * to count, appends the optional input box, edit key and add key, then packs them into horizontal
 * rows by measured width or by perRow. The builder's tag list is shared state: clicking a tag in
 * delete mode removes it from that list and runs layout() again before notifying the delete
 * listener. setContainer must be called before any show or layout call, or nothing is drawn.
 */
package com.raltevia.weixue.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.entity.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流式排列：标签按宽度自动换行，可点击、删除，末尾可有“+”添加键。
 * 标签视图的 tag 为对应的 Tag。
 */
public class TagFlowUtils {

    /**
     * Default tag and key color, also what getTagColor returns.
     */
    private static final int DEFAULT_COLOR = 0xFF3B8ED8;

    /** 标签区的设置 */
    public static class TagFlowBuilder {
        final Context context;
        /**
         * Receives the rows; layout() does nothing while it is null and otherwise replaces all its
         * children.
         */
        LinearLayout container;
        /**
         * Row width in pixels; layout uses width if positive, else maxWidth if positive, else
         * getMaxWidth.
         */
        int width;
        int maxWidth;
        /**
         * Fixed number of views per row when positive; only flow() sets it, and it stays set for
         * later layouts.
         */
        int perRow;
        int tagColor = DEFAULT_COLOR;
        /**
         * When true every tag click deletes that tag and the tag click listener is not called.
         */
        boolean deletable;
        boolean canAdd;
        /**
         * The builder's own list, filled by copying in setTags; deletions change this list, not
         * the caller's.
         */
        final List<Tag> tags = new ArrayList<Tag>();
        View.OnClickListener clickListener;
        View.OnClickListener deleteListener;
        View.OnClickListener addListener;
        View.OnClickListener editListener;
        TextWatcher inputWatcher;
        /**
         * -1 means no limit and 0 shows no tags; the input, edit and add keys are not counted.
         */
        int count = -1;

        public TagFlowBuilder(Context context) {
            this.context = context;
        }

        public TagFlowBuilder setContainer(LinearLayout container) {
            this.container = container;
            return this;
        }

        public TagFlowBuilder setTagLayout(LinearLayout container) {
            return setContainer(container);
        }

        /** 标签区宽度（像素） */
        public TagFlowBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public TagFlowBuilder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public TagFlowBuilder setTags(List<Tag> tags) {
            // Clearing first means a second call replaces the tags rather than adding; null leaves
            // the area without tags.
            this.tags.clear();
            if (tags != null) {
                this.tags.addAll(tags);
            }
            return this;
        }

        public TagFlowBuilder setData(List<Tag> tags) {
            return setTags(tags);
        }

        /**
         * The live internal list, already reflecting tags deleted by tap.
         */
        public List<Tag> getTags() {
            return tags;
        }

        public TagFlowBuilder setTagColor(int color) {
            this.tagColor = color;
            return this;
        }

        public TagFlowBuilder setDeletable(boolean deletable) {
            this.deletable = deletable;
            return this;
        }

        public TagFlowBuilder setEditable(boolean editable) {
            return setDeletable(editable);
        }

        public TagFlowBuilder setCanAdd(boolean canAdd) {
            this.canAdd = canAdd;
            return this;
        }

        public TagFlowBuilder setShowAdd(boolean showAdd) {
            return setCanAdd(showAdd);
        }

        /** 最多显示 count 个 */
        public TagFlowBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /** 末尾的“编辑”键 */
        public TagFlowBuilder setEditListener(View.OnClickListener listener) {
            this.editListener = listener;
            return this;
        }

        public TagFlowBuilder setOnEditClickListener(View.OnClickListener listener) {
            return setEditListener(listener);
        }

        /** 末尾的新标签输入框 */
        public TagFlowBuilder setInputWatcher(TextWatcher watcher) {
            this.inputWatcher = watcher;
            return this;
        }

        public TagFlowBuilder setItemListener(View.OnClickListener listener) {
            return setOnTagClickListener(listener);
        }

        public TagFlowBuilder setOnTagItemClickListener(View.OnClickListener listener) {
            return setOnTagClickListener(listener);
        }

        public TagFlowBuilder setTagClickListener(View.OnClickListener listener) {
            return setOnTagClickListener(listener);
        }

        public TagFlowBuilder setOnTagClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public TagFlowBuilder setClickListener(View.OnClickListener listener) {
            return setOnTagClickListener(listener);
        }

        public TagFlowBuilder setItemClickListener(View.OnClickListener listener) {
            return setOnTagClickListener(listener);
        }

        /** 删除标签时通知（标签已从列表去掉） */
        public TagFlowBuilder setDeleteListener(View.OnClickListener listener) {
            this.deleteListener = listener;
            return this;
        }

        public TagFlowBuilder setOnTagRemoveListener(View.OnClickListener listener) {
            return setDeleteListener(listener);
        }

        public TagFlowBuilder setOnCloseListener(View.OnClickListener listener) {
            return setDeleteListener(listener);
        }

        public TagFlowBuilder setAddListener(View.OnClickListener listener) {
            this.addListener = listener;
            return this;
        }
    }

    /** 同 TagFlowBuilder */
    public static class Builder extends TagFlowBuilder {
        public Builder(Context context) {
            super(context);
        }
    }

    /**
     * Screen width minus 30dp, the fallback row width when neither width nor maxWidth is set.
     */
    public static int getMaxWidth(Context context) {
        return DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 30);
    }

    public static int getTagMaxWidth(Context context) {
        return getMaxWidth(context);
    }

    /**
     * Ignores context and returns DEFAULT_COLOR.
     */
    public static int getTagColor(Context context) {
        return DEFAULT_COLOR;
    }

    private static TextView tagView(final TagFlowBuilder b, final Tag tag) {
        TextView view = new TextView(b.context);
        // The number is appended only when positive and " ×" marks deletable tags: name "Java",
        // num 3, deletable shows "Java 3 ×".
        String text = tag.getName() + (tag.getNum() > 0 ? " " + tag.getNum() : "");
        view.setText(b.deletable ? text + " ×" : text);
        // Checked tags show white text on a tagColor background; unchecked ones keep the default
        // background with tagColor text.
        view.setTextColor(tag.isChecked() ? Color.WHITE : b.tagColor);
        if (tag.isChecked()) {
            view.setBackgroundColor(b.tagColor);
        }
        int pad = DensityUtils.dip2px(b.context, 6);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        // The view carries its Tag so listeners can read it back from the View they receive.
        view.setTag(tag);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b.deletable) {
                    // remove uses Tag.equals and drops the first equal entry; layout() rebuilds
                    // the rows before the delete listener runs, so the listener sees the updated
                    // list and a view no longer in the container.
                    b.tags.remove(tag);
                    layout(b);
                    if (b.deleteListener != null) {
                        b.deleteListener.onClick(v);
                    }
                } else if (b.clickListener != null) {
                    b.clickListener.onClick(v);
                }
            }
        });
        return view;
    }

    /** 排列标签：超出宽度（或每行 perRow 个）时换行 */
    public static void layout(TagFlowBuilder b) {
        if (b.container == null) {
            return;
        }
        // Rows are rebuilt from scratch on every call, dropping views from earlier calls.
        b.container.removeAllViews();
        b.container.setOrientation(LinearLayout.VERTICAL);
        int width = b.width > 0 ? b.width : b.maxWidth > 0 ? b.maxWidth : getMaxWidth(b.context);
        int gap = DensityUtils.dip2px(b.context, 6);
        List<View> views = new ArrayList<View>();
        for (Tag tag : b.tags) {
            // Stops once count tag views exist; a negative count means no limit.
            if (b.count >= 0 && views.size() >= b.count) {
                break;
            }
            views.add(tagView(b, tag));
        }
        // Extra keys follow the tags in fixed order, input box, edit key, then add key, and are
        // packed into rows like tags.
        if (b.inputWatcher != null) {
            EditText input = new EditText(b.context);
            input.setHint("新标签");
            input.setSingleLine(true);
            input.addTextChangedListener(b.inputWatcher);
            views.add(input);
        }
        if (b.editListener != null) {
            TextView edit = new TextView(b.context);
            edit.setText("编辑");
            edit.setTextColor(b.tagColor);
            edit.setPadding(gap, gap / 2, gap, gap / 2);
            edit.setOnClickListener(b.editListener);
            views.add(edit);
        }
        if (b.canAdd) {
            TextView add = new TextView(b.context);
            add.setText("+");
            add.setTextColor(b.tagColor);
            add.setPadding(gap, gap / 2, gap, gap / 2);
            // addListener may be null, leaving the + key without a click.
            add.setOnClickListener(b.addListener);
            views.add(add);
        }
        LinearLayout row = null;
        int used = 0;
        int count = 0;
        for (View view : views) {
            // UNSPECIFIED used as the whole spec asks for the natural size; w adds the right
            // margin so used tracks the real row width.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = view.getMeasuredWidth() + gap;
            // A new row starts for the first view, when the next view would pass width and the row
            // already holds one, or when perRow is reached; the count > 0 guard lets a view wider
            // than width sit alone. With width 300 and three views of w 120, rows hold two and
            // one.
            if (row == null || (used + w > width && count > 0) || (b.perRow > 0 && count == b.perRow)) {
                row = new LinearLayout(b.context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                b.container.addView(row);
                used = 0;
                count = 0;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The right margin equals the gap added to w; top and bottom split one gap.
            params.setMargins(0, gap / 2, gap, gap / 2);
            row.addView(view, params);
            used += w;
            count++;
        }
        // Hidden only when nothing was built: no tags shown and no extra key.
        b.container.setVisibility(views.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static void show(TagFlowBuilder b) {
        layout(b);
    }

    /** deletable 为 true 时点标签即删除 */
    public static void show(TagFlowBuilder b, boolean deletable) {
        // Stored on the builder, so later layouts, including those after a delete, keep the mode.
        b.setDeletable(deletable);
        layout(b);
    }

    public static void showTags(TagFlowBuilder b, boolean deletable) {
        show(b, deletable);
    }

    public static void showTags(TagFlowBuilder b) {
        layout(b);
    }

    public static void build(TagFlowBuilder b) {
        layout(b);
    }

    public static void setup(TagFlowBuilder b) {
        layout(b);
    }

    /** 每行 perRow 个 */
    public static void flow(TagFlowBuilder b, int perRow) {
        // Stays on the builder for later layouts, including relayouts after a delete.
        b.perRow = perRow;
        layout(b);
    }
}
