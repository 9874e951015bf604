/*
 * Collects the navigation actions that can start from the episode list screen, each returned as a
 * NavDirections object that pairs an action id with an argument Bundle. The one action local to
 * this screen leads to the chat screen. actionListEpisodeFragmentToChatFragment returns it with no
 * arguments set, and callers chain setters on it to fill it in. Every other factory method passes
 * straight through to ChatAndChatListDirections, so those global actions are exactly what that
 * class builds. The class itself holds no state.
 */
package com.evrerio.yarnapp.ui.content;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.ChatAndChatListDirections;
import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

/**
 * Static-only holder. The private constructor keeps it from being instantiated.
 */
public class ListEpisodeFragmentDirections {
  private ListEpisodeFragmentDirections() {
  }

  @NonNull
  public static ActionListEpisodeFragmentToChatFragment actionListEpisodeFragmentToChatFragment() {
    // Returns a new action with an empty argument map on each call, so setters on one returned
    // object never affect another. Any argument left unset is simply missing from its Bundle.
    return new ActionListEpisodeFragmentToChatFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalCatalogScreenFragment actionGlobalCatalogScreenFragment(
      ) {
    // Delegates to ChatAndChatListDirections so this screen exposes the same global action without
    // building it again. The methods below follow the same pattern.
    return ChatAndChatListDirections.actionGlobalCatalogScreenFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalAudioStoryFragment actionGlobalAudioStoryFragment(
      ) {
    return ChatAndChatListDirections.actionGlobalAudioStoryFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalCalmPaywallFragment actionGlobalCalmPaywallFragment(
      ) {
    return ChatAndChatListDirections.actionGlobalCalmPaywallFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalIapGemPaywallFragment actionGlobalIapGemPaywallFragment(
      ) {
    return ChatAndChatListDirections.actionGlobalIapGemPaywallFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalAudioStoryPaywallFragment actionGlobalAudioStoryPaywallFragment(
      ) {
    return ChatAndChatListDirections.actionGlobalAudioStoryPaywallFragment();
  }

  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment(
      ) {
    // Declared with a NavMainDirections return type, so the delegated ChatAndChatListDirections
    // method must yield a type assignable to it.
    // actionSubscribeSuccessFragmentToCatalogScreenFragment pairs the two classes the same way.
    return ChatAndChatListDirections.actionGlobalSubscribeSuccessFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalPopupPaywallFragment actionGlobalPopupPaywallFragment(
      ) {
    return ChatAndChatListDirections.actionGlobalPopupPaywallFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalComparisionPaywallFragment actionGlobalComparisionPaywallFragment(
      ) {
    return ChatAndChatListDirections.actionGlobalComparisionPaywallFragment();
  }

  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    return ChatAndChatListDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalIosPaywallFragment actionGlobalIosPaywallFragment(
      ) {
    return ChatAndChatListDirections.actionGlobalIosPaywallFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalUnsubNavigation actionGlobalUnsubNavigation(
      ) {
    return ChatAndChatListDirections.actionGlobalUnsubNavigation();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalSubscriptionGemAllowancePaywallFragment actionGlobalSubscriptionGemAllowancePaywallFragment(
      ) {
    return ChatAndChatListDirections.actionGlobalSubscriptionGemAllowancePaywallFragment();
  }

  /**
   * Action toward the chat screen whose arguments are all optional. Each setter stores a boxed
   * value under a fixed key and returns this so calls can be chained. getArguments copies only the
   * stored keys into a Bundle, and getActionId supplies the action's resource id.
   */
  public static class ActionListEpisodeFragmentToChatFragment implements NavDirections {
    /**
     * Map from key to boxed value. The presence of a key marks an argument as set, and
     * getArguments, equals and hashCode each check that presence before reading the value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from
     * ListEpisodeFragmentDirections.actionListEpisodeFragmentToChatFragment.
     */
    private ActionListEpisodeFragmentToChatFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListEpisodeFragmentToChatFragment setStoryId(int storyId) {
      // Calling a setter again replaces the earlier value for that key.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListEpisodeFragmentToChatFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListEpisodeFragmentToChatFragment setSimpleGenreStoryId(int simpleGenreStoryId) {
      this.arguments.put("simple_genre_story_id", simpleGenreStoryId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListEpisodeFragmentToChatFragment setFromSelf(boolean fromSelf) {
      // Booleans are stored boxed and unboxed later by getFromSelf and getArguments.
      this.arguments.put("from_self", fromSelf);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListEpisodeFragmentToChatFragment setStoryIndex(int storyIndex) {
      this.arguments.put("story_index", storyIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListEpisodeFragmentToChatFragment setTotalStories(int totalStories) {
      this.arguments.put("total_stories", totalStories);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListEpisodeFragmentToChatFragment setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListEpisodeFragmentToChatFragment setCategoryTitle(@NonNull String categoryTitle) {
      // The only setter that validates its input. A null title throws IllegalArgumentException
      // before anything is stored, so a present category_title key always holds a non-null string.
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_title", categoryTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListEpisodeFragmentToChatFragment setCategoryIndex(int categoryIndex) {
      this.arguments.put("category_index", categoryIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListEpisodeFragmentToChatFragment setMaxCategoryIndex(int maxCategoryIndex) {
      this.arguments.put("max_category_index", maxCategoryIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListEpisodeFragmentToChatFragment setEpisodeNumber(int episodeNumber) {
      this.arguments.put("episode_number", episodeNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListEpisodeFragmentToChatFragment setIsReset(boolean isReset) {
      this.arguments.put("is_reset", isReset);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListEpisodeFragmentToChatFragment setShouldResetLastDecisionPoint(
        boolean shouldResetLastDecisionPoint) {
      this.arguments.put("should_reset_last_decision_point", shouldResetLastDecisionPoint);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle from the current map on each call, so a setter called after one
      // getArguments call shows up only in the next one.
      Bundle __result = new Bundle();
      // Each block runs only for a stored key. An unset argument is left out of the Bundle rather
      // than written with a default value.
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("simple_genre_story_id")) {
        int simpleGenreStoryId = (int) arguments.get("simple_genre_story_id");
        __result.putInt("simple_genre_story_id", simpleGenreStoryId);
      }
      if (arguments.containsKey("from_self")) {
        boolean fromSelf = (boolean) arguments.get("from_self");
        __result.putBoolean("from_self", fromSelf);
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
        // Written with putString. setCategoryTitle guarantees the value is non-null whenever the
        // key is present.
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
      if (arguments.containsKey("is_reset")) {
        // Flags are copied with putBoolean only when set, so an unset is_reset is absent from the
        // Bundle rather than false.
        boolean isReset = (boolean) arguments.get("is_reset");
        __result.putBoolean("is_reset", isReset);
      }
      if (arguments.containsKey("should_reset_last_decision_point")) {
        boolean shouldResetLastDecisionPoint = (boolean) arguments.get("should_reset_last_decision_point");
        __result.putBoolean("should_reset_last_decision_point", shouldResetLastDecisionPoint);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed resource id of this navigation action. It is the same for every instance and is also
      // folded into equals and hashCode.
      return R.id.action_listEpisodeFragment_to_chatFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Unboxes the stored value directly, so calling this getter, or any int or boolean getter
      // below, before the matching setter throws NullPointerException.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public int getSimpleGenreStoryId() {
      return (int) arguments.get("simple_genre_story_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSelf() {
      return (boolean) arguments.get("from_self");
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
      // Returns null when setCategoryTitle was never called.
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
    public int getEpisodeNumber() {
      return (int) arguments.get("episode_number");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsReset() {
      return (boolean) arguments.get("is_reset");
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldResetLastDecisionPoint() {
      return (boolean) arguments.get("should_reset_last_decision_point");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListEpisodeFragmentToChatFragment that = (ActionListEpisodeFragmentToChatFragment) object;
      // Each argument is compared in two steps. Both sides must first agree on whether the key is
      // set, and the values are compared only when it is, which keeps the getters from unboxing a
      // missing value.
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
      if (arguments.containsKey("simple_genre_story_id") != that.arguments.containsKey("simple_genre_story_id")) {
        return false;
      }
      if (arguments.containsKey("simple_genre_story_id") && getSimpleGenreStoryId() != that.getSimpleGenreStoryId()) {
        return false;
      }
      if (arguments.containsKey("from_self") != that.arguments.containsKey("from_self")) {
        return false;
      }
      if (arguments.containsKey("from_self") && getFromSelf() != that.getFromSelf()) {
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
      // The title needs no presence guard because its getter returns null for an unset key instead
      // of throwing. After the presence check above, both sides are either null or strings.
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
      if (arguments.containsKey("is_reset") != that.arguments.containsKey("is_reset")) {
        return false;
      }
      if (arguments.containsKey("is_reset") && getIsReset() != that.getIsReset()) {
        return false;
      }
      if (arguments.containsKey("should_reset_last_decision_point") != that.arguments.containsKey("should_reset_last_decision_point")) {
        return false;
      }
      if (arguments.containsKey("should_reset_last_decision_point") && getShouldResetLastDecisionPoint() != that.getShouldResetLastDecisionPoint()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each argument into a base-31 polynomial. An unset int counts as 0, and a boolean
      // counts as 1 only when set to true. Example: with only story_id 7 set, the first step gives
      // 31 + 7 = 38, and each later unset argument multiplies that by 31.
      int result = 1;
      // An unset int and an int explicitly set to 0 hash the same, while equals still tells them
      // apart by presence.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (arguments.containsKey("simple_genre_story_id") ? getSimpleGenreStoryId() : 0);
      // The presence check is joined with && so getFromSelf is never called on a missing key. An
      // unset flag and a false flag both add 0.
      result = 31 * result + (arguments.containsKey("from_self") && getFromSelf() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("story_index") ? getStoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("total_stories") ? getTotalStories() : 0);
      result = 31 * result + (arguments.containsKey("category_id") ? getCategoryId() : 0);
      // An unset category_title adds 0, like the other absent arguments.
      result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("category_index") ? getCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("max_category_index") ? getMaxCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("episode_number") ? getEpisodeNumber() : 0);
      result = 31 * result + (arguments.containsKey("is_reset") && getIsReset() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("should_reset_last_decision_point") && getShouldResetLastDecisionPoint() ? 1 : 0);
      // The action id is folded in last, as a plain int, after all thirteen arguments.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads every argument straight from the map, so an argument that was never set prints as
      // null.
      return "ActionListEpisodeFragmentToChatFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", simpleGenreStoryId=" + arguments.get("simple_genre_story_id")
          + ", fromSelf=" + arguments.get("from_self")
          + ", storyIndex=" + arguments.get("story_index")
          + ", totalStories=" + arguments.get("total_stories")
          + ", categoryId=" + arguments.get("category_id")
          + ", categoryTitle=" + getCategoryTitle()
          + ", categoryIndex=" + arguments.get("category_index")
          + ", maxCategoryIndex=" + arguments.get("max_category_index")
          + ", episodeNumber=" + arguments.get("episode_number")
          + ", isReset=" + arguments.get("is_reset")
          + ", shouldResetLastDecisionPoint=" + arguments.get("should_reset_last_decision_point")
          + "}";
    }
  }
}
