/*
 * Registers the CustomWebView view manager with React Native and adds no native modules, so the
 * app must list this package for the "CustomWebView" component to resolve.
 */
package com.dalnovex.android.nativeComponent;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

public class WebviewReactPackage implements ReactPackage {

  @Override
  @Nonnull
  public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactApplicationContext) {
    // Returns an empty list, since this package adds no native modules.
    return new ArrayList<>();
  }

  @Override
  @Nonnull
  public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactApplicationContext) {
    // Each call creates a new manager instance.
    return Arrays.<ViewManager>asList(new WebviewManager());
  }
}
