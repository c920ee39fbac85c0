/*
 * A response whose data field nests another TipBean that holds the two tip strings.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class TipBean extends BaseBeen {

    public TipBean data;
    public String index_chat_tips;
    public String index_agent_title;
}
