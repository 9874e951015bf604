/*
 * Holds the three arguments gem_price, gem_sku and referrer in a private HashMap and moves them to
 * and from a Bundle. fromBundle fills every key: it takes a fixed default for each key the Bundle
 * lacks and rejects a string key that is present but null. The Builder starts either empty or from
 * an existing instance, and build copies whatever keys it holds, supplying no defaults. toBundle
 * writes back only present keys, and equals, hashCode and toString all read the same map.
 */
package com.evrerio.yarnapp.ui.paywall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class IapGemPaywallFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which then stores all three keys.
   */
  private IapGemPaywallFragmentArgs() {
  }

  /**
   * Copies the given map's entries into this instance's own map, so later Builder setter calls do
   * not change an instance that has already been built.
   */
  private IapGemPaywallFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static IapGemPaywallFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IapGemPaywallFragmentArgs __result = new IapGemPaywallFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(IapGemPaywallFragmentArgs.class.getClassLoader());
    // A missing key takes its default from the navigation graph, so the getters return that
    // default.
    if (bundle.containsKey("gem_price")) {
      // getInt is reached only when the key exists, so the value always comes from the Bundle or
      // from the explicit default below.
      int gemPrice = bundle.getInt("gem_price");
      __result.arguments.put("gem_price", gemPrice);
    } else {
      __result.arguments.put("gem_price", 0);
    }
    if (bundle.containsKey("gem_sku")) {
      String gemSku = bundle.getString("gem_sku");
      // A key that is present with a null value throws, rather than falling back to the default.
      if (gemSku == null) {
        throw new IllegalArgumentException("Argument \"gem_sku\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gem_sku", gemSku);
    } else {
      __result.arguments.put("gem_sku", "");
    }
    if (bundle.containsKey("referrer")) {
      String referrer;
      referrer = bundle.getString("referrer");
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("referrer", referrer);
    } else {
      __result.arguments.put("referrer", "balance");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getGemPrice() {
    // Unboxes the stored value. This works on any instance from fromBundle, which always stores
    // gem_price, but throws NullPointerException on one built from a Builder that never set it.
    return (int) arguments.get("gem_price");
  }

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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only present keys. An instance from fromBundle always yields all three, while one
    // built from an empty Builder yields an empty Bundle.
    Bundle __result = new Bundle();
    if (arguments.containsKey("gem_price")) {
      int gemPrice = (int) arguments.get("gem_price");
      __result.putInt("gem_price", gemPrice);
    }
    if (arguments.containsKey("gem_sku")) {
      String gemSku = (String) arguments.get("gem_sku");
      __result.putString("gem_sku", gemSku);
    }
    if (arguments.containsKey("referrer")) {
      String referrer;
      referrer = (String) arguments.get("referrer");
      __result.putString("referrer", referrer);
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
    IapGemPaywallFragmentArgs that = (IapGemPaywallFragmentArgs) object;
    // Each key is compared by presence, then by value. The string keys use a null-aware equals
    // because a key absent on both sides makes both getters return null.
    if (arguments.containsKey("gem_price") != that.arguments.containsKey("gem_price")) {
      return false;
    }
    if (arguments.containsKey("gem_price") && getGemPrice() != that.getGemPrice()) {
      return false;
    }
    if (arguments.containsKey("gem_sku") != that.arguments.containsKey("gem_sku")) {
      return false;
    }
    if (getGemSku() != null ? !getGemSku().equals(that.getGemSku()) : that.getGemSku() != null) {
      return false;
    }
    if (arguments.containsKey("referrer") != that.arguments.containsKey("referrer")) {
      return false;
    }
    if (getReferrer() != null ? !getReferrer().equals(that.getReferrer()) : that.getReferrer() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Unboxes gem_price only when it is present, so hashCode and toString work when it is missing.
    result = 31 * result + (arguments.containsKey("gem_price") ? getGemPrice() : 0);
    result = 31 * result + (getGemSku() != null ? getGemSku().hashCode() : 0);
    result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IapGemPaywallFragmentArgs{"
        + "gemPrice=" + arguments.get("gem_price")
        + ", gemSku=" + getGemSku()
        + ", referrer=" + getReferrer()
        + "}";
  }

  /**
   * Mutable map for assembling arguments. Unlike fromBundle, it adds no defaults, so only keys
   * that were set or copied in reach build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(IapGemPaywallFragmentArgs original) {
      // Copies the original's entries, so setter calls on the builder leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public IapGemPaywallFragmentArgs build() {
      IapGemPaywallFragmentArgs result = new IapGemPaywallFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGemPrice(int gemPrice) {
      this.arguments.put("gem_price", gemPrice);
      return this;
    }

    @NonNull
    public Builder setGemSku(@NonNull String gemSku) {
      if (gemSku == null) {
        throw new IllegalArgumentException("Argument \"gem_sku\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gem_sku", gemSku);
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

    @SuppressWarnings("unchecked")
    public int getGemPrice() {
      // Throws NullPointerException on unboxing if gem_price was neither copied in nor set.
      return (int) arguments.get("gem_price");
    }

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
  }
}
