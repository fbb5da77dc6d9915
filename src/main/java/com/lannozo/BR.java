/*
 * Fixed integer ids for the binding property names, with _all at 0.
 */
package com.lannozo;

public class BR {
  public static final int _all = 0;

  public static final int searchStatus = 1;

  public static final int viewModel = 2;
}
