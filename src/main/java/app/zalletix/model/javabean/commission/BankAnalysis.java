/*
 * Builds bank and region data from a BaseAnalysis response, all within the constructor. The bank
 * list comes from JsonAnalysis, while the address list is parsed by hand with org.json into beans,
 * flat province name and code lists, and per-province city maps. The getters only return what the
 * constructor built. On an unsuccessful response bankList and bankAddressList stay null and the
 * four lookup collections stay empty. Any exception during parsing is printed, and whatever was
 * built up to that point is kept.
 */
package app.zalletix.model.javabean.commission;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.androidframe.common.data.JsonAnalysis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankAnalysis {
    private List<BankBean> bankList;
    private List<BankAddressBean> bankAddressList;

    /**
     * These four are created at declaration, so their getters never return null, unlike bankList
     * and bankAddressList.
     */
    private List<String> provinceNameList = new ArrayList<>();
    private List<String> provinceCodeList = new ArrayList<>();
    /**
     * Keyed by province name, not code; a repeated province name replaces the earlier city list
     * while the flat province lists keep both entries.
     */
    private Map<String, List<String>> provinceCityNameMap = new HashMap<>();
    private Map<String, List<String>> provinceCityCodeMap = new HashMap<>();

    public BankAnalysis(BaseAnalysis json) {
        if(json.success()) {
			// Starting from an empty list means that, if reading or parsing bankList throws,
			// getBankList returns an empty list rather than null.
			bankList = new ArrayList<>();
			json.getValue("Result");
            try {
                JsonAnalysis<BankBean> jsonAnalysis = new JsonAnalysis<>();
                bankList = jsonAnalysis.listFromJson(json.getStringFromResult("bankList"),BankBean.class);
                String resultList = json.getStringFromResult("bankAddressList");
                // If the text is not a JSON array, this throws before bankAddressList is assigned,
                // so that list stays null while bankList may already be filled.
                JSONArray array = new JSONArray(resultList);
                bankAddressList = new ArrayList<>();
				for (int i = 0; i < array.length(); i++) {
                    // A non-object element gives null here; the next call on it ends the loop
                    // through the catch block, and the provinces already added are kept.
                    JSONObject object = array.optJSONObject(i);
					BankAddressBean bankAddress = new BankAddressBean();
                    bankAddress.setName(object.optString("name"));
                    bankAddress.setCode(object.optString("code"));
                    provinceNameList.add(object.optString("name"));
                    provinceCodeList.add(object.optString("code"));
                    JSONArray cityArray = object.optJSONArray("cityList");
                    // A province with a missing or empty cityList is still added to
                    // bankAddressList and the flat province lists, but gets no city list and no
                    // map entries.
                    if (cityArray != null && cityArray.length() != 0) {
						List<Map<String, String>> cityList = new ArrayList<>();
                        List<String> names = new ArrayList<>();
                        List<String> codes = new ArrayList<>();
						for (int j = 0; j < cityArray.length(); j++) {
                            // Each city's name and code are written both into a map and into the
                            // parallel names and codes lists, so index j matches across them. For
                            // example, province {name A, code 1, cityList [{name B, code 2}]}
                            // gives provinceNameList [A], provinceCodeList [1], and the two maps
                            // {A: [B]} and {A: [2]}.
                            Map<String, String> map = new HashMap<>();
							JSONObject cityObject = cityArray.optJSONObject(j);
                            map.put("name", cityObject.optString("name"));
                            map.put("code", cityObject.optString("code"));
                            names.add(cityObject.optString("name"));
                            codes.add(cityObject.optString("code"));
                            cityList.add(map);
                        }
                        bankAddress.setCityList(cityList);
                        provinceCityNameMap.put(object.optString("name"), names);
                        provinceCityCodeMap.put(object.optString("name"), codes);
                    }
                    bankAddressList.add(bankAddress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public List<BankBean> getBankList() {
        return bankList;
    }

    public List<BankAddressBean> getBankAddressList() {
        return bankAddressList;
    }

    public List<String> getProvinceNameList() {
        return provinceNameList;
    }

    public List<String> getProvinceCodeList() {
        return provinceCodeList;
    }

    public Map<String, List<String>> getProvinceCityNameMap() {
        return provinceCityNameMap;
    }

    public Map<String, List<String>> getProvinceCityCodeMap() {
        return provinceCityCodeMap;
    }
}
