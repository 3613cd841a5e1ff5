/*
 * One-shot HTTP GET to the ad server. The static a() builds the URL from the base in
 * AdInternalSettings plus a path and the query parameters, then runs the task on kx's pool. The
 * body is read off the main thread, and the callback runs in onPostExecute on the main thread. Any
 * HTTP status yields an lv, while an I/O failure yields null, which reaches the callback's
 * no-argument a().
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.facebook.ads.internal.settings.AdInternalSettings;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class lu extends AsyncTask<String, Void, lv> {
  public final Map<String, String> b;
  public Callback e;

  public lu(Context context, Map<String, String> headers) {
    this.b = headers;
  }

  public static void a(Context context, String path, Map<String, String> params, Callback callback) {
    // The base URL must be stored under STR_AD_SERVER_URL_KEY before any request, since Uri.parse
    // throws on null.
    Uri.Builder url = Uri.parse(AdInternalSettings.a.getString(
        AdInternalSettings.STR_AD_SERVER_URL_KEY)).buildUpon().appendPath(path);
    for (Map.Entry<String, String> param : params.entrySet()) {
      // Null values are skipped, so optional fields such as hints drop out of the query instead of
      // being sent as the text null.
      if (param.getValue() != null) {
        url.appendQueryParameter(param.getKey(), param.getValue());
      }
    }
    lu request = new lu(context, new HashMap<String, String>());
    request.e = callback;
    request.executeOnExecutor(kx.b, url.toString());
  }

  @Override
  protected lv doInBackground(String... urls) {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
      for (Map.Entry<String, String> header : b.entrySet()) {
        connection.setRequestProperty(header.getKey(), header.getValue());
      }
      int status = connection.getResponseCode();
      // Statuses of 400 and above are read from the error stream, so a 404 body still arrives as
      // text. try-with-resources accepts a null stream, which gives an empty body.
      try (InputStream body = status < 400
          ? connection.getInputStream() : connection.getErrorStream()) {
        return new lv(status, body == null
            ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8));
      }
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  protected void onPostExecute(lv response) {
    // A null callback makes the request fire-and-forget, which is how hi uses it.
    if (e == null) {
      return;
    }
    if (response == null) {
      e.a();
    } else {
      e.a(response);
    }
  }

  public interface Callback {
    void a(lv response);

    void a();
  }
}
