package com.daltario.cdlpracticetest.extras

import android.content.res.Resources
import com.daltario.cdlpracticetest.MyApplication

/**
 * Base of the Generate*Data catalogs. A paper id is a database table name: a numbered paper is its
 * group id with the number appended (GENERAL_KNOWLEDGE_TEST + "3" is general_knowledge_test_3), and
 * a group id with SUFFIX_RANDOM appended is the name that RandomPaperUtility resolves.
 */
abstract class GenerateData {

    val resources: Resources
        get() = MyApplication.instance().resources

    companion object {
        const val SUFFIX_RANDOM = "random"

        const val GENERAL_KNOWLEDGE_TEST = "general_knowledge_test_"
        const val AIR_BRAKES_TEST = "air_brakes_test_"
        const val CARGO_TRANSPORT_TEST = "cargo_transport_test"
        const val COMBINATION_VEHICLES_TEST = "combination_vehicles_test_"
        const val DOUBLES_AND_TRIPLES_TEST = "doubles_triples_test_"
        const val HAZARDOUS_MATERIALS_TEST = "hazardous_materials_test_"
        const val ON_ROAD_DRIVING_TEST = "on_road_driving_test"
        const val PASSENGER_TRANSPORT_TEST = "passenger_transport_test_"
        const val PRE_TRIP_INSPECTION = "pre_trip_inspection_"
        const val SCHOOL_BUS_TEST = "school_bus_test_"
        const val TANKER_TEST = "tanker_test_"
        const val CLASS_A_TEST = "class_a_"
        const val CLASS_B_TEST = "class_b_"

        const val AIR_BRAKES_FLASHCARDS = "air_brakes_flashcards_"
        const val COMBINATION_VEHICLES_FLASHCARDS = "combination_vehicles_flashcards_"
        const val DOUBLES_TRIPLES_FLASHCARDS = "doubles_triples_flashcards_"
        const val HAZARDOUS_MATERIALS_FLASHCARDS = "hazardous_materials_flashcards_"
        const val PASSENGER_TRANSPORT_FLASHCARDS = "passenger_transport_flashcards_"
        const val PRE_TRIP_INSPECTION_FLASHCARDS = "pre_trip_inspection_flashcards_"
        const val SCHOOL_BUS_FLASHCARDS = "school_bus_flashcards_"
        const val TANKER_FLASHCARDS = "tanker_flashcards_"
    }
}
