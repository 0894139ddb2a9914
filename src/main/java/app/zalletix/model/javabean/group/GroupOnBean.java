/*
 * Describes one group-buy as it appears in a list: activity and group ids, required size and its
 * label, price, status, participant count and label, start time, and its goods as GroupOnGoodBean
 * entries. Values are kept as the strings received. Only price and status are parsed when read,
 * both into doubles; the other getters hand back the raw text. The class is Serializable, so the
 * whole bean can be passed where Java serialization is used.
 */
package app.zalletix.model.javabean.group;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

public class GroupOnBean implements Serializable {

    private String groupActivityId;
    private String groupId;
    private String groupNum;
    private String groupNumLabel;
    private String groupPrice;
    private String groupStatus;
    private String customerNum;
    private String customerNumLabel;
    private String startTime;
    /**
     * The goods list is stored and returned by reference.
     */
    private List<GroupOnGoodBean> itemList;

    public List<GroupOnGoodBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<GroupOnGoodBean> itemList) {
        this.itemList = itemList;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public String getGroupNumLabel() {
        return groupNumLabel;
    }

    public void setGroupNumLabel(String groupNumLabel) {
        this.groupNumLabel = groupNumLabel;
    }

    public double getGroupPrice() {
        return BaseParser.parseDouble(groupPrice);
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    /**
     * Parsed with parseDouble, so status reads as a double here, whereas GroupOnDetailBean reads
     * its groupStatus as an int.
     */
    public double getGroupStatus() {
        return BaseParser.parseDouble(groupStatus);
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public String getCustomerNumLabel() {
        return customerNumLabel;
    }

    public void setCustomerNumLabel(String customerNumLabel) {
        this.customerNumLabel = customerNumLabel;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
