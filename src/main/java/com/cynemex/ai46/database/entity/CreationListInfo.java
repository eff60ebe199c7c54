/*
 * Room row for a writing tool that can also be passed between screens as a Parcelable. Room builds
 * it through the no-argument constructor and the getters and setters. The Parcel constructor is
 * marked @Ignore so Room skips it, and it reads the fields back in exactly the order writeToParcel
 * writes them. The content list is kept as JSON through CreationContentConverter in the database
 * and as a typed list of CreationContentInfo in a Parcel.
 */
package com.cynemex.ai46.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.cynemex.ai46.database.CreationContentConverter;
import com.cynemex.ai46.entity.CreationContentInfo;

import java.util.List;

/**
 * A writing tool: its title, its form fields ({@link #content}) and the last prompt sent with it.
 * The rows are seeded in a fixed order from assets/creation_tools.json.
 */
@Entity(tableName = CreationListInfo.TABLE)
@TypeConverters(CreationContentConverter.class)
public class CreationListInfo implements Parcelable {
    public static final String TABLE = "creation_list_info";

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private List<CreationContentInfo> content;
    private String image;
    private String introduction;
    private String backImage;
    private boolean history;
    private String messageContent;
    private long historyTime;

    public CreationListInfo() {
    }

    @Ignore
    protected CreationListInfo(Parcel in) {
        // Any change to the order or types of these reads must be mirrored in writeToParcel, or
        // each later field is read into the wrong member.
        id = in.readInt();
        title = in.readString();
        // Reads the list that writeToParcel wrote with writeTypedList; a list written as null
        // comes back as null.
        content = in.createTypedArrayList(CreationContentInfo.CREATOR);
        image = in.readString();
        introduction = in.readString();
        backImage = in.readString();
        // The boolean travels as one byte, 1 for true, and any non-zero byte reads back as true.
        history = in.readByte() != 0;
        messageContent = in.readString();
        historyTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeTypedList(content);
        dest.writeString(image);
        dest.writeString(introduction);
        dest.writeString(backImage);
        dest.writeByte((byte) (history ? 1 : 0));
        dest.writeString(messageContent);
        dest.writeLong(historyTime);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    public static final Creator<CreationListInfo> CREATOR = new Creator<CreationListInfo>() {
        @Override
        public CreationListInfo createFromParcel(Parcel in) {
            return new CreationListInfo(in);
        }

        @Override
        public CreationListInfo[] newArray(int size) {
            return new CreationListInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CreationContentInfo> getContent() {
        return content;
    }

    public void setContent(List<CreationContentInfo> content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public boolean getHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public long getHistoryTime() {
        return historyTime;
    }

    public void setHistoryTime(long historyTime) {
        this.historyTime = historyTime;
    }
}
