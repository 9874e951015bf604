/*
 * Builds navigation requests for leaving the splash screen: each static factory returns a fresh
 * object that names one navigation action by its resource id and, for most actions, carries
 * optional arguments. The argument-carrying inner classes keep values set through chainable
 * setters in a per-instance map keyed by the exact bundle key. getArguments later copies only the
 * keys that were set into a new Bundle for the navigation component to deliver. Two factories
 * return plain action-only directions with no arguments, and two forward to NavMainDirections so
 * its global actions can be reached through this class too. Equality and hashing cover both which
 * arguments are present and their values.
 */
package com.evrerio.yarnapp.ui.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

/**
 * Only holds static factories and the request types they return; callers pick a factory, chain
 * setters, then hand the result to the navigation controller.
 */
public class SplashFragmentDirections {
  /**
   * Private so that the class is used only through its static members and is never instantiated.
   */
  private SplashFragmentDirections() {
  }

  /**
   * Returns a new, empty request on each call, so arguments set on one instance never leak into
   * another; chain setters on the result before navigating.
   */
  @NonNull
  public static ActionSplashFragmentToCatalogScreenFragment actionSplashFragmentToCatalogScreenFragment(
      ) {
    return new ActionSplashFragmentToCatalogScreenFragment();
  }

  /**
   * This action and the one below both take a story id and an episode id, but this one stores them
   * under camelCase keys while the other uses snake_case keys, so a destination must read the key
   * style of the action it was reached through.
   */
  @NonNull
  public static ActionSplashFragmentToChatAndChatList actionSplashFragmentToChatAndChatList(
      ) {
    return new ActionSplashFragmentToChatAndChatList();
  }

  /**
   * Has its own action id, so a request built here never equals one from the factory above, even
   * with the same values.
   */
  @NonNull
  public static ActionSplashFragmentToChatAndChatList2 actionSplashFragmentToChatAndChatList2(
      ) {
    return new ActionSplashFragmentToChatAndChatList2();
  }

  /**
   * Delegates to NavMainDirections, so the returned type, its arguments and its action id come
   * from that class rather than from this screen's own actions.
   */
  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment(
      ) {
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  /**
   * Also delegates to NavMainDirections; the result is that class's own request type, not one of
   * the inner classes below.
   */
  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  /**
   * The action takes no arguments, so the generic ActionOnlyNavDirections wrapper is enough: it
   * reports this action id and an empty argument bundle.
   */
  @NonNull
  public static NavDirections actionSplashFragmentToSimpleGenreFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_simpleGenreFragment);
  }

  /**
   * Same action-only wrapper as above, pointing at a different action id, so the two requests are
   * told apart only by that id.
   */
  @NonNull
  public static NavDirections actionSplashFragmentToGenrePickerPaywallFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_genrePickerPaywallFragment);
  }

  /**
   * Returns an empty paywall request; every one of its seven arguments is optional and stays
   * absent until its setter is called.
   */
  @NonNull
  public static ActionSplashFragmentToCalmPaywallFragment actionSplashFragmentToCalmPaywallFragment(
      ) {
    return new ActionSplashFragmentToCalmPaywallFragment();
  }

  /**
   * Returns an empty request whose arguments match those of the calm paywall request but whose
   * action id differs.
   */
  @NonNull
  public static ActionSplashFragmentToIosPaywallFragment actionSplashFragmentToIosPaywallFragment() {
    return new ActionSplashFragmentToIosPaywallFragment();
  }

  /**
   * Returns an empty request with the same seven optional paywall arguments as the two previous
   * factories.
   */
  @NonNull
  public static ActionSplashFragmentToComparisionPaywallFragment actionSplashFragmentToComparisionPaywallFragment(
      ) {
    return new ActionSplashFragmentToComparisionPaywallFragment();
  }

  /**
   * Returns an empty request for the audio story action, the one with the most optional arguments
   * in this class.
   */
  @NonNull
  public static ActionSplashFragmentToAudioStoryFragment actionSplashFragmentToAudioStoryFragment() {
    return new ActionSplashFragmentToAudioStoryFragment();
  }

  /**
   * Carries up to three optional arguments: two ints and a title string. None is required, so a
   * request with no setters called is valid and produces an empty bundle.
   */
  public static class ActionSplashFragmentToCatalogScreenFragment implements NavDirections {
    /**
     * Holds each set argument boxed under its bundle key. The absence of a key, not a default
     * value, records that an argument was never set, which is why every method below branches on
     * containsKey.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so that instances come only from the outer factory method, which always starts with
     * an empty map.
     */
    private ActionSplashFragmentToCatalogScreenFragment() {
    }

    @NonNull
    public ActionSplashFragmentToCatalogScreenFragment setStoryId(int storyId) {
      // Autoboxes the int to an Integer; calling the setter again replaces the earlier value
      // because HashMap.put overwrites an existing key.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToCatalogScreenFragment setEpisodeId(int episodeId) {
      // Same scheme as the story id: boxed, stored under a snake_case key, and overwritten by a
      // later call.
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToCatalogScreenFragment setStoryTitle(@NonNull String storyTitle) {
      // Rejects null at runtime because a Java caller can ignore the annotation; this keeps the
      // map from holding a present key with a null value, which would let equals count the key as
      // set.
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
      // A fresh Bundle on each call means setters invoked after this returns change only later
      // bundles, not one already handed out.
      Bundle __result = new Bundle();
      // Only keys that were set are written, so the destination sees an absent key and can fall
      // back to its own default instead of receiving a zero.
      if (arguments.containsKey("story_id")) {
        // The cast unboxes the stored Integer; setStoryId is the only writer of this key, so the
        // stored type always matches the cast.
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      // The title is copied as a string under the same key its setter used; the setter's null
      // check means a present key always holds a non-null string.
      if (arguments.containsKey("story_title")) {
        String storyTitle = (String) arguments.get("story_title");
        __result.putString("story_title", storyTitle);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed per class: every request of this type reports the same action id whatever its
      // arguments.
      return R.id.action_splashFragment_to_catalogScreenFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Unboxing a missing entry throws NullPointerException, so call this only after setStoryId,
      // or read the bundle from getArguments and check the key there.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      // Same rule as getStoryId: throws NullPointerException on unboxing if setEpisodeId was never
      // called.
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoryTitle() {
      // Returns null when setStoryTitle was never called, because HashMap.get yields null for an
      // absent key.
      return (String) arguments.get("story_title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing exact classes means requests of different action types never compare equal, even
      // when their stored arguments match.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplashFragmentToCatalogScreenFragment that = (ActionSplashFragmentToCatalogScreenFragment) object;
      // Presence is compared before value so that an unset argument never matches one explicitly
      // set; a request with storyId set to 0 and one with no storyId differ here even though their
      // hash codes agree.
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      // The value is read only when the key is present here, and by the previous check then also
      // on the other side, so neither getter unboxes a missing entry.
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
      // The string uses a null-safe comparison instead of a presence guard: after the presence
      // check, both titles are either set and non-null or both unset and null.
      if (getStoryTitle() != null ? !getStoryTitle().equals(that.getStoryTitle()) : that.getStoryTitle() != null) {
        return false;
      }
      // Both objects have the same class at this point, so this only confirms the shared fixed
      // action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each argument into a running total with multiplier 31, in the order equals checks
      // them. For storyId 2, episodeId 3 and no title: 31 plus 2 gives 33, 31 times 33 plus 3
      // gives 1026, 31 times 1026 plus 0 gives 31806, then the action id is added after one more
      // multiplication by 31. Overflow simply wraps, which a hash tolerates.
      int result = 1;
      // An unset id adds 0, the same as an id set to 0; the resulting hash collision is harmless
      // because equals still separates the two.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getStoryTitle() != null ? getStoryTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads the int arguments straight from the map, so an unset one prints as null.
     */
    @Override
    public String toString() {
      // The title is read through its getter, which also yields null when unset, so it prints as
      // null the same way the ints do.
      return "ActionSplashFragmentToCatalogScreenFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", storyTitle=" + getStoryTitle()
          + "}";
    }
  }

  /**
   * Same storage and bundle scheme as the catalog request but with only the two ids, stored under
   * camelCase keys; a destination reading story_id or episode_id would find neither.
   */
  public static class ActionSplashFragmentToChatAndChatList implements NavDirections {
    /**
     * Per-instance argument map, empty until a setter runs; keys are the camelCase names used
     * throughout this class.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so the matching outer factory method is the only way to obtain an instance.
     */
    private ActionSplashFragmentToChatAndChatList() {
    }

    @NonNull
    public ActionSplashFragmentToChatAndChatList setStoryId(int storyId) {
      // The key is camelCase here, unlike every other request in this class that carries a story
      // id, which all use story_id.
      this.arguments.put("storyId", storyId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToChatAndChatList setEpisodeId(int episodeId) {
      // Stored under episodeId; a second call replaces the first value.
      this.arguments.put("episodeId", episodeId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The bundle keys match the setter keys exactly, so the destination receives storyId and
      // episodeId, each only if set.
      Bundle __result = new Bundle();
      if (arguments.containsKey("storyId")) {
        int storyId = (int) arguments.get("storyId");
        __result.putInt("storyId", storyId);
      }
      if (arguments.containsKey("episodeId")) {
        int episodeId = (int) arguments.get("episodeId");
        __result.putInt("episodeId", episodeId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The only difference in identity from the second chat request besides the key style is this
      // action id.
      return R.id.action_splashFragment_to_chat_and_chat_list;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException on unboxing if setStoryId was not called first.
      return (int) arguments.get("storyId");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      // Throws NullPointerException on unboxing if setEpisodeId was not called first.
      return (int) arguments.get("episodeId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplashFragmentToChatAndChatList that = (ActionSplashFragmentToChatAndChatList) object;
      // As in the catalog request, presence is checked before value so an unset id and an id of 0
      // are not equal.
      if (arguments.containsKey("storyId") != that.arguments.containsKey("storyId")) {
        return false;
      }
      if (arguments.containsKey("storyId") && getStoryId() != that.getStoryId()) {
        return false;
      }
      if (arguments.containsKey("episodeId") != that.arguments.containsKey("episodeId")) {
        return false;
      }
      if (arguments.containsKey("episodeId") && getEpisodeId() != that.getEpisodeId()) {
        return false;
      }
      // Redundant in effect after the class check, but keeps the action id part of the comparison.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With neither id set, the steps give 31 times 1 plus 0, which is 31, then 31 times 31 plus
      // 0, which is 961, then 961 times 31 plus the action id, so 29791 plus the action id.
      result = 31 * result + (arguments.containsKey("storyId") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episodeId") ? getEpisodeId() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads both ids straight from the map, so an unset one prints as null rather than throwing.
      return "ActionSplashFragmentToChatAndChatList(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("storyId")
          + ", episodeId=" + arguments.get("episodeId")
          + "}";
    }
  }

  /**
   * Takes the same two ids as the previous request but under snake_case keys and a separate action
   * id, so the two are never equal even with identical values, and their bundles carry different
   * keys.
   */
  public static class ActionSplashFragmentToChatAndChatList2 implements NavDirections {
    /**
     * Per-instance map using the snake_case keys shared with the catalog and paywall requests.
     */
    private final HashMap arguments = new HashMap();

    private ActionSplashFragmentToChatAndChatList2() {
    }

    @NonNull
    public ActionSplashFragmentToChatAndChatList2 setStoryId(int storyId) {
      // Boxed and stored under story_id; this key style matches the catalog request rather than
      // the previous chat request.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToChatAndChatList2 setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        // Written only if set, under the same snake_case key the setter used.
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
      // This action id separates these requests from those of the camelCase chat request.
      return R.id.action_splashFragment_to_chat_and_chat_list2;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException on unboxing if setStoryId was never called.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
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
      ActionSplashFragmentToChatAndChatList2 that = (ActionSplashFragmentToChatAndChatList2) object;
      // Presence then value, in the same order hashCode folds the arguments.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An unset story id and a story id of 0 both add 0 here; equals still tells them apart
      // through the presence check.
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Both ids print as null when unset, because they are read from the map rather than through
      // the unboxing getters.
      return "ActionSplashFragmentToChatAndChatList2(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + "}";
    }
  }

  /**
   * Carries seven optional arguments: two int ids, three boolean flags and two strings. Each is
   * sent only if its setter was called, and the two string setters reject null.
   */
  public static class ActionSplashFragmentToCalmPaywallFragment implements NavDirections {
    /**
     * Values are boxed by type: Integer for the ids, Boolean for the three flags and String for
     * referrer and render type.
     */
    private final HashMap arguments = new HashMap();

    private ActionSplashFragmentToCalmPaywallFragment() {
    }

    @NonNull
    public ActionSplashFragmentToCalmPaywallFragment setStoryId(int storyId) {
      // Boxed to Integer under story_id; a repeated call overwrites the earlier value.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToCalmPaywallFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToCalmPaywallFragment setFromCatalog(boolean fromCatalog) {
      // Autoboxes to Boolean; storing false still marks the key as present, which is not the same
      // as leaving the flag unset.
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToCalmPaywallFragment setFromChat(boolean fromChat) {
      // Same as the catalog flag: an explicit false is kept and sent, unlike an unset flag.
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToCalmPaywallFragment setFromSearch(boolean fromSearch) {
      // Same boxing rule as the other two flags; a later call replaces the earlier value.
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToCalmPaywallFragment setReferrer(@NonNull String referrer) {
      // Throws before touching the map, so a failed call leaves any earlier referrer in place.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToCalmPaywallFragment setRenderType(@NonNull String renderType) {
      // Same null rejection as the referrer; the error names the bundle key render_type rather
      // than the Java parameter name.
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
      // Each of the seven arguments is copied only if present, so the bundle holds between zero
      // and seven entries.
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("from_catalog")) {
        // The cast unboxes the stored Boolean; setFromCatalog is the only writer of this key, so
        // the type always matches.
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __result.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __result.putBoolean("from_chat", fromChat);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __result.putBoolean("from_search", fromSearch);
      }
      // Set strings are never null because of the setter check, so putString here always writes a
      // real value.
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __result.putString("referrer", referrer);
      }
      if (arguments.containsKey("render_type")) {
        String renderType = (String) arguments.get("render_type");
        __result.putString("render_type", renderType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the calm paywall action; it is the only thing separating these requests from
      // the other paywall requests with the same arguments.
      return R.id.action_splashFragment_to_calmPaywallFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException on unboxing if setStoryId was never called.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      // Unboxing a missing Boolean throws NullPointerException, so an unset flag must be tested
      // for with the bundle, not with this getter.
      return (boolean) arguments.get("from_catalog");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromChat() {
      // Same rule as getFromCatalog: throws if setFromChat was never called.
      return (boolean) arguments.get("from_chat");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSearch() {
      // Same rule: throws if setFromSearch was never called.
      return (boolean) arguments.get("from_search");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      // Returns null when setReferrer was never called, because HashMap.get yields null for an
      // absent key.
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      // Returns null when setRenderType was never called, for the same reason as getReferrer.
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
      // The cast is safe because the exact-class check above already passed.
      ActionSplashFragmentToCalmPaywallFragment that = (ActionSplashFragmentToCalmPaywallFragment) object;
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
      // Flags are compared by value only after presence matches, so false and unset differ while
      // false and false agree.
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
      // Null-safe comparison; after the presence check both referrers are either set and non-null
      // or both null.
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
        return false;
      }
      if (arguments.containsKey("render_type") != that.arguments.containsKey("render_type")) {
        return false;
      }
      // Same null-safe comparison for the render type, guarded by its presence check just above.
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
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // A flag adds 1 only when present and true; unset and false both add 0. With fromCatalog
      // true and the other two flags unset, these three steps turn a running value r into 961
      // times the quantity 31r plus 1.
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      // A missing string adds 0 through the null test, since its getter returns null when unset.
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Ints and booleans are read from the map and print as null when unset; the two strings go
      // through their getters, which give null the same way.
      return "ActionSplashFragmentToCalmPaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", fromChat=" + arguments.get("from_chat")
          + ", fromSearch=" + arguments.get("from_search")
          + ", referrer=" + getReferrer()
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  /**
   * Identical in arguments, keys, null checks, equality and hashing to the calm paywall request;
   * only the class and its action id differ, so requests for the two paywalls never compare equal.
   */
  public static class ActionSplashFragmentToIosPaywallFragment implements NavDirections {
    /**
     * Per-instance argument map with the same seven snake_case keys as the calm paywall request.
     */
    private final HashMap arguments = new HashMap();

    private ActionSplashFragmentToIosPaywallFragment() {
    }

    @NonNull
    public ActionSplashFragmentToIosPaywallFragment setStoryId(int storyId) {
      // Boxed and stored under story_id; a repeated call overwrites.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToIosPaywallFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToIosPaywallFragment setFromCatalog(boolean fromCatalog) {
      // Stores an explicit Boolean, so a false flag is still present and still sent.
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToIosPaywallFragment setFromChat(boolean fromChat) {
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToIosPaywallFragment setFromSearch(boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToIosPaywallFragment setReferrer(@NonNull String referrer) {
      // Throws before the map is changed, leaving any earlier referrer intact.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToIosPaywallFragment setRenderType(@NonNull String renderType) {
      // Rejects null so that a present render_type key always holds a string.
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
      // New Bundle each call; only keys that were set are copied into it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __result.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __result.putBoolean("from_chat", fromChat);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __result.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __result.putString("referrer", referrer);
      }
      if (arguments.containsKey("render_type")) {
        String renderType = (String) arguments.get("render_type");
        __result.putString("render_type", renderType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The only value separating these requests from calm and comparison paywall requests with
      // the same arguments.
      return R.id.action_splashFragment_to_iosPaywallFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException on unboxing if setStoryId was never called.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      // Throws NullPointerException if setFromCatalog was never called; check the bundle to tell
      // unset from false.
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
      // Returns null when setReferrer was never called.
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      // Returns null when setRenderType was never called.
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
      // Cast follows the exact-class check, so it cannot fail.
      ActionSplashFragmentToIosPaywallFragment that = (ActionSplashFragmentToIosPaywallFragment) object;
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
      // Null-safe string comparison, reached only after the presence of referrer matches on both
      // sides.
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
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

    @Override
    public int hashCode() {
      // Same fold as the calm paywall request; because the action id is added last, equal
      // arguments on the two paywalls still usually hash differently.
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset ints and flags print as null since they are read from the map; strings print as null
      // via their getters.
      return "ActionSplashFragmentToIosPaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", fromChat=" + arguments.get("from_chat")
          + ", fromSearch=" + arguments.get("from_search")
          + ", referrer=" + getReferrer()
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  /**
   * Same seven optional arguments, keys and behavior as the calm and iOS paywall requests,
   * distinguished from them only by class and action id.
   */
  public static class ActionSplashFragmentToComparisionPaywallFragment implements NavDirections {
    /**
     * Per-instance argument map holding the seven snake_case keys when set.
     */
    private final HashMap arguments = new HashMap();

    private ActionSplashFragmentToComparisionPaywallFragment() {
    }

    @NonNull
    public ActionSplashFragmentToComparisionPaywallFragment setStoryId(int storyId) {
      // Boxed under story_id; a later call replaces the value.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToComparisionPaywallFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToComparisionPaywallFragment setFromCatalog(boolean fromCatalog) {
      // An explicit false is stored and sent, unlike a flag left unset.
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToComparisionPaywallFragment setFromChat(boolean fromChat) {
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToComparisionPaywallFragment setFromSearch(boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToComparisionPaywallFragment setReferrer(@NonNull String referrer) {
      // Throws without touching the map, so an earlier referrer survives a rejected call.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToComparisionPaywallFragment setRenderType(
        @NonNull String renderType) {
      // Rejects null so that a present render_type key always holds a string.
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
      // Builds a new Bundle holding only the set arguments; later setter calls do not change it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __result.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __result.putBoolean("from_chat", fromChat);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __result.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __result.putString("referrer", referrer);
      }
      if (arguments.containsKey("render_type")) {
        String renderType = (String) arguments.get("render_type");
        __result.putString("render_type", renderType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the comparison paywall action; the spelling of the resource name must match the
      // navigation resource exactly.
      return R.id.action_splashFragment_to_comparisionPaywallFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException on unboxing if setStoryId was never called.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      // Throws NullPointerException if setFromCatalog was never called.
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
      // Returns null when setReferrer was never called.
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      // Returns null when setRenderType was never called.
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
      // Safe cast after the exact-class check.
      ActionSplashFragmentToComparisionPaywallFragment that = (ActionSplashFragmentToComparisionPaywallFragment) object;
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
      // Presence of referrer must match before its value is compared null-safely on the next step.
      if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
        return false;
      }
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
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

    @Override
    public int hashCode() {
      // Same 31-multiplier fold as the other paywall requests; unset ints, unset or false flags
      // and unset strings all add 0.
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints unset ints and flags as null by reading the map directly; strings print as null
      // through their getters.
      return "ActionSplashFragmentToComparisionPaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", fromChat=" + arguments.get("from_chat")
          + ", fromSearch=" + arguments.get("from_search")
          + ", referrer=" + getReferrer()
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  /**
   * Carries thirteen optional arguments: eleven ints, one boolean and one string. As with the
   * other requests none is required, each is sent only if its setter was called, and only the
   * string setter rejects null.
   */
  public static class ActionSplashFragmentToAudioStoryFragment implements NavDirections {
    /**
     * Per-instance map; each of the thirteen keys is present only after its setter has run.
     */
    private final HashMap arguments = new HashMap();

    private ActionSplashFragmentToAudioStoryFragment() {
    }

    @NonNull
    public ActionSplashFragmentToAudioStoryFragment setStoryId(int storyId) {
      // Boxed under story_id; a later call replaces the value.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToAudioStoryFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToAudioStoryFragment setIsReset(boolean isReset) {
      // Stores an explicit Boolean, so false is present and sent while an unset flag is absent.
      this.arguments.put("is_reset", isReset);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToAudioStoryFragment setCurrIndex(int currIndex) {
      // No range check is made: negative or out-of-range indexes are stored and sent as given.
      this.arguments.put("curr_index", currIndex);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToAudioStoryFragment setCurrProgress(int currProgress) {
      // Stored as given with no bounds; any limits on progress must be enforced by the caller or
      // the destination.
      this.arguments.put("curr_progress", currProgress);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToAudioStoryFragment setSimpleGenreStoryId(int simpleGenreStoryId) {
      // A separate story id under its own key; it does not replace or relate to story_id in this
      // code.
      this.arguments.put("simple_genre_story_id", simpleGenreStoryId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToAudioStoryFragment setStoryIndex(int storyIndex) {
      // Stored as given; nothing here checks it against total_stories.
      this.arguments.put("story_index", storyIndex);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToAudioStoryFragment setTotalStories(int totalStories) {
      // Stored as given with no check against story_index.
      this.arguments.put("total_stories", totalStories);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToAudioStoryFragment setCategoryId(int categoryId) {
      // Boxed under category_id; a later call overwrites.
      this.arguments.put("category_id", categoryId);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToAudioStoryFragment setCategoryTitle(
        @NonNull String categoryTitle) {
      // The only null check in this request, since this is its only string argument.
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"category_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_title", categoryTitle);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToAudioStoryFragment setCategoryIndex(int categoryIndex) {
      // Stored as given; nothing here checks it against max_category_index.
      this.arguments.put("category_index", categoryIndex);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToAudioStoryFragment setMaxCategoryIndex(int maxCategoryIndex) {
      // Stored as given; the relation to category_index is left to the destination.
      this.arguments.put("max_category_index", maxCategoryIndex);
      return this;
    }

    @NonNull
    public ActionSplashFragmentToAudioStoryFragment setEpisodeNumber(int episodeNumber) {
      // Stored under its own key, independent of episode_id.
      this.arguments.put("episode_number", episodeNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // New Bundle each call, holding between zero and thirteen entries, one per argument whose
      // setter was called.
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      // The cast unboxes the stored Boolean; only setIsReset writes this key.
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
      // The setter's null check guarantees a present category title is a real string.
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
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed action id for every audio story request regardless of its arguments.
      return R.id.action_splashFragment_to_audioStoryFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException on unboxing if setStoryId was never called.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsReset() {
      // Throws NullPointerException if setIsReset was never called; use the bundle to tell unset
      // from false.
      return (boolean) arguments.get("is_reset");
    }

    @SuppressWarnings("unchecked")
    public int getCurrIndex() {
      // Throws NullPointerException if setCurrIndex was never called; the same rule holds for
      // every int getter in this class.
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
      // Returns null when setCategoryTitle was never called, because HashMap.get yields null for
      // an absent key.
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
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Cast follows the exact-class check above, so it cannot fail.
      ActionSplashFragmentToAudioStoryFragment that = (ActionSplashFragmentToAudioStoryFragment) object;
      // Each argument gets a presence check and then a value check, in setter order, returning at
      // the first difference.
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
      // Null-safe string comparison; the presence check just above ensures both titles are set or
      // both null.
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
      // Confirms the fixed action id, which always matches once the classes are equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Fourteen fold steps, one per argument plus the action id. With only storyId 5 set, the
      // first two steps give 31 plus 5, which is 36, then 31 times 36, which is 1116, and every
      // later unset argument just multiplies by 31.
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // The flag adds 1 only when present and true; unset and false both add 0.
      result = 31 * result + (arguments.containsKey("is_reset") && getIsReset() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("curr_index") ? getCurrIndex() : 0);
      result = 31 * result + (arguments.containsKey("curr_progress") ? getCurrProgress() : 0);
      result = 31 * result + (arguments.containsKey("simple_genre_story_id") ? getSimpleGenreStoryId() : 0);
      result = 31 * result + (arguments.containsKey("story_index") ? getStoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("total_stories") ? getTotalStories() : 0);
      result = 31 * result + (arguments.containsKey("category_id") ? getCategoryId() : 0);
      // An unset title adds 0 because its getter returns null.
      result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("category_index") ? getCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("max_category_index") ? getMaxCategoryIndex() : 0);
      result = 31 * result + (arguments.containsKey("episode_number") ? getEpisodeNumber() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads int and boolean arguments straight from the map, so an unset one prints as null.
     */
    @Override
    public String toString() {
      // The category title is read through its getter, which also returns null when unset, so it
      // prints as null too.
      return "ActionSplashFragmentToAudioStoryFragment(actionId=" + getActionId() + "){"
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
