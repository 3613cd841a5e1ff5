/*
 * Markup plus format; the static helper reads the markup from parsed ad data.
 */
package com.facebook.ads.internal;

public class bb {
  public final String a;
  public final ba k;

  public bb(String markup, ba format) {
    this.a = markup;
    this.k = format;
  }

  public static String a(bd adDataModel) {
    return adDataModel.j.a;
  }
}
