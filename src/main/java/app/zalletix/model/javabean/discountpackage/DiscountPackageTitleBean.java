/*
 * Lists the packages a goods belongs to, one entry per tab, each giving only a package id and a
 * name.
 */
package app.zalletix.model.javabean.discountpackage;

import java.io.Serializable;
import java.util.List;

/**
 * The packages a goods belongs to, as tabs.
 */
public class DiscountPackageTitleBean implements Serializable {
    /**
     * Getter-only and null until set.
     */
    private List<DiscountPackageTitle> packageList;

    public List<DiscountPackageTitle> getPackageList() {
        return packageList;
    }

    /**
     * One package tab.
     */
    public static class DiscountPackageTitle implements Serializable {
        private String packageId;
        private String packageName;

        public String getPackageId() {
            return packageId;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}
