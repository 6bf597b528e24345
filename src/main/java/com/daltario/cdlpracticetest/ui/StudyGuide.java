/*
 * Shows one study guide page as HTML in a WebView. onCreate looks up the page by the "fileName"
 * extra in the study_guide table, reading its content column. It closes the cursor and helper,
 * then loads the text with the app's asset folder as base URL. A banner ad and a rating check
 * follow. The up arrow acts as back.
 */
package com.daltario.cdlpracticetest.ui;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.applovin.mediation.ads.MaxAdView;
import com.daltario.cdlpracticetest.MyApplication;
import com.daltario.cdlpracticetest.R;
import com.daltario.cdlpracticetest.ads.AdsManager;
import com.daltario.cdlpracticetest.database.ExternalDatabaseHelper;
import com.daltario.cdlpracticetest.ui.base.BaseActivity;

import java.io.IOException;

public class StudyGuide extends BaseActivity {
	private WebView webView;
	private String title = "", fileName="", content="";
	//database related
	private SQLiteDatabase databaseOperations;
	private ExternalDatabaseHelper externalDatabaseHelper;
	/**
	 * Fixed table and column the page text is read from; rows are matched on their filename
	 * column.
	 */
	private String TABLE_NAME = "study_guide";
	private String COLUMN_CONTENT = "content";
	private MaxAdView maxAdView;

	// -----------------------------------------------------------------------
	// Activity's Methods
	// -----------------------------------------------------------------------
	@SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_study_guide);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Both extras are read with no defaults, so the launching intent must supply them.
		title = getIntent().getExtras().getString("title");
		fileName = getIntent().getExtras().getString("fileName");
		webView = findViewById(R.id.webView);

		setTitle(title);
		externalDatabaseHelper = new ExternalDatabaseHelper(StudyGuide.this);
		Cursor databaseCursor = null;
        try
        {
            externalDatabaseHelper.createDataBase();
            databaseOperations = externalDatabaseHelper.openDataBase();

            // load the HTML content of the requested study guide page
            databaseCursor = databaseOperations.rawQuery("select "+COLUMN_CONTENT+" from "+TABLE_NAME+" where filename = ?", new String[]{fileName});
            // Only the first matching row is used. Without a row, or if createDataBase() throws
            // IOException, content stays empty and a blank page is loaded.
            if (databaseCursor.moveToFirst())
                content = databaseCursor.getString(0);
        }
        catch(IOException ioException)
        {
        	ioException.printStackTrace();
        } finally {
			if (databaseCursor != null) {
				databaseCursor.close();
			}
			if (externalDatabaseHelper != null) {
				// Closing here is safe because content already holds a copy of the text and the
				// WebView never touches the database.
				externalDatabaseHelper.close();
			}
		}
		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportMultipleWindows(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// Wide viewport with overview mode makes the page first render scaled to the screen width,
		// with pinch zoom allowed.
		webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);

		webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Defers to the default, which returns false, so the WebView itself opens links
                // inside the page.
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
		webView.loadDataWithBaseURL( "file:///android_asset/", content, "text/html", "utf-8", null );

		maxAdView = findViewById(R.id.max_ad_view);
		AdsManager.loadBanner(maxAdView, this);
		MyApplication.instance().checkAndShowRating(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow goes through onBackPressed; the result of super is still returned.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the activity adds no menu entries of its own.
		return true;
	}
}
