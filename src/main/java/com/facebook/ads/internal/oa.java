/*
 * WebView with JavaScript enabled that loads ad markup as HTML and exposes itself to the page as
 * the object named ad. Calls from the page are reposted to the UI thread before they reach the
 * consumer c. The view also owns a viewability checker over itself and a touch recorder installed
 * as its touch listener.
 */
package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Map;
import java.util.function.Consumer;

/** The ad's WebView: the markup reports click, complete, close and error through ad.a(event). */
@SuppressLint({"SetJavaScriptEnabled", "ViewConstructor"})
public class oa extends WebView {
  public final sy a = new sy(this);
  public final TouchDataRecorder b = new TouchDataRecorder();
  public Consumer<String> c;

  public oa(Context context, String markup) {
    super(context);
    getSettings().setJavaScriptEnabled(true);
    addJavascriptInterface(this, "ad");
    setOnTouchListener(b);
    loadDataWithBaseURL(null, markup, "text/html", "utf-8", null);
  }

  @JavascriptInterface
  public void a(final String event) {
    // JavascriptInterface methods run off the UI thread, hence the post. c is read at delivery
    // time, so a consumer set after the call still receives queued events.
    post(() -> {
      if (c != null) {
        c.accept(event);
      }
    });
  }

  public void b() {
    onPause();
  }

  public sy getViewabilityChecker() {
    return a;
  }

  public TouchDataRecorder getTouchDataRecorder() {
    return b;
  }

  public static class TouchDataRecorder implements View.OnTouchListener {
    public int a;
    public float b;
    public float c;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
      // Only ACTION_DOWN is counted, so a tap with moves counts once; the position of the last
      // press is kept.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        a++;
        b = event.getX();
        c = event.getY();
      }
      // Returning false leaves the event for the WebView to handle normally.
      return false;
    }

    public Map<String, Object> e() {
      return Map.of("count", a, "x", b, "y", c);
    }
  }
}
