/*
 * Carries a service's SKU selection data: a title, summary and picture, the selectable properties
 * and their values, a map from each value combination to a SKU id, and a per-SKU quantity. The
 * three arrays are linked by ids. Each ppathIdMap entry's group string names property ids and
 * value ids from skuProps, and its skuId matches one itemInfoList entry. createTest fills all
 * three for two properties with three and two values, giving six SKUs. skuProps, ppathIdMap and
 * itemInfoList are public fields as well as having accessors.
 */
package app.zalletix.model.javabean.storeService;

import app.zalletix.model.javabean.productDetail.ProPpathIdMapBean;
import app.zalletix.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuPropsBean;

public class ServiceSkuInfoBean {

    /**
     * 服务id
     */
    private String serviceId;
    /** 图片url*/
    private String picUrl;
    /**
     * SKU名称
     */
    private String title;
    /**
     * 简介
     */
    private String summary;
    /**
     * 会员价
     */
    private String memberPrice;

    /**
     * SKU属性
     */
    public ProSkuPropsBean[] skuProps;

    /**
     * 属性组合与skuId的对应
     */
    public ProPpathIdMapBean[] ppathIdMap;

    /**
     * 各sku的详情
     */
    public ProSkuItemInfoBean[] itemInfoList;


    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public ProSkuPropsBean[] getSkuProps() {
        return skuProps;
    }

    public void setSkuProps(ProSkuPropsBean[] skuProps) {
        this.skuProps = skuProps;
    }

    public ProPpathIdMapBean[] getPpathIdMap() {
        return ppathIdMap;
    }

    public void setPpathIdMap(ProPpathIdMapBean[] ppathIdMap) {
        this.ppathIdMap = ppathIdMap;
    }

    public ProSkuItemInfoBean[] getItemInfoList() {
        return itemInfoList;
    }

    public void setItemInfoList(ProSkuItemInfoBean[] itemInfoList) {
        this.itemInfoList = itemInfoList;
    }


    /**
     * 简单测试数据
     */
    public ServiceSkuInfoBean createTest() {
        // createTest sets no serviceId or memberPrice, so both stay null.
        picUrl = "http://a.hiphotos.baidu.com/image/pic/item/b812c8fcc3cec3fddc8130b5df88d43f869427b6.jpg";
        title = "婴儿洗护 30分钟" ;
        summary = "服务说明：专业疏通经络三十年、按到你嗨，专业疏通经络三十年、按到你嗨";

        // The length must match the number of properties filled below; an unfilled slot would stay
        // null.
        skuProps = new ProSkuPropsBean[2];
        // 第一个属性名

        ProSkuPropsBean skuProp = new ProSkuPropsBean();
        skuProp.setPropId("1");
        skuProp.setPropName("服务类型");

        ProSkuPropsBean.Value[] values = new ProSkuPropsBean.Value[3];
        // Value is an inner class of ProSkuPropsBean, so each value is created through the
        // property instance it belongs to.
        values[0] = skuProp.new Value();
        values[0].setValueId("1");
        values[0].setName("婴儿洗护");
        // In this sample, each value's storeCount equals the sum of the quantities of every SKU
        // containing that value. For example, value 1 of property 1 appears in SKUs 1 and 2, and 3
        // + 5 = 8.
        values[0].setStoreCount("8");

        values[1] = skuProp.new Value();
        values[1].setValueId("2");
        values[1].setName("婴儿按摩");
        values[1].setStoreCount("6");

        values[2] = skuProp.new Value();
        values[2].setValueId("3");
        values[2].setName("婴儿游泳");
        values[2].setStoreCount("4");

        skuProp.setValues(values);
        skuProps[0] = skuProp;

        // 第二个属性名

        ProSkuPropsBean skuProp2 = new ProSkuPropsBean();
        skuProp2.setPropId("2");
        skuProp2.setPropName("服务时间");

        ProSkuPropsBean.Value[] values2 = new ProSkuPropsBean.Value[2];
        values2[0] = skuProp2.new Value();
        values2[0].setValueId("1");
        values2[0].setName("30分钟");
        // Value 1 of property 2 appears in SKUs 1, 3 and 5, and 3 + 0 + 4 = 7. Value 2 appears in
        // SKUs 2, 4 and 6, and 5 + 6 + 0 = 11, matching the next storeCount.
        values2[0].setStoreCount("7");

        values2[1] = skuProp2.new Value();
        values2[1].setValueId("2");
        values2[1].setName("60分钟");
        values2[1].setStoreCount("11");

        skuProp2.setValues(values2);


        skuProps[1] = skuProp2;


        // Six entries, one for each of the 3 × 2 value combinations.
        ppathIdMap = new ProPpathIdMapBean[6];

        ppathIdMap[0] = new ProPpathIdMapBean();
        // The format is "propId:valueId" pairs joined by ";", with property 1 first. So "1:1;2:1"
        // means 婴儿洗护 with 30分钟, mapped to SKU "1".
        ppathIdMap[0].setSkuPropsGroup("1:1;2:1");
        ppathIdMap[0].setSkuId("1");

        ppathIdMap[1] = new ProPpathIdMapBean();
        ppathIdMap[1].setSkuPropsGroup("1:1;2:2");
        ppathIdMap[1].setSkuId("2");

        ppathIdMap[2] = new ProPpathIdMapBean();
        ppathIdMap[2].setSkuPropsGroup("1:2;2:1");
        ppathIdMap[2].setSkuId("3");

        ppathIdMap[3] = new ProPpathIdMapBean();
        ppathIdMap[3].setSkuPropsGroup("1:2;2:2");
        ppathIdMap[3].setSkuId("4");

        ppathIdMap[4] = new ProPpathIdMapBean();
        ppathIdMap[4].setSkuPropsGroup("1:3;2:1");
        ppathIdMap[4].setSkuId("5");

        ppathIdMap[5] = new ProPpathIdMapBean();
        ppathIdMap[5].setSkuPropsGroup("1:3;2:2");
        ppathIdMap[5].setSkuId("6");


        // Holds one entry per skuId used in ppathIdMap, matched by the skuId string rather than by
        // array position.
        itemInfoList = new ProSkuItemInfoBean[6];

        itemInfoList[0] = new ProSkuItemInfoBean();
        itemInfoList[0].setSkuId("1");
        itemInfoList[0].setQuantity("3");

        itemInfoList[1] = new ProSkuItemInfoBean();
        itemInfoList[1].setSkuId("2");
        itemInfoList[1].setQuantity("5");

        itemInfoList[2] = new ProSkuItemInfoBean();
        itemInfoList[2].setSkuId("3");
        // SKUs 3 (婴儿按摩, 30分钟) and 6 (婴儿游泳, 60分钟) are given a quantity of "0". Quantities are
        // strings, as are storeCount values.
        itemInfoList[2].setQuantity("0");

        itemInfoList[3] = new ProSkuItemInfoBean();
        itemInfoList[3].setSkuId("4");
        itemInfoList[3].setQuantity("6");

        itemInfoList[4] = new ProSkuItemInfoBean();
        itemInfoList[4].setSkuId("5");
        itemInfoList[4].setQuantity("4");

        itemInfoList[5] = new ProSkuItemInfoBean();
        itemInfoList[5].setSkuId("6");
        itemInfoList[5].setQuantity("0");

        return this;
    }

}
