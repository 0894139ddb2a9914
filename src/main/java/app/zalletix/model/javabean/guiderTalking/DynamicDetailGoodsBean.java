/*
 * Goods entry shown in a dynamic's detail. It extends LitePal's DataSupport so it can be stored by
 * that ORM, and it is also Serializable. Prices are held as strings; getPrice formats single
 * values to two decimals and passes ranges through unchanged. The numeric flags and counts are
 * parsed from strings in their getters.
 */
package app.zalletix.model.javabean.guiderTalking;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.io.Serializable;
import java.text.DecimalFormat;

import org.litepal.crud.DataSupport;

/**
 * 动态详情商品信息
 */

public class DynamicDetailGoodsBean  extends DataSupport implements Serializable {
    /**
     * 商品id
     */
    private String localItemId;
    /**
     * 标题
     */
    private String title;
    /**
     * 原价
     */
    private String price;
    /**
     * 特价
     */
    private String memberPrice;
    /**
     * 主图
     */
    private String picUrl;
    /**
     * 类型(1:普通商品 4:团购商品 6:拍卖商品 8:一口价商品 101:服务项目 103:优惠券 104:微信优惠券)
     */
    private String itemType;
    /**
     * 是否被点赞
     */
    private String hasLike;
    /**
     * 是否是预售 0 否 1 现货商品 2 预售商品
     */
    private String isPreSale;
    /**
     * 点赞数
     */
    private String likeNum;

    /**
     * Marked transient, so Java serialization skips it and a deserialized bean holds null here;
     * getPrice rebuilds it in that case.
     */
    public transient DecimalFormat df=new DecimalFormat("0.00");

    /**
     * Both prices start as "0.00", so an item whose price is never set still formats to "0.00".
     */
    public DynamicDetailGoodsBean() {

        price="0.00";
        memberPrice="0.00";
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        // A range such as "10~20" is returned unchanged, because it is not a single number
        // parseDouble could read.
        if (!StringUtils.isEmpty(price)&&price.contains("~")) {

            return price;
        }
        if(df==null){
            df=new DecimalFormat("0.00");
        }
        // A single value is reformatted to two decimals; for example, "19.9" becomes "19.90" and
        // "5" becomes "5.00".
        return df.format(BaseParser.parseDouble(price));
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The member price is returned as stored, without the two-decimal formatting that getPrice
     * applies.
     */
    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getItemType() {
        return BaseParser.parseInt(itemType);
    }

    /**
     * Takes an int but stores its text form, so getItemType parses it back; for example, 4 is
     * stored as "4".
     */
    public void setItemType(int itemType) {
        this.itemType = String.valueOf(itemType);
    }

    public int getHasLike() {
        return BaseParser.parseInt(0,hasLike);
    }

    public void setHasLike(String hasLike) {
        this.hasLike = hasLike;
    }

    public int getIsPreSale() {
        // Passes -1 where the like getters pass 0; per the field doc, the expected values are 0, 1
        // and 2.
        return BaseParser.parseInt(-1,isPreSale);
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public int getLikeNum() {
        return BaseParser.parseInt(0,likeNum);
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }
}
