// Stand-in for TinyPinyin's CnCityDict: the readings of Chinese place names whose characters have
// several readings and whose usual (first) reading is wrong there, e.g. 重庆 CHONG QING, 长沙
// CHANG SHA, 厦门 XIA MEN. The library ships a full city word list as an asset; this one holds the
// place names where the reading changes.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CnCityDict implements PinyinDict {

    private static final String[][] WORDS = {
            {"重庆", "CHONG QING"}, {"长沙", "CHANG SHA"}, {"长春", "CHANG CHUN"}, {"长治", "CHANG ZHI"},
            {"长葛", "CHANG GE"}, {"长乐", "CHANG LE"}, {"长兴", "CHANG XING"}, {"长汀", "CHANG TING"},
            {"长泰", "CHANG TAI"}, {"长丰", "CHANG FENG"}, {"长阳", "CHANG YANG"}, {"长垣", "CHANG YUAN"},
            {"长寿", "CHANG SHOU"}, {"长岭", "CHANG LING"}, {"长白", "CHANG BAI"}, {"长武", "CHANG WU"},
            {"长海", "CHANG HAI"}, {"长安", "CHANG AN"}, {"长宁", "CHANG NING"},
            {"长清", "CHANG QING"}, {"长顺", "CHANG SHUN"}, {"长岛", "CHANG DAO"}, {"长沙县", "CHANG SHA XIAN"},
            {"厦门", "XIA MEN"}, {"六安", "LU AN"}, {"六合", "LU HE"}, {"蚌埠", "BENG BU"},
            {"单县", "SHAN XIAN"}, {"莘县", "SHEN XIAN"}, {"番禺", "PAN YU"}, {"东阿", "DONG E"},
            {"铅山", "YAN SHAN"}, {"涡阳", "GUO YANG"}, {"犍为", "QIAN WEI"}, {"洪洞", "HONG TONG"},
            {"乐亭", "LAO TING"},
    };

    private static volatile CnCityDict sInstance;

    private final Map<String, String[]> mWords = new LinkedHashMap<>();

    private CnCityDict() {
        for (String[] entry : WORDS) {
            mWords.put(entry[0], entry[1].split(" "));
        }
    }

    public static CnCityDict getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CnCityDict.class) {
                if (sInstance == null) {
                    sInstance = new CnCityDict();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Set<String> words() {
        return Collections.unmodifiableSet(mWords.keySet());
    }

    @Override
    public String[] toPinyin(String word) {
        return mWords.get(word);
    }
}
