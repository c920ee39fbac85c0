// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper.Pinyin): Chinese-character test and pinyin in capitals.
// Words of the configured dictionaries win (longest match); other characters are read with ICU's Han-Latin.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;

public final class Pinyin {
    private static volatile List<PinyinDict> dicts = new ArrayList<>();
    private static Transliterator hanLatin;

    private Pinyin() {
    }

    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        private Config() {
        }

        public Config with(PinyinDict dict) {
            if (dict != null) dicts.add(dict);
            return this;
        }
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        dicts = config == null ? new ArrayList<PinyinDict>() : new ArrayList<>(config.dicts);
    }

    public static boolean isChinese(char c) {
        return c == '\u3007' || (c >= '\u4E00' && c <= '\u9FA5');
    }

    /** Each character's pinyin in capitals (other characters as they are), joined by separator. */
    public static String toPinyin(String str, String separator) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String word = null;
            String[] reading = null;
            for (PinyinDict dict : dicts) {
                for (String w : dict.words()) {
                    if ((word == null || w.length() > word.length()) && str.startsWith(w, i)) {
                        word = w;
                        reading = dict.toPinyin(w);
                    }
                }
            }
            if (word != null && reading != null && reading.length == word.length()) {
                for (String r : reading) append(sb, r, separator);
                i += word.length();
            } else {
                append(sb, toPinyin(str.charAt(i)), separator);
                i++;
            }
        }
        return sb.toString();
    }

    private static String toPinyin(char c) {
        if (!isChinese(c)) return String.valueOf(c);
        synchronized (Pinyin.class) {
            // This stub reads single characters with ICU's Han-Latin transliteration. TinyPinyin
            // uses its own built-in table, so a character with several readings may come out
            // differently.
            if (hanLatin == null) hanLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
            return hanLatin.transliterate(String.valueOf(c)).trim();
        }
    }

    private static void append(StringBuilder sb, String part, String separator) {
        if (sb.length() > 0 && separator != null) sb.append(separator);
        sb.append(part);
    }
}
