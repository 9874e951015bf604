/*
 * Turns the paywall screen's navigation bundle into typed values and back. fromBundle reads seven
 * keys, rejects a string key that is present but null, and fills each missing key with a default,
 * so its result holds all seven. toBundle writes back whatever the map holds. Builder starts empty
 * or from a copy of an existing instance, takes values through chained setters, and build
 * snapshots its map into a new instance. The getters, equals, hashCode and toString all read that
 * one map, keyed by the bundle names.
 */
package com.evrerio.yarnapp.ui.paywall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the paywall screen's arguments in a map keyed by their bundle names. fromBundle fills every
 * key, using defaults; through Builder a key is present only if set, so presence is tracked apart
 * from value.
 */
public class ComparisonPaywallFragmentArgs implements NavArgs {
  /**
   * Raw map from bundle key to a boxed Integer, Boolean or String. Whether a key is present
   * matters to equals and toBundle, so an absent key and a key holding its default value are kept
   * apart.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which then fills every key itself.
   */
  private ComparisonPaywallFragmentArgs() {
  }

  private ComparisonPaywallFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder that supplied the map do not change
    // this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ComparisonPaywallFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ComparisonPaywallFragmentArgs __result = new ComparisonPaywallFragmentArgs();
    // Set before any value is read, so unparcelling the bundle uses this class's loader.
    bundle.setClassLoader(ComparisonPaywallFragmentArgs.class.getClassLoader());
    // Keys absent from the bundle take their default from the navigation graph instead of being
    // left out. toBundle then writes them too, so the bundle it returns holds every key.
    if (bundle.containsKey("story_id")) {
      int storyId;
      storyId = bundle.getInt("story_id");
      __result.arguments.put("story_id", storyId);
    } else {
      // Example: a bundle holding only story_id 5 yields story_id 5, episode_id -1, all three
      // flags false, referrer "applaunch" and render_type "chat".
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
      // The key can be present with a null value. That case is rejected here, while an absent key
      // takes its default.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("referrer", referrer);
    } else {
      __result.arguments.put("referrer", "applaunch");
    }
    if (bundle.containsKey("render_type")) {
      String renderType;
      renderType = bundle.getString("render_type");
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("render_type", renderType);
    } else {
      __result.arguments.put("render_type", "chat");
    }
    return __result;
  }

  /**
   * Unboxes the stored Integer. If the key was never put in the map, which can happen only through
   * Builder, the value is null and unboxing throws NullPointerException.
   */
  public int getStoryId() {
    return (int) arguments.get("story_id");
  }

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
    // Returns the map entry as it is. The key is absent only for an instance built without
    // setReferrer, and then this gives null.
    return (String) arguments.get("referrer");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRenderType() {
    return (String) arguments.get("render_type");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Uses getClass rather than instanceof, so an instance of any subclass never equals one of
    // this class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ComparisonPaywallFragmentArgs that = (ComparisonPaywallFragmentArgs) object;
    // For each int and boolean key, presence must match first. The value is read only when the key
    // is present, since the getter would otherwise unbox null.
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
    // String keys compare by getter value, so an absent key reads as null. Two instances that both
    // lack referrer pass, and the presence test above stops an absent key from matching a set one.
    if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
      return false;
    }
    if (arguments.containsKey("render_type") != that.arguments.containsKey("render_type")) {
      return false;
    }
    if (getRenderType() != null ? !getRenderType().equals(that.getRenderType()) : that.getRenderType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Calls every getter without a presence check, so it needs every int and boolean key set, as
    // fromBundle ensures. If one is missing, unboxing throws NullPointerException.
    int result = 1;
    // Example: story_id 5 and episode_id -1 give 31*1+5 = 36, then 31*36-1 = 1115, before the
    // flags and strings are folded in.
    result = 31 * result + getStoryId();
    result = 31 * result + getEpisodeId();
    result = 31 * result + (getFromCatalog() ? 1 : 0);
    result = 31 * result + (getFromChat() ? 1 : 0);
    result = 31 * result + (getFromSearch() ? 1 : 0);
    result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
    result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Calls every getter, so like hashCode it needs every int and boolean key present.
    return "ComparisonPaywallFragmentArgs{"
        + "storyId=" + getStoryId()
        + ", episodeId=" + getEpisodeId()
        + ", fromCatalog=" + getFromCatalog()
        + ", fromChat=" + getFromChat()
        + ", fromSearch=" + getFromSearch()
        + ", referrer=" + getReferrer()
        + ", renderType=" + getRenderType()
        + "}";
  }

  /**
   * Writes only the keys present in the map. A receiver reading this bundle with fromBundle gets
   * the default for any key left out.
   */
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Example: an instance from a Builder that only called setStoryId(3) yields a bundle with just
    // story_id 3.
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

  /**
   * Collects arguments in its own map. Nothing is checked at build time, so a key left unset stays
   * absent in the built instance and in its toBundle output.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ComparisonPaywallFragmentArgs original) {
      // Copies the original's entries, so setters here leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no keys, and none of fromBundle's defaults are applied.
     */
    public Builder() {
    }

    @NonNull
    public ComparisonPaywallFragmentArgs build() {
      // The constructor copies the map, so build can be called again after more setter calls, and
      // each result is a separate snapshot.
      ComparisonPaywallFragmentArgs result = new ComparisonPaywallFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setStoryId(int storyId) {
      // Overwrites any earlier value for the key, so the last call wins.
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
      // Rejects null at runtime as well, since the annotation alone does not stop a caller from
      // passing null.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @NonNull
    public Builder setRenderType(@NonNull String renderType) {
      if (renderType == null) {
        throw new IllegalArgumentException("Argument \"render_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("render_type", renderType);
      return this;
    }

    /**
     * Like the outer getters, this throws NullPointerException when the key was never set, because
     * unboxing null fails.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRenderType() {
      return (String) arguments.get("render_type");
    }
  }
}
