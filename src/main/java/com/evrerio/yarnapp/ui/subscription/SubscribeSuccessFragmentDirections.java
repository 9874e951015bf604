/*
 * Builds the navigation directions used to leave the subscribe-success screen. Each static factory
 * returns a NavDirections object that holds an action id and the arguments for the target screen.
 * The two nested classes store their arguments in a private HashMap whose keys are the argument
 * names. Chained setters fill that map, and getArguments copies only the keys that were set into a
 * fresh Bundle. Two of the factories delegate to NavMainDirections, and equals and hashCode
 * compare both whether each argument is set and its value, together with the action id.
 */
package com.evrerio.yarnapp.ui.subscription;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

/**
 * Holds only static factories, so callers reach every action out of this screen from one place.
 */
public class SubscribeSuccessFragmentDirections {
  /**
   * The private constructor means no instance can be made; only the static methods are used.
   */
  private SubscribeSuccessFragmentDirections() {
  }

  /**
   * The story id is the only argument this factory needs, and episode_id stays unset until
   * setEpisodeId is called on the result.
   */
  @NonNull
  public static ActionSubscribeSuccessFragmentToChatAndChatList actionSubscribeSuccessFragmentToChatAndChatList(
      int storyId) {
    return new ActionSubscribeSuccessFragmentToChatAndChatList(storyId);
  }

  /**
   * Starts with all thirteen arguments unset, so calling getArguments right away returns an empty
   * Bundle unless setters are chained first.
   */
  @NonNull
  public static ActionSubscribeSuccessFragmentToAudioStoryFragment actionSubscribeSuccessFragmentToAudioStoryFragment(
      ) {
    return new ActionSubscribeSuccessFragmentToAudioStoryFragment();
  }

  /**
   * The returned object and its action id come from NavMainDirections, so its arguments are
   * defined there and not in this class.
   */
  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  /**
   * Delegates to NavMainDirections in the same way, so this screen can also hand out the action
   * that leads back to itself.
   */
  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment(
      ) {
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  /**
   * The arguments are story_id, which is always present, and episode_id, which is optional.
   */
  public static class ActionSubscribeSuccessFragmentToChatAndChatList implements NavDirections {
    /**
     * A key's presence in the map means the argument was set. The raw map stores boxed values,
     * which is why the casts in the getters carry unchecked-warning suppressions.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSubscribeSuccessFragmentToChatAndChatList(int storyId) {
      // The constructor is private and the only other write to story_id is setStoryId, so story_id
      // is present in every instance of this class.
      this.arguments.put("story_id", storyId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToChatAndChatList setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToChatAndChatList setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        // The cast unboxes the stored Integer, and putInt writes it as a primitive int.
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
    public int getActionId() {
      return R.id.action_subscribeSuccessFragment_to_chat_and_chat_list;
    }

    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    /**
     * If episode_id was never set, get returns null and unboxing it throws NullPointerException.
     * Call this only after setEpisodeId.
     */
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSubscribeSuccessFragmentToChatAndChatList that = (ActionSubscribeSuccessFragmentToChatAndChatList) object;
      // Checking presence first keeps an unset argument from matching an explicit value. The value
      // comparison that follows runs only when both sides hold the key.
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
      // Since the class check has already passed and getActionId returns a constant, this
      // comparison never fails within this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For example, story_id=7 with no episode gives 31*1+7=38, then 31*38+0=1178, then 31*1178
      // plus the action id.
      int result = 1;
      // Uses the usual 31-multiplier mix. Every argument and the action id feed in, so it agrees
      // with equals; an unset id adds 0.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads the map directly, so an unset episode_id prints as "null" instead of throwing.
      return "ActionSubscribeSuccessFragmentToChatAndChatList(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + "}";
    }
  }

  /**
   * Every argument here is optional. A fresh instance carries none of them, and each setter adds
   * exactly one key.
   */
  public static class ActionSubscribeSuccessFragmentToAudioStoryFragment implements NavDirections {
    /**
     * Shares the rules of the map in the chat action: a key is present only after its setter runs,
     * and int and boolean values are stored boxed.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Kept private so that instances come only from the factory method of the outer class.
     */
    private ActionSubscribeSuccessFragmentToAudioStoryFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToAudioStoryFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToAudioStoryFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToAudioStoryFragment setIsReset(boolean isReset) {
      this.arguments.put("is_reset", isReset);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToAudioStoryFragment setCurrIndex(int currIndex) {
      this.arguments.put("curr_index", currIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToAudioStoryFragment setCurrProgress(int currProgress) {
      this.arguments.put("curr_progress", currProgress);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToAudioStoryFragment setSimpleGenreStoryId(
        int simpleGenreStoryId) {
      this.arguments.put("simple_genre_story_id", simpleGenreStoryId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToAudioStoryFragment setStoryIndex(int storyIndex) {
      this.arguments.put("story_index", storyIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToAudioStoryFragment setTotalStories(int totalStories) {
      this.arguments.put("total_stories", totalStories);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToAudioStoryFragment setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToAudioStoryFragment setCategoryTitle(
        @NonNull String categoryTitle) {
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_title", categoryTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToAudioStoryFragment setCategoryIndex(int categoryIndex) {
      this.arguments.put("category_index", categoryIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToAudioStoryFragment setMaxCategoryIndex(
        int maxCategoryIndex) {
      this.arguments.put("max_category_index", maxCategoryIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSubscribeSuccessFragmentToAudioStoryFragment setEpisodeNumber(int episodeNumber) {
      this.arguments.put("episode_number", episodeNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        // The cast unboxes the stored Integer, so the Bundle receives a primitive int.
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("is_reset")) {
        boolean isReset = (boolean) arguments.get("is_reset");
        __result.putBoolean("is_reset", isReset);
      }
      if (arguments.containsKey("curr_index")) {
        int currIndex = (int) arguments.get("curr_index");
        __result.putInt("curr_index", currIndex);
      }
      if (arguments.containsKey("curr_progress")) {
        int currProgress = (int) arguments.get("curr_progress");
        __result.putInt("curr_progress", currProgress);
      }
      if (arguments.containsKey("simple_genre_story_id")) {
        int simpleGenreStoryId = (int) arguments.get("simple_genre_story_id");
        __result.putInt("simple_genre_story_id", simpleGenreStoryId);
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
        // The title is stored as a String because its setter rejects null, so putString always
        // receives a non-null value.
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
      if (arguments.containsKey("episode_number")) {
        int episodeNumber = (int) arguments.get("episode_number");
        __result.putInt("episode_number", episodeNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id comes from the R class and is the same for every instance, whatever its arguments.
      return R.id.action_subscribeSuccessFragment_to_audioStoryFragment;
    }

    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    /**
     * Unboxing a missing value throws NullPointerException, so call this only after setIsReset.
     * The same holds for every int getter below.
     */
    public boolean getIsReset() {
      return (boolean) arguments.get("is_reset");
    }

    public int getCurrIndex() {
      return (int) arguments.get("curr_index");
    }

    public int getCurrProgress() {
      return (int) arguments.get("curr_progress");
    }

    public int getSimpleGenreStoryId() {
      return (int) arguments.get("simple_genre_story_id");
    }

    public int getStoryIndex() {
      return (int) arguments.get("story_index");
    }

    public int getTotalStories() {
      return (int) arguments.get("total_stories");
    }

    public int getCategoryId() {
      return (int) arguments.get("category_id");
    }

    @NonNull
    public String getCategoryTitle() {
      return (String) arguments.get("category_title");
    }

    public int getCategoryIndex() {
      return (int) arguments.get("category_index");
    }

    public int getMaxCategoryIndex() {
      return (int) arguments.get("max_category_index");
    }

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
      ActionSubscribeSuccessFragmentToAudioStoryFragment that = (ActionSubscribeSuccessFragmentToAudioStoryFragment) object;
      // Arguments are compared in a fixed order, and the first difference returns false. Each
      // value comparison reads the getters only when the argument is set on both sides.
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
      if (arguments.containsKey("is_reset") != that.arguments.containsKey("is_reset")) {
        return false;
      }
      if (arguments.containsKey("is_reset") && getIsReset() != that.getIsReset()) {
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
      if (arguments.containsKey("simple_genre_story_id") != that.arguments.containsKey("simple_genre_story_id")) {
        return false;
      }
      if (arguments.containsKey("simple_genre_story_id") && getSimpleGenreStoryId() != that.getSimpleGenreStoryId()) {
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
      // Unlike the other checks, this comparison is not guarded by containsKey. It relies on
      // getCategoryTitle returning null for an unset title, so two unset titles match through the
      // null branch.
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
      if (arguments.containsKey("episode_number") != that.arguments.containsKey("episode_number")) {
        return false;
      }
      if (arguments.containsKey("episode_number") && getEpisodeNumber() != that.getEpisodeNumber()) {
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
      // This folds in all thirteen arguments. An unset int or boolean argument adds 0, so hashing
      // works whether or not each argument was set.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // Both false and unset add 0, so the two cases collide in the hash. equals still tells them
      // apart through its presence check.
      result = 31 * result + (arguments.containsKey("is_reset") && getIsReset() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("curr_index") ? getCurrIndex() : 0);
      result = 31 * result + (arguments.containsKey("curr_progress") ? getCurrProgress() : 0);
      result = 31 * result + (arguments.containsKey("simple_genre_story_id") ? getSimpleGenreStoryId() : 0);
      result = 31 * result + (arguments.containsKey("story_index") ? getStoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("total_stories") ? getTotalStories() : 0);
      result = 31 * result + (arguments.containsKey("category_id") ? getCategoryId() : 0);
      // Uses String.hashCode of the title, or 0 when no title is stored, so it matches the
      // null-safe comparison in equals.
      result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("category_index") ? getCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("max_category_index") ? getMaxCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("episode_number") ? getEpisodeNumber() : 0);
      // The action id is added last. It is constant for this class, so it shifts every hash by the
      // same amount.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The title is read through getCategoryTitle, which also gives null when the title is unset,
     * so every unset argument prints as null.
     */
    @Override
    public String toString() {
      // Lists int and boolean arguments straight from the map, so an unset one prints as null.
      return "ActionSubscribeSuccessFragmentToAudioStoryFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", isReset=" + arguments.get("is_reset")
          + ", currIndex=" + arguments.get("curr_index")
          + ", currProgress=" + arguments.get("curr_progress")
          + ", simpleGenreStoryId=" + arguments.get("simple_genre_story_id")
          + ", storyIndex=" + arguments.get("story_index")
          + ", totalStories=" + arguments.get("total_stories")
          + ", categoryId=" + arguments.get("category_id")
          + ", categoryTitle=" + getCategoryTitle()
          + ", categoryIndex=" + arguments.get("category_index")
          + ", maxCategoryIndex=" + arguments.get("max_category_index")
          + ", episodeNumber=" + arguments.get("episode_number")
          + "}";
    }
  }
}
