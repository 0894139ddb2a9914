/*
 * Supplies the five main tab labels and their matching icon pairs; both arrays use the same index
 * order, and each icon pair holds the normal drawable first and the pressed drawable second.
 */
package app.zalletix.core;

import app.zalletix.R;

/**
 * 版本主体工具类
 */
public final class ProductFlavors {

	private ProductFlavors() {
		// Throwing here also blocks instantiation through reflection.
		throw new UnsupportedOperationException("u can't instantiate me...");
	}

	/**
	 * 获取主页 Tab 文字提示内容
	 */
	public static String[] getMainTabString() {
		return new String[] { "首页", "分类", "客服", "分钱", "会员" };
	}

	/**
	 * 获取主页 Tab 图标文件
	 */
	public static int[][] getMainTabIcon() {
		return new int[][] { { R.drawable.tab_home, R.drawable.tab_home_press },
				{ R.drawable.tab_goods, R.drawable.tab_goods_press },
				{ R.drawable.tab_server, R.drawable.tab_server_press },
				{ R.drawable.tab_guide, R.drawable.tab_guide_press },
				{ R.drawable.tab_me, R.drawable.tab_me_press } };
	}

}
