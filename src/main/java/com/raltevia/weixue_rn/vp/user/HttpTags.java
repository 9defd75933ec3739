/*
 * Holds one node of a tag or category tree parsed by Gson, plus transient UI state for a
 * multi-level picker. setParentInChlid links each child back to its parent and can insert a
 * "select all" delegate node at index 0. That delegate stores no checked state of its own and
 * reads and writes its parent's instead. setChecked keeps a parent and its children from being
 * checked together and reports each change to an ItemChangedListener, which can add the node to a
 * selection or remove it. Display names and colours are derived from isSelect and isChecked.
 */
package com.raltevia.weixue_rn.vp.user;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;

import java.io.Serializable;
import java.util.List;

public class HttpTags implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * 也接收 category_id
     */
    @SerializedName(value = "tag_id", alternate = "category_id")
    private String tag_id;


    /**
     * When name is null, getName and getNameWithSelect copy title into it and keep that copy.
     * Delegate nodes always show "选择全部", whatever name they hold.
     */
    private String name;
    private String title;
    private String type;
    private String level;
    @SerializedName(value = "parent_id")
    private String parentId;
    //分类的排序
    private String sort;
    //表示原来的tag_id
    private String org_tag_id;

    //课程分类 是否选中的字段
    private String checked;

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    /**
     * Returns tag_id until setOrg_tag_id stores a value, so the two ids differ only after that
     * call.
     */
    public String getOrg_tag_id() {
        return org_tag_id == null ? tag_id : org_tag_id;
    }

    public void setOrg_tag_id(String org_tag_id) {
        this.org_tag_id = org_tag_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //标识当前item是否是全部（parent）
    transient boolean isDelegateParent;

    /**
     * This flag and the other transient fields are skipped by Java serialization and by Gson, so
     * after parsing they are rebuilt through calls such as setParentInChlid.
     */
    public boolean isDelegateParent() {
        return isDelegateParent;
    }

    public void setDelegateParent(boolean delegateParent) {
        isDelegateParent = delegateParent;
    }

    //当前是否选中
    transient boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    private transient HttpTags parent;

    public HttpTags getParent() {
        return parent;
    }

    public void setParent(HttpTags parent) {
        this.parent = parent;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    //颜色是否改变
    transient boolean isChecked;


    /**
     * A delegate node reports its parent's state, which relies on setParentInChlid having linked
     * it first.
     */
    public boolean isChecked() {
        if (isDelegateParent)
            return getParent().isChecked();
        return isChecked;
    }

    public void setChecked(boolean checked) {

        // Checking the delegate first unchecks the whole subtree, then checks the parent. Example:
        // parent P has children [all, A, B] with A checked. all.setChecked(true) runs
        // P.setAllChildChecked(false), which unchecks A and B and removes them from the listener,
        // and then P.setChecked(true) runs.
        if (isDelegateParent) {
            if (checked)
                getParent().setAllChildChecked(false);
            getParent().setChecked(checked);
        } else {
            // Checking a real child unchecks its parent, which also takes the parent out of the
            // listener's selection.
            if (checked && getParent() != null) {
                getParent().setChecked(false);
            }
            isChecked = checked;
        }
        if (null != mItemChangedListener) {
            // This reads the field, not isChecked(). A delegate's own field stays false, so a
            // delegate always reports removeItem for itself, while its parent reports its own
            // change.
            if (isChecked) {
                mItemChangedListener.addItem(this);
            } else {
                mItemChangedListener.removeItem(this);
            }
        }
    }

    /**
     * Leaves the checked state to the listener's checkSing; in SelectContainer that clears the
     * other selected tags and keeps only this one.
     */
    public void setSingerCheck() {
        if (null != mItemChangedListener) {
            mItemChangedListener.checkSing(this);
        }
    }

    public ItemChangedListener getItemChangedListener() {
        return mItemChangedListener;
    }

    public void setItemChangedListener(ItemChangedListener itemChangedListener) {
        mItemChangedListener = itemChangedListener;
    }

    transient ItemChangedListener mItemChangedListener;

    /**
     * Toggles through isChecked(), so on a delegate it toggles the parent's state.
     */
    public void checked() {
        setChecked(!isChecked());
    }


    private List<HttpTags> children;

    public List<HttpTags> getChildren() {
        return children;
    }

    public void setChildren(List<HttpTags> children) {
        this.children = children;
    }

    public void setTagId(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTagId() {
        return tag_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        if (name == null) {
            name = title;
        }
        if (isDelegateParent()) {
            return "选择全部";
        }
        return name;
    }

    public String getNameWithSelect() {
        if (name == null) {
            name = title;
        }
        if (isDelegateParent()) {
            return "选择全部";
        }
        // A selected node gets two spaces and an arrow appended, e.g. "Math" becomes "Math  ▶".
        return isSelect() ? name + "  ▶" : name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }

    public boolean hashChlid() {
        return Pub.isListExists(children);
    }

    /**
     * Selection takes priority over the checked state. A selected node is white with main-coloured
     * text; otherwise a checked node has a main background with white text, and an unchecked one
     * is white with black1 text.
     */
    public int getBackgroundColor(Context context) {
        if (isSelect()) {
            return ContextCompat.getColor(context, R.color.white);
        }
        return ContextCompat.getColor(context, isChecked() ? R.color.main : R.color.white);
    }

    public int getTextColor(Context context) {
        if (isSelect()) {
            return ContextCompat.getColor(context, R.color.main);
        }
        return ContextCompat.getColor(context, !isChecked() ? R.color.black1 : R.color.white);
    }

    public void setAllChildSelect(boolean select) {
        if (!hashChlid())
            return;
        List<HttpTags> child = getChildren();
        for (HttpTags tag :
                child) {
            tag.setSelect(select);
        }
    }

    /**
     * Recurses into each child's own children, so the whole subtree changes. Each setChecked call
     * also notifies that node's listener.
     */
    public void setAllChildChecked(boolean select) {
        if (!hashChlid())
            return;
        List<HttpTags> child = getChildren();
        for (HttpTags tag :
                child) {
            tag.setChecked(select);
            tag.setAllChildChecked(select);
        }
    }

    /**
     * 为子标签设置父节点，需要时在首位插入“选择全部”项
     */
    public void setParentInChlid(boolean showParents) {
        if (!hashChlid())
            return;
        // Testing index 0 keeps repeated calls from inserting a second delegate. The add at index
        // 0 needs children to be a list that can be modified.
        if (showParents && !children.get(0).isDelegateParent) {
            HttpTags currentNode = new HttpTags();
            currentNode.setDelegateParent(true);
            children.add(0, currentNode);
        }
        List<HttpTags> child = getChildren();
        for (HttpTags tag :
                child) {
            // Each child, including a newly inserted delegate, gets this node as its parent.
            tag.setParent(HttpTags.this);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Tags with the same tag_id compare equal, which lets contains and indexOf in
        // SelectContainer match separate instances of the same tag.
        if (obj != null && TextUtils.equals(((HttpTags) obj).getTagId(), getTagId())) {
            return true;
        } else
            return super.equals(obj);
    }

    public interface ItemChangedListener {
        void addItem(HttpTags item);

        void removeItem(HttpTags item);

        void checkSing(HttpTags item);
    }
}
