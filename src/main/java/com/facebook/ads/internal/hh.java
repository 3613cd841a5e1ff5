/*
 * Reports impression and click events for an ad token, with extra data.
 */
package com.facebook.ads.internal;

import java.util.Map;

public interface hh {
  void a(String token, Map<String, String> impressionData);

  void b(String token, Map<String, String> clickData);
}
