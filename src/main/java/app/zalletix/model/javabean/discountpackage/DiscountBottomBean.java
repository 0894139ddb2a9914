/*
 * Tracks the selection state of a discount package's purchase bar: the package, the SKU chosen per
 * package item, a quantity with its bounds, and flags for disabling its reduce and increase
 * controls. hasNoSelectedSku compares how many SKUs are held against the package's item count.
 * hasItemLack checks stock for one more package and lowers maxNum when stock runs short.
 * getSkuJson serializes the chosen SKUs with fastjson. Set the package before asking these
 * questions, since each gives its default answer (false, false, empty string) while no package is
 * set.
 */
package app.zalletix.model.javabean.discountpackage;

import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscountBottomBean {
    private DiscountPackageBean discountPackageBean;
    /**
     * SKU choices keyed by an int; the constructor creates it empty, and setSkuBeen replaces it by
     * reference.
     */
    private SparseArray<PackageItemSkuBean> skuBeen;

    private int minNum  = 1;
    private int maxNum;
    /**
     * Quantity of packages being bought, starting at 1; getLackItemId divides by it, so it must
     * not be 0.
     */
    private int currentNum =1;
    /**
     * Reduce starts flagged true and increase false, while currentNum and minNum both start at 1.
     */
    private boolean isDisReduce =true;
    private boolean isDisIncrease;

    public DiscountBottomBean() {
        skuBeen = new SparseArray<>();

    }
    public DiscountPackageBean getDiscountPackageBean() {
        return discountPackageBean;
    }

    public void setDiscountPackageBean(DiscountPackageBean discountPackageBean) {
        this.discountPackageBean = discountPackageBean;
    }

    /**
     * Builds a new list on each call from the SparseArray values in ascending key order, so
     * changes to the returned list do not reach skuBeen.
     */
    public List<PackageItemSkuBean> getSkuBeen() {
        List<PackageItemSkuBean> data =new ArrayList<>();
        for (int i = 0; i < skuBeen.size(); i++) {
            int key = skuBeen.keyAt(i);
            PackageItemSkuBean  skuBean = skuBeen.get(key);
            data.add(skuBean);
        }
        return data;
    }

    public void setSkuBeen(SparseArray<PackageItemSkuBean> skuBeen) {
        this.skuBeen = skuBeen;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public boolean isDisReduce() {
        return isDisReduce;
    }

    public void setDisReduce(boolean disReduce) {
        isDisReduce = disReduce;
    }

    public boolean isDisIncrease() {
        return isDisIncrease;
    }

    public void setDisIncrease(boolean disIncrease) {
        isDisIncrease = disIncrease;
    }

    /**是否有规格未选*/
    public boolean hasNoSelectedSku(){
        if (skuBeen!=null && discountPackageBean!=null && discountPackageBean.getPackageItemList()!=null ){
            // Fewer stored SKUs than package items means at least one item has no choice, e.g. 2
            // SKUs for 3 items gives true; if any of the three checked values is null the answer
            // is false.
            if (skuBeen.size()<discountPackageBean.getPackageItemList().size()){
                return true;
            }
        }
        return false;
    }

    /**是否有商品缺货*/
    public boolean hasItemLack(){
        return !StringUtils.isEmpty(getLackItemId());
    }
    /**库存不足，返回缺货商品id*/
    private String getLackItemId(){
        if (discountPackageBean!=null && discountPackageBean.getPackageItemList()!=null){
            for (DiscountPackageBean.PackageItem item : discountPackageBean.getPackageItemList()) {
                 // Scales the item's count from currentNum packages to currentNum+1 using integer
                 // division: itemNum 4 at currentNum 2 gives 4/2*3 = 6, so a storeCount of 5 marks
                 // the item as lacking.
                 int count = (item.getItemNum() / currentNum)*(currentNum+1);
                 if (count > item.getStoreCount()){
                     String id =  item.getLocalItemId();
                     // A check with a side effect: the first lacking item caps maxNum at the
                     // current quantity, and later items are not examined.
                     setMaxNum(currentNum);
                     return id;
                 }
            }
        }
        return "";
    }

    public String getSkuJson(){
        String info ="";
        if (!ListUtils.isEmpty(getSkuBeen())&&discountPackageBean!=null){
            PackageItemInfoBean infoBean =new PackageItemInfoBean();
            infoBean.setItemInfo(getSkuBeen());
            // The true argument asks fastjson for pretty-printed output; with no SKUs or no
            // package the method returns an empty string.
            info = JSON.toJSONString(infoBean, true);
        }
        return info;
    }
}
