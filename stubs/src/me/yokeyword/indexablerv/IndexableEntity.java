// Stand-in for indexablerv (me.yokeyword.indexablerv.IndexableEntity): an item listed under the initial of its name.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
