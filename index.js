import React from 'react';
import {AppRegistry, DeviceEventEmitter, requireNativeComponent} from 'react-native';

const CustomWebView = requireNativeComponent('CustomWebView');

DeviceEventEmitter.addListener('loadedUrl', event => console.log(event.url));

AppRegistry.registerComponent('Dalnovex', () => () => (
  <CustomWebView style={{flex: 1}} source="https://www.flipkart.com" />
));
