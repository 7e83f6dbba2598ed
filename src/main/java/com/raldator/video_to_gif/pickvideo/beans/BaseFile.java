/*
 * Holds the metadata for one picked media file (id, name, path, duration, thumbnail path, folder
 * name, modification time and a selection flag) and carries it between Android components as a
 * Parcelable. The fields are public and are also exposed through getters and setters.
 * writeToParcel and CREATOR must visit the fields in the same order. Equality and hashing look
 * only at path, so two instances that describe the same path count as one in sets and list
 * lookups.
 */
package com.raldator.video_to_gif.pickvideo.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseFile implements Parcelable {

    public long id;

    public String name;
    public String path;

    public long duration;

    public String thumbPath;
    public String folderName;

    public long modifiedTime;

    /**
     * Defaults to false and goes through the parcel as a single byte.
     */
    public boolean selected = false;

    public BaseFile() {

    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseFile)) return false;

        BaseFile baseFile = (BaseFile) o;

        // Only path is compared; id, name, selected and the other fields are ignored, which keeps
        // equals consistent with hashCode.
        return path.equals(baseFile.path);
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    public static final Creator<BaseFile> CREATOR = new Creator<BaseFile>() {

        @Override
        public BaseFile createFromParcel(Parcel source) {
            // Fields are read in exactly the order writeToParcel writes them; reordering either
            // side would shift every later value into the wrong field.
            BaseFile file = new BaseFile();
            file.id = source.readLong();
            file.name = source.readString();
            file.path = source.readString();
            file.duration = source.readLong();
            file.thumbPath = source.readString();
            file.folderName = source.readString();
            file.modifiedTime = source.readLong();
            // Any nonzero byte reads back as true, and writeToParcel emits only 1 or 0.
            file.selected = source.readByte() != 0;
            return file;
        }

        @Override
        public BaseFile[] newArray(int size) {
            return new BaseFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeLong(this.duration);
        dest.writeString(this.thumbPath);
        dest.writeString(this.folderName);
        dest.writeLong(modifiedTime);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }
}
