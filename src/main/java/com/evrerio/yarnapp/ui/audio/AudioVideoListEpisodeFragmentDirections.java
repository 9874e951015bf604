/*
 * Lists the navigation actions available from the episode-list screen as static factories. The one
 * local action collects up to thirteen optional arguments in a HashMap through chained setters.
 * getArguments packs the keys that were set into a Bundle, and getActionId reports the action's
 * id; navigation reads both from the NavDirections it is given. The two remaining factories
 * delegate to NavMainDirections, so this screen exposes those shared actions through its own
 * class.
 */
package com.evrerio.yarnapp.ui.audio;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

public class AudioVideoListEpisodeFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private AudioVideoListEpisodeFragmentDirections() {
  }

  @NonNull
  public static ActionAudioVideoListEpisodeFragmentToAudioStoryFragment actionAudioVideoListEpisodeFragmentToAudioStoryFragment(
      ) {
    // Returns an action with no arguments set. Any argument the caller leaves unset is left out of
    // the Bundle entirely.
    return new ActionAudioVideoListEpisodeFragmentToAudioStoryFragment();
  }

  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment() {
    // Delegates to NavMainDirections, so the action id and arguments come from that class.
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  public static class ActionAudioVideoListEpisodeFragmentToAudioStoryFragment implements NavDirections {
    /**
     * Only the setters put into this map, so a new action holds no keys. A repeated setter call
     * replaces the earlier value for its key.
     */
    private final HashMap arguments = new HashMap();

    private ActionAudioVideoListEpisodeFragmentToAudioStoryFragment() {
    }

    @NonNull
    public ActionAudioVideoListEpisodeFragmentToAudioStoryFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionAudioVideoListEpisodeFragmentToAudioStoryFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionAudioVideoListEpisodeFragmentToAudioStoryFragment setIsReset(boolean isReset) {
      // Stored as a boxed Boolean. getArguments writes it with putBoolean, and getIsReset unboxes
      // it.
      this.arguments.put("is_reset", isReset);
      return this;
    }

    @NonNull
    public ActionAudioVideoListEpisodeFragmentToAudioStoryFragment setCurrIndex(int currIndex) {
      this.arguments.put("curr_index", currIndex);
      return this;
    }

    @NonNull
    public ActionAudioVideoListEpisodeFragmentToAudioStoryFragment setCurrProgress(
        int currProgress) {
      this.arguments.put("curr_progress", currProgress);
      return this;
    }

    @NonNull
    public ActionAudioVideoListEpisodeFragmentToAudioStoryFragment setSimpleGenreStoryId(
        int simpleGenreStoryId) {
      this.arguments.put("simple_genre_story_id", simpleGenreStoryId);
      return this;
    }

    @NonNull
    public ActionAudioVideoListEpisodeFragmentToAudioStoryFragment setStoryIndex(int storyIndex) {
      this.arguments.put("story_index", storyIndex);
      return this;
    }

    @NonNull
    public ActionAudioVideoListEpisodeFragmentToAudioStoryFragment setTotalStories(int totalStories) {
      this.arguments.put("total_stories", totalStories);
      return this;
    }

    @NonNull
    public ActionAudioVideoListEpisodeFragmentToAudioStoryFragment setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    @NonNull
    public ActionAudioVideoListEpisodeFragmentToAudioStoryFragment setCategoryTitle(
        @NonNull String categoryTitle) {
      // Only the String setter checks for null, since the primitive setters cannot receive one.
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_title", categoryTitle);
      return this;
    }

    @NonNull
    public ActionAudioVideoListEpisodeFragmentToAudioStoryFragment setCategoryIndex(
        int categoryIndex) {
      this.arguments.put("category_index", categoryIndex);
      return this;
    }

    @NonNull
    public ActionAudioVideoListEpisodeFragmentToAudioStoryFragment setMaxCategoryIndex(
        int maxCategoryIndex) {
      this.arguments.put("max_category_index", maxCategoryIndex);
      return this;
    }

    @NonNull
    public ActionAudioVideoListEpisodeFragmentToAudioStoryFragment setEpisodeNumber(
        int episodeNumber) {
      this.arguments.put("episode_number", episodeNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call and writes only the keys that were set. Example: after
      // setStoryId(7).setIsReset(true), the Bundle holds exactly story_id=7 and is_reset=true, and
      // the other eleven keys are absent.
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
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
        // category_title is present only if setCategoryTitle ran, and that setter rejects null, so
        // putString never writes null here.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass comparison means an instance of a subclass never equals this one, even with
      // identical arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAudioVideoListEpisodeFragmentToAudioStoryFragment that = (ActionAudioVideoListEpisodeFragmentToAudioStoryFragment) object;
      // Each field compares presence first and then value. The value is compared only when the
      // key is present, so a key missing from both objects counts as equal.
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
      // category_title has no value guard. A missing key reads as null from the map, so two
      // missing titles compare equal, while one missing and one present has already returned false
      // above.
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
      // Both sides are the same runtime class here and getActionId returns a constant, so this
      // check always passes once reached.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same 31-multiplier fold, with the boolean counted as 1 or 0 and the action id last. With
      // isReset true and every other field 0 or null, the third step gives (31*31)*31 + 1 = 29792
      // before the remaining fields are folded in. An int or boolean argument that was never set
      // adds 0.
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // A stored false and an absent key both add 0, so they hash alike even though equals tells
      // them apart.
      result = 31 * result + (arguments.containsKey("is_reset") && getIsReset() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("curr_index") ? getCurrIndex() : 0);
      result = 31 * result + (arguments.containsKey("curr_progress") ? getCurrProgress() : 0);
      result = 31 * result + (arguments.containsKey("simple_genre_story_id") ? getSimpleGenreStoryId() : 0);
      result = 31 * result + (arguments.containsKey("story_index") ? getStoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("total_stories") ? getTotalStories() : 0);
      result = 31 * result + (arguments.containsKey("category_id") ? getCategoryId() : 0);
      // A title absent from the map takes the null branch and adds 0.
      result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("category_index") ? getCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("max_category_index") ? getMaxCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("episode_number") ? getEpisodeNumber() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public int getActionId() {
      // Returns the resource id of this action in the navigation graph, which navigation uses to
      // find the destination.
      return R.id.action_audioVideoListEpisodeFragment_to_audioStoryFragment;
    }

    public int getStoryId() {
      // Unboxes the stored value. If setStoryId was never called, get returns null and unboxing
      // throws NullPointerException, which is why equals and hashCode check presence before
      // calling any int getter.
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    public boolean getIsReset() {
      // Reading this before setIsReset has run throws NullPointerException in the same way.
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
      // Returns null, not an exception, when setCategoryTitle was never called.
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

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // Reads int and boolean arguments straight from the map, so a missing one prints as null.
      return "ActionAudioVideoListEpisodeFragmentToAudioStoryFragment(actionId=" + getActionId() + "){"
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
