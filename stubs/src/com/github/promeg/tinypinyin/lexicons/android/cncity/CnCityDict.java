// Stand-in for TinyPinyin's city lexicon (CnCityDict): place names whose characters read differently there.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CnCityDict implements PinyinDict {
    /**
     * Only these few place names are known in this stub; the library's city lexicon covers far
     * more.
     */
    private static final String DATA = "长沙 CHANG SHA,长春 CHANG CHUN,长治 CHANG ZHI,长白山 CHANG BAI SHAN,长葛 CHANG GE,"
            + "长兴 CHANG XING,长乐 CHANG LE,长汀 CHANG TING,长寿 CHANG SHOU,厦门 XIA MEN,六安 LU AN,蚌埠 BENG BU,"
            + "乐清 YUE QING,番禺 PAN YU,都江堰 DU JIANG YAN,成都 CHENG DU,单县 SHAN XIAN,西藏 XI ZANG,蔚县 YU XIAN,"
            + "尉氏 YU SHI,铅山 YAN SHAN,枞阳 ZONG YANG,解州 XIE ZHOU";
    private static CnCityDict instance;
    private final Map<String, String[]> map = new HashMap<>();

    private CnCityDict() {
        for (String entry : DATA.split(",")) {
            int space = entry.indexOf(' ');
            map.put(entry.substring(0, space), entry.substring(space + 1).split(" "));
        }
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) instance = new CnCityDict();
        return instance;
    }

    @Override
    public Set<String> words() {
        return Collections.unmodifiableSet(map.keySet());
    }

    @Override
    public String[] toPinyin(String word) {
        return map.get(word);
    }
}
