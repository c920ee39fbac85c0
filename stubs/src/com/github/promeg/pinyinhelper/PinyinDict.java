// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper.PinyinDict): words with a fixed reading.
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {
    Set<String> words();

    String[] toPinyin(String word);
}
