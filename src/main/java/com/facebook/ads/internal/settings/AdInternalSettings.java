/*
 * Global settings bundle; the ad server base URL is read from it.
 */
package com.facebook.ads.internal.settings;

import android.os.Bundle;

public class AdInternalSettings {
  public static final String STR_AD_SERVER_URL_KEY = "STR_AD_SERVER_URL_KEY";

  public static Bundle a = new Bundle();
}
