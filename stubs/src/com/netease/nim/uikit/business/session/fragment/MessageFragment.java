// Stand-in for the NetEase IM UIKit message fragment: message list, text box and send button of a P2P/team
// session on the in-process IM cloud. Sending asks OnSendMessageListenerHelper first; the "end consultation"
// button (setCloseVisible) runs CloseMessageManager's listener, which also follows this screen's lifecycle.
package com.netease.nim.uikit.business.session.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {
    private static boolean closeVisible;
    private static final List<MessageFragment> shown = new ArrayList<>();
    protected String sessionId;
    protected SessionTypeEnum sessionType;
    protected EditText input;
    private Button close;
    private ListView list;
    private ArrayAdapter<String> adapter;
    private final List<IMMessage> messages = new ArrayList<>();
    private final Observer<IMMessage> messageObserver = m -> refresh();
    private final Observer<List<String>> userObserver = accounts -> refresh();

    public static MessageFragment newInstance(String sessionId, SessionTypeEnum sessionType) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("account", sessionId);
        args.putSerializable("type", sessionType);
        fragment.setArguments(args);
        return fragment;
    }

    public static void setCloseVisible(boolean visible) {
        closeVisible = visible;
        for (MessageFragment f : new ArrayList<>(shown)) f.showClose();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            sessionId = args.getString("account");
            sessionType = (SessionTypeEnum) args.getSerializable("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        close = new Button(c);
        close.setText("结束咨询");
        close.setOnClickListener(v -> {
            OnCloseMessageListener l = closeListener();
            if (l != null) l.onClick(getActivity(), v);
        });
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list = new ListView(c);
        adapter = new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> sender(messages.get(position), false));
        list.setOnItemLongClickListener((parent, view, position, id) -> sender(messages.get(position), true));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(c);
        input = new EditText(c);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(c);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) send(text);
        });
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        NimCloud.observe(NimCloud.messageObservers, messageObserver, true);
        NimUIKitImpl.getUserInfoObservable().registerObserver(userObserver, true);
        shown.add(this);
        showClose();
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        NimCloud.observe(NimCloud.messageObservers, messageObserver, false);
        NimUIKitImpl.getUserInfoObservable().registerObserver(userObserver, false);
        shown.remove(this);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        OnCloseMessageListener l = closeListener();
        if (l != null) l.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sessionType != SessionTypeEnum.ChatRoom) NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
        OnCloseMessageListener l = closeListener();
        if (l != null) l.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sessionType != SessionTypeEnum.ChatRoom) {
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        }
        OnCloseMessageListener l = closeListener();
        if (l != null) l.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OnCloseMessageListener l = closeListener();
        if (l != null) l.onDestroy();
    }

    private OnCloseMessageListener closeListener() {
        return sessionType == SessionTypeEnum.ChatRoom ? null : CloseMessageManager.closeListener;
    }

    private void showClose() {
        if (close != null) close.setVisibility(closeVisible && sessionType != SessionTypeEnum.ChatRoom ? View.VISIBLE : View.GONE);
    }

    private boolean sender(IMMessage message, boolean longClick) {
        SessionEventListener l = NimUIKitImpl.getSessionListener();
        if (l == null || message.getMsgType() == MsgTypeEnum.tip) return false;
        if (longClick) l.onAvatarLongClicked(getActivity(), message);
        else l.onAvatarClicked(getActivity(), message);
        return true;
    }

    protected void refresh() {
        if (adapter == null) return;
        messages.clear();
        messages.addAll(NimCloud.messages(sessionId, sessionType));
        adapter.clear();
        for (IMMessage m : messages) {
            if (m.getMsgType() == MsgTypeEnum.tip) {
                adapter.add("— " + m.getContent() + " —");
            } else {
                // Audio is shown as text with its length rounded to whole seconds and is never
                // played, unlike UIKit's audio bubble; for example, 1499 ms gives (1499+500)/1000
                // = 1″ and 1500 ms gives 2″.
                String text = m.getMsgType() == MsgTypeEnum.audio ? m.getContent() + " " + (m.getDuration() + 500) / 1000 + "″" : m.getContent();
                adapter.add(NimCloud.nick(m.getFromAccount()) + "：" + text);
            }
        }
        list.setSelection(adapter.getCount() - 1);
    }

    protected void send(String text) {
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        OnSendMessageListener l = OnSendMessageListenerHelper.sendMessageListener;
        if (l != null && !l.allowSend(getActivity(), message)) return;
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code != 200 && getActivity() != null) ToastHelper.showToast(getActivity(), "发送失败");
            }
        });
        input.setText("");
    }
}
