/*
 * Models a header section made of a String flag, a count String, one NewUserAwardBean, a list of
 * ad entries, a list of icon menu entries, image sizing values and two tab URL Strings. The two
 * nested static classes describe the elements of adList and iconList; because they are static,
 * they can be created without an enclosing GroupEarnHeadBean. Every member is a plain getter and
 * setter pair with no logic. List and object fields stay null until set, and the lists are kept as
 * the same references the caller passed in.
 */
package app.zalletix.model.javabean.groupEarn;

import java.util.List;

public class GroupEarnHeadBean {

    /**
     * 新人红包是否有金额
     * 0: 没有
     */
    private String isInfo;
    /**
     * isInfo above and signInfoNum are both Strings. The 0 case of isInfo must therefore be
     * matched as the text "0", not the number 0. signInfoNum needs a parse before any arithmetic,
     * and that parse fails on null or non-numeric text.
     */
    private String signInfoNum;

    private NewUserAwardBean benefit;

    private List<AdListBean> adList;
    private List<GroupEarnHeadMenuBean> iconList;
    /**
     * imgShowStyle and imgHCustomize are int codes and imgH is a float, and each reads 0 when
     * unset. How they choose a layout is decided by the code that reads this object.
     */
    private int imgShowStyle;
    private float imgH;
    private int imgHCustomize;
    private String tab2Url;
    private String tab3Url;

    public String getIsInfo() {
        return isInfo;
    }

    public void setIsInfo(String isInfo) {
        this.isInfo = isInfo;
    }

    public String getSignInfoNum() {
        return signInfoNum;
    }

    public void setSignInfoNum(String signInfoNum) {
        this.signInfoNum = signInfoNum;
    }

    public NewUserAwardBean getBenefit() {
        return benefit;
    }

    public void setBenefit(NewUserAwardBean benefit) {
        this.benefit = benefit;
    }

    public String getTab2Url() {
        return tab2Url;
    }

    public void setTab2Url(String tab2Url) {
        this.tab2Url = tab2Url;
    }

    public String getTab3Url() {
        return tab3Url;
    }

    public void setTab3Url(String tab3Url) {
        this.tab3Url = tab3Url;
    }

    public int getImgHCustomize() {
        return imgHCustomize;
    }

    public void setImgHCustomize(int imgHCustomize) {
        this.imgHCustomize = imgHCustomize;
    }

    public float getImgH() {
        return imgH;
    }

    public void setImgH(float imgH) {
        this.imgH = imgH;
    }

    public int getImgShowStyle() {
        return imgShowStyle;
    }

    public void setImgShowStyle(int imgShowStyle) {
        this.imgShowStyle = imgShowStyle;
    }

    public List<GroupEarnHeadMenuBean> getIconList() {
        return iconList;
    }

    public void setIconList(List<GroupEarnHeadMenuBean> iconList) {
        this.iconList = iconList;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    /**
     * Describes one element of adList: an image URL plus a link given by linkType, linkValue and
     * linkTab. created is kept as a String rather than a parsed time, so ordering by it needs
     * parsing first.
     */
    public static class AdListBean {
        private int id;
        private int promotionId;
        private String imgUrl;
        private int linkType;
        private String linkValue;
        private String linkTab;
        private String created;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(int promotionId) {
            this.promotionId = promotionId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getLinkValue() {
            return linkValue;
        }

        public void setLinkValue(String linkValue) {
            this.linkValue = linkValue;
        }

        public String getLinkTab() {
            return linkTab;
        }

        public void setLinkTab(String linkTab) {
            this.linkTab = linkTab;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }
    }

    /**
     * Describes one element of iconList. It carries the same imgUrl, linkType, linkValue and
     * linkTab fields as AdListBean, plus iconText. The two classes share no supertype, so code
     * handling both kinds of entry must treat them separately or copy fields across.
     */
    public static class GroupEarnHeadMenuBean {

        private String imgUrl;
        private String linkTab;
        private String iconText;
        private String  linkValue;
        private int linkType;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkTab() {
            return linkTab;
        }

        public void setLinkTab(String linkTab) {
            this.linkTab = linkTab;
        }

        public String getIconText() {
            return iconText;
        }

        public void setIconText(String iconText) {
            this.iconText = iconText;
        }

        public String getLinkValue() {
            return linkValue;
        }

        public void setLinkValue(String linkValue) {
            this.linkValue = linkValue;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }
    }



}
