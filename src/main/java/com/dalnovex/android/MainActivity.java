package com.dalnovex.android;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript.
   */
  @Override
  protected String getMainComponentName() {
    // Must equal the component name the JavaScript side registers, or the app shows nothing.
    return "Dalnovex";
  }
}
