// Replacement of AgentWeb (com.just.agentweb, not served): the page client the app subclasses.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
