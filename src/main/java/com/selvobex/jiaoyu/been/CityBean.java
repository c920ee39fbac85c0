/*
 * Wraps a list of city entries in a BaseBeen response. Each DateBen entry plugs into the
 * indexablerv library through IndexableEntity: the library reads the area name as the index text
 * and writes the computed pinyin back.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityBean extends BaseBeen {

    private List<DateBen> data;

    public List<DateBen> getData() {
        return data;
    }

    public void setData(List<DateBen> data) {
        this.data = data;
    }

    public static class DateBen implements IndexableEntity {
        public String area;
        public String cityid;
        public String pinyin;


        /**
         * Returning area makes the city name the text that the index is built from.
         * setFieldIndexBy writes that same field.
         */
        @Override
        public String getFieldIndexBy() {
            return area;
        }

        @Override
        public void setFieldIndexBy(String indexField) {

            this.area = indexField;
        }

        @Override
        public void setFieldPinyinIndexBy(String pinyin) {
            this.pinyin =pinyin;
        }
    }
}
