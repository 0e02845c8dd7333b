/*
 * Shows one fixed web page inside this activity through the layout's WebView.
 */
package calrizo.tj;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import calrizo.TJ.R;

/**
 * Opens the ChatGPT web page in a WebView.
 */
public class ChatGpt extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatgpt);
        WebView webView = findViewById(R.id.webview);
        // Both settings are changed before loadUrl, so the first load already runs with JavaScript
        // and DOM storage on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl("https://chatgpt.com/");
    }
}
