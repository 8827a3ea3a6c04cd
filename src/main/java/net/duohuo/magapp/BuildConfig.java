package net.duohuo.magapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.duohuo.magapp.zsf";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavor";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.0.4";
  public static final String appUrlBase = "https://app.client-portal.example/";
  public static final String applicationId = "net.duohuo.magapp.zsf";
  public static final Boolean circleIndexFind = false;
  public static final Boolean foreignMarket = false;
}
