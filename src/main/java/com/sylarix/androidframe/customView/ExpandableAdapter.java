/*
 * Flattens a tree of ExpandableMenu nodes into RecyclerView rows. The subclass supplies the roots,
 * and the adapter walks them in pre-order into a list that every position lookup reads. The list
 * is built on first use and rebuilt only by notifyUpdateMenu. A child not marked always-expanded
 * is left out together with its whole subtree. View types, holders and binding go to the subclass,
 * with the node for each row.
 */
package com.sylarix.androidframe.customView;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 把多级菜单（{@link ExpandableMenu} 树）按先序展开成列表显示的 RecyclerView 适配器。
 * 根节点总是显示；子节点在父节点显示且自己 isAlwaysExpanded 时显示。
 * 子类提供菜单树（{@link #onCreateExpandableMenu()}）、各项的类型、View 和数据绑定。
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds rows in display order, so position i here is adapter position i.
     */
    private final List<ExpandableMenu> mShowExpandableMenus = new ArrayList<>();
    /**
     * Makes the first lookup build the list; later changes to the tree show only after
     * notifyUpdateMenu.
     */
    private boolean menusLoaded;

    /**
     * 菜单树的根节点列表，可以为 null
     */
    public abstract List<ExpandableMenu> onCreateExpandableMenu();

    public abstract int getMenuViewType(ExpandableMenu expandableMenu);

    public abstract RecyclerView.ViewHolder onCreateMenuView(ViewGroup parent, int viewType);

    public abstract void onBindMenuData(RecyclerView.ViewHolder holder, ExpandableMenu expandableMenu);

    /**
     * 重新取菜单树并刷新列表
     */
    public void notifyUpdateMenu() {
        buildShowMenus();
        notifyDataSetChanged();
    }

    /**
     * 当前显示在列表中的菜单（按显示顺序）
     */
    public List<ExpandableMenu> getmShowExpandableMenus() {
        ensureMenus();
        return mShowExpandableMenus;
    }

    private void ensureMenus() {
        if (!menusLoaded) {
            buildShowMenus();
        }
    }

    private void buildShowMenus() {
        // Set first, so a null root list still counts as loaded and yields zero rows.
        menusLoaded = true;
        mShowExpandableMenus.clear();
        List<ExpandableMenu> roots = onCreateExpandableMenu();
        if (roots == null) {
            return;
        }
        for (ExpandableMenu root : roots) {
            addWithChildren(root);
        }
    }

    /**
     * Pre-order walk: e.g. root A with children B (always expanded) and C (not), where B has child
     * D (always expanded), gives A, B, D; C is skipped.
     */
    private void addWithChildren(ExpandableMenu menu) {
        // Null roots and null children are skipped and get no row.
        if (menu == null) {
            return;
        }
        mShowExpandableMenus.add(menu);
        if (!menu.hasChildren()) {
            return;
        }
        for (ExpandableMenu child : menu.getChildren()) {
            if (child != null && child.isAlwaysExpanded()) {
                addWithChildren(child);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getMenuViewType(getmShowExpandableMenus().get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateMenuView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindMenuData(holder, getmShowExpandableMenus().get(position));
    }

    @Override
    public int getItemCount() {
        return getmShowExpandableMenus().size();
    }
}
