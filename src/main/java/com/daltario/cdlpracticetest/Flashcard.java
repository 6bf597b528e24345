/*
 * Shows one flashcard at a time from the database table named by the intent's paper extra, using
 * the paper, title and totalQuestions that FlashcardChoice supplies. onCreate reads those extras,
 * prepares the database with ExternalDatabaseHelper and gets a list of row ids from
 * RandomPaperUtility. currentQuestion is a 1-based position into that list, shared by onClick and
 * fillAllFields. fillAllFields loads the row at that position and shows column 1 as the question
 * and column 2 as the answer. The answer stays hidden until the reveal button is tapped, and it is
 * hidden again on every Previous or Next tap. Back, including the action bar Up arrow, shows an
 * interstitial ad if AdManager has one before leaving.
 */
package com.daltario.cdlpracticetest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.daltario.cdlpracticetest.ads.AdManager;
import com.daltario.cdlpracticetest.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class Flashcard extends AppCompatActivity implements View.OnClickListener {
    private ExternalDatabaseHelper externalDatabaseHelper;
    private SQLiteDatabase databaseOperations;
    private Button btnPrevious, btnNext;
    private TextView textQuestionNo, textQuestion;
    private Button btnRevealAnswer;
    private TextView textAnswer;
    private ArrayList<Integer> questionNumbers;
    /**
     * currentQuestion runs from 1 to totalQuestions, and fillAllFields reads questionNumbers at
     * currentQuestion - 1.
     */
    private int currentQuestion = 1, totalQuestions;
    private RandomPaperUtility randomPaperUtility;
    /**
     * TABLE_NAME starts equal to paper and is replaced in fillAllFields when paper contains
     * "random".
     */
    private String paper = "", title = "", TABLE_NAME = "";

    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The launching intent must carry extras; FlashcardChoice always puts paper, title and
        // totalQuestions.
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

        // Each card opens with the answer hidden behind the reveal button.
        btnRevealAnswer.setVisibility(View.VISIBLE);
        textAnswer.setVisibility(View.GONE);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        try {
            // The database must be created before fillAllFields queries it; an IOException is only
            // printed, and the activity carries on.
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        randomPaperUtility = new RandomPaperUtility();
        // The list needs at least totalQuestions entries, because Next can move currentQuestion up
        // to totalQuestions.
        questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);

        fillAllFields();

        // --- Initialize and Load Ad Banner ---
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id)); // Get ID from strings.xml
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView); // Use utility to load
    }

    private void fillAllFields() {
        // For random papers, RandomPaperUtility derives the table from paper; this depends only on
        // paper, so each call gives the same table.
        if (paper.contains("random")) {
            TABLE_NAME = randomPaperUtility.getFlashcardsPaper(paper);
        }
        Cursor cursor = null;
        try {
            databaseOperations = externalDatabaseHelper.openDataBase();
            // For example, with currentQuestion 3 the id is questionNumbers.get(2); if that is 17,
            // the query ends in "where _id =17".
            String querySelectQuestions = "select * from " + TABLE_NAME + " where _id =" + String.valueOf(questionNumbers.get(currentQuestion - 1));
            cursor = databaseOperations.rawQuery(querySelectQuestions, null);
            // The code relies on the row existing, because columns 1 and 2 are read without
            // checking this result.
            cursor.moveToFirst();

            // The heading is the flashcard string, the position, the "of" string, then the total,
            // such as card 3 of 50.
            textQuestionNo.setText(getResources().getString(R.string.flashcard) + currentQuestion + getResources().getString(R.string.of) + totalQuestions);
            textQuestion.setText(cursor.getString(1));
            textAnswer.setText(cursor.getString(2));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (externalDatabaseHelper != null) {
                externalDatabaseHelper.close();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRevealAnswer:
                btnRevealAnswer.setVisibility(View.GONE);
                textAnswer.setVisibility(View.VISIBLE);
                break;
            case R.id.btnPrevious:
                // On the first card Previous loads nothing and only hides the answer again.
                if (currentQuestion > 1) {
                    currentQuestion--;
                    fillAllFields();
                }
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;
            case R.id.btnNext:
                // On the last card Next loads nothing and only hides the answer again.
                if (currentQuestion < totalQuestions) {
                    currentQuestion++;
                    fillAllFields();
                }
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // --- Show Interstitial Ad ---
        InterstitialAd ad = AdManager.getInterstitialAd();
        // The ad is shown only if AdManager returns one; leaving goes ahead either way.
        if (ad != null) {
            ad.show();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed, so it also shows the interstitial ad before finishing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated; returning true just lets the empty options menu be
        // displayed.
        return true;
    }
}
