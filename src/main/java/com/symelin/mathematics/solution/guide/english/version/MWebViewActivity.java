/*
 * Picks the page to show from the intent's matterToLoad extra and loads it into a WebView that is
 * built in code and set as the whole content view.
 */
package com.symelin.mathematics.solution.guide.english.version;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page that the calling screen asks for: a link ("http"), a bundled formula page
 * ("formulas") or a bundled solution page ("solutions").
 */
public class MWebViewActivity extends Activity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = new WebView(this);
        setContentView(webView);

        Intent intent = getIntent();
        String matterToLoad = intent.getStringExtra("matterToLoad");
        String url;
        // The constant comes first in equals, so a missing matterToLoad is simply no match; a link
        // is loaded exactly as given in selectedDetail.
        if ("http".equals(matterToLoad)) {
            url = intent.getStringExtra("selectedDetail");
        } else if ("formulas".equals(matterToLoad)) {
            url = "file:///android_asset/formulas/" + intent.getStringExtra("selectedFormula") + ".html";
        } else {
            url = "file:///android_asset/solutions/" + intent.getStringExtra("selectedExam")
                    + "/" + intent.getStringExtra("selectedYear")
                    + "/Paper" + intent.getStringExtra("selectedPaper")
                    + "/" + intent.getStringExtra("selectedQuestion") + ".html";
        }
        webView.loadUrl(url);
    }
}
