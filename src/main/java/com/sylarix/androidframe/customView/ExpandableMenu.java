/*
 * A node in a menu tree, holding any data object, links to its parent and children, its index
 * among its siblings, and an always-expanded flag. The links and the index are plain fields that
 * the caller sets; setting the children does not set their parent or positions. Depth is found by
 * walking the parent links.
 */
package com.sylarix.androidframe.customView;

import java.util.List;

/**
 * 多级可展开菜单的一个节点：携带数据，知道父节点、子节点和自己在兄弟中的位置。
 * 层级（depth）由父节点链算出，根节点为 0。
 */
public class ExpandableMenu {

    private Object data;
    private ExpandableMenu parent;
    private List<ExpandableMenu> children;
    private int position;
    private boolean alwaysExpanded;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public ExpandableMenu getParent() {
        return parent;
    }

    public void setParent(ExpandableMenu parent) {
        this.parent = parent;
    }

    public List<ExpandableMenu> getChildren() {
        return children;
    }

    public void setChildren(List<ExpandableMenu> children) {
        this.children = children;
    }

    /**
     * False for both a null list and an empty one.
     */
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    /**
     * 在兄弟节点中的位置
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 是否总是展开显示：为 true 时只要父节点显示，本节点就显示在列表中
     */
    public boolean isAlwaysExpanded() {
        return alwaysExpanded;
    }

    public void setAlwaysExpanded(boolean alwaysExpanded) {
        this.alwaysExpanded = alwaysExpanded;
    }

    /**
     * 层级，根节点为 0
     */
    public int getDepth() {
        // Counts the links up to the root, e.g. a child of a root's child has depth 2; the result
        // depends on parent having been set.
        int depth = 0;
        ExpandableMenu node = parent;
        while (node != null) {
            depth++;
            node = node.parent;
        }
        return depth;
    }
}
