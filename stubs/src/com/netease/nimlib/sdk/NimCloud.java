// Stand-in for the NetEase IM cloud: the in-process state behind the IM SDK stand-in (login, messages per
// session, read marks, recent contacts, teams, users, chat rooms). Callbacks and events arrive on the main thread.
// Teams are the app's server's to make, fill, rename and dismiss (updateTeam); their messages reach their members only.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NimCloud {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    static SDKOptions options;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String account;
    private static String chattingKey;
    private static final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>(); // oldest activity first
    private static final Map<String, Integer> readUpTo = new HashMap<>();   // account#key -> messages read
    private static final Set<String> deleted = new HashSet<>();             // account#key
    private static final Map<String, Set<String>> teams = new LinkedHashMap<>();
    private static final Map<String, String> teamNames = new HashMap<>();
    private static final Map<String, NimUserInfo> users = new HashMap<>();
    private static final Map<String, Set<String>> roomMembers = new HashMap<>();
    private static final Map<String, Set<String>> roomOnline = new HashMap<>();
    private static final Map<String, String> roomCreators = new HashMap<>();
    private static final Map<String, Integer> roomCodes = new HashMap<>();

    public static final List<Observer<IMMessage>> messageObservers = new ArrayList<>();
    public static final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    public static final List<Observer<List<NimUserInfo>>> userObservers = new ArrayList<>();
    public static final List<Observer<ChatRoomStatusChangeData>> roomStatusObservers = new ArrayList<>();
    public static final List<Observer<ChatRoomKickOutEvent>> kickOutObservers = new ArrayList<>();

    private NimCloud() {
    }

    /** Back to an empty cloud, nobody logged in (tests: each starts on a fresh device). */
    public static synchronized void reset() {
        status = StatusCode.UNLOGIN;
        account = null;
        chattingKey = null;
        for (Map<?, ?> m : java.util.Arrays.asList(sessions, readUpTo, teams, teamNames, users, roomMembers, roomOnline, roomCreators, roomCodes)) m.clear();
        deleted.clear();
    }

    /** A finished call; its callback is posted to the main thread unless aborted first. */
    public static final class Pending<T> implements AbortableFuture<T> {
        private final T result;
        private final int code;
        private final Throwable error;
        private volatile boolean aborted;

        Pending(T result, int code, Throwable error) {
            this.result = result;
            this.code = code;
            this.error = error;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) return;
            MAIN.post(() -> {
                if (aborted) return;
                if (error != null) callback.onException(error);
                else if (code == 200) callback.onSuccess(result);
                else callback.onFailed(code);
            });
        }

        @Override
        public boolean abort() {
            // Every call here has already taken effect before its future is returned, so abort
            // only stops the posted callback from running. The NIM SDK's abort instead tries to
            // cancel a request that is still in flight.
            aborted = true;
            return true;
        }
    }

    public static <T> Pending<T> done(T result) {
        return new Pending<>(result, 200, null);
    }

    public static <T> Pending<T> failed(int code) {
        return new Pending<>(null, code, null);
    }

    public static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        synchronized (list) {
            list.remove(observer);
            if (register && observer != null) list.add(observer);
        }
    }

    public static <T> void fire(final List<Observer<T>> list, final T event) {
        final List<Observer<T>> copy;
        synchronized (list) {
            copy = new ArrayList<>(list);
        }
        MAIN.post(() -> {
            for (Observer<T> o : copy) {
                boolean still;
                synchronized (list) {
                    still = list.contains(o);
                }
                if (still) o.onEvent(event);
            }
        });
    }

    public static synchronized String account() {
        return account;
    }

    public static synchronized StatusCode status() {
        return status;
    }

    public static File storageRoot(Context context) {
        SDKOptions o = options;
        return o != null && !TextUtils.isEmpty(o.sdkStorageRootPath) ? new File(o.sdkStorageRootPath) : new File(context.getCacheDir(), "nim");
    }

    // ---- login ----
    public static synchronized Pending<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount())) {
            return new Pending<>(null, 0, new IllegalArgumentException("login account is empty"));
        }
        if (account != null && !account.equals(info.getAccount())) leaveRooms(true);
        // Any non-empty account logs in here, and the token is never looked at. The NIM cloud only
        // accepts accounts that the app's server has registered, and fails a login whose token
        // does not match.
        account = info.getAccount();
        // The status jumps straight to LOGINED and no online-status event is fired. The NIM SDK
        // passes through LOGINING and reports each change to its online-status observers.
        status = StatusCode.LOGINED;
        user(account);
        return done(info);
    }

    public static synchronized void logout() {
        if (account != null) leaveRooms(false);
        account = null;
        chattingKey = null;
        status = StatusCode.UNLOGIN;
    }

    private static void leaveRooms(boolean kicked) {
        for (Map.Entry<String, Set<String>> e : roomOnline.entrySet()) {
            if (!e.getValue().remove(account)) continue;
            if (kicked) {
                fire(kickOutObservers, new ChatRoomKickOutEvent(e.getKey(), "另一账号已登录"));
            } else {
                roomCodes.put(e.getKey(), 1000);
                fire(roomStatusObservers, new ChatRoomStatusChangeData(e.getKey(), StatusCode.UNLOGIN));
            }
        }
    }

    // ---- messages ----
    static String key(String me, String sessionId, SessionTypeEnum type) {
        if (type == SessionTypeEnum.P2P) {
            return me.compareTo(sessionId) < 0 ? "p2p|" + me + "|" + sessionId : "p2p|" + sessionId + "|" + me;
        }
        return type + "|" + sessionId;
    }

    /** Sends as the logged-in account. */
    public static synchronized Pending<Void> send(IMMessage msg) {
        if (status != StatusCode.LOGINED) {
            msg.setStatus(MsgStatusEnum.fail);
            return failed(1000);
        }
        if (!post(account, msg)) {
            msg.setStatus(MsgStatusEnum.fail);
            return failed(414);
        }
        return done(null);
    }

    /** Stores a message from the given account in its session and tells the observers. */
    public static synchronized boolean post(String from, IMMessage msg) {
        SessionTypeEnum type = msg.getSessionType();
        String id = msg.getSessionId();
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(id)) return false;
        if (type == SessionTypeEnum.ChatRoom) {
            Set<String> online = roomOnline.get(id);
            if (online == null || !online.contains(from)) return false;
        } else if (type == SessionTypeEnum.Team) {
            if (!isMember(from, key(from, id, type))) return false;
        } else if (type != SessionTypeEnum.P2P) {
            return false;
        }
        String k = key(from, id, type);
        msg.setFromAccount(from);
        msg.setTime(System.currentTimeMillis());
        msg.setStatus(MsgStatusEnum.success);
        List<IMMessage> list = sessions.remove(k); // re-inserted: the map stays ordered by last message
        if (list == null) list = new ArrayList<>();
        sessions.put(k, list);
        list.add(msg);
        fire(messageObservers, msg);
        if (type == SessionTypeEnum.ChatRoom) return true;
        for (String d : new ArrayList<>(deleted)) if (d.endsWith("#" + k)) deleted.remove(d);
        if (account != null && k.equals(chattingKey)) readUpTo.put(account + "#" + k, list.size());
        if (account != null && isMember(account, k)) fire(recentObservers, Collections.singletonList(recent(account, k)));
        return true;
    }

    public static synchronized List<IMMessage> messages(String sessionId, SessionTypeEnum type) {
        if (sessionId == null || (type == SessionTypeEnum.P2P && account == null)) return new ArrayList<>();
        if (type == SessionTypeEnum.Team && !isMember(account, key(account, sessionId, type))) return new ArrayList<>();
        List<IMMessage> list = sessions.get(key(account, sessionId, type));
        return list == null ? new ArrayList<IMMessage>() : new ArrayList<>(list);
    }

    private static boolean isMember(String acc, String k) {
        String[] parts = k.split("\\|", 3);
        if (parts[0].equals("p2p")) return parts[1].equals(acc) || parts[2].equals(acc);
        Set<String> members = teams.get(parts[1]);
        return parts[0].equals(SessionTypeEnum.Team.toString()) && members != null && members.contains(acc);
    }

    private static RecentContact recent(String acc, String k) {
        List<IMMessage> list = sessions.get(k);
        IMMessage last = list.get(list.size() - 1);
        SessionTypeEnum type = last.getSessionType();
        String contact = type == SessionTypeEnum.P2P && !acc.equals(last.getFromAccount()) ? last.getFromAccount() : last.getSessionId();
        Integer read = readUpTo.get(acc + "#" + k);
        int unread = 0;
        for (int i = read == null ? 0 : read; i < list.size(); i++) {
            if (!acc.equals(list.get(i).getFromAccount())) unread++;
        }
        return new RecentContact(contact, type, last.getFromAccount(), nick(last.getFromAccount()), last.getTime(), unread, last.getContent());
    }

    public static synchronized List<RecentContact> recents() {
        List<RecentContact> out = new ArrayList<>();
        if (account == null) return out;
        for (String k : sessions.keySet()) {
            if (isMember(account, k) && !deleted.contains(account + "#" + k)) out.add(recent(account, k));
        }
        Collections.reverse(out);
        return out;
    }

    public static synchronized int totalUnread() {
        int n = 0;
        for (RecentContact r : recents()) n += r.getUnreadCount();
        return n;
    }

    public static synchronized void clearUnread(String contactId, SessionTypeEnum type) {
        if (account == null || contactId == null || type == SessionTypeEnum.None || type == SessionTypeEnum.ChatRoom) return;
        String k = key(account, contactId, type);
        List<IMMessage> list = sessions.get(k);
        if (list == null) return;
        boolean hadUnread = recent(account, k).getUnreadCount() > 0;
        readUpTo.put(account + "#" + k, list.size());
        if (hadUnread) fire(recentObservers, Collections.singletonList(recent(account, k)));
    }

    public static synchronized void setChatting(String contactId, SessionTypeEnum type) {
        if (account == null || TextUtils.isEmpty(contactId) || type == SessionTypeEnum.None || type == SessionTypeEnum.ChatRoom) {
            chattingKey = null;
            return;
        }
        chattingKey = key(account, contactId, type);
        clearUnread(contactId, type);
    }

    public static synchronized void deleteRecent(RecentContact contact) {
        if (account != null && contact != null) deleted.add(account + "#" + key(account, contact.getContactId(), contact.getSessionType()));
    }

    // ---- teams ----
    /** The app's server sets a team's name and members; with no members left the team is dismissed. */
    public static synchronized void updateTeam(String id, String name, List<String> members) {
        if (members.isEmpty()) {
            teams.remove(id);
            teamNames.remove(id);
            return;
        }
        teams.put(id, new LinkedHashSet<>(members));
        teamNames.put(id, name);
    }

    /** The team's name, "群聊" for a team the cloud doesn't know. */
    public static synchronized String teamName(String id) {
        String name = teamNames.get(id);
        return name == null ? "群聊" : name;
    }

    public static synchronized List<Team> teamsOfAccount() {
        List<Team> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : teams.entrySet()) {
            if (account != null && e.getValue().contains(account)) out.add(new Team(e.getKey()));
        }
        return out;
    }

    // ---- users ----
    private static NimUserInfo user(String acc) {
        NimUserInfo u = users.get(acc);
        if (u == null) users.put(acc, u = new NimUserInfo(acc, null, null));
        return u;
    }

    public static synchronized Pending<Void> updateUser(Map<UserInfoFieldEnum, Object> fields) {
        if (account == null) return failed(1000);
        NimUserInfo u = user(account);
        String name = u.getName(), avatar = u.getAvatar();
        // Only Name and AVATAR are kept here, and every other field in the map is dropped. The NIM
        // SDK also stores fields such as the signature, gender and email.
        for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
            String v = e.getValue() == null ? "" : e.getValue().toString();
            if (e.getKey() == UserInfoFieldEnum.Name) name = v;
            else if (e.getKey() == UserInfoFieldEnum.AVATAR) avatar = v;
        }
        users.put(account, u = new NimUserInfo(account, name, avatar));
        fire(userObservers, Collections.singletonList(u));
        return done(null);
    }

    public static synchronized Pending<List<NimUserInfo>> fetchUsers(List<String> accounts) {
        List<NimUserInfo> out = new ArrayList<>();
        // Any non-empty account gets a blank profile, made on the spot if needed. The NIM cloud
        // returns only accounts it already knows.
        for (String a : accounts) if (!TextUtils.isEmpty(a)) out.add(user(a));
        if (!out.isEmpty()) fire(userObservers, out);
        return done(out);
    }

    /** Display name: the app's UserInfoProvider first, then the name the account set, then the account. */
    public static String nick(String acc) {
        SDKOptions o = options;
        UserInfo ui = o == null || o.userInfoProvider == null || acc == null ? null : o.userInfoProvider.getUserInfo(acc);
        if (ui != null && !TextUtils.isEmpty(ui.getName())) return ui.getName();
        NimUserInfo u;
        synchronized (NimCloud.class) {
            u = acc == null ? null : users.get(acc);
        }
        return u != null && !TextUtils.isEmpty(u.getName()) ? u.getName() : acc;
    }

    // ---- chat rooms ----
    public static synchronized Pending<EnterChatRoomResultData> enterRoom(String roomId) {
        if (TextUtils.isEmpty(roomId)) return failed(404);
        if (status != StatusCode.LOGINED) {
            roomCodes.put(roomId, 1000);
            return failed(1000);
        }
        // An unknown room id is created on first entry, with the entering account as its creator.
        // The NIM cloud needs chat rooms to be made beforehand by the app's server.
        if (!roomCreators.containsKey(roomId)) roomCreators.put(roomId, account);
        for (Map<String, Set<String>> m : java.util.Arrays.asList(roomMembers, roomOnline)) {
            if (!m.containsKey(roomId)) m.put(roomId, new LinkedHashSet<String>());
            m.get(roomId).add(account);
        }
        roomCodes.put(roomId, 200);
        fire(roomStatusObservers, new ChatRoomStatusChangeData(roomId, StatusCode.LOGINED));
        return done(new EnterChatRoomResultData(new ChatRoomInfo(roomId, roomCreators.get(roomId), roomOnline.get(roomId).size()), roomMember(roomId, account)));
    }

    public static synchronized void exitRoom(String roomId) {
        Set<String> online = roomOnline.get(roomId);
        if (online != null && account != null) online.remove(account);
    }

    public static synchronized int roomCode(String roomId) {
        Integer code = roomCodes.get(roomId);
        return code == null ? 0 : code;
    }

    public static synchronized ChatRoomMember roomMember(String roomId, String acc) {
        Set<String> members = roomMembers.get(roomId);
        if (members == null || !members.contains(acc)) return null;
        return new ChatRoomMember(roomId, acc);
    }
}
