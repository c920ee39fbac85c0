// Part of the UpdateAppUtils stand-in (not a class of that library): finds the Application and the
// activity in front, since the library's API hands it no Context. The Application comes from the
// framework's ActivityThread; the front activity from lifecycle callbacks registered on first use, or
// before that from the ActivityThread's list of running activities.
package update;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.Map;

final class Foreground implements Application.ActivityLifecycleCallbacks {
    private static Application sApp;
    private static Activity sResumed;

    static Application app() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
            if (sApp != null) sApp.registerActivityLifecycleCallbacks(new Foreground());
        }
        return sApp;
    }

    static Activity current() {
        app();
        if (sResumed != null && !sResumed.isFinishing()) return sResumed;
        Activity found = null;
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field records = threadClass.getDeclaredField("mActivities");
            records.setAccessible(true);
            for (Object record : ((Map<?, ?>) records.get(thread)).values()) {
                Field field = record.getClass().getDeclaredField("activity");
                field.setAccessible(true);
                Activity activity = (Activity) field.get(record);
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    found = activity;
                    if (activity.hasWindowFocus()) break;
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            return found;
        }
        return found;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        sResumed = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (sResumed == activity) sResumed = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the front activity matters here.
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the front activity matters here.
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // It stays the front activity until another one resumes.
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the front activity matters here.
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Only the front activity matters here.
    }
}
