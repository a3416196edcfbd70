/*
 * Maps three binding property names to the fixed int ids 0, 1 and 2.
 */
package com.garretro.android;

public class BR {
  public static final int _all = 0;

  public static final int isLandscape = 1;

  public static final int viewModel = 2;
}
