// Stand-in for React Native's ReactContext (see README): its one JavaScript module is the device
// event emitter, which writes each event to the log.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

public class ReactContext extends ContextWrapper {
  public ReactContext(Context base) {
    super(base);
  }

  public <T> T getJSModule(Class<T> moduleInterface) {
    // Any other class fails this cast, whereas React Native returns a module for each JavaScript
    // interface.
    return moduleInterface.cast(new RCTDeviceEventEmitter());
  }
}
