/*
 * Plain data holder for one group list entry, with public fields and no behaviour of its own.
 */
package com.selvobex.jiaoyu.ui.mine.chat.been;

public class GroupListBeen {
        public String tid;
        public String groupNickName;
        public String groupHeadimg;
        public String lastMessage;
        public long time;
        public int weiduCount;
}
