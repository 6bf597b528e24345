/*
 * Runs one practice test session, with a list of question ids that is either a fresh sequence or
 * the ids passed back for a retry. Each id is looked up in the SQLite table named by the paper
 * extra and shown as a question with up to four options. Taps are graded and the session's tally
 * is handed to TestResult. onCreate loads the ids and calls fillAllFields for the first question,
 * and onClick then drives grading, the 50/50 hint and moving forward. fillAllFields sets answer,
 * totalOptions and questionAttempted, and checkAnswer and use5050 read them. A banner is shown, a
 * rewarded ad refills the 50/50 hint, and an interstitial may show on exit.
 */
package com.daltario.cdlpracticetest.ui;

import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.appcompat.app.AlertDialog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.daltario.cdlpracticetest.MyApplication;
import com.daltario.cdlpracticetest.R;
import com.daltario.cdlpracticetest.ads.AdsManager;
import com.daltario.cdlpracticetest.database.ExternalDatabaseHelper;
import com.daltario.cdlpracticetest.ui.base.BaseActivity;
import com.daltario.cdlpracticetest.utils.RandomPaperUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * One screen of the test; it listens for clicks on the four options, the 50/50 label and both
 * buttons itself.
 */
public class Test extends BaseActivity implements View.OnClickListener {

    private MaxAdView maxAdView;
    /**
     * Shown when the free 50/50 is used up; its reward callback grants the hint at once.
     */
    private MaxRewardedAd rewardedAd;
    private TextView textQuestionNo, textQuestion, textOption1,
            textOption2, textOption3, textOption4, textUse5050;
    /**
     * Set by checkAnswer and cleared per question; Next and Finish use it to count a skipped
     * question as wrong.
     */
    private boolean questionAttempted = false;
    /**
     * currentQuestion is 1-based, so the id for it sits at questionNumbers index currentQuestion -
     * 1.
     */
    private int currentQuestion = 1, totalQuestions, correctAnswers = 0,
            correctAnswersRequired, totalOptions = 0,
            retryAttempt;
    /**
     * Free 50/50 uses left. At 0 or below, the hint label asks for a rewarded ad instead.
     */
    public int totalChances = 1;
    /**
     * answer and clickedOption hold option letters "a" to "d"; TABLE_NAME is the paper name and is
     * placed straight into the SQL text.
     */
    private String paper = "", title = "", attemptType = "",
            TABLE_NAME = "", clickedOption = "", answer = "";

    private Button btnNext, btnFinishTest;
    private ImageView imageQuestion;

    /**
     * Question ids counted as wrong; it may get the same id twice only through different paths (a
     * wrong answer is marked attempted, so Next does not add it again).
     */
    private ArrayList<Integer> incorrectQuestionNumbers = new ArrayList<>();
    /**
     * Database _id values to ask, in the order they are shown; its size is expected to reach
     * totalQuestions.
     */
    private ArrayList<Integer> questionNumbers;
    private Random rand;
    private Intent intentTestResult;

    private ExternalDatabaseHelper externalDatabaseHelper;
    private RandomPaperUtility randomPaperUtility;
    private SQLiteDatabase databaseOperations;
    private MaxInterstitialAd interstitialAd = null;
    /**
     * Failed interstitial loads in a row, used as the backoff exponent; reset to 0 on a successful
     * load.
     */
    private double interstitialRetryAttempt = 0;
    private boolean isFirstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        rand = new Random();

        // All five extras are expected; getExtras() on an intent that has none returns null, so
        // this activity must be started with them.
        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        attemptType = getIntent().getExtras().getString("attemptType");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        correctAnswersRequired = getIntent().getExtras().getInt("correctAnswersRequired");
        // Each paper is its own table, so the paper name is also the table queried for questions.
        TABLE_NAME = paper;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        intentTestResult = new Intent();

        textQuestionNo = findViewById(R.id.textQuestionNo);
        textQuestion = findViewById(R.id.textQuestion);
        imageQuestion = findViewById(R.id.imageQuestion);
        textOption1 = findViewById(R.id.textOption1);
        textOption2 = findViewById(R.id.textOption2);
        textOption3 = findViewById(R.id.textOption3);
        textOption4 = findViewById(R.id.textOption4);
        textUse5050 = findViewById(R.id.textUse5050);
        btnNext = findViewById(R.id.btnNext);
        btnFinishTest = findViewById(R.id.btnFinishTest);

        //Registering OnClick listeners
        textOption1.setOnClickListener(this);
        textOption2.setOnClickListener(this);
        textOption3.setOnClickListener(this);
        textOption4.setOnClickListener(this);
        textUse5050.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnFinishTest.setOnClickListener(this);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);

        //Creating database.
        try {
            // Copies or prepares the bundled database before any query; a failure here is only
            // logged, and the first query in fillAllFields would then fail.
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        randomPaperUtility = new RandomPaperUtility();

        // "new" asks every question in a sequence from RandomPaperUtility; "retry" asks only the
        // ids the previous result screen passed back.
        if (attemptType.equals("new"))
            questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);
        else if (attemptType.equals("retry")) {
            questionNumbers = getIntent().getExtras().getIntegerArrayList("incorrectQuestionNumbers");
            // A list of its own, so the result gets only the questions answered wrongly again.
            incorrectQuestionNumbers = new ArrayList<>();
        }

        // Must run after questionNumbers is set, since it reads the id at index currentQuestion -
        // 1.
        fillAllFields();

        maxAdView = findViewById(R.id.max_ad_view);
        AdsManager.loadBanner(maxAdView, this);
        createRewardedAd();
        initInterstitial();

        // Check and show rating dialog
        MyApplication.instance().checkAndShowRating(this);
    }

    /**
     * Loads the row for the current question and resets the option views, which the previous
     * question may have hidden, recoloured or disabled.
     */
    private void fillAllFields() {

        // Reset values
        questionAttempted = false;
        // Counted back up below, one per non-null option column, so use5050 knows whether it faces
        // 3 or 4 options.
        totalOptions = 0;
        textOption1.setVisibility(View.VISIBLE);
        textOption2.setVisibility(View.VISIBLE);
        textOption3.setVisibility(View.VISIBLE);
        textOption4.setVisibility(View.VISIBLE);
        textUse5050.setVisibility(View.VISIBLE);
        textOption1.setTextColor(Color.WHITE);
        textOption2.setTextColor(Color.WHITE);
        textOption3.setTextColor(Color.WHITE);
        textOption4.setTextColor(Color.WHITE);
        textOption1.setEnabled(true);
        textOption2.setEnabled(true);
        textOption3.setEnabled(true);
        textOption4.setEnabled(true);

        Cursor cursor = null;

        try {
            // The database is opened per question and closed in the finally block, so no
            // connection stays open between questions.
            databaseOperations = externalDatabaseHelper.openDataBase();
            cursor = databaseOperations.rawQuery("select * from " + TABLE_NAME + " where _id =" + questionNumbers.get(currentQuestion - 1), null);
            // Expects exactly one row for the id; column 1 is the question text, 2 an optional
            // image name, 3 to 6 the options and 7 the correct letter.
            cursor.moveToFirst();

            textQuestionNo.setText(getResources().getString(R.string.question) + currentQuestion + getResources().getString(R.string.of) + totalQuestions);
            textQuestion.setText(cursor.getString(1));

            if (cursor.getString(2) != null) {
                imageQuestion.setVisibility(View.VISIBLE);
                // Lowercased because Android resource names are lowercase; a null image column
                // hides the image view instead.
                loadImage(cursor.getString(2).toLowerCase());
            } else {
                imageQuestion.setVisibility(View.GONE);
            }

            if (cursor.getString(3) != null) {
                textOption1.setText(cursor.getString(3));
                totalOptions++;
            } else {
                textOption1.setVisibility(View.GONE);
            }

            if (cursor.getString(4) != null) {
                textOption2.setText(cursor.getString(4));
                totalOptions++;
            } else {
                textOption2.setVisibility(View.GONE);
            }

            if (cursor.getString(5) != null) {
                textOption3.setText(cursor.getString(5));
                totalOptions++;
            } else {
                textOption3.setVisibility(View.GONE);
            }

            if (cursor.getString(6) != null) {
                textOption4.setText(cursor.getString(6));
                totalOptions++;
            } else {
                textOption4.setVisibility(View.GONE);
            }

            answer = cursor.getString(7);

            if (totalChances <= 0)
                textUse5050.setText(R.string.use5050_watch_ad);
            else
                textUse5050.setText(R.string.use5050);

            // With two or fewer options there is nothing left to remove, so the hint is hidden
            // even if chances remain.
            if (totalOptions <= 2) {
                textUse5050.setVisibility(View.GONE);
            }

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
    public void onClick(View view) {

        // Option taps record a letter and grade it; the letter order a-d matches textOption1 to
        // textOption4.
        switch (view.getId()) {

            case R.id.textOption1: {
                clickedOption = "a";
                checkAnswer();
                break;
            }

            case R.id.textOption2: {
                clickedOption = "b";
                checkAnswer();
                break;
            }

            case R.id.textOption3: {
                clickedOption = "c";
                checkAnswer();
                break;
            }

            case R.id.textOption4: {
                clickedOption = "d";
                checkAnswer();
                break;
            }

            case R.id.textUse5050: {
                if (totalChances <= 0) {
                    showRewardedAd();
                } else {
                    use5050();
                }
                break;
            }

            case R.id.btnNext: {

                // A question left unanswered counts as wrong; a wrongly answered one was already
                // added by checkAnswer.
                if (!questionAttempted)
                    incorrectQuestionNumbers.add(questionNumbers.get(currentQuestion - 1));

                // For example, with 10 questions, Next on question 9 moves to question 10, and
                // Next on question 10 sends the tally to TestResult.
                if (currentQuestion < totalQuestions) {
                    currentQuestion++;
                    fillAllFields();
                } else if (currentQuestion == totalQuestions) {
                    intentTestResult.setClass(getApplicationContext(), TestResult.class)
                            .putExtra("paper", paper)
                            .putExtra("correctAnswers", correctAnswers)
                            .putExtra("attemptType", attemptType)
                            .putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestionNumbers)
                            .putExtra("totalQuestions", totalQuestions)
                            .putExtra("correctAnswersRequired", correctAnswersRequired);
                    // finish() is called before startActivity, so Back from the result screen does
                    // not return to this test.
                    finish();
                    startActivity(intentTestResult);
                }
                break;
            }

            case R.id.btnFinishTest: {

                if (!questionAttempted)
                    incorrectQuestionNumbers.add(questionNumbers.get(currentQuestion - 1));

                // Every question after the current one was never seen, so each is counted as
                // wrong; for example, finishing on question 3 of 5 adds the ids at indices 3 and
                // 4.
                for (int i = currentQuestion + 1; i <= totalQuestions; i++) {
                    incorrectQuestionNumbers.add(questionNumbers.get(i - 1));
                }

                intentTestResult.setClass(getApplicationContext(), TestResult.class)
                        .putExtra("paper", paper)
                        .putExtra("correctAnswers", correctAnswers)
                        .putExtra("attemptType", attemptType)
                        .putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestionNumbers)
                        .putExtra("totalQuestions", totalQuestions)
                        .putExtra("correctAnswersRequired", correctAnswersRequired);
                finish();
                startActivity(intentTestResult);
                break;
            }
        }
    }

    /**
     * Builds the list of letters to hide, then removes from it the answer and one random wrong
     * option so that those stay visible.
     */
    private void use5050() {
        List<String> options = new ArrayList<String>(Arrays.asList("a", "b", "c", "d"));

        // Assumes the missing option is the fourth. For example, with answer "b", the list
        // [a,b,c,d] becomes [a,b,c] and then [a,c], and removing a random index of 0 or 1 leaves
        // one letter to hide.
        if (totalOptions == 3) {
            options.remove(3);
            // answer is a String, so this calls remove(Object) and drops the letter; the nextInt
            // calls pass an int and remove by index instead.
            options.remove(answer);
            options.remove(rand.nextInt(2));
        }

        // For example, with answer "c", the list becomes [a,b,d], and removing index 0 leaves
        // [b,d] to hide, so "c" and "a" stay on screen.
        if (totalOptions == 4) {
            options.remove(answer);
            options.remove(rand.nextInt(3));
        }

        if (options.contains("a"))
            textOption1.setVisibility(View.GONE);
        if (options.contains("b"))
            textOption2.setVisibility(View.GONE);
        if (options.contains("c"))
            textOption3.setVisibility(View.GONE);
        if (options.contains("d"))
            textOption4.setVisibility(View.GONE);

        // Each use costs one chance; a reward sets chances to 2 just before calling here, which
        // leaves 1 free use for a later question.
        totalChances--;
        textUse5050.setVisibility(View.GONE);
    }

    /**
     * Grades clickedOption against answer once per question and then locks the options so the
     * score cannot be counted twice.
     */
    private void checkAnswer() {

        questionAttempted = true;

        if (clickedOption.equals(answer)) {
            correctAnswers++;
            if (answer.equals("a"))
                textOption1.setTextColor(Color.GREEN);
            else if (answer.equals("b"))
                textOption2.setTextColor(Color.GREEN);
            else if (answer.equals("c"))
                textOption3.setTextColor(Color.GREEN);
            else if (answer.equals("d"))
                textOption4.setTextColor(Color.GREEN);
        } else {
            // The wrong pick is shown in red and the right option in green, so the user sees both.
            incorrectQuestionNumbers.add(questionNumbers.get(currentQuestion - 1));
            if (answer.equals("a"))
                textOption1.setTextColor(Color.GREEN);
            else if (answer.equals("b"))
                textOption2.setTextColor(Color.GREEN);
            else if (answer.equals("c"))
                textOption3.setTextColor(Color.GREEN);
            else if (answer.equals("d"))
                textOption4.setTextColor(Color.GREEN);

            if (clickedOption.equals("a"))
                textOption1.setTextColor(Color.RED);
            else if (clickedOption.equals("b"))
                textOption2.setTextColor(Color.RED);
            else if (clickedOption.equals("c"))
                textOption3.setTextColor(Color.RED);
            else if (clickedOption.equals("d"))
                textOption4.setTextColor(Color.RED);
        }

        // The hint is hidden after answering, as there is nothing left to narrow down.
        textUse5050.setVisibility(View.GONE);
        textOption1.setEnabled(false);
        textOption2.setEnabled(false);
        textOption3.setEnabled(false);
        textOption4.setEnabled(false);
    }

    /**
     * The name must match a drawable in this app's package, because it is resolved by name at run
     * time instead of through R.
     */
    void loadImage(String imageName) {
        String imageInDrawable = "@drawable/" + imageName;
        int imageResource = getResources().getIdentifier(imageInDrawable, null, getPackageName());
        imageQuestion = findViewById(R.id.imageQuestion);
        Drawable res = getResources().getDrawable(imageResource);
        imageQuestion.setImageDrawable(res);
    }

    /**
     * Back always asks for confirmation before leaving the test.
     */
    @Override
    public void onBackPressed() {
        exitApp();
    }

    private void exitApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.exit_test));
        builder.setMessage(getResources().getString(R.string.want_to_exit_test));

        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Shows an interstitial only if one has already loaded; otherwise the activity
                // simply closes.
                showInterstitial();
                // Calls the parent's onBackPressed directly; calling this class's override would
                // only open the dialog again.
                Test.super.onBackPressed();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create();
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow goes through the same exit confirmation as the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void createRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(getString(R.string.max_reward_50_50_id), this);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'
                // Reset retry attempt
                retryAttempt = 0;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Rewarded ad failed to load
                // Retry with exponentially higher delays up to a maximum delay of 64 seconds

                retryAttempt++;
                // Backoff doubles per failure and is capped at 2^6: attempt 1 waits 2 s, attempt 3
                // waits 8 s, and attempt 6 or later waits 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                // Posted to the main looper so the reload runs on the UI thread after the delay.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rewardedAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // rewarded ad is hidden. Pre-load the next ad.
                rewardedAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // rewarded ad failed to display. Load the next ad.
                rewardedAd.loadAd();
            }

            // Grants the hint right away on the question being shown, rather than only making it
            // available for later.
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // Rewarded ad was displayed and user should receive the reward

                totalChances = 2;
                use5050();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
            }

        });

        // Preloads the ad so it is ready by the time the free 50/50 is used up.
        rewardedAd.loadAd();
    }

    /**
     * If no ad is ready, the hint is granted anyway, so the user is never left without it.
     */
    private void showRewardedAd() {
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            // Set to 2, not 1, because use5050 subtracts one straight away and leaves one free
            // use.
            totalChances = 2;
            use5050();
        }
    }

    /**
     * Sets up the exit interstitial with the same reload and backoff pattern as the rewarded ad.
     */
    private void initInterstitial() {
        String interstitialAdUnitId = getString(R.string.max_interstitial_id);
        interstitialAd = new MaxInterstitialAd(interstitialAdUnitId, this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                interstitialRetryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                interstitialRetryAttempt++;
                // Same cap as the rewarded ad: the delay is 2^min(6, attempt) seconds, so 2 s
                // after the first failure and at most 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, interstitialRetryAttempt)));

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // Any exception from a delayed reload is swallowed, so the retry cannot crash
                    // the app.
                    try {
                        interstitialAd.loadAd();
                    } catch (Exception ignored) {
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                interstitialAd.loadAd();
            }
        });
        // The first load goes through AdsManager.loadAmazonInterstitial; later calls load
        // directly.
        if (isFirstLoad) {
            AdsManager.loadAmazonInterstitial(this, interstitialAd);
            isFirstLoad = false;
        } else {
            interstitialAd.loadAd();
        }
    }

    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }
}
