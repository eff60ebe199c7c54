/*
 * Collects matching documents by walking shared storage recursively on a new thread, then groups
 * them by parent folder and posts the folder list to the main thread. scan gathers NormalFile
 * records with name, path, size, modification time and mime type. getFiles sorts them newest first
 * and buckets them in a LinkedHashMap, which keeps folders in the order their newest file was met.
 */
package com.cynemex.ai46.util.pickvideo;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai46.util.CommonUtils;
import com.cynemex.ai46.util.pickvideo.beans.Directory;
import com.cynemex.ai46.util.pickvideo.beans.NormalFile;
import com.cynemex.ai46.util.pickvideo.callback.FilterResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the documents on the device's shared storage whose extension is one of the given suffixes
 * (compared ignoring case). The scan runs on a background thread; the callback gets the folders,
 * newest file first, on the main thread.
 */
public class FileFilter {

    public static void getFiles(FragmentActivity activity, FilterResultCallback<NormalFile> callback, String[] suffixes) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<NormalFile> found = new ArrayList<>();
            scan(Environment.getExternalStorageDirectory(), suffixes, found);
            // Sorting before grouping makes each folder's files newest first and orders folders by
            // their newest file. Example: /x/a.pdf at 300, /y/b.doc at 200 and /x/c.pdf at 100
            // give [x: a, c] then [y: b].
            Collections.sort(found, (a, b) -> Long.compare(b.getDate(), a.getDate()));
            Map<String, Directory<NormalFile>> byFolder = new LinkedHashMap<>();
            for (NormalFile file : found) {
                File parent = new File(file.getPath()).getParentFile();
                // A file without a parent is grouped under the empty key with an empty name.
                String key = parent == null ? "" : parent.getAbsolutePath();
                Directory<NormalFile> directory = byFolder.get(key);
                if (directory == null) {
                    directory = new Directory<>();
                    directory.setPath(key);
                    directory.setName(parent == null ? "" : parent.getName());
                    byFolder.put(key, directory);
                }
                directory.addFile(file);
            }
            List<Directory<NormalFile>> result = new ArrayList<>(byFolder.values());
            // Runs even when nothing matched, delivering an empty list.
            main.post(() -> callback.onResult(result));
        }).start();
    }

    private static void scan(File dir, String[] suffixes, List<NormalFile> out) {
        // listFiles returns null for unreadable or non-directory paths; those branches are
        // skipped.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Hidden entries, files or folders whose name starts with a dot, are neither matched
            // nor descended into.
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                scan(child, suffixes, out);
            } else if (matches(child.getName(), suffixes)) {
                NormalFile file = new NormalFile();
                file.setName(child.getName());
                file.setPath(child.getAbsolutePath());
                file.setSize(child.length());
                file.setDate(child.lastModified());
                file.setMimeType(CommonUtils.getMimeType(child.getAbsolutePath()));
                out.add(file);
            }
        }
    }

    private static boolean matches(String name, String[] suffixes) {
        // The extension is the text after the last dot, so "a.tar.gz" is tested as "gz" and
        // "Report.PDF" matches the suffix "pdf"; a name without a dot never matches.
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String ext = name.substring(dot + 1);
        for (String suffix : suffixes) {
            if (ext.equalsIgnoreCase(suffix)) {
                return true;
            }
        }
        return false;
    }
}
