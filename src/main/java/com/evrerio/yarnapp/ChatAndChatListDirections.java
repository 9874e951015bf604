/*
 * Builds argument-carrying navigation actions for the androidx Navigation library. Each static
 * factory returns a new object implementing NavDirections. Its chained setters store optional
 * values in a private per-instance HashMap, under the same string keys later used in the Bundle.
 * When getArguments is called, only keys that were actually set are copied into a fresh Bundle,
 * and getActionId returns a constant id fixed per class. Two factories hand the call to
 * NavMainDirections instead of building a class here, and the getters for int and boolean
 * arguments need their setter to have run first.
 */
package com.evrerio.yarnapp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds only static factories and nested action classes. Nothing here keeps state between calls,
 * so calling a factory twice gives two independent objects whose arguments never affect each
 * other.
 */
public class ChatAndChatListDirections {
  /**
   * Private, so this holder cannot be instantiated and every use goes through the static methods.
   */
  private ChatAndChatListDirections() {
  }

  /**
   * Each local factory takes no parameters and returns a new object with an empty argument map.
   * Arguments are added afterwards through the returned object's setters, which all return that
   * same instance. For example, actionGlobalAudioStoryFragment().setStoryId(7).setEpisodeId(2)
   * ends with one object holding story_id=7 and episode_id=2.
   */
  @NonNull
  public static ActionGlobalAudioStoryFragment actionGlobalAudioStoryFragment() {
    return new ActionGlobalAudioStoryFragment();
  }

  @NonNull
  public static ActionGlobalAudioStoryPaywallFragment actionGlobalAudioStoryPaywallFragment() {
    return new ActionGlobalAudioStoryPaywallFragment();
  }

  @NonNull
  public static ActionGlobalCalmPaywallFragment actionGlobalCalmPaywallFragment() {
    return new ActionGlobalCalmPaywallFragment();
  }

  @NonNull
  public static ActionGlobalCatalogScreenFragment actionGlobalCatalogScreenFragment() {
    return new ActionGlobalCatalogScreenFragment();
  }

  @NonNull
  public static ActionGlobalComparisionPaywallFragment actionGlobalComparisionPaywallFragment() {
    return new ActionGlobalComparisionPaywallFragment();
  }

  @NonNull
  public static ActionGlobalIapGemPaywallFragment actionGlobalIapGemPaywallFragment() {
    return new ActionGlobalIapGemPaywallFragment();
  }

  @NonNull
  public static ActionGlobalIosPaywallFragment actionGlobalIosPaywallFragment() {
    return new ActionGlobalIosPaywallFragment();
  }

  @NonNull
  public static ActionGlobalPopupPaywallFragment actionGlobalPopupPaywallFragment() {
    return new ActionGlobalPopupPaywallFragment();
  }

  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment() {
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  @NonNull
  public static ActionGlobalSubscriptionGemAllowancePaywallFragment actionGlobalSubscriptionGemAllowancePaywallFragment() {
    return new ActionGlobalSubscriptionGemAllowancePaywallFragment();
  }

  @NonNull
  public static ActionGlobalUnsubNavigation actionGlobalUnsubNavigation() {
    return new ActionGlobalUnsubNavigation();
  }

  /**
   * Same kind of delegation as above: the result is whatever
   * NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment returns, passed
   * through untouched.
   */
  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment() {
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  /**
   * Carries up to thirteen optional arguments: eleven ints, one boolean (is_reset) and one String
   * (category_title). Any subset may be set, in any order, and only that subset reaches the
   * Bundle.
   */
  public static class ActionGlobalAudioStoryFragment implements NavDirections {
    /**
     * Backing store for every argument. Keys are the exact Bundle key strings, and values are
     * boxed Integer, Boolean or String. An absent key means the argument was never set, which is
     * distinct from a key set to 0 or false. getArguments, equals and hashCode all rely on that
     * difference. The map is raw-typed, so each read casts.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory and always start with an empty map.
     */
    @SuppressWarnings("unchecked")
    private ActionGlobalAudioStoryFragment() {
    }

    @NonNull
    public ActionGlobalAudioStoryFragment setStoryId(int storyId) {
      // The int is autoboxed into an Integer. Calling the setter again replaces the earlier value,
      // so the last call wins: setStoryId(3) followed by setStoryId(9) leaves 9.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryFragment setIsReset(boolean isReset) {
      // Storing false still marks the key as present. getArguments then writes an explicit false,
      // and equals treats it as different from never having called this setter.
      this.arguments.put("is_reset", isReset);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryFragment setCurrIndex(int currIndex) {
      this.arguments.put("curr_index", currIndex);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryFragment setCurrProgress(int currProgress) {
      this.arguments.put("curr_progress", currProgress);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryFragment setSimpleGenreStoryId(int simpleGenreStoryId) {
      this.arguments.put("simple_genre_story_id", simpleGenreStoryId);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryFragment setStoryIndex(int storyIndex) {
      this.arguments.put("story_index", storyIndex);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryFragment setTotalStories(int totalStories) {
      this.arguments.put("total_stories", totalStories);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryFragment setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryFragment setCategoryTitle(@NonNull String categoryTitle) {
      // Rejecting null here keeps a rule: a present category_title key always maps to a non-null
      // String, and getArguments, equals and hashCode depend on it. The exception is thrown before
      // the put, so the map is left as it was and the builder stays usable.
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_title", categoryTitle);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryFragment setCategoryIndex(int categoryIndex) {
      this.arguments.put("category_index", categoryIndex);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryFragment setMaxCategoryIndex(int maxCategoryIndex) {
      this.arguments.put("max_category_index", maxCategoryIndex);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryFragment setEpisodeNumber(int episodeNumber) {
      this.arguments.put("episode_number", episodeNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Creates a new Bundle on each call, filled from the map at that moment. Ints, booleans and
      // Strings are put by value, so setters called later do not alter a Bundle returned earlier.
      // With nothing set, the result is an empty Bundle, not null.
      Bundle __outBundle = new Bundle();
      // Each block runs only if its key was set, so an unset argument is absent from the Bundle
      // rather than written as 0 or false. For example, calling only setStoryId(5) gives a Bundle
      // holding story_id=5 and nothing else.
      if (arguments.containsKey("story_id")) {
        // The cast unboxes the stored Integer. It cannot meet another type, because only
        // setStoryId writes this key.
        int storyId = (int) arguments.get("story_id");
        __outBundle.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outBundle.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("is_reset")) {
        boolean isReset = (boolean) arguments.get("is_reset");
        __outBundle.putBoolean("is_reset", isReset);
      }
      if (arguments.containsKey("curr_index")) {
        int currIndex = (int) arguments.get("curr_index");
        __outBundle.putInt("curr_index", currIndex);
      }
      if (arguments.containsKey("curr_progress")) {
        int currProgress = (int) arguments.get("curr_progress");
        __outBundle.putInt("curr_progress", currProgress);
      }
      if (arguments.containsKey("simple_genre_story_id")) {
        int simpleGenreStoryId = (int) arguments.get("simple_genre_story_id");
        __outBundle.putInt("simple_genre_story_id", simpleGenreStoryId);
      }
      if (arguments.containsKey("story_index")) {
        int storyIndex = (int) arguments.get("story_index");
        __outBundle.putInt("story_index", storyIndex);
      }
      if (arguments.containsKey("total_stories")) {
        int totalStories = (int) arguments.get("total_stories");
        __outBundle.putInt("total_stories", totalStories);
      }
      if (arguments.containsKey("category_id")) {
        int categoryId = (int) arguments.get("category_id");
        __outBundle.putInt("category_id", categoryId);
      }
      if (arguments.containsKey("category_title")) {
        // The String is passed through as stored. The setter's null check means this path never
        // puts a null title into the Bundle.
        String categoryTitle = (String) arguments.get("category_title");
        __outBundle.putString("category_title", categoryTitle);
      }
      if (arguments.containsKey("category_index")) {
        int categoryIndex = (int) arguments.get("category_index");
        __outBundle.putInt("category_index", categoryIndex);
      }
      if (arguments.containsKey("max_category_index")) {
        int maxCategoryIndex = (int) arguments.get("max_category_index");
        __outBundle.putInt("max_category_index", maxCategoryIndex);
      }
      if (arguments.containsKey("episode_number")) {
        int episodeNumber = (int) arguments.get("episode_number");
        __outBundle.putInt("episode_number", episodeNumber);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Returns the same constant for every instance of this class, whatever arguments are set.
      // equals compares it and hashCode folds it in as the last term.
      return R.id.action_global_audioStoryFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Unboxes the map value directly. If setStoryId was never called, get returns null and the
      // unboxing throws NullPointerException, so callers must set the key before reading it. The
      // class offers no public presence check. The other int getters below follow the same rule.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsReset() {
      // The boolean getter follows the same rule: an unset is_reset throws on unboxing rather than
      // reading as false.
      return (boolean) arguments.get("is_reset");
    }

    @SuppressWarnings("unchecked")
    public int getCurrIndex() {
      return (int) arguments.get("curr_index");
    }

    @SuppressWarnings("unchecked")
    public int getCurrProgress() {
      return (int) arguments.get("curr_progress");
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryTitle() {
      // Unlike the primitive getters, this one does not throw when the key is unset: it yields
      // null, and equals, hashCode and toString all test for that null.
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

    @Override
    public boolean equals(Object object) {
      // Identity shortcut: an object equals itself without walking the keys.
      if (this == object) {
          return true;
      }
      // Compares with getClass rather than instanceof. An action of another class therefore never
      // matches, even one holding the same keys and values.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalAudioStoryFragment that = (ActionGlobalAudioStoryFragment) object;
      // Presence must match before values are compared. story_id set to 0 on one side and unset on
      // the other returns false here.
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      // When neither side set this key, the value comparison is skipped and the two count as
      // equal.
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
      // Needs no containsKey guard, because presence already matched on the line above. Either
      // both titles are absent and both getters give null, or both are present and non-null, so
      // String.equals decides.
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

    /**
     * Folds every argument into a 31-based polynomial, starting from 1, in declaration order.
     * Reordering the lines changes every hash. Example with only two int terms, a=2 and b=5:
     * (31*1+2)*31+5 = 1028. Overflow wraps silently as int arithmetic. A primitive argument that
     * is not set contributes 0 instead of being unboxed.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // A set true adds 1, while false and unset both add 0, so those two cases share a hash.
      // equals still tells them apart through its presence check, and hashing only requires that
      // equal objects hash alike.
      result = 31 * result + (arguments.containsKey("is_reset") && getIsReset() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("curr_index") ? getCurrIndex() : 0);
      result = 31 * result + (arguments.containsKey("curr_progress") ? getCurrProgress() : 0);
      result = 31 * result + (arguments.containsKey("simple_genre_story_id") ? getSimpleGenreStoryId() : 0);
      result = 31 * result + (arguments.containsKey("story_index") ? getStoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("total_stories") ? getTotalStories() : 0);
      result = 31 * result + (arguments.containsKey("category_id") ? getCategoryId() : 0);
      // A present title adds its String.hashCode, and an unset one adds 0.
      result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("category_index") ? getCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("max_category_index") ? getMaxCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("episode_number") ? getEpisodeNumber() : 0);
      // The action id is folded in last. Two actions of different classes with no arguments set
      // therefore hash differently whenever their ids differ.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads int and boolean arguments straight from the map, so an unset one prints as null.
     */
    @Override
    public String toString() {
      return "ActionGlobalAudioStoryFragment(actionId=" + getActionId() + "){"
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

  /**
   * Carries up to seven optional arguments: two ints, three booleans and two Strings. The second
   * String is stored under the camelCase key externalMediaPaywallId, unlike the snake_case keys
   * around it. The map, the Bundle and the exception text all use that exact spelling.
   */
  public static class ActionGlobalAudioStoryPaywallFragment implements NavDirections {
    /**
     * Uses the same keyed map as the audio story action. Key presence means the argument was set,
     * and values are boxed Integer, Boolean or String.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalAudioStoryPaywallFragment() {
    }

    @NonNull
    public ActionGlobalAudioStoryPaywallFragment setStoryId(int storyId) {
      // Autoboxes and overwrites any earlier value, so the last call before getArguments decides
      // what is sent.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryPaywallFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryPaywallFragment setFromCatalog(boolean fromCatalog) {
      // As with is_reset above, false is stored as a present key. It is then sent in the Bundle
      // and makes equals differ from an instance where the flag was never set.
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryPaywallFragment setFromChat(boolean fromChat) {
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryPaywallFragment setFromSearch(boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryPaywallFragment setReferrer(@NonNull String referrer) {
      // Null is rejected before the put. A present referrer is therefore always a non-null String,
      // and the map is unchanged when the exception fires.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    public ActionGlobalAudioStoryPaywallFragment setExternalMediaPaywallId(
        @NonNull String externalMediaPaywallId) {
      // Applies the same null rule to the camelCase key. Both the message and the stored key spell
      // it as externalMediaPaywallId.
      if (externalMediaPaywallId == null) {
        throw new IllegalArgumentException("Argument \"externalMediaPaywallId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("externalMediaPaywallId", externalMediaPaywallId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle per call holding only the keys that were set. For example,
      // setFromChat(false) plus setReferrer("x") gives a Bundle with exactly from_chat=false and
      // referrer="x". Every other key is left out.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __outBundle.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outBundle.putInt("episode_id", episodeId);
      }
      // Puts the boolean only when from_catalog was explicitly set, so a receiver can tell an
      // explicit false from no value by checking whether the key is present.
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __outBundle.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __outBundle.putBoolean("from_chat", fromChat);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __outBundle.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __outBundle.putString("referrer", referrer);
      }
      // Copies the camelCase String only if it was set. An instance built without it sends no
      // externalMediaPaywallId key at all.
      if (arguments.containsKey("externalMediaPaywallId")) {
        String externalMediaPaywallId = (String) arguments.get("externalMediaPaywallId");
        __outBundle.putString("externalMediaPaywallId", externalMediaPaywallId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Returns a constant per class, independent of the arguments.
      return R.id.action_global_audioStoryPaywallFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Unboxes directly and throws NullPointerException if story_id was never set. The episode_id
      // getter and the three flag getters below behave the same way, so each must be set before it
      // is read.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      return (boolean) arguments.get("from_catalog");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromChat() {
      return (boolean) arguments.get("from_chat");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSearch() {
      return (boolean) arguments.get("from_search");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      // Returns null when referrer is unset instead of throwing. equals and hashCode test for that
      // null before calling methods on the value.
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getExternalMediaPaywallId() {
      return (String) arguments.get("externalMediaPaywallId");
    }

    /**
     * Compares presence, then value, for each key in order, then the action id. Primitive keys
     * left unset on both sides skip the value check and count as equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses the exact-class check, so this action never equals another paywall action even with
      // identical arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalAudioStoryPaywallFragment that = (ActionGlobalAudioStoryPaywallFragment) object;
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
      if (arguments.containsKey("from_catalog") != that.arguments.containsKey("from_catalog")) {
        return false;
      }
      if (arguments.containsKey("from_catalog") && getFromCatalog() != that.getFromCatalog()) {
        return false;
      }
      if (arguments.containsKey("from_chat") != that.arguments.containsKey("from_chat")) {
        return false;
      }
      if (arguments.containsKey("from_chat") && getFromChat() != that.getFromChat()) {
        return false;
      }
      if (arguments.containsKey("from_search") != that.arguments.containsKey("from_search")) {
        return false;
      }
      if (arguments.containsKey("from_search") && getFromSearch() != that.getFromSearch()) {
        return false;
      }
      if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
        return false;
      }
      // Presence matched on the previous check. This line therefore compares either two null
      // getter results or two non-null Strings.
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
        return false;
      }
      if (arguments.containsKey("externalMediaPaywallId") != that.arguments.containsKey("externalMediaPaywallId")) {
        return false;
      }
      // Applies the same reasoning to the camelCase key. If only one side had set it, the presence
      // check just above would already have returned false.
      if (getExternalMediaPaywallId() != null ? !getExternalMediaPaywallId().equals(that.getExternalMediaPaywallId()) : that.getExternalMediaPaywallId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same 31-based fold, starting from 1. The booleans add 1 or 0 and the null strings add 0.
     * Unset int and boolean arguments add 0 too.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // For example, if only from_catalog is set, to true, the running value goes 1, 31, 961, then
      // 961*31+1 = 29792 at this step. It is then multiplied on through the remaining terms.
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      // An unset referrer adds 0. A set one adds its String.hashCode, so equal referrer texts hash
      // alike, as equals requires.
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + (getExternalMediaPaywallId() != null ? getExternalMediaPaywallId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Ints and flags print the raw map value, shown as null when unset. The two Strings go
      // through their getters, which also give null when unset, so printing never throws.
      return "ActionGlobalAudioStoryPaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", fromChat=" + arguments.get("from_chat")
          + ", fromSearch=" + arguments.get("from_search")
          + ", referrer=" + getReferrer()
          + ", externalMediaPaywallId=" + getExternalMediaPaywallId()
          + "}";
    }
  }

  /**
   * Carries seven optional arguments: two ints, three booleans, referrer and render_type. The key
   * set matches the previous class except that render_type replaces the camelCase String and
   * from_chat is handled before from_catalog. That order is repeated in getArguments, equals,
   * hashCode and toString.
   */
  public static class ActionGlobalCalmPaywallFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalCalmPaywallFragment() {
    }

    @NonNull
    public ActionGlobalCalmPaywallFragment setStoryId(int storyId) {
      // Autoboxes and overwrites, so the last value set before navigation wins.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionGlobalCalmPaywallFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionGlobalCalmPaywallFragment setFromChat(boolean fromChat) {
      // Storing false counts as set. The Bundle then carries from_chat=false, and equals treats
      // this instance as different from one where the flag was never set.
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public ActionGlobalCalmPaywallFragment setFromCatalog(boolean fromCatalog) {
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @NonNull
    public ActionGlobalCalmPaywallFragment setFromSearch(boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    @NonNull
    public ActionGlobalCalmPaywallFragment setReferrer(@NonNull String referrer) {
      // Refuses null before storing, so a present referrer is always a real String. The map keeps
      // any earlier value when the call throws.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    public ActionGlobalCalmPaywallFragment setRenderType(@NonNull String renderType) {
      // Applies the same rule to render_type. After a failed call the previous render_type, if
      // any, is still in the map.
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
      // Creates a fresh Bundle with only the set keys. An action built without calling any setter
      // sends an empty Bundle.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __outBundle.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outBundle.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __outBundle.putBoolean("from_chat", fromChat);
      }
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __outBundle.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __outBundle.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __outBundle.putString("referrer", referrer);
      }
      // Writes render_type only when it was set. Because the setter refuses null, the value put
      // here is never null.
      if (arguments.containsKey("render_type")) {
        String renderType = (String) arguments.get("render_type");
        __outBundle.putString("render_type", renderType);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Returns a constant id for every instance of this class.
      return R.id.action_global_calmPaywallFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException on unboxing if story_id is unset. The same precondition holds
      // for episode_id and the three flags.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromChat() {
      return (boolean) arguments.get("from_chat");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      return (boolean) arguments.get("from_catalog");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSearch() {
      return (boolean) arguments.get("from_search");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      // Returns null when referrer is unset. equals and hashCode both check for that null first.
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      return (String) arguments.get("render_type");
    }

    /**
     * Presence-then-value checks per key, then the action id. Unset primitive keys on both sides
     * skip the value check.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // An exact-class match is required, so a different action class with identical arguments
      // compares unequal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalCalmPaywallFragment that = (ActionGlobalCalmPaywallFragment) object;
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
      if (arguments.containsKey("from_chat") != that.arguments.containsKey("from_chat")) {
        return false;
      }
      if (arguments.containsKey("from_chat") && getFromChat() != that.getFromChat()) {
        return false;
      }
      if (arguments.containsKey("from_catalog") != that.arguments.containsKey("from_catalog")) {
        return false;
      }
      if (arguments.containsKey("from_catalog") && getFromCatalog() != that.getFromCatalog()) {
        return false;
      }
      if (arguments.containsKey("from_search") != that.arguments.containsKey("from_search")) {
        return false;
      }
      if (arguments.containsKey("from_search") && getFromSearch() != that.getFromSearch()) {
        return false;
      }
      if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
        return false;
      }
      // Presence already matched, so this compares two nulls or two non-null referrer Strings.
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
        return false;
      }
      if (arguments.containsKey("render_type") != that.arguments.containsKey("render_type")) {
        return false;
      }
      // Uses the same null-aware comparison for render_type, which runs only after its presence
      // check passed.
      if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * The order of the terms fixes the hash value. Unset int and boolean arguments add 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // For example, if only story_id=2 is set, the steps give 31+2 = 33, then 33*31 = 1023 after
      // episode_id. This step multiplies by 31 again and adds 1 only if from_chat is set to true.
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Flags and ints print raw map values, null when unset. referrer and render_type print
      // through their getters.
      return "ActionGlobalCalmPaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromChat=" + arguments.get("from_chat")
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", fromSearch=" + arguments.get("from_search")
          + ", referrer=" + getReferrer()
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  /**
   * Carries three optional arguments: two ints and the String story_title.
   */
  public static class ActionGlobalCatalogScreenFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalCatalogScreenFragment() {
    }

    @NonNull
    public ActionGlobalCatalogScreenFragment setStoryId(int storyId) {
      // Autoboxes the id, with the last call winning. Any int is accepted, including 0 and
      // negatives, since no range check is made.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionGlobalCatalogScreenFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionGlobalCatalogScreenFragment setStoryTitle(@NonNull String storyTitle) {
      // Rejects null before the put, so a present story_title is always non-null and the map is
      // unchanged on failure.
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
      // Creates a fresh Bundle with only set keys. For example, setting only setStoryTitle("t")
      // sends a Bundle holding just story_title.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __outBundle.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outBundle.putInt("episode_id", episodeId);
      }
      // Copies the title only when set. The setter's check means it is never a null String.
      if (arguments.containsKey("story_title")) {
        String storyTitle = (String) arguments.get("story_title");
        __outBundle.putString("story_title", storyTitle);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Returns the same constant for every instance, regardless of arguments.
      return R.id.action_global_catalogScreenFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException on unboxing if story_id was not set. episode_id below has the
      // same precondition.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoryTitle() {
      // Returns null when the title was never set, rather than throwing.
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
      // The cast is guaranteed by the exact getClass match just above.
      ActionGlobalCatalogScreenFragment that = (ActionGlobalCatalogScreenFragment) object;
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
      // Runs after the presence check matched, so the ternary sees two nulls or two non-null
      // titles.
      if (getStoryTitle() != null ? !getStoryTitle().equals(that.getStoryTitle()) : that.getStoryTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example with storyId=1, episodeId=2, title unset (0), action id A: ((31+1)*31+2)*31+0 =
     * 30814, then 30814*31+A. An unset int adds 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Overflow wraps without error. For example, story_id = 2147483647 makes this step 31 +
      // 2147483647, which wraps to -2147483618.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // An unset title adds 0, and a set one adds its String.hashCode.
      result = 31 * result + (getStoryTitle() != null ? getStoryTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Ints print the raw map value, null when unset. The title prints through its getter.
      return "ActionGlobalCatalogScreenFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", storyTitle=" + getStoryTitle()
          + "}";
    }
  }

  /**
   * Carries the same seven argument keys as the calm action, but referrer sits fourth, between
   * from_chat and from_catalog. getArguments, equals and toString follow that order too.
   */
  public static class ActionGlobalComparisionPaywallFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalComparisionPaywallFragment() {
    }

    @NonNull
    public ActionGlobalComparisionPaywallFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionGlobalComparisionPaywallFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionGlobalComparisionPaywallFragment setFromChat(boolean fromChat) {
      // False is stored as a present key. It is sent in the Bundle and compared by equals, unlike
      // an unset flag.
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public ActionGlobalComparisionPaywallFragment setReferrer(@NonNull String referrer) {
      // Rejects null before storing, so equals and hashCode only ever see a present referrer as
      // non-null.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    public ActionGlobalComparisionPaywallFragment setFromCatalog(boolean fromCatalog) {
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @NonNull
    public ActionGlobalComparisionPaywallFragment setFromSearch(boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    @NonNull
    public ActionGlobalComparisionPaywallFragment setRenderType(@NonNull String renderType) {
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
      // Creates a new Bundle containing only set keys. For example, setReferrer("r") alone yields
      // a one-entry Bundle.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __outBundle.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outBundle.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __outBundle.putBoolean("from_chat", fromChat);
      }
      // Copies referrer here, in fourth position, matching this class's order. Bundle lookup is by
      // key, so the position has no effect on readers.
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __outBundle.putString("referrer", referrer);
      }
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __outBundle.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __outBundle.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("render_type")) {
        String renderType = (String) arguments.get("render_type");
        __outBundle.putString("render_type", renderType);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Returns a constant action id for this class.
      return R.id.action_global_comparisionPaywallFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException on unboxing when story_id is unset. The other int and boolean
      // getters in this class share that precondition.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromChat() {
      return (boolean) arguments.get("from_chat");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      return (boolean) arguments.get("from_catalog");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSearch() {
      return (boolean) arguments.get("from_search");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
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
      // The cast follows the exact-class check, so it cannot fail.
      ActionGlobalComparisionPaywallFragment that = (ActionGlobalComparisionPaywallFragment) object;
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
      if (arguments.containsKey("from_chat") != that.arguments.containsKey("from_chat")) {
        return false;
      }
      if (arguments.containsKey("from_chat") && getFromChat() != that.getFromChat()) {
        return false;
      }
      if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
        return false;
      }
      // Because referrer presence already matched, this compares two nulls or two non-null
      // Strings.
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
        return false;
      }
      if (arguments.containsKey("from_catalog") != that.arguments.containsKey("from_catalog")) {
        return false;
      }
      if (arguments.containsKey("from_catalog") && getFromCatalog() != that.getFromCatalog()) {
        return false;
      }
      if (arguments.containsKey("from_search") != that.arguments.containsKey("from_search")) {
        return false;
      }
      if (arguments.containsKey("from_search") && getFromSearch() != that.getFromSearch()) {
        return false;
      }
      if (arguments.containsKey("render_type") != that.arguments.containsKey("render_type")) {
        return false;
      }
      if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * The referrer term sits fourth, so this hash differs from a class with the same fields in
     * another order. Unset int and boolean arguments add 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints fields in the same order as the Bundle and hash. Unset primitives show null from
      // the map, and unset Strings show null from their getters.
      return "ActionGlobalComparisionPaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromChat=" + arguments.get("from_chat")
          + ", referrer=" + getReferrer()
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", fromSearch=" + arguments.get("from_search")
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  /**
   * Carries three optional arguments: the int gem_price and two Strings, gem_sku and referrer.
   * Unlike most actions here, it has no story or episode keys.
   */
  public static class ActionGlobalIapGemPaywallFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalIapGemPaywallFragment() {
    }

    @NonNull
    public ActionGlobalIapGemPaywallFragment setGemPrice(int gemPrice) {
      // Stores any int without a range check, including 0 and negatives. The last call wins.
      this.arguments.put("gem_price", gemPrice);
      return this;
    }

    @NonNull
    public ActionGlobalIapGemPaywallFragment setGemSku(@NonNull String gemSku) {
      // Null is refused before the put, so a present gem_sku is always a non-null String.
      if (gemSku == null) {
        throw new IllegalArgumentException("Argument \"gem_sku\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gem_sku", gemSku);
      return this;
    }

    @NonNull
    public ActionGlobalIapGemPaywallFragment setReferrer(@NonNull String referrer) {
      // Applies the same null rule to referrer. The map is unchanged if it throws.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Creates a fresh Bundle with only set keys. For example, only setGemPrice(10) gives a
      // Bundle holding gem_price=10.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("gem_price")) {
        int gemPrice = (int) arguments.get("gem_price");
        __outBundle.putInt("gem_price", gemPrice);
      }
      if (arguments.containsKey("gem_sku")) {
        String gemSku = (String) arguments.get("gem_sku");
        __outBundle.putString("gem_sku", gemSku);
      }
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __outBundle.putString("referrer", referrer);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Returns a constant per class.
      return R.id.action_global_iapGemPaywallFragment;
    }

    @SuppressWarnings("unchecked")
    public int getGemPrice() {
      // Throws NullPointerException on unboxing if gem_price was never set.
      return (int) arguments.get("gem_price");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGemSku() {
      // Returns null when gem_sku is unset. equals and hashCode guard against that null.
      return (String) arguments.get("gem_sku");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      return (String) arguments.get("referrer");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalIapGemPaywallFragment that = (ActionGlobalIapGemPaywallFragment) object;
      if (arguments.containsKey("gem_price") != that.arguments.containsKey("gem_price")) {
        return false;
      }
      // A price of 0 set on one side and absent on the other was already rejected by the presence
      // check above, so this compares two set prices only.
      if (arguments.containsKey("gem_price") && getGemPrice() != that.getGemPrice()) {
        return false;
      }
      if (arguments.containsKey("gem_sku") != that.arguments.containsKey("gem_sku")) {
        return false;
      }
      // Presence matched, so this compares two nulls or two non-null SKUs.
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

    /**
     * Example: price 10, both strings unset, action id A: ((31+10)*31+0)*31+0 = 39401, then
     * 39401*31+A. An unset gem_price adds 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("gem_price") ? getGemPrice() : 0);
      result = 31 * result + (getGemSku() != null ? getGemSku().hashCode() : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // gem_price prints the raw map value, null when unset. The Strings print through their
      // getters.
      return "ActionGlobalIapGemPaywallFragment(actionId=" + getActionId() + "){"
          + "gemPrice=" + arguments.get("gem_price")
          + ", gemSku=" + getGemSku()
          + ", referrer=" + getReferrer()
          + "}";
    }
  }

  /**
   * Uses the same keys, order, Bundle rules and equality rules as the calm action. In the code,
   * only the action id and the name printed by toString differ.
   */
  public static class ActionGlobalIosPaywallFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalIosPaywallFragment() {
    }

    @NonNull
    public ActionGlobalIosPaywallFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionGlobalIosPaywallFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionGlobalIosPaywallFragment setFromChat(boolean fromChat) {
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public ActionGlobalIosPaywallFragment setFromCatalog(boolean fromCatalog) {
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @NonNull
    public ActionGlobalIosPaywallFragment setFromSearch(boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    @NonNull
    public ActionGlobalIosPaywallFragment setReferrer(@NonNull String referrer) {
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    public ActionGlobalIosPaywallFragment setRenderType(@NonNull String renderType) {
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
      // Creates a fresh Bundle with only set keys. An instance with no setters called sends an
      // empty Bundle.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __outBundle.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outBundle.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __outBundle.putBoolean("from_chat", fromChat);
      }
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __outBundle.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __outBundle.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __outBundle.putString("referrer", referrer);
      }
      if (arguments.containsKey("render_type")) {
        String renderType = (String) arguments.get("render_type");
        __outBundle.putString("render_type", renderType);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Returns the constant id that distinguishes this action from the calm action, whose
      // arguments are otherwise handled identically.
      return R.id.action_global_iosPaywallFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException on unboxing if story_id was never set. The same holds for
      // episode_id and the three flags.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromChat() {
      return (boolean) arguments.get("from_chat");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      return (boolean) arguments.get("from_catalog");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSearch() {
      return (boolean) arguments.get("from_search");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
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
      // The cast relies on the exact getClass match above.
      ActionGlobalIosPaywallFragment that = (ActionGlobalIosPaywallFragment) object;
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
      if (arguments.containsKey("from_chat") != that.arguments.containsKey("from_chat")) {
        return false;
      }
      if (arguments.containsKey("from_chat") && getFromChat() != that.getFromChat()) {
        return false;
      }
      if (arguments.containsKey("from_catalog") != that.arguments.containsKey("from_catalog")) {
        return false;
      }
      if (arguments.containsKey("from_catalog") && getFromCatalog() != that.getFromCatalog()) {
        return false;
      }
      if (arguments.containsKey("from_search") != that.arguments.containsKey("from_search")) {
        return false;
      }
      if (arguments.containsKey("from_search") && getFromSearch() != that.getFromSearch()) {
        return false;
      }
      if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
        return false;
      }
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
        return false;
      }
      if (arguments.containsKey("render_type") != that.arguments.containsKey("render_type")) {
        return false;
      }
      // render_type presence already matched, so this compares two nulls or two non-null Strings.
      if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same fold as the calm paywall. Unset primitive arguments add 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset ints and flags print null from the map. The two Strings print through their getters.
      return "ActionGlobalIosPaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromChat=" + arguments.get("from_chat")
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", fromSearch=" + arguments.get("from_search")
          + ", referrer=" + getReferrer()
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  /**
   * Carries a single optional argument, referrer.
   */
  public static class ActionGlobalPopupPaywallFragment implements NavDirections {
    /**
     * Holds at most one entry, referrer, or none.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalPopupPaywallFragment() {
    }

    @NonNull
    public ActionGlobalPopupPaywallFragment setReferrer(@NonNull String referrer) {
      // Refuses null before storing, so a present referrer is never null.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Without a referrer the Bundle is empty. With one, it holds exactly that key.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __outBundle.putString("referrer", referrer);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Returns a constant id for every instance.
      return R.id.action_global_popupPaywallFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      // Returns null when referrer was never set, instead of throwing.
      return (String) arguments.get("referrer");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalPopupPaywallFragment that = (ActionGlobalPopupPaywallFragment) object;
      if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
        return false;
      }
      // Presence matched, so this compares two nulls or two non-null Strings.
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
      // For example, with referrer unset: 31*1+0 = 31, then 31*31+A = 961+A for action id A. With
      // referrer "a", whose String hash is 97: 31+97 = 128, then 128*31 = 3968, giving 3968+A.
      int result = 1;
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalPopupPaywallFragment(actionId=" + getActionId() + "){"
          + "referrer=" + getReferrer()
          + "}";
    }
  }

  /**
   * Carries seven optional arguments. Six of them, the two ints, the three flags and referrer, are
   * shared with the paywall actions above. The seventh is a camelCase boolean key, isAudioStory,
   * handled last in every method.
   */
  public static class ActionGlobalSubscriptionGemAllowancePaywallFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalSubscriptionGemAllowancePaywallFragment() {
    }

    @NonNull
    public ActionGlobalSubscriptionGemAllowancePaywallFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionGlobalSubscriptionGemAllowancePaywallFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionGlobalSubscriptionGemAllowancePaywallFragment setFromChat(boolean fromChat) {
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public ActionGlobalSubscriptionGemAllowancePaywallFragment setFromCatalog(boolean fromCatalog) {
      // Autoboxes and overwrites. false still counts as set for the Bundle and for equals.
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @NonNull
    public ActionGlobalSubscriptionGemAllowancePaywallFragment setFromSearch(boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    @NonNull
    public ActionGlobalSubscriptionGemAllowancePaywallFragment setReferrer(
        @NonNull String referrer) {
      // Rejects null before storing, so a present referrer is never null.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    public ActionGlobalSubscriptionGemAllowancePaywallFragment setIsAudioStory(boolean isAudioStory) {
      // Stored under the camelCase key "isAudioStory", which the Bundle also uses. false still
      // marks the key as set.
      this.arguments.put("isAudioStory", isAudioStory);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Creates a fresh Bundle with only set keys. For example, setIsAudioStory(true) alone gives
      // a Bundle holding isAudioStory=true.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __outBundle.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outBundle.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __outBundle.putBoolean("from_chat", fromChat);
      }
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __outBundle.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __outBundle.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __outBundle.putString("referrer", referrer);
      }
      // Writes the camelCase flag only when it was set, so an unset flag leaves no key in the
      // Bundle.
      if (arguments.containsKey("isAudioStory")) {
        boolean isAudioStory = (boolean) arguments.get("isAudioStory");
        __outBundle.putBoolean("isAudioStory", isAudioStory);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Returns a constant per class.
      return R.id.action_global_subscriptionGemAllowancePaywallFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException on unboxing if story_id is unset. episode_id and the flags
      // share that precondition.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromChat() {
      return (boolean) arguments.get("from_chat");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      return (boolean) arguments.get("from_catalog");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSearch() {
      return (boolean) arguments.get("from_search");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAudioStory() {
      // Throws NullPointerException on unboxing if isAudioStory was never set, so it must be set
      // before it is read.
      return (boolean) arguments.get("isAudioStory");
    }

    /**
     * Presence, then value, for all seven keys, then the action id. Unset primitive keys on both
     * sides count as equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalSubscriptionGemAllowancePaywallFragment that = (ActionGlobalSubscriptionGemAllowancePaywallFragment) object;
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
      if (arguments.containsKey("from_chat") != that.arguments.containsKey("from_chat")) {
        return false;
      }
      if (arguments.containsKey("from_chat") && getFromChat() != that.getFromChat()) {
        return false;
      }
      if (arguments.containsKey("from_catalog") != that.arguments.containsKey("from_catalog")) {
        return false;
      }
      if (arguments.containsKey("from_catalog") && getFromCatalog() != that.getFromCatalog()) {
        return false;
      }
      if (arguments.containsKey("from_search") != that.arguments.containsKey("from_search")) {
        return false;
      }
      if (arguments.containsKey("from_search") && getFromSearch() != that.getFromSearch()) {
        return false;
      }
      if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
        return false;
      }
      // Presence matched, so this compares two nulls or two non-null referrers.
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
        return false;
      }
      if (arguments.containsKey("isAudioStory") != that.arguments.containsKey("isAudioStory")) {
        return false;
      }
      // Compares values only when both sides set the flag, because the line above already returned
      // false on a presence mismatch.
      if (arguments.containsKey("isAudioStory") && getIsAudioStory() != that.getIsAudioStory()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * An int or boolean argument that is not set, isAudioStory included, adds 0 instead of being
     * unboxed.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("isAudioStory") && getIsAudioStory() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints isAudioStory and the other primitives from the raw map, null when unset. referrer
      // prints through its getter.
      return "ActionGlobalSubscriptionGemAllowancePaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromChat=" + arguments.get("from_chat")
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", fromSearch=" + arguments.get("from_search")
          + ", referrer=" + getReferrer()
          + ", isAudioStory=" + arguments.get("isAudioStory")
          + "}";
    }
  }

  /**
   * Carries three optional arguments: two ints and the String back_image_url.
   */
  public static class ActionGlobalUnsubNavigation implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalUnsubNavigation() {
    }

    @NonNull
    public ActionGlobalUnsubNavigation setStoryId(int storyId) {
      // Autoboxes and overwrites, so the last value set wins.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionGlobalUnsubNavigation setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionGlobalUnsubNavigation setBackImageUrl(@NonNull String backImageUrl) {
      // Refuses null before the put, so a present back_image_url is always a non-null String.
      if (backImageUrl == null) {
        throw new IllegalArgumentException("Argument \"back_image_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("back_image_url", backImageUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Creates a fresh Bundle with only set keys. For example, setting only setEpisodeId(4) sends
      // just episode_id=4.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __outBundle.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outBundle.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("back_image_url")) {
        String backImageUrl = (String) arguments.get("back_image_url");
        __outBundle.putString("back_image_url", backImageUrl);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Returns the same constant for every instance.
      return R.id.action_global_unsub_navigation;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException on unboxing if story_id is unset. episode_id below has the
      // same precondition.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBackImageUrl() {
      return (String) arguments.get("back_image_url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalUnsubNavigation that = (ActionGlobalUnsubNavigation) object;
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
      // Presence matched, so this compares two nulls or two non-null URL Strings.
      if (getBackImageUrl() != null ? !getBackImageUrl().equals(that.getBackImageUrl()) : that.getBackImageUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * An unset int argument or back_image_url contributes 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getBackImageUrl() != null ? getBackImageUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Ints print the raw map value, null when unset. back_image_url prints through its getter.
      return "ActionGlobalUnsubNavigation(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", backImageUrl=" + getBackImageUrl()
          + "}";
    }
  }
}
