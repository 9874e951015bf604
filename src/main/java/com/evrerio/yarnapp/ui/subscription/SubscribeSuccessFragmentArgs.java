/*
 * Carries a story id, an episode id and a render type to the subscription success screen.
 * fromBundle reads a navigation Bundle, defaulting each id to -1 and the render type to "chat",
 * while toBundle writes back only the keys present. Builder sets or copies values and refuses a
 * null render type, just as fromBundle refuses a null bundle value. equals, hashCode and toString
 * read the same map, so two instances differ if one has a key the other lacks, even when all
 * shared values match.
 */
package com.evrerio.yarnapp.ui.subscription;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the subscription success screen. Presence is tracked per key, and
 * fromBundle replaces a key missing from the bundle with its default.
 */
public class SubscribeSuccessFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SubscribeSuccessFragmentArgs() {
  }

  /**
   * Copies the entries, so the builder's map stays separate from the built instance.
   */
  private SubscribeSuccessFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SubscribeSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubscribeSuccessFragmentArgs __result = new SubscribeSuccessFragmentArgs();
    // Sets the loader the bundle uses for unparceling before the first key lookup.
    bundle.setClassLoader(SubscribeSuccessFragmentArgs.class.getClassLoader());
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
    // A present "render_type" must be non-null, or this throws IllegalArgumentException. An absent
    // key takes its default, "chat".
    if (bundle.containsKey("render_type")) {
      String renderType;
      renderType = bundle.getString("render_type");
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("render_type", renderType);
    } else {
      __result.arguments.put("render_type", "chat");
    }
    return __result;
  }

  /**
   * Unboxes the stored id. An id never set makes the cast throw NullPointerException, which
   * fromBundle avoids by always storing a value.
   */
  public int getStoryId() {
    return (int) arguments.get("story_id");
  }

  public int getEpisodeId() {
    return (int) arguments.get("episode_id");
  }

  /**
   * Returns null only when the key was never set, a state that only a Builder can leave, since
   * fromBundle always stores a value.
   */
  @NonNull
  public String getRenderType() {
    return (String) arguments.get("render_type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes back only the keys that were set. Reading the bundle with fromBundle fills in defaults
    // for the rest.
    if (arguments.containsKey("story_id")) {
      int storyId = (int) arguments.get("story_id");
      __result.putInt("story_id", storyId);
    }
    if (arguments.containsKey("episode_id")) {
      int episodeId = (int) arguments.get("episode_id");
      __result.putInt("episode_id", episodeId);
    }
    if (arguments.containsKey("render_type")) {
      String renderType = (String) arguments.get("render_type");
      __result.putString("render_type", renderType);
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
    SubscribeSuccessFragmentArgs that = (SubscribeSuccessFragmentArgs) object;
    // Presence must match for each key. Both int getters are skipped if an id is missing on
    // both sides.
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
    if (arguments.containsKey("render_type") != that.arguments.containsKey("render_type")) {
      return false;
    }
    // Compares strings by content. Both sides null, meaning both lack the key, counts as equal.
    if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // An absent id adds 0. A null render type adds 0, so an unset type and a type with hash 0
    // collide.
    result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
    result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
    // Example: story 5, episode 7 and a render type with hash h give 31 * 1123 + h = 34813 + h.
    result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubscribeSuccessFragmentArgs{"
        + "storyId=" + arguments.get("story_id")
        + ", episodeId=" + arguments.get("episode_id")
        + ", renderType=" + getRenderType()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so changes made here don't affect it.
     */
    public Builder(SubscribeSuccessFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    /**
     * Builds from whatever keys are currently set. A key never set stays absent rather than taking
     * the fromBundle default.
     */
    @NonNull
    public SubscribeSuccessFragmentArgs build() {
      SubscribeSuccessFragmentArgs result = new SubscribeSuccessFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public SubscribeSuccessFragmentArgs.Builder setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public SubscribeSuccessFragmentArgs.Builder setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public SubscribeSuccessFragmentArgs.Builder setRenderType(@NonNull String renderType) {
      // Runtime check backing the NonNull mark. A null argument throws here rather than at a later
      // getter or in toBundle.
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("render_type", renderType);
      return this;
    }

    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    /**
     * Reads the builder's map, returning null if no render type has been set or copied.
     */
    @NonNull
    public String getRenderType() {
      return (String) arguments.get("render_type");
    }
  }
}
