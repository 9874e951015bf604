/*
 * Moves the audio story paywall screen's seven arguments between a Bundle and typed getters.
 * fromBundle reads a Bundle and rejects string keys that are present but null. It fills each
 * absent key with a default, so every instance it returns holds all seven keys. The Builder starts
 * empty or from a copy of an existing instance's map, sets keys one at a time, and hands its map
 * to the private constructor, so a built instance holds only the keys that were set. toBundle
 * writes back only the keys present, and equals, hashCode and toString read the same map.
 */
package com.evrerio.yarnapp.ui.paywall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the arguments for the audio story paywall screen, keyed by the same names used in its
 * Bundle. A Builder holds only the keys that were supplied, so absence and an explicit value are
 * kept apart; fromBundle fills missing keys with their defaults.
 */
public class AudioStoryPaywallFragmentArgs implements NavArgs {
  /**
   * Maps each Bundle key to a boxed Integer, Boolean or String. Getters cast and unbox from this
   * map, so a primitive getter on a key that was never put throws NullPointerException, while a
   * String getter returns null.
   */
  @SuppressWarnings("CanBeFinal")
  private final HashMap arguments = new HashMap();

  private AudioStoryPaywallFragmentArgs() {
  }

  /**
   * Copies the Builder's entries into this instance's own map, so later setter calls on the same
   * Builder do not change an instance already built.
   */
  private AudioStoryPaywallFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AudioStoryPaywallFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AudioStoryPaywallFragmentArgs __result = new AudioStoryPaywallFragmentArgs();
    // Set before the first containsKey, because a Bundle unparcels its contents on first access
    // and this loader is used for that.
    bundle.setClassLoader(AudioStoryPaywallFragmentArgs.class.getClassLoader());
    // Each key is copied if present. A missing key takes its default from the navigation graph
    // rather than staying absent.
    if (bundle.containsKey("story_id")) {
      int storyId;
      storyId = bundle.getInt("story_id");
      __result.arguments.put("story_id", storyId);
    } else {
      // An absent story_id becomes -1. With the branches below, a Bundle holding only story_id=7
      // gives episode_id -1, all three from_ flags false and referrer "balance".
      __result.arguments.put("story_id", -1);
    }
    if (bundle.containsKey("episode_id")) {
      int episodeId;
      episodeId = bundle.getInt("episode_id");
      __result.arguments.put("episode_id", episodeId);
    } else {
      __result.arguments.put("episode_id", -1);
    }
    if (bundle.containsKey("from_catalog")) {
      boolean fromCatalog;
      fromCatalog = bundle.getBoolean("from_catalog");
      __result.arguments.put("from_catalog", fromCatalog);
    } else {
      __result.arguments.put("from_catalog", false);
    }
    if (bundle.containsKey("from_chat")) {
      boolean fromChat;
      fromChat = bundle.getBoolean("from_chat");
      __result.arguments.put("from_chat", fromChat);
    } else {
      __result.arguments.put("from_chat", false);
    }
    if (bundle.containsKey("from_search")) {
      boolean fromSearch;
      fromSearch = bundle.getBoolean("from_search");
      __result.arguments.put("from_search", fromSearch);
    } else {
      __result.arguments.put("from_search", false);
    }
    if (bundle.containsKey("referrer")) {
      String referrer;
      referrer = bundle.getString("referrer");
      // A key that is present but mapped to null is rejected here, unlike an absent key, which
      // takes the default in the else branch.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("referrer", referrer);
    } else {
      __result.arguments.put("referrer", "balance");
    }
    if (bundle.containsKey("externalMediaPaywallId")) {
      String externalMediaPaywallId;
      externalMediaPaywallId = bundle.getString("externalMediaPaywallId");
      // Same rule as referrer: present-but-null throws, and absent falls to the default below.
      if (externalMediaPaywallId == null) {
        throw new IllegalArgumentException("Argument \"externalMediaPaywallId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("externalMediaPaywallId", externalMediaPaywallId);
    } else {
      __result.arguments.put("externalMediaPaywallId", "");
    }
    return __result;
  }

  /**
   * Unboxes the stored Integer. It never throws on an instance from fromBundle, where every key is
   * filled, but on a Builder-made instance it throws NullPointerException if setStoryId was never
   * called.
   */
  public int getStoryId() {
    return (int) arguments.get("story_id");
  }

  public int getEpisodeId() {
    return (int) arguments.get("episode_id");
  }

  /**
   * The three boolean getters share getStoryId's rule: they unbox, so a key that was never set
   * throws.
   */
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
    // Returns null when the key was never set, which only a Builder-made instance can have.
    return (String) arguments.get("referrer");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getExternalMediaPaywallId() {
    return (String) arguments.get("externalMediaPaywallId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Only keys present in the map are written. A Builder-made instance therefore leaves its unset
    // keys out, and fromBundle on the result fills them with defaults.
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
    if (arguments.containsKey("externalMediaPaywallId")) {
      String externalMediaPaywallId = (String) arguments.get("externalMediaPaywallId");
      __result.putString("externalMediaPaywallId", externalMediaPaywallId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AudioStoryPaywallFragmentArgs that = (AudioStoryPaywallFragmentArgs) object;
    // Presence is compared before value, so a set key and an unset key never match. Each value
    // comparison calls a getter, which unboxes, so it runs only when the primitive key is present.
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
    // Needs no containsKey guard: after the presence check above, both sides are set or both are
    // unset. An unset String reads as null, so this null-aware comparison covers both cases.
    if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
      return false;
    }
    if (arguments.containsKey("externalMediaPaywallId") != that.arguments.containsKey("externalMediaPaywallId")) {
      return false;
    }
    if (getExternalMediaPaywallId() != null ? !getExternalMediaPaywallId().equals(that.getExternalMediaPaywallId()) : that.getExternalMediaPaywallId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each boolean adds 1 only when present and true, so absent and false hash alike. equals still
    // separates them, and equal objects still hash equally. Example: with only story_id=5 set, the
    // first step gives 31*1+5=36.
    int result = 1;
    result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
    result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
    result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
    result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
    result = 31 * result + (getExternalMediaPaywallId() != null ? getExternalMediaPaywallId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The primitives are read raw from the map, so an unset key prints null instead of throwing
    // during unboxing.
    return "AudioStoryPaywallFragmentArgs{"
        + "storyId=" + arguments.get("story_id")
        + ", episodeId=" + arguments.get("episode_id")
        + ", fromCatalog=" + arguments.get("from_catalog")
        + ", fromChat=" + arguments.get("from_chat")
        + ", fromSearch=" + arguments.get("from_search")
        + ", referrer=" + getReferrer()
        + ", externalMediaPaywallId=" + getExternalMediaPaywallId()
        + "}";
  }

  /**
   * Mutable form used to assemble arguments. Setters return the builder for chaining, and build
   * may be called more than once, each call copying the map as it is at that moment.
   */
  public static class Builder {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    /**
     * Starts from every key present in the original, including defaults that fromBundle filled in,
     * so a later build keeps them unless a setter overwrites them.
     */
    public Builder(AudioStoryPaywallFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no keys; building right away yields an instance whose toBundle is empty.
     */
    public Builder() {
    }

    @NonNull
    public AudioStoryPaywallFragmentArgs build() {
      AudioStoryPaywallFragmentArgs result = new AudioStoryPaywallFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setStoryId(int storyId) {
      this.arguments.put("story_id", storyId);
      return this;
    }

    @NonNull
    public Builder setEpisodeId(int episodeId) {
      this.arguments.put("episode_id", episodeId);
      return this;
    }

    @NonNull
    public Builder setFromCatalog(boolean fromCatalog) {
      this.arguments.put("from_catalog", fromCatalog);
      return this;
    }

    @NonNull
    public Builder setFromChat(boolean fromChat) {
      this.arguments.put("from_chat", fromChat);
      return this;
    }

    @NonNull
    public Builder setFromSearch(boolean fromSearch) {
      this.arguments.put("from_search", fromSearch);
      return this;
    }

    @NonNull
    public Builder setReferrer(@NonNull String referrer) {
      // The NonNull annotation is not enforced at runtime, so this check is what keeps a null
      // String out of the map.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    public Builder setExternalMediaPaywallId(@NonNull String externalMediaPaywallId) {
      // Same null check as setReferrer, so the map holds either a non-null string or no entry for
      // this key.
      if (externalMediaPaywallId == null) {
        throw new IllegalArgumentException("Argument \"externalMediaPaywallId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("externalMediaPaywallId", externalMediaPaywallId);
      return this;
    }

    /**
     * The Builder getters follow the instance getters' rule: reading a primitive key before it is
     * set throws NullPointerException.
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
      return (String) arguments.get("referrer");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getExternalMediaPaywallId() {
      return (String) arguments.get("externalMediaPaywallId");
    }
  }
}
