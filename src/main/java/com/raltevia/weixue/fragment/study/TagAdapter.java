/*
 * Shows tags in a grid, each with a name and a remove icon that appears only while remove mode is
 * on. Tags are added at the front with duplicates skipped. When a RemoveTagCallback is supplied,
 * tapping the icon asks the callback whether the tag may go, and a true answer drops the tag from
 * the list.
 */
package com.raltevia.weixue.fragment.study;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.entity.study.Tag;

import java.util.List;

public class TagAdapter extends BaseListAdapter<Tag, TagAdapter.TagHolder> {
    private final RemoveTagCallback removeTagCallback;
    private boolean showRemoveTag;

    public TagAdapter() {
        this(null);
    }

    public TagAdapter(RemoveTagCallback removeTagCallback) {
        this.removeTagCallback = removeTagCallback;
    }

    /**
     * contains relies on Tag's equals, so an equal tag already present is ignored. A new tag is
     * inserted at index 0 and shows first.
     */
    void addTag(Tag tag) {
        if (!getData().contains(tag)) {
            // 不存在，添加到最前面
            final List<Tag> data = getData();
            data.add(0, tag);
            notifyDataSetChanged();
        }
    }

    /**
     * A redraw happens only when the flag actually changes, so repeated calls with the same value
     * do nothing.
     */
    public void setRemoveTagVisible(boolean visible) {
        if (visible != showRemoveTag) {
            showRemoveTag = visible;
            notifyDataSetChanged();
        }
    }

    @Override
    protected TagHolder onCreateViewHolder(ViewGroup parent, final int position) {
        final TagHolder tagHolder = new TagHolder(inflateView(R.layout.tag_grid_item, parent));
        // Without a callback, as with the no-argument constructor, the icon gets no listener and
        // tapping it has no effect.
        if (removeTagCallback != null) {
            tagHolder.removeTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Tag item = getItem(position);
                    // The tag leaves the local list as soon as the callback returns true, without
                    // waiting for any server result.
                    if (removeTagCallback.removeTag(item)) {
                        getData().remove(item);
                        notifyDataSetChanged();
                    }
                }
            });
        }
        return tagHolder;
    }

    @Override
    protected void onBindViewHolder(TagHolder holder, int position) {
        final Tag item = getItem(position);
        holder.removeTag.setVisibility(showRemoveTag ? View.VISIBLE : View.GONE);
        holder.tagName.setText(item.getTag_name());
    }

    static class TagHolder extends BaseViewHolder {
        private TextView tagName;
        private ImageView removeTag;

        public TagHolder(View itemView) {
            super(itemView);
            tagName = (TextView) itemView.findViewById(R.id.tag_name);
            removeTag = (ImageView) itemView.findViewById(R.id.remove_tag);
        }
    }

    interface RemoveTagCallback {
        boolean removeTag(Tag tag);
    }
}
