/*
 * Steps through multiple-choice questions one at a time and marks the correct option in green
 * instead of asking for an answer. Each question comes from the database table named by the
 * "paper" extra. fillAllFields resets the four option views and fills them from one row. It can
 * also show an image named in the row and then calls checkAnswer to colour the right option. The
 * Previous and Next buttons move currentQuestion within 1..totalQuestions and refill the screen.
 * Back and the up arrow show an interstitial if one is loaded, and failed ad loads retry after a
 * growing delay.
 */
package com.daltario.cdlpracticetest.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.daltario.cdlpracticetest.MyApplication;
import com.daltario.cdlpracticetest.R;
import com.daltario.cdlpracticetest.ads.AdsManager;
import com.daltario.cdlpracticetest.database.ExternalDatabaseHelper;
import com.daltario.cdlpracticetest.ui.base.BaseActivity;
import com.daltario.cdlpracticetest.utils.RandomPaperUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LearningSet extends BaseActivity implements View.OnClickListener {
	/**
	 * currentQuestion is a 1-based position; item currentQuestion-1 of questionNumbers is the _id
	 * of the row shown.
	 */
	private int currentQuestion = 1, totalQuestions;
	private ArrayList<Integer> questionNumbers;
	private TextView textQuestionNo,textQuestion,textOption1,textOption2,textOption3,textOption4;
	private ImageView imageQuestion;
	private Button btnPrevious,btnNext;
	private SQLiteDatabase databaseOperations;
	private ExternalDatabaseHelper externalDatabaseHelper;
	private RandomPaperUtility randomPaperUtility;
	private String paper = "";
	private String title = "";
	private String TABLE_NAME = "";
	/**
	 * Letter of the correct option for the current row. fillAllFields sets it and checkAnswer
	 * reads it.
	 */
	private String answer = "";
	private MaxAdView maxAdView;
	private MaxInterstitialAd interstitialAd = null;
	/**
	 * Count of consecutive failed interstitial loads. It is reset on success and sets the retry
	 * delay.
	 */
	private double retryAttempt = 0;
	private boolean isFirstLoad = true;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_set);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extras are read with no defaults, so the launching intent must supply paper, title
        // and totalQuestions. The paper name is used as the table name.
        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        TABLE_NAME = paper;
        setTitle(title);
		textQuestionNo = findViewById(R.id.textQuestionNo);
		textQuestion = findViewById(R.id.textQuestion);
		imageQuestion = findViewById(R.id.imageQuestion);
		textOption1 = findViewById(R.id.textOption1);
		textOption2 = findViewById(R.id.textOption2);
		textOption3=findViewById(R.id.textOption3);
		textOption4 = findViewById(R.id.textOption4);
		btnPrevious = findViewById(R.id.btnPrevious);
		btnNext = findViewById(R.id.btnNext);
		btnPrevious.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		//database related
		externalDatabaseHelper = new ExternalDatabaseHelper(LearningSet.this);
        try
        {
            // Must run before fillAllFields opens the database. An IOException is only logged.
            externalDatabaseHelper.createDataBase();
        }
        catch(IOException ioException)
        {
        	ioException.printStackTrace();
        }

        randomPaperUtility = new RandomPaperUtility();
        // Expected to hold at least totalQuestions ids, one per position.
        questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);

        fillAllFields();

		maxAdView = findViewById(R.id.max_ad_view);
		AdsManager.loadBanner(maxAdView, this);
		MyApplication.instance().checkAndShowRating(this);

		initInterstitial();
	}

	private void fillAllFields() {

		// The option views are reused between questions, so any option hidden or coloured green
		// for the previous row must be restored first. Otherwise a two-option question would leave
		// options 3 and 4 hidden on the next one.
		textOption1.setVisibility(View.VISIBLE);
		textOption2.setVisibility(View.VISIBLE);
		textOption3.setVisibility(View.VISIBLE);
		textOption4.setVisibility(View.VISIBLE);

		textOption1.setTextColor(Color.WHITE);
		textOption2.setTextColor(Color.WHITE);
		textOption3.setTextColor(Color.WHITE);
		textOption4.setTextColor(Color.WHITE);

		Cursor databaseCursor = null;
		try {
			databaseOperations = externalDatabaseHelper.openDataBase();

			// Expects one row for this id. Column 1 is the question, 2 an optional image name, 3
			// to 6 options a to d, and 7 the answer letter.
			databaseCursor = databaseOperations.rawQuery("select * from "+TABLE_NAME+" where _id ="+String.valueOf(questionNumbers.get(currentQuestion-1)), null);
			databaseCursor.moveToFirst();
			textQuestionNo.setText(getResources().getString(R.string.question)+ currentQuestion + getResources().getString(R.string.of)+ totalQuestions);
			textQuestion.setText(databaseCursor.getString(1));
			// A null image column hides the image view; otherwise the name is lowercased before
			// lookup, since Android resource names are lowercase.
			if (databaseCursor.getString(2)!=null){
				imageQuestion.setVisibility(View.VISIBLE);
				loadImage(databaseCursor.getString(2).toLowerCase());
			} else {
				imageQuestion.setVisibility(View.GONE);
			}
			// Each null option column hides its view, so a true/false row with nulls in columns 5
			// and 6 shows only two options.
			if (databaseCursor.getString(3)!=null){
				textOption1.setText(databaseCursor.getString(3));
			} else {
				textOption1.setVisibility(View.GONE);
			}
			if (databaseCursor.getString(4)!=null){
				textOption2.setText(databaseCursor.getString(4));
			} else {
				textOption2.setVisibility(View.GONE);
			}
			if (databaseCursor.getString(5)!=null){
				textOption3.setText(databaseCursor.getString(5));
			} else {
				textOption3.setVisibility(View.GONE);
			}
			if (databaseCursor.getString(6)!=null){
				textOption4.setText(databaseCursor.getString(6));
			} else {
				textOption4.setVisibility(View.GONE);
			}
			answer = databaseCursor.getString(7);
			// Must run after the colour reset above, or a green mark from an earlier question
			// could remain.
			checkAnswer();
		} finally {
			if (databaseCursor != null) {
				databaseCursor.close();
			}
			if (externalDatabaseHelper != null) {
				// The helper is closed after every question, so each call reopens it.
				externalDatabaseHelper.close();
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnPrevious:
			// At the first or last position the click does nothing and the screen is not refilled.
			if (currentQuestion>1) {
				currentQuestion--;
				fillAllFields();
			}
			break;
		case R.id.btnNext:
			if (currentQuestion<totalQuestions) {
				currentQuestion++;
				fillAllFields();
			}
			break;
		default:
			break;
		}
    }

	private void checkAnswer() {
		// Only the lowercase letters a to d mark an option. Any other value leaves all four white.
		if (answer.equals("a")) {
			textOption1.setTextColor(Color.GREEN);
		} else if (answer.equals("b")) {
			textOption2.setTextColor(Color.GREEN);
		} else if (answer.equals("c")) {
			textOption3.setTextColor(Color.GREEN);
		} else if (answer.equals("d")) {
			textOption4.setTextColor(Color.GREEN);
		}
	}

	void loadImage(String imageName)
    {
        // Builds a "@drawable/name" reference and resolves it by name in this package, so a row
        // value "sign1" loads drawable sign1.
        String uri = "@drawable/" + imageName;
        int imageResource = getResources().getIdentifier(uri, null, getPackageName());
        // Looks the view up again rather than relying on the field set in onCreate.
        imageQuestion = findViewById(R.id.imageQuestion);
        Drawable res = getResources().getDrawable(imageResource);
        imageQuestion.setImageDrawable(res);
    }

	@Override
	public void onBackPressed() {
		// The ad is shown only if already loaded; the activity closes either way.
		showInterstitial();
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow reuses onBackPressed, so it also triggers the interstitial.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}

		return super.onOptionsItemSelected(item);
	}

	private void initInterstitial() {
		String id = getString(R.string.max_interstitial_id);
		interstitialAd = new MaxInterstitialAd(id, this);
		interstitialAd.setListener(new MaxAdListener() {
			@Override
			public void onAdLoaded(MaxAd ad) {
				retryAttempt = 0;
			}

			@Override
			public void onAdLoadFailed(String adUnitId, MaxError error) {
				retryAttempt++;

				// The delay doubles with each failure up to 2^6 seconds: 2 s after the first
				// failure, 8 s after the third, and 64 s from the sixth on.
				long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

				new Handler(Looper.getMainLooper()).postDelayed(() -> {
					// Any exception thrown by the delayed reload is discarded.
					try {
						interstitialAd.loadAd();
					} catch (Exception ignored) {

					}
				}, delayMillis);
			}

			@Override
			public void onAdDisplayFailed(MaxAd ad, MaxError error) {
				// A failed display starts a new load so a later back press can find an ad ready.
				interstitialAd.loadAd();
			}

			@Override
			public void onAdDisplayed(MaxAd ad) {
			}

			@Override
			public void onAdClicked(MaxAd ad) {
			}

			@Override
			public void onAdHidden(MaxAd ad) {
				// Interstitial Ad is hidden. Pre-load the next ad
				interstitialAd.loadAd();
			}
		});
		// The first load goes through AdsManager.loadAmazonInterstitial; any later call loads
		// directly.
		if (isFirstLoad) {
			AdsManager.loadAmazonInterstitial(this, interstitialAd);
			isFirstLoad = false;
		} else {
			interstitialAd.loadAd();
		}
	}

	private void showInterstitial() {
		if (interstitialAd != null) {
			if (interstitialAd.isReady()) {
				interstitialAd.showAd();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the activity adds no menu entries of its own.
		return true;
	}
}
