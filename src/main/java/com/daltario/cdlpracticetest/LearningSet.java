/*
 * Shows a study set one question at a time, reading each question row from the bundled SQLite
 * database and marking the correct option in green. onCreate reads the paper name, title and
 * question count from the intent, builds a shuffled order of question ids and renders the first.
 * The Next and Previous buttons move currentQuestion within 1..totalQuestions and call
 * fillAllFields again, which opens the database, reads one row and closes it. For papers whose
 * name contains "random", fillAllFields draws a new numbered table on each call. Back and the up
 * arrow both show an interstitial ad first when one is available.
 */
package com.daltario.cdlpracticetest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.daltario.cdlpracticetest.ads.AdManager;
import com.daltario.cdlpracticetest.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class LearningSet extends AppCompatActivity implements View.OnClickListener{
    /**
     * currentQuestion is the 1-based position in questionNumbers, not a database id;
     * totalQuestions comes from the intent and bounds navigation.
     */
    private int currentQuestion = 1, totalQuestions;
    private TextView textQuestionNo, textQuestion, textOption1, textOption2, textOption3, textOption4;
    private ImageView imageQuestion;
    private Button btnPrevious, btnNext;
    private String paper = "", title = "";
    private ExternalDatabaseHelper externalDatabaseHelper;
    private SQLiteDatabase databaseOperations;
    /**
     * Starts as the paper name from the intent; fillAllFields replaces it with a numbered table
     * for random papers.
     */
    private String TABLE_NAME = "";

    /**
     * Holds the letter from the answer column; checkAnswer maps "a" to "d" onto the four option
     * views.
     */
    private String answer = "";
    /**
     * Holds the shuffled ids 1..totalQuestions; entry currentQuestion - 1 is the _id that is
     * queried.
     */
    private ArrayList<Integer> questionNumbers;

    private RandomPaperUtility randomPaperUtility;
    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_set);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The intent must carry extras with these three keys, since getExtras() is used directly.
        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");

        TABLE_NAME = paper;

        setTitle(title);

        textQuestionNo = (TextView)findViewById(R.id.textQuestionNo);
        textQuestion = (TextView)findViewById(R.id.textQuestion);
        imageQuestion = (ImageView)findViewById(R.id.imageQuestion);
        textOption1 = (TextView)findViewById(R.id.textOption1);
        textOption2 = (TextView)findViewById(R.id.textOption2);
        textOption3 = (TextView)findViewById(R.id.textOption3);
        textOption4 = (TextView)findViewById(R.id.textOption4);
        btnPrevious = (Button)findViewById(R.id.btnPrevious);
        btnNext = (Button)findViewById(R.id.btnNext);
        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        try {
            // An IOException here is only printed, and onCreate goes on to query the database
            // anyway.
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        randomPaperUtility = new RandomPaperUtility();

        // For example, totalQuestions 3 might give [2, 3, 1], so the first screen shows the row
        // with _id 2.
        questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);

        fillAllFields();

        adContainerView = findViewById(R.id.ad_view_container);

        // The banner is built in code, given its unit id from resources and added to the container
        // before AdManager loads it.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));

        adContainerView.addView(adView);

        AdManager.loadBanner(this, adView);
    }

    /** function to fill all fields
     * format of questions table
     * |  _id  |  question  |  image  |  option1  |  option2  |  option3  |  option4  |  answer   |
     *
     */
    private void fillAllFields(){
        // Views are reused across questions, so visibility and color are reset here; otherwise an
        // option hidden or marked green for an earlier question would stay that way.
        textOption1.setVisibility(View.VISIBLE);
        textOption2.setVisibility(View.VISIBLE);
        textOption3.setVisibility(View.VISIBLE);
        textOption4.setVisibility(View.VISIBLE);

        textOption1.setTextColor(Color.WHITE);
        textOption2.setTextColor(Color.WHITE);
        textOption3.setTextColor(Color.WHITE);
        textOption4.setTextColor(Color.WHITE);

        // The table is chosen again on every call, so with a random paper each question, including
        // one revisited with Previous, may come from a different numbered table.
        if(paper.contains("random")) {
            TABLE_NAME = randomPaperUtility.getPaper(paper);
        }

        Cursor cursor = null;

        try{
            databaseOperations = externalDatabaseHelper.openDataBase();

            // The id comes from the shuffled list, so consecutive screens show questions in random
            // order; the table name is joined into the SQL text.
            cursor = databaseOperations.rawQuery("select * from " + TABLE_NAME + " where _id =" + String.valueOf(questionNumbers.get(currentQuestion - 1)), null);
            // Reading the columns below assumes a row with that _id exists.
            cursor.moveToFirst();

            // Reads as the "question" string, the 1-based position, the "of" string and the total,
            // for example position 2 of 30.
            textQuestionNo.setText(getResources().getString(R.string.question) + currentQuestion + getResources().getString(R.string.of) + totalQuestions);
            textQuestion.setText(cursor.getString(1));

            // A null image column hides the image view so it takes no space; otherwise the name is
            // lowercased to match a drawable resource name.
            if(cursor.getString(2) != null){
                imageQuestion.setVisibility(View.VISIBLE);
                loadImage(cursor.getString(2).toLowerCase());
            }
            else{
                imageQuestion.setVisibility(View.GONE);
            }
            // A null option column hides that option, so a row can offer fewer than four choices.
            if(cursor.getString(3) != null){
                textOption1.setText(cursor.getString(3));
            }
            else{
                textOption1.setVisibility(View.GONE);
            }
            if(cursor.getString(4) != null){
                textOption2.setText(cursor.getString(4));
            }
            else{
                textOption2.setVisibility(View.GONE);
            }
            if(cursor.getString(5) != null){
                textOption3.setText(cursor.getString(5));
            }
            else{
                textOption3.setVisibility(View.GONE);
            }
            if(cursor.getString(6) != null){
                textOption4.setText(cursor.getString(6));
            }
            else{
                textOption4.setVisibility(View.GONE);
            }
            // Must run after the options are filled and reset to white, since checkAnswer only
            // paints the correct one green.
            answer = cursor.getString(7);
            checkAnswer();
        }
        finally {
            // Runs even if the query throws, so the cursor and helper are released on each
            // navigation.
            if(cursor != null)
                cursor.close();
            if(externalDatabaseHelper != null)
                externalDatabaseHelper.close();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnNext:{
                // At the last question Next does nothing, and Previous likewise stops at 1, which
                // keeps the index into questionNumbers in range.
                if(currentQuestion < totalQuestions){
                    currentQuestion += 1;
                    fillAllFields();
                }
                break;
            }
            case R.id.btnPrevious:{
                if(currentQuestion > 1){
                    currentQuestion -= 1;
                    fillAllFields();
                }
                break;
            }
        }
    }

    private void checkAnswer(){
        // Any value other than "a" to "d" leaves all options white.
        if(answer.equals("a"))
            textOption1.setTextColor(Color.GREEN);
        else if (answer.equals("b"))
            textOption2.setTextColor(Color.GREEN);
        else if (answer.equals("c"))
            textOption3.setTextColor(Color.GREEN);
        else if (answer.equals("d"))
            textOption4.setTextColor(Color.GREEN);
    }

    void loadImage(String imageName){
        // getIdentifier resolves the "@drawable/name" form against this app's package and returns
        // 0 when no drawable has that name.
        String drawableName =  "@drawable/" + imageName;
        //get drawable id
        int resID = getResources().getIdentifier(drawableName, null, getPackageName());

        //now set the image
        imageQuestion = (ImageView)findViewById(R.id.imageQuestion);
        Drawable res = this.getResources().getDrawable(resID);
        imageQuestion.setImageDrawable(res);
    }

    @Override
    public void onBackPressed(){
        // The interstitial comes from AdManager and is shown before super.onBackPressed ends the
        // activity; with none available, back just finishes.
        InterstitialAd interstitialAd = AdManager.getInterstitialAd();
        if(interstitialAd != null){
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    /**
     * Returning true with nothing inflated leaves the action bar with no menu items besides the up
     * arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //do not inflate
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        // The up arrow goes through onBackPressed so it also shows the interstitial.
        if(menuItem.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(menuItem);
    }
}
