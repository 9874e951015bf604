package com.evrerio.yarnapp.ui.catalog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments held in an untyped map keyed by the bundle key names; a key is present if it
 * was set or came from fromBundle, which fills in defaults for missing keys.
 */
public class CatalogScreenFragmentArgs implements NavArgs {
  @SuppressWarnings("CanBeFinal")
  private final HashMap arguments = new HashMap();

  @NonNull()
  public static CatalogScreenFragmentArgs fromBundle(@NonNull() Bundle bundle) {
    @NonNull()
    CatalogScreenFragmentArgs __result = new CatalogScreenFragmentArgs();
    // Sets the class loader before the bundle is read, so any parcelled values inside it can be
    // resolved by this app's classes.
    bundle.setClassLoader(CatalogScreenFragmentArgs.class.getClassLoader());
    // A key missing from the bundle takes its default from the navigation graph, so its getter
    // returns that default rather than failing.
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
    if (bundle.containsKey("story_title")) {
      @NonNull()
      String storyTitle;
      storyTitle = bundle.getString("story_title");
      // Getting a present key that holds null is rejected, so a stored title is never null once
      // this returns.
      if (storyTitle == null) {
        throw new IllegalArgumentException("Argument \"story_title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("story_title", storyTitle);
    } else {
      __result.arguments.put("story_title", "");
    }
    return __result;
  }

  @Override
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CatalogScreenFragmentArgs that = (CatalogScreenFragmentArgs) object;
    // Presence is compared before value, so a missing key and a key set to the same value count as
    // different.
    if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
    }
    // Unboxing a missing key throws NullPointerException, so the value is compared only when both
    // sides hold the key.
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
    if (getStoryTitle() != null ? !getStoryTitle().equals(that.getStoryTitle()) : that.getStoryTitle() != null) {
        return false;
    }
    return true;
  }

  public int getEpisodeId() {
    // Throws NullPointerException when episode_id was never set, because the null from the map is
    // unboxed to int.
    return (int) arguments.get("episode_id");
  }

  @SuppressWarnings("unchecked")
  public int getStoryId() {
    return (int) arguments.get("story_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull()
  public String getStoryTitle() {
    return (String) arguments.get("story_title");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A missing integer key contributes zero instead of being unboxed.
    result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
    result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
    result = 31 * result + (getStoryTitle() != null ? getStoryTitle().hashCode() : 0);
    return result;
  }

  @NonNull()
  public Bundle toBundle() {
    @NonNull()
    Bundle __result = new Bundle();
    // Writes only the keys that are present. After fromBundle every key is present, so toBundle
    // also writes the defaults that fromBundle filled in.
    if (arguments.containsKey("story_id")) {
      int storyId = (int) arguments.get("story_id");
      __result.putInt("story_id", storyId);
    }
    if (arguments.containsKey("episode_id")) {
      int episodeId = (int) arguments.get("episode_id");
      __result.putInt("episode_id", episodeId);
    }
    if (arguments.containsKey("story_title")) {
      @NonNull()
      String storyTitle = (String) arguments.get("story_title");
      __result.putString("story_title", storyTitle);
    }
    return __result;
  }

  @Override
  public String toString() {
    // Integer arguments are read from the map without unboxing, so a missing one prints as null.
    return "CatalogScreenFragmentArgs{"
        + "storyId=" + arguments.get("story_id")
        + ", episodeId=" + arguments.get("episode_id")
        + ", storyTitle=" + getStoryTitle()
        + "}";
  }

  private CatalogScreenFragmentArgs() {
  }

  /**
   * Copies the map, so later changes made through the Builder do not reach an instance that was
   * already built.
   */
  private CatalogScreenFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static class Builder {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    public Builder(CatalogScreenFragmentArgs original) {
      // Copies the original's map, so setters called on this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull()
    public CatalogScreenFragmentArgs build() {
      @NonNull()
      CatalogScreenFragmentArgs result = new CatalogScreenFragmentArgs(arguments);
      return result;
    }

    @NonNull()
    public Builder setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull()
    public Builder setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull()
    public Builder setStoryTitle(@NonNull String storyTitle) {
      // The annotation is not checked at runtime, so this explicit check is what keeps a null
      // title out of the map.
      if (storyTitle == null) {
        throw new IllegalArgumentException("Argument \"story_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_title", storyTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull()
    public String getStoryTitle() {
      return (String) arguments.get("story_title");
    }
  }
}
