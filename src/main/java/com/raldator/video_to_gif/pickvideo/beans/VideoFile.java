/*
 * Extends the picked-file record with a record time and a thumbnail URI and carries both through a
 * parcel. The parcel holds the eight base fields in BaseFile's order followed by recordTime and
 * thumbnailUri, so a parcel written here must be read back with VideoFile.CREATOR. Equality and
 * hashing are inherited and still depend on path alone.
 */
package com.raldator.video_to_gif.pickvideo.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoFile extends BaseFile implements Parcelable {

    public long recordTime;
    public String thumbnailUri;

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public static final Creator<VideoFile> CREATOR = new Creator<VideoFile>() {

        @Override
        public VideoFile createFromParcel(Parcel source) {
            VideoFile file = new VideoFile();
            // The base fields are read through setters in the same order BaseFile writes them, and
            // the two extra fields come last.
            file.setId(source.readLong());
            file.setName(source.readString());
            file.setPath(source.readString());
            file.setDuration(source.readLong());
            file.setThumbPath(source.readString());
            file.setFolderName(source.readString());
            file.setModifiedTime(source.readLong());
            file.setSelected(source.readByte() != 0);
            file.setRecordTime(source.readLong());
            file.setThumbnailUri(source.readString());
            return file;
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.getId());
        dest.writeString(this.getName());
        dest.writeString(this.getPath());
        dest.writeLong(this.getDuration());
        dest.writeString(this.getThumbPath());
        dest.writeString(this.getFolderName());
        dest.writeLong(this.getModifiedTime());
        dest.writeByte((byte) (isSelected() ? 1 : 0));
        // These two are appended after the base fields, so the first part of the layout matches
        // BaseFile's exactly.
        dest.writeLong(this.getRecordTime());
        dest.writeString(this.getThumbnailUri());
    }

}
