/*
 * Describes one home-page content module: its id, type, style, size, icon, title, advert image and
 * link, plus its product entries as ModularData. Values are stored as received text, and several
 * getters parse them to int or double with BaseParser on each call, so a setter change shows at
 * once on the next read. ModularData is a non-static inner class, so every entry is tied to the
 * module instance that created it.
 */
package app.zalletix.model.javabean.homepage;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

public class HomeGoodsModulesBean implements Serializable {
    private String advertisementType;
    private String linkId;
    private String linkValue;
    private String isShowShoppingCart;

    /**
     * Returned as raw text here, whereas BannerAdBean parses its own advertisement type to int, so
     * compare this one as Strings.
     */
    public String getAdvertisementType() {
        return advertisementType;
    }

    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public int getIsShowShoppingCart() {
        // Passes 0 as the first argument to parseInt, unlike the module getters below, which use
        // the one-argument form.
        return BaseParser.parseInt(0,isShowShoppingCart);
    }

    public void setIsShowShoppingCart(String isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    /**
     * modularId : 0
     * modularType : 0
     * modularStyle : 0
     * modularHeight : 0
     * modularScale : 0
     * modularIcon :
     * modularTitle :
     * advertisementPicUrl :
     * itemTotal : 0
     * isShowMore : 0
     * modularDataList : [{"picUrl":"","localItemId":"","price":"","memberPrice":"","likeNum":0,"itemType":0}]
     */

    private String modularId;
    private String modularType;//模块类型
    private String modularStyle;//模块样式
    private String modularHeight;//模块高度
    private String modularScale;//模块比例
    private String modularIcon;//模块Icon
    /**
     * Parsed to int by getAdvertisementHeight, while the modularHeight next to it stays text.
     */
    private String advertisementHeight;
    private String modularTitle;//模块标题
    private String advertisementPicUrl;//图片广告地址
    private String itemTotal;//热卖缤纷总数
    private String isShowMore;//是否显示查看更多
    private List<ModularData> modularDataList;//商品信息

    public int getAdvertisementHeight() {
        return BaseParser.parseInt(advertisementHeight);
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;

    }

    public int getModularId() {
        return BaseParser.parseInt(modularId);
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    /**
     * Module type and style are parsed to int on each read, so callers compare numeric codes while
     * the setters take text.
     */
    public int getModularType() {
        return BaseParser.parseInt(modularType);
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public int getModularStyle() {
        return BaseParser.parseInt(modularStyle);
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    /**
     * Height, scale, icon, title and advert picture come back as stored text. Only modularId,
     * modularType, modularStyle, itemTotal, isShowMore and advertisementHeight are parsed.
     */
    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public String getModularScale() {
        return modularScale;
    }

    public void setModularScale(String modularScale) {
        this.modularScale = modularScale;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    /**
     * The item total parses to int; e.g. text "12" gives 12.
     */
    public int getItemTotal() {
        return BaseParser.parseInt(itemTotal);
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    /**
     * The show-more flag is returned as an int, not a boolean, so callers must test the number
     * themselves.
     */
    public int getIsShowMore() {
        return BaseParser.parseInt(isShowMore);
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    /**
     * Returns the stored list reference itself; it is null until setModularDataList is called.
     */
    public List<ModularData> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<ModularData> modularDataList) {
        this.modularDataList = modularDataList;
    }

    @Override
    public String toString() {
        // Prints raw text for each listed field, and the list prints through its elements'
        // toString. advertisementHeight, advertisementType, linkId, linkValue and
        // isShowShoppingCart are not included, so they never appear in this output.
        return "HomeGoodsModulesBean{" +
                "modularId=" + modularId +
                ", modularType='" + modularType + '\'' +
                ", modularStyle='" + modularStyle + '\'' +
                ", modularHeight='" + modularHeight + '\'' +
                ", modularScale='" + modularScale + '\'' +
                ", modularIcon='" + modularIcon + '\'' +
                ", modularTitle='" + modularTitle + '\'' +
                ", advertisementPicUrl='" + advertisementPicUrl + '\'' +
                ", itemTotal='" + itemTotal + '\'' +
                ", isShowMore='" + isShowMore + '\'' +
                ", modularDataList=" + modularDataList +
                '}';
    }

    /**
     * As an inner class, each ModularData keeps a reference to its enclosing HomeGoodsModulesBean.
     * Creating one outside the outer class needs module.new ModularData(), and serializing an
     * entry also writes that module.
     */
    public class ModularData implements Serializable {
        /**
         * picUrl :
         * localItemId :
         * price :
         * memberPrice :
         * likeNum : 0
         * itemType : 0
         * hasLike :
         * isPreSale :
         */

        private String picUrl;//商品图片
        private String localItemId;//商品ID
        private String title; // 商品名称
        private String price;//商品价格
        private String likeNum;
        private String memberPrice; // 会员价
        private String itemType; // 商品类型 1精选二手 2国内直邮 3保税仓 4海外代购 5海外直邮''
        private String hasLike; // 是否已点赞
        private String isPreSale; // 是否预售商品 1.是  0 不是
        private String country; // 国家
        private String flagIconUrl; // 国旗
        private String itemTradeType; // 报关类型
        private String discount; // 商品优惠
        private String itemStatus;
        private String reducePrice;

        /**
         * The three label fields are declared further down, but Java field order does not affect
         * access, so these accessors simply return or replace the stored text.
         */
        public String getReducePriceLabel() {
            return reducePriceLabel;
        }

        public void setReducePriceLabel(String reducePriceLabel) {
            this.reducePriceLabel = reducePriceLabel;
        }

        public String getMemberPriceLabel() {
            return memberPriceLabel;
        }

        public void setMemberPriceLabel(String memberPriceLabel) {
            this.memberPriceLabel = memberPriceLabel;
        }

        private String memberPriceLabel; // 会员价文案
        private String reducePriceLabel; // 立减文案

        public String getDiscountLabel() {
            return discountLabel;
        }

        public void setDiscountLabel(String discountLabel) {
            this.discountLabel = discountLabel;
        }

        private String discountLabel;

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        /**
         * Item status parses to int on each call.
         */
        public int getItemStatus() {
            return BaseParser.parseInt(itemStatus);
        }

        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        private String groupPrice; // 拼团价;
        private String saleNum;//销售数量

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * The local item id is parsed to int here, while AvailableGoodsBean keeps its id as text,
         * so matching the two needs a parse or String.valueOf.
         */
        public int getLocalItemId() {
            return BaseParser.parseInt(localItemId);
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

        /**
         * Price and member price parse to double on read; the setters keep the raw text that
         * toString prints.
         */
        public double getPrice() {
            return BaseParser.parseDouble(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Like count is returned unparsed, even though the sample above shows a number.
         */
        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public double getMemberPrice() {
            return BaseParser.parseDouble(memberPrice);
        }

        public int getItemType() {
            return BaseParser.parseInt(itemType);
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        /**
         * hasLike and isPreSale are flags returned as int, not boolean. Per the pre-sale note, 1
         * means yes and 0 means no, so callers compare with 1.
         */
        public int getHasLike() {
            return BaseParser.parseInt(hasLike);
        }

        public void setHasLike(String hasLike) {
            this.hasLike = hasLike;
        }

        public int getIsPreSale() {
            return BaseParser.parseInt(isPreSale);
        }

        public void setIsPreSale(String isPreSale) {
            this.isPreSale = isPreSale;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getFlagIconUrl() {
            return flagIconUrl;
        }

        public void setFlagIconUrl(String flagIconUrl) {
            this.flagIconUrl = flagIconUrl;
        }

        /**
         * Trade type parses to int, while country, flag icon, discount, group price and sale
         * number stay text.
         */
        public int getItemTradeType() {
            return BaseParser.parseInt(itemTradeType);
        }

        public void setItemTradeType(String itemTradeType) {
            this.itemTradeType = itemTradeType;
        }

        public String getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        /*对应当前会员SVIP的标签,表明是什么等级*/

        public String getSviplabel() {
            // The only getter here that maps null to an empty string, so callers can set label
            // text without a null check; the other text getters may return null.
            return sviplabel==null?"":sviplabel;
        }

        public void setSviplabel(String sviplabel) {
            this.sviplabel = sviplabel;
        }

        private String sviplabel;

        /*视屏图标地址*/

        public String getVideoIconUrl() {
            return videoIconUrl;
        }

        public void setVideoIconUrl(String videoIconUrl) {
            this.videoIconUrl = videoIconUrl;
        }

        private String videoIconUrl;

        @Override
        public String toString() {
            // Omits itemStatus, reducePrice, the three label fields, sviplabel and videoIconUrl,
            // so those values never show in this output.
            return "ModularData{" +
                    "picUrl='" + picUrl + '\'' +
                    ", localItemId=" + localItemId +
                    ", title='" + title + '\'' +
                    ", price='" + price + '\'' +
                    ", likeNum='" + likeNum + '\'' +
                    ", memberPrice='" + memberPrice + '\'' +
                    ", itemType='" + itemType + '\'' +
                    ", hasLike='" + hasLike + '\'' +
                    ", isPreSale='" + isPreSale + '\'' +
                    ", country='" + country + '\'' +
                    ", flagIconUrl='" + flagIconUrl + '\'' +
                    ", itemTradeType='" + itemTradeType + '\'' +
                    ", discount='" + discount + '\'' +
                    ", groupPrice='" + groupPrice + '\'' +
                    ", saleNum='" + saleNum + '\'' +
                    '}';
        }
    }
}
