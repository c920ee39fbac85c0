// Stand-in for the NetEase IM UIKit internals: the session listener and the user-info-changed observable.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

public final class NimUIKitImpl {
    private static SessionEventListener sessionListener;
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    /** Tells the chat screens that these accounts' names or avatars changed. */
    public static class UserInfoObservable {
        private final List<Observer<List<String>>> observers = new ArrayList<>();

        public void registerObserver(Observer<List<String>> observer, boolean register) {
            NimCloud.observe(observers, observer, register);
        }

        public void notifyUserInfoChanged(List<String> accounts) {
            NimCloud.fire(observers, accounts);
        }
    }
}
