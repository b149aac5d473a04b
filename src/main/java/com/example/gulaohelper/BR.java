package com.example.gulaohelper;

/**
 * Ids of the bindable variables; the binding classes use these numbers directly.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 18;

  public static final int info = 22;
}
