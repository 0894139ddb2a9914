/*
 * Holds a list of service-person records and can fill it with a fixed sample of nine entries.
 * createTest builds six entries through ServicePersonBean.createTest (status 1) and three through
 * createTest2 (status 2, with a status label), numbering them "0" to "8" in insertion order.
 * ServicePersonBean is a non-static inner class, so each instance is tied to an enclosing
 * ServicePersonLisBean; code outside this class would need the form outer.new ServicePersonBean().
 */
package app.zalletix.model.javabean.storeService;

import java.util.ArrayList;

public class ServicePersonLisBean {



    /**
     * 服务人员列表
     */
    private ArrayList<ServicePersonBean> servicePersonList;

    /**
     * Returns the stored list itself, which stays null until setServicePersonList or createTest
     * assigns it.
     */
    public ArrayList<ServicePersonBean> getServicePersonList() {
        return servicePersonList;
    }

    public void setServicePersonList(ArrayList<ServicePersonBean> servicePersonList) {
        this.servicePersonList = servicePersonList;
    }

    // 模拟数据

    public ServicePersonLisBean createTest() {
        // Replaces any earlier list instead of appending, so calling createTest twice still yields
        // exactly nine entries.
        servicePersonList = new ArrayList<>();

        // Six status-1 entries, with person numbers taken straight from the loop index: "0"
        // through "5".
        for (int i = 0; i < 6; i++) {

            ServicePersonBean servicePersonBean = new ServicePersonBean();
            servicePersonBean.createTest();
            // The number is set after createTest because createTest leaves personNo unset.
            servicePersonBean.setPersonNo(i + "");


            servicePersonList.add(servicePersonBean);
        }

        // Three status-2 entries follow the first six in list order.
        for (int i = 0; i < 3; i++) {
            ServicePersonBean servicePersonBean = new ServicePersonBean();
            servicePersonBean.createTest2();
            // Offsetting by 6 continues the numbering without repeats: i = 0, 1, 2 gives "6", "7",
            // "8".
            servicePersonBean.setPersonNo((i+6) + "");
            servicePersonList.add(servicePersonBean);

        }


        // Returning this lets a caller build and use the sample in one expression.
        return this;
    }

    /**
     * 模拟实体类
     */
    public class ServicePersonBean {

        /**
         * 服务人员编号
         */
        private String personNo;

        /**
         * 服务人员名称
         */
        private String servicePersonName;
        /**
         * 当前导购的id
         */
        private String guiderId;
        /**
         * 门店id
         */
        private String storeId;
        /**
         * 服务人员图片路径
         */
        private String picUrl;

        /**
         * 服务人员介绍
         */
        private String remark;

        /**
         * 服务人员状态
         */
        private int status;
        /**
         * 状态文案
         */
        private String statusLabel;

        public String getPersonNo() {
            return personNo;
        }

        public void setPersonNo(String personNo) {
            this.personNo = personNo;
        }

        public String getServicePersonName() {
            return servicePersonName;
        }

        public void setServicePersonName(String servicePersonName) {
            this.servicePersonName = servicePersonName;
        }

        public String getGuiderId() {
            return guiderId;
        }

        public void setGuiderId(String guiderId) {
            this.guiderId = guiderId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * In the sample data this is 1 for createTest entries and 2 for createTest2 entries.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Only createTest2 sets a label, so entries built by createTest return null here.
         */
        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        /**
         * 简单测试数据
         */
        public ServicePersonBean createTest() {

            // Sets the name, picture, status 1 and remark; personNo, guiderId, storeId and
            // statusLabel are left as they were, which is null on a new object.
            servicePersonName = "李技师";
            picUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517893968428&di=c99dfad39cc9ce4fd0c3522eda97b87e&imgtype=0&src=http%3A%2F%2Fimg1.touxiang.cn%2Fuploads%2F20130529%2F29-065835_81.jpg";
            status = 1;
            remark = "专业疏通经络三十年、按到你嗨，专业疏通经络三十年、按到你嗨";

            return this;
        }
        /**
         * Differs from createTest only in the name, status 2 and the added status label; the
         * picture and remark are the same.
         */
        public ServicePersonBean createTest2() {
            servicePersonName = "黄技师";
            picUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517893968428&di=c99dfad39cc9ce4fd0c3522eda97b87e&imgtype=0&src=http%3A%2F%2Fimg1.touxiang.cn%2Fuploads%2F20130529%2F29-065835_81.jpg";
            status = 2;
            statusLabel= "已约满";
            remark = "专业疏通经络三十年、按到你嗨，专业疏通经络三十年、按到你嗨";

            return this;
        }
    }


}
