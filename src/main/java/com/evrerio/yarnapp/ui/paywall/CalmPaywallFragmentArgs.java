/*
 * Carries the paywall screen's seven navigation arguments, two int ids, three boolean source flags
 * and two strings, between a Bundle and typed getters. Values enter through fromBundle, which
 * reads the Bundle into the map, or through the Builder, which collects setter calls and hands its
 * map to the private constructor to copy. The getters unbox values from that map, and toBundle
 * writes the keys it holds back out. equals, hashCode and toString look at whether each key is
 * present as well as at its value, so an instance that lacks a key never equals one that holds it.
 */
package com.evrerio.yarnapp.ui.paywall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the paywall screen's navigation arguments in a raw map keyed by the same strings used in
 * the Bundle. fromBundle stores every key, using the default when the Bundle lacks it. In a Builder
 * a key is present only when its setter ran, so presence is tracked separately from the value.
 */
public class CalmPaywallFragmentArgs implements NavArgs {
  /**
   * Values are boxed Integer, Boolean or String objects stored under the Bundle key names. Because
   * the map is raw, every getter casts, and the int and boolean getters unbox, so reading an
   * absent key throws a NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map. Only fromBundle uses it, and fromBundle fills all seven keys before
   * returning.
   */
  private CalmPaywallFragmentArgs() {
  }

  /**
   * Copies the given map instead of keeping it, so setters called on a Builder after build do not
   * change instances already built.
   */
  @SuppressWarnings("unchecked")
  private CalmPaywallFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CalmPaywallFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CalmPaywallFragmentArgs __result = new CalmPaywallFragmentArgs();
    // Set before any key is read, so values the Bundle unparcels are loaded with this class's
    // loader.
    bundle.setClassLoader(CalmPaywallFragmentArgs.class.getClassLoader());
    // A missing story_id becomes -1. If the key holds a value of another type, getInt yields 0
    // rather than -1.
    if (bundle.containsKey("story_id")) {
      int storyId;
      storyId = bundle.getInt("story_id");
      __result.arguments.put("story_id", storyId);
    } else {
      __result.arguments.put("story_id", -1);
    }
    if (bundle.containsKey("episode_id")) {
      int episodeId;
      episodeId = bundle.getInt("episode_id");
      __result.arguments.put("episode_id", episodeId);
    } else {
      __result.arguments.put("episode_id", -1);
    }
    // Each flag defaults to false when absent, so through the getters an absent flag reads the
    // same as a passed false, and the map holds the key in both cases.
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
    // A missing referrer becomes "applaunch".
    if (bundle.containsKey("referrer")) {
      String referrer;
      referrer = bundle.getString("referrer");
      // A key present with a null value is rejected here. A missing key is still allowed and
      // takes its default.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("referrer", referrer);
    } else {
      __result.arguments.put("referrer", "applaunch");
    }
    // Follows the same rule as referrer: a present null throws, and a missing key becomes "chat".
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
   * Always succeeds on an instance from fromBundle, which fills every key. On a Builder-built
   * instance whose setStoryId never ran, the cast unboxes null and throws.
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

  /**
   * Returns null only on a Builder-built instance that never received a referrer. fromBundle and
   * setReferrer both keep null out of the map.
   */
  @NonNull
  public String getReferrer() {
    return (String) arguments.get("referrer");
  }

  @NonNull
  public String getRenderType() {
    return (String) arguments.get("render_type");
  }

  /**
   * Writes only the keys the map holds. For example, new
   * Builder().setStoryId(5).build().toBundle() holds just story_id. Passing that Bundle to
   * fromBundle gives episode_id -1, all three flags false, referrer "applaunch" and render_type
   * "chat".
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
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

  /**
   * Checks each key's presence before its value, so the primitive getters run only when both sides
   * hold the key. For example, a fromBundle instance holding every default never equals a Builder
   * instance built with no setters, because their presence checks differ.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CalmPaywallFragmentArgs that = (CalmPaywallFragmentArgs) object;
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
    // After the presence check above, getReferrer is null only when both sides lack the key, so
    // the null branch counts that pair as equal.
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
    int result = 1;
    // Mixes the fields in a fixed order with multiplier 31. For example, storyId 2 alone gives 31
    // * 1 + 2 = 33 before the next field is folded in. A primitive getter is read only when its
    // key is present; a missing key contributes 0.
    result = 31 * result + (arguments.containsKey("story_id") ? getStoryId() : 0);
    result = 31 * result + (arguments.containsKey("episode_id") ? getEpisodeId() : 0);
    // A flag adds 1 only when it is present and true, otherwise 0, so a missing flag and a false
    // one hash alike. equals still tells them apart, which hashCode allows.
    result = 31 * result + (arguments.containsKey("from_catalog") && getFromCatalog() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("from_chat") && getFromChat() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("from_search") && getFromSearch() ? 1 : 0);
    result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
    result = 31 * result + (getRenderType() != null ? getRenderType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads primitive arguments straight from the map, so a missing one prints as null.
    return "CalmPaywallFragmentArgs{"
        + "storyId=" + arguments.get("story_id")
        + ", episodeId=" + arguments.get("episode_id")
        + ", fromCatalog=" + arguments.get("from_catalog")
        + ", fromChat=" + arguments.get("from_chat")
        + ", fromSearch=" + arguments.get("from_search")
        + ", referrer=" + getReferrer()
        + ", renderType=" + getRenderType()
        + "}";
  }

  /**
   * Gathers arguments through chained setters. Only keys whose setter ran, or that were in the
   * copied original, reach the built instance.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from every key the original holds, so copying a fromBundle instance gives a Builder
     * with all seven keys already set.
     */
    public Builder(CalmPaywallFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    /**
     * Each call passes this map to the private constructor to copy, so one Builder can build
     * several instances and be changed between builds.
     */
    @NonNull
    public CalmPaywallFragmentArgs build() {
      CalmPaywallFragmentArgs result = new CalmPaywallFragmentArgs(arguments);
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
     * Like the outer getters, this unboxes the stored value and throws when the key was never set.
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

    /**
     * Returns null while the map lacks referrer, that is, when neither setReferrer nor the copied
     * original supplied it.
     */
    @NonNull
    public String getReferrer() {
      return (String) arguments.get("referrer");
    }

    @NonNull
    public String getRenderType() {
      return (String) arguments.get("render_type");
    }
  }
}
