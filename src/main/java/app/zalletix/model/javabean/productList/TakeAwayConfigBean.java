/*
 * Collects the parameters for a take-away product list request: store and customer ids, paging,
 * two integer sort settings and a category filter held as JSON text. The sort settings are plain
 * ints, and the public constants give the codes. The filter is written either by
 * setJsonItemCategoryId or by createJsonItemCategoryId, which builds it from three category ids.
 * Both write the same field, so the later call wins.
 */
package app.zalletix.model.javabean.productList;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

public class TakeAwayConfigBean {

    /**
     * The ORDER_INDEX codes and the ORDER_BY codes are separate value sets, and ORDER_INDEX_DESC
     * and ORDER_BY_DEFAULT are both 0, so compare a value only with the constants of its own
     * group.
     */
    public static final int ORDER_INDEX_ASC=1;//升序
    public static final int ORDER_INDEX_DESC=0;
    public static final int ORDER_BY_DEFAULT=0;//默认综合排序
    public static final int ORDER_BY_SALES=1;//按销量排序
    public static final int ORDER_BY_PRICE=2;//按价格排序

    private String storeId;
    private int orderType;
    private int pageIndex;
    private int pageSize;
    private String customerId;
    private int orderTypeIndex;
    /**
     * Stays null until setJsonItemCategoryId or createJsonItemCategoryId assigns it.
     */
    private String jsonItemCategoryId;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderTypeIndex() {
        return orderTypeIndex;
    }

    public void setOrderTypeIndex(int orderTypeIndex) {
        this.orderTypeIndex = orderTypeIndex;
    }

    public String getJsonItemCategoryId() {
        return jsonItemCategoryId;
    }

    public void setJsonItemCategoryId(String jsonItemCategoryId) {
        this.jsonItemCategoryId = jsonItemCategoryId;
    }

    /**
     * 根据类目id生成类目json，缺失的类目以 "0" 代替
     * @param firstCategoryId 一级类目id
     * @param secondCategoryId 二级类目id
     * @param thirdCategoryId 三级类目id
     */
    public void createJsonItemCategoryId(String firstCategoryId, String secondCategoryId, String thirdCategoryId){
        // Logs the ids as passed in, before any of them is replaced by "0".
        Debug.i("CreateJson " + firstCategoryId + " ; " + secondCategoryId + " ; " + thirdCategoryId);

        // The three ids are copied into the JSON unchanged only when all three are non-empty.
        if (!StringUtils.isEmpty(firstCategoryId) && !StringUtils.isEmpty(secondCategoryId) && !StringUtils.isEmpty(thirdCategoryId)){
            jsonItemCategoryId = "{ \"CategoryInfo\": [{\"FirstCategoryId\":\""+ firstCategoryId +
                    "\",\"SecondCategoryId\":\"" + secondCategoryId + "\",\"ThirdCategoryId\":\"" + thirdCategoryId + "\"}]}";
        }else {
            // The third id is empty. First is copied as given, an empty second becomes "0" and the
            // third becomes "0"; e.g. ("12","34","") gives 12 / 34 / "0".
            if (StringUtils.isEmpty(thirdCategoryId)){
                jsonItemCategoryId = "{ \"CategoryInfo\": [{\"FirstCategoryId\":\""+ firstCategoryId +
                        "\",\"SecondCategoryId\":\"" + (StringUtils.isEmpty(secondCategoryId) ? "0" : secondCategoryId) + "\",\"ThirdCategoryId\":\"0\"}]}";
            }else {
                // The third id is present but the second is empty. The first is copied, and the
                // second and third both become "0", so the given third id is dropped; e.g.
                // ("12","","56") gives 12 / "0" / "0".
                if (StringUtils.isEmpty(secondCategoryId)){
                    jsonItemCategoryId = "{ \"CategoryInfo\": [{\"FirstCategoryId\":\""+ firstCategoryId +
                            "\",\"SecondCategoryId\":\"0\",\"ThirdCategoryId\":\"0\"}]}";
                }else {
                    // Reached only when the second and third ids are present, which means the
                    // first was empty. Every level becomes "0"; e.g. ("","34","56") gives "0" /
                    // "0" / "0".
                    jsonItemCategoryId = "{ \"CategoryInfo\": [{\"FirstCategoryId\":\"0\",\"SecondCategoryId\":\"0\",\"ThirdCategoryId\":\"0\"}]}";
                }
            }
        }
    }
}
