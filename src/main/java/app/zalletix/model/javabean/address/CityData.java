package app.zalletix.model.javabean.address;

import java.io.Serializable;
import java.util.List;

/**
 * One place of the province / city / region tree used by the address editor: code, name and the
 * places under it.
 */
public class CityData implements Serializable {
    private String code;
    private String name;
    private List<CityData> sub;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityData> getSub() {
        return sub;
    }
}
