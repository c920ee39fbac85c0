// Stand-in for the NetEase IM UIKit recent contacts list: the logged-in account's sessions from the in-process
// IM cloud, newest first, with the VIP chat (vipChatId) pinned on top; a tap opens the chat.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {
    public static String vipChatId;
    private final List<RecentContact> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Any change reloads the whole list through queryRecentContacts, while UIKit merges only the
     * changed contacts into its list.
     */
    private final Observer<List<RecentContact>> observer = changed -> load();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            RecentContact r = items.get(position);
            NimUIKit.startChatting(getActivity(), r.getContactId(), r.getSessionType(), null, null);
        });
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(observer, true);
        load();
        return list;
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(observer, false);
        adapter = null;
        super.onDestroyView();
    }

    private void load() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                if (code != 200 || recents == null || adapter == null) return;
                items.clear();
                for (RecentContact r : recents) {
                    if (r.getContactId().equals(vipChatId)) items.add(0, r);
                    else items.add(r);
                }
                adapter.clear();
                for (RecentContact r : items) {
                    String name = r.getSessionType() == SessionTypeEnum.Team ? "群聊 " + r.getContactId() : NimCloud.nick(r.getContactId());
                    adapter.add((r.getContactId().equals(vipChatId) ? "[VIP] " : "") + name
                            + (r.getUnreadCount() > 0 ? " (" + r.getUnreadCount() + ")" : "")
                            + "  " + TimeUtil.getTimeShowString(r.getTime(), true) + "\n" + r.getContent());
                }
            }
        });
    }
}
