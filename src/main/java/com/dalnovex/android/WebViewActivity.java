/*
 * Shows one WebView that opens a fixed shopping page with JavaScript on and caching off, and logs
 * every navigation, page and resource URL the page produces. Resource URLs to the hard-coded host
 * that carry a c35 parameter are decoded to pull out a product id, which is only logged here.
 */
package com.dalnovex.android;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.net.URLDecoder;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set first, or findViewById returns null.
        setContentView(R.layout.webview);

        WebView myWebView = findViewById(R.id.webview);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setWebChromeClient(new WebChromeClient());

        // The client is installed before loadUrl so the very first request already passes through
        // the logging callbacks.
        myWebView.setWebViewClient(new MyWebViewClient());
        // History, form data, the cache and the cache mode are all reset before loading, so each
        // launch fetches the page fresh.
        myWebView.clearHistory();
        myWebView.clearFormData();
        myWebView.clearCache(true);
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        myWebView.loadUrl("https://www.flipkart.com");
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.v("UPDATED URL S==>", url);
            // Returning false lets the WebView load the URL itself, so this callback only observes
            // navigation.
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
                    // Example: the decoded text "…&c35=a&pid=XY1&z=2" splits on "&c35=" into
                    // "a&pid=XY1&z=2", then on "pid=" into "a&" and "XY1&z=2".
                    String[] pidParts = URLDecoder.decode(url, java.nio.charset.StandardCharsets.UTF_8.toString())
                            .split("&c35=", 2)[1].split("pid=", 2);

                    // Keeps the text up to the next "&", so "XY1&z=2" gives "XY1".
                    String productId = pidParts[1].split("&", 2)[0];
                    Log.v("PID=>", productId);
                }
            } catch (Exception e)
            {
              // A missing "&c35=" or "pid=" segment throws ArrayIndexOutOfBoundsException, and a
              // malformed escape makes decode throw; each is logged and the load carries on.
              Log.e("ERROR", "This is not the product page");
            }
        }
    }
}
