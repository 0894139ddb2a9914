/*
 * Describes one member level as fields read through getters only, with its privileges held as an
 * array of CurrentPrivilegeBean.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * A member level with its privileges and what it takes to reach it (consumption points, growth
 * value).
 */
public class AllPrivilegeBean implements Serializable {
    private int isEnabledUpdate;
    private String picUrl;
    /**
     * getPrivilegeList returns this array as the stored reference, so writing into it changes this
     * bean. It is null if not set.
     */
    private CurrentPrivilegeBean[] privilegeList;
    private int privilegeVIPLevel;
    private String privilegeVIPLevelName;
    /**
     * Both thresholds are ints that read 0 when not set.
     */
    private int reachConsumptionPoint;
    private int reachGrowthValue;

    public int getIsEnabledUpdate() {
        return isEnabledUpdate;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public CurrentPrivilegeBean[] getPrivilegeList() {
        return privilegeList;
    }

    public int getPrivilegeVIPLevel() {
        return privilegeVIPLevel;
    }

    public String getPrivilegeVIPLevelName() {
        return privilegeVIPLevelName;
    }

    public int getReachConsumptionPoint() {
        return reachConsumptionPoint;
    }

    public int getReachGrowthValue() {
        return reachGrowthValue;
    }
}
