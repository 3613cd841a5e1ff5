/*
 * Two static helpers: one passes an orientation request straight to the given activity, and the
 * other turns a map into JSON text through org.json's JSONObject.
 */
package common.util.helper;

import android.app.Activity;

import org.json.JSONObject;

import java.util.Map;

public class CommonUtils {
  public static void setRequestedOrientation(Activity activity, int orientation) {
    activity.setRequestedOrientation(orientation);
  }

  public static String serialize(Map<String, ?> data) {
    return new JSONObject(data).toString();
  }
}
