/*
 * Backs a ListView-style widget with one internal list of models. The constructors,
 * setModels/setData and addData copy incoming items into that list; every method except the
 * constructors then calls notifyDataSetChanged so the attached view redraws. getCount, getItem and
 * getItemId read the list directly, and the position doubles as the id. Rows come from a subclass
 * overriding getView or from a listener set before the first row is drawn; with neither, getView
 * throws.
 */
package com.sylarix.module.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of models. Rows come from {@link #getView} of a subclass or, for a
 * plain instance, from the {@link OnGetViewListener} that was set.
 */
public class U1CityAdapter<T> extends BaseAdapter {

    private Context context;
    protected LayoutInflater inflater;
    /**
     * Final and filled by addAll, so only the caller's elements are kept, not its list; getModels
     * hands out this same list, and changes made through it show only after notifyDataSetChanged.
     */
    protected final List<T> datas = new ArrayList<>();
    private OnGetViewListener onGetViewListener;

    public U1CityAdapter() {
    }

    public U1CityAdapter(Context context) {
        this(context, null);
    }

    public U1CityAdapter(Context context, List<T> data) {
        this.context = context;
        // A null context leaves inflater null, so subclasses built that way, or with the
        // no-argument constructor, must not use inflater.
        this.inflater = context == null ? null : LayoutInflater.from(context);
        if (data != null) {
            datas.addAll(data);
        }
    }

    public Context getContext() {
        return context;
    }

    public List<T> getModels() {
        return datas;
    }

    /**
     * 替换全部数据并刷新
     */
    public void setModels(List<T> data) {
        // Clearing before the null check makes setModels(null) empty the adapter instead of
        // keeping the old rows.
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 替换全部数据并刷新, as {@link #setModels(List)}
     */
    public void setData(List<T> data) {
        setModels(data);
    }

    /**
     * 追加数据并刷新
     */
    public void addData(List<T> data) {
        if (data != null) {
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnGetViewListener(OnGetViewListener onGetViewListener) {
        this.onGetViewListener = onGetViewListener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (onGetViewListener == null) {
            throw new IllegalStateException("U1CityAdapter needs getView overridden or an OnGetViewListener");
        }
        return onGetViewListener.onGetView(position, convertView, parent);
    }

    /**
     * Builds the row at position for a plain adapter.
     */
    public interface OnGetViewListener {
        View onGetView(int position, View convertView, ViewGroup parent);
    }
}
