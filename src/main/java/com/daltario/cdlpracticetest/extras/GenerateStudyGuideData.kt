/*
 * Lists the study-guide pages of eight categories as read-only lists, each in order, so a list
 * index is a page's position. For example, AIR_BRAKES[5] is Dual Air Brake with file name
 * air_brakes_2_dual. Most file names are the category, a section number, a topic and a part
 * number, and a section split into parts repeats its title with " - n". A one-page section may
 * still end in _1, as combination_3_antilock_1 does. Titles repeat across lists (Introduction
 * appears three times), so only the file name tells pages apart. Kotlin builds all the lists when
 * the object is first accessed.
 */
package com.daltario.cdlpracticetest.extras

import com.daltario.cdlpracticetest.model.StudyGuide

/**
 * The study guides of each category, in reading order: a title and the file name that keys the
 * guide's HTML in the study_guide table.
 */
object GenerateStudyGuideData {

    /**
     * Twelve pages in sections numbered from 0. There is one introduction, four pages on parts,
     * one on the dual system, two on inspection and four on use.
     */
    val AIR_BRAKES: List<StudyGuide> = listOf(
        StudyGuide("Introduction", "air_brakes_0_introduction"),
        StudyGuide("Parts of an Air Brake System - 1", "air_brakes_1_parts_1"),
        StudyGuide("Parts of an Air Brake System - 2", "air_brakes_1_parts_2"),
        StudyGuide("Parts of an Air Brake System - 3", "air_brakes_1_parts_3"),
        StudyGuide("Parts of an Air Brake System - 4", "air_brakes_1_parts_4"),
        StudyGuide("Dual Air Brake", "air_brakes_2_dual"),
        StudyGuide("Inspecting Air Brake Systems - 1", "air_brakes_3_inspection_1"),
        StudyGuide("Inspecting Air Brake Systems - 2", "air_brakes_3_inspection_2"),
        StudyGuide("Using Air Brakes - 1", "air_brakes_4_use_1"),
        StudyGuide("Using Air Brakes - 2", "air_brakes_4_use_2"),
        StudyGuide("Using Air Brakes - 3", "air_brakes_4_use_3"),
        StudyGuide("Using Air Brakes - 4", "air_brakes_4_use_4")
    )

    /**
     * Twelve pages in sections 1 to 5. There are four on driving, three on air brakes (their file
     * names read combination_2_combination), one on antilock brakes, and two each on coupling and
     * inspection.
     */
    val COMBINATION_VEHICLES: List<StudyGuide> = listOf(
        StudyGuide("Driving Combination Vehicles Safely - 1", "combination_1_driving_1"),
        StudyGuide("Driving Combination Vehicles Safely - 2", "combination_1_driving_2"),
        StudyGuide("Driving Combination Vehicles Safely - 3", "combination_1_driving_3"),
        StudyGuide("Driving Combination Vehicles Safely - 4", "combination_1_driving_4"),
        StudyGuide("Combination Vehicle Air Brakes - 1", "combination_2_combination_1"),
        StudyGuide("Combination Vehicle Air Brakes - 2", "combination_2_combination_2"),
        StudyGuide("Combination Vehicle Air Brakes - 3", "combination_2_combination_3"),
        StudyGuide("Antilock Brake Systems", "combination_3_antilock_1"),
        StudyGuide("Coupling and Uncoupling - 1", "combination_4_coupling_1"),
        StudyGuide("Coupling and Uncoupling - 2", "combination_4_coupling_2"),
        StudyGuide("Inspecting a Combination Vehicle - 1", "combination_5_inspecting_1"),
        StudyGuide("Inspecting a Combination Vehicle - 2", "combination_5_inspecting_2")
    )

    /**
     * Eight pages in sections 1 to 4. The four coupling pages share one title and differ only in
     * their part number, 1 to 4.
     */
    val DOUBLE_TRIPLES: List<StudyGuide> = listOf(
        StudyGuide("Pulling Double/Triple Trailers", "doubles_1_pulling_1"),
        StudyGuide("Coupling and Uncoupling - 1", "doubles_2_coupling_1"),
        StudyGuide("Coupling and Uncoupling - 2", "doubles_2_coupling_2"),
        StudyGuide("Coupling and Uncoupling - 3", "doubles_2_coupling_3"),
        StudyGuide("Coupling and Uncoupling - 4", "doubles_2_coupling_4"),
        StudyGuide("Inspecting Doubles and Triples - 1", "doubles_3_inspection_1"),
        StudyGuide("Inspecting Doubles and Triples - 2", "doubles_3_inspection_2"),
        StudyGuide("Doubles/Triples Air Brake Check", "doubles_4_air_brake_check_1")
    )

    /**
     * The longest list, with 19 pages in eight sections. Communication rules span six parts,
     * driving and parking rules and emergencies three each, and the two glossary pages close the
     * list.
     */
    val HAZMAT: List<StudyGuide> = listOf(
        StudyGuide("Intent of the Regulations", "hazmat_1_intent"),
        StudyGuide("Transportation - Who Does What", "hazmat_2_transportation"),
        StudyGuide("Communication Rules - 1", "hazmat_3_communication_1"),
        StudyGuide("Communication Rules - 2", "hazmat_3_communication_2"),
        StudyGuide("Communication Rules - 3", "hazmat_3_communication_3"),
        StudyGuide("Communication Rules - 4", "hazmat_3_communication_4"),
        StudyGuide("Communication Rules - 5", "hazmat_3_communication_5"),
        StudyGuide("Communication Rules - 6", "hazmat_3_communication_6"),
        StudyGuide("Loading and Unloading - 1", "hazmat_4_loading_1"),
        StudyGuide("Loading and Unloading - 2", "hazmat_4_loading_2"),
        StudyGuide("Bulk Packaging Marking, Loading, and Unloading", "hazmat_5_bulk_packaging"),
        StudyGuide("Hazardous Materials - Driving and Parking Rules - 1", "hazmat_6_driving_parking_1"),
        StudyGuide("Hazardous Materials - Driving and Parking Rules - 2", "hazmat_6_driving_parking_2"),
        StudyGuide("Hazardous Materials - Driving and Parking Rules - 3", "hazmat_6_driving_parking_3"),
        StudyGuide("Emergencies - 1", "hazmat_7_emergencies_1"),
        StudyGuide("Emergencies - 2", "hazmat_7_emergencies_2"),
        StudyGuide("Emergencies - 3", "hazmat_7_emergencies_3"),
        StudyGuide("Glossary - 1", "hazmat_8_glossary_1"),
        StudyGuide("Glossary - 2", "hazmat_8_glossary_2")
    )

    /**
     * Nine pages in six sections. Only the first three sections are split, into two parts each, so
     * section 4 starts at index 6.
     */
    val PASSENGER_TRANSPORT: List<StudyGuide> = listOf(
        StudyGuide("Vehicle Inspection - 1", "passenger_1_vehicle_inspection_1"),
        StudyGuide("Vehicle Inspection - 2", "passenger_1_vehicle_inspection_2"),
        StudyGuide("Loading and Trip Start - 1", "passenger_2_loading_1"),
        StudyGuide("Loading and Trip Start - 2", "passenger_2_loading_2"),
        StudyGuide("On the Road - 1", "passenger_3_on_the_road_1"),
        StudyGuide("On the Road - 2", "passenger_3_on_the_road_2"),
        StudyGuide("After-Trip Vehicle Inspection", "passenger_4_after_trip_1"),
        StudyGuide("Prohibited Practices", "passenger_5_prohibited_1"),
        StudyGuide("Use of Brake-Door Interlocks", "passenger_6_use_of_brake_1")
    )

    /**
     * Twelve pages in seven sections. External inspection takes five parts, and the school bus,
     * trailer and coach sections come after the all-vehicle ones.
     */
    val PRE_TRIP_INSPECTION: List<StudyGuide> = listOf(
        StudyGuide("Introduction", "pre_trip_1_introduction_1"),
        StudyGuide("Internal Inspection (All Vehicles) - 1", "pre_trip_2_internal_inspection_1"),
        StudyGuide("Internal Inspection (All Vehicles) - 2", "pre_trip_2_internal_inspection_2"),
        StudyGuide("External Inspection (All Vehicles) - 1", "pre_trip_3_external_inspection_1"),
        StudyGuide("External Inspection (All Vehicles) - 2", "pre_trip_3_external_inspection_2"),
        StudyGuide("External Inspection (All Vehicles) - 3", "pre_trip_3_external_inspection_3"),
        StudyGuide("External Inspection (All Vehicles) - 4", "pre_trip_3_external_inspection_4"),
        StudyGuide("External Inspection (All Vehicles) - 5", "pre_trip_3_external_inspection_5"),
        StudyGuide("School Bus Only", "pre_trip_4_school_bus_1"),
        StudyGuide("Trailer", "pre_trip_5_trailer_1"),
        StudyGuide("Coach/Transit Bus", "pre_trip_6_coach_1"),
        StudyGuide("Taking the CDL Vehicle Inspection Test", "pre_trip_7_inspection_test_1")
    )

    /**
     * Eighteen pages in seven sections. Danger zones and loading take five parts each, so
     * emergency exit starts at index 10.
     */
    val SCHOOL_BUS: List<StudyGuide> = listOf(
        StudyGuide("Danger Zones and Use of Mirrors - 1", "school_bus_1_danger_zones_1"),
        StudyGuide("Danger Zones and Use of Mirrors - 2", "school_bus_1_danger_zones_2"),
        StudyGuide("Danger Zones and Use of Mirrors - 3", "school_bus_1_danger_zones_3"),
        StudyGuide("Danger Zones and Use of Mirrors - 4", "school_bus_1_danger_zones_4"),
        StudyGuide("Danger Zones and Use of Mirrors - 5", "school_bus_1_danger_zones_5"),
        StudyGuide("Loading and Unloading - 1", "school_bus_2_loading_1"),
        StudyGuide("Loading and Unloading - 2", "school_bus_2_loading_2"),
        StudyGuide("Loading and Unloading - 3", "school_bus_2_loading_3"),
        StudyGuide("Loading and Unloading - 4", "school_bus_2_loading_4"),
        StudyGuide("Loading and Unloading - 5", "school_bus_2_loading_5"),
        StudyGuide("Emergency Exit and Evacuation - 1", "school_bus_3_emergency_1"),
        StudyGuide("Emergency Exit and Evacuation - 2", "school_bus_3_emergency_2"),
        StudyGuide("Railroad-Highway Crossings - 1", "school_bus_4_railroad_1"),
        StudyGuide("Railroad-Highway Crossings - 2", "school_bus_4_railroad_2"),
        StudyGuide("Student Management", "school_bus_5_student_management_1"),
        StudyGuide("Antilock Braking Systems - 1", "school_bus_6_antilock_1"),
        StudyGuide("Antilock Braking Systems - 2", "school_bus_6_antilock_2"),
        StudyGuide("Special Safety Considerations", "school_bus_7_special_1")
    )

    /**
     * Four pages in sections 0 to 3, and none of their file names carries a part number.
     */
    val TANKER: List<StudyGuide> = listOf(
        StudyGuide("Introduction", "tanker_0_introduction"),
        StudyGuide("Inspecting Tank Vehicles", "tanker_1_inspection"),
        StudyGuide("Driving Tank Vehicles", "tanker_2_driving"),
        StudyGuide("Safe Driving Rules", "tanker_3_safe_driving")
    )
}
