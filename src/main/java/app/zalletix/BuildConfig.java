package app.zalletix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.zalletix.bubaipin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ldy";
  public static final int VERSION_CODE = 100021;
  public static final String VERSION_NAME = "1.0.21";
  public static final boolean DEBUG_RELEASE = true;
  public static final String LDY_APP_VERSION = "1.0.21";
  public static final int API_SETTING = 1;
  public static final int H5_SETTING = 1;
  public static final boolean UPDATE_RELEASE = true;
}
