/*
 * Wraps LitePal access for per-customer search history and for two single-row caches, one holding
 * the user's mine-page info and one holding goods JSON. Search history stores ids and types as
 * strings, so each query converts its int arguments to strings before matching. clearData runs
 * during logout and removes the current user's search history along with both caches.
 */
package app.zalletix.core;

import android.util.SparseArray;

import app.zalletix.model.javabean.cache.GoodsCacheBean;
import app.zalletix.model.javabean.cache.SearchHistoryBean;
import app.zalletix.model.javabean.customer.NewCustomerMineInfoBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class SqliteUtils {
	/**
	 * volatile lets the double-checked getInstance publish a fully built instance to other
	 * threads.
	 */
	private static volatile SqliteUtils instance = null;

	public static SqliteUtils getInstance() {
		if (instance == null) {
			synchronized (SqliteUtils.class) {
				if (instance == null) {
					instance = new SqliteUtils();
				}
			}
		}

		return instance;
	}

	/**
	 * 清除当前用户数据库中的所有数据
	 * 
	 * @param delSearchHistory true表示删除搜索历史
	 */
	public void clearData(boolean delSearchHistory) {
		if (delSearchHistory && Constants.cust != null) {
			// Search type 0 clears every type of history for this customer.
			clearSearchHistroy(Constants.getCustomerId(), 0);
		}
		DataSupport.deleteAll(NewCustomerMineInfoBean.class);
		DataSupport.deleteAll(GoodsCacheBean.class);
	}

	/**
	 * 根据搜索类型取得历史记录
	 */
	public List<SearchHistoryBean> getSearchHistory(int customerId, int searchType) {
		// Sorted by highest id first, so the most recently saved entries come first.
		return DataSupport.where("customerId = ? and searchType = ?", customerId + "", searchType + "")
				.order("id desc").find(SearchHistoryBean.class);
	}

	/**
	 * @param searchText
	 * @param customerId
	 * @param searchType
	 *            搜索文本、客户id、搜索类型
	 */
	public void saveSearchHistroy(String searchText, int customerId, int searchType) {
		saveSearchHistroy(searchText, customerId, searchType, "", 0);
	}

	/**
	 * @param searchText
	 * @param customerId
	 * @param searchType
	 * @param itemId
	 * @param linkId
	 *            搜索文本、客户id、搜索类型、品牌或者品牌分类或者分类品牌ID、品牌名称
	 */
	public void saveSearchHistroy(String searchText, int customerId, int searchType, String itemId, int linkId) {
		// Matching text is deleted across all search types first, so a repeated search is stored
		// only once and, with its new id, moves to the top of getSearchHistory.
		deleteSearchHistory(customerId, searchText);

		SearchHistoryBean searchHistory = new SearchHistoryBean();
		searchHistory.setCustomerId(customerId + "");
		searchHistory.setSearchTime(System.currentTimeMillis() + "");
		searchHistory.setSearchType(searchType + "");
		searchHistory.setItemId(itemId + "");
		searchHistory.setLinkId(linkId);
		searchHistory.setSearchText(searchText);
		searchHistory.saveThrows();
	}

	/**
	 * 删除相同的搜索
	 */
	public void deleteSearchHistory(int customerId, String searchText) {
		DataSupport.deleteAll(SearchHistoryBean.class, "customerId = ? and searchText = ?", customerId + "", searchText);
	}

	/**
	 * 清空搜索历史
	 */
	public void clearSearchHistroy(int customerId, int searchType) {
		// A type of 0 or below deletes all of this customer's history; a positive type deletes
		// only that type.
		if (searchType <= 0) {
			DataSupport.deleteAll(SearchHistoryBean.class, "customerId = ?", customerId + "");
		} else {
			DataSupport.deleteAll(SearchHistoryBean.class, "customerId = ? and searchType = ?", customerId + "",
					searchType + "");
		}
	}

	/**
	 * 缓存user相关信息
	 */
	public void cacheMeFragment(NewCustomerMineInfoBean customerMineBean) {
		if (customerMineBean == null) {
			return;
		}
		// The cache holds at most one row, so the old row is removed before the new bean is saved.
		DataSupport.deleteAll(NewCustomerMineInfoBean.class);
		customerMineBean.saveThrows();
	}

	/**
	 * 取缓存的门店id重新保存缓存
	 */
	public void updateStoreIdInMeFragmentCache(String storeId) {
		NewCustomerMineInfoBean resultBean = getMeFragmentCache();
		if (resultBean == null) {
			return;
		}
		resultBean.setStoreId(storeId);
		// After the table is emptied, the updated bean is saved again as its only row.
		DataSupport.deleteAll(NewCustomerMineInfoBean.class);
		resultBean.saveThrows();
	}

	/**
	 * 获取缓存
	 */
	public NewCustomerMineInfoBean getMeFragmentCache() {
		return DataSupport.findFirst(NewCustomerMineInfoBean.class);
	}

	/**
	 * 缓存商品相关信息
	 */
	public void cacheGoodsFragment(JSONObject goods, JSONObject goodsType) {
		// Both objects are required; if either is null the existing cache is kept.
		if (goods == null || goodsType == null) {
			return;
		}
		DataSupport.deleteAll(GoodsCacheBean.class);
		GoodsCacheBean goodsCacheBean = new GoodsCacheBean();
		goodsCacheBean.setGoods(goods.toString());
		goodsCacheBean.setGoodsType(goodsType.toString());
		goodsCacheBean.saveThrows();
	}

	/**
	 * 获取goods数据
	 */
	public SparseArray<JSONObject> getGoodsFragmentCache() {
		SparseArray<JSONObject> goodsJsonArray = new SparseArray<>();
		GoodsCacheBean goodsCacheBean = DataSupport.findFirst(GoodsCacheBean.class);
		if (goodsCacheBean != null) {
			try {
				// Key 0 holds goods and key 1 holds the goods type; if the second parse fails only
				// key 0 is present, and with no cached row the array is empty.
				goodsJsonArray.put(0, new JSONObject(goodsCacheBean.getGoods()));
				goodsJsonArray.put(1, new JSONObject(goodsCacheBean.getGoodsType()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return goodsJsonArray;
	}
}
