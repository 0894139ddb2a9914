/*
 * Mutable holder for one top-level category: its name, its id, a count kept as text, a list of
 * SecondCategoryBean children and a checked flag used for selection. Three getter/setter pairs
 * (secondLevelList, brandList and children) all read and write the same list field. Whichever name
 * a caller or a mapper uses, the others see the same list object. The flag is set by setChecked or
 * flipped by toggle, and the count and index helpers read straight from that shared list.
 */
package app.zalletix.model.javabean.productList;

import java.util.List;

public class FirstCategoryBean {

    /**
     * 分类的数量
     */
    private String total;

    /**
     * 一级分类名称
     */
    private String firstLevelName;

    /**
     * 一级分类id
     */
    private String firstLevelId;

    /**
     * 二级分类列表
     */
    private List<SecondCategoryBean> secondLevelList;

    /**
     * 标记是否被选中
     */
    private boolean isChecked;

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

    public String getFirstLevelId() {
        return firstLevelId;
    }

    public void setFirstLevelId(String firstLevelId) {
        this.firstLevelId = firstLevelId;
    }

    public List<SecondCategoryBean> getSecondLevelList() {
        return secondLevelList;
    }

    public void setSecondLevelList(List<SecondCategoryBean> secondLevelList) {
        this.secondLevelList = secondLevelList;
    }

    /**
     * Alias of getSecondLevelList that returns the same list reference, not a copy.
     */
    public List<SecondCategoryBean> getBrandList() {
        return secondLevelList;
    }

    /**
     * Replaces the shared list, so getSecondLevelList and getChildren return this value
     * afterwards.
     */
    public void setBrandList(List<SecondCategoryBean> secondLevelList) {
        this.secondLevelList = secondLevelList;
    }

    public List<SecondCategoryBean> getChildren() {
        return secondLevelList;
    }

    /**
     * Also writes the shared field, so the last of the three setters called wins.
     */
    public void setChildren(List<SecondCategoryBean> secondLevelList) {
        this.secondLevelList = secondLevelList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void toggle() {
        isChecked = !isChecked;
    }
    /**
     * Needs secondLevelList to be set first; a null list throws NullPointerException here, unlike
     * the null-safe count in GoodsClassBean.FirstLevelList.
     */
    public int getChildrenCount() {
        return secondLevelList.size();
    }

    /**
     * Valid indexes run from 0 to getChildrenCount() - 1; anything else throws
     * IndexOutOfBoundsException from the List.
     */
    public SecondCategoryBean getChildItem(int index) {
        return secondLevelList.get(index);
    }


    @Override
    public String toString() {
        return "GoodsGroupBean{" +
                "total='" + total + '\'' +
                ", firstLevelName='" + firstLevelName + '\'' +
                ", firstLevelId='" + firstLevelId + '\'' +
                ", secondLevelList=" + secondLevelList +
                ", isChecked=" + isChecked +
                '}';
    }
}
