/*
 * Chat message record stored through Realm: who sent it, its text, optional image and video
 * references, and display flags. Each public getter and setter forwards to a realmGet$/realmSet$
 * accessor, and only those accessors read or write the fields. The class does no parceling or
 * validation, and every field keeps its Java default except personId.
 */
package com.evrerio.yarnapp.models;

import io.realm.RealmObject;
import io.realm.g;

public class Message extends RealmObject implements g {

    /**
     * Starts at -1 from the constructor rather than 0, so a message whose sender was never set can
     * be told apart from one with sender id 0.
     */
    private int personId;
    private String body;
    /**
     * typing and isTypingShown are separate flags, both false until set. The bean names
     * isTyping/setTyping and isTypingShown/setTypingShown map to them in that order.
     */
    private boolean typing;
    /**
     * Media references are kept as plain strings. None is checked or required, so any of them may
     * be null.
     */
    private String image;
    private String video;
    private String videoSmall;
    private String obscuredImage;
    private String fullscreen;
    private boolean portrait;
    private boolean isTypingShown;

    /**
     * videoId and mediaType are likewise free strings; this class defines no fixed set of values
     * for them.
     */
    private String videoId;
    private String mediaType;

    /**
     * personId is set through its accessor so the -1 default takes the same path as later writes.
     */
    public Message() {
        realmSet$personId(-1);
    }

    public int getPersonId() {
        return realmGet$personId();
    }

    public void setPersonId(int personId) {
        realmSet$personId(personId);
    }

    public String getBody() {
        return realmGet$body();
    }

    public void setBody(String body) {
        realmSet$body(body);
    }

    public boolean isTyping() {
        return realmGet$typing();
    }

    public void setTyping(boolean typing) {
        realmSet$typing(typing);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getVideo() {
        return realmGet$video();
    }

    public void setVideo(String video) {
        realmSet$video(video);
    }

    public String getVideoSmall() {
        return realmGet$videoSmall();
    }

    public void setVideoSmall(String videoSmall) { realmSet$videoSmall(videoSmall); }

    public String getObscuredImage() {
        return realmGet$obscuredImage();
    }

    public void setObscuredImage(String obscuredImage) {
        realmSet$obscuredImage(obscuredImage);
    }

    public String getFullscreen() {
        return realmGet$fullscreen();
    }

    public void setFullscreen(String fullscreen) {
        realmSet$fullscreen(fullscreen);
    }

    public boolean isPortrait() {
        return realmGet$portrait();
    }

    public void setPortrait(boolean portrait) {
        realmSet$portrait(portrait);
    }

    public boolean isTypingShown() {
        return realmGet$isTypingShown();
    }

    /**
     * The setter drops the "is" prefix but still writes the isTypingShown field through
     * realmSet$isTypingShown.
     */
    public void setTypingShown(boolean typingShown) {
        realmSet$isTypingShown(typingShown);
    }

    public String getVideoId() {
        return realmGet$videoId();
    }

    public void setVideoId(String videoId) {
        realmSet$videoId(videoId);
    }

    public String getMediaType() {
        return realmGet$mediaType();
    }

    public void setMediaType(String mediaType) {
        realmSet$mediaType(mediaType);
    }

    /**
     * Direct field accessors, one pair per field; they are the only code here that touches the
     * fields.
     */
    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public String realmGet$fullscreen() {
        return fullscreen;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public boolean realmGet$isTypingShown() {
        return isTypingShown;
    }

    @Override
    public String realmGet$mediaType() {
        return mediaType;
    }

    @Override
    public String realmGet$obscuredImage() {
        return obscuredImage;
    }

    @Override
    public int realmGet$personId() {
        return personId;
    }

    @Override
    public boolean realmGet$portrait() {
        return portrait;
    }

    @Override
    public boolean realmGet$typing() {
        return typing;
    }

    @Override
    public String realmGet$video() {
        return video;
    }

    @Override
    public String realmGet$videoId() {
        return videoId;
    }

    @Override
    public String realmGet$videoSmall() {
        return videoSmall;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$fullscreen(String fullscreen) {
        this.fullscreen = fullscreen;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$isTypingShown(boolean isTypingShown) {
        this.isTypingShown = isTypingShown;
    }

    @Override
    public void realmSet$mediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public void realmSet$obscuredImage(String obscuredImage) {
        this.obscuredImage = obscuredImage;
    }

    @Override
    public void realmSet$personId(int personId) {
        this.personId = personId;
    }

    @Override
    public void realmSet$portrait(boolean portrait) {
        this.portrait = portrait;
    }

    @Override
    public void realmSet$typing(boolean typing) {
        this.typing = typing;
    }

    @Override
    public void realmSet$video(String video) {
        this.video = video;
    }

    @Override
    public void realmSet$videoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void realmSet$videoSmall(String videoSmall) {
        this.videoSmall = videoSmall;
    }
}
