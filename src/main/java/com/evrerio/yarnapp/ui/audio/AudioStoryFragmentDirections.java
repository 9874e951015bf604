/*
 * Builds the navigation requests that leave the audio story screen. Static factories hand out
 * action objects, callers chain setters to fill in optional arguments, and the navigation
 * component then reads getActionId and getArguments through the NavDirections interface. Each
 * action object keeps its arguments in a private HashMap keyed by the same strings later used in
 * the Bundle, so only arguments that were actually set travel with the request. Two factories
 * forward to NavMainDirections for actions shared across the graph. Setters return the same
 * object, so the last call for a key wins, and equals, hashCode and toString all read that one
 * map.
 */
package com.evrerio.yarnapp.ui.audio;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evrerio.yarnapp.NavMainDirections;
import com.evrerio.yarnapp.R;

import java.util.HashMap;

/**
 * Serves only as a namespace for static factories and nested action types; the private constructor
 * below means no instance of it is ever made.
 */
public class AudioStoryFragmentDirections {
  private AudioStoryFragmentDirections() {
  }

  /**
   * Starts a paywall request with an empty argument map; nothing is required, so every argument
   * must be added through the chained setters before navigating.
   */
  @NonNull
  public static ActionAudioStoryFragmentToAudioStoryPaywallFragment actionAudioStoryFragmentToAudioStoryPaywallFragment(
      ) {
    return new ActionAudioStoryFragmentToAudioStoryPaywallFragment();
  }

  /**
   * Delegates to NavMainDirections so this screen can trigger an action declared for the whole
   * graph; the returned object is NavMainDirections' own nested type, not one of the classes here.
   */
  @NonNull
  public static NavMainDirections.ActionGlobalSubscribeSuccessFragment actionGlobalSubscribeSuccessFragment(
      ) {
    return NavMainDirections.actionGlobalSubscribeSuccessFragment();
  }

  /**
   * Same delegation as the previous factory, for the shared action leading from the subscribe
   * success screen to the catalog.
   */
  @NonNull
  public static NavMainDirections.ActionSubscribeSuccessFragmentToCatalogScreenFragment actionSubscribeSuccessFragmentToCatalogScreenFragment(
      ) {
    return NavMainDirections.actionSubscribeSuccessFragmentToCatalogScreenFragment();
  }

  /**
   * Returns a catalog request with no arguments set; story id, episode id and title are all
   * optional.
   */
  @NonNull
  public static ActionAudioStoryFragmentToCatalogScreenFragment actionAudioStoryFragmentToCatalogScreenFragment(
      ) {
    return new ActionAudioStoryFragmentToCatalogScreenFragment();
  }

  /**
   * The only factory that takes a parameter, because the episode list request is built with
   * story_image_url already in its map; a null url throws IllegalArgumentException from the
   * constructor.
   */
  @NonNull
  public static ActionAudioStoryFragmentToAudioVideoListEpisodeFragment actionAudioStoryFragmentToAudioVideoListEpisodeFragment(
      @NonNull String storyImageUrl) {
    return new ActionAudioStoryFragmentToAudioVideoListEpisodeFragment(storyImageUrl);
  }

  /**
   * Describes the move to the paywall; its action id is fixed, and the seven optional arguments
   * live in the map below until getArguments copies them out.
   */
  public static class ActionAudioStoryFragmentToAudioStoryPaywallFragment implements NavDirections {
    /**
     * Raw map from Bundle key to boxed value (Integer, Boolean or String); a key is present only
     * after its setter ran, and that presence is what getArguments, equals and hashCode test.
     */
    private final HashMap arguments = new HashMap();

    private ActionAudioStoryFragmentToAudioStoryPaywallFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAudioStoryFragmentToAudioStoryPaywallFragment setStoryId(int storyId) {
      // Autoboxes to Integer; calling the setter again replaces the earlier value, so setting
      // story id 3 and then 7 leaves 7.
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionAudioStoryFragmentToAudioStoryPaywallFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAudioStoryFragmentToAudioStoryPaywallFragment setFromCatalog(boolean fromCatalog) {
      // Autoboxes to Boolean; an explicit false still counts as present, so it reaches the Bundle
      // and matters in equals, though hashCode scores it the same as unset.
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @NonNull
    public ActionAudioStoryFragmentToAudioStoryPaywallFragment setFromChat(boolean fromChat) {
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public ActionAudioStoryFragmentToAudioStoryPaywallFragment setFromSearch(boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAudioStoryFragmentToAudioStoryPaywallFragment setReferrer(@NonNull String referrer) {
      // Rejects null at call time even though the parameter is annotated, so a null referrer fails
      // here with IllegalArgumentException rather than later when the Bundle is read.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAudioStoryFragmentToAudioStoryPaywallFragment setExternalMediaPaywallId(
        @NonNull String externalMediaPaywallId) {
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
      // Copies only keys that were set; an unset int is left out rather than written as 0, so the
      // receiving side sees no entry for it. With only story_id 12 and from_chat true set, the
      // Bundle holds exactly those two entries.
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        // The cast unboxes the stored Integer; the containsKey check guarantees an entry, and only
        // setStoryId writes this key, so the value is always an Integer.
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
        // The null checks in the setters mean this String is never null once its key is present.
        String referrer = (String) arguments.get("referrer");
        __result.putString("referrer", referrer);
      }
      if (arguments.containsKey("externalMediaPaywallId")) {
        String externalMediaPaywallId = (String) arguments.get("externalMediaPaywallId");
        __result.putString("externalMediaPaywallId", externalMediaPaywallId);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // A single constant for this class, so any two instances share it; equals and hashCode still
      // include it.
      return R.id.action_audioStoryFragment_to_audioStoryPaywallFragment;
    }

    /**
     * Unboxes the map entry, so calling this before setStoryId throws NullPointerException; the
     * same holds for every int and boolean getter in these classes, which is why equals and
     * hashCode test presence before calling them.
     */
    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    public boolean getFromCatalog() {
      return (boolean) arguments.get("from_catalog");
    }

    public boolean getFromChat() {
      return (boolean) arguments.get("from_chat");
    }

    public boolean getFromSearch() {
      return (boolean) arguments.get("from_search");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      // With no setReferrer call the lookup finds nothing and this returns null; equals, hashCode
      // and toString rely on that null to treat the key as absent.
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getExternalMediaPaywallId() {
      return (String) arguments.get("externalMediaPaywallId");
    }

    /**
     * Two requests are equal when the same keys are set with equal values; a key set on one side
     * only makes them unequal. Primitives are compared only after presence matches, because their
     * getters would throw on an absent key.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAudioStoryFragmentToAudioStoryPaywallFragment that = (ActionAudioStoryFragmentToAudioStoryPaywallFragment) object;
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
      // Presence already matched above, so both referrers are either unset (both null) or both
      // set; the null-safe comparison covers both cases.
      if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
        return false;
      }
      if (arguments.containsKey("externalMediaPaywallId") != that.arguments.containsKey("externalMediaPaywallId")) {
        return false;
      }
      if (getExternalMediaPaywallId() != null ? !getExternalMediaPaywallId().equals(that.getExternalMediaPaywallId()) : that.getExternalMediaPaywallId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each argument in with the multiply-by-31 scheme, using 0 for absent ints and 0 for
     * absent or false booleans; an unset story id and a story id of 0 hash alike, which equals
     * still tells apart. The int arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
      result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
      result = 31 * result + (getExternalMediaPaywallId() != null ? getExternalMediaPaywallId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads primitives straight from the map instead of through the getters, so unset values
      // print as null instead of throwing.
      return "ActionAudioStoryFragmentToAudioStoryPaywallFragment(actionId=" + getActionId() + "){"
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
   * Describes the move back to the catalog with optional story id, episode id and story title,
   * using the same map-backed pattern as the paywall request.
   */
  public static class ActionAudioStoryFragmentToCatalogScreenFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAudioStoryFragmentToCatalogScreenFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAudioStoryFragmentToCatalogScreenFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionAudioStoryFragmentToCatalogScreenFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAudioStoryFragmentToCatalogScreenFragment setStoryTitle(
        @NonNull String storyTitle) {
      // Keeps story_title from ever being stored as null, so a present key always maps to a real
      // String.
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
      // An empty request yields an empty Bundle, so the catalog receives no story context at all
      // unless a setter was called.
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
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_audioStoryFragment_to_catalogScreenFragment;
    }

    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoryTitle() {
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
      ActionAudioStoryFragmentToCatalogScreenFragment that = (ActionAudioStoryFragmentToCatalogScreenFragment) object;
      // Same presence-then-value comparison as the paywall request, over three keys.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked example: with only story_id 5 set, result goes from 1 to 31+5=36, then to 1116 for
      // the absent episode id and 34596 for the absent title, and finally to 1072476 plus the
      // action id.
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getStoryTitle() != null ? getStoryTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAudioStoryFragmentToCatalogScreenFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", storyTitle=" + getStoryTitle()
          + "}";
    }
  }

  /**
   * Describes the move to the episode list; unlike the other two requests, the url key is present
   * from construction on, so getStoryImageUrl never finds an empty entry.
   */
  public static class ActionAudioStoryFragmentToAudioVideoListEpisodeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAudioStoryFragmentToAudioVideoListEpisodeFragment(@NonNull String storyImageUrl) {
      if (storyImageUrl == null) {
        throw new IllegalArgumentException("Argument \"story_image_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_image_url", storyImageUrl);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAudioStoryFragmentToAudioVideoListEpisodeFragment setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public ActionAudioStoryFragmentToAudioVideoListEpisodeFragment setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAudioStoryFragmentToAudioVideoListEpisodeFragment setStoryTitle(
        @NonNull String storyTitle) {
      if (storyTitle == null) {
        throw new IllegalArgumentException("Argument \"story_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_title", storyTitle);
      return this;
    }

    @NonNull
    public ActionAudioStoryFragmentToAudioVideoListEpisodeFragment setCurrIndex(int currIndex) {
      // Stores any int, including negatives; no range check against an episode list is made here.
      this.arguments.put("curr_index", currIndex);
      return this;
    }

    @NonNull
    public ActionAudioStoryFragmentToAudioVideoListEpisodeFragment setCurrProgress(
        int currProgress) {
      this.arguments.put("curr_progress", currProgress);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAudioStoryFragmentToAudioVideoListEpisodeFragment setStoryImageUrl(
        @NonNull String storyImageUrl) {
      // Replaces the url given to the factory under the same null rule, so the key can change its
      // value but never disappears.
      if (storyImageUrl == null) {
        throw new IllegalArgumentException("Argument \"story_image_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_image_url", storyImageUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // story_image_url is always written because the constructor stored it; the other five keys
      // appear only when their setters ran.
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
      if (arguments.containsKey("curr_index")) {
        int currIndex = (int) arguments.get("curr_index");
        __result.putInt("curr_index", currIndex);
      }
      if (arguments.containsKey("curr_progress")) {
        int currProgress = (int) arguments.get("curr_progress");
        __result.putInt("curr_progress", currProgress);
      }
      if (arguments.containsKey("story_image_url")) {
        String storyImageUrl = (String) arguments.get("story_image_url");
        __result.putString("story_image_url", storyImageUrl);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_audioStoryFragment_to_audioVideoListEpisodeFragment;
    }

    public int getStoryId() {
      return (int) arguments.get("story_id");
    }

    public int getEpisodeId() {
      return (int) arguments.get("episode_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoryTitle() {
      return (String) arguments.get("story_title");
    }

    public int getCurrIndex() {
      return (int) arguments.get("curr_index");
    }

    public int getCurrProgress() {
      // Throws NullPointerException if setCurrProgress was never called; the url is the only
      // argument certain to exist.
      return (int) arguments.get("curr_progress");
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
      ActionAudioStoryFragmentToAudioVideoListEpisodeFragment that = (ActionAudioStoryFragmentToAudioVideoListEpisodeFragment) object;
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
      if (arguments.containsKey("story_image_url") != that.arguments.containsKey("story_image_url")) {
        return false;
      }
      // Compares the url text with String.equals, so two requests built from equal but distinct
      // string objects are equal.
      if (getStoryImageUrl() != null ? !getStoryImageUrl().equals(that.getStoryImageUrl()) : that.getStoryImageUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same folding as the other classes; curr_index and curr_progress contribute 0 whether they
      // are unset or set to 0.
      int result = 1;
      result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
      result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
      result = 31 * result + (getStoryTitle() != null ? getStoryTitle().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("curr_index") ? getCurrIndex() : 0);
      result = 31 * result + (arguments.containsKey("curr_progress") ? getCurrProgress() : 0);
      result = 31 * result + (getStoryImageUrl() != null ? getStoryImageUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset integers print as null, while the url always prints a value because it is stored at
      // construction.
      return "ActionAudioStoryFragmentToAudioVideoListEpisodeFragment(actionId=" + getActionId() + "){"
          + "storyId=" + arguments.get("story_id")
          + ", episodeId=" + arguments.get("episode_id")
          + ", storyTitle=" + getStoryTitle()
          + ", currIndex=" + arguments.get("curr_index")
          + ", currProgress=" + arguments.get("curr_progress")
          + ", storyImageUrl=" + getStoryImageUrl()
          + "}";
    }
  }
}
