package app.zalletix.model.javabean.productList;

import java.io.Serializable;

/**
 * A brand in the brand index and the goods filter: id, name, logo, how many goods it has, the
 * letter it is sorted under, and whether it is checked in the filter.
 */
public class GoodsAllBrandBean implements Serializable {
    private String brandId;
    private String brandLogo;
    private String brandName;
    private boolean checked;
    private String sortLetters;
    private String totalItemNum;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(String totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    /**
     * Flips the checked state.
     */
    public void toggle() {
        checked = !checked;
    }
}
