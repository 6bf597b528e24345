/*
 * Presents CDL study-guide topics as a list of up to twenty tappable text buttons and opens the
 * chosen guide in StudyGuide. Each category is a pair of parallel arrays, display titles and file
 * names. An options-menu choice points the shared fields study_guide_display_names and
 * study_guide_file_names at one pair, sets the screen title and calls changeDropDown, which
 * relabels the buttons and hides the unused ones. onClick turns the tapped button into an index
 * into those same current arrays and passes the title and file name in an Intent. A banner ad is
 * built and loaded in onCreate and released in onDestroy.
 */
package com.daltario.cdlpracticetest;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.daltario.cdlpracticetest.ads.AdManager;

import java.util.ArrayList;

/**
 * Acts as its own click listener for all twenty guide buttons, so onClick must tell them apart by
 * view id.
 */
public class StudyGuideChoice extends AppCompatActivity implements View.OnClickListener {

    /**
     * Twenty fixed button slots from the layout; twenty is the hard ceiling on guides per
     * category, because changeDropDown and onClick both assume exactly this many.
     */
    private TextView btnStudyGuide1;
    private TextView btnStudyGuide2;
    private TextView btnStudyGuide3;
    private TextView btnStudyGuide4;
    private TextView btnStudyGuide5;
    private TextView btnStudyGuide6;
    private TextView btnStudyGuide7;
    private TextView btnStudyGuide8;
    private TextView btnStudyGuide9;
    private TextView btnStudyGuide10;
    private TextView btnStudyGuide11;
    private TextView btnStudyGuide12;
    private TextView btnStudyGuide13;
    private TextView btnStudyGuide14;
    private TextView btnStudyGuide15;
    private TextView btnStudyGuide16;
    private TextView btnStudyGuide17;
    private TextView btnStudyGuide18;
    private TextView btnStudyGuide19;
    private TextView btnStudyGuide20;
    private Spinner studyGuideDropDown;

    /**
     * Each category's display-name array is read index for index against its file-name array, so
     * both must keep the same length and order. Here index 5 "Dual Air Brake" pairs with
     * "air_brakes_2_dual".
     */
    private String[] air_brakes_display_names = {"Introduction"
            , "Parts of an Air Brake System - 1"
            , "Parts of an Air Brake System - 2"
            , "Parts of an Air Brake System - 3"
            , "Parts of an Air Brake System - 4"
            , "Dual Air Brake", "Inspecting Air Brake Systems - 1"
            , "Inspecting Air Brake Systems - 2"
            , "Using Air Brakes - 1"
            , "Using Air Brakes - 2"
            , "Using Air Brakes - 3"
            , "Using Air Brakes - 4"};
    /**
     * Must stay the same length as air_brakes_display_names (12); a shorter array would throw
     * ArrayIndexOutOfBoundsException in onClick for the trailing buttons.
     */
    private String[] air_brakes_file_names = {"air_brakes_0_introduction"
            , "air_brakes_1_parts_1"
            , "air_brakes_1_parts_2"
            , "air_brakes_1_parts_3"
            , "air_brakes_1_parts_4"
            , "air_brakes_2_dual"
            , "air_brakes_3_inspection_1"
            , "air_brakes_3_inspection_2"
            , "air_brakes_4_use_1"
            , "air_brakes_4_use_2"
            , "air_brakes_4_use_3"
            , "air_brakes_4_use_4"};
    private String[] combination_vehicles_display_names = {"Driving Combination Vehicles Safely - 1"
            , "Driving Combination Vehicles Safely - 2"
            , "Driving Combination Vehicles Safely - 3"
            , "Driving Combination Vehicles Safely - 4"
            , "Combination Vehicle Air Brakes - 1"
            , "Combination Vehicle Air Brakes - 2"
            , "Combination Vehicle Air Brakes - 3"
            , "Antilock Brake Systems"
            , "Coupling and Uncoupling - 1"
            , "Coupling and Uncoupling - 2"
            , "Inspecting a Combination Vehicle - 1"
            , "Inspecting a Combination Vehicle - 2"};
    private String[] combination_vehicles_file_names = {"combination_1_driving_1"
            , "combination_1_driving_2"
            , "combination_1_driving_3"
            , "combination_1_driving_4"
            , "combination_2_combination_1"
            , "combination_2_combination_2"
            , "combination_2_combination_3"
            , "combination_3_antilock_1"
            , "combination_4_coupling_1"
            , "combination_4_coupling_2"
            , "combination_5_inspecting_1"
            , "combination_5_inspecting_2"};
    private String[] doubles_triples_display_names = {"Pulling Double/Triple Trailers"
            , "Coupling and Uncoupling - 1"
            , "Coupling and Uncoupling - 2"
            , "Coupling and Uncoupling - 3"
            , "Coupling and Uncoupling - 4"
            , "Inspecting Doubles and Triples - 1"
            , "Inspecting Doubles and Triples - 2"
            , "Doubles/Triples Air Brake Check"};
    /**
     * Paired with doubles_triples_display_names in the menuDoublesTriples branch; both hold 8
     * entries.
     */
    private String[] doubles_triples_vehicles_file_names = {"doubles_1_pulling_1"
            , "doubles_2_coupling_1"
            , "doubles_2_coupling_2"
            , "doubles_2_coupling_3"
            , "doubles_2_coupling_4"
            , "doubles_3_inspection_1"
            , "doubles_3_inspection_2"
            , "doubles_4_air_brake_check_1"};
    /**
     * At 19 entries this is the longest category, one short of the 20 button slots; adding two
     * more titles would overrun btnStudyGuides in changeDropDown.
     */
    private String[] hazmat_display_names = {"Intent of the Regulations"
            , "Transportation - Who Does What"
            , "Communication Rules - 1"
            , "Communication Rules - 2"
            , "Communication Rules - 3"
            , "Communication Rules - 4"
            , "Communication Rules - 5"
            , "Communication Rules - 6"
            , "Loading and Unloading - 1"
            , "Loading and Unloading - 2"
            , "Bulk Packaging Marking, Loading, and Unloading"
            , "Hazardous Materials - Driving and Parking Rules - 1"
            , "Hazardous Materials - Driving and Parking Rules - 2"
            , "Hazardous Materials - Driving and Parking Rules - 3"
            , "Emergencies - 1"
            , "Emergencies - 2"
            , "Emergencies - 3"
            , "Glossary - 1"
            , "Glossary - 2"};
    private String[] hazmat_file_names = {"hazmat_1_intent"
            , "hazmat_2_transportation"
            , "hazmat_3_communication_1"
            , "hazmat_3_communication_2"
            , "hazmat_3_communication_3"
            , "hazmat_3_communication_4"
            , "hazmat_3_communication_5"
            , "hazmat_3_communication_6"
            , "hazmat_4_loading_1"
            , "hazmat_4_loading_2"
            , "hazmat_5_bulk_packaging"
            , "hazmat_6_driving_parking_1"
            , "hazmat_6_driving_parking_2"
            , "hazmat_6_driving_parking_3"
            , "hazmat_7_emergencies_1"
            , "hazmat_7_emergencies_2"
            , "hazmat_7_emergencies_3"
            , "hazmat_8_glossary_1"
            , "hazmat_8_glossary_2"};
    /**
     * 9 titles, matched one-to-one by passenger_transport_file_names below.
     */
    private String[] passenger_transport_display_names = {"Vehicle Inspection - 1"
            , "Vehicle Inspection - 2"
            , "Loading and Trip Start - 1"
            , "Loading and Trip Start - 2"
            , "On the Road - 1"
            , "On the Road - 2"
            , "After-Trip Vehicle Inspection"
            , "Prohibited Practices"
            , "Use of Brake-Door Interlocks"};
    private String[] passenger_transport_file_names = {"passenger_1_vehicle_inspection_1"
            , "passenger_1_vehicle_inspection_2"
            , "passenger_2_loading_1"
            , "passenger_2_loading_2"
            , "passenger_3_on_the_road_1"
            , "passenger_3_on_the_road_2"
            , "passenger_4_after_trip_1"
            , "passenger_5_prohibited_1"
            , "passenger_6_use_of_brake_1"};
    private String[] pre_trip_inspection_display_names = {"Introduction"
            , "Internal Inspection (All Vehicles) - 1"
            , "Internal Inspection (All Vehicles) - 2"
            , "External Inspection (All Vehicles) - 1"
            , "External Inspection (All Vehicles) - 2"
            , "External Inspection (All Vehicles) - 3"
            , "External Inspection (All Vehicles) - 4"
            , "External Inspection (All Vehicles) - 5"
            , "School Bus Only"
            , "Trailer"
            , "Coach/Transit Bus"
            , "Taking the CDL Vehicle Inspection Test"};
    private String[] pre_trip_inspection_file_names = {"pre_trip_1_introduction_1"
            , "pre_trip_2_internal_inspection_1"
            , "pre_trip_2_internal_inspection_2"
            , "pre_trip_3_external_inspection_1"
            , "pre_trip_3_external_inspection_2"
            , "pre_trip_3_external_inspection_3"
            , "pre_trip_3_external_inspection_4"
            , "pre_trip_3_external_inspection_5"
            , "pre_trip_4_school_bus_1"
            , "pre_trip_5_trailer_1"
            , "pre_trip_6_coach_1"
            , "pre_trip_7_inspection_test_1"};
    /**
     * 18 entries, matched by the 18 names in school_bus_file_names.
     */
    private String[] school_bus_display_names = {"Danger Zones and Use of Mirrors - 1"
            , "Danger Zones and Use of Mirrors - 2"
            , "Danger Zones and Use of Mirrors - 3"
            , "Danger Zones and Use of Mirrors - 4"
            , "Danger Zones and Use of Mirrors - 5"
            , "Loading and Unloading - 1"
            , "Loading and Unloading - 2"
            , "Loading and Unloading - 3"
            , "Loading and Unloading - 4"
            , "Loading and Unloading - 5"
            , "Emergency Exit and Evacuation - 1"
            , "Emergency Exit and Evacuation - 2"
            , "Railroad-Highway Crossings - 1"
            , "Railroad-Highway Crossings - 2"
            , "Student Management"
            , "Antilock Braking Systems - 1"
            , "Antilock Braking Systems - 2"
            , "Special Safety Considerations"};
    private String[] school_bus_file_names = {"school_bus_1_danger_zones_1"
            , "school_bus_1_danger_zones_2"
            , "school_bus_1_danger_zones_3"
            , "school_bus_1_danger_zones_4"
            , "school_bus_1_danger_zones_5"
            , "school_bus_2_loading_1"
            , "school_bus_2_loading_2"
            , "school_bus_2_loading_3"
            , "school_bus_2_loading_4"
            , "school_bus_2_loading_5"
            , "school_bus_3_emergency_1"
            , "school_bus_3_emergency_2"
            , "school_bus_4_railroad_1"
            , "school_bus_4_railroad_2"
            , "school_bus_5_student_management_1"
            , "school_bus_6_antilock_1"
            , "school_bus_6_antilock_2"
            , "school_bus_7_special_1"};
    /**
     * The shortest category (4 entries), so selecting it hides buttons 5 through 20.
     */
    private String[] tanker_display_names = {"Introduction"
            , "Inspecting Tank Vehicles"
            , "Driving Tank Vehicles"
            , "Safe Driving Rules"};
    private String[] tanker_file_names = {"tanker_0_introduction"
            , "tanker_1_inspection"
            , "tanker_2_driving"
            , "tanker_3_safe_driving"};

    /**
     * Always point at one category's pair of arrays, never copies, and are reassigned together;
     * onClick and changeDropDown read them, so setting only one would mismatch titles and files.
     */
    private String[] study_guide_display_names;
    private String[] study_guide_file_names;
    /**
     * Holds the twenty buttons in slot order so changeDropDown can address them by index; it must
     * be filled before the first changeDropDown call.
     */
    private ArrayList<TextView> btnStudyGuides = new ArrayList<TextView>();

    /**
     * The banner view is created in code and placed in this container rather than declared in the
     * layout.
     */
    private FrameLayout adContainerView;
    private AdView adView;

    /**
     * Order matters here: the current arrays are set, the buttons are looked up, wired and
     * collected, and only then is changeDropDown run, since it reads both the arrays and the full
     * list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_guide_choice);
        // Shows the up arrow, which arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Air brakes is the default category until the user picks another from the menu.
        study_guide_display_names = air_brakes_display_names;
        study_guide_file_names = air_brakes_file_names;

        // Every id from btnStudyGuide1 to btnStudyGuide20 must exist in
        // activity_study_guide_choice, or the setOnClickListener calls below throw
        // NullPointerException.
        btnStudyGuide1 = (TextView) findViewById(R.id.btnStudyGuide1);
        btnStudyGuide2 = (TextView) findViewById(R.id.btnStudyGuide2);
        btnStudyGuide3 = (TextView) findViewById(R.id.btnStudyGuide3);
        btnStudyGuide4 = (TextView) findViewById(R.id.btnStudyGuide4);
        btnStudyGuide5 = (TextView) findViewById(R.id.btnStudyGuide5);
        btnStudyGuide6 = (TextView) findViewById(R.id.btnStudyGuide6);
        btnStudyGuide7 = (TextView) findViewById(R.id.btnStudyGuide7);
        btnStudyGuide8 = (TextView) findViewById(R.id.btnStudyGuide8);
        btnStudyGuide9 = (TextView) findViewById(R.id.btnStudyGuide9);
        btnStudyGuide10 = (TextView) findViewById(R.id.btnStudyGuide10);
        btnStudyGuide11 = (TextView) findViewById(R.id.btnStudyGuide11);
        btnStudyGuide12 = (TextView) findViewById(R.id.btnStudyGuide12);
        btnStudyGuide13 = (TextView) findViewById(R.id.btnStudyGuide13);
        btnStudyGuide14 = (TextView) findViewById(R.id.btnStudyGuide14);
        btnStudyGuide15 = (TextView) findViewById(R.id.btnStudyGuide15);
        btnStudyGuide16 = (TextView) findViewById(R.id.btnStudyGuide16);
        btnStudyGuide17 = (TextView) findViewById(R.id.btnStudyGuide17);
        btnStudyGuide18 = (TextView) findViewById(R.id.btnStudyGuide18);
        btnStudyGuide19 = (TextView) findViewById(R.id.btnStudyGuide19);
        btnStudyGuide20 = (TextView) findViewById(R.id.btnStudyGuide20);

        btnStudyGuide1.setOnClickListener(this);
        btnStudyGuide2.setOnClickListener(this);
        btnStudyGuide3.setOnClickListener(this);
        btnStudyGuide4.setOnClickListener(this);
        btnStudyGuide5.setOnClickListener(this);
        btnStudyGuide6.setOnClickListener(this);
        btnStudyGuide7.setOnClickListener(this);
        btnStudyGuide8.setOnClickListener(this);
        btnStudyGuide9.setOnClickListener(this);
        btnStudyGuide10.setOnClickListener(this);
        btnStudyGuide11.setOnClickListener(this);
        btnStudyGuide12.setOnClickListener(this);
        btnStudyGuide13.setOnClickListener(this);
        btnStudyGuide14.setOnClickListener(this);
        btnStudyGuide15.setOnClickListener(this);
        btnStudyGuide16.setOnClickListener(this);
        btnStudyGuide17.setOnClickListener(this);
        btnStudyGuide18.setOnClickListener(this);
        btnStudyGuide19.setOnClickListener(this);
        btnStudyGuide20.setOnClickListener(this);

        // Insertion order fixes each button's index: btnStudyGuide1 is 0, btnStudyGuide20 is 19,
        // matching the index values chosen in onClick.
        btnStudyGuides.add(btnStudyGuide1);
        btnStudyGuides.add(btnStudyGuide2);
        btnStudyGuides.add(btnStudyGuide3);
        btnStudyGuides.add(btnStudyGuide4);
        btnStudyGuides.add(btnStudyGuide5);
        btnStudyGuides.add(btnStudyGuide6);
        btnStudyGuides.add(btnStudyGuide7);
        btnStudyGuides.add(btnStudyGuide8);
        btnStudyGuides.add(btnStudyGuide9);
        btnStudyGuides.add(btnStudyGuide10);
        btnStudyGuides.add(btnStudyGuide11);
        btnStudyGuides.add(btnStudyGuide12);
        btnStudyGuides.add(btnStudyGuide13);
        btnStudyGuides.add(btnStudyGuide14);
        btnStudyGuides.add(btnStudyGuide15);
        btnStudyGuides.add(btnStudyGuide16);
        btnStudyGuides.add(btnStudyGuide17);
        btnStudyGuides.add(btnStudyGuide18);
        btnStudyGuides.add(btnStudyGuide19);
        btnStudyGuides.add(btnStudyGuide20);

        // Sets the title to match the default category chosen above.
        setTitle(getResources().getString(R.string.air_brakes));
        changeDropDown();

        adContainerView = findViewById(R.id.ad_view_container);
        // Builds the banner, gives it the unit id from resources, attaches it to the container and
        // hands it to AdManager to load.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);
    }

    /**
     * Destroys the banner before the activity's own teardown so it does not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Maps the tapped view to a slot index, reads the title and file name at that index from the
     * current category and starts StudyGuide with them as extras.
     */
    @Override
    public void onClick(View v) {
        // -1 means no matching button id; the check below leaves title and fileName empty in that
        // case.
        int index = -1;
        Intent intent = new Intent();
        String title = "";
        String fileName = "";

        // Each case maps btnStudyGuideN to index N-1. Taps beyond the category size cannot happen,
        // since changeDropDown sets those buttons to GONE. With tanker selected, only indices 0 to
        // 3 are reachable.
        switch(v.getId()) {
            case R.id.btnStudyGuide1:
                index = 0;
                break;
            case R.id.btnStudyGuide2:
                index = 1;
                break;
            case R.id.btnStudyGuide3:
                index = 2;
                break;
            case R.id.btnStudyGuide4:
                index = 3;
                break;
            case R.id.btnStudyGuide5:
                index = 4;
                break;
            case R.id.btnStudyGuide6:
                index = 5;
                break;
            case R.id.btnStudyGuide7:
                index = 6;
                break;
            case R.id.btnStudyGuide8:
                index = 7;
                break;
            case R.id.btnStudyGuide9:
                index = 8;
                break;
            case R.id.btnStudyGuide10:
                index = 9;
                break;
            case R.id.btnStudyGuide11:
                index = 10;
                break;
            case R.id.btnStudyGuide12:
                index = 11;
                break;
            case R.id.btnStudyGuide13:
                index = 12;
                break;
            case R.id.btnStudyGuide14:
                index = 13;
                break;
            case R.id.btnStudyGuide15:
                index = 14;
                break;
            case R.id.btnStudyGuide16:
                index = 15;
                break;
            case R.id.btnStudyGuide17:
                index = 16;
                break;
            case R.id.btnStudyGuide18:
                index = 17;
                break;
            case R.id.btnStudyGuide19:
                index = 18;
                break;
            case R.id.btnStudyGuide20:
                index = 19;
                break;
        }

        // Unknown views open the guide screen with empty title and file name
        if (index >= 0) {
            // Both lookups use the same index, so the pair stays consistent only while the display
            // and file arrays of the category have equal length.
            title = study_guide_display_names[index];
            fileName = study_guide_file_names[index];
        }

        // StudyGuide reads the extras under the keys "title" and "fileName"; renaming a key here
        // breaks the lookup on that side.
        intent.setClass(getApplicationContext(), StudyGuide.class)
                .putExtra("title", title)
                .putExtra("title", title)
                .putExtra("fileName", fileName);
        startActivity(intent);
    }

    /**
     * Inflates options_menu_notes, whose items are the category entries handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.options_menu_notes, menu);
        return true;
    }

    /**
     * Each category branch points both current-array fields at one pair, updates the title and
     * re-runs changeDropDown, then consumes the event.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow acts like the back button, then the event is still passed to the
        // superclass.
        if(itemId == android.R.id.home) {
            onBackPressed();
            return super.onOptionsItemSelected(item);
        }
        else if (itemId == R.id.menuAirBrakes) {
            // Every branch follows the same three steps; a new category needs all of them, or the
            // buttons keep showing the old list.
            study_guide_display_names = air_brakes_display_names;
            study_guide_file_names = air_brakes_file_names;
            setTitle(getResources().getString(R.string.air_brakes));
            changeDropDown();
            return true;
        }
        else if (itemId == R.id.menuCombinationVehicles) {
            study_guide_display_names = combination_vehicles_display_names;
            study_guide_file_names = combination_vehicles_file_names;
            setTitle(getResources().getString(R.string.combination_vehicles));
            changeDropDown();
            return true;
        }
        else if (itemId == R.id.menuDoublesTriples) {
            study_guide_display_names = doubles_triples_display_names;
            // This doubles branch takes its file names from doubles_triples_vehicles_file_names.
            study_guide_file_names = doubles_triples_vehicles_file_names;
            setTitle(getResources().getString(R.string.doubles_triples));
            changeDropDown();
            return true;
        }
        else if (itemId == R.id.menuHazMat) {
            study_guide_display_names = hazmat_display_names;
            study_guide_file_names = hazmat_file_names;
            setTitle(getResources().getString(R.string.hazmat));
            changeDropDown();
            return true;
        }
        else if (itemId == R.id.menuPassengerTransport) {
            study_guide_display_names = passenger_transport_display_names;
            study_guide_file_names = passenger_transport_file_names;
            setTitle(getResources().getString(R.string.passenger_transport));
            changeDropDown();
            return true;
        }
        else if (itemId == R.id.menuPreTripInspection) {
            study_guide_display_names = pre_trip_inspection_display_names;
            study_guide_file_names = pre_trip_inspection_file_names;
            setTitle(getResources().getString(R.string.pre_trip_inspection));
            changeDropDown();
            return true;
        }
        else if (itemId == R.id.menuSchoolBus) {
            study_guide_display_names = school_bus_display_names;
            study_guide_file_names = school_bus_file_names;
            setTitle(getResources().getString(R.string.school_bus));
            changeDropDown();
            return true;
        }
        else if (itemId == R.id.menuTanker) {
            study_guide_display_names = tanker_display_names;
            study_guide_file_names = tanker_file_names;
            setTitle(getResources().getString(R.string.tanker));
            changeDropDown();
            return true;
        }
        // Menu items with no branch are still reported as handled, and nothing on screen changes.
        return true;
    }

    // Shows one button per guide of the current category and hides the rest
    private void changeDropDown() {
        // First makes all twenty buttons visible again, so moving from a short category back to a
        // long one re-shows buttons that were hidden before. Example: after tanker hid slots 4 to
        // 19, choosing hazmat shows them all again and then hides only slot 19.
        for(int i = 0; i < 20; i++) {
            btnStudyGuides.get(i).setVisibility(View.VISIBLE);
        }
        // Only the first length slots get new text; hidden slots keep stale labels, which is
        // harmless because they are GONE.
        for(int i = 0; i < study_guide_display_names.length; i++) {
            btnStudyGuides.get(i).setText(study_guide_display_names[i]);
        }
        // GONE, not INVISIBLE, so hidden slots take no space and cannot be tapped. A category
        // longer than 20 would fail in the loop above with IndexOutOfBoundsException.
        for(int i = study_guide_display_names.length; i < 20; i++) {
            btnStudyGuides.get(i).setVisibility(View.GONE);
        }
    }

}
