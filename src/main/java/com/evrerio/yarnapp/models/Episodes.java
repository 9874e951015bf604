/*
 * Episode record stored through Realm that can also be passed between components as a Parcelable.
 * The public getters and setters go through the realmGet$/realmSet$ accessors, which are the only
 * code that touches the fields. Only id, number, description, availableAt and status travel in a
 * parcel, so lastVisiblePosition and totalMessageSize come back as 0 after unparcelling.
 */
package com.evrerio.yarnapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.e;

public class Episodes extends RealmObject implements Parcelable, e {

    /**
     * Each of these strings equals a field name below, so it can be used wherever a field must be
     * named as text.
     */
    public static final String EPISODE_ID = "id";
    public static final String STATUS = "status";
    public static final String EPISODE_NUMBER = "number";
    public static final String EPISODE_DESCRIPTION = "description";
    public static final String AVAILABLE_AT = "availableAt";
    public static final Parcelable.Creator<Episodes> CREATOR = new Parcelable.Creator<Episodes>() {
        @Override
        public Episodes createFromParcel(Parcel source) {
            return new Episodes(source);
        }

        @Override
        public Episodes[] newArray(int size) {
            return new Episodes[size];
        }
    };
    /**
     * Status values. Stories.getAvailableEpisodes counts an episode only when its status matches
     * STATUS_ACTIVE, ignoring case, or is empty.
     */
    public static final String STATUS_DRAFT = "draft";
    public static final String STATUS_ACTIVE = "active";
    public static final String LAST_VISIBLE_POSTION = "lastVisiblePosition";
    public static final String TOTAL_MESSAGE_SIZE = "totalMessageSize";

    /**
     * Not parcelled, so its value lives only in storage and is lost across a Parcel round trip.
     */
    private int lastVisiblePosition;
    private int id;
    private int number;
    private String description;
    private String availableAt;
    private String status;
    private int totalMessageSize;

    /**
     * New episodes start active, with both counters at 0.
     */
    public Episodes() {
        realmSet$lastVisiblePosition(0);
        realmSet$totalMessageSize(0);
        realmSet$status(STATUS_ACTIVE);
    }

    /**
     * Defaults are set first so the fields start as in the plain constructor. Status is then
     * overwritten by whatever string the parcel holds, which may be null.
     */
    protected Episodes(Parcel in) {
        realmSet$lastVisiblePosition(0);
        realmSet$totalMessageSize(0);
        realmSet$status(STATUS_ACTIVE);
        // Read order must match writeToParcel exactly: int id, int number, then the description,
        // availableAt and status strings. Any change to one side needs the same change on the
        // other.
        realmSet$id(in.readInt());
        realmSet$number(in.readInt());
        realmSet$description(in.readString());
        realmSet$availableAt(in.readString());
        realmSet$status(in.readString());
    }

    public int getTotalMessageSize() {
        return realmGet$totalMessageSize();
    }

    public void setTotalMessageSize(int totalMessageSize) {
        realmSet$totalMessageSize(totalMessageSize);
    }

    public int getLastVisiblePosition() {
        return realmGet$lastVisiblePosition();
    }

    public void setLastVisiblePosition(int lastVisiblePosition) {
        realmSet$lastVisiblePosition(lastVisiblePosition);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getNumber() {
        return realmGet$number();
    }

    public void setNumber(int number) {
        realmSet$number(number);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getAvailableAt() {
        return realmGet$availableAt();
    }

    public void setAvailableAt(String availableAt) {
        realmSet$availableAt(availableAt);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same five values in the order the Parcel constructor reads them.
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$number());
        dest.writeString(realmGet$description());
        dest.writeString(realmGet$availableAt());
        dest.writeString(realmGet$status());
    }

    /**
     * Plain field accessors. Every getter and setter above reaches the fields only through them,
     * so an override of any of these sees each read and write.
     */
    @Override
    public String realmGet$availableAt() {
        return availableAt;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$lastVisiblePosition() {
        return lastVisiblePosition;
    }

    @Override
    public int realmGet$number() {
        return number;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public int realmGet$totalMessageSize() {
        return totalMessageSize;
    }

    @Override
    public void realmSet$availableAt(String availableAt) {
        this.availableAt = availableAt;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastVisiblePosition(int lastVisiblePosition) {
        this.lastVisiblePosition = lastVisiblePosition;
    }

    @Override
    public void realmSet$number(int number) {
        this.number = number;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$totalMessageSize(int totalMessageSize) {
        this.totalMessageSize = totalMessageSize;
    }
}
