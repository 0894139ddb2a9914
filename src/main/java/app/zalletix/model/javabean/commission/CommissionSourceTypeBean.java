/*
 * A commission type subclass whose two overrides only delegate to the parent, so its id and name
 * read exactly as in CommissionTypeBean.CommissionType.
 */
package app.zalletix.model.javabean.commission;

/**
 * 佣金来源类型实体类
 */

public class CommissionSourceTypeBean extends CommissionTypeBean.CommissionType {

    @Override
    public String getTypeId() {
        return super.getTypeId();
    }

    @Override
    public String getTypeName() {
        return  super.getTypeName();
    }

}
