/*
 * Provides a React Native WebView that, once given a URL, loads it fresh and reports URLs to
 * JavaScript as "loadedUrl" device events carrying a "url" string. Navigation requests are passed
 * on unchanged. Resource requests to the hard-coded host that carry a c35 parameter are reduced to
 * a short URL built from the product id. No client or settings are installed until setDataAndLoad
 * runs.
 */
package com.dalnovex.android.nativeComponent;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.net.URLDecoder;

public class CustomWebView extends WebView {
    /**
     * Held so events can be emitted through the JavaScript device event emitter.
     */
    private ReactContext context;

    public CustomWebView(ReactContext context) {
        super(context);
        this.context = context;
    }

    /**
     * Every call installs a new client and clears history, form data and the cache before loading.
     */
    public void setDataAndLoad(String uri) {
        this.getSettings().setJavaScriptEnabled(true);
        this.setWebChromeClient(new WebChromeClient());

        this.setWebViewClient(new MyWebViewClient());
        this.clearHistory();
        this.clearFormData();
        this.clearCache(true);
        this.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        this.loadUrl(uri);
    }

    /**
     * The emitter is looked up again on every emit rather than cached.
     */
    private DeviceEventManagerModule.RCTDeviceEventEmitter emitter() {
        return context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
    }

    private void pushPayload(String eventName, WritableMap map) {
        emitter().emit(eventName, map);
    }

    /**
     * JavaScript listeners subscribe to "loadedUrl" and read the "url" key.
     */
    public void sendUrlToRCT(String url) {
        WritableMap map = Arguments.createMap();
        map.putString("url", url);
        pushPayload("loadedUrl", map);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.v("UPDATED URL S==>", url);
            // Real navigations and derived product URLs share one event name, so JavaScript cannot
            // tell them apart by name.
            sendUrlToRCT(url);
            return false;
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            Log.v("UPDATED URL P==>", url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.v("UPDATED URL PS==>", url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.v("UPDATED URL PF==>", url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Log.v("UPDATED URL L==>", url);

            try {
                // The product id sits in the "pid" value after the "c35" parameter of the decoded request
                if (url.contains("c35=") && url.contains("www.flipkart.com")) {
                    // Same parse as the activity: "…&c35=a&pid=XY1&z=2" leaves "XY1&z=2" in the
                    // second part.
                    String[] pidParts = URLDecoder.decode(url, java.nio.charset.StandardCharsets.UTF_8.toString())
                            .split("&c35=", 2)[1].split("pid=", 2);

                    String productId = pidParts[1].split("&", 2)[0];
                    // An id is empty when "pid=" is directly followed by "&", as in "pid=&z=2"; no
                    // event is sent then.
                    if (!productId.isEmpty()) {
                        // The built URL has no scheme.
                        sendUrlToRCT("www.flipkart.com?pid=" + productId);
                    }
                }
            } catch (Exception e) {
                Log.e("ERROR", "This is not the product page");
            }
        }
    }
}
