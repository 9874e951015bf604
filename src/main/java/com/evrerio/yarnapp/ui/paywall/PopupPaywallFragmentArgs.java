/*
 * Carries the single referrer argument in a private HashMap and converts it to and from a Bundle.
 * fromBundle always stores a referrer. The Builder stores one only when setReferrer is called, so
 * an instance built from an empty Builder has none, and its toBundle writes an empty Bundle.
 */
package com.evrerio.yarnapp.ui.paywall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PopupPaywallFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PopupPaywallFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later builder changes do not
   * reach it.
   */
  private PopupPaywallFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PopupPaywallFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PopupPaywallFragmentArgs __result = new PopupPaywallFragmentArgs();
    // Sets this class's loader on the bundle before reading from it.
    bundle.setClassLoader(PopupPaywallFragmentArgs.class.getClassLoader());
    // An absent referrer takes its default, "applaunch", from the navigation graph; a present null
    // throws instead.
    if (bundle.containsKey("referrer")) {
      String referrer;
      referrer = bundle.getString("referrer");
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("referrer", referrer);
    } else {
      __result.arguments.put("referrer", "applaunch");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReferrer() {
    // Returns null on an instance built without setReferrer, while instances from fromBundle
    // always hold a value.
    return (String) arguments.get("referrer");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Puts referrer only when it was set; a round trip through fromBundle then gives it its
    // default.
    Bundle __result = new Bundle();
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
    PopupPaywallFragmentArgs that = (PopupPaywallFragmentArgs) object;
    // When neither side holds referrer, both getters return null, and the next check treats them
    // as equal.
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
    // Example: an instance with no referrer hashes to 31*1+0 = 31.
    result = 31 * result + (getReferrer() != null ? getReferrer().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PopupPaywallFragmentArgs{"
        + "referrer=" + getReferrer()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so builder changes leave the original untouched.
     */
    public Builder(PopupPaywallFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public PopupPaywallFragmentArgs build() {
      PopupPaywallFragmentArgs result = new PopupPaywallFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setReferrer(@NonNull String referrer) {
      // Rejects null at run time, so a stored referrer is never null.
      if (referrer == null) {
        throw new IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referrer", referrer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferrer() {
      return (String) arguments.get("referrer");
    }
  }
}
