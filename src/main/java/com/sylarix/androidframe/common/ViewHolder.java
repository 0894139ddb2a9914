package com.sylarix.androidframe.common;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The type View hodler.
 */
public class ViewHolder {
	/**
	 * Get <T extends View> t.
	 *
	 * @param <T> the type parameter
	 * @param view   the view
	 * @param viewId the view id
	 * @return the t
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View view, int viewId) {
		// Each view's tag holds its own cache of child views keyed by id, so findViewById runs
		// once per id for that view.
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(viewId);
		if (childView == null) {
			childView = view.findViewById(viewId);
			viewHolder.put(viewId, childView);
		}
		return (T) childView;
	}

	public static <T extends View> T getLayout(LayoutInflater inflater, int viewId) {
		// Each call inflates a new view for the given layout id, so the view can be added to
		// a parent and no activity is held by a static reference.
		View viewHolder = inflater.inflate(viewId, null);
		return (T) viewHolder;
	}


}
