/*
 * Debug overlay drawable. When enabled, it fills its bounds with translucent black, then writes
 * three text lines and the current viewable percent of a weakly held checker.
 */
package com.facebook.ads.internal;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class oc extends Drawable {
  public final Paint a = new Paint();
  public boolean i;
  public String j;
  public String k;
  public String l;
  /**
   * A weak reference, so the overlay does not keep the checker and its view alive.
   */
  public WeakReference<sy> n;

  public void c() {
    invalidateSelf();
  }

  public void a(boolean visible) {
    i = visible;
    c();
  }

  @Override
  public void draw(Canvas canvas) {
    // While disabled, draw paints nothing; a(true) enables it and invalidates the drawable to
    // redraw.
    if (!i) {
      return;
    }
    a.setColor(0xCC000000);
    canvas.drawRect(getBounds(), a);
    a.setColor(Color.WHITE);
    a.setTextSize(24);
    sy viewabilityChecker = n == null ? null : n.get();
    // Null strings print as "null" through String.valueOf; a cleared or missing checker shows "-".
    String[] lines = {j, k, l,
        "viewable: " + (viewabilityChecker == null ? "-" : viewabilityChecker.c + "%")};
    for (int line = 0; line < lines.length; line++) {
      // Lines sit at y 30, 60, 90 and 120, starting 8 pixels from the left.
      canvas.drawText(String.valueOf(lines[line]), 8, 30 * (line + 1), a);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    a.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    a.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
