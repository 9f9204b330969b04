package app.util;

import android.graphics.RectF;
import android.os.RemoteException;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils {
  /** Logs the message line by line, in chunks of at most 4000 characters. */
  public static final void logWithStackTrace(int level, String message, Throwable t) {
    // Level 5 (Log.WARN) is kept. Every other level logs as 3 (Log.DEBUG).
    int logLevel = level == 5 ? 5 : 3;
    if (t != null) {
      message = message + "\n" + Log.getStackTraceString(t);
    }

    int start = 0;
    int length = message.length();

    // An empty message skips the loop, so nothing is logged.
    while (start < length) {
      int newlineIndex = message.indexOf('\n', start);
      // Without a further newline, the rest of the message is treated as one line.
      if (newlineIndex == -1) {
        newlineIndex = length;
      }

      while (true) {
        // Long lines are cut at 4000 characters. For example, a 9000-character line prints as
        // 4000, 4000 and 1000.
        int end = Math.min(newlineIndex, start + 4000);
        String part = message.substring(start, end);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(part, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        Log.println(logLevel, "OkHttp", part);
        if (end >= newlineIndex) {
          // The +1 skips the newline itself, so it is never printed.
          start = end + 1;
          break;
        }

        // Mid-line split: the next chunk starts exactly at end, so no character is lost.
        start = end;
      }
    }
  }

  /**
   * Returns the center point of the given {@code bounds}.
   *
   * @param bounds the rectangle from which to extract the center point
   * @return the center point of the given {@code bounds}.
   */
  public static float[] centerPoint(RectF bounds) {
    return new float[] {bounds.centerX(), bounds.centerY()};
  }

  /**
   * Returns an array of 8 floats, which are the corners in the dst rectangle mapped by
   * Matrix.mapPoints(dst) used to mapping boundary points.
   *
   * @param bounds the rectangle from which to extract the corners
   * @return the 8 corners of the given {@code bounds}.
   */
  public static float[] corners(RectF bounds) {
    // Pairs are x,y in order: top-left, top-right, bottom-right, bottom-left.
    float[] corners = new float[8];
    corners[0] = bounds.left;
    corners[1] = bounds.top;
    corners[2] = bounds.right;
    corners[3] = bounds.top;
    corners[4] = bounds.right;
    corners[5] = bounds.bottom;
    corners[6] = bounds.left;
    corners[7] = bounds.bottom;
    return corners;
  }

  public static int nextPowerOfTwo(int value) {
    // Smallest power of two at or above value. For 5: 32 - nlz(4) = 3, giving 8. For 8: 32 -
    // nlz(7) = 3, giving 8. For 0 or 1 the shift is 32 or 0, giving 1. Values above 2^30 give
    // Integer.MIN_VALUE.
    return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
  }

  /**
   * Returns a new {@link RectF} whose bounds are the bounding box of the given {@code points},
   * with each coordinate rounded to one decimal place.
   *
   * @param points an array of {@code 2n} floats, representing {@code n} points
   * @return the bounding box of the given {@code points}.
   */
  public static RectF boundsOf(float[] points) {
    // Starts inverted at infinity so the first point sets every side. With no points, sort() swaps
    // the sides and the result spans -inf to +inf.
    RectF bounds = new RectF(+Float.POSITIVE_INFINITY,
                             +Float.POSITIVE_INFINITY,
                             -Float.POSITIVE_INFINITY,
                             -Float.POSITIVE_INFINITY);
    // Stepping in pairs from index 1 ignores a trailing unpaired float.
    for (int i = 1; i < points.length; i += 2) {
      // Rounds to one decimal, e.g. 1.26 becomes 12.6, rounds to 13, and ends as 1.3.
      float x = Math.round(points[i - 1] * 10) / (float) 10;
      float y = Math.round(points[i] * 10) / (float) 10;
      if (x < bounds.left)
        bounds.left = x;
      if (y < bounds.top)
        bounds.top = y;
      if (x > bounds.right)
        bounds.right = x;
      if (y > bounds.bottom)
        bounds.bottom = y;
    }
    bounds.sort();
    return bounds;
  }

  public static void callJsFunction(JsBridge webView, String functionName, String arg) {
    // arg is inserted verbatim, so it must already be a JavaScript expression.
    webView.evaluateJs(functionName + "(" + arg + ");");
  }

  public static void sendJsonMap(JsBridge webView, String eventName, Map properties) {
    // Check if we can convert the `properties` map to a JSON object.
    JSONObject jsonObj;
    try {
      // If the conversion throws JSONException, a message is logged and nothing is sent.
      jsonObj = new JSONObject();
      for (Object key : properties.keySet()) {
        jsonObj.put((String) key, properties.get(key));
      }
    } catch (JSONException e) {
      Log.w("Ads", "Could not convert parameters to JSON.");
      return;
    }

    webView.sendJson(eventName, jsonObj);
  }

  public static void sendJsonObject(JsBridge webView, String eventName, JSONObject jsonObj) {
    if (jsonObj == null) {
      jsonObj = new JSONObject();
    }

    webView.sendString(eventName, jsonObj.toString());
  }

  /**
  * Tries to call a remote method. Checks for remote exceptions and null.
  *
  * @param <T> The wrapper type that we want to make a remote call on
  * @param ref a reference to the wrapper object
  * @param callee a functional interface that describes the remote methods
  */
  public static <T> void callRemoteMethod(AtomicReference<T> ref,
                                          RemoteCall<T> callee) {
    T remote = ref.get();
    // An empty reference means no call is made and nothing is logged.
    if (remote == null) {
      return;
    }

    try {
      callee.call(remote);
    } catch (RemoteException e) {
      Log.w("Ads", "#007 Could not call remote method.", e);
    }
  }

  public static void dispatchAfmaEvent(JsBridge webView, String signal, JSONObject jsonObj) {

    // Transform [signal] and [jsonObj] into JavaScript code.
    if (jsonObj == null) {
      jsonObj = new JSONObject();
    }
    String jsonMessage = jsonObj.toString();
    // The fallback no-op function keeps the script from throwing when window.AFMA_ReceiveMessage
    // is undefined.
    final String jsCode =
        "(window.AFMA_ReceiveMessage || function() {})('" + signal + "',"
        + jsonMessage + ");";


    Log.d("Ads", "Dispatching AFMA event: " + jsCode);

    webView.evaluateJs(jsCode);
  }

  /**
   * Like {@link java.util.Objects#requireNonNull(Object)}, but with an added index message
   * parameter.
   *
   * @param obj the object reference to check for nullity
   * @param index the index of the object reference
   * @return {@code obj} if not {@code null}
   * @throws java.lang.NullPointerException if {@code obj} is {@code null}
   */
  public static Object requireNonNullAt(Object obj, int index) {
    if (obj == null)
      throw new NullPointerException("at index " + index);
    return obj;
  }

  /** The ads web view's JavaScript bridge that the helpers above drive. */
  public interface JsBridge {
    void evaluateJs(String js);

    void sendJson(String eventName, JSONObject json);

    void sendString(String eventName, String json);
  }

  /** One call on a remote (binder) object. */
  public interface RemoteCall<T> {
    void call(T remote) throws RemoteException;
  }
}
