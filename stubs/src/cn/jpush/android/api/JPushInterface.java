// Stand-in for JPush's cn.jpush.android.api.JPushInterface. No push cloud can be reached: the device's
// registration id, alias and tags are kept in the app's SharedPreferences ("jpush"), and init announces
// the registration id to the app with an ACTION_REGISTRATION_ID broadcast. The action and extra names are
// this stand-in's own; a receiver reads them through these constants.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Alias and tag calls ignore sequence and report nothing back, whereas real JPush sends each
 * operation's result, with that sequence, to the app's JPushMessageReceiver. The registration id
 * is a random value made on the first init, not one issued by a server.
 */
public final class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "jpush.stub.action.REGISTRATION_ID";
    public static final String ACTION_MESSAGE_RECEIVED = "jpush.stub.action.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "jpush.stub.action.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "jpush.stub.action.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "jpush.stub.action.CONNECTION_CHANGE";
    public static final String EXTRA_REGISTRATION_ID = "jpush.stub.extra.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "jpush.stub.extra.TITLE";
    public static final String EXTRA_MESSAGE = "jpush.stub.extra.MESSAGE";
    public static final String EXTRA_EXTRA = "jpush.stub.extra.EXTRA";
    public static final String EXTRA_CONTENT_TYPE = "jpush.stub.extra.CONTENT_TYPE";
    public static final String EXTRA_MSG_ID = "jpush.stub.extra.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "jpush.stub.extra.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "jpush.stub.extra.NOTIFICATION_TITLE";
    public static final String EXTRA_ALERT = "jpush.stub.extra.ALERT";
    public static final String EXTRA_CONNECTION_CHANGE = "jpush.stub.extra.CONNECTION_CHANGE";

    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        Intent registered = new Intent(ACTION_REGISTRATION_ID);
        registered.setPackage(context.getPackageName());
        registered.putExtra(EXTRA_REGISTRATION_ID, id);
        context.sendBroadcast(registered);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
    }

    /** Replaces all tags of this device. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet(KEY_TAGS, new HashSet<>(tags)).apply();
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        SharedPreferences sp = prefs(context);
        Set<String> kept = new HashSet<>(sp.getStringSet(KEY_TAGS, new HashSet<String>()));
        kept.removeAll(tags);
        sp.edit().putStringSet(KEY_TAGS, kept).apply();
    }

    public static void cleanTags(Context context, int sequence) {
        prefs(context).edit().remove(KEY_TAGS).apply();
    }
}
