/*
 * Holds one folder's name, its path and the files grouped into it, filled through addFile by the
 * file scan.
 */
package com.cynemex.ai46.util.pickvideo.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder and the matching files found directly in it.
 */
public class Directory<T> {
    private String name;
    private String path;
    private final List<T> files = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the live list, so changes made through it affect this directory.
     */
    public List<T> getFiles() {
        return files;
    }

    public void addFile(T file) {
        files.add(file);
    }
}
