/*
 * Carries one picked document's name, path, size, modification time, mime type and selection flag,
 * and can travel in a Parcel between screens. Identity is by path alone, so equals and hashCode
 * ignore the other fields, selection included.
 */
package com.cynemex.ai46.util.pickvideo.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A document found on the device. Two files are equal when their paths are equal.
 */
public class NormalFile implements Parcelable {
    private String name;
    private String path;
    private long size;
    private long date;
    private String mimeType;
    /**
     * Selection flag that the picker list toggles and reads to draw the check mark; it is
     * parcelled along with the rest.
     */
    private boolean isSelected;

    public NormalFile() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field
     * means changing both.
     */
    protected NormalFile(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        date = in.readLong();
        mimeType = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(date);
        dest.writeString(mimeType);
        // The boolean travels as one byte, 1 or 0, decoded by the non-zero test in the Parcel
        // constructor.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NormalFile)) return false;
        // A null path is equal only to the same instance, so two path-less files count as
        // different.
        return path != null && path.equals(((NormalFile) o).path);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal files share a non-null path and so the same hash.
        return path == null ? 0 : path.hashCode();
    }
}
