/*
 * Turns the flat rows in datas into a tree of Node objects by matching each row's parent code to
 * another row's catalog code, then flattens that tree depth-first into mAllNodes, with each group
 * of siblings ordered by show number. The constructor casts every element of datas to
 * ClassesDetailMenuModel, so T must be that type or a subtype, or the cast throws. The visible
 * rows in mClickShowNodes are always rebuilt from mAllNodes by refreshShowNodes. A click on the
 * ListView toggles a non-leaf node, rebuilds the rows, notifies the list and then calls the
 * listener. Subclasses draw each row in getConvertView.
 */
package com.drarorel.stuEduApp.utils.node.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.stuEduApp.utils.node.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 目录树的 ListView 适配器：把目录（ClassesDetailMenuModel）按 parentCode 组成树，
 * 层级小于 defaultExpandLevel 的默认展开，点击目录展开/收起
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {
    /**
     * isFirstHide 为 true 时最多显示的行数
     */
    private static final int HIDE_SHOW_COUNT = 15;

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Read only by addSorted during construction, so changing it later does not re-expand or
     * collapse existing nodes.
     */
    protected int defaultExpandLevel;
    /**
     * Only stored here, for subclasses to read.
     */
    protected boolean isNation;
    /**
     * Checked on every refreshShowNodes call, so the 15-row cap also applies after each expand or
     * collapse click.
     */
    private boolean isFirstHide;
    /**
     * 所有节点（按树的先序排列）
     */
    private List<Node> mAllNodes = new ArrayList<>();
    /**
     * 当前显示的节点
     */
    private List<Node> mClickShowNodes = new ArrayList<>();
    /**
     * May be null; it is called after any toggle and refresh, for leaf and non-leaf clicks alike.
     */
    private OnTreeNodeClickListener onTreeNodeClickListener;

    /**
     * @param isFirstHide 是否只显示前 15 行（目录"收起至15"）
     */
    public TreeListViewAdapter(Context context, ListView mTree, List<T> datas, int defaultExpandLevel,
                               boolean isFirstHide, boolean isNation) throws IllegalAccessException, IllegalArgumentException {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.defaultExpandLevel = defaultExpandLevel;
        this.isFirstHide = isFirstHide;
        this.isNation = isNation;
        // Each node takes its order from the row's show number, which addSorted uses to sort
        // siblings.
        List<Node> nodes = new ArrayList<>();
        for (T data : datas) {
            ClassesDetailMenuModel menu = (ClassesDetailMenuModel) data;
            Node node = new Node(menu.getCatalogCode(), menu.getParentCode(), menu.getCatalogName(), menu.getProgressStatus());
            node.setOrder(menu.getShowNumber());
            nodes.add(node);
        }
        List<Node> roots = new ArrayList<>();
        // Linking scans all nodes for each node, so it is quadratic in the row count. The break
        // keeps only the first match when catalog codes repeat, and nodes with a null id are never
        // picked as parents.
        for (Node node : nodes) {
            for (Node parent : nodes) {
                if (parent != node && parent.getId() != null && parent.getId().equals(node.getpId())) {
                    node.setParent(parent);
                    parent.getChildren().add(node);
                    break;
                }
            }
            // Checked after linking, so isRoot() sees the parent set just above; a node that is
            // not a root is reached only through its parent's children list.
            if (node.isRoot()) {
                roots.add(node);
            }
        }
        // Must run before refreshShowNodes, because mAllNodes stays empty until addSorted fills
        // it.
        addSorted(roots);
        refreshShowNodes();
        // position indexes mClickShowNodes, the same list getCount and getView use, so it matches
        // the row that was tapped.
        mTree.setOnItemClickListener((parent, view, position, id) -> {
            Node node = mClickShowNodes.get(position);
            if (!node.isLeaf()) {
                node.setExpand(!node.isExpend());
                refreshShowNodes();
                notifyDataSetChanged();
            }
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onClick(node, position);
            }
        });
    }

    /**
     * Sorts each sibling list in place, including the parents' own children lists, then appends
     * every node just before its descendants. For example, orders 3, 1, 2 become 1, 2, 3.
     * Integer.compare avoids the overflow that subtracting orders could cause.
     */
    private void addSorted(List<Node> siblings) {
        Collections.sort(siblings, (a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
        for (Node node : siblings) {
            node.setExpand(node.getLevel() < defaultExpandLevel);
            mAllNodes.add(node);
            addSorted(node.getChildren());
        }
    }

    /**
     * A new list is built each time, so a list returned earlier by getmClickShowNodes is not
     * updated.
     */
    private void refreshShowNodes() {
        mClickShowNodes = new ArrayList<>();
        for (Node node : mAllNodes) {
            // Keeps pre-order, so children stay directly under their parent in the list.
            if (node.isParentExpand()) {
                mClickShowNodes.add(node);
            }
        }
        if (isFirstHide && mClickShowNodes.size() > HIDE_SHOW_COUNT) {
            // Copied rather than kept as a subList view. For example, 20 visible nodes become the
            // first 15.
            mClickShowNodes = new ArrayList<>(mClickShowNodes.subList(0, HIDE_SHOW_COUNT));
        }
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<Node> getmAllNodes() {
        return mAllNodes;
    }

    public List<Node> getmClickShowNodes() {
        return mClickShowNodes;
    }

    /**
     * Covers every node, shown or hidden, in pre-order.
     */
    public List<Node> getLeafNodes() {
        List<Node> leafNodes = new ArrayList<>();
        for (Node node : mAllNodes) {
            if (node.isLeaf()) {
                leafNodes.add(node);
            }
        }
        return leafNodes;
    }

    public void setOnTreeNodeClickLitener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    @Override
    public int getCount() {
        return mClickShowNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mClickShowNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id refers to a different node once rows expand or collapse.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getConvertView(mClickShowNodes.get(position), position, convertView, parent);
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }
}
