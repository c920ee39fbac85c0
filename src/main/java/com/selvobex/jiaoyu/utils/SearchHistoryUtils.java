/*
 * Keeps two separate newest-first search histories, general and mall, each saved through SPUtil as
 * one comma-joined string under its own key. Each put method reads its list back, puts the new
 * term in front, drops the old copy of that term and keeps a bounded number of older entries.
 */
package com.selvobex.jiaoyu.utils;

import com.selvobex.jiaoyu.utils.http.SPUtil;

import java.util.ArrayList;

public class SearchHistoryUtils
{
    private static final String SEARCH_HISTORY = "SEARCH_HISTORY";

    public static void putHistory(String str)
    {
        if (StringUtil.isEmpty(str))
        {
            return;
        }
        ArrayList<String> history = getHistory();
        StringBuffer sb = new StringBuffer();
        sb.append(str);
        // num is how many old entries are scanned: all of them when there are at most 8, else the
        // first 8, plus one for each match skipped, so 8 are still kept. Example: stored "a,b,c"
        // and put "b" gives "b,a,c". With 9 stored entries and the 3rd equal to the new term,
        // indices 0 to 8 are scanned and 8 survive, 9 in all.
        int num;
        if (history.size() > 8)
        {
            num = 8;
        }
        else
        {
            num = history.size();
        }
        for (int i = 0; i < num; i++)
        {
            if (str.equals(history.get(i)))
            {
                if (history.size() > 8)
                {
                    num = num + 1;
                }
            }
            else
            {
                sb.append(",").append(history.get(i));
            }
        }
        SPUtil.put(SEARCH_HISTORY, sb.toString());
    }

    public static ArrayList<String> getHistory()
    {
        String string = SPUtil.getString(SEARCH_HISTORY);
        ArrayList<String> strings = new ArrayList<>();
        if (StringUtil.isEmpty(string))
        {
            return strings;
        }
        // Splitting on commas means a term that contains a comma comes back as several entries.
        String[] split = string.split(",");
        for (String str : split)
        {
            strings.add(str);
        }
        return strings;
    }

    // 商城搜索记录
    private static final String MALL_SEARCH_HISTORY = "MALL_SEARCH_HISTORY";

    /**
     * Same steps as putHistory, but on the MALL_SEARCH_HISTORY key, so the two lists never mix.
     */
    public static void putMallHistory(String str)
    {
        if (StringUtil.isEmpty(str))
        {
            return;
        }
        ArrayList<String> history = getMallHistory();
        StringBuffer sb = new StringBuffer();
        sb.append(str);
        int num;
        if (history.size() > 8)
        {
            num = 8;
        }
        else
        {
            num = history.size();
        }
        for (int i = 0; i < num; i++)
        {
            if (str.equals(history.get(i)))
            {
                if (history.size() > 8)
                {
                    num = num + 1;
                }
            }
            else
            {
                sb.append(",").append(history.get(i));
            }
        }
        SPUtil.put(MALL_SEARCH_HISTORY, sb.toString());
    }

    public static ArrayList<String> getMallHistory()
    {
        String string = SPUtil.getString(MALL_SEARCH_HISTORY);
        ArrayList<String> strings = new ArrayList<>();
        if (StringUtil.isEmpty(string))
        {
            return strings;
        }
        String[] split = string.split(",");
        for (String str : split)
        {
            strings.add(str);
        }
        return strings;
    }

}
