/*
 * Robolectric tests of WebViewActivity, the path that uses no React Native. start() builds the
 * activity through setup and returns its WebView with id webview. Instead of emitting events, this
 * path writes to the log under the tags UPDATED URL PF==>, PID=> and ERROR, and the tests read
 * those entries back. Each test gets a fresh activity and client.
 */
package com.dalnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
  private WebView start() {
    return Robolectric.buildActivity(WebViewActivity.class).setup().get().findViewById(R.id.webview);
  }

  @Test
  public void opensTheShopAndKeepsLinksInTheView() {
    WebView webView = start();
    assertTrue(webView.getSettings().getJavaScriptEnabled());
    // LOAD_NO_CACHE makes the WebView fetch every page from the network instead of the cache.
    assertEquals(WebSettings.LOAD_NO_CACHE, webView.getSettings().getCacheMode());
    assertEquals("https://www.flipkart.com", shadowOf(webView).getLastLoadedUrl());
    WebViewClient client = shadowOf(webView).getWebViewClient();
    // false keeps the link inside this WebView instead of handing it to another app.
    assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.flipkart.com/offers"));
    // No browser engine runs here: the test plays its page events.
    client.onPageStarted(webView, "https://www.flipkart.com", null);
    client.onPageFinished(webView, "https://www.flipkart.com");
    // The first entry under this tag is the page URL, logged by the callbacks played above.
    assertEquals("https://www.flipkart.com", ShadowLog.getLogsForTag("UPDATED URL PF==>").get(0).msg);
  }

  @Test
  public void logsProductIdsAndErrorsOfC35Urls() {
    WebView webView = start();
    WebViewClient client = shadowOf(webView).getWebViewClient();
    client.onLoadResource(webView, "https://www.flipkart.com/p?q=1&c35=x&pid=MOBF28FTQPHUPX83&lid=2");
    // Only the pid value is logged, without the host or the other parameters.
    assertEquals("MOBF28FTQPHUPX83", ShadowLog.getLogsForTag("PID=>").get(0).msg);
    client.onLoadResource(webView, "https://www.flipkart.com/api?c35=x");
    assertEquals("This is not the product page", ShadowLog.getLogsForTag("ERROR").get(0).msg);
    // A URL with a pid but no c35 adds neither a PID=> nor an ERROR entry, so both counts stay at
    // one.
    client.onLoadResource(webView, "https://www.flipkart.com/api?pid=ABC");
    assertEquals(1, ShadowLog.getLogsForTag("PID=>").size());
    assertEquals(1, ShadowLog.getLogsForTag("ERROR").size());
  }
}
