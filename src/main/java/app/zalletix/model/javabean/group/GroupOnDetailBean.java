/*
 * Models the detail view of one group-buy: ids for the order, store, group and activity, status
 * codes, size and price, participant counts, share and WeChat mini-program fields, status texts,
 * button text and type, and lists of goods, members and rolling customer entries. Fields hold
 * strings as received. Getters for status codes, type, price and remaining count parse them into
 * int or double on each read, while the rest return the text unchanged. createTest fills the same
 * instance with sample values and returns it, and the inner ButtonSubTitleBean holds each entry of
 * bottomSubTitleList.
 */
package app.zalletix.model.javabean.group;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.util.ArrayList;

public class GroupOnDetailBean {
    /**
     * groupDetailId : 12345
     * orderId : 12345
     * groupDetailStatus : 1
     * storeId : 45632
     * groupId : 111
     * groupActivityId : 456245
     * headGroupDetailId : 25646
     * groupStatus : 6
     * groupActivityNum : 5
     * groupActivityStatus : 1
     * groupNum : 3
     * groupNumLabel : 3人团
     * groupPrice : 1.00
     * tmallShopId : 112233445566
     * groupType : 1
     * customerRoleType : 1
     * customerNum : 10
     * customerNumLabel : 10人正在参与
     * wxMiniProgramCodeUrl : 111
     * wxMiniProgramUserName : 111
     * itemList : []
     * groupCustomerList : []
     * rollCustomerList : []
     * shareTitle : 111
     * shareSummary : 222
     * shareImageUrl : 333
     * endTime : 2018-6-30
     * serverTime : 2018-6-26
     * surplusNum : 0
     * statusImageUrl : 111
     * statusTitle : 111
     * statusSubTitle : 222
     * buttonText : 333
     * buttonTextType : 1
     * bottomSubTitleList : []
     * groupNo:'0E1OD0364..',//团号,metionA
     * surplusNumLabel:'还差1人成团',//,
     * groupStatusContent:'拼团失败，退款中'
     * groupStautsLabel:'拼团状态',eg：1
     */

    private String groupDetailId;
    private String orderId;
    /**
     * Kept as raw text with a String getter, unlike groupStatus and groupActivityStatus, which are
     * parsed to int when read.
     */
    private String groupDetailStatus;
    private String storeId;
    private String groupId;
    private String groupActivityId;
    private String headGroupDetailId;
    private String groupStatus;
    private String groupActivityNum;
    private String groupActivityStatus;
    private String groupNum;
    private String groupNumLabel;
    private String groupPrice;
    private String tmallShopId;
    private String groupType;
    private String customerRoleType;
    /**
     * Participant count kept as text with a String getter; createTest sets it to "1" alongside a
     * single member in groupCustomerList.
     */
    private String customerNum;
    private String customerNumLabel;
    /**
     * Kept as text with a plain getter and setter; createTest leaves it untouched.
     */
    private String total;
    /**
     * The two WeChat mini-program fields are plain text with no parsing or checks.
     */
    private String wxMiniProgramCodeUrl;
    private String wxMiniProgramUserName;
    /**
     * The three lists are typed as ArrayList rather than List, so their setters accept only that
     * class; each is stored and returned by reference.
     */
    private ArrayList<GroupOnGoodBean> itemList;
    /**
     * In createTest, members carry a picture and a customer role type, while rolling entries carry
     * a picture and a content line.
     */
    private ArrayList<CustomerModel> groupCustomerList;
    private ArrayList<CustomerModel> rollCustomerList;
    /**
     * Share title, summary and image address are plain text and are not set by createTest.
     */
    private String shareTitle;
    private String shareSummary;
    private String shareImageUrl;
    /**
     * endTime and serverTime stay unparsed text; no date handling happens in this class.
     */
    private String endTime;
    private String serverTime;
    /**
     * Remaining count, stored as text and read as an int through getSurplusNum.
     */
    private String surplusNum;
    /**
     * Status image, title and subtitle are display text; createTest sets only statusTitle.
     */
    private String statusImageUrl;
    private String statusTitle;
    private String statusSubTitle;
    private String buttonText;
    private String buttonTextType;
    /**
     * Entries are of the inner ButtonSubTitleBean type, so they can only be built through an
     * instance of this class.
     */
    private ArrayList<ButtonSubTitleBean> bottomSubTitleList;
    /**
     * groupNo, surplusNumLabel, groupStatusContent and groupStautsLabel are held as text and
     * returned unchanged by their getters.
     */
    private String groupNo;
    private String surplusNumLabel;
    private String groupStatusContent;
    private String groupStautsLabel;
    /**
     * Poster image address with a plain getter and setter; createTest does not set it.
     */
    private String groupDetailPosterUrl;

    public String getGroupDetailPosterUrl() {
        return groupDetailPosterUrl;
    }

    public void setGroupDetailPosterUrl(String groupDetailPosterUrl) {
        this.groupDetailPosterUrl = groupDetailPosterUrl;
    }

    public String getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(String groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGroupDetailStatus() {
        return groupDetailStatus;
    }

    public void setGroupDetailStatus(String groupDetailStatus) {
        this.groupDetailStatus = groupDetailStatus;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getHeadGroupDetailId() {
        return headGroupDetailId;
    }

    public void setHeadGroupDetailId(String headGroupDetailId) {
        this.headGroupDetailId = headGroupDetailId;
    }

    /**1进行中、2成功结束、3失败-成团中断、4失败-自动退款中、5失败-已退款*/
    public int getGroupStatus() {
        return BaseParser.parseInt(groupStatus);
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getGroupActivityNum() {
        return groupActivityNum;
    }

    public void setGroupActivityNum(String groupActivityNum) {
        this.groupActivityNum = groupActivityNum;
    }

    /**1进行中、2:失效结束*/
    public int getGroupActivityStatus() {
        return BaseParser.parseInt(groupActivityStatus);
    }

    public void setGroupActivityStatus(String groupActivityStatus) {
        this.groupActivityStatus = groupActivityStatus;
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

    /**
     * Parses the stored price text on each call, e.g. "1.00" from createTest becomes 1.0.
     */
    public double getGroupPrice() {
        return BaseParser.parseDouble(groupPrice);
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    /**
     * Returns the stored type code as an int; createTest sets it to 1.
     */
    public int getGroupType() {
        return BaseParser.parseInt(groupType);
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**0非成员人；1团成员；10 以上 功能不实现*/
    public int getCustomerRoleType() {
        return BaseParser.parseInt(customerRoleType);
    }

    public void setCustomerRoleType(String customerRoleType) {
        this.customerRoleType = customerRoleType;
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

    public String getWxMiniProgramCodeUrl() {
        return wxMiniProgramCodeUrl;
    }

    public void setWxMiniProgramCodeUrl(String wxMiniProgramCodeUrl) {
        this.wxMiniProgramCodeUrl = wxMiniProgramCodeUrl;
    }

    public String getWxMiniProgramUserName() {
        return wxMiniProgramUserName;
    }

    public void setWxMiniProgramUserName(String wxMiniProgramUserName) {
        this.wxMiniProgramUserName = wxMiniProgramUserName;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible in this bean.
     */
    public ArrayList<GroupOnGoodBean> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<GroupOnGoodBean> itemList) {
        this.itemList = itemList;
    }

    public ArrayList<CustomerModel> getGroupCustomerList() {
        return groupCustomerList;
    }

    public void setGroupCustomerList(ArrayList<CustomerModel> groupCustomerList) {
        this.groupCustomerList = groupCustomerList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returned by reference like the other lists; after createTest it holds ten entries.
     */
    public ArrayList<CustomerModel> getRollCustomerList() {
        return rollCustomerList;
    }

    public void setRollCustomerList(ArrayList<CustomerModel> rollCustomerList) {
        this.rollCustomerList = rollCustomerList;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Parsed on each call; createTest stores "2", so this then returns 2.
     */
    public int getSurplusNum() {
        return BaseParser.parseInt(surplusNum);
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getStatusImageUrl() {
        return statusImageUrl;
    }

    public void setStatusImageUrl(String statusImageUrl) {
        this.statusImageUrl = statusImageUrl;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public String getStatusSubTitle() {
        return statusSubTitle;
    }

    public void setStatusSubTitle(String statusSubTitle) {
        this.statusSubTitle = statusSubTitle;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**	1分享有礼
     * 2查看我的拼团*/

    public int getButtonTextType() {
        return BaseParser.parseInt(buttonTextType);
    }

    public void setButtonTextType(String buttonTextType) {
        this.buttonTextType = buttonTextType;
    }

    /**
     * Returned by reference; null until set or until createTest runs.
     */
    public ArrayList<ButtonSubTitleBean> getBottomSubTitleList() {
        return bottomSubTitleList;
    }

    public void setBottomSubTitleList(ArrayList<ButtonSubTitleBean> bottomSubTitleList) {
        this.bottomSubTitleList = bottomSubTitleList;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getSurplusNumLabel() {
        return surplusNumLabel;
    }

    public void setSurplusNumLabel(String surplusNumLabel) {
        this.surplusNumLabel = surplusNumLabel;
    }

    public String getGroupStatusContent() {
        return groupStatusContent;
    }

    public void setGroupStatusContent(String groupStatusContent) {
        this.groupStatusContent = groupStatusContent;
    }

    public String getGroupStautsLabel() {
        return groupStautsLabel;
    }

    public void setGroupStautsLabel(String groupStautsLabel) {
        this.groupStautsLabel = groupStautsLabel;
    }

    /**
     * Overwrites fields of this instance in place with fixed sample values and returns this, so it
     * can be chained after the constructor. Fields it does not assign, such as tmallShopId, total
     * and the share fields, keep whatever they held before.
     */
    public GroupOnDetailBean  createTest(){
        groupDetailId ="123456";
        orderId ="123456";
        groupDetailStatus ="1";
        storeId ="4562";
        groupId ="111";
        groupActivityId ="456245";
        headGroupDetailId ="25646";
        groupStatus ="1";
        groupActivityNum ="5";
        groupActivityStatus ="1";
        // The sample values agree with each other: a group of 3 with 1 member in groupCustomerList
        // leaves surplusNum 2, and groupStatus 1 and buttonTextType 1 fall within the codes listed
        // on their getters.
        groupNum ="3";
        groupNumLabel ="3人团";
        groupPrice ="1.00";
        groupType ="1";
        customerRoleType ="1";
        customerNum ="1";
        customerNumLabel ="1人正在参与";
        wxMiniProgramCodeUrl ="111";
        wxMiniProgramUserName ="111";

//        商品
        itemList = new ArrayList<>();
        // Each list built here is a new ArrayList that replaces the field, so lists passed earlier
        // through the setters are dropped rather than appended to.
        GroupOnGoodBean good =  new GroupOnGoodBean();
        good.setLocalItemId("123");
        good.setPicUrl("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1919262462,2240393509&fm=27&gp=0.jpg");
        good.setTitle("零食。零食。零食。零食。零食。零食。零食。零食。零食。零食。零食。零食。零食。零食。零食。零食。零食。零食。");
        good.setPrice("8.00");
        itemList.add(good);

//        点亮头像
        groupCustomerList = new ArrayList<>();
        // The single sample member gets a picture and role type "1".
        CustomerModel  customerModel = new CustomerModel();
        customerModel.setPicUrl("https://cdn.duitang.com/uploads/item/201412/01/20141201174125_LiCjh.png");
        customerModel.setCustomerRoleType("1");
        groupCustomerList.add(customerModel);
//        滚动头像
        rollCustomerList =new ArrayList<>();

        // Ten rolling entries, i from 0 to 9, each content text built with its index i in the
        // middle.
        for ( int i =0;i<10;i++){
            CustomerModel  customerModel2 = new CustomerModel();
            customerModel2.setPicUrl("https://cdn.duitang.com/uploads/item/201412/01/20141201174125_LiCjh.png");
            customerModel2.setContent("小鱼儿"+i+ "  拼团成功");
            rollCustomerList.add(customerModel2);
        }

        surplusNum ="2";

        endTime ="2018-6-30 12:00:00";
        serverTime ="2018-6-26 13:39:00";
        statusTitle ="还差2人成团";
        buttonText ="邀请好友参团";
        buttonTextType ="1";
        // Only one subtitle entry is added; its type 1 selects the first style listed on
        // getBottomSubTitleType.
        bottomSubTitleList =new ArrayList<>();
        ButtonSubTitleBean subTitleBean = new ButtonSubTitleBean();
        subTitleBean.setBottomSubTitle("分享到群更快成团哦~");
        subTitleBean.setBottomSubTitleType("1");

        bottomSubTitleList.add(subTitleBean);


        return this;
    }

    /**
     * As a non-static inner class, each instance keeps a reference to an enclosing
     * GroupOnDetailBean, which is why createTest can create one with a plain new from inside an
     * instance method.
     */
    public class ButtonSubTitleBean {

        /**
         * Both values are text; the type is parsed to int only when read.
         */
        private String bottomSubTitle;
        private String bottomSubTitleType;

        public String getBottomSubTitle() {
            return bottomSubTitle;
        }

        public void setBottomSubTitle(String bottomSubTitle) {
            this.bottomSubTitle = bottomSubTitle;
        }
        /**1行正常、	2桃红*/
        public int getBottomSubTitleType() {
            // Stored as text by the setter and returned as an int on each call.
            return BaseParser.parseInt(bottomSubTitleType);
        }

        public void setBottomSubTitleType(String bottomSubTitleType) {
            this.bottomSubTitleType = bottomSubTitleType;
        }
    }
}
