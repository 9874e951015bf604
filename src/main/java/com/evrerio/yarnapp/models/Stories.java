/*
 * Story record stored through Realm. It holds a name, an image, an ordering position, read state,
 * colors, visibility, a required user level and a Realm list of Episodes. Getters and setters
 * forward to realmGet$/realmSet$ accessors, which are the only code that touches the fields. A
 * Parcel carries eleven scalar values but not the episode list, so an unparcelled story has null
 * episodes. getAvailableEpisodes counts the released, active episodes of a list it is given, using
 * the clock at the time of the call.
 */
package com.evrerio.yarnapp.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.evrerio.yarnapp.utils.AppUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.z;

import java.util.ArrayList;
import java.util.List;

public class Stories extends RealmObject implements Parcelable, z {

    /**
     * Each string equals a field name below, so it can name that field in text form; EPISODES
     * names the list field.
     */
    public static final String STORY_ID = "id";
    public static final String STORY_NAME = "name";
    public static final String STORY__IMAGE = "image";
    public static final String POSITION = "position";
    public static final String IS_READ = "isRead";
    public static final String TIMESTAMP = "timeStamp";
    public static final String EPISODES = "episodes";
    public static final String BACKGROUND_COLOR = "backgroundColor";
    public static final String FOREGROUND_COLOR = "foregroundColor";
    public static final Creator<Stories> CREATOR = new Creator<Stories>() {
        @Override
        public Stories createFromParcel(Parcel source) {
            return new Stories(source);
        }

        @Override
        public Stories[] newArray(int size) {
            return new Stories[size];
        }
    };
    /**
     * OLD_EPISODES_TYPE matches the RealmString class name, and HIDDEN and MIN_USER_LEVEL name
     * fields. The two level constants are the values this class names for minUserLevel, with free
     * used as the default.
     */
    public static final String OLD_EPISODES_TYPE = "RealmString";
    public static final String HIDDEN = "hidden";
    public static final String MIN_USER_LEVEL = "minUserLevel";
    public static final String MIN_USER_LEVEL_FREE = "free";
    public static final String MIN_USER_LEVEL_PAID = "paid";
    private int id;
    private String name;
    private String image;
    private int position;
    private boolean isRead;
    private long timeStamp;
    /**
     * Not written to a Parcel, so only storage keeps it.
     */
    private RealmList<Episodes> episodes;
    /**
     * Starts at 0 and, unlike the episode list, is parcelled.
     */
    private int episodeReadPosition;
    private String foregroundColor;
    private String backgroundColor;
    private boolean hidden;
    private String minUserLevel;

    /**
     * New stories start unread, visible and free, with timeStamp and episodeReadPosition at 0.
     */
    public Stories() {
        realmSet$isRead(false);
        realmSet$timeStamp(0);
        realmSet$episodeReadPosition(0);
        realmSet$hidden(false);
        realmSet$minUserLevel(MIN_USER_LEVEL_FREE);
    }

    /**
     * Defaults are applied before reading so the fields match the plain constructor, then each one
     * is overwritten from the parcel. minUserLevel ends up null if the parcel holds null.
     */
    protected Stories(Parcel in) {
        realmSet$isRead(false);
        realmSet$timeStamp(0);
        realmSet$episodeReadPosition(0);
        realmSet$hidden(false);
        realmSet$minUserLevel(MIN_USER_LEVEL_FREE);
        // Read order must mirror writeToParcel: id, name, image, position, isRead byte, timeStamp,
        // foregroundColor, backgroundColor, episodeReadPosition, hidden byte, minUserLevel. A
        // mismatch shifts every later value.
        realmSet$id(in.readInt());
        realmSet$name(in.readString());
        realmSet$image(in.readString());
        realmSet$position(in.readInt());
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        realmSet$isRead(in.readByte() != 0);
        realmSet$timeStamp(in.readLong());
        realmSet$foregroundColor(in.readString());
        realmSet$backgroundColor(in.readString());
        realmSet$episodeReadPosition(in.readInt());
        realmSet$hidden(in.readByte() != 0);
        realmSet$minUserLevel(in.readString());
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public long getTimeStamp() {
        return realmGet$timeStamp();
    }

    public void setTimeStamp(long timeStamp) {
        realmSet$timeStamp(timeStamp);
    }

    /**
     * Returns the stored RealmList as a List, or null when no list was set, as after unparcelling.
     */
    public List<Episodes> getEpisodes() {
        return realmGet$episodes();
    }

    public void setEpisodes(RealmList<Episodes> episodes) {
        realmSet$episodes(episodes);
    }

    public boolean isRead() {
        return realmGet$isRead();
    }

    public void setRead(boolean read) {
        realmSet$isRead(read);
    }

    public int getEpisodeReadPosition() {
        return realmGet$episodeReadPosition();
    }

    public void setEpisodeReadPosition(int episodeReadPosition) {
        realmSet$episodeReadPosition(episodeReadPosition);
    }

    public String getForegroundColor() {
        return realmGet$foregroundColor();
    }

    public void setForegroundColor(String foregroundColor) {
        realmSet$foregroundColor(foregroundColor);
    }

    public String getBackgroundColor() {
        return realmGet$backgroundColor();
    }

    public void setBackgroundColor(String backgroundColor) {
        realmSet$backgroundColor(backgroundColor);
    }

    public boolean isHidden() {
        return realmGet$hidden();
    }

    public void setHidden(boolean hidden) {
        realmSet$hidden(hidden);
    }

    public String getMinUserLevel() {
        return realmGet$minUserLevel();
    }

    public void setMinUserLevel(String minUserLevel) {
        realmSet$minUserLevel(minUserLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$image());
        dest.writeInt(realmGet$position());
        // Booleans go out as a single byte, 1 for true and 0 for false.
        dest.writeByte(realmGet$isRead() ? (byte) 1 : 0);
        dest.writeLong(realmGet$timeStamp());
        dest.writeString(realmGet$foregroundColor());
        dest.writeString(realmGet$backgroundColor());
        dest.writeInt(realmGet$episodeReadPosition());
        dest.writeByte((byte) (realmGet$hidden() ? 1 : 0));
        dest.writeString(realmGet$minUserLevel());
    }

    /**
     * Counts the episodes that are already available and have an active (or empty) status
     *
     * @return available episodes count
     */
    public int getAvailableEpisodes(List<Episodes> episodes) {
        // Works on the list passed in, not on this story's own episodes, and a null list gives 0.
        // The filter is a view, so copying it into an ArrayList runs the predicate over each
        // element once, and the copy's size is the count.
        return (episodes == null) ? 0 :  new ArrayList<>(Collections2.filter(episodes, new Predicate<Episodes>() {
            @Override
            public boolean apply(Episodes episode) {
                // Null entries in the list are skipped and never counted.
                if (episode != null) {
                    // availableAt is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss into
                    // milliseconds so it can be compared with System.currentTimeMillis.
                    long availableAtMilliseconds = AppUtils.parseDate(episode.getAvailableAt(), "yyyy-MM-dd'T'HH:mm:ss");
                    // A null or empty status counts as active, so episodes without a status are
                    // treated like active ones.
                    String status = TextUtils.isEmpty(episode.getStatus()) ? Episodes.STATUS_ACTIVE : episode.getStatus();
                    // Both tests must pass, and the time test is strict: availableAt must be
                    // earlier than now, and the status must be active in any letter case. Example:
                    // of three episodes, one past and "ACTIVE", one past and "draft", and one
                    // dated tomorrow and "active", only the first is counted, giving 1.
                    if (availableAtMilliseconds < System.currentTimeMillis() && status.equalsIgnoreCase(Episodes.STATUS_ACTIVE)) {
                        return true;
                    }
                }
                return false;
            }
        })).size();
    }

    /**
     * Plain field accessors. The raw RealmList returned here is what getEpisodes hands out as
     * List<Episodes>.
     */
    @Override
    public String realmGet$backgroundColor() {
        return backgroundColor;
    }

    @Override
    public int realmGet$episodeReadPosition() {
        return episodeReadPosition;
    }

    @Override
    public RealmList realmGet$episodes() {
        return episodes;
    }

    @Override
    public String realmGet$foregroundColor() {
        return foregroundColor;
    }

    @Override
    public boolean realmGet$hidden() {
        return hidden;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public String realmGet$minUserLevel() {
        return minUserLevel;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public long realmGet$timeStamp() {
        return timeStamp;
    }

    @Override
    public void realmSet$backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void realmSet$episodeReadPosition(int episodeReadPosition) {
        this.episodeReadPosition = episodeReadPosition;
    }

    @Override
    public void realmSet$episodes(RealmList episodes) {
        this.episodes = episodes;
    }

    @Override
    public void realmSet$foregroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    @Override
    public void realmSet$hidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$isRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public void realmSet$minUserLevel(String minUserLevel) {
        this.minUserLevel = minUserLevel;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$timeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
