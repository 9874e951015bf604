/*
 * Holds the story and episode ids passed to the splash screen in a map keyed by their bundle
 * names, so each id can be present or absent. fromBundle reads a Bundle and fills in -1 for a
 * missing id, and toBundle writes the present ids back. Builder assembles an instance from setters
 * or from a copy of another instance. equals, hashCode and toString all take key presence into
 * account as well as values.
 */
package com.evrerio.yarnapp.ui.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SplashFragmentArgs implements NavArgs {
  /**
   * Maps "story_id" and "episode_id" to boxed Integer values. An absent key means the id was never
   * set, which only a Builder can produce.
   */
  private final HashMap arguments = new HashMap();

  private SplashFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the source map, such as further Builder setters, do
   * not reach this instance.
   */
  private SplashFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SplashFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SplashFragmentArgs __result = new SplashFragmentArgs();
    // Sets the class loader the bundle uses to unparcel its values, before any key is read.
    bundle.setClassLoader(SplashFragmentArgs.class.getClassLoader());
    // Keys present in the bundle are stored as they are. An absent key takes its default, -1, from
    // the navigation graph.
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
    return __result;
  }

  /**
   * Unboxes the stored Integer, so the id must be present. An absent key gives null, and the cast
   * then throws NullPointerException.
   */
  public int getStoryId() {
    return (int) arguments.get("story_id");
  }

  public int getEpisodeId() {
    return (int) arguments.get("episode_id");
  }

  /**
   * Writes back only the keys that are present. After fromBundle both keys are present, defaults
   * included.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("story_id")) {
      int storyId = (int) arguments.get("story_id");
      __result.putInt("story_id", storyId);
    }
    if (arguments.containsKey("episode_id")) {
      int episodeId = (int) arguments.get("episode_id");
      __result.putInt("episode_id", episodeId);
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
    SplashFragmentArgs that = (SplashFragmentArgs) object;
    // Presence is compared first. The getter calls that follow are skipped if both sides lack
    // the key.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Example: story 5 and episode 7 give 31 * (31 * 1 + 5) + 7 = 1123.
    int result = 1;
    // An unset id adds 0 here and prints as null in toString.
    result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
    result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SplashFragmentArgs{"
        + "storyId=" + arguments.get("story_id")
        + ", episodeId=" + arguments.get("episode_id")
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of another instance's map, so build can change some ids while keeping the
     * rest.
     */
    public Builder(SplashFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SplashFragmentArgs build() {
      // Each build copies the map, so setters called afterwards don't alter instances already
      // built.
      SplashFragmentArgs result = new SplashFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public SplashFragmentArgs.Builder setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public SplashFragmentArgs.Builder setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }
  }
}
