package com.lzx.interaction;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lzx.interaction.V2";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20260424;
  public static final String VERSION_NAME = "V20260424";
  public static final String FLAVOR = "中性版_多维_老版本";
}
