/*
 * Fixed integer ids for the variables the bindings read and notify. The ids are not contiguous, so
 * a gap is not a missing variable.
 */
package com.sollevel.tvradio_gr;

/**
 * Binding variable ids. The binding classes compare against these numbers in setVariable and
 * pass them to notifyPropertyChanged.
 */
public class BR {
  /**
   * Id 0 follows the data binding rule for all properties: notifyPropertyChanged with it refreshes
   * every bound expression.
   */
  public static final int _all = 0;

  public static final int listener = 2;

  public static final int channelsModel = 3;

  public static final int item = 5;

  public static final int introCallback = 6;

  public static final int presenter = 8;

  public static final int radio = 10;

  public static final int dialogListener = 12;

  public static final int tvShow = 13;

  public static final int settings = 17;

  public static final int viewModel = 18;

  public static final int actions = 19;

  public static final int addStreamListener = 20;

  public static final int callback = 21;

  public static final int shareListener = 22;
}
