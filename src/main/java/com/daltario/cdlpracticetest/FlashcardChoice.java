/*
 * Shows a menu of flashcard sets, made of eight topics with three choices each (set 1, set 2 and
 * random), and launches Flashcard for the one tapped. onCreate binds the 24 TextViews from the
 * layout, registers this activity as the click listener for each of them, and loads a banner ad.
 * onClick maps the tapped view's id to three values: a paper name, a title from the string
 * resources and a card count. These are passed as intent extras. Flashcard uses paper as its table
 * name, and names containing "random" lead it to a different table lookup, so each paper string
 * here must match a table or random paper it can resolve.
 */
package com.daltario.cdlpracticetest;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.daltario.cdlpracticetest.ads.AdManager;

/**
 * Acts as the single click listener for every choice, so all navigation passes through onClick.
 */
public class FlashcardChoice extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each line holds one topic's three choices, in the order set 1, set 2, random, bound to ids
     * in activity_flashcard_choice.
     */
    private TextView btnFlashcardsAirBrakes1, btnFlashcardsAirBrakes2, btnFlashcardsAirBrakesRandom;
    private TextView btnFlashcardsCombinationVehicles1, btnFlashcardsCombinationVehicles2, btnFlashcardsCombinationVehiclesRandom;
    private TextView btnFlashcardsDouble1, btnFlashcardsDouble2, btnFlashcardsDoubleRandom;
    private TextView btnFlashcardsHazMat1, btnFlashcardsHazMat2, btnFlashcardsHazMatRandom;
    private TextView btnFlashcardsPassengerTransport1, btnFlashcardsPassengerTransport2, btnFlashcardsPassengerTransportRandom;
    private TextView btnFlashcardsPreTripInspection1, btnFlashcardsPreTripInspection2, btnFlashcardsPreTripInspectionRandom;
    private TextView btnFlashcardsSchoolBus1, btnFlashcardsSchoolBus2, btnFlashcardsSchoolBusRandom;
    private TextView btnFlashcardsTank1, btnFlashcardsTank2, btnFlashcardsTankRandom;

    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard_choice);
        // Up is handled in onOptionsItemSelected by routing it to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every id must exist in the layout; if one is missing, findViewById returns null and the
        // matching setOnClickListener call below would throw.
        btnFlashcardsAirBrakes1 = findViewById(R.id.btnFlashcardsAirBrakes1);
        btnFlashcardsAirBrakes2 = findViewById(R.id.btnFlashcardsAirBrakes2);
        btnFlashcardsAirBrakesRandom = findViewById(R.id.btnFlashcardsAirBrakesRandom);
        btnFlashcardsCombinationVehicles1 = findViewById(R.id.btnFlashcardsCombinationVehicles1);
        btnFlashcardsCombinationVehicles2 = findViewById(R.id.btnFlashcardsCombinationVehicles2);
        btnFlashcardsCombinationVehiclesRandom = findViewById(R.id.btnFlashcardsCombinationVehiclesRandom);
        btnFlashcardsDouble1 = findViewById(R.id.btnFlashcardsDouble1);
        btnFlashcardsDouble2 = findViewById(R.id.btnFlashcardsDouble2);
        btnFlashcardsDoubleRandom = findViewById(R.id.btnFlashcardsDoubleRandom);
        btnFlashcardsHazMat1 = findViewById(R.id.btnFlashcardsHazMat1);
        btnFlashcardsHazMat2 = findViewById(R.id.btnFlashcardsHazMat2);
        btnFlashcardsHazMatRandom = findViewById(R.id.btnFlashcardsHazMatRandom);
        btnFlashcardsPassengerTransport1 = findViewById(R.id.btnFlashcardsPassengerTransport1);
        btnFlashcardsPassengerTransport2 = findViewById(R.id.btnFlashcardsPassengerTransport2);
        btnFlashcardsPassengerTransportRandom = findViewById(R.id.btnFlashcardsPassengerTransportRandom);
        btnFlashcardsPreTripInspection1 = findViewById(R.id.btnFlashcardsPreTripInspection1);
        btnFlashcardsPreTripInspection2 = findViewById(R.id.btnFlashcardsPreTripInspection2);
        btnFlashcardsPreTripInspectionRandom = findViewById(R.id.btnFlashcardsPreTripInspectionRandom);
        btnFlashcardsSchoolBus1 = findViewById(R.id.btnFlashcardsSchoolBus1);
        btnFlashcardsSchoolBus2 = findViewById(R.id.btnFlashcardsSchoolBus2);
        btnFlashcardsSchoolBusRandom = findViewById(R.id.btnFlashcardsSchoolBusRandom);
        btnFlashcardsTank1 = findViewById(R.id.btnFlashcardsTank1);
        btnFlashcardsTank2 = findViewById(R.id.btnFlashcardsTank2);
        btnFlashcardsTankRandom = findViewById(R.id.btnFlashcardsTankRandom);

        // All 24 views share this listener, and onClick tells them apart by view id.
        btnFlashcardsAirBrakes1.setOnClickListener(this);
        btnFlashcardsAirBrakes2.setOnClickListener(this);
        btnFlashcardsAirBrakesRandom.setOnClickListener(this);
        btnFlashcardsCombinationVehicles1.setOnClickListener(this);
        btnFlashcardsCombinationVehicles2.setOnClickListener(this);
        btnFlashcardsCombinationVehiclesRandom.setOnClickListener(this);
        btnFlashcardsDouble1.setOnClickListener(this);
        btnFlashcardsDouble2.setOnClickListener(this);
        btnFlashcardsDoubleRandom.setOnClickListener(this);
        btnFlashcardsHazMat1.setOnClickListener(this);
        btnFlashcardsHazMat2.setOnClickListener(this);
        btnFlashcardsHazMatRandom.setOnClickListener(this);
        btnFlashcardsPassengerTransport1.setOnClickListener(this);
        btnFlashcardsPassengerTransport2.setOnClickListener(this);
        btnFlashcardsPassengerTransportRandom.setOnClickListener(this);
        btnFlashcardsPreTripInspection1.setOnClickListener(this);
        btnFlashcardsPreTripInspection2.setOnClickListener(this);
        btnFlashcardsPreTripInspectionRandom.setOnClickListener(this);
        btnFlashcardsSchoolBus1.setOnClickListener(this);
        btnFlashcardsSchoolBus2.setOnClickListener(this);
        btnFlashcardsSchoolBusRandom.setOnClickListener(this);
        btnFlashcardsTank1.setOnClickListener(this);
        btnFlashcardsTank2.setOnClickListener(this);
        btnFlashcardsTankRandom.setOnClickListener(this);

        // --- Initialize and Load Ad Banner ---
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        // The banner ad unit id comes from a string resource, so it can be changed without editing
        // code.
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id)); // Get ID from strings.xml
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView); // Use utility to load
    }

    @Override
    public void onClick(View v) {
        // These defaults would only reach Flashcard for an unmatched id, but only the 24 views
        // registered above call this method, and each has a case.
        String paper = "", title = "";
        int totalQuestions = 0;
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btnFlashcardsAirBrakes1:
                // Air brakes set 1 has 63 cards, while set 2 and the random set have 62; Flashcard
                // allows Next up to this count and reads one id per card.
                totalQuestions = 63;
                paper = "air_brakes_flashcards_1";
                title = getResources().getString(R.string.air_brakes_flashcards_1);
                break;
            case R.id.btnFlashcardsAirBrakes2:
                totalQuestions = 62;
                paper = "air_brakes_flashcards_2";
                title = getResources().getString(R.string.air_brakes_flashcards_2);
                break;
            case R.id.btnFlashcardsAirBrakesRandom:
                totalQuestions = 62;
                // The name contains "random", so Flashcard swaps it for a table derived by
                // RandomPaperUtility instead of querying it directly.
                paper = "air_brakes_flashcards_random";
                title = getResources().getString(R.string.air_brakes_flashcards_random);
                break;
            case R.id.btnFlashcardsCombinationVehicles1:
                // Combination vehicles, doubles, hazmat, passenger transport, pre-trip inspection
                // and school bus all use 50 cards for every choice.
                totalQuestions = 50;
                paper = "combination_vehicles_flashcards_1";
                title = getResources().getString(R.string.combination_vehicles_flashcards_1);
                break;
            case R.id.btnFlashcardsCombinationVehicles2:
                totalQuestions = 50;
                paper = "combination_vehicles_flashcards_2";
                title = getResources().getString(R.string.combination_vehicles_flashcards_2);
                break;
            case R.id.btnFlashcardsCombinationVehiclesRandom:
                totalQuestions = 50;
                paper = "combination_vehicles_flashcards_random";
                title = getResources().getString(R.string.combination_vehicles_flashcards_random);
                break;
            // These table names start with "doubles_triples", while the title resources start with
            // "double_triples"; only the paper string is used to query the database.
            case R.id.btnFlashcardsDouble1:
                totalQuestions = 50;
                paper = "doubles_triples_flashcards_1";
                title = getResources().getString(R.string.double_triples_flashcards_1);
                break;
            case R.id.btnFlashcardsDouble2:
                totalQuestions = 50;
                paper = "doubles_triples_flashcards_2";
                title = getResources().getString(R.string.double_triples_flashcards_2);
                break;
            case R.id.btnFlashcardsDoubleRandom:
                totalQuestions = 50;
                paper = "doubles_triples_flashcards_random";
                title = getResources().getString(R.string.double_triples_flashcards_random);
                break;
            // The hazmat ids map to hazardous_materials tables and to titles of the same names.
            case R.id.btnFlashcardsHazMat1:
                totalQuestions = 50;
                paper = "hazardous_materials_flashcards_1";
                title = getResources().getString(R.string.hazardous_materials_flashcards_1);
                break;
            case R.id.btnFlashcardsHazMat2:
                totalQuestions = 50;
                paper = "hazardous_materials_flashcards_2";
                title = getResources().getString(R.string.hazardous_materials_flashcards_2);
                break;
            case R.id.btnFlashcardsHazMatRandom:
                totalQuestions = 50;
                paper = "hazardous_materials_flashcards_random";
                title = getResources().getString(R.string.hazardous_materials_flashcards_random);
                break;
            // Passenger transport follows the same pattern: two numbered tables and a random
            // paper, each with 50 cards.
            case R.id.btnFlashcardsPassengerTransport1:
                totalQuestions = 50;
                paper = "passenger_transport_flashcards_1";
                title = getResources().getString(R.string.passenger_transport_flashcards_1);
                break;
            case R.id.btnFlashcardsPassengerTransport2:
                totalQuestions = 50;
                paper = "passenger_transport_flashcards_2";
                title = getResources().getString(R.string.passenger_transport_flashcards_2);
                break;
            case R.id.btnFlashcardsPassengerTransportRandom:
                totalQuestions = 50;
                paper = "passenger_transport_flashcards_random";
                title = getResources().getString(R.string.passenger_transport_flashcards_random);
                break;
            // The pre-trip inspection tables follow the topic_flashcards_N naming used by the
            // other topics.
            case R.id.btnFlashcardsPreTripInspection1:
                totalQuestions = 50;
                paper = "pre_trip_inspection_flashcards_1";
                title = getResources().getString(R.string.pre_trip_inspection_flashcards_1);
                break;
            case R.id.btnFlashcardsPreTripInspection2:
                totalQuestions = 50;
                paper = "pre_trip_inspection_flashcards_2";
                title = getResources().getString(R.string.pre_trip_inspection_flashcards_2);
                break;
            case R.id.btnFlashcardsPreTripInspectionRandom:
                totalQuestions = 50;
                paper = "pre_trip_inspection_flashcards_random";
                title = getResources().getString(R.string.pre_trip_inspection_flashcards_random);
                break;
            // School bus uses the same three-way split with 50 cards each.
            case R.id.btnFlashcardsSchoolBus1:
                totalQuestions = 50;
                paper = "school_bus_flashcards_1";
                title = getResources().getString(R.string.school_bus_flashcards_1);
                break;
            case R.id.btnFlashcardsSchoolBus2:
                totalQuestions = 50;
                paper = "school_bus_flashcards_2";
                title = getResources().getString(R.string.school_bus_flashcards_2);
                break;
            case R.id.btnFlashcardsSchoolBusRandom:
                totalQuestions = 50;
                paper = "school_bus_flashcards_random";
                title = getResources().getString(R.string.school_bus_flashcards_random);
                break;
            case R.id.btnFlashcardsTank1:
                // Tanker is the smallest topic, at 40 cards for each of its three choices.
                totalQuestions = 40;
                paper = "tanker_flashcards_1";
                title = getResources().getString(R.string.tanker_flashcards_1);
                break;
            case R.id.btnFlashcardsTank2:
                totalQuestions = 40;
                paper = "tanker_flashcards_2";
                title = getResources().getString(R.string.tanker_flashcards_2);
                break;
            case R.id.btnFlashcardsTankRandom:
                totalQuestions = 40;
                paper = "tanker_flashcards_random";
                title = getResources().getString(R.string.tanker_flashcards_random);
                break;
        }
        // setClass returns the same intent, so the extras are chained onto it; Flashcard reads the
        // paper, title and totalQuestions extras.
        intent.setClass(getApplicationContext(), Flashcard.class).putExtra("paper", paper).putExtra("title", title).putExtra("attemptType", "new").putExtra("totalQuestions", totalQuestions);
        // Flashcard is started on top of this screen, so pressing back there returns here to pick
        // another set.
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed, so it behaves the same as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here; returning true lets the empty options menu be displayed.
        return true;
    }
}
