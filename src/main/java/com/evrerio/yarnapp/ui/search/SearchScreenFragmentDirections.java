/*
 * Builds the navigation requests that leave the search screen. The outer class holds only static
 * factory methods, and each nested class is a NavDirections that pairs one R.id action with
 * optional arguments. A caller gets an instance from a factory, chains setters that record values
 * in a private HashMap, and passes the result to the Navigation library, which reads getActionId
 * and getArguments. getArguments copies only the keys that were set into a new Bundle, under the
 * same snake_case names the setters use, so the receiving screen must read those exact keys.
 * equals, hashCode and toString work on the action id plus whichever arguments are present.
 */
package com.evrerio.yarnapp.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

/**
 * Holds no state of its own. Every member is either a static factory or a nested directions type,
 * and each factory returns a new object, so two navigations never share an argument map.
 */
public class SearchScreenFragmentDirections {
  /**
   * Private, so the class cannot be instantiated and is used only through its static methods.
   */
  private SearchScreenFragmentDirections() {
  }

  /**
   * Forwards to NavMainDirections, so both the returned type and its action id come from that
   * class, not from this file. Callers on the search screen can reach the global action through
   * the same class as its local actions.
   */
  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment(
      ) {
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  /**
   * Returns a fresh instance with an empty argument map. Nothing is set until the caller chains
   * setters, and a direction built with no setters produces an empty Bundle.
   */
  @NonNull
  public static ActionSearchScreenFragmentToCalmPaywallFragment actionSearchScreenFragmentToCalmPaywallFragment(
      ) {
    return new ActionSearchScreenFragmentToCalmPaywallFragment();
  }

  /**
   * New chat directions with no ids set. Call setStoryId and setEpisodeId before navigating if the
   * destination needs them.
   */
  @NonNull
  public static ActionSearchScreenFragmentToChatAndChatList actionSearchScreenFragmentToChatAndChatList(
      ) {
    return new ActionSearchScreenFragmentToChatAndChatList();
  }

  /**
   * New instance with an empty map. The seven setters on the returned object are all optional.
   */
  @NonNull
  public static ActionSearchScreenFragmentToComparisionPaywallFragment actionSearchScreenFragmentToComparisionPaywallFragment(
      ) {
    return new ActionSearchScreenFragmentToComparisionPaywallFragment();
  }

  /**
   * Fresh directions object for the paywall action with the same seven optional arguments as the
   * calm paywall.
   */
  @NonNull
  public static ActionSearchScreenFragmentToIosPaywallFragment actionSearchScreenFragmentToIosPaywallFragment(
      ) {
    return new ActionSearchScreenFragmentToIosPaywallFragment();
  }

  /**
   * New popup paywall directions, whose only possible argument is referrer.
   */
  @NonNull
  public static ActionSearchScreenFragmentToPopupPaywallFragment actionSearchScreenFragmentToPopupPaywallFragment(
      ) {
    return new ActionSearchScreenFragmentToPopupPaywallFragment();
  }

  /**
   * New directions with no ids and no back image URL set.
   */
  @NonNull
  public static ActionSearchScreenFragmentToUnsubNavigation actionSearchScreenFragmentToUnsubNavigation(
      ) {
    return new ActionSearchScreenFragmentToUnsubNavigation();
  }

  /**
   * Like the other global action, this only delegates to NavMainDirections. The nested types below
   * do not use it.
   */
  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  /**
   * Directions to the calm paywall with up to seven optional arguments: two ints, three booleans
   * and two strings. Each setter writes into arguments, and every other method reads back from it.
   */
  public static class ActionSearchScreenFragmentToCalmPaywallFragment implements NavDirections {
    /**
     * Raw map from bundle key to boxed value. A key exists only after its setter has run, and
     * getArguments, equals and hashCode test that presence to tell an unset argument from one set
     * to zero, false or an empty string.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory method.
     */
    private ActionSearchScreenFragmentToCalmPaywallFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToCalmPaywallFragment setStoryId(int storyId) {
      arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToCalmPaywallFragment setEpisodeId(int episodeId) {
      arguments.put("episode_id", episodeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToCalmPaywallFragment setFromSearch(boolean fromSearch) {
      arguments.put("from_search", fromSearch);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToCalmPaywallFragment setFromCatalog(boolean fromCatalog) {
      arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToCalmPaywallFragment setFromChat(boolean fromChat) {
      arguments.put("from_chat", fromChat);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToCalmPaywallFragment setReferrer(@NonNull String referrer) {
      // Rejects null at once with IllegalArgumentException, so the map never holds a null
      // referrer. An unset referrer is a missing key, not a null value.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      arguments.put("referrer", referrer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToCalmPaywallFragment setRenderType(
        @NonNull String renderType) {
      // The error message names the bundle key render_type, not the Java parameter name. Like
      // setReferrer, this keeps nulls out of the map.
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      arguments.put("render_type", renderType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so changes a caller makes to the returned Bundle do not
      // reach arguments.
      Bundle __result = new Bundle();
      // Unset keys are skipped rather than written as zero or false. Example: after setStoryId(7)
      // alone, the Bundle holds only story_id=7, and episode_id is absent.
      if (arguments.containsKey("story_id")) {
        // The cast unboxes the stored Integer. It cannot be null here, because containsKey was
        // checked and setters never store null.
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __result.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __result.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __result.putBoolean("from_chat", fromChat);
      }
      // Strings use putString with the value stored by setReferrer, which the setter already
      // proved non-null.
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
      // Resource id of this navigation action. The Navigation library uses it to choose the
      // transition, and equals compares it last.
      return R.id.action_searchScreenFragment_to_calmPaywallFragment;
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
    public boolean getFromSearch() {
      return (boolean) arguments.get("from_search");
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
      // An instance is equal to itself without any argument being read.
      if (this == object) {
          return true;
      }
      // Compares getClass instead of using instanceof, so only the same directions class can
      // match. A different action carrying identical arguments is never equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchScreenFragmentToCalmPaywallFragment that = (ActionSearchScreenFragmentToCalmPaywallFragment) object;
      // Presence must match first. One side with story_id set to 0 and the other without it are
      // unequal, even though hashCode counts both as 0.
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      // When both sides lack story_id, this comparison is skipped and the two count as equal.
      if (arguments.containsKey("story_id") && getStoryId() != that.getStoryId()) {
        return false;
      }
      // Presence check for episode_id. It must run before the value check, which unboxes only when
      // the key exists on this side.
      if (arguments.containsKey("episode_id") != that.arguments.containsKey("episode_id")) {
        return false;
      }
      if (arguments.containsKey("episode_id") && getEpisodeId() != that.getEpisodeId()) {
        return false;
      }
      // After this presence match, the next line reads from_search on both sides only if this side
      // has it, and then the other side has it too.
      if (arguments.containsKey("from_search") != that.arguments.containsKey("from_search")) {
        return false;
      }
      if (arguments.containsKey("from_search") && getFromSearch() != that.getFromSearch()) {
        return false;
      }
      if (arguments.containsKey("from_catalog") != that.arguments.containsKey("from_catalog")) {
        return false;
      }
      if (arguments.containsKey("from_catalog") && getFromCatalog() != that.getFromCatalog()) {
        return false;
      }
      // Same two-step pattern for from_chat: a set false and an unset key differ here.
      if (arguments.containsKey("from_chat") != that.arguments.containsKey("from_chat")) {
        return false;
      }
      if (arguments.containsKey("from_chat") && getFromChat() != that.getFromChat()) {
        return false;
      }
      // Once presence matches, the null-aware comparison below can call getReferrer on both sides.
      // Both null means both unset.
      if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
        return false;
      }
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
        return false;
      }
      // Presence of render_type is checked separately from its value, in the same way as referrer.
      if (arguments.containsKey("render_type") != that.arguments.containsKey("render_type")) {
        return false;
      }
      if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
        return false;
      }
      // getActionId returns the same constant for every instance of this class, so after the
      // getClass check this comparison always passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds every argument and the action id into one value with multiplier 31. For example, with
     * storyId 5 and episodeId 2: 1 becomes 31*1+5=36, then 31*36+2=1118, and so on. Overflow wraps
     * silently, as int arithmetic does. A primitive argument that was never set contributes 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      // An unset boolean and a false one both add 0, so such instances can share a hash. equals
      // still tells them apart by presence.
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      // String.hashCode for a set referrer, and 0 when it is unset.
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads primitive arguments straight from the map, so an unset one prints as null.
     */
    @Override
    public String toString() {
      // Field order follows the declaration order of the setters. Strings go through their getters
      // and print null when unset.
      return "ActionSearchScreenFragmentToCalmPaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromSearch=" + arguments.get("from_search")
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", fromChat=" + arguments.get("from_chat")
          + ", referrer=" + getReferrer()
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  /**
   * Directions to the chat screen with only the two optional int ids. It has no string arguments,
   * so none of its setters can throw.
   */
  public static class ActionSearchScreenFragmentToChatAndChatList implements NavDirections {
    /**
     * Same presence-tracking map as the other directions. Only story_id and episode_id are ever
     * put into it.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchScreenFragmentToChatAndChatList() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToChatAndChatList setStoryId(int storyId) {
      // Boxes and stores the id, overwriting any earlier value, and returns this for chaining.
      arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToChatAndChatList setEpisodeId(int episodeId) {
      // Chainable like setStoryId. Order of calls does not matter, because each id has its own
      // key.
      arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Example: setStoryId(3).setEpisodeId(9) yields a Bundle with story_id=3 and episode_id=9.
      // With no setters called, the Bundle is empty.
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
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
      // Constant action id for the chat transition, folded last into hashCode.
      return R.id.action_searchScreenFragment_to_chat_and_chat_list;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Throws NullPointerException if story_id was never set, because the cast unboxes null.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      // Same precondition for episode_id.
      return (int) arguments.get("episode_id");
    }

    /**
     * Compares presence, then value, for each id, then the action id. Unset ids on both sides
     * skip the int getters.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchScreenFragmentToChatAndChatList that = (ActionSearchScreenFragmentToChatAndChatList) object;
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
      // Worked example with story 3 and episode 9: 31*1+3=34, then 31*34+9=1063, then 31*1063 plus
      // the action id. Unset ids add 0.
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset ids print as null because the map is read directly instead of through the int
      // getters.
      return "ActionSearchScreenFragmentToChatAndChatList(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + "}";
    }
  }

  /**
   * Takes the same seven arguments as the calm paywall but declares them in a different order.
   * That order fixes the Bundle write order, the hash fold order and the toString layout, while
   * the key strings stay the same.
   */
  public static class ActionSearchScreenFragmentToComparisionPaywallFragment implements NavDirections {
    /**
     * Backing map for all seven optional arguments. A key appears only once its setter has run.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchScreenFragmentToComparisionPaywallFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToComparisionPaywallFragment setStoryId(int storyId) {
      // Stores the boxed id and returns this. Repeated calls keep only the last value.
      arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToComparisionPaywallFragment setEpisodeId(int episodeId) {
      arguments.put("episode_id", episodeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToComparisionPaywallFragment setFromCatalog(boolean fromCatalog) {
      // A stored false still counts as present for getArguments and equals.
      arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToComparisionPaywallFragment setReferrer(
        @NonNull String referrer) {
      // Throws IllegalArgumentException on null before touching the map, so a failed call leaves
      // any earlier referrer in place.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      arguments.put("referrer", referrer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToComparisionPaywallFragment setFromChat(boolean fromChat) {
      arguments.put("from_chat", fromChat);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToComparisionPaywallFragment setFromSearch(boolean fromSearch) {
      arguments.put("from_search", fromSearch);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToComparisionPaywallFragment setRenderType(
        @NonNull String renderType) {
      // Same null rejection as setReferrer. On failure the previous render_type, if any, is kept.
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      arguments.put("render_type", renderType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Writes only present keys, in declaration order. Example: setFromCatalog(false) alone gives
      // a Bundle holding just from_catalog=false.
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
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __result.putString("referrer", referrer);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __result.putBoolean("from_chat", fromChat);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __result.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("render_type")) {
        String renderType = (String) arguments.get("render_type");
        __result.putString("render_type", renderType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant id for this class's navigation action.
      return R.id.action_searchScreenFragment_to_comparisionPaywallFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Requires story_id to be set. Otherwise unboxing null throws NullPointerException.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCatalog() {
      // Throws rather than returning false when from_catalog is unset.
      return (boolean) arguments.get("from_catalog");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      // Null when unset. The equals and hashCode below check for null before using it.
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromChat() {
      // Same unboxing precondition as the other primitive getters.
      return (boolean) arguments.get("from_chat");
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

    /**
     * Same presence-then-value scheme as the other directions. Primitive getters are skipped if
     * their argument is unset on both sides.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchScreenFragmentToComparisionPaywallFragment that = (ActionSearchScreenFragmentToComparisionPaywallFragment) object;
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

    @Override
    public int hashCode() {
      // Folds from_catalog and referrer before from_chat, so the hash differs from the calm
      // paywall's for the same arguments. The two classes never compare equal anyway, because
      // getClass differs.
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Layout follows this class's own argument order, not the calm paywall's.
      return "ActionSearchScreenFragmentToComparisionPaywallFragment(actionId=" + getActionId() + "){"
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
   * Directions to the iOS-style paywall. The argument set and its order match the calm paywall;
   * only the class and the action id differ.
   */
  public static class ActionSearchScreenFragmentToIosPaywallFragment implements NavDirections {
    /**
     * Holds only the arguments whose setters have run, keyed by bundle name.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchScreenFragmentToIosPaywallFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToIosPaywallFragment setStoryId(int storyId) {
      // Chainable setter; a later call overwrites an earlier id.
      arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToIosPaywallFragment setEpisodeId(int episodeId) {
      arguments.put("episode_id", episodeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToIosPaywallFragment setFromSearch(boolean fromSearch) {
      // Boxes the flag. Setting it to false still makes from_search present.
      arguments.put("from_search", fromSearch);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToIosPaywallFragment setFromCatalog(boolean fromCatalog) {
      arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToIosPaywallFragment setFromChat(boolean fromChat) {
      arguments.put("from_chat", fromChat);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToIosPaywallFragment setReferrer(@NonNull String referrer) {
      // Null is refused here, so getReferrer returns null only when this setter never ran.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      arguments.put("referrer", referrer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToIosPaywallFragment setRenderType(
        @NonNull String renderType) {
      // Keeps a null render_type out of the map by throwing IllegalArgumentException.
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      arguments.put("render_type", renderType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Each call returns a new Bundle holding only the present keys. An untouched instance gives
      // an empty Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("from_search")) {
        boolean fromSearch = (boolean) arguments.get("from_search");
        __result.putBoolean("from_search", fromSearch);
      }
      if (arguments.containsKey("from_catalog")) {
        boolean fromCatalog = (boolean) arguments.get("from_catalog");
        __result.putBoolean("from_catalog", fromCatalog);
      }
      if (arguments.containsKey("from_chat")) {
        boolean fromChat = (boolean) arguments.get("from_chat");
        __result.putBoolean("from_chat", fromChat);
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
      // Constant action id that the Navigation library reads to perform this transition.
      return R.id.action_searchScreenFragment_to_iosPaywallFragment;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Calling this before setStoryId throws NullPointerException.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSearch() {
      // Unboxes from_search; the key must be present.
      return (boolean) arguments.get("from_search");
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
    @NonNull
    public String getReferrer() {
      // Returns null when referrer is unset, and never throws.
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      return (String) arguments.get("render_type");
    }

    /**
     * Presence of each argument must match before values are compared. Unset primitive arguments
     * skip the value comparison.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchScreenFragmentToIosPaywallFragment that = (ActionSearchScreenFragmentToIosPaywallFragment) object;
      // A set and an unset story_id never match, whatever the value.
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
      if (arguments.containsKey("from_search") != that.arguments.containsKey("from_search")) {
        return false;
      }
      if (arguments.containsKey("from_search") && getFromSearch() != that.getFromSearch()) {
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
      if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
        return false;
      }
      // Null-aware, because both sides may lack a referrer. Two nulls count as equal.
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

    /**
     * A primitive getter unboxes here only when its argument is set; an unset one contributes 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Booleans and ints print as null when unset, since they are read from the map directly.
      return "ActionSearchScreenFragmentToIosPaywallFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", fromSearch=" + arguments.get("from_search")
          + ", fromCatalog=" + arguments.get("from_catalog")
          + ", fromChat=" + arguments.get("from_chat")
          + ", referrer=" + getReferrer()
          + ", renderType=" + getRenderType()
          + "}";
    }
  }

  /**
   * Directions to the popup paywall, carrying only an optional referrer. The map still tracks
   * presence, in the same way as the larger classes.
   */
  public static class ActionSearchScreenFragmentToPopupPaywallFragment implements NavDirections {
    /**
     * At most one entry, under the referrer key.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchScreenFragmentToPopupPaywallFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToPopupPaywallFragment setReferrer(
        @NonNull String referrer) {
      // Throws IllegalArgumentException on null, so the map holds either a non-null referrer or
      // nothing.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Returns an empty Bundle when no referrer was set.
      Bundle __result = new Bundle();
      if (arguments.containsKey("referrer")) {
        String referrer = (String) arguments.get("referrer");
        __result.putString("referrer", referrer);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant action id for the popup paywall transition.
      return R.id.action_searchScreenFragment_to_popupPaywallFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      // Null when setReferrer was never called.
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
      ActionSearchScreenFragmentToPopupPaywallFragment that = (ActionSearchScreenFragmentToPopupPaywallFragment) object;
      // Because the setter never stores null, presence and non-null coincide. Two unset instances
      // pass both checks and are equal.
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
      // With no referrer set, the result is 31*(31*1+0) plus the action id, that is 961 plus the
      // action id.
      int result = 1;
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints referrer=null when unset.
      return "ActionSearchScreenFragmentToPopupPaywallFragment(actionId=" + getActionId() + "){"
          + "referrer=" + getReferrer()
          + "}";
    }
  }

  /**
   * Directions to the unsubscribe flow, with two optional int ids and an optional back image URL
   * string.
   */
  public static class ActionSearchScreenFragmentToUnsubNavigation implements NavDirections {
    /**
     * Map of the set arguments. back_image_url is the only string key.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchScreenFragmentToUnsubNavigation() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToUnsubNavigation setStoryId(int storyId) {
      // Boxes and stores story_id, replacing any earlier value, and returns this.
      arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToUnsubNavigation setEpisodeId(int episodeId) {
      // Chainable; independent of setStoryId's key.
      arguments.put("episode_id", episodeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchScreenFragmentToUnsubNavigation setBackImageUrl(
        @NonNull String backImageUrl) {
      // The error message uses the bundle key back_image_url. A null argument leaves the map
      // unchanged.
      if (backImageUrl == null) {
        throw new IllegalArgumentException("Argument \"back_image_url\" is marked as non-null but was passed a null value.");
      }
      arguments.put("back_image_url", backImageUrl);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Example: setBackImageUrl("x") alone gives a Bundle with only back_image_url="x".
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        int storyId = (int) arguments.get("story_id");
        __result.putInt("story_id", storyId);
      }
      if (arguments.containsKey("episode_id")) {
        int episodeId = (int) arguments.get("episode_id");
        __result.putInt("episode_id", episodeId);
      }
      if (arguments.containsKey("back_image_url")) {
        String backImageUrl = (String) arguments.get("back_image_url");
        __result.putString("back_image_url", backImageUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant action id for the unsubscribe transition.
      return R.id.action_searchScreenFragment_to_unsub_navigation;
    }

    @SuppressWarnings("unchecked")
    public int getStoryId() {
      // Unboxing precondition: story_id must have been set, or this throws NullPointerException.
      return (int) arguments.get("story_id");
    }

    @SuppressWarnings("unchecked")
    public int getEpisodeId() {
      // Same precondition for episode_id.
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBackImageUrl() {
      // Null when the URL was never set.
      return (String) arguments.get("back_image_url");
    }

    /**
     * Presence, then value, for each argument, then the action id. Unset ids on both sides skip
     * the int getters.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchScreenFragmentToUnsubNavigation that = (ActionSearchScreenFragmentToUnsubNavigation) object;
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
      // Null-aware comparison of the URL after presence matched. Both unset counts as equal.
      if (getBackImageUrl() != null ? !getBackImageUrl().equals(that.getBackImageUrl()) : that.getBackImageUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked example with story 1, episode 2 and no URL: 31+1=32, 31*32+2=994, 31*994+0=30814,
      // then 31*30814 plus the action id. Larger inputs wrap silently.
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getBackImageUrl() != null ? getBackImageUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Ids are read from the map and print null when unset. The URL comes from its getter.
      return "ActionSearchScreenFragmentToUnsubNavigation(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", backImageUrl=" + getBackImageUrl()
          + "}";
    }
  }
}
