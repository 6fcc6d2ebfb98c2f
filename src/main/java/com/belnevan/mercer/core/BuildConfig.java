package com.belnevan.mercer.core;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "com.belnevan.mercer.core";

  public static final String BUILD_TYPE = "release";

  public static final String BASE_URL = "https://api.canteen.example";

  public static final String QRCODE_URL = "https://h5.canteen.example/";

  public static final String DOWNLOAD_URL = "https://www.canteen.example/downloadHd/";
}
