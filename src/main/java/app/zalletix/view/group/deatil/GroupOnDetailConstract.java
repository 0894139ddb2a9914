package app.zalletix.view.group.deatil;

import android.content.Context;

import app.zalletix.model.javabean.group.GroupOnDetailBean;
import app.zalletix.model.javabean.group.GroupOnListBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.Map;

import rx.Observable;

/**
 * Contract for the group detail screen. The View receives results, the Presenter takes UI-level
 * arguments, and Work issues the requests.
 */
public class GroupOnDetailConstract {

    /**
     * Each callback delivers the parsed bean of the matching request. getHaveGroup and getNoGroup
     * answer submitClickGroupButton.
     */
    public interface View extends MvpView {
        void getGroupDetailSuccess(GroupOnDetailBean groupOnDetailBean);

        /**
         * 获取拼团成功
         * @param groupOnListBean
         */
        void getGroupListSuccess(GroupOnListBean groupOnListBean);

        /**
         * 存在当前类型拼团订单
         */
        void getHaveGroup(String groupId);

        /**
         * 不存在当前拼团
         */
        void getNoGroup();

        /**
         * 活动商品
         */
        void getUpdateItemDetailSuccess(ProDetailBean proDetailBean, boolean isRefresh);

        /**
         * 获取商品sku相关
         * @param proSkuInfoBean
         */
        void getItemSkuInfoSuccess(ProSkuInfoBean proSkuInfoBean);
    }

    /**
     * Presenter calls take no Context, customer id or paging. getAllGroupActivityList takes no
     * page arguments, yet Work needs pageIndex and pageSize, so the implementation supplies them.
     * getUpdateItemDetail takes an activityId and isShowProgress that the Work call does not.
     */
    public interface Presenter {

        /**
         * 初始化 新客拼团购 详情
         * @param groupActivityId           拼团活动ID
         * @param groupDetailId             拼团成员ID
         */
        void getNewCustomerGroupDetail(String groupActivityId, String groupDetailId);

        /**
         * 获取全部拼团类型
         * @param imgSize                   筛选图片尺寸
         * @param sortType                  筛选排序类型
         */
        void getAllGroupActivityList(String imgSize, String sortType);
        /**
         * 获取拼团商品详情
         * @param activityId        活动ID
         * @param itemId            商品Id
         * @param longitude         经度
         * @param latitude          纬度
         * @param isShowProgress    是否显示loading
         */
        void getUpdateItemDetail(String activityId,String itemId ,double longitude, double latitude, String shopCode, boolean isShowProgress);
        /**
         * 获取sku信息
         * @param map
         */
        void getItemSkuInfo(Map<String, Object> map);
        /**
         * 新客立即参与拼团的打点
         * @param groupActivityId 活动id
         */
        void submitClickGroupButton(String groupActivityId);

    }

    /**
     * 描述：Work 网络请求工作层
     */
    public interface Work {

        /**
         * 获取全部拼团类型
         * @param pageIndex                 分页起始位置
         * @param pageSize                  分页页面大小
         * @param imgSize                   筛选图片尺寸
         * @param sortType                  筛选排序类型
         */
        Observable<GroupOnListBean> getAllGroupActivityList(Context context, int pageIndex, int pageSize, String imgSize, String sortType);

        /**
         * 获取拼团详情
         * @param activityId    拼团活动ID
         * @param customerId    顾客Id
         */
        Observable<GroupOnDetailBean> getNewCustomerGroupDetail(Context context, String activityId, String customerId);
        /**
         * 商品详情
         * @param itemId        商品Id
         * @param customerId    会员Id
         * @param longitude     经度
         * @param latitude      纬度
         * @param shopCode      门店code
         */
        Observable<ProDetailBean> getUpdateItemDetail(Context context, String itemId, String customerId, double longitude, double latitude, String shopCode);
        /**
         * 获取sku信息
         * @param map
         */
        Observable<ProSkuInfoBean> getItemSkuInfo(Context context, Map<String, Object> map);
        /**
         * 新客立即参与拼团的打点
         * @param groupActivityId 活动id
         */
        Observable<String> submitClickGroupButton(Context context, String groupActivityId);

    }

}
