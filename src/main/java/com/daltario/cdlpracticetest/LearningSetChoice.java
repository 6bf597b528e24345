/*
 * Shows a menu of practice question sets grouped by topic, and opens the chosen set in
 * LearningSet. onCreate inflates the layout, looks up every selectable TextView, and registers
 * this activity as the click listener of each one, so all taps reach the single onClick. onClick
 * maps the tapped view's id to three values: a display title read from string resources, a paper
 * key string and a question count. It passes them, plus an attemptType of "new", as extras to
 * LearningSet. onCreate also builds a banner AdView in code, places it in a container from the
 * layout and passes it to AdManager for loading.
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
 * Implementing View.OnClickListener lets one onClick method serve every set button; it tells them
 * apart by view id alone, so each registered view needs a matching case there.
 */
public class LearningSetChoice extends AppCompatActivity implements View.OnClickListener {

    /**
     * General knowledge choices: seven numbered sets plus a Random entry, each a TextView used as
     * a tappable button; every one is looked up and given a listener in onCreate.
     */
    private TextView btnLearningSetGeneralKnowledge1, btnLearningSetGeneralKnowledge2, btnLearningSetGeneralKnowledge3,btnLearningSetGeneralKnowledge4,btnLearningSetGeneralKnowledge5,btnLearningSetGeneralKnowledge6, btnLearningSetGeneralKnowledge7, btnLearningSetGeneralKnowledgeRandom;
    /**
     * Air brakes choices: six numbered sets plus a Random entry.
     */
    private TextView btnLearningSetAirBrakes1, btnLearningSetAirBrakes2, btnLearningSetAirBrakes3,btnLearningSetAirBrakes4,btnLearningSetAirBrakes5,btnLearningSetAirBrakes6, btnLearningSetAirBrakesRandom;
    /**
     * Cargo transport has only one entry, with no numbered variants and no Random entry.
     */
    private TextView btnLearningSetCargoTransport;
    /**
     * Combination vehicles choices: four numbered sets plus a Random entry.
     */
    private TextView btnLearningSetCombinationVehicles1, btnLearningSetCombinationVehicles2, btnLearningSetCombinationVehicles3,btnLearningSetCombinationVehicles4,btnLearningSetCombinationVehiclesRandom;
    /**
     * Doubles and triples choices: five numbered sets plus a Random entry.
     */
    private TextView btnLearningSetDouble1, btnLearningSetDouble2, btnLearningSetDouble3,btnLearningSetDouble4,btnLearningSetDouble5,btnLearningSetDoubleRandom;
    private TextView btnLearningSetHazMat1, btnLearningSetHazMat2, btnLearningSetHazMat3,btnLearningSetHazMatRandom;
    /**
     * On-road driving is a single entry, like cargo transport.
     */
    private TextView btnLearningSetOnRoadDriving;
    private TextView btnLearningSetPassengerTransport1, btnLearningSetPassengerTransport2, btnLearningSetPassengerTransport3,btnLearningSetPassengerTransport4,btnLearningSetPassengerTransport5, btnLearningSetPassengerTransportRandom;
    private TextView btnLearningSetPreTripInspection1, btnLearningSetPreTripInspection2, btnLearningSetPreTripInspection3, btnLearningSetPreTripInspectionRandom;
    private TextView btnLearningSetSchoolBus1, btnLearningSetSchoolBus2, btnLearningSetSchoolBus3,btnLearningSetSchoolBusRandom;
    /**
     * Tanker choices: five numbered sets plus a Random entry.
     */
    private TextView btnLearningSetTank1, btnLearningSetTank2, btnLearningSetTank3, btnLearningSetTank4, btnLearningSetTank5, btnLearningSetTankRandom;
    /**
     * Class A and Class B choices each pair their numbered sets with a Random entry; Class B has
     * only two numbered sets.
     */
    private TextView btnLearningSetClassA1, btnLearningSetClassA2, btnLearningSetClassA3, btnLearningSetClassARandom;
    private TextView btnLearningSetClassB1, btnLearningSetClassB2, btnLearningSetClassBRandom;

    /**
     * Banner view created in code in onCreate rather than inflated, so its ad unit id can be set
     * from a string resource before it is loaded.
     */
    private AdView adView;
    /**
     * Layout container that holds the banner; its id must exist in activity_learning_set_choice.
     */
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so the activity is fully initialised before the layout and
        // action bar are used.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_set_choice);
        // Shows the up arrow in the action bar; taps on it reach onOptionsItemSelected as
        // android.R.id.home. This relies on the activity's theme providing an action bar, because
        // getSupportActionBar returns null otherwise and this call would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each lookup must come after setContentView; an id missing from the inflated layout gives
        // null, and the matching setOnClickListener call below would then throw a
        // NullPointerException.
        btnLearningSetGeneralKnowledge1 = findViewById(R.id.btnLearningSetGeneralKnowledge1);
        btnLearningSetGeneralKnowledge2 = findViewById(R.id.btnLearningSetGeneralKnowledge2);
        btnLearningSetGeneralKnowledge3 = findViewById(R.id.btnLearningSetGeneralKnowledge3);
        btnLearningSetGeneralKnowledge4 = findViewById(R.id.btnLearningSetGeneralKnowledge4);
        btnLearningSetGeneralKnowledge5 = findViewById(R.id.btnLearningSetGeneralKnowledge5);
        btnLearningSetGeneralKnowledge6 = findViewById(R.id.btnLearningSetGeneralKnowledge6);
        btnLearningSetGeneralKnowledge7 = findViewById(R.id.btnLearningSetGeneralKnowledge7);
        btnLearningSetGeneralKnowledgeRandom = findViewById(R.id.btnLearningSetGeneralKnowledgeRandom);

        btnLearningSetAirBrakes1 = findViewById(R.id.btnLearningSetAirBrakes1);
        btnLearningSetAirBrakes2 = findViewById(R.id.btnLearningSetAirBrakes2);
        btnLearningSetAirBrakes3 = findViewById(R.id.btnLearningSetAirBrakes3);
        btnLearningSetAirBrakes4 = findViewById(R.id.btnLearningSetAirBrakes4);
        btnLearningSetAirBrakes5 = findViewById(R.id.btnLearningSetAirBrakes5);
        btnLearningSetAirBrakes6 = findViewById(R.id.btnLearningSetAirBrakes6);
        btnLearningSetAirBrakesRandom = findViewById(R.id.btnLearningSetAirBrakesRandom);

        // Cargo transport has a single button, so there is no numbered or Random lookup for it.
        btnLearningSetCargoTransport = findViewById(R.id.btnLearningSetCargoTransport);

        btnLearningSetCombinationVehicles1 = findViewById(R.id.btnLearningSetCombinationVehicles1);
        btnLearningSetCombinationVehicles2 = findViewById(R.id.btnLearningSetCombinationVehicles2);
        btnLearningSetCombinationVehicles3 = findViewById(R.id.btnLearningSetCombinationVehicles3);
        btnLearningSetCombinationVehicles4 = findViewById(R.id.btnLearningSetCombinationVehicles4);
        btnLearningSetCombinationVehiclesRandom = findViewById(R.id.btnLearningSetCombinationVehiclesRandom);

        btnLearningSetDouble1 = findViewById(R.id.btnLearningSetDouble1);
        btnLearningSetDouble2 = findViewById(R.id.btnLearningSetDouble2);
        btnLearningSetDouble3 = findViewById(R.id.btnLearningSetDouble3);
        btnLearningSetDouble4= findViewById(R.id.btnLearningSetDouble4);
        btnLearningSetDouble5 = findViewById(R.id.btnLearningSetDouble5);
        btnLearningSetDoubleRandom = findViewById(R.id.btnLearningSetDoubleRandom);

        btnLearningSetHazMat1= findViewById(R.id.btnLearningSetHazMat1);
        btnLearningSetHazMat2= findViewById(R.id.btnLearningSetHazMat2);
        btnLearningSetHazMat3= findViewById(R.id.btnLearningSetHazMat3);
        btnLearningSetHazMatRandom = findViewById(R.id.btnLearningSetHazMatRandom);

        btnLearningSetOnRoadDriving = findViewById(R.id.btnLearningSetOnRoadDriving);

        btnLearningSetPassengerTransport1 = findViewById(R.id.btnLearningSetPassengerTransport1);
        btnLearningSetPassengerTransport2 = findViewById(R.id.btnLearningSetPassengerTransport2);
        btnLearningSetPassengerTransport3 = findViewById(R.id.btnLearningSetPassengerTransport3);
        btnLearningSetPassengerTransport4 = findViewById(R.id.btnLearningSetPassengerTransport4);
        btnLearningSetPassengerTransport5 = findViewById(R.id.btnLearningSetPassengerTransport5);
        btnLearningSetPassengerTransportRandom = findViewById(R.id.btnLearningSetPassengerTransportRandom);

        btnLearningSetPreTripInspection1 = findViewById(R.id.btnLearningSetPreTripInspection1);
        btnLearningSetPreTripInspection2 = findViewById(R.id.btnLearningSetPreTripInspection2);
        btnLearningSetPreTripInspection3 = findViewById(R.id.btnLearningSetPreTripInspection3);
        btnLearningSetPreTripInspectionRandom = findViewById(R.id.btnLearningSetPreTripInspectionRandom);

        btnLearningSetSchoolBus1 = findViewById(R.id.btnLearningSetSchoolBus1);
        btnLearningSetSchoolBus2 = findViewById(R.id.btnLearningSetSchoolBus2);
        btnLearningSetSchoolBus3 = findViewById(R.id.btnLearningSetSchoolBus3);
        btnLearningSetSchoolBusRandom = findViewById(R.id.btnLearningSetSchoolBusRandom);

        btnLearningSetTank1 = findViewById(R.id.btnLearningSetTank1);
        btnLearningSetTank2 = findViewById(R.id.btnLearningSetTank2);
        btnLearningSetTank3 = findViewById(R.id.btnLearningSetTank3);
        btnLearningSetTank4 = findViewById(R.id.btnLearningSetTank4);
        btnLearningSetTank5 = findViewById(R.id.btnLearningSetTank5);
        btnLearningSetTankRandom = findViewById(R.id.btnLearningSetTankRandom);

        // Class A and Class B buttons sit in one block here but are separate groups in onClick,
        // with their own paper keys and counts.
        btnLearningSetClassA1 = findViewById(R.id.btnLearningSetClassA1);
        btnLearningSetClassA2 = findViewById(R.id.btnLearningSetClassA2);
        btnLearningSetClassA3 = findViewById(R.id.btnLearningSetClassA3);
        btnLearningSetClassARandom = findViewById(R.id.btnLearningSetClassARandom);
        btnLearningSetClassB1 = findViewById(R.id.btnLearningSetClassB1);
        btnLearningSetClassB2 = findViewById(R.id.btnLearningSetClassB2);
        btnLearningSetClassBRandom = findViewById(R.id.btnLearningSetClassBRandom);

        // Every button gets this activity as its listener, so adding a new set needs three steps
        // kept in step: a field and lookup here, this registration, and a case in onClick.
        btnLearningSetGeneralKnowledge1.setOnClickListener(this);
        btnLearningSetGeneralKnowledge2.setOnClickListener(this);
        btnLearningSetGeneralKnowledge3.setOnClickListener(this);
        btnLearningSetGeneralKnowledge4.setOnClickListener(this);
        btnLearningSetGeneralKnowledge5.setOnClickListener(this);
        btnLearningSetGeneralKnowledge6.setOnClickListener(this);
        btnLearningSetGeneralKnowledge7.setOnClickListener(this);
        btnLearningSetGeneralKnowledgeRandom.setOnClickListener(this);

        btnLearningSetAirBrakes1.setOnClickListener(this);
        btnLearningSetAirBrakes2.setOnClickListener(this);
        btnLearningSetAirBrakes3.setOnClickListener(this);
        btnLearningSetAirBrakes4.setOnClickListener(this);
        btnLearningSetAirBrakes5.setOnClickListener(this);
        btnLearningSetAirBrakes6.setOnClickListener(this);
        btnLearningSetAirBrakesRandom.setOnClickListener(this);

        btnLearningSetCargoTransport.setOnClickListener(this);

        btnLearningSetCombinationVehicles1.setOnClickListener(this);
        btnLearningSetCombinationVehicles2.setOnClickListener(this);
        btnLearningSetCombinationVehicles3.setOnClickListener(this);
        btnLearningSetCombinationVehicles4.setOnClickListener(this);
        btnLearningSetCombinationVehiclesRandom.setOnClickListener(this);

        btnLearningSetDouble1.setOnClickListener(this);
        btnLearningSetDouble2.setOnClickListener(this);
        btnLearningSetDouble3.setOnClickListener(this);
        btnLearningSetDouble4.setOnClickListener(this);
        btnLearningSetDouble5.setOnClickListener(this);
        btnLearningSetDoubleRandom.setOnClickListener(this);

        btnLearningSetHazMat1.setOnClickListener(this);
        btnLearningSetHazMat2.setOnClickListener(this);
        btnLearningSetHazMat3.setOnClickListener(this);
        btnLearningSetHazMatRandom.setOnClickListener(this);

        btnLearningSetOnRoadDriving.setOnClickListener(this);

        btnLearningSetPassengerTransport1.setOnClickListener(this);
        btnLearningSetPassengerTransport2.setOnClickListener(this);
        btnLearningSetPassengerTransport3.setOnClickListener(this);
        btnLearningSetPassengerTransport4.setOnClickListener(this);
        btnLearningSetPassengerTransport5.setOnClickListener(this);
        btnLearningSetPassengerTransportRandom.setOnClickListener(this);

        btnLearningSetPreTripInspection1.setOnClickListener(this);
        btnLearningSetPreTripInspection2.setOnClickListener(this);
        btnLearningSetPreTripInspection3.setOnClickListener(this);
        btnLearningSetPreTripInspectionRandom.setOnClickListener(this);

        btnLearningSetSchoolBus1.setOnClickListener(this);
        btnLearningSetSchoolBus2.setOnClickListener(this);
        btnLearningSetSchoolBus3.setOnClickListener(this);
        btnLearningSetSchoolBusRandom.setOnClickListener(this);

        btnLearningSetTank1.setOnClickListener(this);
        btnLearningSetTank2.setOnClickListener(this);
        btnLearningSetTank3.setOnClickListener(this);
        btnLearningSetTank4.setOnClickListener(this);
        btnLearningSetTank5.setOnClickListener(this);
        btnLearningSetTankRandom.setOnClickListener(this);

        btnLearningSetClassA1.setOnClickListener(this);
        btnLearningSetClassA2.setOnClickListener(this);
        btnLearningSetClassA3.setOnClickListener(this);
        btnLearningSetClassARandom.setOnClickListener(this);
        btnLearningSetClassB1.setOnClickListener(this);
        btnLearningSetClassB2.setOnClickListener(this);
        btnLearningSetClassBRandom.setOnClickListener(this);

        // Looked up after setContentView like the buttons; a missing container id would make the
        // addView call below throw.
        adContainerView = findViewById(R.id.ad_view_container);

        // Created with the activity as context, so the banner is tied to this activity.
        adView = new AdView(this);
        // The ad unit id comes from a string resource and is set before the view is handed off for
        // loading, since the Google Mobile Ads SDK needs the unit id in place before an ad
        // request.
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        // The banner is attached to the container first, so it is part of the view hierarchy when
        // AdManager.loadBanner receives it.
        adContainerView.addView(adView);
        // Loading is delegated to AdManager, which receives both this activity and the attached
        // view.
        AdManager.loadBanner(this, adView);
    }

    /**
     * Builds the launch request for the tapped set. The switch fills title, paper and
     * totalQuestions, and the intent is then sent whatever the outcome, so a view id with no case
     * still starts LearningSet.
     */
    @Override
    public void onClick(View view) {

        // The intent starts without a target; setClass below fills it in once the extras are
        // known.
        Intent intent = new Intent();
        // These defaults are what LearningSet receives if the id matches no case: an empty paper
        // key, an empty title and a question count of zero.
        String paper="";
        String title="";
        int totalQuestions = 0;

        // Case labels on R.id values must be compile-time constants under Java rules, so this
        // dispatch works only while the build generates resource ids as final fields.
        switch(view.getId()) {
            // All eight general knowledge entries, the Random one included, use 50 questions; the
            // paper key follows the pattern general_knowledge_test_ plus the set number or
            // "random".
            case R.id.btnLearningSetGeneralKnowledge1:
                title = getResources().getString(R.string.general_knowledge_learning_set_1);
                paper = "general_knowledge_test_1";
                totalQuestions = 50;
                break;
            case R.id.btnLearningSetGeneralKnowledge2:
                title = getResources().getString(R.string.general_knowledge_learning_set_2);
                paper = "general_knowledge_test_2";
                totalQuestions = 50;
                break;
            case R.id.btnLearningSetGeneralKnowledge3:
                title = getResources().getString(R.string.general_knowledge_learning_set_3);
                paper = "general_knowledge_test_3";
                totalQuestions = 50;
                break;
            case R.id.btnLearningSetGeneralKnowledge4:
                title = getResources().getString(R.string.general_knowledge_learning_set_4);
                paper = "general_knowledge_test_4";
                totalQuestions = 50;
                break;
            case R.id.btnLearningSetGeneralKnowledge5:
                title = getResources().getString(R.string.general_knowledge_learning_set_5);
                paper = "general_knowledge_test_5";
                totalQuestions = 50;
                break;
            case R.id.btnLearningSetGeneralKnowledge6:
                title = getResources().getString(R.string.general_knowledge_learning_set_6);
                paper = "general_knowledge_test_6";
                totalQuestions = 50;
                break;
            case R.id.btnLearningSetGeneralKnowledge7:
                title = getResources().getString(R.string.general_knowledge_learning_set_7);
                paper = "general_knowledge_test_7";
                totalQuestions = 50;
                break;
            case R.id.btnLearningSetGeneralKnowledgeRandom:
                title = getResources().getString(R.string.general_knowledge_learning_set_random);
                paper = "general_knowledge_test_random";
                totalQuestions = 50;
                break;
            // Air brakes sets use 26 questions except set 4, which uses 28. For example, tapping
            // btnLearningSetAirBrakes4 sends paper "air_brakes_test_4" and totalQuestions 28.
            case R.id.btnLearningSetAirBrakes1:
                title = getResources().getString(R.string.air_brakes_learning_set_1);
                paper = "air_brakes_test_1";
                totalQuestions = 26;
                break;
            case R.id.btnLearningSetAirBrakes2:
                title = getResources().getString(R.string.air_brakes_learning_set_2);
                 paper = "air_brakes_test_2";
                totalQuestions = 26;
                break;
            case R.id.btnLearningSetAirBrakes3:
                title = getResources().getString(R.string.air_brakes_learning_set_3);
                paper = "air_brakes_test_3";
                totalQuestions = 26;
                break;
            case R.id.btnLearningSetAirBrakes4:
                title = getResources().getString(R.string.air_brakes_learning_set_4);
                paper = "air_brakes_test_4";
                totalQuestions = 28;
                break;
            case R.id.btnLearningSetAirBrakes5:
                title = getResources().getString(R.string.air_brakes_learning_set_5);
                paper = "air_brakes_test_5";
                totalQuestions = 26;
                break;
            case R.id.btnLearningSetAirBrakes6:
                title = getResources().getString(R.string.air_brakes_learning_set_6);
                paper = "air_brakes_test_6";
                totalQuestions = 26;
                break;
            case R.id.btnLearningSetAirBrakesRandom:
                title = getResources().getString(R.string.air_brakes_learning_set_random);
                paper = "air_brakes_test_random";
                totalQuestions = 26;
                break;
            // Combination vehicle counts differ by set: set 1 uses 32, set 2 uses 31, and sets 3,
            // 4 and Random use 30.
            case R.id.btnLearningSetCombinationVehicles1:
                title = getResources().getString(R.string.combination_vehicles_learning_set_1);
                paper = "combination_vehicles_test_1";
                totalQuestions = 32;
                break;
            case R.id.btnLearningSetCombinationVehicles2:
                title = getResources().getString(R.string.combination_vehicles_learning_set_2);
                paper = "combination_vehicles_test_2";
                totalQuestions = 31;
                break;
            case R.id.btnLearningSetCombinationVehicles3:
                title = getResources().getString(R.string.combination_vehicles_learning_set_3);
                paper = "combination_vehicles_test_3";
                totalQuestions = 30;
                break;
            case R.id.btnLearningSetCombinationVehicles4:
                title = getResources().getString(R.string.combination_vehicles_learning_set_4);
                paper = "combination_vehicles_test_4";
                totalQuestions = 30;
                break;
            case R.id.btnLearningSetCombinationVehiclesRandom:
                title = getResources().getString(R.string.combination_vehicles_learning_set_random);
                paper = "combination_vehicles_test_random";
                totalQuestions = 30;
                break;
            // The paper keys here are spelled "doubles_triples" while the string resource names
            // use "double_triples"; the two namings are independent and must each match their own
            // target. All six entries use 20 questions.
            case R.id.btnLearningSetDouble1:
                title = getResources().getString(R.string.double_triples_learning_set_1);
                paper="doubles_triples_test_1";
                totalQuestions = 20;
                break;
            case R.id.btnLearningSetDouble2:
                title = getResources().getString(R.string.double_triples_learning_set_2);
                paper="doubles_triples_test_2";
                totalQuestions = 20;
                break;
            case R.id.btnLearningSetDouble3:
                title = getResources().getString(R.string.double_triples_learning_set_3);
                paper="doubles_triples_test_3";
                totalQuestions = 20;
                break;
            case R.id.btnLearningSetDouble4:
                title = getResources().getString(R.string.double_triples_learning_set_4);
                paper="doubles_triples_test_4";
                totalQuestions = 20;
                break;
            case R.id.btnLearningSetDouble5:
                title = getResources().getString(R.string.double_triples_learning_set_5);
                paper="doubles_triples_test_5";
                totalQuestions = 20;
                break;
            case R.id.btnLearningSetDoubleRandom:
                title = getResources().getString(R.string.double_triples_learning_set_random);
                paper="doubles_triples_test_random";
                totalQuestions = 20;
                break;
            // Cargo transport reads its title from a resource named cargo_transport_test, and its
            // paper key has no set suffix; it uses 20 questions.
            case R.id.btnLearningSetCargoTransport:
                title = getResources().getString(R.string.cargo_transport_test);
                 paper = "cargo_transport_test";
                 totalQuestions = 20;
                 break;
            // Class A paper keys drop the "_test" part used by most topics (class_a_1 to class_a_3
            // and class_a_random), and all four use 45 questions.
            case R.id.btnLearningSetClassA1:
                title = getResources().getString(R.string.class_a_learning_set_1);
                paper = "class_a_1";
                totalQuestions = 45;
                break;
            case R.id.btnLearningSetClassA2:
                title = getResources().getString(R.string.class_a_learning_set_2);
                paper = "class_a_2";
                totalQuestions = 45;
                break;
            case R.id.btnLearningSetClassA3:
                title = getResources().getString(R.string.class_a_learning_set_3);
                paper = "class_a_3";
                totalQuestions = 45;
                break;
            case R.id.btnLearningSetClassARandom:
                title = getResources().getString(R.string.class_a_learning_set_random);
                paper = "class_a_random";
                totalQuestions = 45;
                break;
            // Class B keys follow the same short pattern as Class A, with 50 questions for each of
            // its three entries.
            case R.id.btnLearningSetClassB1:
                title = getResources().getString(R.string.class_b_learning_set_1);
                paper = "class_b_1";
                totalQuestions = 50;
                break;
            case R.id.btnLearningSetClassB2:
                title = getResources().getString(R.string.class_b_learning_set_2);
                paper = "class_b_2";
                totalQuestions = 50;
                break;
            case R.id.btnLearningSetClassBRandom:
                title = getResources().getString(R.string.class_b_learning_set_random);
                paper = "class_b_random";
                totalQuestions = 50;
                break;
            // Hazardous materials set 1 uses 25 questions, while sets 2, 3 and Random use 20.
            case R.id.btnLearningSetHazMat1:
                title = getResources().getString(R.string.hazardous_materials_learning_set_1);
                paper = "hazardous_materials_test_1";
                totalQuestions = 25;
                break;
            case R.id.btnLearningSetHazMat2:
                title = getResources().getString(R.string.hazardous_materials_learning_set_2);
                paper = "hazardous_materials_test_2";
                totalQuestions = 20;
                break;
            case R.id.btnLearningSetHazMat3:
                title = getResources().getString(R.string.hazardous_materials_learning_set_3);
                paper = "hazardous_materials_test_3";
                totalQuestions = 20;
                break;
            case R.id.btnLearningSetHazMatRandom:
                title = getResources().getString(R.string.hazardous_materials_learning_set_random);
                paper = "hazardous_materials_test_random";
                totalQuestions = 20;
                break;
            // On-road driving has the smallest count in this menu, 15 questions, under a single
            // unnumbered paper key.
            case R.id.btnLearningSetOnRoadDriving:
                title = getResources().getString(R.string.on_road_driving_learning_set);
                paper = "on_road_driving_test";
                totalQuestions = 15;
                break;
            // Passenger transport sets 1, 2 and Random use 23 questions, while sets 3 to 5 use 24.
            case R.id.btnLearningSetPassengerTransport1:
                title = getResources().getString(R.string.passenger_transport_learning_set_1);
                paper = "passenger_transport_test_1";
                totalQuestions = 23;
                break;
            case R.id.btnLearningSetPassengerTransport2:
                title = getResources().getString(R.string.passenger_transport_learning_set_2);
                paper = "passenger_transport_test_2";
                totalQuestions = 23;
                break;
            case R.id.btnLearningSetPassengerTransport3:
                title = getResources().getString(R.string.passenger_transport_learning_set_3);
                paper = "passenger_transport_test_3";
                totalQuestions = 24;
                break;
            case R.id.btnLearningSetPassengerTransport4:
                title = getResources().getString(R.string.passenger_transport_learning_set_4);
                paper = "passenger_transport_test_4";
                totalQuestions = 24;
                break;
            case R.id.btnLearningSetPassengerTransport5:
                title = getResources().getString(R.string.passenger_transport_learning_set_5);
                paper = "passenger_transport_test_5";
                totalQuestions = 24;
                break;
            case R.id.btnLearningSetPassengerTransportRandom:
                title = getResources().getString(R.string.passenger_transport_learning_set_random);
                paper = "passenger_transport_test_random";
                totalQuestions = 23;
                break;
            // Pre-trip inspection keys also omit "_test"; counts are 45 for set 1, 50 for set 2,
            // and 40 for set 3 and Random.
            case R.id.btnLearningSetPreTripInspection1:
                title = getResources().getString(R.string.pre_trip_inspection_learning_set_1);
                paper = "pre_trip_inspection_1";
                totalQuestions = 45;
                break;
            case R.id.btnLearningSetPreTripInspection2:
                title = getResources().getString(R.string.pre_trip_inspection_learning_set_2);
                paper = "pre_trip_inspection_2";
                totalQuestions = 50;
                break;
            case R.id.btnLearningSetPreTripInspection3:
                title = getResources().getString(R.string.pre_trip_inspection_learning_set_3);
                paper = "pre_trip_inspection_3";
                totalQuestions = 40;
                break;
            case R.id.btnLearningSetPreTripInspectionRandom:
                title = getResources().getString(R.string.pre_trip_inspection_learning_set_random);
                paper = "pre_trip_inspection_random";
                totalQuestions = 40;
                break;
            // All four school bus entries use 21 questions.
            case R.id.btnLearningSetSchoolBus1:
                title = getResources().getString(R.string.school_bus_learning_set_1);
                paper = "school_bus_test_1";
                totalQuestions = 21;
                break;
            case R.id.btnLearningSetSchoolBus2:
                title = getResources().getString(R.string.school_bus_learning_set_2);
                paper = "school_bus_test_2";
                totalQuestions = 21;
                break;
            case R.id.btnLearningSetSchoolBus3:
                title = getResources().getString(R.string.school_bus_learning_set_3);
                paper = "school_bus_test_3";
                totalQuestions = 21;
                break;
            case R.id.btnLearningSetSchoolBusRandom:
                title = getResources().getString(R.string.school_bus_learning_set_random);
                paper = "school_bus_test_random";
                totalQuestions= 21;
                break;
            // Tanker set 1 and Random use 21 questions, while sets 2 to 5 use 22.
            case R.id.btnLearningSetTank1:
                title = getResources().getString(R.string.tanker_learning_set_1);
                paper = "tanker_test_1";
                totalQuestions = 21;
                break;
            case R.id.btnLearningSetTank2:
                title = getResources().getString(R.string.tanker_learning_set_2);
                paper = "tanker_test_2";
                totalQuestions = 22;
                break;
            case R.id.btnLearningSetTank3:
                title = getResources().getString(R.string.tanker_learning_set_3);
                paper = "tanker_test_3";
                totalQuestions = 22;
                break;
            case R.id.btnLearningSetTank4:
                title = getResources().getString(R.string.tanker_learning_set_4);
                paper = "tanker_test_4";
                totalQuestions = 22;
                break;
            case R.id.btnLearningSetTank5:
                title = getResources().getString(R.string.tanker_learning_set_5);
                paper = "tanker_test_5";
                totalQuestions = 22;
                break;
            case R.id.btnLearningSetTankRandom:
                title = getResources().getString(R.string.tanker_learning_set_random);
                paper = "tanker_test_random";
                totalQuestions = 21;
                break;
        }

        // Targets LearningSet by class and attaches four extras under the keys "paper", "title",
        // "attemptType" and "totalQuestions", which LearningSet must read with these exact names.
        // totalQuestions is stored as an int extra, and attemptType is always "new" from this
        // screen. The application context is used only to resolve the component.
        intent.setClass(getApplicationContext(), LearningSet.class).putExtra("paper", paper).putExtra("title", title).putExtra("attemptType","new").putExtra("totalQuestions", totalQuestions);
        // Started from the activity itself, so no new-task flag is needed, and this menu stays on
        // the back stack beneath the chosen set.
        startActivity(intent);
    }


    /**
     * Handles the up arrow enabled in onCreate by calling onBackPressed, which returns to the
     * previous screen instead of going to a declared parent activity. The superclass is still
     * called afterwards, and its return value is passed back, for every item including home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning true without inflating any menu resource makes the options menu show but stay
     * empty, so the up arrow is the only action-bar control this screen adds.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
