/*
 * Declares the only binding-variable id, _all, with the value zero.
 */
package com.evrerio.yarnapp;

public class BR {
  public static final int _all = 0;
}
