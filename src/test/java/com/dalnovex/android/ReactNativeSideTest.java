/*
 * Robolectric tests of the React Native path: customWebView builds the view through
 * WebviewReactPackage and its single view manager, as the host would, then sets the source prop.
 * The device event emitter on this classpath writes each event to the log under
 * RCTDeviceEventEmitter. events() reads those lines back, so the tests compare the text JavaScript
 * would have received. The last test starts MainActivity and checks the component name and view
 * managers logged by ReactActivity's onCreate.
 */
package com.dalnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebViewClient;

import com.dalnovex.android.nativeComponent.CustomWebView;
import com.dalnovex.android.nativeComponent.WebviewManager;
import com.dalnovex.android.nativeComponent.WebviewReactPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReactNativeSideTest {

  /** Creates the view as React Native's host does and sets its prop "source" by name. */
  private CustomWebView customWebView() throws ReflectiveOperationException {
    ReactPackage reactPackage = new WebviewReactPackage();
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    assertTrue(reactPackage.createNativeModules(context).isEmpty());
    assertEquals(1, reactPackage.createViewManagers(context).size());
    WebviewManager manager = (WebviewManager) reactPackage.createViewManagers(context).get(0);
    assertEquals("CustomWebView", manager.getName());
    CustomWebView view = manager.createViewInstance(new ThemedReactContext(context));
    // updateProperty finds the method whose @ReactProp name is source and passes it the raw
    // string; the first test checks that this ends in a loadUrl.
    manager.updateProperty(view, "source", "https://www.flipkart.com");
    return view;
  }

  private String events() {
    // Keeps only the messages, each written as event name, a space, then the payload map. For
    // example, the list [loadedUrl {url=...}] holds one event.
    return ShadowLog.getLogsForTag("RCTDeviceEventEmitter").stream().map(item -> item.msg).toList().toString();
  }

  @Test
  public void sourcePropLoadsTheUrl() throws ReflectiveOperationException {
    assertEquals("https://www.flipkart.com", shadowOf(customWebView()).getLastLoadedUrl());
  }

  @Test
  public void navigationIsSentToJavaScriptAndStillLoads() throws ReflectiveOperationException {
    CustomWebView view = customWebView();
    // false means the WebView keeps loading the link itself, yet the navigation is still reported
    // to JavaScript.
    assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.flipkart.com/offers"));
    assertEquals("[loadedUrl {url=https://www.flipkart.com/offers}]", events());
  }

  @Test
  public void productIdsAreSentToJavaScript() throws ReflectiveOperationException {
    CustomWebView view = customWebView();
    WebViewClient client = shadowOf(view).getWebViewClient();
    client.onLoadResource(view, "https://www.flipkart.com/p?q=1&c35=x&pid=MOBF28FTQPHUPX83&lid=2");
    // The empty pid produces no event, which is why the list below has a single entry.
    client.onLoadResource(view, "https://www.flipkart.com/p?q=1&c35=x&pid=&lid=2");
    // Only the host and the pid reach JavaScript: the scheme, the path /p and the parameters q,
    // c35 and lid are all dropped from the first resource URL.
    assertEquals("[loadedUrl {url=www.flipkart.com?pid=MOBF28FTQPHUPX83}]", events());
    // A c35 URL with no pid is logged as an error under the tag ERROR.
    client.onLoadResource(view, "https://www.flipkart.com/api?c35=x");
    assertEquals("This is not the product page", ShadowLog.getLogsForTag("ERROR").get(0).msg);
  }

  @Test
  public void mainActivityRunsDalnovexWithCustomWebView() {
    // setup drives the activity through create, start and resume. ReactActivity's onCreate casts
    // the application to ReactApplication and logs the component it would run, with the view
    // manager names from MainApplication's packages.
    Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals("Running \"Dalnovex\" with view managers [CustomWebView]",
        ShadowLog.getLogsForTag("ReactNative").get(0).msg);
  }
}
