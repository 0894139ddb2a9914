package app.zalletix.model.javabean.commission;

/**
 * 筛选项实体接口
 */
public interface IFilterEntity {
    /**
     * 获取类型ID
     * @return String 类型ID
     */
    String getTypeId();

    /**
     * 获取类型名称
     * @return String 类型名称
     */
    String getTypeName();
}
