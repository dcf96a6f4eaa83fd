// Stand-in for React Native's ReactActivity (see README): it does the native side of the start
// and, as no JavaScript runs here, logs the component that it would run.
package com.facebook.react;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public abstract class ReactActivity extends AppCompatActivity {

  protected abstract String getMainComponentName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ReactApplicationContext context = new ReactApplicationContext(this);
    List<String> viewManagers = new ArrayList<>();
    for (ReactPackage reactPackage : ((ReactApplication) getApplication()).getReactNativeHost().getPackages()) {
      // The returned native modules are discarded here, while React Native registers them; only
      // the view manager names are kept.
      reactPackage.createNativeModules(context);
      for (ViewManager viewManager : reactPackage.createViewManagers(context)) {
        viewManagers.add(viewManager.getName());
      }
    }
    Log.i("ReactNative", "Running \"" + getMainComponentName() + "\" with view managers " + viewManagers);
  }
}
