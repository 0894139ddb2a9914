/*
 * Returns a two-element array holding a dialling code and a country name. They come from the
 * SysHelper cache when fromCache is set and both cached values are non-empty; otherwise they are
 * looked up from the SIM country and written back to that cache.
 */
package app.zalletix.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.zalletix.R;

import com.sylarix.androidframe.common.text.StringUtils;

public class PhoneUtil{

    /**
     * Get hand set codes and countries
     * 从sim卡注册的国家获取
     * @return 区号和国家名
     */
    public static String[] getPhoneCountry(Context context, boolean fromCache) {
        String[] phoneCountry = new String[] { "86", "中国大陆" };
        if (fromCache && !StringUtils.isEmpty(SysHelper.getCountrys(context)) && !StringUtils.isEmpty(SysHelper.getCodes(context))) {
            phoneCountry[0] = SysHelper.getCodes(context);
            phoneCountry[1] = SysHelper.getCountrys(context);
        }else {
            TelephonyManager m = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String locale = m.getSimCountryIso().toUpperCase();
            if (!StringUtils.isEmpty(locale)) {
                // Each CountryCodes entry is split on commas: field 1 is compared with the
                // upper-cased SIM ISO code, and on the first match fields 0 and 2 become the code
                // and the name.
                String[] mCountries = context.getResources().getStringArray(R.array.CountryCodes);
                for (int i = 0; i < mCountries.length; i++) {
                    String[] countryDetail = mCountries[i].split(",");
                    String code = countryDetail[1].trim();
                    if (code.equals(locale.trim())) {
                        phoneCountry[0] = countryDetail[0];
                        phoneCountry[1] = countryDetail[2];
                        break;
                    }
                }
            }
            // The default pair is cached too when the SIM ISO is empty or matches no entry.
            SysHelper.setCodes(phoneCountry[0]);
            SysHelper.setCountrys(phoneCountry[1]);
        }
        return phoneCountry;
    }
}
