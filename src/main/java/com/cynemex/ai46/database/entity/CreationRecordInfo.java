/*
 * Room row for one generated text, also Parcelable so a record can be handed to another screen.
 * Room fills it through the no-argument constructor and the setters. The nine-argument constructor
 * builds a new record before insert, and the Parcel constructor restores one; both are marked
 * @Ignore so Room does not pick them. The Parcel form carries all ten fields in the same fixed
 * order in both directions.
 */
package com.cynemex.ai46.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One generated text: the tool it came from (groupId is CreationListInfo.id), the prompt sent
 * (sendData), the answer (result), when and for which user.
 */
@Entity(tableName = CreationRecordInfo.TABLE)
public class CreationRecordInfo implements Parcelable {
    public static final String TABLE = "creation_record_info";

    /**
     * The nine-argument constructor leaves this at 0, so Room's autoGenerate assigns the next id
     * on insert. getInfoInTypeAll also uses id to break ties when two records share a time, with
     * the higher id first.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int groupId;
    private String title;
    private String sendData;
    private String result;
    /**
     * getInfoInTypeAll sorts on this in descending order, so a larger value counts as newer.
     */
    private long time;
    /**
     * Both read queries filter on this column, so records saved under one user name are not
     * returned for another.
     */
    private String userName;
    /**
     * These display fields are kept on the record row itself, so the record queries, which read
     * only creation_record_info, can show a record without loading its tool.
     */
    private String image;
    private String introduction;
    private String backImage;

    public CreationRecordInfo() {
    }

    @Ignore
    public CreationRecordInfo(int groupId, String title, String sendData, String result, long time,
                              String userName, String image, String introduction, String backImage) {
        this.groupId = groupId;
        this.title = title;
        this.sendData = sendData;
        this.result = result;
        this.time = time;
        this.userName = userName;
        this.image = image;
        this.introduction = introduction;
        this.backImage = backImage;
    }

    @Ignore
    protected CreationRecordInfo(Parcel in) {
        id = in.readInt();
        groupId = in.readInt();
        title = in.readString();
        sendData = in.readString();
        result = in.readString();
        time = in.readLong();
        userName = in.readString();
        image = in.readString();
        introduction = in.readString();
        backImage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(groupId);
        dest.writeString(title);
        dest.writeString(sendData);
        dest.writeString(result);
        dest.writeLong(time);
        dest.writeString(userName);
        dest.writeString(image);
        dest.writeString(introduction);
        dest.writeString(backImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreationRecordInfo> CREATOR = new Creator<CreationRecordInfo>() {
        @Override
        public CreationRecordInfo createFromParcel(Parcel in) {
            return new CreationRecordInfo(in);
        }

        @Override
        public CreationRecordInfo[] newArray(int size) {
            return new CreationRecordInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSendData() {
        return sendData;
    }

    public void setSendData(String sendData) {
        this.sendData = sendData;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
}
