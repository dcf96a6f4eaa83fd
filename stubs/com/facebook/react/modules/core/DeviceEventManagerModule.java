// Stand-in for React Native's DeviceEventManagerModule (see README): JavaScript would receive each
// event; here it is written to the log with its name and payload.
package com.facebook.react.modules.core;

import android.util.Log;

public class DeviceEventManagerModule {
  /**
   * A concrete class here, where React Native declares an interface.
   */
  public static class RCTDeviceEventEmitter {
    public void emit(String eventName, Object data) {
      Log.i("RCTDeviceEventEmitter", eventName + " " + data);
    }
  }
}
