/*
 * Gathers the customer's current level, with that level's privileges in currentPrivilegeList and
 * every level as AllPrivilegeBean in allPrivilegeList. Nothing here ties currentVIPLevel to an
 * entry of allPrivilegeList.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * The customer's member level, growth value and points, the privileges of that level and all
 * levels.
 */
public class CustomerPrivilegeBean implements Serializable {
    private AllPrivilegeBean[] allPrivilegeList;
    private int currentGrowthValue;
    private CurrentPrivilegeBean[] currentPrivilegeList;
    private int currentVIPLevel;
    private String currentVIPLevelName;
    private int totalPointNum;

    /**
     * Returns the stored array itself, so writes into it change this bean.
     */
    public AllPrivilegeBean[] getAllPrivilegeList() {
        return allPrivilegeList;
    }

    public int getCurrentGrowthValue() {
        return currentGrowthValue;
    }

    public CurrentPrivilegeBean[] getCurrentPrivilegeList() {
        return currentPrivilegeList;
    }

    public int getCurrentVIPLevel() {
        return currentVIPLevel;
    }

    public String getCurrentVIPLevelName() {
        return currentVIPLevelName;
    }

    public int getTotalPointNum() {
        return totalPointNum;
    }
}
