package app.zalletix.model.javabean.commission;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A province of the bank branch address list with its cities, each city a map of code and name.
 */
public class BankAddressBean implements Serializable {
    private List<Map<String,String>> cityList;
    private String code;
    private String name;

    public void setCityList(List<Map<String,String>> cityList) {
        this.cityList = cityList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
