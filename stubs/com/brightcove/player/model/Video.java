// Stand-in for the Brightcove Android player SDK (com.brightcove.player): only the members this app calls.
package com.brightcove.player.model;

import java.util.List;

/** A video of the playback API. */
public class Video {

    private final String id;
    private final String name;
    private final List<CuePoint> cuePoints;
    private final String sourceUrl;

    public Video(String id, String name, List<CuePoint> cuePoints, String sourceUrl) {
        this.id = id;
        this.name = name;
        this.cuePoints = cuePoints;
        this.sourceUrl = sourceUrl;
    }

    public String getId() {
        return id;
    }

    /** In the order the API gave them. */
    public List<CuePoint> getCuePoints() {
        return cuePoints;
    }

    /** The media URL the video views play; null if the video has no source with a URL. */
    public String getSourceUrl() {
        return sourceUrl;
    }

    @Override
    public String toString() {
        return "Video{id=" + id + ", name=" + name + "}";
    }
}
