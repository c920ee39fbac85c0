// Stand-in for the NetEase IM SDK: recent-contact change events of the in-process IM cloud.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NimCloud.observe(NimCloud.recentObservers, observer, register);
    }
}
