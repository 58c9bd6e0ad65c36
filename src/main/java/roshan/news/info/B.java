package roshan.news.info;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the "more" page that the tapped screen stored under "B_Url" in "Fetchv".
 */
public class B extends Activity {

    public WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);
        web = findViewById(R.id.web);
        // Links on the page open here too, not in a browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getSharedPreferences("Fetchv", MODE_PRIVATE).getString("B_Url", ""));
    }
}
