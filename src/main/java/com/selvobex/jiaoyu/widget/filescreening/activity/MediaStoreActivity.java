/*
 * Collects document files from two sources and lets the user pick one: the MediaStore files index,
 * then a walk of shared external storage. Both sources feed one list through add(), which drops
 * paths already seen and files that no longer exist, and the merged list is sorted newest first.
 * The work runs off the main thread in LoadTask, and show() then refills the list the adapter was
 * built on. initView must build the adapter and find the empty view before starting the task,
 * because show() uses both. A tap on a row posts BaseEvent(5, FileInfo) on the default EventBus
 * and closes the screen.
 */
package com.selvobex.jiaoyu.widget.filescreening.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrarix.base.BaseActivity;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.widget.TopBar;
import com.selvobex.jiaoyu.widget.filescreening.adapter.FolderDataRecycleAdapter;
import com.selvobex.jiaoyu.widget.filescreening.model.FileInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Document picker for article courses: lists the Office, PDF and text files in the device storage
 * (MediaStore, then a scan of the shared storage) and posts the chosen one as BaseEvent(5, FileInfo).
 */
public class MediaStoreActivity extends BaseActivity {
    /**
     * Matched against the lower-cased end of the name, so "Plan.DOCX" counts as a document;
     * "a.docx" matches ".docx" but not ".doc".
     */
    private static final String[] SUFFIXES = {".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".pdf", ".txt"};
    /**
     * The storage root is scanned at depth 0 and any directory deeper than 5 is not listed, so
     * files up to five folders below the root are found.
     */
    private static final int MAX_DEPTH = 5;
    /**
     * The adapter keeps this same list object, so show() must change it in place; assigning a new
     * list here would leave the adapter on the old one.
     */
    private final List<FileInfo> files = new ArrayList<>();
    private FolderDataRecycleAdapter adapter;
    private View emptyView;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, MediaStoreActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_store;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ((TopBar) findViewById(R.id.topbar)).setTitle("选择文档");
        emptyView = findViewById(R.id.tv_empty_files);
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FolderDataRecycleAdapter(files);
        // The chosen FileInfo goes out on the default EventBus and the screen closes, so one pick
        // ends the screen.
        adapter.setOnFileClickListener(info -> {
            EventBus.getDefault().post(new BaseEvent(5, info));
            finish();
        });
        recyclerView.setAdapter(adapter);
        // Started last, because onPostExecute calls show(), which needs adapter and emptyView
        // already set.
        new LoadTask(this).execute();
    }

    private void show(List<FileInfo> found) {
        files.clear();
        files.addAll(found);
        adapter.notifyDataSetChanged();
        // The empty message shows only when both sources found nothing.
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A name with none of the suffixes, or with no dot at all, returns false.
     */
    static boolean isDocument(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String s : SUFFIXES) if (lower.endsWith(s)) return true;
        return false;
    }

    /**
     * The MediaStore pass and the storage scan share one seen set, so a file found by both appears
     * once. The whole search runs on the AsyncTask thread.
     */
    static List<FileInfo> findDocuments(Context context) {
        List<FileInfo> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        // try-with-resources closes the cursor. A null cursor skips the loop, and any exception
        // drops only the rest of the index; rows already added stay.
        try (Cursor c = context.getContentResolver().query(uri, projection, null, null, null)) {
            while (c != null && c.moveToNext()) {
                // Column 0 is DATA, since the projection has only that column.
                String path = c.getString(0);
                // add() checks isFile again, so index rows for files that are gone are dropped.
                if (path != null && isDocument(path)) add(result, seen, new File(path));
            }
        } catch (Exception ignored) {
            // a storage without a MediaStore index: the scan below still runs
        }
        scan(Environment.getExternalStorageDirectory(), 0, result, seen);
        // Descending by last-modified time: times 200 and 100 sort as 200, 100. Equal times keep
        // their found order, because Collections.sort is stable.
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return result;
    }

    private static void scan(File dir, int depth, List<FileInfo> result, Set<String> seen) {
        // A null directory, a depth past MAX_DEPTH or an unreadable directory (listFiles gives
        // null) all end this branch without adding anything.
        File[] children = dir == null || depth > MAX_DEPTH ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                // Directories whose name starts with a dot are skipped. Files are filtered by
                // suffix only, so a document whose own name starts with a dot is still kept.
                if (!f.getName().startsWith(".")) scan(f, depth + 1, result, seen);
            } else if (isDocument(f.getName())) {
                add(result, seen, f);
            }
        }
    }

    private static void add(List<FileInfo> result, Set<String> seen, File f) {
        // isFile is tested before seen.add, so a missing path never enters the set. seen.add
        // returns false for a path already listed, which prevents the duplicate.
        if (f.isFile() && seen.add(f.getAbsolutePath())) {
            result.add(new FileInfo(f.getName(), f.getAbsolutePath(), f.length(), f.lastModified()));
        }
    }

    /**
     * Static nested class; it reaches the screen only through the activity field.
     */
    private static class LoadTask extends AsyncTask<Void, Void, List<FileInfo>> {
        private final MediaStoreActivity activity;

        LoadTask(MediaStoreActivity activity) {
            this.activity = activity;
        }

        @Override
        protected List<FileInfo> doInBackground(Void... voids) {
            // The query and the scan use the application context, not the activity.
            return findDocuments(activity.getApplicationContext());
        }

        @Override
        protected void onPostExecute(List<FileInfo> found) {
            // Results that arrive after the screen is finishing, for example after a pick or after
            // back, are dropped.
            if (!activity.isFinishing()) activity.show(found);
        }
    }
}
