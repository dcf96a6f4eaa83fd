// Stand-in for React Native's ViewManager (see README), with the host's part of setting a prop by
// the name of its @ReactProp.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;

public abstract class ViewManager<T extends View> {
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  public void updateProperty(T view, String name, Object value) throws ReflectiveOperationException {
    // Calls each matching @ReactProp method with the raw value, skipping React Native's type
    // conversion.
    for (Method method : getClass().getMethods()) {
      ReactProp prop = method.getAnnotation(ReactProp.class);
      if (prop != null && prop.name().equals(name)) {
        method.invoke(this, view, value);
      }
    }
  }
}
