package app.zalletix.model.javabean.integral;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the customer's points exchanges; type is the record tab it belongs to.
 */
public class ExchangeRecordList implements Serializable {
    private List<ExchageRecordBean> pointExchageList;
    private String total;
    private int type;

    public List<ExchageRecordBean> getPointExchageList() {
        return pointExchageList;
    }

    public String getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
