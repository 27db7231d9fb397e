/*
 * Holds one item of a tree: an id, a parent id, a name, a progress value, an order, an expand
 * flag, and links to its parent and children that other code fills in. Depth and visibility are
 * computed on demand by walking parent links, so they always reflect the current links and expand
 * flags.
 */
package com.drarorel.stuEduApp.utils.node;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录树的一个节点
 */
public class Node {
    private String id;
    private String pId;
    private String name;
    private int progressStatus;
    /**
     * 同级节点中的顺序
     */
    private int order;
    private boolean isExpand;
    private Node parent;
    /**
     * Owned by this node and returned live by getChildren, so callers attach children by adding to
     * this list directly.
     */
    private List<Node> children = new ArrayList<>();

    public Node(String id, String pId, String name, int progressStatus) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.progressStatus = progressStatus;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isExpend() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * A node whose children have not been attached yet also counts as a leaf.
     */
    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * 层级，顶层为 0
     */
    public int getLevel() {
        // Counted by recursion up the parent chain: a child of a root is 1 and its child is 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * 自己和所有上级都展开时才显示子节点
     */
    public boolean isParentExpand() {
        // Every ancestor must be expanded: with A expanded and its child B collapsed, B's children
        // report false even though A is open.
        return parent == null || (parent.isExpend() && parent.isParentExpand());
    }
}
