package cn.mibetia.supersdk.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.mibetia.supersdk.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean IS_LIBRARY = false;
  public static final boolean IS_ENABLED = true;
  public static final int SDK_VERSION_CODE = 421;
  public static final String SDK_VERSION_NAME = "4.2.1";
  public static final String BUILD_TIME = "201905151642";
  public static final boolean IS_MINIFIED = false;
}
