/*
 * Defines the scan-to-buy contract between screen and data source. The View interface covers store
 * and region selection, cart and barcode results, SKU lookup, scan view control and navigation to
 * checkout. The Model interface lists the network lookups and the add-to-cart call, and each
 * returns an Observable taking a Context first. A barcode scan typically moves from
 * getItemListByBarCode to getItemSkuInfo and then to addShoppingCart, with statistics fetched per
 * scan-purchase store id.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.scan.AddShopCartBean;
import app.zalletix.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.model.javabean.scan.RegionListBean;
import app.zalletix.model.javabean.scan.ScanBuyZipBean;
import app.zalletix.model.javabean.scan.ShopListBean;
import app.zalletix.model.javabean.scan.StatisticsBean;
import app.zalletix.model.javabean.shopcart.DisableGoodsBean;
import app.zalletix.view.customer.scanbuy.ScanAnimBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface ScanBuyContract {

	/**
	 * Callbacks the presenter uses to push results into the screen, and several also let the
	 * presenter control scanning and navigation.
	 */
	interface View extends MvpView {
		// 检测购物车状态不正常，弹框提示
		void showCheckGoodsStatusDialog(DisableGoodsBean goodsBean);

		//显示门店数据
		void showShopListData(ShopListBean shopListBeans);

		//显示区域数据
		void setRegionData(RegionListBean regionListBean);

		//显示扫码购数据
		void showCartListData(ScanBuyZipBean cartListBeans);

		//添加自定义动画
		void showAnim(ScanAnimBean animBean);

		// 更新购物车数据-根据扫码添加商品刷新
		void showCartGoodsByBardCodeData(GoodsListByBarCodeBean goodsListByBarCodeBean);

		// 获取扫码购结算需要的数据
		void showZipData(ScanBuyZipBean zipBean);

		// 根据条码获取规格的id
		void getGoodsSku(String goodsId, String barCode);

		//根据条码获取规格的信息
		void showSkuInfoData(ProSkuInfoBean proSkuInfoBean);

		//没有找到就近门店弹框
		void showNoStoreByNearDialog();

		//重新拉取购物车数据
		void refreshCartList();

		//跳转到结算页（判断是否是跨门店）
		void toOrderCheckPage(String resultPageJump);

		//开启扫码视图
		void startScanView();

		//停止扫码视图
		void stopScanView();
	}

	/**
	 * Each method returns an Observable rather than a result, so the caller decides when the
	 * request runs by subscribing.
	 */
	interface Model {
		//获取扫码购就近门店信息
		Observable<ShopListBean> getScanPurchaseStoreList(final Context context, final String CityPhoneCode,
														  final String RegionCode, final String Longitude, final String Latitude);

		//获取扫码购区域信息
		Observable<RegionListBean> getRegionListByCityPhoneCode(final Context context, final String CityPhoneCode);

		//获取扫码购acitvity中购物车统计信息
		Observable<StatisticsBean> getScanPurchaseStatistics(final Context context, final String ScanPurchaseStoreId);

		/**
		 * 根据条码获取商品信息
		 *
		 * @param context
		 * @param BarCode
		 * @param PurchaseStoreId
		 * @return
		 */
		Observable<GoodsListByBarCodeBean> getItemListByBarCode(final Context context, final String BarCode, final String PurchaseStoreId);

		/**
		 * 根据BarCode获取sku信息
		 *
		 * @param context
		 * @param ItemId             商品编码
		 * @param StockType          店铺编码
		 * @param RegionCode         区域编码
		 * @param PackageId          活动id(传空即可)
		 * @param ScanPurchaseStoreId 扫码购标识
		 * @param BarCode 商品条码
		 * @return
		 */
		Observable<ProSkuInfoBean> getItemSkuInfo(final Context context, final String ItemId, final String StockType,
												  final String RegionCode, final String PackageId, final String ScanPurchaseStoreId, final String BarCode);

		//添加入购物车
		Observable<AddShopCartBean> addShoppingCart(final Context context, final String ItemId, final String ItemCount, final String SkuId, final String LiveId,
													final String LiveType, final String StockType, final String RegionCode, final String ScanPurchaseStoreId, final String ProcessingId);
	}
}
