/*
 * Wraps a list of commission types, where each entry exposes its code and display name only
 * through the IFilterEntity getters. The list passes through unchanged and stays null until set.
 */
package app.zalletix.model.javabean.commission;

import java.io.Serializable;
import java.util.List;

/**
 * 佣金来源类型集合bean
 */
public class CommissionTypeBean implements Serializable {

    private List<CommissionType> commissionTypeList;

    public List<CommissionType> getCommissionTypeList() {
        return commissionTypeList;
    }

    public void setCommissionTypeList(List<CommissionType> commissionTypeList) {
        this.commissionTypeList = commissionTypeList;
    }

    /**
     * getTypeId returns commissionType and getTypeName returns commissionTypeName, so code written
     * against IFilterEntity can show these entries. There are no getters named after the fields.
     */
    public static class CommissionType implements IFilterEntity, Serializable {
        private String commissionType;//佣金来源类型
        private String commissionTypeName;//佣金来源类型名称

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public void setCommissionTypeName(String commissionTypeName) {
            this.commissionTypeName = commissionTypeName;
        }

        @Override
        public String getTypeId() {
            return commissionType;
        }

        @Override
        public String getTypeName() {
            return commissionTypeName;
        }
    }
}
