/*
 * Shortens a title so it fits beside the other children of a title bar container. getWrapperTitle
 * measures the title at textSize (in dp) and compares it with the width left over from
 * getTitleWidth. When the title is too wide, it cuts the title at the index from
 * getTitleEllipsizeIndex and appends "...". Widths come from the children's measured sizes, so
 * calls must follow a measure pass.
 */
package com.sylarix.androidframe.common.text;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.common.Debug;

/**
 * titlebar体验优化工具类，用于标题居中，文字过长自动缩短
 */
public class TitleBarContentWrapper {

	private Context context;
	private ViewGroup container;
	private int textSize = 20;          // 标题字体大小,暂时只支持单一大小
	private int titleViewId;            // container中标题居中的view的id

	/**
	 * In dp; it is converted and subtracted once from the whole display width.
	 */
	private int titleViewPadding = 20;  // 左右两侧和title保持的距离

	public TitleBarContentWrapper(ViewGroup container, int titleViewId) {
		this.container = container;
		this.titleViewId = titleViewId;
		this.context = container.getContext();
	}

	public int getTextSize() {
		return textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	/**
	 * 计算标题可用的最大宽度，大于该宽度则应缩减标题字数
	 */
	public int getTitleWidth() {
		int screenWidth = DimensUtil.getDisplayWidth(context);
		int viewWidth = 0;
		int childCount = container.getChildCount();

		// 使用tag显示计算宽度的解析
		String tag = "screen:" + DimensUtil.getDisplayWidth(context);

		for (int i = 0; i < childCount; i++) {
			View childView = container.getChildAt(i);
			// The title view and GONE children take no width, while INVISIBLE ones still count.
			// The cast throws ClassCastException if a child's layout params have no margins.
			if (childView.getId() != titleViewId && childView.getVisibility() != View.GONE) {
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
				int childRawWidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;

				tag = tag + " -- viewWidth:" + childRawWidth + "(measureWidth:" + childView.getMeasuredWidth() + "leftMargin:"
						+ layoutParams.leftMargin + "rightMargin:" + layoutParams.rightMargin + ")";

				viewWidth = viewWidth + childRawWidth;
			}
		}

		int paddingRealPx = DimensUtil.dpToPixels(context, titleViewPadding);
		// This can be negative when the side views together are wider than the display.
		int titleWidth = screenWidth - viewWidth - paddingRealPx;

		Debug.d("titleWidth", tag + " -- titleWidth:" + titleWidth);

		return titleWidth;
	}

	/**
	 * 根据当前可占用宽度，计算加上"..."后仍能放下的最后一个字符的下标
	 */
	private int getTitleEllipsizeIndex(String title, int titleWidth, int textSizePx) {
		// A fresh Paint carries only the text size, so measurements use the default typeface.
		Paint paint = new Paint();
		paint.setTextSize(textSizePx);

		char[] charArray = title.toCharArray();

		float ellipsizeWidth = paint.measureText("...");
		String tag = "ellipsizeWidth:" + ellipsizeWidth;
		int titleEllipsizeIndex = 0;
		// For example, with width 100 px, "..." at 15 px and 20 px per char, the totals 35, 55, 75
		// and 95 keep indexes 0 to 3, then 115 breaks, returning 3. If no character fits, it still
		// returns 0.
		for (int i = 0; i < charArray.length; i++) {
			float charSize = paint.measureText(charArray, i, 1);
			ellipsizeWidth += charSize;
			tag = tag + " -- char:" + charArray[i] + "~charSize:" + charSize;
			if (ellipsizeWidth > titleWidth) {
				break;
			}
			titleEllipsizeIndex = i;
		}
		Debug.d("titleWidth", tag + "ellipsizeWidth:" + ellipsizeWidth);
		return titleEllipsizeIndex;
	}

	public String getWrapperTitle(String title) {
		if (!StringUtils.isEmpty(title)) {
			Paint paint = new Paint();
			paint.setTextSize(DimensUtil.dpToPixels(context, textSize));
			float titleRawWidth = paint.measureText(title);

			int availableTitleWidth = getTitleWidth();

			Debug.d("titleWidth", "titleRawWidth:" + titleRawWidth);
			if (titleRawWidth > availableTitleWidth) {
				int titleEllipsizeIndex = getTitleEllipsizeIndex(title, availableTitleWidth, DimensUtil.dpToPixels(context, textSize));
				if (title.length() > titleEllipsizeIndex) {
					// Keeps characters 0 through the index, so at least one character survives,
					// then adds the ellipsis.
					title = title.substring(0, titleEllipsizeIndex + 1) + "...";
				}
			}
		}
		return title;
	}
}
