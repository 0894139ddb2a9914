package app.zalletix.model.javabean.homepage;

import app.zalletix.model.javabean.shopcart.CityDeliveryBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A store the customer may switch to: name, picture, distance text, its labels and delivery areas;
 * isInDeliveryArea is 1 when the customer's position lies in one of those areas.
 */
public class SwitchStoreBean implements Serializable {
    private List<CityDeliveryBean> cityDeliveryList;
    private String distance;
    private int isInDeliveryArea;
    private String picUrl;
    private ArrayList<LabelBean> storeLabelList;
    private String storeName;

    public List<CityDeliveryBean> getCityDeliveryList() {
        return cityDeliveryList;
    }

    public String getDistance() {
        return distance;
    }

    public int getIsInDeliveryArea() {
        return isInDeliveryArea;
    }

    public void setIsInDeliveryArea(int isInDeliveryArea) {
        this.isInDeliveryArea = isInDeliveryArea;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public ArrayList<LabelBean> getStoreLabelList() {
        return storeLabelList;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * Fills this bean with a sample store (two labels, 1.2 km away) instead of a server answer.
     * Only used to show the switch-store list without a request.
     */
    public SwitchStoreBean createTest() {
        storeName = "测试门店";
        distance = "1200";
        picUrl = "";
        storeLabelList = new ArrayList<>();
        for (String name : new String[]{"快速送", "到店自提"}) {
            LabelBean labelBean = new LabelBean();
            labelBean.labelName = name;
            storeLabelList.add(labelBean);
        }
        cityDeliveryList = new ArrayList<>();
        return this;
    }

    /**
     * One label shown under the store name.
     */
    public static class LabelBean implements Serializable {
        private String labelName;

        public String getLabelName() {
            return labelName;
        }
    }
}
