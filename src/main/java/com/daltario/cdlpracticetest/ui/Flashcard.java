/*
 * Shows a deck of question-and-answer flashcards one at a time, reading each card from the
 * database table named by the "paper" extra. onCreate prepares the database, builds the list of
 * row ids and shows card 1. The Previous and Next buttons move currentQuestion and call
 * fillAllFields again, which opens and closes the database for each card. The answer stays hidden
 * until revealed, and every move hides it again. Leaving by back or the up arrow first shows an
 * interstitial ad if one is loaded, and failed ad loads are retried after a growing delay.
 */
package com.daltario.cdlpracticetest.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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

public class Flashcard extends BaseActivity implements View.OnClickListener {
	/**
	 * currentQuestion is a 1-based position from 1 to totalQuestions. It indexes questionNumbers,
	 * not the table directly.
	 */
	private int currentQuestion = 1, totalQuestions;
	private ArrayList<Integer> questionNumbers;
	private TextView textQuestionNo,textQuestion,textAnswer;
	private Button btnRevealAnswer,btnPrevious,btnNext;
	//database related
	private SQLiteDatabase databaseOperations;
	private ExternalDatabaseHelper externalDatabaseHelper;
	private RandomPaperUtility randomPaperUtility;
	private String paper = "";
	private String title = "";
	private String TABLE_NAME = "";
	private MaxAdView maxAdView;
	private MaxInterstitialAd interstitialAd = null;
	/**
	 * Count of consecutive failed interstitial loads. It is reset on success and sets the retry
	 * delay in onAdLoadFailed.
	 */
	private double retryAttempt = 0;
	private boolean isFirstLoad = true;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // All three extras are read with no defaults, so the launching intent must supply them.
        // The paper name is used as given as the table name.
        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        TABLE_NAME = paper;
        setTitle(title);
		textQuestionNo = findViewById(R.id.textQuestionNo);
		textQuestion = findViewById(R.id.textQuestion);
		btnRevealAnswer = findViewById(R.id.btnRevealAnswer);
		textAnswer = findViewById(R.id.textAnswer);
		btnPrevious = findViewById(R.id.btnPrevious);
		btnNext = findViewById(R.id.btnNext);
		btnRevealAnswer.setOnClickListener(this);
		textAnswer.setOnClickListener(this);
		btnPrevious.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		btnRevealAnswer.setVisibility(View.VISIBLE);
		textAnswer.setVisibility(View.GONE);
		externalDatabaseHelper = new ExternalDatabaseHelper(Flashcard.this);
        try
        {
            // Must run before the first openDataBase call in fillAllFields. An IOException is only
            // logged and the activity carries on.
            externalDatabaseHelper.createDataBase();
        }
        catch(IOException ioException)
        {
        	ioException.printStackTrace();
        }
        randomPaperUtility = new RandomPaperUtility();
        // Position i of this list holds the _id of card i+1, so totalQuestions of 20 needs at
        // least 20 ids here.
        questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);
        
        fillAllFields();

		maxAdView = findViewById(R.id.max_ad_view);
		AdsManager.loadBanner(maxAdView, this);
		MyApplication.instance().checkAndShowRating(this);

		initInterstitial();
	}

	private void fillAllFields() {

		Cursor databaseCursor = null;
		try {
			databaseOperations = externalDatabaseHelper.openDataBase();

			// Expects one row for the id at this position. Column 1 holds the question and column
			// 2 the answer.
			databaseCursor = databaseOperations.rawQuery("select * from "+TABLE_NAME+" where _id ="+String.valueOf(questionNumbers.get(currentQuestion-1)), null);
			databaseCursor.moveToFirst();

			// The label is the flashcard string, then the position, then the "of" string, then the
			// total, so card 3 of 20 puts 3 and 20 between the two resources.
			textQuestionNo.setText(getResources().getString(R.string.flashcard)+ currentQuestion + getResources().getString(R.string.of)+ totalQuestions);
			textQuestion.setText(databaseCursor.getString(1));
			textAnswer.setText(databaseCursor.getString(2));
		} finally {
			if (databaseCursor != null) {
				databaseCursor.close();
			}
			if (externalDatabaseHelper != null) {
				// The helper is closed after every card, so each call reopens it; keep
				// openDataBase and close paired.
				externalDatabaseHelper.close();
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnRevealAnswer:
			// Tapping the button swaps it for the answer. Tapping the answer text has no case here
			// and falls to default, so nothing happens.
			btnRevealAnswer.setVisibility(View.GONE);
			textAnswer.setVisibility(View.VISIBLE);
			break;
		case R.id.btnPrevious:
			// At the first card the position does not change, but the answer is still hidden
			// below.
			if (currentQuestion>1) {
				currentQuestion--;
				fillAllFields();
			}
			btnRevealAnswer.setVisibility(View.VISIBLE);
			textAnswer.setVisibility(View.GONE);
			break;
		case R.id.btnNext:
			// Stops at totalQuestions so questionNumbers.get never reads past the last id.
			if (currentQuestion<totalQuestions) {
				currentQuestion++;
				fillAllFields();
			}
			btnRevealAnswer.setVisibility(View.VISIBLE);
			textAnswer.setVisibility(View.GONE);
			break;
		default:
			break;
		}
    }

	@Override
	public void onBackPressed() {
		// The ad is shown only if it has already loaded; either way the activity then closes.
		showInterstitial();
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow goes through onBackPressed, so it also triggers the interstitial.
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

				// The delay doubles with each failure and caps at 2^6 seconds: attempt 1 waits 2
				// s, attempt 3 waits 8 s, and attempt 6 and later wait 64 s.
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
