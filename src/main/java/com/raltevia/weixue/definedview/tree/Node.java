/*
 * Tree node for a department picker. Each node keeps its own id and its parent's id as strings,
 * but the object links are set separately through setParent and addNode. Both must be called for
 * the level and collapse checks to agree with the child lists.
 */
package com.raltevia.weixue.definedview.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门树的节点：标题、值（部门 id）、父 id、自身 id，子节点、勾选与展开状态
 */
public class Node {

    private final String title;
    private final String value;
    private final String parentId;
    private final String curId;
    private Node parent;
    private final List<Node> childrens = new ArrayList<Node>();
    private boolean checked;
    /**
     * Nodes start expanded, so a new tree shows every level until one is collapsed.
     */
    private boolean explaned = true;

    public Node(String title, String value, String parentId, String curId) {
        this.title = title;
        this.value = value;
        this.parentId = parentId;
        this.curId = curId;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getParentId() {
        return parentId;
    }

    public String getCurId() {
        return curId;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public void addNode(Node node) {
        // contains uses equals, which Node does not override, so only the very same instance is
        // skipped as a duplicate.
        if (!childrens.contains(node)) {
            childrens.add(node);
        }
    }

    public List<Node> getChildrens() {
        return childrens;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return childrens.isEmpty();
    }

    /** 根节点为 0 级，往下每层加 1 */
    public int getLevel() {
        // Counts parent links: a node whose parent's parent is the root is at level 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExplaned() {
        return explaned;
    }

    public void setExplaned(boolean explaned) {
        this.explaned = explaned;
    }

    /** 任一上级节点收起时为 true */
    public boolean isParentCollapsed() {
        if (parent == null) {
            return false;
        }
        // Walks up the parent chain, so collapsing a grandparent hides the node even when its own
        // parent is expanded.
        return !parent.isExplaned() || parent.isParentCollapsed();
    }
}
