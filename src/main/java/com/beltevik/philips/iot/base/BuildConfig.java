package com.beltevik.philips.iot.base;

/**
 * Build settings of the base module. IS_TEST picks the test web hosts; this build is not a test
 * build.
 */
public final class BuildConfig {
  public static final boolean IS_TEST = false;
}
