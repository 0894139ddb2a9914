/*
 * Groups stores for switching into a main service list and a list of other stores, along with a
 * tip string and a total count. createTest fills all four with sample data.
 */
package app.zalletix.model.javabean.homepage;

import java.util.ArrayList;

public class SwitchStoreListBean {

    /**
     * serviceStoreList
     * 主服务门店列表
     */
    private ArrayList<SwitchStoreBean> serviceStoreList;
    /**
     * enableSwitchStoreTips
     * 可切换门店提示语
     */
    private String enableSwitchStoreTips;
    /**
     * storeList
     * 其他门店列表
     */
    private ArrayList<SwitchStoreBean> storeList;
    /**
     * total
     * 总数
     */
    private int total;

    public ArrayList<SwitchStoreBean> getServiceStoreList() {
        return serviceStoreList;
    }

    public void setServiceStoreList(ArrayList<SwitchStoreBean> serviceStoreList) {
        this.serviceStoreList = serviceStoreList;
    }

    public String getEnableSwitchStoreTips() {
        return enableSwitchStoreTips;
    }

    public void setEnableSwitchStoreTips(String enableSwitchStoreTips) {
        this.enableSwitchStoreTips = enableSwitchStoreTips;
    }

    public ArrayList<SwitchStoreBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(ArrayList<SwitchStoreBean> storeList) {
        this.storeList = storeList;
    }

    /**
     * total is set independently of the lists. createTest is the only code here that makes it
     * equal storeList's size.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Overwrites any lists already set, so call it on a fresh instance. With total 6 it adds one
     * service store and six other stores, and builds the tip from total, giving 附近还有6个门店可为你服务. It
     * returns this, so the call can follow new directly.
     */
    public SwitchStoreListBean createTest(){
        serviceStoreList = new ArrayList<>();
        serviceStoreList.add(new SwitchStoreBean().createTest());
        total = 6;
        enableSwitchStoreTips = "附近还有" + total + "个门店可为你服务";
        storeList = new ArrayList<>();
        // The loop bound is total, so storeList.size() equals total when the method returns.
        for (int i = 0; i < total; i++) {
            storeList.add(new SwitchStoreBean().createTest());
        }
        return this;
    }
}
