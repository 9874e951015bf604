/*
 * Builds typed navigation actions for two moves: each static factory returns a fresh action
 * object, callers chain setters to fill its argument map, and the navigation library reads
 * getActionId and getArguments to perform the move. Each action keeps its arguments in its own
 * HashMap keyed by bundle names, so only setters that were called produce entries. getArguments
 * copies those entries into a Bundle. equals, hashCode and toString read the same map, so an unset
 * argument stays distinct from any set value.
 */
package com.evrerio.yarnapp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Groups the two action types with their factories; the private constructor below means the outer
 * class itself is never instantiated.
 */
public class NavMainDirections {
  private NavMainDirections() {
  }

  @NonNull
  public static ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment() {
    // Each call returns a new, empty action, so arguments set on one instance never carry over
    // into another.
    return new ActionGlobalSubscribeSuccessFragment();
  }

  @NonNull
  public static ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    return new ActionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  /**
   * Action to the subscribe success destination, carrying an optional story id, episode id and
   * render type.
   */
  public static class ActionGlobalSubscribeSuccessFragment implements NavDirections {
    /**
     * Raw map from bundle key to boxed value; a key exists only after its setter ran, and that
     * presence decides what getArguments emits and how equals compares.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalSubscribeSuccessFragment() {
    }

    @NonNull
    public ActionGlobalSubscribeSuccessFragment setStoryId(int storyId) {
      // Autoboxes to Integer; a second call overwrites the first value, and returning this lets
      // calls chain, e.g. actionGlobalSubscribeSuccessFragment().setStoryId(5).setEpisodeId(7).
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionGlobalSubscribeSuccessFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionGlobalSubscribeSuccessFragment setRenderType(@NonNull String renderType) {
      // Rejecting null here keeps null out of the map, so a stored render_type key always maps to
      // a String.
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("render_type", renderType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys that were set are copied, so a bundle from a fresh action is empty and the
      // receiver sees these arguments as absent rather than as zero.
      Bundle __result = new Bundle();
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
    public int getActionId() {
      // Fixed resource id for this action; it is also compared in equals and mixed into hashCode.
      return R.id.action_global_subscribeSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Unboxes the stored Integer; if setStoryId was never called the map returns null and the
      // cast throws NullPointerException, which is why equals and hashCode check presence first.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      // Returns null when render_type was never set; equals, hashCode and toString each handle
      // that null.
      return (String) arguments.get("render_type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalSubscribeSuccessFragment that = (ActionGlobalSubscribeSuccessFragment) object;
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      // Both sides are read here only when story_id is set. The earlier presence check guarantees
      // that both sides agree.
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
      // The presence test above already separated unequal maps, so here both sides are set or both
      // are null, and the null-safe compare covers both.
      if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With story_id 5, episode_id 7 and no render type: 31*1+5=36, then 36*31+7=1123, then
      // 1123*31+0=34813, and finally 34813*31 plus the action id.
      int result = 1;
      // An unset int argument adds 0 instead of being unboxed. toString prints it as null.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalSubscribeSuccessFragment(actionId=" + getActionId() + "){" +
          "storyId=" + arguments.get("story_id") +
          ", episodeId=" + arguments.get("episode_id") +
          ", renderType=" + getRenderType() +
          "}";
    }
  }

  /**
   * Action from the subscribe success destination to the catalog screen; same map pattern as
   * above, with story_title as its string argument.
   */
  public static class ActionSubscribeSuccessFragmentToCatalogScreenFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSubscribeSuccessFragmentToCatalogScreenFragment() {
    }

    @NonNull
    public ActionSubscribeSuccessFragmentToCatalogScreenFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionSubscribeSuccessFragmentToCatalogScreenFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionSubscribeSuccessFragmentToCatalogScreenFragment setStoryTitle(
        @NonNull String storyTitle) {
      // Same guard as for render_type: a stored story_title is never null.
      if (storyTitle == null) {
        throw new IllegalArgumentException("Argument \"story_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_title", storyTitle);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // For setStoryId(3).setStoryTitle("x") the bundle holds story_id 3 and story_title "x", with
      // no episode_id key at all.
      Bundle __result = new Bundle();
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
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_subscribeSuccessFragment_to_catalogScreenFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException from unboxing when story_id was never set.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoryTitle() {
      // Returns null when story_title was never set.
      return (String) arguments.get("story_title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSubscribeSuccessFragmentToCatalogScreenFragment that = (ActionSubscribeSuccessFragmentToCatalogScreenFragment) object;
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      // The value is read only when the key is present, which the line above guarantees holds for
      // both sides.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An unset story_id and one set to 0 hash alike; equals still tells them apart through its
      // presence check.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getStoryTitle() != null ? getStoryTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Int arguments come straight from the map, so an unset one prints as null, not 0.
      return "ActionSubscribeSuccessFragmentToCatalogScreenFragment(actionId=" + getActionId() + "){" +
          "storyId=" + arguments.get("story_id") +
          ", episodeId=" + arguments.get("episode_id") +
          ", storyTitle=" + getStoryTitle() +
          "}";
    }
  }
}
