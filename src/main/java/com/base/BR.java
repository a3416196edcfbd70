package com.base;

/**
 * Holds the same three ids as com.garretro.android.BR, so either class resolves identically.
 */
public class BR {
  public static final int _all = 0;

  public static final int isLandscape = 1;

  public static final int viewModel = 2;
}
