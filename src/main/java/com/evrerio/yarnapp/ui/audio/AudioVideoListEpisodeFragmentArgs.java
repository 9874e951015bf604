/*
 * Holds the six arguments for the episode-list screen in a map keyed by their bundle names, and
 * converts them to and from an Android Bundle. fromBundle reads a Bundle, fills absent optional
 * keys with defaults, and rejects a missing or null image URL. toBundle writes back whatever keys
 * the map holds. Builder is the other way to make an instance: it starts from an image URL or a
 * copy of an existing instance, collects setter calls in its own map, and hands that map to the
 * private constructor in build. Getters, equals, hashCode and toString all read the same map.
 */
package com.evrerio.yarnapp.ui.audio;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AudioVideoListEpisodeFragmentArgs implements NavArgs {
  /**
   * Maps each bundle key to a boxed Integer or a String. Which keys exist depends on how the
   * instance was made: fromBundle puts all six, while Builder puts only what its constructor and
   * setters supplied.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static AudioVideoListEpisodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AudioVideoListEpisodeFragmentArgs __result = new AudioVideoListEpisodeFragmentArgs();
    // Sets the class loader before any value is read, so any unparceling done by the reads below
    // uses this class's loader.
    bundle.setClassLoader(AudioVideoListEpisodeFragmentArgs.class.getClassLoader());
    // Optional arguments are copied when their key is present. A key missing from the bundle takes
    // its default from the navigation graph.
    if (bundle.containsKey("story_id")) {
      int storyId;
      // getInt would return 0 for an absent key or a non-int value. Only a present key reaches
      // this branch, so a stored non-int still yields 0 rather than the -1 default.
      storyId = bundle.getInt("story_id");
      __result.arguments.put("story_id", storyId);
    } else {
      __result.arguments.put("story_id", -1);
    }
    if (bundle.containsKey("episode_id")) {
      int episodeId;
      episodeId = bundle.getInt("episode_id");
      __result.arguments.put("episode_id", episodeId);
    } else {
      __result.arguments.put("episode_id", -1);
    }
    if (bundle.containsKey("story_title")) {
      String storyTitle;
      storyTitle = bundle.getString("story_title");
      // getString gives null when the key maps to null or to a non-String value, so a present key
      // alone does not pass this check.
      if (storyTitle == null) {
        throw new IllegalArgumentException("Argument \"story_title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("story_title", storyTitle);
    } else {
      // This default keeps getStoryTitle non-null for any instance that came from fromBundle.
      __result.arguments.put("story_title", "");
    }
    if (bundle.containsKey("curr_index")) {
      int currIndex;
      currIndex = bundle.getInt("curr_index");
      __result.arguments.put("curr_index", currIndex);
    } else {
      __result.arguments.put("curr_index", 0);
    }
    if (bundle.containsKey("curr_progress")) {
      int currProgress;
      currProgress = bundle.getInt("curr_progress");
      __result.arguments.put("curr_progress", currProgress);
    } else {
      __result.arguments.put("curr_progress", 0);
    }
    // story_image_url is the only required argument. A missing key throws here, while every other
    // missing key takes its default.
    if (bundle.containsKey("story_image_url")) {
      String storyImageUrl;
      storyImageUrl = bundle.getString("story_image_url");
      if (storyImageUrl == null) {
        throw new IllegalArgumentException("Argument \"story_image_url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("story_image_url", storyImageUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"story_image_url\" is missing and does not have an android:defaultValue");
    }
    // At this point all six keys are present. An instance from fromBundle and one from a Builder
    // that skipped a setter are therefore not equal, even when every set value matches.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // getClass comparison means an instance of a subclass never equals this one, even with the
    // same map.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AudioVideoListEpisodeFragmentArgs that = (AudioVideoListEpisodeFragmentArgs) object;
    if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
      return false;
    }
    // If both sides lack story_id, this getter is not called. equals, hashCode and toString
    // treat every int argument this way.
    if (arguments.containsKey("story_id") && getStoryId() != that.getStoryId()) {
      return false;
    }
    if (arguments.containsKey("episode_id") != that.arguments.containsKey("episode_id")) {
      return false;
    }
    if (arguments.containsKey("episode_id") && getEpisodeId() != that.getEpisodeId()) {
      return false;
    }
    if (arguments.containsKey("story_title") != that.arguments.containsKey("story_title")) {
      return false;
    }
    // The String fields have no value guard of their own. A missing key reads as null through the
    // getter, so two missing titles compare equal. One missing and one present has already
    // returned false above.
    if (getStoryTitle() != null ? !getStoryTitle().equals(that.getStoryTitle()) : that.getStoryTitle() != null) {
      return false;
    }
    if (arguments.containsKey("curr_index") != that.arguments.containsKey("curr_index")) {
      return false;
    }
    if (arguments.containsKey("curr_index") && getCurrIndex() != that.getCurrIndex()) {
      return false;
    }
    if (arguments.containsKey("curr_progress") != that.arguments.containsKey("curr_progress")) {
      return false;
    }
    if (arguments.containsKey("curr_progress") && getCurrProgress() != that.getCurrProgress()) {
      return false;
    }
    if (arguments.containsKey("story_image_url") != that.arguments.containsKey("story_image_url")) {
      return false;
    }
    if (getStoryImageUrl() != null ? !getStoryImageUrl().equals(that.getStoryImageUrl()) : that.getStoryImageUrl() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds each field in declaration order with multiplier 31, and an absent int adds 0, the same
   * as a stored 0. Example: storyId 2 with every other field 0 or absent gives 31*1+2 = 33, then
   * 33*31 = 1023 after episodeId, and so on.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
    result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
    result = 31 * result + (getStoryTitle() != null ? getStoryTitle().hashCode() : 0);
    result = 31 * result + (arguments.containsKey("curr_index") ? getCurrIndex() : 0);
    result = 31 * result + (arguments.containsKey("curr_progress") ? getCurrProgress() : 0);
    result = 31 * result + (getStoryImageUrl() != null ? getStoryImageUrl().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes back only the keys that are present. The round trip fromBundle(toBundle()) fills any
    // missing optional key with its default.
    if (arguments.containsKey("story_id")) {
      int storyId = (int) arguments.get("story_id");
      __result.putInt("story_id", storyId);
    }
    if (arguments.containsKey("episode_id")) {
      int episodeId = (int) arguments.get("episode_id");
      __result.putInt("episode_id", episodeId);
    }
    if (arguments.containsKey("story_title")) {
      String storyTitle = (String) arguments.get("story_title");
      __result.putString("story_title", storyTitle);
    }
    if (arguments.containsKey("curr_index")) {
      int currIndex = (int) arguments.get("curr_index");
      __result.putInt("curr_index", currIndex);
    }
    if (arguments.containsKey("curr_progress")) {
      int currProgress = (int) arguments.get("curr_progress");
      __result.putInt("curr_progress", currProgress);
    }
    if (arguments.containsKey("story_image_url")) {
      String storyImageUrl = (String) arguments.get("story_image_url");
      __result.putString("story_image_url", storyImageUrl);
    }
    return __result;
  }

  /**
   * Unboxes the stored value. If the key was never put, as with a Builder that skipped setStoryId,
   * get returns null and the unboxing throws NullPointerException.
   */
  public int getStoryId() {
    return (int) arguments.get("story_id");
  }

  public int getEpisodeId() {
    return (int) arguments.get("episode_id");
  }

  @NonNull
  public String getStoryTitle() {
    return (String) arguments.get("story_title");
  }

  public int getCurrIndex() {
    return (int) arguments.get("curr_index");
  }

  public int getCurrProgress() {
    return (int) arguments.get("curr_progress");
  }

  @NonNull
  public String getStoryImageUrl() {
    return (String) arguments.get("story_image_url");
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public String toString() {
    // Reads ints straight from the map, so an absent one prints as null instead of throwing as its
    // getter would.
    return "AudioVideoListEpisodeFragmentArgs{"
        + "storyId=" + arguments.get("story_id")
        + ", episodeId=" + arguments.get("episode_id")
        + ", storyTitle=" + getStoryTitle()
        + ", currIndex=" + arguments.get("curr_index")
        + ", currProgress=" + arguments.get("curr_progress")
        + ", storyImageUrl=" + getStoryImageUrl()
        + "}";
  }

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  private AudioVideoListEpisodeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AudioVideoListEpisodeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Collects arguments in its own map. Each build call makes an independent instance from the
   * map's current contents, so one builder can produce several instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Puts only the image URL. The other five keys stay absent until their setters run, and no
     * default is applied to them.
     */
    public Builder(@NonNull String storyImageUrl) {
      if (storyImageUrl == null) {
        throw new IllegalArgumentException("Argument \"story_image_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_image_url", storyImageUrl);
    }

    /**
     * Starts from a copy of another instance's entries, so setters here leave that instance
     * unchanged.
     */
    public Builder(@NonNull AudioVideoListEpisodeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AudioVideoListEpisodeFragmentArgs build() {
      AudioVideoListEpisodeFragmentArgs result = new AudioVideoListEpisodeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public Builder setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public Builder setStoryTitle(@NonNull String storyTitle) {
      if (storyTitle == null) {
        throw new IllegalArgumentException("Argument \"story_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_title", storyTitle);
      return this;
    }

    @NonNull
    public Builder setCurrIndex(int currIndex) {
      this.arguments.put("curr_index", currIndex);
      return this;
    }

    @NonNull
    public Builder setCurrProgress(int currProgress) {
      this.arguments.put("curr_progress", currProgress);
      return this;
    }

    @NonNull
    public Builder setStoryImageUrl(@NonNull String storyImageUrl) {
      if (storyImageUrl == null) {
        throw new IllegalArgumentException("Argument \"story_image_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_image_url", storyImageUrl);
      return this;
    }

    /**
     * Like the instance getters, these throw NullPointerException for an int key that has not been
     * set on this builder.
     */
    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @NonNull
    public String getStoryTitle() {
      return (String) arguments.get("story_title");
    }

    public int getCurrIndex() {
      return (int) arguments.get("curr_index");
    }

    public int getCurrProgress() {
      return (int) arguments.get("curr_progress");
    }

    @NonNull
    public String getStoryImageUrl() {
      return (String) arguments.get("story_image_url");
    }
  }
}
