package com.dorsaren.sdk.webview;

public interface LoadedCallback {
}
