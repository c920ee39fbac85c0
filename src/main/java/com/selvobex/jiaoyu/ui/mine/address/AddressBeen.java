/*
 * Response holding address entries in lists; ListsBean is Serializable, so an entry can be put
 * into an Intent extra or a Bundle.
 */
package com.selvobex.jiaoyu.ui.mine.address;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.io.Serializable;
import java.util.List;

public class AddressBeen extends BaseBeen {
    public List<ListsBean> lists;

    /** isDefault 1 for the default address. */
    public static class ListsBean implements Serializable {
        public String id;
        public String name;
        public String mobile;
        public String area;
        public String address;
        public int isDefault;
    }
}
