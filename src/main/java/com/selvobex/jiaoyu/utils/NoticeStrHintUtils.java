package com.selvobex.jiaoyu.utils;

/**
 * Hint texts shown in dialogs; callers fall back to their own text when one is empty.
 */
public class NoticeStrHintUtils {
    /**
     * Shown when no tutor could be matched to a question in time.
     */
    public static String PPCS = "导师匹配超时，请稍后再咨询";
    /**
     * Title of the local city service dialog.
     */
    public static String BTJS = "本地服务介绍";
}
