/*
 * Carries a story id, an episode id and a background image URL to the paywall screen. fromBundle
 * turns a navigation Bundle into an instance, giving -1 to a missing id and an empty string to a
 * missing URL, and rejects a URL key that holds null. toBundle does the reverse for the keys
 * present. Builder creates or copies instances and applies the same non-null rule to the URL.
 * equals and hashCode compare key presence as well as values, so a built instance lacking a key
 * differs from one that holds the default.
 */
package com.evrerio.yarnapp.ui.subscription;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the paywall screen. Each argument is kept only if supplied or given its
 * default by fromBundle, keyed by its bundle name.
 */
public class PayWallFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PayWallFragmentArgs() {
  }

  /**
   * Copies the given map. Builder.build passes its own map here, so the new instance doesn't share
   * it.
   */
  private PayWallFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PayWallFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PayWallFragmentArgs __result = new PayWallFragmentArgs();
    // Sets the loader the bundle uses to unparcel its contents before any key is read.
    bundle.setClassLoader(PayWallFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("story_id")) {
      int storyId;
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
    // Null is rejected only when the key is present. A bundle without "back_image_url" is accepted
    // and gives the URL its default, an empty string.
    if (bundle.containsKey("back_image_url")) {
      String backImageUrl;
      backImageUrl = bundle.getString("back_image_url");
      if (backImageUrl == null) {
        throw new IllegalArgumentException("Argument \"back_image_url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("back_image_url", backImageUrl);
    } else {
      __result.arguments.put("back_image_url", "");
    }
    return __result;
  }

  /**
   * Unboxes the stored id. With the key absent, the null value makes the cast throw
   * NullPointerException.
   */
  public int getStoryId() {
    return (int) arguments.get("story_id");
  }

  public int getEpisodeId() {
    return (int) arguments.get("episode_id");
  }

  /**
   * Returns null if the key was never set, which only a Builder can cause. equals, hashCode and
   * toString allow for that case.
   */
  @NonNull
  public String getBackImageUrl() {
    return (String) arguments.get("back_image_url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys that are present are written, so a round trip through fromBundle turns each absent
    // key into its default.
    if (arguments.containsKey("story_id")) {
      int storyId = (int) arguments.get("story_id");
      __result.putInt("story_id", storyId);
    }
    if (arguments.containsKey("episode_id")) {
      int episodeId = (int) arguments.get("episode_id");
      __result.putInt("episode_id", episodeId);
    }
    if (arguments.containsKey("back_image_url")) {
      String backImageUrl = (String) arguments.get("back_image_url");
      __result.putString("back_image_url", backImageUrl);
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
    PayWallFragmentArgs that = (PayWallFragmentArgs) object;
    // Key presence must match before the values are compared. Two instances that both lack an id
    // skip the getter below.
    if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
      return false;
    }
    if (arguments.containsKey("story_id") && getStoryId() != that.getStoryId()) {
      return false;
    }
    if (arguments.containsKey("episode_id") != that.arguments.containsKey("episode_id")) {
      return false;
    }
    if (arguments.containsKey("episode_id") && getEpisodeId() != that.getEpisodeId()) {
      return false;
    }
    if (arguments.containsKey("back_image_url") != that.arguments.containsKey("back_image_url")) {
      return false;
    }
    // URLs are compared by content with equals, not by reference. Null on both sides, meaning both
    // lack the key, counts as equal.
    if (getBackImageUrl() != null ? !getBackImageUrl().equals(that.getBackImageUrl()) : that.getBackImageUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // An absent id or URL adds 0 to the hash.
    result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
    result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
    // The three terms are folded in a fixed order. Reordering them would change every hash value,
    // though equal instances would still hash alike.
    result = 31 * result + (getBackImageUrl() != null ? getBackImageUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PayWallFragmentArgs{"
        + "storyId=" + arguments.get("story_id")
        + ", episodeId=" + arguments.get("episode_id")
        + ", backImageUrl=" + getBackImageUrl()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so edits made through this builder leave the original unchanged.
     */
    public Builder(PayWallFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public PayWallFragmentArgs build() {
      PayWallFragmentArgs result = new PayWallFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public PayWallFragmentArgs.Builder setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public PayWallFragmentArgs.Builder setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public PayWallFragmentArgs.Builder setBackImageUrl(@NonNull String backImageUrl) {
      // Rejects null at run time, matching the check fromBundle applies to a bundle value, so a
      // null never reaches the map.
      if (backImageUrl == null) {
        throw new IllegalArgumentException("Argument \"back_image_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("back_image_url", backImageUrl);
      return this;
    }

    /**
     * Reads the builder's current map. An id not yet set or copied makes the cast throw
     * NullPointerException.
     */
    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @NonNull
    public String getBackImageUrl() {
      return (String) arguments.get("back_image_url");
    }
  }
}
