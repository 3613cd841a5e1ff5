/*
 * Payload of a registry entry; c() releases the ad's resources.
 */
package com.facebook.ads.internal;

public interface bv {
  void c();
}
