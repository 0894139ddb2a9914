/*
 * Mutable holder for one second-level category shown under FirstCategoryBean: a picture URL, a
 * name, an id, a list of ThirdCategoryBean children and a checked flag that setChecked sets and
 * toggle flips.
 */
package app.zalletix.model.javabean.productList;

import java.util.List;

public class SecondCategoryBean {

    /**
     *二级分类对应的图片
     */
    private String picUrl;

    /**
     *二级分类的名称
     */
    private  String secondLevelName;

    /**
     *二级分类id
     */
    private  String secondLevelId;

    /**
     *当前二级分类下的三级分类
     */
    private List<ThirdCategoryBean> thirdLevelList;

    /**
     *标记是否被选中
     */
    private boolean isChecked;

    /**
     * Returns the stored reference, so changes made to the returned list also change this bean.
     */
    public List<ThirdCategoryBean> getThirdLevelList() {
        return thirdLevelList;
    }

    public void setThirdLevelList(List<ThirdCategoryBean> thirdLevelList) {
        this.thirdLevelList = thirdLevelList;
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

    public String getSecondLevelId() {
        return secondLevelId;
    }

    public void setSecondLevelId(String secondLevelId) {
        this.secondLevelId = secondLevelId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Flips the flag in place, so two calls restore the original state.
     */
    public void toggle() {
        isChecked = !isChecked;
    }

    /**
     * Leaves out thirdLevelList, so the printed form does not show the children.
     */
    @Override
    public String toString() {
        return "GoodsChildBean{" +
                "picUrl='" + picUrl + '\'' +
                ", secondLevelName='" + secondLevelName + '\'' +
                ", secondLevelId='" + secondLevelId + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
