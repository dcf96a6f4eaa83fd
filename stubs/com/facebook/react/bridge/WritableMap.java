// Stand-in for React Native's WritableMap (see README): a plain Java map that prints as {key=value}.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

public class WritableMap extends LinkedHashMap<String, Object> {
  public void putString(String key, String value) {
    put(key, value);
  }
}
