/*
 * Holds the arguments the episode list screen receives through androidx Navigation, kept as a map
 * under the keys story_id, episode_id, story_title and story_image_url. Instances come from
 * fromBundle, which reads and checks a Bundle, or from Builder, which starts from a required image
 * URL or from an existing instance. Both routes end in a private constructor. toBundle writes the
 * same keys back, so fromBundle(args.toBundle()) rebuilds equal arguments. Only story_image_url is
 * required. The two ids fall back to -1 when read, and the title may be absent.
 */
package com.evrerio.yarnapp.ui.content;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ListEpisodeFragmentArgs implements NavArgs {
  /**
   * Map from argument key to boxed value. A key is present only when that argument was supplied,
   * and equals checks this presence as well as the value.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself after construction.
   */
  private ListEpisodeFragmentArgs() {
  }

  /**
   * Copies the caller's map, so later changes to a Builder do not reach the built instance.
   */
  private ListEpisodeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ListEpisodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ListEpisodeFragmentArgs __result = new ListEpisodeFragmentArgs();
    bundle.setClassLoader(ListEpisodeFragmentArgs.class.getClassLoader());
    // Optional: when the key is absent nothing is stored, and getStoryId later reports -1.
    if (bundle.containsKey("story_id")) {
      int storyId;
      storyId = bundle.getInt("story_id");
      __result.arguments.put("story_id", storyId);
    }
    if (bundle.containsKey("episode_id")) {
      int episodeId;
      episodeId = bundle.getInt("episode_id");
      __result.arguments.put("episode_id", episodeId);
    }
    // The title is optional, but a key that is present with a null string is rejected rather than
    // stored.
    if (bundle.containsKey("story_title")) {
      String storyTitle;
      storyTitle = bundle.getString("story_title");
      if (storyTitle == null) {
        throw new IllegalArgumentException("Argument \"story_title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("story_title", storyTitle);
    }
    // The image URL is the one required argument. A missing key and a null value both throw
    // IllegalArgumentException, so every instance from fromBundle carries it.
    if (bundle.containsKey("story_image_url")) {
      String storyImageUrl;
      storyImageUrl = bundle.getString("story_image_url");
      if (storyImageUrl == null) {
        throw new IllegalArgumentException("Argument \"story_image_url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("story_image_url", storyImageUrl);
    }
    else {
      throw new IllegalArgumentException("Required argument \"story_image_url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Unboxes the stored Integer. If story_id was never set, the map returns null and -1 is
   * returned instead.
   */
  @SuppressWarnings("unchecked")
  public int getStoryId() {
    Object storyId = arguments.get("story_id");
    return storyId != null ? (int) storyId : -1;
  }

  @SuppressWarnings("unchecked")
  public int getEpisodeId() {
    // Uses the same -1 fallback as getStoryId when episode_id was never supplied.
    Object episodeId = arguments.get("episode_id");
    return episodeId != null ? (int) episodeId : -1;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStoryTitle() {
    // Returns null when story_title was never supplied, because both fromBundle and the Builder
    // leave it optional.
    return (String) arguments.get("story_title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStoryImageUrl() {
    return (String) arguments.get("story_image_url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only the keys present in the map, so an absent id stays absent in the Bundle instead
    // of being written as -1.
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
    if (arguments.containsKey("story_image_url")) {
      String storyImageUrl = (String) arguments.get("story_image_url");
      __result.putString("story_image_url", storyImageUrl);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ListEpisodeFragmentArgs that = (ListEpisodeFragmentArgs) object;
    // Presence is compared before value. An instance with story_id unset is therefore not equal to
    // one with story_id set to -1, although both getters return -1.
    if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
      return false;
    }
    if (getStoryId() != that.getStoryId()) {
      return false;
    }
    if (arguments.containsKey("episode_id") != that.arguments.containsKey("episode_id")) {
      return false;
    }
    if (getEpisodeId() != that.getEpisodeId()) {
      return false;
    }
    if (arguments.containsKey("story_title") != that.arguments.containsKey("story_title")) {
      return false;
    }
    if (getStoryTitle() != null ? !getStoryTitle().equals(that.getStoryTitle()) : that.getStoryTitle() != null) {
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

  @Override
  public int hashCode() {
    int result = 1;
    // Absent ids enter the hash as -1 through the getters. Example: story_id 5, episode_id 2 and
    // no title take result from 1 to 36, then 1118, then 34658, before the image URL's hash is
    // folded in.
    result = 31 * result + getStoryId();
    result = 31 * result + getEpisodeId();
    result = 31 * result + (getStoryTitle() != null ? getStoryTitle().hashCode() : 0);
    result = 31 * result + (getStoryImageUrl() != null ? getStoryImageUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListEpisodeFragmentArgs{"
        + "storyId=" + getStoryId()
        + ", episodeId=" + getEpisodeId()
        + ", storyTitle=" + getStoryTitle()
        + ", storyImageUrl=" + getStoryImageUrl()
        + "}";
  }

  /**
   * Mutable collector for building an instance in code rather than from a Bundle. build may be
   * called more than once, and each call snapshots the current map.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's arguments, so setters can change a few values
     * without touching the original.
     */
    public Builder(ListEpisodeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The required image URL is taken up front, and a null value is rejected, so the map already
     * holds it when build copies it.
     */
    public Builder(@NonNull String storyImageUrl) {
      if (storyImageUrl == null) {
        throw new IllegalArgumentException("Argument \"story_image_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_image_url", storyImageUrl);
    }

    @NonNull
    public ListEpisodeFragmentArgs build() {
      ListEpisodeFragmentArgs result = new ListEpisodeFragmentArgs(arguments);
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
    public Builder setStoryImageUrl(@NonNull String storyImageUrl) {
      if (storyImageUrl == null) {
        throw new IllegalArgumentException("Argument \"story_image_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_image_url", storyImageUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Unboxes directly with no -1 fallback, so reading an id that was never set throws
      // NullPointerException.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoryTitle() {
      // Returns null when no title has been set.
      return (String) arguments.get("story_title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoryImageUrl() {
      return (String) arguments.get("story_image_url");
    }
  }
}
