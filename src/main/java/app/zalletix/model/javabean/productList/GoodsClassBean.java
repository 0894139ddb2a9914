/*
 * Models a three-level category tree for an expandable list adapter: GoodsClassBean holds
 * FirstLevelList items, each of which holds SecondLevelList items, each of which holds
 * ThirdLevelList items. FirstLevelList extends the adapter library's AbstractExpandableItem, so
 * its second-level entries serve as sub-items. Both upper levels report an item type that the
 * adapter uses to choose a row layout. The first level's isThirdLevel text is copied down to the
 * thirdLevelFlag of each second-level entry only when getSecondLevelList is called, and that flag
 * drives the second level's item type. Numeric fields are stored as text and parsed by the int
 * getters on every call.
 */
package app.zalletix.model.javabean.productList;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.io.Serializable;
import java.util.List;

public class GoodsClassBean implements Serializable {


    private List<FirstLevelList> firstLevelList;

    public List<FirstLevelList> getFirstLevelList() {
        return firstLevelList;
    }

    /**
     * This is the only setter for firstLevelList despite its name; there is no setFirstLevelList.
     */
    public void setLeftBeen(List<FirstLevelList> firstLevelList) {
        this.firstLevelList = firstLevelList;
    }


    @Override
    public String toString() {
        return "GoodsClassBean{" +
                "firstLevelList=" + firstLevelList +
                '}';
    }

    /**
     * Top-level node that keeps its children in its own secondLevelList field. It overrides the
     * expansion and sub-item methods so that the adapter reads that field and isExpandable instead
     * of the base class state.
     */
    public static class FirstLevelList extends AbstractExpandableItem<SecondLevelList> implements Serializable,MultiItemEntity {

        private String total;
        private String firstLevelName;
        private String isThirdLevel;
        private String firstLevelId;
        private String categoryType;
        private String advertisementType;
        private String linkId;
        private String bannerUrl;
        private String linkValue;
        /**
         * Backs isExpanded and setExpanded; it stays false until setExpanded(true) is called.
         */
        private boolean isExpandable;

        private List<SecondLevelList> secondLevelList;
        /**
         * Only read and written through its own accessors; nothing else in this class fills it in.
         */
        private int position;
        private   boolean isShowThree;

        public String getLinkValue() {
            return linkValue;
        }

        public void setLinkValue(String linkValue) {
            this.linkValue = linkValue;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public int getAdvertisementType() {
            return BaseParser.parseInt(advertisementType);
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

        public int getCategoryType() {
            return BaseParser.parseInt (categoryType);
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        /**
         * Latches: once isThirdLevel parses to 1, this sets the field to true, so the result stays
         * true even after setShowThree(false). Otherwise it returns whatever setShowThree last
         * stored, which is false by default.
         */
        public boolean isShowThree() {
            if(getIsThirdLevel()==1){
                isShowThree=true;
            }
            return isShowThree;
        }

        public void setShowThree(boolean showThree) {
            isShowThree = showThree;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getFirstLevelId() {
            return firstLevelId;
        }

        public void setFirstLevelId(String firstLevelId) {
            this.firstLevelId = firstLevelId;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getFirstLevelName() {
            return firstLevelName;
        }

        public void setFirstLevelName(String firstLevelName) {
            this.firstLevelName = firstLevelName;
        }

        public int getIsThirdLevel() {
            return BaseParser.parseInt(isThirdLevel);
        }

        public void setIsThirdLevel(String isThirdLevel) {
            this.isThirdLevel = isThirdLevel;
        }

        /**
         * Has a side effect on every call: it writes the parsed isThirdLevel into each child's
         * thirdLevelFlag before returning the list. Children must therefore be read through this
         * getter, not getSubItems, for their getItemType to reflect the parent. For example,
         * isThirdLevel "1" with three children sets all three flags to 1. When ListUtils.isEmpty
         * reports the list empty, the list is returned untouched.
         */
        public List<SecondLevelList> getSecondLevelList() {
            if (!ListUtils.isEmpty(secondLevelList)) {
                int size = secondLevelList.size();
               for(int j =0; j<size; j++ ){
                   // Parses isThirdLevel once per child, so every child gets the same value.
                   secondLevelList.get(j).setThirdLevelFlag(BaseParser.parseInt(isThirdLevel));
               }
            }
            return secondLevelList;
        }

        public void setSecondLevelList(List<SecondLevelList> secondLevelList) {
            this.secondLevelList = secondLevelList;
        }

        @Override
        public String toString() {
            return "GoodsClassBean.FirstLevelList{" +
                    "total='" + total + '\'' +
                    ", firstLevelName='" + firstLevelName + '\'' +
                    ", isThirdLevel='" + isThirdLevel + '\'' +
                    ", firstLevelId='" + firstLevelId + '\'' +
                    ", position=" + position +
                    ", isShowThree=" + isShowThree +
                    ", secondLevelList=" + secondLevelList +
                    ", categoryType='" + categoryType + '\'' +
                    '}';
        }

        /**
         * Null-safe: returns 0 when no second-level list has been set.
         */
        public int getChildrenCount() {
            if(secondLevelList!=null){
                return secondLevelList.size();
            }
            return 0;
        }

        /**
         * Level 0 marks this node as the outermost tier for the expandable adapter.
         */
        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public boolean isExpanded() {
            return isExpandable;
        }

        @Override
        public void setExpanded(boolean expanded) {
            isExpandable=expanded;
        }

        /**
         * The fixed type 3 keeps first-level rows apart from second-level rows, whose types come
         * from thirdLevelFlag multiplied by 1 or 2.
         */
        @Override
        public int getItemType() {
            return 3;
        }

        /**
         * Returns the raw field without the flag copying that getSecondLevelList performs.
         */
        @Override
        public List<SecondLevelList> getSubItems() {
            return secondLevelList;
        }
    }
    /**
     * Second-level node whose row type depends on a flag pushed in by its parent and on whether it
     * has third-level children.
     */
    public static class SecondLevelList implements Serializable ,MultiItemEntity{

        private String total;
        private String picUrl;
        private String secondLevelName;
        private String secondLevelId;
        private String categoryType;
        private List<ThirdLevelList> thirdLevelList;
        /**
         * Has no getter; only FirstLevelList.getSecondLevelList sets it, and it stays 0 until
         * then.
         */
        private  int thirdLevelFlag;


        public int getCategoryType() {
            return BaseParser.parseInt(categoryType);
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public String getSecondLevelId() {
            return secondLevelId;
        }

        public void setSecondLevelId(String secondLevelId) {
            this.secondLevelId = secondLevelId;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getSecondLevelName() {
            return secondLevelName;
        }

        public void setSecondLevelName(String secondLevelName) {
            this.secondLevelName = secondLevelName;
        }

        public List<ThirdLevelList> getThirdLevelList() {
            return thirdLevelList;
        }

        public void setThirdLevelList(List<ThirdLevelList> thirdLevelList) {
            this.thirdLevelList = thirdLevelList;
        }

        public void setThirdLevelFlag(int thirdLevelFlag) {
            this.thirdLevelFlag = thirdLevelFlag;
        }

        /**
         * Multiplies the parent's flag by 2 when third-level children exist and by 1 when
         * ListUtils.isEmpty reports none. For example, flag 1 with children gives 2, flag 1
         * without children gives 1, and flag 0 gives 0 either way.
         */
        @Override
        public int getItemType() {
            return thirdLevelFlag*(ListUtils.isEmpty(thirdLevelList)?1:2);
        }

        @Override
        public String toString() {
            return "GoodsClassBean.SecondLevelList{" +
                    "total='" + total + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", secondLevelName='" + secondLevelName + '\'' +
                    ", secondLevelId='" + secondLevelId + '\'' +
                    ", thirdLevelList=" + thirdLevelList +
                    ", categoryType='" + categoryType + '\'' +
                    '}';
        }
    }
    /**
     * Leaf node of the tree: it holds no child list and, unlike the two upper levels, is not a
     * MultiItemEntity, so it reports no item type.
     */
    public static class ThirdLevelList implements Serializable {

        private String total;
        private String thirdLevelName;
        private String picUrl;
        private String thirdLevelId;
        private String FirstLevelIds;
        private String categoryType;
        private String secondLevelIds;


        /**
         * Parsed on each call; the stored text is left unchanged, as with the other levels'
         * category types.
         */
        public int getCategoryType() {
            return BaseParser.parseInt(categoryType);
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public String getFirstLevelIds() {
            return FirstLevelIds;
        }

        public void setFirstLevelIds(String FirstLevelIds) {
            this.FirstLevelIds = FirstLevelIds;
        }

        public String getSecondLevelIds() {
            return secondLevelIds;
        }

        public void setSecondLevelIds(String secondLevelIds) {
            this.secondLevelIds = secondLevelIds;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getThirdLevelId() {
            return thirdLevelId;
        }

        public void setThirdLevelId(String thirdLevelId) {
            this.thirdLevelId = thirdLevelId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getThirdLevelName() {
            return thirdLevelName;
        }

        public void setThirdLevelName(String thirdLevelName) {
            this.thirdLevelName = thirdLevelName;
        }

        @Override
        public String toString() {
            return "GoodsClassBean.ThirdLevelList{" +
                    "thirdLevelId='" + thirdLevelId + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", thirdLevelName='" + thirdLevelName + '\'' +
                    ", total='" + total + '\'' +
                    ", secondLevelIds='" + secondLevelIds + '\'' +
                    ", FirstLevelIds='" + FirstLevelIds + '\'' +
                    ", categoryType='" + categoryType + '\'' +
                    '}';
        }
    }
}
