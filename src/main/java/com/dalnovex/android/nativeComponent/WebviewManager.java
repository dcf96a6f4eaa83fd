/*
 * Exposes CustomWebView to React Native under the name "CustomWebView". Each view is created
 * against its themed context, and the "source" prop starts a load of that URL.
 */
package com.dalnovex.android.nativeComponent;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class WebviewManager extends SimpleViewManager<CustomWebView> {
    public static final String REACT_CLASS = "CustomWebView";
    private static ThemedReactContext context;

    @Override
    public CustomWebView createViewInstance(ThemedReactContext reactContext) {
        WebviewManager.context = reactContext;
        return new CustomWebView(reactContext);
    }

    @ReactProp(name = "source")
    public void setSrc(CustomWebView view, String uri) {
        // Each new source value reloads the view and clears its history and cache again.
        view.setDataAndLoad(uri);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
