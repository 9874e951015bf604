/*
 * Builds navigation requests that start from the catalog screen, each pairing a fixed action id
 * from R with optional typed arguments. Static factory methods return fresh builder objects.
 * Callers chain setters, which fill a private HashMap owned by that one object. A navigation
 * controller then reads getActionId and getArguments, and getArguments copies only the keys that
 * were set into a new Bundle. Two factories forward to NavMainDirections, and one returns an
 * ActionOnlyNavDirections that carries no arguments.
 */
package com.evrerio.yarnapp.ui.catalog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

/**
 * Static holder for the catalog screen's outgoing actions; the nested request classes are all
 * static, so none of them keeps a reference to an outer instance.
 */
public class CatalogScreenFragmentDirections {
  /**
   * Private so the holder is never instantiated; every member is reached through the class name.
   */
  private CatalogScreenFragmentDirections() {
  }

  /**
   * Each call returns a new request with an empty argument map, so arguments set on one result
   * never show up in another.
   */
  @NonNull
  public static ActionCatalogScreenFragmentToAudioStoryFragment actionCatalogScreenFragmentToAudioStoryFragment(
      ) {
    return new ActionCatalogScreenFragmentToAudioStoryFragment();
  }

  /**
   * Returns a new, empty request; story and episode ids, three source flags, a render type and a
   * referrer can then be chained onto it.
   */
  @NonNull
  public static ActionCatalogScreenFragmentToIosPaywallFragment actionCatalogScreenFragmentToIosPaywallFragment(
      ) {
    return new ActionCatalogScreenFragmentToIosPaywallFragment();
  }

  /**
   * Returns a new, empty request whose only argument is the referrer string.
   */
  @NonNull
  public static ActionCatalogScreenFragmentToPopupPaywallFragment actionCatalogScreenFragmentToPopupPaywallFragment(
      ) {
    return new ActionCatalogScreenFragmentToPopupPaywallFragment();
  }

  /**
   * Returns a new, empty request for the chat action; it accepts story, episode and category
   * details and a background image URL.
   */
  @NonNull
  public static ActionCatalogScreenFragmentToChatAndChatList actionCatalogScreenFragmentToChatAndChatList(
      ) {
    return new ActionCatalogScreenFragmentToChatAndChatList();
  }

  /**
   * Returns a new, empty request that takes at most a story id, an episode id and a background
   * image URL.
   */
  @NonNull
  public static ActionCatalogScreenFragmentToUnsubNavigation actionCatalogScreenFragmentToUnsubNavigation(
      ) {
    return new ActionCatalogScreenFragmentToUnsubNavigation();
  }

  /**
   * Returns a new, empty request with the same seven argument keys as the iosPaywallFragment
   * request, but under its own action id.
   */
  @NonNull
  public static ActionCatalogScreenFragmentToCalmPaywallFragment actionCatalogScreenFragmentToCalmPaywallFragment(
      ) {
    return new ActionCatalogScreenFragmentToCalmPaywallFragment();
  }

  /**
   * Returns a new, empty request; unlike the other paywall requests it has no render type, and it
   * adds an audio story flag.
   */
  @NonNull
  public static ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment actionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment(
      ) {
    return new ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment();
  }

  /**
   * Returns a new, empty request with the same seven keys as the iosPaywallFragment request,
   * declared in a different order; the order changes only getArguments, hashCode and toString, not
   * which keys exist.
   */
  @NonNull
  public static ActionCatalogScreenFragmentToComparisionPaywallFragment actionCatalogScreenFragmentToComparisionPaywallFragment(
      ) {
    return new ActionCatalogScreenFragmentToComparisionPaywallFragment();
  }

  /**
   * Returns a new, empty request that carries a gem price, a gem SKU and a referrer.
   */
  @NonNull
  public static ActionCatalogScreenFragmentToIapGemPaywallFragment actionCatalogScreenFragmentToIapGemPaywallFragment(
      ) {
    return new ActionCatalogScreenFragmentToIapGemPaywallFragment();
  }

  /**
   * No builder class exists for the search action, because it takes no arguments;
   * ActionOnlyNavDirections pairs the action id with an empty argument Bundle.
   */
  @NonNull
  public static NavDirections actionCatalogScreenFragmentToSearchScreenFragment() {
    return new ActionOnlyNavDirections(R.id.action_catalogScreenFragment_to_searchScreenFragment);
  }

  /**
   * Returns exactly what NavMainDirections produces for this action, so the result type and any
   * arguments it accepts belong to that class, not to this one.
   */
  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  /**
   * Also forwards unchanged to NavMainDirections; nothing is set or checked here before the
   * request is returned.
   */
  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment(
      ) {
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  /**
   * Request for the audio story action with thirteen optional arguments: eleven ints, one String
   * and one boolean. It is built by chaining setters onto the object the outer factory returns.
   * The navigation library then calls getActionId and getArguments. No argument is required at
   * this level, so a request with nothing set is still valid and yields an empty Bundle.
   */
  public static class ActionCatalogScreenFragmentToAudioStoryFragment implements NavDirections {
    /**
     * Holds only the arguments that a setter has stored, keyed by the same strings that
     * getArguments later writes into the Bundle, with ints and booleans boxed. Whether a key is
     * present, not its value, decides if getArguments copies it and if equals compares it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory method, and each starts with an empty
     * map.
     */
    private ActionCatalogScreenFragmentToAudioStoryFragment() {
    }

    /**
     * Boxes the id into the map and returns this so calls can be chained. A second call replaces
     * the first value, because HashMap.put overwrites. Any int is accepted, including 0 and
     * negatives.
     */
    @NonNull
    public ActionCatalogScreenFragmentToAudioStoryFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    /**
     * Same pattern as setStoryId: stores an unchecked int under episode_id and returns this.
     */
    @NonNull
    public ActionCatalogScreenFragmentToAudioStoryFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    /**
     * Stores the value under simple_genre_story_id; no relation to story_id is checked here.
     */
    @NonNull
    public ActionCatalogScreenFragmentToAudioStoryFragment setSimpleGenreStoryId(
        int simpleGenreStoryId) {
      this.arguments.put("simple_genre_story_id", simpleGenreStoryId);
      return this;
    }

    /**
     * Stores the position without comparing it to total_stories, so an index past the total is
     * accepted as is.
     */
    @NonNull
    public ActionCatalogScreenFragmentToAudioStoryFragment setStoryIndex(int storyIndex) {
      this.arguments.put("story_index", storyIndex);
      return this;
    }

    /**
     * Stores the total under total_stories; zero and negative values pass through unchanged.
     */
    @NonNull
    public ActionCatalogScreenFragmentToAudioStoryFragment setTotalStories(int totalStories) {
      this.arguments.put("total_stories", totalStories);
      return this;
    }

    /**
     * Stores the category id under category_id and returns this for chaining.
     */
    @NonNull
    public ActionCatalogScreenFragmentToAudioStoryFragment setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    /**
     * Throws IllegalArgumentException on null instead of storing it. Because this setter is the
     * only writer of category_title, a present title always maps to a String. An empty string is
     * still accepted.
     */
    @NonNull
    public ActionCatalogScreenFragmentToAudioStoryFragment setCategoryTitle(
        @NonNull String categoryTitle) {
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_title", categoryTitle);
      return this;
    }

    /**
     * Stores the category position without checking it against max_category_index.
     */
    @NonNull
    public ActionCatalogScreenFragmentToAudioStoryFragment setCategoryIndex(int categoryIndex) {
      this.arguments.put("category_index", categoryIndex);
      return this;
    }

    /**
     * Stores the upper bound under max_category_index; nothing checks it against category_index.
     */
    @NonNull
    public ActionCatalogScreenFragmentToAudioStoryFragment setMaxCategoryIndex(
        int maxCategoryIndex) {
      this.arguments.put("max_category_index", maxCategoryIndex);
      return this;
    }

    /**
     * Stores the episode number under episode_number, separate from episode_id; the two are never
     * compared here.
     */
    @NonNull
    public ActionCatalogScreenFragmentToAudioStoryFragment setEpisodeNumber(int episodeNumber) {
      this.arguments.put("episode_number", episodeNumber);
      return this;
    }

    /**
     * Stores the flag even when it is false, so an explicit false is present in the map and
     * reaches the Bundle, unlike a flag that was never set.
     */
    @NonNull
    public ActionCatalogScreenFragmentToAudioStoryFragment setIsReset(boolean isReset) {
      this.arguments.put("is_reset", isReset);
      return this;
    }

    /**
     * Stores the value under curr_index and returns this.
     */
    @NonNull
    public ActionCatalogScreenFragmentToAudioStoryFragment setCurrIndex(int currIndex) {
      this.arguments.put("curr_index", currIndex);
      return this;
    }

    /**
     * Stores the value under curr_progress; no range is enforced, so any int is carried through.
     */
    @NonNull
    public ActionCatalogScreenFragmentToAudioStoryFragment setCurrProgress(int currProgress) {
      this.arguments.put("curr_progress", currProgress);
      return this;
    }

    /**
     * Builds a new Bundle on every call by walking the thirteen keys in a fixed order. Only keys
     * that are present are copied, each with the put method that matches its type, and the map is
     * left unchanged. With nothing set, the result is an empty Bundle. Example: after
     * setStoryId(5).setIsReset(false), the Bundle holds story_id as int 5 and is_reset as boolean
     * false, and no other key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("story_id")) {
        // Casting the map's Object to int goes through Integer and then unboxes. Only setStoryId
        // writes this key, and always with an int, so the cast holds.
        int storyId = (int) arguments.get("story_id");
        __outArguments.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outArguments.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("simple_genre_story_id")) {
        int simpleGenreStoryId = (int) arguments.get("simple_genre_story_id");
        __outArguments.putInt("simple_genre_story_id", simpleGenreStoryId);
      }
      if (arguments.containsKey("story_index")) {
        int storyIndex = (int) arguments.get("story_index");
        __outArguments.putInt("story_index", storyIndex);
      }
      if (arguments.containsKey("total_stories")) {
        int totalStories = (int) arguments.get("total_stories");
        __outArguments.putInt("total_stories", totalStories);
      }
      if (arguments.containsKey("category_id")) {
        int categoryId = (int) arguments.get("category_id");
        __outArguments.putInt("category_id", categoryId);
      }
      if (arguments.containsKey("category_title")) {
        // A present title is never null, because its setter refuses null, so putString never
        // receives null from here.
        String categoryTitle = (String) arguments.get("category_title");
        __outArguments.putString("category_title", categoryTitle);
      }
      if (arguments.containsKey("category_index")) {
        int categoryIndex = (int) arguments.get("category_index");
        __outArguments.putInt("category_index", categoryIndex);
      }
      if (arguments.containsKey("max_category_index")) {
        int maxCategoryIndex = (int) arguments.get("max_category_index");
        __outArguments.putInt("max_category_index", maxCategoryIndex);
      }
      if (arguments.containsKey("episode_number")) {
        int episodeNumber = (int) arguments.get("episode_number");
        __outArguments.putInt("episode_number", episodeNumber);
      }
      if (arguments.containsKey("is_reset")) {
        // The boolean goes in with putBoolean, so the receiver must read it as a boolean, not as
        // an int or a String.
        boolean isReset = (boolean) arguments.get("is_reset");
        __outArguments.putBoolean("is_reset", isReset);
      }
      if (arguments.containsKey("curr_index")) {
        int currIndex = (int) arguments.get("curr_index");
        __outArguments.putInt("curr_index", currIndex);
      }
      if (arguments.containsKey("curr_progress")) {
        int currProgress = (int) arguments.get("curr_progress");
        __outArguments.putInt("curr_progress", currProgress);
      }
      return __outArguments;
    }

    /**
     * Returns the same constant for every instance; equals and hashCode both include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_catalogScreenFragment_to_audioStoryFragment;
    }

    /**
     * Precondition: setStoryId must have been called. Otherwise the map returns null, and unboxing
     * it to int throws NullPointerException. The other int getters in this class follow the same
     * rule.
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
     * Needs no unboxing, so when setCategoryTitle was never called it returns the map's null
     * instead of throwing.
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

    /**
     * Same precondition as the int getters: an unset is_reset makes the map return null, and
     * unboxing that to boolean throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsReset() {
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

    /**
     * Two requests are equal only when they are the same class, agree on which keys are present,
     * hold equal values for every present key, and share the action id. Example: one request with
     * setIsReset(false) and one with nothing set are unequal, even though their hash codes match,
     * because presence differs.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The class check above guarantees this cast succeeds.
      ActionCatalogScreenFragmentToAudioStoryFragment that = (ActionCatalogScreenFragmentToAudioStoryFragment) object;
      // Presence has to match first. Example: story_id set to 0 on one side and absent on the
      // other makes the requests unequal.
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      // Reached only when both sides agree on presence; if neither side set "story_id", the getter
      // is skipped and the two count as equal.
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
      // Checks the title's presence before its value, the same as for the int keys.
      if (arguments.containsKey("category_title") != that.arguments.containsKey("category_title")) {
        return false;
      }
      // Compares titles with String.equals. If neither side set a title, both getters return null
      // and the null branch counts them as equal.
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
      // Booleans compare by value only after presence matched, so true against false fails here
      // and set against unset already failed on the line above.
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
      // Both sides return the same constant from getActionId, so once the class check has passed
      // this comparison never fails.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier fold over every argument and the action id. An unset int or boolean
      // argument contributes 0 instead of being unboxed.
      // Arithmetic wraps on int overflow, which is harmless for a hash.
      int result = 1;
      // With nothing set, each of the thirteen argument steps multiplies by 31 and adds 0, and the
      // last step multiplies once more before adding the id. The result is therefore 31 to the
      // fourteenth power, wrapped to int, plus the action id.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (arguments.containsKey("simple_genre_story_id") ? getSimpleGenreStoryId() : 0);
      result = 31 * result + (arguments.containsKey("story_index") ? getStoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("total_stories") ? getTotalStories() : 0);
      result = 31 * result + (arguments.containsKey("category_id") ? getCategoryId() : 0);
      // No presence check is needed for the title: an unset title reads as null and adds 0.
      result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("category_index") ? getCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("max_category_index") ? getMaxCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("episode_number") ? getEpisodeNumber() : 0);
      // Adds 1 only for a stored true. False and unset both add 0, and only equals tells those two
      // cases apart.
      result = 31 * result + (arguments.containsKey("is_reset") && getIsReset() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("curr_index") ? getCurrIndex() : 0);
      result = 31 * result + (arguments.containsKey("curr_progress") ? getCurrProgress() : 0);
      // The action id is always folded in last, matching the final check in equals.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id first, then every argument in the same order getArguments uses, whether
     * it was set or not.
     */
    @Override
    public String toString() {
      // Reads int and boolean arguments from the map, so an unset one prints as null.
      return "ActionCatalogScreenFragmentToAudioStoryFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", simpleGenreStoryId=" + arguments.get("simple_genre_story_id")
          + ", storyIndex=" + arguments.get("story_index")
          + ", totalStories=" + arguments.get("total_stories")
          + ", categoryId=" + arguments.get("category_id")
          + ", categoryTitle=" + getCategoryTitle()
          + ", categoryIndex=" + arguments.get("category_index")
          + ", maxCategoryIndex=" + arguments.get("max_category_index")
          + ", episodeNumber=" + arguments.get("episode_number")
          + ", isReset=" + arguments.get("is_reset")
          + ", currIndex=" + arguments.get("curr_index")
          + ", currProgress=" + arguments.get("curr_progress")
          + "}";
    }
  }

  /**
   * Request for the iosPaywallFragment action with seven optional arguments: two int ids, three
   * boolean source flags, a render type and a referrer. No argument is required, and only the ones
   * set reach the Bundle.
   */
  public static class ActionCatalogScreenFragmentToIosPaywallFragment implements NavDirections {
    /**
     * Per-instance argument map, in the same form as in the audio story request: present keys
     * only, with values boxed.
     */
    private final HashMap arguments = new HashMap();

    private ActionCatalogScreenFragmentToIosPaywallFragment() {
    }

    /**
     * Stores the id under story_id, overwriting any earlier value, and returns this.
     */
    @NonNull
    public ActionCatalogScreenFragmentToIosPaywallFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToIosPaywallFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    /**
     * Each source flag is its own key; setting from_catalog does not clear or change from_chat or
     * from_search.
     */
    @NonNull
    public ActionCatalogScreenFragmentToIosPaywallFragment setFromCatalog(boolean fromCatalog) {
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    /**
     * Throws IllegalArgumentException on null, so a stored render_type is always a String; the
     * setter checks no particular value.
     */
    @NonNull
    public ActionCatalogScreenFragmentToIosPaywallFragment setRenderType(
        @NonNull String renderType) {
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("render_type", renderType);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToIosPaywallFragment setFromChat(boolean fromChat) {
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToIosPaywallFragment setFromSearch(boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    /**
     * Throws IllegalArgumentException on null before storing; the referrer is otherwise passed
     * through unchanged.
     */
    @NonNull
    public ActionCatalogScreenFragmentToIosPaywallFragment setReferrer(@NonNull String referrer) {
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    /**
     * Copies the set keys in declaration order into a new Bundle: ints with putInt, flags with
     * putBoolean, strings with putString. Example: setFromChat(true).setReferrer(r) gives a Bundle
     * holding only from_chat and referrer.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __outArguments.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outArguments.putInt("episode_id", episodeId);
      }
      // from_catalog is copied only if setFromCatalog ran, so an explicit false and an absent flag
      // produce different Bundles.
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __outArguments.putBoolean("from_catalog", fromCatalog);
      }
      // The string arguments are copied only when present; when present they are never null,
      // because their setters refuse null.
      if (arguments.containsKey("render_type")) {
        String renderType = (String) arguments.get("render_type");
        __outArguments.putString("render_type", renderType);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __outArguments.putBoolean("from_chat", fromChat);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __outArguments.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __outArguments.putString("referrer", referrer);
      }
      return __outArguments;
    }

    /**
     * Fixed action id shared by every instance of this request.
     */
    @Override
    public int getActionId() {
      return R.id.action_catalogScreenFragment_to_iosPaywallFragment;
    }

    /**
     * Precondition: setStoryId has been called. Otherwise unboxing the map's null throws
     * NullPointerException, and the same holds for getEpisodeId.
     */
    @SuppressWarnings("unchecked")
    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    /**
     * The three flag getters throw NullPointerException when their flag was never set, because a
     * missing key unboxes null.
     */
    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      return (boolean) arguments.get("from_catalog");
    }

    /**
     * Returns null instead of throwing when setRenderType was never called, since no unboxing
     * happens.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      return (String) arguments.get("render_type");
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
      return (String) arguments.get("referrer");
    }

    /**
     * Same-class, same-presence, same-value comparison over the seven keys, then the action id.
     * The first mismatch returns false, so later keys are not read.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCatalogScreenFragmentToIosPaywallFragment that = (ActionCatalogScreenFragmentToIosPaywallFragment) object;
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
      // The flag value is read only when both sides hold it, which keeps getFromCatalog from
      // unboxing null.
      if (arguments.containsKey("from_catalog") && getFromCatalog() != that.getFromCatalog()) {
        return false;
      }
      if (arguments.containsKey("render_type") != that.arguments.containsKey("render_type")) {
        return false;
      }
      // After the presence check, an absent render type is null on both sides, and the null branch
      // counts that as a match.
      if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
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
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
        return false;
      }
      // Once the class check has passed, both sides return the same constant, so this comparison
      // cannot fail.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An unset int or boolean argument contributes 0 instead of being unboxed.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      // Each earlier term is multiplied by 31 before the next one is added, so swapping the story
      // and episode values usually changes the hash.
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // A true flag adds 1; false and unset both add 0.
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      // An absent render type reads as null and adds 0; a present one adds its String hash.
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      // The action id is folded in last, as in every request in this class.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Unset ints and flags print as null because they are read straight from the map; unset
     * strings print as null through their getters.
     */
    @Override
    public String toString() {
      return "ActionCatalogScreenFragmentToIosPaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", renderType=" + getRenderType()
          + ", fromChat=" + arguments.get("from_chat")
          + ", fromSearch=" + arguments.get("from_search")
          + ", referrer=" + getReferrer()
          + "}";
    }
  }

  /**
   * Request for the popupPaywallFragment action with a single optional argument, the referrer.
   * With no referrer set, it behaves like a bare action id with an empty Bundle.
   */
  public static class ActionCatalogScreenFragmentToPopupPaywallFragment implements NavDirections {
    /**
     * Holds at most the referrer key.
     */
    private final HashMap arguments = new HashMap();

    private ActionCatalogScreenFragmentToPopupPaywallFragment() {
    }

    /**
     * Throws IllegalArgumentException on null, so a stored referrer is always a String; calling it
     * again replaces the earlier value.
     */
    @NonNull
    public ActionCatalogScreenFragmentToPopupPaywallFragment setReferrer(
        @NonNull String referrer) {
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    /**
     * Returns a new Bundle holding referrer when it was set, and otherwise an empty Bundle.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The key is copied only when present, so an unset referrer leaves the Bundle empty instead
      // of storing a null String.
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __outArguments.putString("referrer", referrer);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // Constant id; together with the class check in equals, it makes any two instances differ
      // only by their referrer.
      return R.id.action_catalogScreenFragment_to_popupPaywallFragment;
    }

    /**
     * Returns null when setReferrer was never called; unlike the int getters elsewhere, this never
     * throws.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      return (String) arguments.get("referrer");
    }

    /**
     * Two instances are equal when both lack a referrer, or both hold equal referrer strings.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCatalogScreenFragmentToPopupPaywallFragment that = (ActionCatalogScreenFragmentToPopupPaywallFragment) object;
      // The presence check is a separate step, but a missing key and a null value give the same
      // getter result here, since the setter never stores null.
      if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
        return false;
      }
      // Null-aware String comparison: two nulls match, and null against a value does not.
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example: with no referrer set, the result is 31 times (31 times 1 plus 0) plus the action
     * id, which is 961 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // An unset referrer adds 0; a set one adds its String hash before the final multiplication
      // by 31.
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id and the referrer, which shows as null when it was never set.
     */
    @Override
    public String toString() {
      return "ActionCatalogScreenFragmentToPopupPaywallFragment(actionId=" + getActionId() + "){"
          + "referrer=" + getReferrer()
          + "}";
    }
  }

  /**
   * Request for the chat_and_chat_list action with eleven optional arguments: story, episode and
   * category details, a background image URL and a from_catalog flag. Its keys overlap with the
   * audio story request, but it has no is_reset, curr_index or curr_progress.
   */
  public static class ActionCatalogScreenFragmentToChatAndChatList implements NavDirections {
    /**
     * Per-instance map of the arguments set so far, with values boxed; presence drives
     * getArguments, equals and hashCode.
     */
    private final HashMap arguments = new HashMap();

    private ActionCatalogScreenFragmentToChatAndChatList() {
    }

    /**
     * Stores the id under story_id and returns this; a second call overwrites.
     */
    @NonNull
    public ActionCatalogScreenFragmentToChatAndChatList setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToChatAndChatList setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    /**
     * Throws IllegalArgumentException on null, so a present back_image_url is always a String; its
     * format is not checked.
     */
    @NonNull
    public ActionCatalogScreenFragmentToChatAndChatList setBackImageUrl(
        @NonNull String backImageUrl) {
      if (backImageUrl == null) {
        throw new IllegalArgumentException("Argument \"back_image_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("back_image_url", backImageUrl);
      return this;
    }

    /**
     * Stores the flag even when it is false, so an explicit false reaches the Bundle while an
     * unset flag does not.
     */
    @NonNull
    public ActionCatalogScreenFragmentToChatAndChatList setFromCatalog(boolean fromCatalog) {
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    /**
     * Stores the index without comparing it to total_stories.
     */
    @NonNull
    public ActionCatalogScreenFragmentToChatAndChatList setStoryIndex(int storyIndex) {
      this.arguments.put("story_index", storyIndex);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToChatAndChatList setTotalStories(int totalStories) {
      this.arguments.put("total_stories", totalStories);
      return this;
    }

    /**
     * Stores the category id; nothing ties it to category_title or category_index.
     */
    @NonNull
    public ActionCatalogScreenFragmentToChatAndChatList setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    /**
     * Refuses null with IllegalArgumentException; an empty title is still stored.
     */
    @NonNull
    public ActionCatalogScreenFragmentToChatAndChatList setCategoryTitle(
        @NonNull String categoryTitle) {
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_title", categoryTitle);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToChatAndChatList setCategoryIndex(int categoryIndex) {
      this.arguments.put("category_index", categoryIndex);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToChatAndChatList setMaxCategoryIndex(int maxCategoryIndex) {
      this.arguments.put("max_category_index", maxCategoryIndex);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToChatAndChatList setEpisodeNumber(int episodeNumber) {
      this.arguments.put("episode_number", episodeNumber);
      return this;
    }

    /**
     * Walks all eleven keys in declaration order and copies only the present ones, each with its
     * typed put method, into a new Bundle. Example: setStoryId(4).setFromCatalog(true) gives
     * story_id 4 and from_catalog true, and nothing else.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __outArguments.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outArguments.putInt("episode_id", episodeId);
      }
      // A present URL is never null, because its setter refuses null, so putString gets a real
      // String.
      if (arguments.containsKey("back_image_url")) {
        String backImageUrl = (String) arguments.get("back_image_url");
        __outArguments.putString("back_image_url", backImageUrl);
      }
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __outArguments.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("story_index")) {
        int storyIndex = (int) arguments.get("story_index");
        __outArguments.putInt("story_index", storyIndex);
      }
      if (arguments.containsKey("total_stories")) {
        int totalStories = (int) arguments.get("total_stories");
        __outArguments.putInt("total_stories", totalStories);
      }
      if (arguments.containsKey("category_id")) {
        int categoryId = (int) arguments.get("category_id");
        __outArguments.putInt("category_id", categoryId);
      }
      if (arguments.containsKey("category_title")) {
        String categoryTitle = (String) arguments.get("category_title");
        __outArguments.putString("category_title", categoryTitle);
      }
      if (arguments.containsKey("category_index")) {
        int categoryIndex = (int) arguments.get("category_index");
        __outArguments.putInt("category_index", categoryIndex);
      }
      if (arguments.containsKey("max_category_index")) {
        int maxCategoryIndex = (int) arguments.get("max_category_index");
        __outArguments.putInt("max_category_index", maxCategoryIndex);
      }
      if (arguments.containsKey("episode_number")) {
        int episodeNumber = (int) arguments.get("episode_number");
        __outArguments.putInt("episode_number", episodeNumber);
      }
      return __outArguments;
    }

    /**
     * Constant id for the chat_and_chat_list action; it is the same for every instance.
     */
    @Override
    public int getActionId() {
      return R.id.action_catalogScreenFragment_to_chat_and_chat_list;
    }

    /**
     * Precondition: setStoryId has been called. Otherwise unboxing the map's null throws
     * NullPointerException, and every int getter in this class shares this rule.
     */
    @SuppressWarnings("unchecked")
    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    /**
     * Returns null when the URL was never set, instead of throwing.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getBackImageUrl() {
      return (String) arguments.get("back_image_url");
    }

    /**
     * Throws NullPointerException when setFromCatalog was never called, because the map's null
     * cannot unbox to boolean.
     */
    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      return (boolean) arguments.get("from_catalog");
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

    /**
     * Compares class, then presence and value for each of the eleven keys in order, then the
     * action id; any difference returns false at once.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCatalogScreenFragmentToChatAndChatList that = (ActionCatalogScreenFragmentToChatAndChatList) object;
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
      // An image URL set on one side only makes the requests unequal, even before the strings are
      // compared.
      if (arguments.containsKey("back_image_url") != that.arguments.containsKey("back_image_url")) {
        return false;
      }
      // Null-aware comparison: two unset URLs match, and differing strings do not.
      if (getBackImageUrl() != null ? !getBackImageUrl().equals(that.getBackImageUrl()) : that.getBackImageUrl() != null) {
        return false;
      }
      if (arguments.containsKey("from_catalog") != that.arguments.containsKey("from_catalog")) {
        return false;
      }
      if (arguments.containsKey("from_catalog") && getFromCatalog() != that.getFromCatalog()) {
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
      // Reads an int or boolean getter only when its key is set; an unset one contributes 0.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // An unset URL reads as null and adds 0, so presence is not checked separately here.
      result = 31 * result + (getBackImageUrl() != null ? getBackImageUrl().hashCode() : 0);
      // Adds 1 only for a stored true; a stored false and an unset flag hash alike.
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("story_index") ? getStoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("total_stories") ? getTotalStories() : 0);
      result = 31 * result + (arguments.containsKey("category_id") ? getCategoryId() : 0);
      result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("category_index") ? getCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("max_category_index") ? getMaxCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("episode_number") ? getEpisodeNumber() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists every argument in declaration order; unset ones print as null.
     */
    @Override
    public String toString() {
      return "ActionCatalogScreenFragmentToChatAndChatList(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", backImageUrl=" + getBackImageUrl()
          + ", fromCatalog=" + arguments.get("from_catalog")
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
   * Request for the unsub_navigation action with three optional arguments: story id, episode id
   * and a background image URL. With nothing set, it produces an empty Bundle under its action id.
   */
  public static class ActionCatalogScreenFragmentToUnsubNavigation implements NavDirections {
    /**
     * Holds at most the three keys named by its setters.
     */
    private final HashMap arguments = new HashMap();

    private ActionCatalogScreenFragmentToUnsubNavigation() {
    }

    /**
     * Boxes the id under story_id; calling again replaces the value.
     */
    @NonNull
    public ActionCatalogScreenFragmentToUnsubNavigation setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToUnsubNavigation setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    /**
     * Throws IllegalArgumentException on null, so any stored URL is a String.
     */
    @NonNull
    public ActionCatalogScreenFragmentToUnsubNavigation setBackImageUrl(
        @NonNull String backImageUrl) {
      if (backImageUrl == null) {
        throw new IllegalArgumentException("Argument \"back_image_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("back_image_url", backImageUrl);
      return this;
    }

    /**
     * Copies story_id, episode_id and back_image_url into a new Bundle, each only when it is
     * present.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __outArguments.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outArguments.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("back_image_url")) {
        String backImageUrl = (String) arguments.get("back_image_url");
        __outArguments.putString("back_image_url", backImageUrl);
      }
      return __outArguments;
    }

    /**
     * The same constant for every instance of this request.
     */
    @Override
    public int getActionId() {
      return R.id.action_catalogScreenFragment_to_unsub_navigation;
    }

    /**
     * Precondition: setStoryId has been called. Otherwise unboxing null throws
     * NullPointerException, and getEpisodeId works the same way.
     */
    @SuppressWarnings("unchecked")
    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    /**
     * Returns null when the URL was never set.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getBackImageUrl() {
      return (String) arguments.get("back_image_url");
    }

    /**
     * Equal only when class, presence of each key, each present value, and the action id all
     * match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCatalogScreenFragmentToUnsubNavigation that = (ActionCatalogScreenFragmentToUnsubNavigation) object;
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
      // A URL set on one side only makes the requests unequal here.
      if (arguments.containsKey("back_image_url") != that.arguments.containsKey("back_image_url")) {
        return false;
      }
      if (getBackImageUrl() != null ? !getBackImageUrl().equals(that.getBackImageUrl()) : that.getBackImageUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example: story_id 3, episode_id 7 and no URL give 31 plus 3, which is 34; then 31 times 34
     * plus 7, which is 1061; then 31 times 1061 plus 0, which is 32891; then 1019621 plus the
     * action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // An unset story id or episode id contributes 0 instead of being unboxed.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // An absent URL reads as null and adds 0.
      result = 31 * result + (getBackImageUrl() != null ? getBackImageUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Unset ids print as null, because toString reads the map directly instead of calling the
     * unboxing getters.
     */
    @Override
    public String toString() {
      return "ActionCatalogScreenFragmentToUnsubNavigation(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", backImageUrl=" + getBackImageUrl()
          + "}";
    }
  }

  /**
   * Request for the calmPaywallFragment action with the same seven optional keys, in the same
   * order, as the iosPaywallFragment request. Only the class and the action id differ, so requests
   * of the two kinds never compare equal, even when they carry identical arguments.
   */
  public static class ActionCatalogScreenFragmentToCalmPaywallFragment implements NavDirections {
    /**
     * Per-instance map of the arguments that are set, with values boxed.
     */
    private final HashMap arguments = new HashMap();

    private ActionCatalogScreenFragmentToCalmPaywallFragment() {
    }

    @NonNull
    public ActionCatalogScreenFragmentToCalmPaywallFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToCalmPaywallFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    /**
     * Stores the flag even when it is false; the other two source flags stay as they were.
     */
    @NonNull
    public ActionCatalogScreenFragmentToCalmPaywallFragment setFromCatalog(boolean fromCatalog) {
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    /**
     * Throws IllegalArgumentException on null; no particular render type value is required.
     */
    @NonNull
    public ActionCatalogScreenFragmentToCalmPaywallFragment setRenderType(
        @NonNull String renderType) {
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("render_type", renderType);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToCalmPaywallFragment setFromChat(boolean fromChat) {
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToCalmPaywallFragment setFromSearch(boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    /**
     * Refuses null; otherwise it stores the referrer and returns this.
     */
    @NonNull
    public ActionCatalogScreenFragmentToCalmPaywallFragment setReferrer(@NonNull String referrer) {
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    /**
     * Copies the present keys into a new Bundle in declaration order, with ints via putInt, flags
     * via putBoolean and strings via putString; with nothing set, the Bundle is empty.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __outArguments.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outArguments.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __outArguments.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("render_type")) {
        String renderType = (String) arguments.get("render_type");
        __outArguments.putString("render_type", renderType);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __outArguments.putBoolean("from_chat", fromChat);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __outArguments.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __outArguments.putString("referrer", referrer);
      }
      return __outArguments;
    }

    /**
     * Fixed id for the calmPaywallFragment action.
     */
    @Override
    public int getActionId() {
      return R.id.action_catalogScreenFragment_to_calmPaywallFragment;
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
     * Throws NullPointerException when from_catalog was never set; from_chat and from_search
     * behave the same way.
     */
    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      return (boolean) arguments.get("from_catalog");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      return (String) arguments.get("render_type");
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
      return (String) arguments.get("referrer");
    }

    /**
     * Same-class check first; then presence and value for each of the seven keys; then the action
     * id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCatalogScreenFragmentToCalmPaywallFragment that = (ActionCatalogScreenFragmentToCalmPaywallFragment) object;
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
      // An explicit false on one side and an absent flag on the other makes the requests unequal
      // at this presence check.
      if (arguments.containsKey("from_catalog") != that.arguments.containsKey("from_catalog")) {
        return false;
      }
      if (arguments.containsKey("from_catalog") && getFromCatalog() != that.getFromCatalog()) {
        return false;
      }
      if (arguments.containsKey("render_type") != that.arguments.containsKey("render_type")) {
        return false;
      }
      // Null-aware comparison, where two unset render types count as equal.
      if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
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
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example: only from_search set to true gives terms 0, 0, 0, 0, 0, 1 and 0 in order, so the
     * flag's 1 is multiplied by 31 twice, by the referrer step and the action id step.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Unset int and boolean arguments contribute 0.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // Adds 1 for a stored true and 0 for false or unset.
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the action id, then all seven keys; unset values print as null.
     */
    @Override
    public String toString() {
      return "ActionCatalogScreenFragmentToCalmPaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", renderType=" + getRenderType()
          + ", fromChat=" + arguments.get("from_chat")
          + ", fromSearch=" + arguments.get("from_search")
          + ", referrer=" + getReferrer()
          + "}";
    }
  }

  /**
   * Request for the subscriptionGemAllowancePaywallFragment action with two int ids, four boolean
   * flags and a referrer. Unlike the other paywall requests, it has no render type.
   */
  public static class ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment implements NavDirections {
    /**
     * Holds only the keys that a setter has stored.
     */
    private final HashMap arguments = new HashMap();

    private ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment() {
    }

    /**
     * Stores the id under story_id and returns this; a repeat call overwrites.
     */
    @NonNull
    public ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment setStoryId(
        int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment setEpisodeId(
        int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    /**
     * Stores the flag even when it is false; the chat and search flags are separate keys.
     */
    @NonNull
    public ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment setFromCatalog(
        boolean fromCatalog) {
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment setFromChat(
        boolean fromChat) {
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment setFromSearch(
        boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    /**
     * Throws IllegalArgumentException on null, so a present referrer is always a String.
     */
    @NonNull
    public ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment setReferrer(
        @NonNull String referrer) {
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    /**
     * Stored under the key isAudioStory, which is camelCase, unlike the snake_case keys beside it;
     * a receiver must use exactly this spelling to find the value in the Bundle.
     */
    @NonNull
    public ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment setIsAudioStory(
        boolean isAudioStory) {
      this.arguments.put("isAudioStory", isAudioStory);
      return this;
    }

    /**
     * Copies the present keys into a new Bundle in declaration order; an unset flag is left out
     * instead of being written as false.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __outArguments.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outArguments.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __outArguments.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __outArguments.putBoolean("from_chat", fromChat);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __outArguments.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __outArguments.putString("referrer", referrer);
      }
      // The audio story flag is copied with putBoolean, under the same camelCase key the setter
      // used.
      if (arguments.containsKey("isAudioStory")) {
        boolean isAudioStory = (boolean) arguments.get("isAudioStory");
        __outArguments.putBoolean("isAudioStory", isAudioStory);
      }
      return __outArguments;
    }

    /**
     * Constant id for the subscriptionGemAllowancePaywallFragment action.
     */
    @Override
    public int getActionId() {
      return R.id.action_catalogScreenFragment_to_subscriptionGemAllowancePaywallFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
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
      return (String) arguments.get("referrer");
    }

    /**
     * Throws NullPointerException when setIsAudioStory was never called, because the map's null
     * cannot unbox.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsAudioStory() {
      return (boolean) arguments.get("isAudioStory");
    }

    /**
     * Compares class, then presence and value for each of the seven keys, then the action id; the
     * first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment that = (ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment) object;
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
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
        return false;
      }
      // Presence of the audio story flag must match before its value is compared.
      if (arguments.containsKey("isAudioStory") != that.arguments.containsKey("isAudioStory")) {
        return false;
      }
      if (arguments.containsKey("isAudioStory") && getIsAudioStory() != that.getIsAudioStory()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Keys are hashed in declaration order, so each term's weight depends on its position.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Every unset int and boolean argument, including the audio story flag, contributes 0.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      // Adds 1 only when the audio story flag is stored as true.
      result = 31 * result + (arguments.containsKey("isAudioStory") && getIsAudioStory() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints every key, including the camelCase one, with unset values shown as null.
     */
    @Override
    public String toString() {
      return "ActionCatalogScreenFragmentToSubscriptionGemAllowancePaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", fromChat=" + arguments.get("from_chat")
          + ", fromSearch=" + arguments.get("from_search")
          + ", referrer=" + getReferrer()
          + ", isAudioStory=" + arguments.get("isAudioStory")
          + "}";
    }
  }

  /**
   * Request for the comparisionPaywallFragment action with the same seven optional keys as the
   * iosPaywallFragment request, but with the referrer before the chat and search flags and the
   * render type last.
   */
  public static class ActionCatalogScreenFragmentToComparisionPaywallFragment implements NavDirections {
    /**
     * Per-instance map of the arguments that are set, with values boxed.
     */
    private final HashMap arguments = new HashMap();

    private ActionCatalogScreenFragmentToComparisionPaywallFragment() {
    }

    /**
     * Stores the id under story_id and returns this.
     */
    @NonNull
    public ActionCatalogScreenFragmentToComparisionPaywallFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToComparisionPaywallFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    /**
     * Stores the flag even when it is false, so that value reaches the Bundle.
     */
    @NonNull
    public ActionCatalogScreenFragmentToComparisionPaywallFragment setFromCatalog(
        boolean fromCatalog) {
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    /**
     * Throws IllegalArgumentException on null before storing.
     */
    @NonNull
    public ActionCatalogScreenFragmentToComparisionPaywallFragment setReferrer(
        @NonNull String referrer) {
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToComparisionPaywallFragment setFromChat(boolean fromChat) {
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public ActionCatalogScreenFragmentToComparisionPaywallFragment setFromSearch(
        boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    /**
     * Throws IllegalArgumentException on null; any non-null string is accepted.
     */
    @NonNull
    public ActionCatalogScreenFragmentToComparisionPaywallFragment setRenderType(
        @NonNull String renderType) {
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("render_type", renderType);
      return this;
    }

    /**
     * Copies present keys into a new Bundle in this class's own order, with render_type written
     * last; Bundle lookups are by key, so the order does not change what a reader gets.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __outArguments.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __outArguments.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __outArguments.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __outArguments.putString("referrer", referrer);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __outArguments.putBoolean("from_chat", fromChat);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __outArguments.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("render_type")) {
        String renderType = (String) arguments.get("render_type");
        __outArguments.putString("render_type", renderType);
      }
      return __outArguments;
    }

    /**
     * Fixed id for the comparisionPaywallFragment action.
     */
    @Override
    public int getActionId() {
      return R.id.action_catalogScreenFragment_to_comparisionPaywallFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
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
    @NonNull
    public String getReferrer() {
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromChat() {
      return (boolean) arguments.get("from_chat");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSearch() {
      return (boolean) arguments.get("from_search");
    }

    /**
     * Returns null when the render type was never set, instead of throwing.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      return (String) arguments.get("render_type");
    }

    /**
     * Same-class check, then presence and value for each key in declaration order, then the action
     * id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCatalogScreenFragmentToComparisionPaywallFragment that = (ActionCatalogScreenFragmentToComparisionPaywallFragment) object;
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
      // A referrer set on one side only makes the requests unequal before the strings are
      // compared.
      if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
        return false;
      }
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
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
     * Folds the keys in declaration order, then the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Reads int and boolean getters only for keys that are set; unset ones contribute 0.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      // An absent referrer reads as null and adds 0.
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the keys in the same order as getArguments; unset ones show as null.
     */
    @Override
    public String toString() {
      return "ActionCatalogScreenFragmentToComparisionPaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", referrer=" + getReferrer()
          + ", fromChat=" + arguments.get("from_chat")
          + ", fromSearch=" + arguments.get("from_search")
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  /**
   * Request for the iapGemPaywallFragment action with three optional arguments: an int gem price,
   * a gem SKU string and a referrer.
   */
  public static class ActionCatalogScreenFragmentToIapGemPaywallFragment implements NavDirections {
    /**
     * Holds at most gem_price, gem_sku and referrer.
     */
    private final HashMap arguments = new HashMap();

    private ActionCatalogScreenFragmentToIapGemPaywallFragment() {
    }

    /**
     * Boxes the price under gem_price; any int passes, including 0 and negatives.
     */
    @NonNull
    public ActionCatalogScreenFragmentToIapGemPaywallFragment setGemPrice(int gemPrice) {
      this.arguments.put("gem_price", gemPrice);
      return this;
    }

    /**
     * Throws IllegalArgumentException on null, so a stored SKU is always a String; its content is
     * not checked.
     */
    @NonNull
    public ActionCatalogScreenFragmentToIapGemPaywallFragment setGemSku(@NonNull String gemSku) {
      if (gemSku == null) {
        throw new IllegalArgumentException("Argument \"gem_sku\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gem_sku", gemSku);
      return this;
    }

    /**
     * Refuses null, then stores the referrer and returns this.
     */
    @NonNull
    public ActionCatalogScreenFragmentToIapGemPaywallFragment setReferrer(@NonNull String referrer) {
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    /**
     * Copies each of the three keys into a new Bundle only when it is present; with nothing set,
     * the Bundle is empty.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("gem_price")) {
        int gemPrice = (int) arguments.get("gem_price");
        __outArguments.putInt("gem_price", gemPrice);
      }
      if (arguments.containsKey("gem_sku")) {
        String gemSku = (String) arguments.get("gem_sku");
        __outArguments.putString("gem_sku", gemSku);
      }
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __outArguments.putString("referrer", referrer);
      }
      return __outArguments;
    }

    /**
     * Constant id shared by every instance of this request.
     */
    @Override
    public int getActionId() {
      return R.id.action_catalogScreenFragment_to_iapGemPaywallFragment;
    }

    /**
     * Precondition: setGemPrice has been called. Otherwise unboxing the map's null throws
     * NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public int getGemPrice() {
      return (int) arguments.get("gem_price");
    }

    /**
     * Returns null when the SKU was never set.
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
     * Equal only when both requests agree on the presence and value of price, SKU and referrer.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCatalogScreenFragmentToIapGemPaywallFragment that = (ActionCatalogScreenFragmentToIapGemPaywallFragment) object;
      // A price set on one side only makes the requests unequal, even when the set price is 0.
      if (arguments.containsKey("gem_price") != that.arguments.containsKey("gem_price")) {
        return false;
      }
      if (arguments.containsKey("gem_price") && getGemPrice() != that.getGemPrice()) {
        return false;
      }
      if (arguments.containsKey("gem_sku") != that.arguments.containsKey("gem_sku")) {
        return false;
      }
      // Null-aware comparison: two unset SKUs count as equal.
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
     * Example: only gem_price 50 set gives 31 plus 50, which is 81; then 31 times 81, which is
     * 2511; then 31 times 2511, which is 77841; then 2413071 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Unboxes the price only when it was set; otherwise it contributes 0.
      result = 31 * result + (arguments.containsKey("gem_price") ? getGemPrice() : 0);
      // An absent SKU reads as null and adds 0.
      result = 31 * result + (getGemSku() != null ? getGemSku().hashCode() : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * An unset price prints as null, because it is read from the map without unboxing.
     */
    @Override
    public String toString() {
      return "ActionCatalogScreenFragmentToIapGemPaywallFragment(actionId=" + getActionId() + "){"
          + "gemPrice=" + arguments.get("gem_price")
          + ", gemSku=" + getGemSku()
          + ", referrer=" + getReferrer()
          + "}";
    }
  }
}
