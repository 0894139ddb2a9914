/*
 * Implements the scan-to-buy data source. Each method wraps one RequestApi call in an OnSubscribe
 * passed to RxRequest.rxRequest with the context. The StandardCallback then parses
 * analysis.getResult() into the method's bean type, emits it once and completes. On a server error
 * it runs the base handling and then signals a Throwable whose message is the server's text.
 * Nothing is cached between calls, so every subscription issues a new request.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.scan.AddShopCartBean;
import app.zalletix.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.model.javabean.scan.RegionListBean;
import app.zalletix.model.javabean.scan.ShopListBean;
import app.zalletix.model.javabean.scan.StatisticsBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class ScanBuyModel implements ScanBuyContract.Model {
	@Override
	public Observable<ShopListBean> getScanPurchaseStoreList(final Context context, final String CityPhoneCode,
															 final String RegionCode,
															 final String Longitude, final String Latitude) {
		// Only this store lookup builds its StandardCallback with the single-argument constructor.
		// Every other method here passes (context, true, false).
		return RxRequest.rxRequest(context, new Observable.OnSubscribe<ShopListBean>() {
			@Override
			public void call(final Subscriber<? super ShopListBean> subscriber) {
				// Location is passed as strings, so longitude and latitude must already be
				// formatted by the caller.
				RequestApi.getInstance().getScanPurchaseStoreList(CityPhoneCode, RegionCode, Longitude, Latitude, new StandardCallback(context) {
					@Override
					public void onResult(BaseAnalysis analysis) throws Exception {
						ShopListBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ShopListBean.class);
						subscriber.onNext(bean);
						subscriber.onCompleted();
					}

					@Override
					public void onError(BaseAnalysis analysis) {
						super.onError(analysis);
						// The wrapped message travels to the presenter's error action unchanged,
						// and this conversion is repeated identically in every method below.
						subscriber.onError(new Throwable(analysis.msg()));
					}

					@Override
					public void onError(int errorNo) {

					}
				});
			}
		});
	}

	@Override
	public Observable<RegionListBean> getRegionListByCityPhoneCode(final Context context, final String CityPhoneCode) {
		return RxRequest.rxRequest(context, new Observable.OnSubscribe<RegionListBean>() {
			@Override
			public void call(final Subscriber<? super RegionListBean> subscriber) {
				RequestApi.getInstance().getRegionListByCityPhoneCode(CityPhoneCode, new StandardCallback(context, true, false) {
					@Override
					public void onResult(BaseAnalysis analysis) throws Exception {
						// The whole result is parsed into one RegionListBean, so any list of
						// regions lives inside that bean rather than being unpacked here.
						RegionListBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), RegionListBean.class);
						subscriber.onNext(bean);
						subscriber.onCompleted();
					}

					@Override
					public void onError(BaseAnalysis analysis) {
						super.onError(analysis);
						subscriber.onError(new Throwable(analysis.msg()));
					}

					@Override
					public void onError(int errorNo) {

					}
				});
			}
		});
	}

	@Override
	public Observable<StatisticsBean> getScanPurchaseStatistics(final Context context, final String ScanPurchaseStoreId) {
		return RxRequest.rxRequest(context, new Observable.OnSubscribe<StatisticsBean>() {
			@Override
			public void call(final Subscriber<? super StatisticsBean> subscriber) {
				// Statistics are scoped by the scan-purchase store id only. No customer id is
				// passed by this method.
				RequestApi.getInstance().getScanPurchaseStatistics(ScanPurchaseStoreId, new StandardCallback(context, true, false) {
					@Override
					public void onResult(BaseAnalysis analysis) throws Exception {
						StatisticsBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), StatisticsBean.class);
						subscriber.onNext(bean);
						subscriber.onCompleted();
					}

					@Override
					public void onError(BaseAnalysis analysis) {
						super.onError(analysis);
						subscriber.onError(new Throwable(analysis.msg()));
					}

					@Override
					public void onError(int errorNo) {

					}
				});
			}
		});
	}

	@Override
	public Observable<GoodsListByBarCodeBean> getItemListByBarCode(final Context context, final String BarCode, final String PurchaseStoreId) {
		return RxRequest.rxRequest(context, new Observable.OnSubscribe<GoodsListByBarCodeBean>() {
			@Override
			public void call(final Subscriber<? super GoodsListByBarCodeBean> subscriber) {
				// The barcode and store id are passed through as given. Matching a barcode to
				// goods depends on the store chosen earlier.
				RequestApi.getInstance().getItemListByBarCode(BarCode, PurchaseStoreId, new StandardCallback(context, true, false) {
					@Override
					public void onResult(BaseAnalysis analysis) throws Exception {
						GoodsListByBarCodeBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), GoodsListByBarCodeBean.class);
						subscriber.onNext(bean);
						subscriber.onCompleted();
					}

					@Override
					public void onError(BaseAnalysis analysis) {
						super.onError(analysis);
						subscriber.onError(new Throwable(analysis.msg()));
					}

					@Override
					public void onError(int errorNo) {

					}
				});
			}
		});
	}

	@Override
	public Observable<ProSkuInfoBean> getItemSkuInfo(final Context context, final String ItemId, final String StockType,
													 final String RegionCode, final String PackageId, final String ScanPurchaseStoreId, final String BarCode) {
		return RxRequest.rxRequest(context, new Observable.OnSubscribe<ProSkuInfoBean>() {
			@Override
			public void call(final Subscriber<? super ProSkuInfoBean> subscriber) {
				// The request map is rebuilt inside call, so each subscription sends a fresh copy
				// of the parameters.
				HashMap<String, Object> map = new HashMap<>();
				// The customer id is read from Constants when the Observable is subscribed rather
				// than passed in. A change of customer between creating and subscribing therefore
				// affects the request.
				map.put("CustomerId", Constants.getCustomerId());
				map.put("ItemId", ItemId);
				map.put("StockType", StockType);
				map.put("RegionCode", RegionCode);
				map.put("PackageId", PackageId);
				map.put("ScanPurchaseStoreId", ScanPurchaseStoreId);
				map.put("BarCode", BarCode);
				// This is the only method here that sends its parameters as a keyed map. The map
				// keys must match the names expected by getItemSkuInfo on the API side.
				RequestApi.getInstance().getItemSkuInfo(map, new StandardCallback(context, true, false) {
					@Override
					public void onResult(BaseAnalysis analysis) throws Exception {
						ProSkuInfoBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ProSkuInfoBean.class);
						subscriber.onNext(bean);
						subscriber.onCompleted();
					}

					@Override
					public void onError(BaseAnalysis analysis) {
						super.onError(analysis);
						subscriber.onError(new Throwable(analysis.msg()));
					}

					@Override
					public void onError(int errorNo) {

					}
				});
			}
		});
	}

	@Override
	public Observable<AddShopCartBean> addShoppingCart(final Context context, final String ItemId, final String ItemCount,
													   final String SkuId, final String LiveId,
													   final String LiveType, final String StockType,
													   final String RegionCode, final String ScanPurchaseStoreId, final String ProcessingId) {
		return RxRequest.rxRequest(context, new Observable.OnSubscribe<AddShopCartBean>() {
			@Override
			public void call(final Subscriber<? super AddShopCartBean> subscriber) {
				// Arguments are positional and must stay in the order
				// RequestApi.SubmitAddShoppingCart expects. The two literal arguments after
				// ProcessingId are fixed here and are not supplied by callers of addShoppingCart.
				RequestApi.getInstance().SubmitAddShoppingCart(ItemId, ItemCount, SkuId, LiveId, LiveType, StockType,
						RegionCode, ScanPurchaseStoreId, ProcessingId, "", "", new StandardCallback(context, true, false) {
							@Override
							public void onResult(BaseAnalysis analysis) throws Exception {
								// On success the parsed AddShopCartBean is the only value emitted,
								// and the caller's refresh of cart data has to follow from it.
								AddShopCartBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), AddShopCartBean.class);
								subscriber.onNext(bean);
								subscriber.onCompleted();
							}

							@Override
							public void onError(BaseAnalysis analysis) {
								super.onError(analysis);
								subscriber.onError(new Throwable(analysis.msg()));
							}

							@Override
							public void onError(int errorNo) {

							}
						});
			}
		});
	}
}
