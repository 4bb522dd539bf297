/*
 * Shows one web page full-screen in a WebView with JavaScript on, taking the URL and title from
 * the launching intent's "url" and "title" extras. A plain WebViewClient keeps link navigation
 * inside this WebView instead of handing it to another app.
 */
package com.obbevel.livecricapp;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class webtube extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        setTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
