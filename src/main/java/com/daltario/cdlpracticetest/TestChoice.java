/*
 * Shows the menu of practice tests and starts the Test activity with the chosen test's settings.
 * onCreate inflates the layout, binds every test button and makes this activity the click listener
 * for all of them, then adds a banner AdView to a container and passes it to AdManager.loadBanner.
 * onClick turns the clicked view's id into a paper key, a title from string resources, a pass mark
 * and a question count, and sends them to Test as Intent extras. The layout must be set before any
 * view lookup, because each bound view is used at once to register the listener. The action bar's
 * up arrow is handled in onOptionsItemSelected as a back press.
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
 * Implementing View.OnClickListener lets one onClick method serve every test button, which
 * dispatches on the view id rather than on which field holds the view.
 */
public class TestChoice extends AppCompatActivity implements View.OnClickListener {
    /**
     * General knowledge buttons: seven numbered tests plus a random one. onClick gives all eight
     * the same pass mark of 42 out of 50.
     */
    private TextView btnTestGeneralKnowledge1;
    private TextView btnTestGeneralKnowledge2;
    private TextView btnTestGeneralKnowledge3;
    private TextView btnTestGeneralKnowledge4;
    private TextView btnTestGeneralKnowledge5;
    private TextView btnTestGeneralKnowledge6;
    private TextView btnTestGeneralKnowledge7;
    private TextView btnTestGeneralKnowledgeRandom;

    /**
     * Air brakes buttons: six numbered tests plus a random one. All need 20 of 26 except test 4,
     * which needs 22 of 28.
     */
    private TextView btnTestAirBrakes1;
    private TextView btnTestAirBrakes2;
    private TextView btnTestAirBrakes3;
    private TextView btnTestAirBrakes4;
    private TextView btnTestAirBrakes5;
    private TextView btnTestAirBrakes6;
    private TextView btnTestAirBrakesRandom;

    /**
     * The one cargo transport button has no numbered variants and no random variant.
     */
    private TextView btnTestCargoTransport;

    /**
     * Combination vehicles buttons: four numbered tests plus a random one. All need 25 correct,
     * but the question totals differ.
     */
    private TextView btnTestCombinationVehicles1;
    private TextView btnTestCombinationVehicles2;
    private TextView btnTestCombinationVehicles3;
    private TextView btnTestCombinationVehicles4;
    private TextView btnTestCombinationVehiclesRandom;

    /**
     * Doubles and triples buttons: five numbered tests plus a random one, each needing 16 of 20.
     */
    private TextView btnTestDouble1;
    private TextView btnTestDouble2;
    private TextView btnTestDouble3;
    private TextView btnTestDouble4;
    private TextView btnTestDouble5;
    private TextView btnTestDoubleRandom;

    /**
     * Hazardous materials buttons: three numbered tests plus a random one. Test 1 needs 20 of 25
     * and the rest need 16 of 20.
     */
    private TextView btnTestHazMat1;
    private TextView btnTestHazMat2;
    private TextView btnTestHazMat3;
    private TextView btnTestHazMatRandom;

    /**
     * The one on-road driving button has no numbered or random variants.
     */
    private TextView btnTestOnRoadDriving;

    /**
     * Passenger transport buttons: five numbered tests plus a random one, each needing 18 correct
     * from 23 or 24 questions.
     */
    private TextView btnTestPassengerTransport1;
    private TextView btnTestPassengerTransport2;
    private TextView btnTestPassengerTransport3;
    private TextView btnTestPassengerTransport4;
    private TextView btnTestPassengerTransport5;
    private TextView btnTestPassengerTransportRandom;

    /**
     * Pre-trip inspection buttons: three numbered tests plus a random one, each with a different
     * size but the same 80% ratio.
     */
    private TextView btnTestPreTripInspection1;
    private TextView btnTestPreTripInspection2;
    private TextView btnTestPreTripInspection3;
    private TextView btnTestPreTripInspectionRandom;

    /**
     * School bus buttons: three numbered tests plus a random one, each needing 16 of 21.
     */
    private TextView btnTestSchoolBus1;
    private TextView btnTestSchoolBus2;
    private TextView btnTestSchoolBus3;
    private TextView btnTestSchoolBusRandom;

    /**
     * Tanker buttons: five numbered tests plus a random one. Test 1 and the random test need 16 of
     * 21, and tests 2 to 5 need 17 of 22.
     */
    private TextView btnTestTank1;
    private TextView btnTestTank2;
    private TextView btnTestTank3;
    private TextView btnTestTank4;
    private TextView btnTestTank5;
    private TextView btnTestTankRandom;

    /**
     * Class A buttons: three numbered tests plus a random one, each needing 36 of 45.
     */
    private TextView btnTestClassA1;
    private TextView btnTestClassA2;
    private TextView btnTestClassA3;
    private TextView btnTestClassARandom;
    /**
     * Class B buttons: two numbered tests plus a random one, each needing 40 of 50.
     */
    private TextView btnTestClassB1;
    private TextView btnTestClassB2;
    private TextView btnTestClassBRandom;

    // adView variable
    private AdView adView;
    /**
     * Empty layout container that receives the AdView built in code. The ad view is not declared
     * in the layout itself, so this container is the only place it appears on screen.
     */
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so AppCompat can set up the window and action bar before
        // getSupportActionBar is used below.
        super.onCreate(savedInstanceState);
        // This must run before any findViewById call. Without the inflated layout every lookup
        // returns null, and the setOnClickListener calls that follow would throw
        // NullPointerException.
        setContentView(R.layout.activity_test_choice);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // findViewById's generic return type lets each result be assigned to a TextView without a
        // cast. Every id used here must exist in activity_test_choice, or the matching
        // setOnClickListener below fails.
        btnTestGeneralKnowledge1 =  findViewById(R.id.btnTestGeneralKnowledge1);
        btnTestGeneralKnowledge2 =  findViewById(R.id.btnTestGeneralKnowledge2);
        btnTestGeneralKnowledge3 =  findViewById(R.id.btnTestGeneralKnowledge3);
        btnTestGeneralKnowledge4 =  findViewById(R.id.btnTestGeneralKnowledge4);
        btnTestGeneralKnowledge5 =  findViewById(R.id.btnTestGeneralKnowledge5);
        btnTestGeneralKnowledge6 =  findViewById(R.id.btnTestGeneralKnowledge6);
        btnTestGeneralKnowledge7 =  findViewById(R.id.btnTestGeneralKnowledge7);
        btnTestGeneralKnowledgeRandom =  findViewById(R.id.btnTestGeneralKnowledgeRandom);

        btnTestAirBrakes1 =  findViewById(R.id.btnTestAirBrakes1);
        btnTestAirBrakes2 =  findViewById(R.id.btnTestAirBrakes2);
        btnTestAirBrakes3 =  findViewById(R.id.btnTestAirBrakes3);
        btnTestAirBrakes4 =  findViewById(R.id.btnTestAirBrakes4);
        btnTestAirBrakes5 =  findViewById(R.id.btnTestAirBrakes5);
        btnTestAirBrakes6 =  findViewById(R.id.btnTestAirBrakes6);
        btnTestAirBrakesRandom =  findViewById(R.id.btnTestAirBrakesRandom);

        btnTestCargoTransport =  findViewById(R.id.btnTestCargoTransport);

        btnTestCombinationVehicles1 =  findViewById(R.id.btnTestCombinationVehicles1);
        btnTestCombinationVehicles2 =  findViewById(R.id.btnTestCombinationVehicles2);
        btnTestCombinationVehicles3 =  findViewById(R.id.btnTestCombinationVehicles3);
        btnTestCombinationVehicles4 =  findViewById(R.id.btnTestCombinationVehicles4);
        btnTestCombinationVehiclesRandom =  findViewById(R.id.btnTestCombinationVehiclesRandom);

        btnTestDouble1 =  findViewById(R.id.btnTestDouble1);
        btnTestDouble2 =  findViewById(R.id.btnTestDouble2);
        btnTestDouble3 =  findViewById(R.id.btnTestDouble3);
        btnTestDouble4 =  findViewById(R.id.btnTestDouble4);
        btnTestDouble5 =  findViewById(R.id.btnTestDouble5);
        btnTestDoubleRandom =  findViewById(R.id.btnTestDoubleRandom);

        btnTestHazMat1 =  findViewById(R.id.btnTestHazMat1);
        btnTestHazMat2 =  findViewById(R.id.btnTestHazMat2);
        btnTestHazMat3 =  findViewById(R.id.btnTestHazMat3);
        btnTestHazMatRandom =  findViewById(R.id.btnTestHazMatRandom);

        btnTestOnRoadDriving =  findViewById(R.id.btnTestOnRoadDriving);

        btnTestPassengerTransport1 =  findViewById(R.id.btnTestPassengerTransport1);
        btnTestPassengerTransport2 =  findViewById(R.id.btnTestPassengerTransport2);
        btnTestPassengerTransport3 =  findViewById(R.id.btnTestPassengerTransport3);
        btnTestPassengerTransport4 =  findViewById(R.id.btnTestPassengerTransport4);
        btnTestPassengerTransport5 =  findViewById(R.id.btnTestPassengerTransport5);
        btnTestPassengerTransportRandom =  findViewById(R.id.btnTestPassengerTransportRandom);

        btnTestPreTripInspection1 =  findViewById(R.id.btnTestPreTripInspection1);
        btnTestPreTripInspection2 =  findViewById(R.id.btnTestPreTripInspection2);
        btnTestPreTripInspection3 =  findViewById(R.id.btnTestPreTripInspection3);
        btnTestPreTripInspectionRandom =  findViewById(R.id.btnTestPreTripInspectionRandom);

        btnTestSchoolBus1 =  findViewById(R.id.btnTestSchoolBus1);
        btnTestSchoolBus2 =  findViewById(R.id.btnTestSchoolBus2);
        btnTestSchoolBus3 =  findViewById(R.id.btnTestSchoolBus3);
        btnTestSchoolBusRandom =  findViewById(R.id.btnTestSchoolBusRandom);

        btnTestTank1 =  findViewById(R.id.btnTestTank1);
        btnTestTank2 =  findViewById(R.id.btnTestTank2);
        btnTestTank3 =  findViewById(R.id.btnTestTank3);
        btnTestTank4 =  findViewById(R.id.btnTestTank4);
        btnTestTank5 =  findViewById(R.id.btnTestTank5);
        btnTestTankRandom =  findViewById(R.id.btnTestTankRandom);

        btnTestClassA1 =  findViewById(R.id.btnTestClassA1);
        btnTestClassA2 =  findViewById(R.id.btnTestClassA2);
        btnTestClassA3 =  findViewById(R.id.btnTestClassA3);
        btnTestClassARandom =  findViewById(R.id.btnTestClassARandom);
        btnTestClassB1 =  findViewById(R.id.btnTestClassB1);
        btnTestClassB2 =  findViewById(R.id.btnTestClassB2);
        btnTestClassBRandom =  findViewById(R.id.btnTestClassBRandom);

        // Every button is registered with this activity as its listener. A button left out of this
        // list would do nothing when tapped, even though onClick has a case for its id.
        btnTestGeneralKnowledge1.setOnClickListener(this);
        btnTestGeneralKnowledge2.setOnClickListener(this);
        btnTestGeneralKnowledge3.setOnClickListener(this);
        btnTestGeneralKnowledge4.setOnClickListener(this);
        btnTestGeneralKnowledge5.setOnClickListener(this);
        btnTestGeneralKnowledge6.setOnClickListener(this);
        btnTestGeneralKnowledge7.setOnClickListener(this);
        btnTestGeneralKnowledgeRandom.setOnClickListener(this);

        btnTestAirBrakes1.setOnClickListener(this);
        btnTestAirBrakes2.setOnClickListener(this);
        btnTestAirBrakes3.setOnClickListener(this);
        btnTestAirBrakes4.setOnClickListener(this);
        btnTestAirBrakes5.setOnClickListener(this);
        btnTestAirBrakes6.setOnClickListener(this);
        btnTestAirBrakesRandom.setOnClickListener(this);

        btnTestCargoTransport.setOnClickListener(this);

        btnTestCombinationVehicles1.setOnClickListener(this);
        btnTestCombinationVehicles2.setOnClickListener(this);
        btnTestCombinationVehicles3.setOnClickListener(this);
        btnTestCombinationVehicles4.setOnClickListener(this);
        btnTestCombinationVehiclesRandom.setOnClickListener(this);

        btnTestDouble1.setOnClickListener(this);
        btnTestDouble2.setOnClickListener(this);
        btnTestDouble3.setOnClickListener(this);
        btnTestDouble4.setOnClickListener(this);
        btnTestDouble5.setOnClickListener(this);
        btnTestDoubleRandom.setOnClickListener(this);

        btnTestHazMat1.setOnClickListener(this);
        btnTestHazMat2.setOnClickListener(this);
        btnTestHazMat3.setOnClickListener(this);
        btnTestHazMatRandom.setOnClickListener(this);

        btnTestOnRoadDriving.setOnClickListener(this);

        btnTestPassengerTransport1.setOnClickListener(this);
        btnTestPassengerTransport2.setOnClickListener(this);
        btnTestPassengerTransport3.setOnClickListener(this);
        btnTestPassengerTransport4.setOnClickListener(this);
        btnTestPassengerTransport5.setOnClickListener(this);
        btnTestPassengerTransportRandom.setOnClickListener(this);

        btnTestPreTripInspection1.setOnClickListener(this);
        btnTestPreTripInspection2.setOnClickListener(this);
        btnTestPreTripInspection3.setOnClickListener(this);
        btnTestPreTripInspectionRandom.setOnClickListener(this);

        btnTestSchoolBus1.setOnClickListener(this);
        btnTestSchoolBus2.setOnClickListener(this);
        btnTestSchoolBus3.setOnClickListener(this);
        btnTestSchoolBusRandom.setOnClickListener(this);

        btnTestTank1.setOnClickListener(this);
        btnTestTank2.setOnClickListener(this);
        btnTestTank3.setOnClickListener(this);
        btnTestTank4.setOnClickListener(this);
        btnTestTank5.setOnClickListener(this);
        btnTestTankRandom.setOnClickListener(this);

        btnTestClassA1.setOnClickListener(this);
        btnTestClassA2.setOnClickListener(this);
        btnTestClassA3.setOnClickListener(this);
        btnTestClassARandom.setOnClickListener(this);
        btnTestClassB1.setOnClickListener(this);
        btnTestClassB2.setOnClickListener(this);
        btnTestClassBRandom.setOnClickListener(this);

        // Get an ad view container.
        adContainerView = findViewById(R.id.ad_view_container);

        // Create a new ad view.
        adView = new AdView(this);
        // The ad unit id comes from a string resource rather than being written in code. It is set
        // on the new AdView before the view is attached to the container and handed to
        // AdManager.loadBanner.
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        // Add the new ad view to the container.
        adContainerView.addView(adView);

        // Start loading the ad in the background.
        AdManager.loadBanner(this, adView);
    }

    /**
     * Builds the launch Intent in three steps: pick the settings for the tapped view's id, attach
     * them as extras, then start Test.
     */
    @Override
    public void onClick(View v) {
        // The Intent starts with no target; its component is set after the switch, once all the
        // extras are known.
        Intent intent = new Intent();
        // These defaults stay in place if the view's id matches no case below. In that case Test
        // receives empty strings and zero counts.
        String paper = "";
        String title = "";
        // correctAnswersRequired is the pass mark and totalQuestions is the test length. Both are
        // passed to Test as int extras.
        int correctAnswersRequired = 0;
        int totalQuestions = 0;
        // Each case sets the same four locals and ends with break. A missing break would fall
        // through and overwrite the settings with those of the next case.
        switch(v.getId()) {
            // Every general knowledge case uses 42 of 50, a pass ratio of 84%. The paper key and
            // the title resource name follow the same pattern here.
            case R.id.btnTestGeneralKnowledge1:
                paper = "general_knowledge_test_1";
                correctAnswersRequired = 42;
                totalQuestions = 50;
                title = getResources().getString(R.string.general_knowledge_test_1);
                break;
            case R.id.btnTestGeneralKnowledge2:
                paper = "general_knowledge_test_2";
                correctAnswersRequired = 42;
                totalQuestions = 50;
                title = getResources().getString(R.string.general_knowledge_test_2);
                break;
            case R.id.btnTestGeneralKnowledge3:
                paper = "general_knowledge_test_3";
                correctAnswersRequired = 42;
                totalQuestions = 50;
                title = getResources().getString(R.string.general_knowledge_test_3);
                break;
            case R.id.btnTestGeneralKnowledge4:
                paper = "general_knowledge_test_4";
                correctAnswersRequired = 42;
                totalQuestions = 50;
                title = getResources().getString(R.string.general_knowledge_test_4);
                break;
            case R.id.btnTestGeneralKnowledge5:
                paper = "general_knowledge_test_5";
                correctAnswersRequired = 42;
                totalQuestions = 50;
                title = getResources().getString(R.string.general_knowledge_test_5);
                break;
            case R.id.btnTestGeneralKnowledge6:
                paper = "general_knowledge_test_6";
                correctAnswersRequired = 42;
                totalQuestions = 50;
                title = getResources().getString(R.string.general_knowledge_test_6);
                break;
            case R.id.btnTestGeneralKnowledge7:
                paper = "general_knowledge_test_7";
                correctAnswersRequired = 42;
                totalQuestions = 50;
                title = getResources().getString(R.string.general_knowledge_test_7);
                break;
            case R.id.btnTestGeneralKnowledgeRandom:
                paper = "general_knowledge_test_random";
                correctAnswersRequired = 42;
                totalQuestions = 50;
                title = getResources().getString(R.string.general_knowledge_test_random);
                break;

            // Air brakes cases 1 to 3, 5, 6 and random use 20 of 26, about 76.9%.
            case R.id.btnTestAirBrakes1:
                paper = "air_brakes_test_1";
                correctAnswersRequired = 20;
                totalQuestions = 26;
                title = getResources().getString(R.string.air_brakes_test_1);
                break;
            case R.id.btnTestAirBrakes2:
                paper = "air_brakes_test_2";
                correctAnswersRequired = 20;
                totalQuestions = 26;
                title = getResources().getString(R.string.air_brakes_test_2);
                break;
            case R.id.btnTestAirBrakes3:
                paper = "air_brakes_test_3";
                correctAnswersRequired = 20;
                totalQuestions = 26;
                title = getResources().getString(R.string.air_brakes_test_3);
                break;
            // Test 4 is the exception in this group: 22 of 28, about 78.6%, so its question count
            // is two more than its siblings.
            case R.id.btnTestAirBrakes4:
                paper = "air_brakes_test_4";
                correctAnswersRequired = 22;
                totalQuestions = 28;
                title = getResources().getString(R.string.air_brakes_test_4);
                break;
            case R.id.btnTestAirBrakes5:
                paper = "air_brakes_test_5";
                correctAnswersRequired = 20;
                totalQuestions = 26;
                title = getResources().getString(R.string.air_brakes_test_5);
                break;
            case R.id.btnTestAirBrakes6:
                paper = "air_brakes_test_6";
                correctAnswersRequired = 20;
                totalQuestions = 26;
                title = getResources().getString(R.string.air_brakes_test_6);
                break;
            case R.id.btnTestAirBrakesRandom:
                paper = "air_brakes_test_random";
                correctAnswersRequired = 20;
                totalQuestions = 26;
                title = getResources().getString(R.string.air_brakes_test_random);
                break;

            // Cargo transport uses 16 of 20, exactly 80%.
            case R.id.btnTestCargoTransport:
                paper = "cargo_transport_test";
                correctAnswersRequired = 16;
                totalQuestions = 20;
                title = getResources().getString(R.string.cargo_transport_test);
                break;

            // The pass mark stays at 25 while the totals shrink: 25 of 32 is about 78.1%, 25 of 31
            // about 80.6%, and 25 of 30 about 83.3%. Tests 3, 4 and random all use 30.
            case R.id.btnTestCombinationVehicles1:
                paper = "combination_vehicles_test_1";
                correctAnswersRequired = 25;
                totalQuestions = 32;
                title = getResources().getString(R.string.combination_vehicles_test_1);
                break;
            case R.id.btnTestCombinationVehicles2:
                paper = "combination_vehicles_test_2";
                correctAnswersRequired = 25;
                totalQuestions = 31;
                title = getResources().getString(R.string.combination_vehicles_test_2);
                break;
            case R.id.btnTestCombinationVehicles3:
                paper = "combination_vehicles_test_3";
                correctAnswersRequired = 25;
                totalQuestions = 30;
                title = getResources().getString(R.string.combination_vehicles_test_3);
                break;
            case R.id.btnTestCombinationVehicles4:
                paper = "combination_vehicles_test_4";
                correctAnswersRequired = 25;
                totalQuestions = 30;
                title = getResources().getString(R.string.combination_vehicles_test_4);
                break;
            case R.id.btnTestCombinationVehiclesRandom:
                paper = "combination_vehicles_test_random";
                correctAnswersRequired = 25;
                totalQuestions = 30;
                title = getResources().getString(R.string.combination_vehicles_test_random);
                break;

            // The paper key is spelled "doubles_triples_test_N" but the string resource is
            // double_triples_test_N. The two names differ, so renaming one must not be copied to
            // the other blindly.
            case R.id.btnTestDouble1:
                paper = "doubles_triples_test_1";
                correctAnswersRequired = 16;
                totalQuestions = 20;
                title = getResources().getString(R.string.double_triples_test_1);
                break;
            case R.id.btnTestDouble2:
                paper = "doubles_triples_test_2";
                correctAnswersRequired = 16;
                totalQuestions = 20;
                title = getResources().getString(R.string.double_triples_test_2);
                break;
            case R.id.btnTestDouble3:
                paper = "doubles_triples_test_3";
                correctAnswersRequired = 16;
                totalQuestions = 20;
                title = getResources().getString(R.string.double_triples_test_3);
                break;
            case R.id.btnTestDouble4:
                paper = "doubles_triples_test_4";
                correctAnswersRequired = 16;
                totalQuestions = 20;
                title = getResources().getString(R.string.double_triples_test_4);
                break;
            case R.id.btnTestDouble5:
                paper = "doubles_triples_test_5";
                correctAnswersRequired = 16;
                totalQuestions = 20;
                title = getResources().getString(R.string.double_triples_test_5);
                break;
            case R.id.btnTestDoubleRandom:
                paper = "doubles_triples_test_random";
                correctAnswersRequired = 16;
                totalQuestions = 20;
                title = getResources().getString(R.string.double_triples_test_random);
                break;

            // Test 1 uses 20 of 25 while tests 2, 3 and random use 16 of 20. Both work out to 80%.
            case R.id.btnTestHazMat1:
                paper = "hazardous_materials_test_1";
                correctAnswersRequired = 20;
                totalQuestions = 25;
                title = getResources().getString(R.string.hazardous_materials_test_1);
                break;
            case R.id.btnTestHazMat2:
                paper = "hazardous_materials_test_2";
                correctAnswersRequired = 16;
                totalQuestions = 20;
                title = getResources().getString(R.string.hazardous_materials_test_2);
                break;
            case R.id.btnTestHazMat3:
                paper = "hazardous_materials_test_3";
                correctAnswersRequired = 16;
                totalQuestions = 20;
                title = getResources().getString(R.string.hazardous_materials_test_3);
                break;
            case R.id.btnTestHazMatRandom:
                paper = "hazardous_materials_test_random";
                correctAnswersRequired = 16;
                totalQuestions = 20;
                title = getResources().getString(R.string.hazardous_materials_test_random);
                break;

            // On-road driving has the lowest pass ratio in this screen: 11 of 15, about 73.3%.
            case R.id.btnTestOnRoadDriving:
                paper = "on_road_driving_test";
                correctAnswersRequired = 11;
                totalQuestions = 15;
                title = getResources().getString(R.string.on_road_driving_test);
                break;

            // Tests 1, 2 and random have 23 questions, and tests 3 to 5 have 24. With 18 required,
            // that gives about 78.3% and 75% respectively.
            case R.id.btnTestPassengerTransport1:
                paper = "passenger_transport_test_1";
                correctAnswersRequired = 18;
                totalQuestions = 23;
                title = getResources().getString(R.string.passenger_transport_test_1);
                break;
            case R.id.btnTestPassengerTransport2:
                paper = "passenger_transport_test_2";
                correctAnswersRequired = 18;
                totalQuestions = 23;
                title = getResources().getString(R.string.passenger_transport_test_2);
                break;
            case R.id.btnTestPassengerTransport3:
                paper = "passenger_transport_test_3";
                correctAnswersRequired = 18;
                totalQuestions = 24;
                title = getResources().getString(R.string.passenger_transport_test_3);
                break;
            case R.id.btnTestPassengerTransport4:
                paper = "passenger_transport_test_4";
                correctAnswersRequired = 18;
                totalQuestions = 24;
                title = getResources().getString(R.string.passenger_transport_test_4);
                break;
            case R.id.btnTestPassengerTransport5:
                paper = "passenger_transport_test_5";
                correctAnswersRequired = 18;
                totalQuestions = 24;
                title = getResources().getString(R.string.passenger_transport_test_5);
                break;
            case R.id.btnTestPassengerTransportRandom:
                paper = "passenger_transport_test_random";
                correctAnswersRequired = 18;
                totalQuestions = 23;
                title = getResources().getString(R.string.passenger_transport_test_random);
                break;

            // The pre-trip paper keys leave out "_test" ("pre_trip_inspection_1") while their
            // title resources include it (pre_trip_inspection_test_1). The sizes differ but the
            // ratio does not: 36 of 45, 40 of 50 and 32 of 40 are all 80%.
            case R.id.btnTestPreTripInspection1:
                paper = "pre_trip_inspection_1";
                correctAnswersRequired = 36;
                totalQuestions = 45;
                title = getResources().getString(R.string.pre_trip_inspection_test_1);
                break;
            case R.id.btnTestPreTripInspection2:
                paper = "pre_trip_inspection_2";
                correctAnswersRequired = 40;
                totalQuestions = 50;
                title = getResources().getString(R.string.pre_trip_inspection_test_2);
                break;
            case R.id.btnTestPreTripInspection3:
                paper = "pre_trip_inspection_3";
                correctAnswersRequired = 32;
                totalQuestions = 40;
                title = getResources().getString(R.string.pre_trip_inspection_test_3);
                break;
            case R.id.btnTestPreTripInspectionRandom:
                paper = "pre_trip_inspection_random";
                correctAnswersRequired = 32;
                totalQuestions = 40;
                title = getResources().getString(R.string.pre_trip_inspection_test_random);
                break;

            // All school bus cases use 16 of 21, about 76.2%.
            case R.id.btnTestSchoolBus1:
                paper = "school_bus_test_1";
                correctAnswersRequired = 16;
                totalQuestions = 21;
                title = getResources().getString(R.string.school_bus_test_1);
                break;
            case R.id.btnTestSchoolBus2:
                paper = "school_bus_test_2";
                correctAnswersRequired = 16;
                totalQuestions = 21;
                title = getResources().getString(R.string.school_bus_test_2);
                break;
            case R.id.btnTestSchoolBus3:
                paper = "school_bus_test_3";
                correctAnswersRequired = 16;
                totalQuestions = 21;
                title = getResources().getString(R.string.school_bus_test_3);
                break;
            case R.id.btnTestSchoolBusRandom:
                paper = "school_bus_test_random";
                correctAnswersRequired = 16;
                totalQuestions = 21;
                title = getResources().getString(R.string.school_bus_test_random);
                break;

            // Test 1 uses 16 of 21, about 76.2%. Tests 2 to 5 use 17 of 22, about 77.3%.
            case R.id.btnTestTank1:
                paper = "tanker_test_1";
                correctAnswersRequired = 16;
                totalQuestions = 21;
                title = getResources().getString(R.string.tanker_test_1);
                break;
            case R.id.btnTestTank2:
                paper = "tanker_test_2";
                correctAnswersRequired = 17;
                totalQuestions = 22;
                title = getResources().getString(R.string.tanker_test_2);
                break;
            case R.id.btnTestTank3:
                paper = "tanker_test_3";
                correctAnswersRequired = 17;
                totalQuestions = 22;
                title = getResources().getString(R.string.tanker_test_3);
                break;
            case R.id.btnTestTank4:
                paper = "tanker_test_4";
                correctAnswersRequired = 17;
                totalQuestions = 22;
                title = getResources().getString(R.string.tanker_test_4);
                break;
            case R.id.btnTestTank5:
                paper = "tanker_test_5";
                correctAnswersRequired = 17;
                totalQuestions = 22;
                title = getResources().getString(R.string.tanker_test_5);
                break;
            // The random tanker test matches test 1's 16 of 21, not the 17 of 22 of tests 2 to 5.
            case R.id.btnTestTankRandom:
                paper = "tanker_test_random";
                correctAnswersRequired = 16;
                totalQuestions = 21;
                title = getResources().getString(R.string.tanker_test_random);
                break;

            // Class A paper keys are "class_a_N" while the title resources are class_a_test_N.
            // Every case uses 36 of 45, or 80%.
            case R.id.btnTestClassA1:
                paper = "class_a_1";
                correctAnswersRequired = 36;
                totalQuestions = 45;
                title = getResources().getString(R.string.class_a_test_1);
                break;
            case R.id.btnTestClassA2:
                paper = "class_a_2";
                correctAnswersRequired = 36;
                totalQuestions = 45;
                title = getResources().getString(R.string.class_a_test_2);
                break;
            case R.id.btnTestClassA3:
                paper = "class_a_3";
                correctAnswersRequired = 36;
                totalQuestions = 45;
                title = getResources().getString(R.string.class_a_test_3);
                break;
            case R.id.btnTestClassARandom:
                paper = "class_a_random";
                correctAnswersRequired = 36;
                totalQuestions = 45;
                title = getResources().getString(R.string.class_a_test_random);
                break;

            // Class B follows the same key and resource naming as class A, with 40 of 50, or 80%,
            // in every case.
            case R.id.btnTestClassB1:
                paper = "class_b_1";
                correctAnswersRequired = 40;
                totalQuestions = 50;
                title = getResources().getString(R.string.class_b_test_1);
                break;
            case R.id.btnTestClassB2:
                paper = "class_b_2";
                correctAnswersRequired = 40;
                totalQuestions = 50;
                title = getResources().getString(R.string.class_b_test_2);
                break;
            case R.id.btnTestClassBRandom:
                paper = "class_b_random";
                correctAnswersRequired = 40;
                totalQuestions = 50;
                title = getResources().getString(R.string.class_b_test_random);
                break;
        }

        // setClass uses the context only to get the package name for the component, so the
        // application context works as well as the activity here. The extra keys "paper", "title",
        // "attemptType", "totalQuestions" and "correctAnswersRequired" are what Test must read.
        // The two counts are int extras, so they must be read as ints. attemptType is always "new"
        // from this screen.
        intent.setClass(getApplicationContext(), Test.class)
                .putExtra("paper", paper)
                .putExtra("title", title)
                .putExtra("attemptType", "new")
                .putExtra("totalQuestions", totalQuestions)
                .putExtra("correctAnswersRequired", correctAnswersRequired);
        // The start call is made on the activity, so Test opens in the current task on top of this
        // menu and no new-task flag is needed.
        startActivity(intent);
    }

    /**
     * Reacts only to the action bar's up arrow, which onCreate enabled with
     * setDisplayHomeAsUpEnabled. Every item, including home, then goes on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the framework id the action bar gives to its up arrow.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The up arrow behaves like the system back button, so leaving this screen returns to
            // whatever launched it. The method does not return true here; the result still comes
            // from the superclass call below.
            onBackPressed();
        }

        // Items other than home are not handled here, so their result is whatever the superclass
        // returns.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true without inflating any menu resource. The menu is allowed to show but has no
     * items, so the action bar offers only the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
