/*
 * Holds a brand-filter response: a list of brand groups, a show-brand-name flag and a total, each
 * kept as the received text and converted only when read. GoodsBrandTagBean is a non-static inner
 * class, so each instance is tied to an enclosing GoodsBrandResponse and cannot be created without
 * one. Each group carries its own list of GoodsBrandEntity items, plus text flags and counts that
 * its getters turn into numbers or booleans.
 */
package app.zalletix.model.javabean.productList;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.util.List;

public class GoodsBrandResponse {

    /**
     * 品牌类型列表
     **/
    private List<GoodsBrandTagBean> brandClassList;

    /**
     * 是否显示商品列表上的品牌标签
     ***/
    private String isShowBrandName;

    /**
     * 品牌标签的总数
     **/
    private String total;

    /**
     * Passes 0 together with the raw text to BaseParser.parseInt; the stored string itself is left
     * unchanged.
     */
    public int getTotal() {
        return BaseParser.parseInt(0, total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<GoodsBrandTagBean> getBrandClassList() {
        return brandClassList;
    }

    public void setBrandClassList(List<GoodsBrandTagBean> brandClassList) {
        this.brandClassList = brandClassList;
    }

    /**
     * Uses an exact string match, so only "1" gives true, while null, "0", "01" or " 1" all give
     * false.
     */
    public boolean getIsShowBrandName() {
        return "1".equals(isShowBrandName);
    }

    public void setIsShowBrandName(String isShowBrandName) {
        this.isShowBrandName = isShowBrandName;
    }

    public class GoodsBrandTagBean {

        /**
         * 品牌标签id
         **/
        private String brandClassId;

        /**
         * 品牌标签名
         **/
        private String brandClassName;

        /**
         * 品牌标签对应的种类总数
         **/
        private String brandTotal;

        /**
         * 是否需要显示更多按钮
         **/
        private String isShowMore;

        /**
         * 品牌列表
         **/
        private List<GoodsBrandEntity> brandList;

        public List<GoodsBrandEntity> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<GoodsBrandEntity> brandList) {
            this.brandList = brandList;
        }

        /**
         * Parsed on every call with the one-argument BaseParser.parseInt, unlike getTotal above,
         * which also passes 0.
         */
        public int getBrandTotal() {
            return BaseParser.parseInt(brandTotal);
        }

        public void setBrandTotal(String brandTotal) {
            this.brandTotal = brandTotal;
        }

        public String getBrandClassId() {
            return brandClassId;
        }

        public void setBrandClassId(String brandClassId) {
            this.brandClassId = brandClassId;
        }

        public String getBrandClassName() {
            return brandClassName;
        }

        public void setBrandClassName(String brandClassName) {
            this.brandClassName = brandClassName;
        }

        /**
         * Unlike getIsShowBrandName, the text is parsed to a number before it is compared with 1,
         * and the result comes back as a boxed Boolean.
         */
        public Boolean getIsShowMore() {
            return BaseParser.parseInt(isShowMore) == 1;
        }

        public void setIsShowMore(String isShowMore) {
            this.isShowMore = isShowMore;
        }
    }
}
