/*
 * Wraps a list of categories, where each ShopStoreCategory has an id, a name, a parent id and its
 * own list of ShopStoreCategoryChildBean entries nested under it.
 */
package app.zalletix.model.javabean.shopStore;

import java.util.List;

public class ShopStoreCategoryBean {

    private List<ShopStoreCategory> typeList;

    public List<ShopStoreCategory> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<ShopStoreCategory> typeList) {
        this.typeList = typeList;
    }

    /**
     * Static nested class, so it can be created without an outer ShopStoreCategoryBean instance;
     * parentTypeId links it to another category by id rather than by reference.
     */
    public static class ShopStoreCategory {

        private int typeId;
        private String name;
        private int parentTypeId;
        private List<ShopStoreCategoryChildBean> childItemTypes;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getParentTypeId() {
            return parentTypeId;
        }

        public void setParentTypeId(int parentTypeId) {
            this.parentTypeId = parentTypeId;
        }

        public List<ShopStoreCategoryChildBean> getChildItemTypes() {
            return childItemTypes;
        }

        public void setChildItemTypes(List<ShopStoreCategoryChildBean> childItemTypes) {
            this.childItemTypes = childItemTypes;
        }
    }
}
