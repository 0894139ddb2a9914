/*
 * Supplies a fixed pseudo CommissionType whose getters always return id "0" and a constant display
 * name, without any fields of its own.
 */
package app.zalletix.view.commission;

import app.zalletix.model.javabean.commission.CommissionTypeBean;

/**
 * 分销佣金明细新增的虚拟 全部類型
 *
 */

public class AllTypeCommissionType extends CommissionTypeBean.CommissionType {
    @Override
    public String getTypeId() {
        return "0";
    }

    @Override
    public String getTypeName() {
        return "全部类型";
    }
}
