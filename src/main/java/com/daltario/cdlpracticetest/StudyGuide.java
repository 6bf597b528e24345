/*
 * Displays one study-guide page: onCreate looks up the HTML stored under the intent's fileName in
 * the study_guide table and renders it in a WebView with a banner ad below. The query uses a bound
 * parameter, and the cursor and helper are closed before the page is loaded. If preparing the
 * database throws an IOException or no row matches, content stays empty and a blank page is shown.
 */
package com.daltario.cdlpracticetest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.daltario.cdlpracticetest.ads.AdManager;
import com.daltario.cdlpracticetest.database.ExternalDatabaseHelper;

import java.io.IOException;

public class StudyGuide extends AppCompatActivity {
    private WebView webView;
    private String title = "", fileName = "", content = "";
    /**
     * Name the table holding the HTML pages and its content column; rows are matched by a filename
     * column.
     */
    private String TABLE_NAME = "study_guide", COLUMN_CONTENT = "content";
    private ExternalDatabaseHelper externalDatabaseHelper;
    private SQLiteDatabase databaseOperations;
    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_guide);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        title = getIntent().getExtras().getString("title");
        fileName = getIntent().getExtras().getString("fileName");

        webView = (WebView)findViewById(R.id.webView);
        setTitle(title);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        Cursor cursor = null;
        try{
            // An IOException from either call skips the query, leaving content as the empty
            // string.
            externalDatabaseHelper.createDataBase();
            databaseOperations = externalDatabaseHelper.openDataBase();

            // fileName is passed as a bound argument instead of being joined into the SQL text, so
            // its characters are matched literally.
            cursor = databaseOperations.rawQuery("select " + COLUMN_CONTENT + " from " + TABLE_NAME + " where filename = ?", new String[]{fileName});
            // Only the first matching row is used; with none, content keeps its empty default.
            if(cursor.moveToFirst())
                content = cursor.getString(0);
        }
        catch (IOException e){
            e.printStackTrace();
        }
        finally {
            if(cursor != null)
                cursor.close();
            if(externalDatabaseHelper != null)
                externalDatabaseHelper.close();
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // With a client set, links tapped in the page load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // The asset base URL lets relative image or stylesheet paths in the stored HTML resolve to
        // files in the app's assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", null);

        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));

        adContainerView.addView(adView);

        AdManager.loadBanner(this, adView);
    }

    /**
     * Adds nothing to the platform client; the superclass method returns false, so the WebView
     * loads each URL itself.
     */
    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //do not inflate
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        // The up arrow behaves as the back button.
        if(menuItem.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(menuItem);
    }
}
