/*
 * Builds typed navigation actions for a second graph: one action of its own toward the chat and
 * chat list destination, plus two factories that hand back the action types from
 * NavMainDirections. Because those two delegate, actions built through either class are of the
 * same type and can be equal. The chat action holds up to eleven optional arguments in a HashMap
 * keyed by bundle names; chained setters fill it, getArguments turns present entries into a
 * Bundle, and equals, hashCode and toString read the same map. Each argument is either set or
 * absent, and absence is tracked apart from any value, zero and false included.
 */
package com.evrerio.yarnapp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Static-only holder: the private constructor means the class is never instantiated.
 */
public class UnsubNavigationDirections {
  private UnsubNavigationDirections() {
  }

  @NonNull
  public static ActionGlobalChatAndChatList actionGlobalChatAndChatList() {
    // Returns a new, empty action on every call, so arguments never carry over between
    // navigations.
    return new ActionGlobalChatAndChatList();
  }

  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment(
      ) {
    // Delegates instead of declaring its own type, so an action made here equals one made through
    // NavMainDirections with the same arguments, since equals compares getClass.
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    // Same delegation, returning the catalog screen action type from NavMainDirections.
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  /**
   * Action to the chat and chat list destination, with eleven optional int, String and boolean
   * arguments that describe a story, its episode and its category.
   */
  public static class ActionGlobalChatAndChatList implements NavDirections {
    /**
     * Raw map from bundle key to boxed Integer, String or Boolean; a key exists only once its
     * setter ran.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalChatAndChatList() {
    }

    @NonNull
    public ActionGlobalChatAndChatList setStoryId(int storyId) {
      // Chainable like every setter here, e.g.
      // actionGlobalChatAndChatList().setStoryId(8).setFromCatalog(true); calling it twice keeps
      // only the last value.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionGlobalChatAndChatList setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionGlobalChatAndChatList setRenderType(@NonNull String renderType) {
      // Throws before storing, so a present render_type never maps to null.
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("render_type", renderType);
      return this;
    }

    @NonNull
    public ActionGlobalChatAndChatList setStoryIndex(int storyIndex) {
      // No range check: any int, negative included, is stored as given; the same holds for
      // total_stories, category_index and max_category_index.
      this.arguments.put("story_index", storyIndex);
      return this;
    }

    @NonNull
    public ActionGlobalChatAndChatList setTotalStories(int totalStories) {
      this.arguments.put("total_stories", totalStories);
      return this;
    }

    @NonNull
    public ActionGlobalChatAndChatList setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    @NonNull
    public ActionGlobalChatAndChatList setCategoryTitle(@NonNull String categoryTitle) {
      if (categoryTitle == null) {
        // Same null guard as render_type, keeping a present category_title non-null.
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_title", categoryTitle);
      return this;
    }

    @NonNull
    public ActionGlobalChatAndChatList setCategoryIndex(int categoryIndex) {
      this.arguments.put("category_index", categoryIndex);
      return this;
    }

    @NonNull
    public ActionGlobalChatAndChatList setMaxCategoryIndex(int maxCategoryIndex) {
      this.arguments.put("max_category_index", maxCategoryIndex);
      return this;
    }

    @NonNull
    public ActionGlobalChatAndChatList setFromCatalog(boolean fromCatalog) {
      // Stored as a Boolean; setting false still creates the key, so getArguments writes false
      // instead of leaving it out.
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @NonNull
    public ActionGlobalChatAndChatList setEpisodeNumber(int episodeNumber) {
      this.arguments.put("episode_number", episodeNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies present entries in declaration order, choosing putInt, putString or putBoolean by
      // type; an action with only setCategoryId(4) yields a one-entry bundle.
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
      if (arguments.containsKey("story_index")) {
        int storyIndex = (int) arguments.get("story_index");
        __result.putInt("story_index", storyIndex);
      }
      if (arguments.containsKey("total_stories")) {
        int totalStories = (int) arguments.get("total_stories");
        __result.putInt("total_stories", totalStories);
      }
      if (arguments.containsKey("category_id")) {
        int categoryId = (int) arguments.get("category_id");
        __result.putInt("category_id", categoryId);
      }
      if (arguments.containsKey("category_title")) {
        String categoryTitle = (String) arguments.get("category_title");
        __result.putString("category_title", categoryTitle);
      }
      if (arguments.containsKey("category_index")) {
        int categoryIndex = (int) arguments.get("category_index");
        __result.putInt("category_index", categoryIndex);
      }
      if (arguments.containsKey("max_category_index")) {
        int maxCategoryIndex = (int) arguments.get("max_category_index");
        __result.putInt("max_category_index", maxCategoryIndex);
      }
      if (arguments.containsKey("from_catalog")) {
        // Unboxes the stored Boolean; the presence check above keeps a missing key from reaching
        // the cast.
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __result.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("episode_number")) {
        int episodeNumber = (int) arguments.get("episode_number");
        __result.putInt("episode_number", episodeNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed resource id for this action; equals and hashCode include it.
      return R.id.action_global_chat_and_chat_list;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException from unboxing when story_id was never set; the other int
      // getters behave the same for their keys.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      // Returns null when render_type was never set, which the null-safe compare in equals
      // expects.
      return (String) arguments.get("render_type");
    }

    @SuppressWarnings("unchecked")
    public int getStoryIndex() {
      return (int) arguments.get("story_index");
    }

    @SuppressWarnings("unchecked")
    public int getTotalStories() {
      return (int) arguments.get("total_stories");
    }

    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      return (int) arguments.get("category_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryTitle() {
      // Returns null when category_title was never set.
      return (String) arguments.get("category_title");
    }

    @SuppressWarnings("unchecked")
    public int getCategoryIndex() {
      return (int) arguments.get("category_index");
    }

    @SuppressWarnings("unchecked")
    public int getMaxCategoryIndex() {
      return (int) arguments.get("max_category_index");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      // Throws NullPointerException when from_catalog was never set, since a null Boolean cannot
      // unbox.
      return (boolean) arguments.get("from_catalog");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeNumber() {
      return (int) arguments.get("episode_number");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The getClass check above makes this cast always succeed.
      ActionGlobalChatAndChatList that = (ActionGlobalChatAndChatList) object;
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      // Reading the values needs the key present on both sides, so the value test runs only when
      // the key is set.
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
      // Presence already matches on both sides here, so the null-safe compare sees both set or
      // both null.
      if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
        return false;
      }
      if (arguments.containsKey("story_index") != that.arguments.containsKey("story_index")) {
        return false;
      }
      if (arguments.containsKey("story_index") && getStoryIndex() != that.getStoryIndex()) {
        return false;
      }
      if (arguments.containsKey("total_stories") != that.arguments.containsKey("total_stories")) {
        return false;
      }
      if (arguments.containsKey("total_stories") && getTotalStories() != that.getTotalStories()) {
        return false;
      }
      if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
        return false;
      }
      if (arguments.containsKey("category_id") && getCategoryId() != that.getCategoryId()) {
        return false;
      }
      if (arguments.containsKey("category_title") != that.arguments.containsKey("category_title")) {
        return false;
      }
      // Same pattern as render_type: presence first, then a null-safe string compare.
      if (getCategoryTitle() != null ? !getCategoryTitle().equals(that.getCategoryTitle()) : that.getCategoryTitle() != null) {
        return false;
      }
      if (arguments.containsKey("category_index") != that.arguments.containsKey("category_index")) {
        return false;
      }
      if (arguments.containsKey("category_index") && getCategoryIndex() != that.getCategoryIndex()) {
        return false;
      }
      if (arguments.containsKey("max_category_index") != that.arguments.containsKey("max_category_index")) {
        return false;
      }
      if (arguments.containsKey("max_category_index") && getMaxCategoryIndex() != that.getMaxCategoryIndex()) {
        return false;
      }
      if (arguments.containsKey("from_catalog") != that.arguments.containsKey("from_catalog")) {
        return false;
      }
      // Both sides hold the key here, so unboxing cannot fail.
      if (arguments.containsKey("from_catalog") && getFromCatalog() != that.getFromCatalog()) {
        return false;
      }
      if (arguments.containsKey("episode_number") != that.arguments.containsKey("episode_number")) {
        return false;
      }
      if (arguments.containsKey("episode_number") && getEpisodeNumber() != that.getEpisodeNumber()) {
        return false;
      }
      // Compared last, after all eleven arguments have matched.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With only story_id 2 set: 31*1+2=33, then each of the next ten steps is result*31+0, and
      // the last step adds the action id.
      int result = 1;
      // The hash combines eleven arguments plus the action id, in a fixed order with factor 31. It
      // overflows int freely, which Java defines as wrap-around. An unset int or boolean argument
      // counts as 0.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("story_index") ? getStoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("total_stories") ? getTotalStories() : 0);
      result = 31 * result + (arguments.containsKey("category_id") ? getCategoryId() : 0);
      result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("category_index") ? getCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("max_category_index") ? getMaxCategoryIndex() : 0);
      // Only a present true adds 1; false and unset both add 0, so they share a hash while equals
      // still separates them by presence.
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("episode_number") ? getEpisodeNumber() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Int and boolean arguments are read from the map, so an unset one prints as null.
      return "ActionGlobalChatAndChatList(actionId=" + getActionId() + "){" +
          "storyId=" + arguments.get("story_id") +
          ", episodeId=" + arguments.get("episode_id") +
          ", renderType=" + getRenderType() +
          ", storyIndex=" + arguments.get("story_index") +
          ", totalStories=" + arguments.get("total_stories") +
          ", categoryId=" + arguments.get("category_id") +
          ", categoryTitle=" + getCategoryTitle() +
          ", categoryIndex=" + arguments.get("category_index") +
          ", maxCategoryIndex=" + arguments.get("max_category_index") +
          ", fromCatalog=" + arguments.get("from_catalog") +
          ", episodeNumber=" + arguments.get("episode_number") +
          "}";
    }
  }
}
