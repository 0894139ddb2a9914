/*
 * Serves array items to a wheel view: getItemsCount and getItemText expose the items array to the
 * AbstractWheelTextAdapter base class. The two getItemId overloads map a code string or an item
 * back to its position. The optional code array is read in parallel with items, so code[i] belongs
 * to items[i].
 */
package com.sylarix.androidframe.Component.wheelview;

import android.content.Context;

import com.sylarix.module.common.Debug;

/**
 * 实现了数组作为数据源的WheelView的适配器类函数
 * 
 * @param <T>
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	/** 
	 * 子项的值 
	 **/
	private T items[];

	/**
	 * Only the three-argument constructor sets this; otherwise it stays null and code lookups
	 * return 0.
	 */
	private String code[];

	private static final String TAG = "ArrayWheelAdapter";

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param items
	 *            子项
	 * @param code
	 *            子项对应的编码
	 */
	public ArrayWheelAdapter(Context context, T items[], String[] code) {
		super(context);
		this.items = items;
		this.code = code;
	}


	public ArrayWheelAdapter(Context context, T items[]) {
		super(context);
		this.items = items;
	}
	/**
	 * 根据给出的编码value寻找其在数组中的下标
	 * 
	 * @param value
	 *            编码
	 * @return 下标，找不到时返回0
	 */
	public int getItemId(String value) {
		if (code == null || code.length <= 0)

			return 0;

		else

			for (int i = 0; i < code.length; i++) {
				// If nothing matches, index 0 is returned, which looks the same as a match at the
				// first position.
				if (code[i].equals(value))

					return i;
			}

		return 0;

	}

	public int getItemId(T item) {
		if (items.length <= 0)
			return 0;
		for (int i = 0; i < items.length; i++) {
			// Matching is by toString text, so two items with equal text resolve to the first one.
			if (items[i].toString().equals(item.toString())) {
				return i;
			}
		}

		return 0;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public CharSequence getItemText(int index) {

		// An index outside 0 to length-1 skips to the null return below.
		if (index >= 0 && index < items.length) {
			T item = items[index];

			if (item instanceof CharSequence) {

				return (CharSequence) item;

			}
			Debug.e(TAG, "getItemText:" + index);
			System.out.print("getItemText:" + index);
			Debug.e(TAG, "getItemText:" + item.toString());
			return item.toString();

		}

		return null;
	}

}
