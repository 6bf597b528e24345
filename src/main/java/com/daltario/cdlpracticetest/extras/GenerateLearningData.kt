/*
 * Holds a fixed catalogue of learning sets, grouped by category, and answers how many questions a
 * set has and how many correct answers it needs. Each private builder creates numbered sets and
 * wraps them in a category entry with a title and an icon. Each set's paper id is the category
 * constant followed by a digit. The catalogue is built once, in the object's initializer, and
 * every title is read through resources at that point. The two lookups walk the catalogue in order
 * and return the first entry whose paper id equals the argument, testing each category before its
 * sets.
 */
package com.daltario.cdlpracticetest.extras

import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.model.BaseModel
import com.daltario.cdlpracticetest.model.TestChoice

/**
 * Being a singleton, every caller shares one catalogue and one set of lookups. The unqualified
 * names (resources, SUFFIX_RANDOM and the *_TEST ids) resolve through GenerateData or this
 * package.
 */
object GenerateLearningData : GenerateData() {

    /**
     * Built once, when the object is first used. Each entry is a category, whose items the lookups
     * below search. The cargo transport and on-road driving entries take their paper and counts
     * directly, and the lookups match them as they are.
     */
    @JvmField
    val LEARNING_SET_CHOICES: List<TestChoice> = arrayListOf<TestChoice>(
            generalKnowledge(),
            airBrakes(),
            TestChoice(CARGO_TRANSPORT_TEST, resources.getString(R.string.cargo_transport_learning_set), 20, 16, R.drawable.ic_cargo_transport),
            combinationVehicles(),
            doublesTriples(),
            hazardousMaterials(),
            TestChoice(ON_ROAD_DRIVING_TEST, resources.getString(R.string.on_road_driving_learning_set), 15, 11, R.drawable.ic_on_road_driving),
            passengerTransport(),
            preTripInspection(),
            schoolBus(),
            tanker(),
            classA(),
            classB())

    /**
     * Appends SUFFIX_RANDOM to whatever paper string it is given, without consulting the
     * catalogue. For example, TANKER_TEST + "2" becomes that id followed by the suffix.
     */
    @JvmStatic
    fun getRandomPaper(paper: String): String {
        return paper + SUFFIX_RANDOM
    }

    // Searches every category for the learning set with the given paper id; 0 if none matches.
    @JvmStatic
    fun getTotalQuestion(paper: String): Int {
        for (testChoice in LEARNING_SET_CHOICES) {
            // The category's own id is tested before its sets, so a top-level entry such as cargo
            // transport resolves here and returns 20. The elvis yields 0 when the matched entry
            // carries no count.
            if (testChoice.paper == paper) return testChoice.totalQuestion ?: 0
            // An entry with null items has no sets to search and is passed over; the !! on the
            // next line depends on this check.
            if (testChoice.items == null) continue
            // Items are read only through the paper and totalQuestion fields of BaseModel. For
            // example, AIR_BRAKES_TEST + "4" matches the fourth air brakes set and returns 28.
            for (model in testChoice.items!!) {
                if (model.paper == paper) {
                    return model.totalQuestion ?: 0
                }
            }
        }
        return 0
    }

    // Searches every category for the learning set with the given paper id; 0 if none matches.
    @JvmStatic
    fun getCorrectAnswersRequired(paper: String): Int {
        // Walks the catalogue the same way as getTotalQuestion, so for any id both lookups read
        // the same entry. If an id were duplicated, both would resolve to the entry that comes
        // first.
        for (testChoice in LEARNING_SET_CHOICES) {
            if (testChoice.paper == paper) return testChoice.correctAnswersRequired ?: 0
            if (testChoice.items == null) continue
            for (baseModel in testChoice.items!!) {
                // The cast holds for every item here, because each builder below adds only
                // TestChoice objects. An item of any other BaseModel subtype would make this line
                // throw ClassCastException.
                val model = baseModel as TestChoice
                if (model.paper == paper) {
                    // For example, AIR_BRAKES_TEST + "4" returns 22, and CLASS_B_TEST + "2"
                    // returns 40.
                    return model.correctAnswersRequired ?: 0
                }
            }
        }
        return 0
    }

    /**
     * Seven general knowledge sets, with ids GENERAL_KNOWLEDGE_TEST + "1" through "7". Each has 50
     * questions and needs 42 correct.
     */
    private fun generalKnowledge(): TestChoice {
        val learningSets: ArrayList<BaseModel> = ArrayList()
        learningSets.add(TestChoice(GENERAL_KNOWLEDGE_TEST + "1", resources.getString(R.string.general_knowledge_learning_set_1), 50, 42))
        learningSets.add(TestChoice(GENERAL_KNOWLEDGE_TEST + "2", resources.getString(R.string.general_knowledge_learning_set_2), 50, 42))
        learningSets.add(TestChoice(GENERAL_KNOWLEDGE_TEST + "3", resources.getString(R.string.general_knowledge_learning_set_3), 50, 42))
        learningSets.add(TestChoice(GENERAL_KNOWLEDGE_TEST + "4", resources.getString(R.string.general_knowledge_learning_set_4), 50, 42))
        learningSets.add(TestChoice(GENERAL_KNOWLEDGE_TEST + "5", resources.getString(R.string.general_knowledge_learning_set_5), 50, 42))
        learningSets.add(TestChoice(GENERAL_KNOWLEDGE_TEST + "6", resources.getString(R.string.general_knowledge_learning_set_6), 50, 42))
        learningSets.add(TestChoice(GENERAL_KNOWLEDGE_TEST + "7", resources.getString(R.string.general_knowledge_learning_set_7), 50, 42))
        // The category entry uses the form that takes the sets list and an icon, so no counts are
        // passed for it here. The lookups find the numbers on the individual sets.
        return TestChoice(GENERAL_KNOWLEDGE_TEST, resources.getString(R.string.general_knowledge_learning_set_title), learningSets, R.drawable.ic_general_knowledge)
    }

    /**
     * Six air brakes sets. All have 26 questions needing 20, except set 4, which has 28 and needs
     * 22.
     */
    private fun airBrakes(): TestChoice {
        val learningSets: ArrayList<BaseModel> = ArrayList()
        learningSets.add(TestChoice(AIR_BRAKES_TEST + "1", resources.getString(R.string.air_brakes_learning_set_1), 26, 20))
        learningSets.add(TestChoice(AIR_BRAKES_TEST + "2", resources.getString(R.string.air_brakes_learning_set_2), 26, 20))
        learningSets.add(TestChoice(AIR_BRAKES_TEST + "3", resources.getString(R.string.air_brakes_learning_set_3), 26, 20))
        learningSets.add(TestChoice(AIR_BRAKES_TEST + "4", resources.getString(R.string.air_brakes_learning_set_4), 28, 22))
        learningSets.add(TestChoice(AIR_BRAKES_TEST + "5", resources.getString(R.string.air_brakes_learning_set_5), 26, 20))
        learningSets.add(TestChoice(AIR_BRAKES_TEST + "6", resources.getString(R.string.air_brakes_learning_set_6), 26, 20))
        return TestChoice(AIR_BRAKES_TEST, resources.getString(R.string.air_brakes_learning_set_title), learningSets, R.drawable.ic_air_brakes)
    }

    /**
     * Combination vehicles sets differ in length (32, 31, 30 and 30 questions), yet each needs 25
     * correct. The share required therefore rises as a set shrinks: 25 of 32 against 25 of 30.
     */
    private fun combinationVehicles(): TestChoice {
        val learningSets: ArrayList<BaseModel> = ArrayList()
        learningSets.add(TestChoice(COMBINATION_VEHICLES_TEST + "1", resources.getString(R.string.combination_vehicles_learning_set_1), 32, 25))
        learningSets.add(TestChoice(COMBINATION_VEHICLES_TEST + "2", resources.getString(R.string.combination_vehicles_learning_set_2), 31, 25))
        learningSets.add(TestChoice(COMBINATION_VEHICLES_TEST + "3", resources.getString(R.string.combination_vehicles_learning_set_3), 30, 25))
        learningSets.add(TestChoice(COMBINATION_VEHICLES_TEST + "4", resources.getString(R.string.combination_vehicles_learning_set_4), 30, 25))
        return TestChoice(COMBINATION_VEHICLES_TEST, resources.getString(R.string.combination_vehicles_learning_set_title), learningSets, R.drawable.ic_combination_vehicles)
    }

    /**
     * Five doubles and triples sets, each with 20 questions and 16 correct to pass.
     */
    private fun doublesTriples(): TestChoice {
        val learningSets: ArrayList<BaseModel> = ArrayList()
        learningSets.add(TestChoice(DOUBLES_AND_TRIPLES_TEST + "1", resources.getString(R.string.double_triples_learning_set_1), 20, 16))
        learningSets.add(TestChoice(DOUBLES_AND_TRIPLES_TEST + "2", resources.getString(R.string.double_triples_learning_set_2), 20, 16))
        learningSets.add(TestChoice(DOUBLES_AND_TRIPLES_TEST + "3", resources.getString(R.string.double_triples_learning_set_3), 20, 16))
        learningSets.add(TestChoice(DOUBLES_AND_TRIPLES_TEST + "4", resources.getString(R.string.double_triples_learning_set_4), 20, 16))
        learningSets.add(TestChoice(DOUBLES_AND_TRIPLES_TEST + "5", resources.getString(R.string.double_triples_learning_set_5), 20, 16))
        return TestChoice(DOUBLES_AND_TRIPLES_TEST, resources.getString(R.string.double_triples_learning_set_title), learningSets, R.drawable.ic_doubles_and_triples)
    }

    /**
     * Set 1 is the longest, at 25 questions needing 20; sets 2 and 3 have 20 needing 16.
     */
    private fun hazardousMaterials(): TestChoice {
        val learningSets: ArrayList<BaseModel> = ArrayList()
        learningSets.add(TestChoice(HAZARDOUS_MATERIALS_TEST + "1", resources.getString(R.string.hazardous_materials_learning_set_1), 25, 20))
        learningSets.add(TestChoice(HAZARDOUS_MATERIALS_TEST + "2", resources.getString(R.string.hazardous_materials_learning_set_2), 20, 16))
        learningSets.add(TestChoice(HAZARDOUS_MATERIALS_TEST + "3", resources.getString(R.string.hazardous_materials_learning_set_3), 20, 16))
        return TestChoice(HAZARDOUS_MATERIALS_TEST, resources.getString(R.string.hazardous_materials_learning_set_title), learningSets, R.drawable.ic_haz_mat)
    }

    /**
     * Passenger transport sets 1 and 2 have 23 questions and sets 3 to 5 have 24, all needing 18.
     * The threshold is fixed while the length varies.
     */
    private fun passengerTransport(): TestChoice {
        val learningSets: ArrayList<BaseModel> = ArrayList()
        learningSets.add(TestChoice(PASSENGER_TRANSPORT_TEST + "1", resources.getString(R.string.passenger_transport_learning_set_1), 23, 18))
        learningSets.add(TestChoice(PASSENGER_TRANSPORT_TEST + "2", resources.getString(R.string.passenger_transport_learning_set_2), 23, 18))
        learningSets.add(TestChoice(PASSENGER_TRANSPORT_TEST + "3", resources.getString(R.string.passenger_transport_learning_set_3), 24, 18))
        learningSets.add(TestChoice(PASSENGER_TRANSPORT_TEST + "4", resources.getString(R.string.passenger_transport_learning_set_4), 24, 18))
        learningSets.add(TestChoice(PASSENGER_TRANSPORT_TEST + "5", resources.getString(R.string.passenger_transport_learning_set_5), 24, 18))
        return TestChoice(PASSENGER_TRANSPORT_TEST, resources.getString(R.string.passenger_transport_learning_set_title), learningSets, R.drawable.ic_passenger_transport)
    }

    /**
     * Pre-trip inspection sets vary in size (45, 50 and 40), with thresholds of 36, 40 and 32.
     * That is four fifths of each total, for example 40 of 50.
     */
    private fun preTripInspection(): TestChoice {
        val learningSets: ArrayList<BaseModel> = ArrayList()
        learningSets.add(TestChoice(PRE_TRIP_INSPECTION + "1", resources.getString(R.string.pre_trip_inspection_learning_set_1), 45, 36))
        learningSets.add(TestChoice(PRE_TRIP_INSPECTION + "2", resources.getString(R.string.pre_trip_inspection_learning_set_2), 50, 40))
        learningSets.add(TestChoice(PRE_TRIP_INSPECTION + "3", resources.getString(R.string.pre_trip_inspection_learning_set_3), 40, 32))
        return TestChoice(PRE_TRIP_INSPECTION, resources.getString(R.string.pre_trip_inspection_learning_set_title), learningSets, R.drawable.ic_pre_trip)
    }

    /**
     * Three school bus sets, each with 21 questions and needing 16.
     */
    private fun schoolBus(): TestChoice {
        val learningSets: ArrayList<BaseModel> = ArrayList()
        learningSets.add(TestChoice(SCHOOL_BUS_TEST + "1", resources.getString(R.string.school_bus_learning_set_1), 21, 16))
        learningSets.add(TestChoice(SCHOOL_BUS_TEST + "2", resources.getString(R.string.school_bus_learning_set_2), 21, 16))
        learningSets.add(TestChoice(SCHOOL_BUS_TEST + "3", resources.getString(R.string.school_bus_learning_set_3), 21, 16))
        return TestChoice(SCHOOL_BUS_TEST, resources.getString(R.string.school_bus_learning_set_title), learningSets, R.drawable.ic_school_bus)
    }

    /**
     * Tanker set 1 has 21 questions needing 16; sets 2 to 5 each have 22 needing 17.
     */
    private fun tanker(): TestChoice {
        val learningSets: ArrayList<BaseModel> = ArrayList()
        learningSets.add(TestChoice(TANKER_TEST + "1", resources.getString(R.string.tanker_learning_set_1), 21, 16))
        learningSets.add(TestChoice(TANKER_TEST + "2", resources.getString(R.string.tanker_learning_set_2), 22, 17))
        learningSets.add(TestChoice(TANKER_TEST + "3", resources.getString(R.string.tanker_learning_set_3), 22, 17))
        learningSets.add(TestChoice(TANKER_TEST + "4", resources.getString(R.string.tanker_learning_set_4), 22, 17))
        learningSets.add(TestChoice(TANKER_TEST + "5", resources.getString(R.string.tanker_learning_set_5), 22, 17))
        return TestChoice(TANKER_TEST, resources.getString(R.string.tanker_learning_set_title), learningSets, R.drawable.ic_tanker)
    }

    /**
     * Three class A sets of 45 questions, each needing 36. That is the same four-fifths share as
     * pre-trip inspection.
     */
    private fun classA(): TestChoice {
        val learningSets: ArrayList<BaseModel> = ArrayList()
        learningSets.add(TestChoice(CLASS_A_TEST + "1", resources.getString(R.string.class_a_learning_set_1), 45, 36))
        learningSets.add(TestChoice(CLASS_A_TEST + "2", resources.getString(R.string.class_a_learning_set_2), 45, 36))
        learningSets.add(TestChoice(CLASS_A_TEST + "3", resources.getString(R.string.class_a_learning_set_3), 45, 36))
        return TestChoice(CLASS_A_TEST, resources.getString(R.string.class_a_learning_set_title), learningSets, R.drawable.ic_class_a)
    }

    /**
     * Two class B sets, each with 50 questions and needing 40. A further set needs the next digit
     * as its suffix, since the lookups return the first entry whose id matches.
     */
    private fun classB(): TestChoice {
        val learningSets: ArrayList<BaseModel> = ArrayList()
        learningSets.add(TestChoice(CLASS_B_TEST + "1", resources.getString(R.string.class_b_learning_set_1), 50, 40))
        learningSets.add(TestChoice(CLASS_B_TEST + "2", resources.getString(R.string.class_b_learning_set_2), 50, 40))
        return TestChoice(CLASS_B_TEST, resources.getString(R.string.class_b_learning_set_title), learningSets, R.drawable.ic_class_b)
    }
}
