package com.billy.android.preloader;

/** Auto-generated resource references.  DO NOT MODIFY.
  */
public final class R {
  public static final class string {
    public final static int app_name = 0x7f0d002d;
  }
}
