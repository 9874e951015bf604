/*
 * Builds the navigation actions that leave the chat screen, each a NavDirections object that pairs
 * an action id with an argument Bundle. The static factories either forward to
 * ChatAndChatListDirections and return its shared actions unchanged, or create one of three nested
 * action classes. Each nested class keeps its arguments in a private HashMap that chained setters
 * fill. getArguments later copies only the keys that were set into a fresh Bundle. equals,
 * hashCode and toString read the same map, so two actions with the same set keys, values and
 * action id compare equal and hash alike.
 */
package com.evrerio.yarnapp.ui.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.ChatAndChatListDirections;
import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

/**
 * Holds only static factories, and the private constructor blocks instances, so every action
 * object comes from one of the methods below.
 */
public class ChatFragmentDirections {
  private ChatFragmentDirections() {
  }

  /**
   * The first twelve factories add no logic of their own: each returns what the matching
   * ChatAndChatListDirections method returns, so a global action's id or arguments are changed
   * there, not here.
   */
  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment() {
    return ChatAndChatListDirections.actionGlobalSubscribeSuccessFragment();
  }

  /**
   * The return type comes from NavMainDirections even though the call goes through
   * ChatAndChatListDirections, so the object is whatever that class hands back.
   */
  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    return ChatAndChatListDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalComparisionPaywallFragment actionGlobalComparisionPaywallFragment() {
    return ChatAndChatListDirections.actionGlobalComparisionPaywallFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalCatalogScreenFragment actionGlobalCatalogScreenFragment() {
    return ChatAndChatListDirections.actionGlobalCatalogScreenFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalCalmPaywallFragment actionGlobalCalmPaywallFragment() {
    return ChatAndChatListDirections.actionGlobalCalmPaywallFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalIosPaywallFragment actionGlobalIosPaywallFragment() {
    return ChatAndChatListDirections.actionGlobalIosPaywallFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalIapGemPaywallFragment actionGlobalIapGemPaywallFragment() {
    return ChatAndChatListDirections.actionGlobalIapGemPaywallFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalPopupPaywallFragment actionGlobalPopupPaywallFragment() {
    return ChatAndChatListDirections.actionGlobalPopupPaywallFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalAudioStoryFragment actionGlobalAudioStoryFragment() {
    return ChatAndChatListDirections.actionGlobalAudioStoryFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalAudioStoryPaywallFragment actionGlobalAudioStoryPaywallFragment() {
    return ChatAndChatListDirections.actionGlobalAudioStoryPaywallFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalSubscriptionGemAllowancePaywallFragment actionGlobalSubscriptionGemAllowancePaywallFragment(
      ) {
    return ChatAndChatListDirections.actionGlobalSubscriptionGemAllowancePaywallFragment();
  }

  @NonNull
  public static ChatAndChatListDirections.ActionGlobalUnsubNavigation actionGlobalUnsubNavigation() {
    return ChatAndChatListDirections.actionGlobalUnsubNavigation();
  }

  /**
   * Starts with an empty argument map; gem price, SKU and referrer are all optional and stay out
   * of the Bundle until their setters run.
   */
  @NonNull
  public static ActionChatFragmentToIapGemPaywallFragment actionChatFragmentToIapGemPaywallFragment(
      ) {
    return new ActionChatFragmentToIapGemPaywallFragment();
  }

  /**
   * story_image_url is the only argument required at creation, so it is taken here; a null value
   * fails in the constructor with IllegalArgumentException.
   */
  @NonNull
  public static ActionChatFragmentToListEpisodeFragment actionChatFragmentToListEpisodeFragment(
      @NonNull String storyImageUrl) {
    return new ActionChatFragmentToListEpisodeFragment(storyImageUrl);
  }

  /**
   * Returns an action with nothing set; all fourteen of its arguments are optional and are added
   * through setters.
   */
  @NonNull
  public static ActionChatFragmentSelf actionChatFragmentSelf() {
    return new ActionChatFragmentSelf();
  }

  /**
   * Action to the gem paywall. The map is keyed by the same strings that getArguments writes into
   * the Bundle, so a key spelled differently in a setter and in getArguments would drop that value
   * without any error.
   */
  public static class ActionChatFragmentToIapGemPaywallFragment implements NavDirections {
    /**
     * Raw HashMap: values are stored as boxed Integer or String objects and cast back on read, so
     * a value of the wrong type fails only at that cast, with ClassCastException.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionChatFragmentToIapGemPaywallFragment in the outer
     * class.
     */
    private ActionChatFragmentToIapGemPaywallFragment() {
    }

    /**
     * Each setter overwrites any earlier value for its key and returns this, so calls chain, for
     * example setGemPrice(5) followed by setReferrer on the same object.
     */
    @NonNull
    public ActionChatFragmentToIapGemPaywallFragment setGemPrice(int gemPrice) {
      this.arguments.put("gem_price", gemPrice);
      return this;
    }

    @NonNull
    public ActionChatFragmentToIapGemPaywallFragment setGemSku(@NonNull String gemSku) {
      if (gemSku == null) {
        throw new IllegalArgumentException("Argument \"gem_sku\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gem_sku", gemSku);
      return this;
    }

    @NonNull
    public ActionChatFragmentToIapGemPaywallFragment setReferrer(@NonNull String referrer) {
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    /**
     * Builds a new Bundle on every call. Keys that were never set get no entry at all, rather than
     * being written as 0 or null.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("gem_price")) {
        // The cast unboxes the stored Integer and must stay inside the containsKey guard, because
        // a missing key returns null and unboxing null throws NullPointerException.
        int gemPrice = (int) arguments.get("gem_price");
        __result.putInt("gem_price", gemPrice);
      }
      if (arguments.containsKey("gem_sku")) {
        String gemSku = (String) arguments.get("gem_sku");
        __result.putString("gem_sku", gemSku);
      }
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __result.putString("referrer", referrer);
      }
      return __result;
    }

    /**
     * A fixed id from the generated R class, the same for every instance, so the action-id check
     * in equals never differs between two objects of this class.
     */
    @Override
    public int getActionId() {
      return R.id.action_chatFragment_to_iapGemPaywallFragment;
    }

    /**
     * Precondition: setGemPrice must have been called first. With no gem_price entry the lookup
     * yields null and the int cast throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public int getGemPrice() {
      return (int) arguments.get("gem_price");
    }

    /**
     * Returns the stored string, or null when setGemSku was never called; equals and hashCode both
     * allow for that null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getGemSku() {
      return (String) arguments.get("gem_sku");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      return (String) arguments.get("referrer");
    }

    /**
     * Two actions are equal when they have the same class, agree on which keys are set, carry
     * equal values for those keys and share the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The cast cannot fail, because the getClass comparison above has already matched the exact
      // class.
      ActionChatFragmentToIapGemPaywallFragment that = (ActionChatFragmentToIapGemPaywallFragment) object;
      if (arguments.containsKey("gem_price") != that.arguments.containsKey("gem_price")) {
        return false;
      }
      // The value compare runs only when both sides hold gem_price, since getGemPrice would throw
      // on an absent key.
      if (arguments.containsKey("gem_price") && getGemPrice() != that.getGemPrice()) {
        return false;
      }
      if (arguments.containsKey("gem_sku") != that.arguments.containsKey("gem_sku")) {
        return false;
      }
      // The presence check has already run, so this null-aware compare only has to compare values;
      // two unset SKUs both read as null and count as equal.
      if (getGemSku() != null ? !getGemSku().equals(that.getGemSku()) : that.getGemSku() != null) {
        return false;
      }
      if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
        return false;
      }
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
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
      // This is the usual 31-multiplier fold. For example, with gemPrice 5 and everything else
      // contributing 0, the first step gives 31 * 1 + 5 = 36. Int overflow just wraps and is
      // harmless for hashing. gem_price is unboxed only when set; otherwise it contributes 0.
      result = 31 * result + (arguments.containsKey("gem_price") ? getGemPrice() : 0);
      result = 31 * result + (getGemSku() != null ? getGemSku().hashCode() : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      // The action id is folded in last; it is a constant for this class, so it shifts every hash
      // by the same amount and never separates two instances.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // gem_price is read straight from the map, so an unset price prints as null.
      return "ActionChatFragmentToIapGemPaywallFragment(actionId=" + getActionId() + "){"
          + "gemPrice=" + arguments.get("gem_price")
          + ", gemSku=" + getGemSku()
          + ", referrer=" + getReferrer()
          + "}";
    }
  }

  /**
   * Action to the episode list. It always carries story_image_url, because the constructor stores
   * it and its setter also rejects null, so getStoryImageUrl never returns null.
   */
  public static class ActionChatFragmentToListEpisodeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The null check matches the setter's rule, so the required key is present and non-null from
     * the moment the object exists.
     */
    private ActionChatFragmentToListEpisodeFragment(@NonNull String storyImageUrl) {
      if (storyImageUrl == null) {
        throw new IllegalArgumentException("Argument \"story_image_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_image_url", storyImageUrl);
    }

    /**
     * story_id and episode_id are optional ints; each call replaces the previous value for its
     * key.
     */
    @NonNull
    public ActionChatFragmentToListEpisodeFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionChatFragmentToListEpisodeFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    /**
     * story_title is optional, but once it is set it is never null.
     */
    @NonNull
    public ActionChatFragmentToListEpisodeFragment setStoryTitle(@NonNull String storyTitle) {
      if (storyTitle == null) {
        throw new IllegalArgumentException("Argument \"story_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_title", storyTitle);
      return this;
    }

    /**
     * Replaces the URL given at creation. Null is refused, so the required key can be changed but
     * never removed.
     */
    @NonNull
    public ActionChatFragmentToListEpisodeFragment setStoryImageUrl(@NonNull String storyImageUrl) {
      if (storyImageUrl == null) {
        throw new IllegalArgumentException("Argument \"story_image_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_image_url", storyImageUrl);
      return this;
    }

    /**
     * Copies the four keys in a fixed order. story_image_url is always written and the other three
     * only if set; after setStoryId(7) alone, the Bundle holds story_id 7 and the image URL, with
     * no episode_id or story_title.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
      if (arguments.containsKey("story_image_url")) {
        String storyImageUrl = (String) arguments.get("story_image_url");
        __result.putString("story_image_url", storyImageUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_chatFragment_to_listEpisodeFragment;
    }

    /**
     * Throws NullPointerException unless setStoryId was called first, because the cast unboxes a
     * null lookup; getEpisodeId follows the same rule.
     */
    @SuppressWarnings("unchecked")
    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoryTitle() {
      return (String) arguments.get("story_title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoryImageUrl() {
      return (String) arguments.get("story_image_url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChatFragmentToListEpisodeFragment that = (ActionChatFragmentToListEpisodeFragment) object;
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
      if (arguments.containsKey("story_title") != that.arguments.containsKey("story_title")) {
        return false;
      }
      if (getStoryTitle() != null ? !getStoryTitle().equals(that.getStoryTitle()) : that.getStoryTitle() != null) {
        return false;
      }
      // Both objects of this class always hold story_image_url, so this presence check always
      // passes and the value compare below decides.
      if (arguments.containsKey("story_image_url") != that.arguments.containsKey("story_image_url")) {
        return false;
      }
      if (getStoryImageUrl() != null ? !getStoryImageUrl().equals(that.getStoryImageUrl()) : that.getStoryImageUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Worked example: with story_id 2, episode_id 3 and both strings contributing 0, the first
     * steps give 31*1+2 = 33, then 31*33+3 = 1026. An unset int adds 0, the same as an explicit 0,
     * which is allowed because equal objects still hash alike.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getStoryTitle() != null ? getStoryTitle().hashCode() : 0);
      result = 31 * result + (getStoryImageUrl() != null ? getStoryImageUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // story_id and episode_id are read from the map, so an unset one prints as null.
      return "ActionChatFragmentToListEpisodeFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", storyTitle=" + getStoryTitle()
          + ", storyImageUrl=" + getStoryImageUrl()
          + "}";
    }
  }

  /**
   * Action from the chat screen to itself, carrying story, episode, category and reset arguments.
   * All of them are optional, so an action with nothing set produces an empty Bundle.
   */
  public static class ActionChatFragmentSelf implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionChatFragmentSelf() {
    }

    @NonNull
    public ActionChatFragmentSelf setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionChatFragmentSelf setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    /**
     * Booleans are stored boxed like the ints. An explicit false is kept and sent, while an unset
     * flag is left out of the Bundle.
     */
    @NonNull
    public ActionChatFragmentSelf setFromSelf(boolean fromSelf) {
      this.arguments.put("from_self", fromSelf);
      return this;
    }

    @NonNull
    public ActionChatFragmentSelf setIsReset(boolean isReset) {
      this.arguments.put("is_reset", isReset);
      return this;
    }

    @NonNull
    public ActionChatFragmentSelf setIsResetToLastDecisionPoint(boolean isResetToLastDecisionPoint) {
      this.arguments.put("is_reset_to_last_decision_point", isResetToLastDecisionPoint);
      return this;
    }

    @NonNull
    public ActionChatFragmentSelf setSimpleGenreStoryId(int simpleGenreStoryId) {
      this.arguments.put("simple_genre_story_id", simpleGenreStoryId);
      return this;
    }

    @NonNull
    public ActionChatFragmentSelf setStoryIndex(int storyIndex) {
      this.arguments.put("story_index", storyIndex);
      return this;
    }

    @NonNull
    public ActionChatFragmentSelf setTotalStories(int totalStories) {
      this.arguments.put("total_stories", totalStories);
      return this;
    }

    @NonNull
    public ActionChatFragmentSelf setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    /**
     * category_title is this action's only String argument and the only setter here with a null
     * check.
     */
    @NonNull
    public ActionChatFragmentSelf setCategoryTitle(@NonNull String categoryTitle) {
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_title", categoryTitle);
      return this;
    }

    @NonNull
    public ActionChatFragmentSelf setCategoryIndex(int categoryIndex) {
      this.arguments.put("category_index", categoryIndex);
      return this;
    }

    @NonNull
    public ActionChatFragmentSelf setMaxCategoryIndex(int maxCategoryIndex) {
      this.arguments.put("max_category_index", maxCategoryIndex);
      return this;
    }

    @NonNull
    public ActionChatFragmentSelf setEpisodeNumber(int episodeNumber) {
      this.arguments.put("episode_number", episodeNumber);
      return this;
    }

    @NonNull
    public ActionChatFragmentSelf setShouldResetLastDecisionPoint(
        boolean shouldResetLastDecisionPoint) {
      this.arguments.put("should_reset_last_decision_point", shouldResetLastDecisionPoint);
      return this;
    }

    /**
     * Writes up to fourteen entries, each behind its own containsKey guard; the Bundle is keyed by
     * name, so the order of these checks does not change the result.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("from_self")) {
        // Same guard as for the ints: the boolean cast unboxes, so it must stay inside the
        // presence check.
        boolean fromSelf = (boolean) arguments.get("from_self");
        __result.putBoolean("from_self", fromSelf);
      }
      if (arguments.containsKey("is_reset")) {
        boolean isReset = (boolean) arguments.get("is_reset");
        __result.putBoolean("is_reset", isReset);
      }
      if (arguments.containsKey("is_reset_to_last_decision_point")) {
        boolean isResetToLastDecisionPoint = (boolean) arguments.get("is_reset_to_last_decision_point");
        __result.putBoolean("is_reset_to_last_decision_point", isResetToLastDecisionPoint);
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
      if (arguments.containsKey("should_reset_last_decision_point")) {
        boolean shouldResetLastDecisionPoint = (boolean) arguments.get("should_reset_last_decision_point");
        __result.putBoolean("should_reset_last_decision_point", shouldResetLastDecisionPoint);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_chatFragment_self;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    /**
     * Boolean getters follow the int rule: calling one before its setter throws
     * NullPointerException from unboxing null.
     */
    @SuppressWarnings("unchecked")
    public boolean getFromSelf() {
      return (boolean) arguments.get("from_self");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsReset() {
      return (boolean) arguments.get("is_reset");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsResetToLastDecisionPoint() {
      return (boolean) arguments.get("is_reset_to_last_decision_point");
    }

    @SuppressWarnings("unchecked")
    public int getSimpleGenreStoryId() {
      return (int) arguments.get("simple_genre_story_id");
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

    /**
     * Returns null when setCategoryTitle was never called; equals and hashCode handle this through
     * null-aware checks instead of presence guards.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryTitle() {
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
    public boolean getShouldResetLastDecisionPoint() {
      return (boolean) arguments.get("should_reset_last_decision_point");
    }

    /**
     * Fields are checked in setter order, and the method returns at the first difference. For
     * example, two actions that both set story_id 4 but differ only in whether from_self was set
     * fail at the from_self presence check.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChatFragmentSelf that = (ActionChatFragmentSelf) object;
      // The presence check is done before each value comparison. Primitive getters throw on a
      // missing key, so the value is compared only once both sides agree on whether the key is
      // present. If neither has it, the value compare is skipped and the key counts as equal.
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
      if (arguments.containsKey("from_self") != that.arguments.containsKey("from_self")) {
        return false;
      }
      if (arguments.containsKey("from_self") && getFromSelf() != that.getFromSelf()) {
        return false;
      }
      if (arguments.containsKey("is_reset") != that.arguments.containsKey("is_reset")) {
        return false;
      }
      if (arguments.containsKey("is_reset") && getIsReset() != that.getIsReset()) {
        return false;
      }
      if (arguments.containsKey("is_reset_to_last_decision_point") != that.arguments.containsKey("is_reset_to_last_decision_point")) {
        return false;
      }
      if (arguments.containsKey("is_reset_to_last_decision_point") && getIsResetToLastDecisionPoint() != that.getIsResetToLastDecisionPoint()) {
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
      // The title uses the null-aware compare rather than a guarded one, since an unset title
      // reads as null on both sides and then counts as equal.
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

    /**
     * Booleans add 1 only when set and true, so an unset flag and a false one hash alike while
     * equals still tells them apart. With only from_self set to true, the fold runs 1 to 31 to 961
     * to 29792 and then continues with zeros for the remaining keys.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (arguments.containsKey("from_self") && getFromSelf() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("is_reset") && getIsReset() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("is_reset_to_last_decision_point") && getIsResetToLastDecisionPoint() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("simple_genre_story_id") ? getSimpleGenreStoryId() : 0);
      result = 31 * result + (arguments.containsKey("story_index") ? getStoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("total_stories") ? getTotalStories() : 0);
      result = 31 * result + (arguments.containsKey("category_id") ? getCategoryId() : 0);
      result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("category_index") ? getCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("max_category_index") ? getMaxCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("episode_number") ? getEpisodeNumber() : 0);
      result = 31 * result + (arguments.containsKey("should_reset_last_decision_point") && getShouldResetLastDecisionPoint() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Primitive arguments are read from the map, so an unset int or boolean key prints as null.
      return "ActionChatFragmentSelf(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromSelf=" + arguments.get("from_self")
          + ", isReset=" + arguments.get("is_reset")
          + ", isResetToLastDecisionPoint=" + arguments.get("is_reset_to_last_decision_point")
          + ", simpleGenreStoryId=" + arguments.get("simple_genre_story_id")
          + ", storyIndex=" + arguments.get("story_index")
          + ", totalStories=" + arguments.get("total_stories")
          + ", categoryId=" + arguments.get("category_id")
          + ", categoryTitle=" + getCategoryTitle()
          + ", categoryIndex=" + arguments.get("category_index")
          + ", maxCategoryIndex=" + arguments.get("max_category_index")
          + ", episodeNumber=" + arguments.get("episode_number")
          + ", shouldResetLastDecisionPoint=" + arguments.get("should_reset_last_decision_point")
          + "}";
    }
  }
}
