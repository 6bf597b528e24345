/*
 * Builds a fixed catalogue of CDL practice tests once and answers lookups against it by paper id.
 * TEST_CHOICES holds thirteen top-level TestChoice entries. Two are single tests, cargo transport
 * and on-road driving, that carry their own question count and pass mark. The other eleven are
 * groups built by private helpers: each group is a header with a title and image, and its items
 * are numbered sub-tests whose ids are the group constant with "1", "2" and so on appended.
 * getTotalQuestion and getCorrectAnswersRequired walk this two-level tree in list order and return
 * 0 when no id matches, while getRandomPaper derives a second id by appending a suffix. Titles are
 * read from resources while the list is built, so resources must be usable before the object is
 * first touched.
 */
package com.daltario.cdlpracticetest.extras

import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.model.BaseModel
import com.daltario.cdlpracticetest.model.TestChoice

/**
 * As a Kotlin object, its properties are initialized once, on first access from Kotlin or Java.
 * Every caller therefore shares one TEST_CHOICES list, and its titles stay as they were resolved
 * at that moment.
 */
object GenerateTestData : GenerateData() {

    @JvmField
    val TEST_CHOICES: List<TestChoice> = arrayListOf(
        generalKnowledge(),
        airBrakes(),
        TestChoice(
            paper = CARGO_TRANSPORT_TEST,
            name = resources.getString(R.string.cargo_transport_test_title),
            totalQuestion = 20,
            correctAnswersRequired = 16,
            image = R.drawable.ic_cargo_transport
        ),
        combinationVehicles(),
        doublesTriples(),
        hazardousMaterials(),
        TestChoice(
            paper = ON_ROAD_DRIVING_TEST,
            name = resources.getString(R.string.on_road_driving_test_title),
            totalQuestion = 15,
            correctAnswersRequired = 11,
            image = R.drawable.ic_on_road_driving
        ),
        passengerTransport(),
        preTripInspection(),
        schoolBus(),
        tanker(),
        classA(),
        classB(),
    )

    /**
     * Seven sub-tests, each with 50 questions and 42 correct required, so the pass share is 84
     * percent. Their ids run from GENERAL_KNOWLEDGE_TEST plus "1" to GENERAL_KNOWLEDGE_TEST plus
     * "7", and the header keeps the bare constant.
     */
    private fun generalKnowledge(): TestChoice {
        // The list is typed as BaseModel to fit the items parameter, but every element is built as
        // a TestChoice. getCorrectAnswersRequired depends on that when it casts each item.
        val list = arrayListOf<BaseModel>(
            TestChoice(
                paper = GENERAL_KNOWLEDGE_TEST + "1",
                name = resources.getString(R.string.general_knowledge_test_1),
                totalQuestion = 50,
                correctAnswersRequired = 42
            ),
            TestChoice(
                paper = GENERAL_KNOWLEDGE_TEST + "2",
                name = resources.getString(R.string.general_knowledge_test_2),
                totalQuestion = 50,
                correctAnswersRequired = 42
            ),
            TestChoice(
                paper = GENERAL_KNOWLEDGE_TEST + "3",
                name = resources.getString(R.string.general_knowledge_test_3),
                totalQuestion = 50,
                correctAnswersRequired = 42
            ),
            TestChoice(
                paper = GENERAL_KNOWLEDGE_TEST + "4",
                name = resources.getString(R.string.general_knowledge_test_4),
                totalQuestion = 50,
                correctAnswersRequired = 42
            ),
            TestChoice(
                paper = GENERAL_KNOWLEDGE_TEST + "5",
                name = resources.getString(R.string.general_knowledge_test_5),
                totalQuestion = 50,
                correctAnswersRequired = 42
            ),
            TestChoice(
                paper = GENERAL_KNOWLEDGE_TEST + "6",
                name = resources.getString(R.string.general_knowledge_test_6),
                totalQuestion = 50,
                correctAnswersRequired = 42
            ),
            TestChoice(
                paper = GENERAL_KNOWLEDGE_TEST + "7",
                name = resources.getString(R.string.general_knowledge_test_7),
                totalQuestion = 50,
                correctAnswersRequired = 42
            ),
        )
        // The header is given no counts, so a lookup on the bare GENERAL_KNOWLEDGE_TEST id returns
        // TestChoice's default for those fields, or 0 if that default is null. The same holds for
        // every group header below.
        return TestChoice(
            paper = GENERAL_KNOWLEDGE_TEST,
            name = resources.getString(R.string.general_knowledge_test_title),
            items = list,
            image = R.drawable.ic_general_knowledge
        )
    }

    /**
     * Six sub-tests. All are 26 questions needing 20 correct, except the fourth, which has 28
     * questions needing 22. Pass marks are stored per test, not computed from a percentage: 20 of
     * 26 is about 76.9 percent and 22 of 28 is about 78.6 percent.
     */
    private fun airBrakes(): TestChoice {
        val list = arrayListOf<BaseModel>(
            TestChoice(
                paper = AIR_BRAKES_TEST + "1",
                name = resources.getString(R.string.air_brakes_test_1),
                totalQuestion = 26,
                correctAnswersRequired = 20
            ),
            TestChoice(
                paper = AIR_BRAKES_TEST + "2",
                name = resources.getString(R.string.air_brakes_test_2),
                totalQuestion = 26,
                correctAnswersRequired = 20
            ),
            TestChoice(
                paper = AIR_BRAKES_TEST + "3",
                name = resources.getString(R.string.air_brakes_test_3),
                totalQuestion = 26,
                correctAnswersRequired = 20
            ),
            TestChoice(
                paper = AIR_BRAKES_TEST + "4",
                name = resources.getString(R.string.air_brakes_test_4),
                totalQuestion = 28,
                correctAnswersRequired = 22
            ),
            TestChoice(
                paper = AIR_BRAKES_TEST + "5",
                name = resources.getString(R.string.air_brakes_test_5),
                totalQuestion = 26,
                correctAnswersRequired = 20
            ),
            TestChoice(
                paper = AIR_BRAKES_TEST + "6",
                name = resources.getString(R.string.air_brakes_test_6),
                totalQuestion = 26,
                correctAnswersRequired = 20
            ),
        )
        return TestChoice(
            paper = AIR_BRAKES_TEST,
            name = resources.getString(R.string.air_brakes_test_title),
            items = list,
            image = R.drawable.ic_air_brakes
        )
    }

    /**
     * The required count stays at 25 while the totals fall from 32 to 31 to 30. The share needed
     * to pass therefore rises from about 78 percent to about 83 percent across the four sub-tests.
     */
    private fun combinationVehicles(): TestChoice {
        val list = arrayListOf<BaseModel>(
            TestChoice(
                paper = COMBINATION_VEHICLES_TEST + "1",
                name = resources.getString(R.string.combination_vehicles_test_1),
                totalQuestion = 32,
                correctAnswersRequired = 25
            ),
            TestChoice(
                paper = COMBINATION_VEHICLES_TEST + "2",
                name = resources.getString(R.string.combination_vehicles_test_2),
                totalQuestion = 31,
                correctAnswersRequired = 25
            ),
            TestChoice(
                paper = COMBINATION_VEHICLES_TEST + "3",
                name = resources.getString(R.string.combination_vehicles_test_3),
                totalQuestion = 30,
                correctAnswersRequired = 25
            ),
            TestChoice(
                paper = COMBINATION_VEHICLES_TEST + "4",
                name = resources.getString(R.string.combination_vehicles_test_4),
                totalQuestion = 30,
                correctAnswersRequired = 25
            ),
        )
        return TestChoice(
            paper = COMBINATION_VEHICLES_TEST,
            name = resources.getString(R.string.combination_vehicles_test_title),
            items = list,
            image = R.drawable.ic_combination_vehicles
        )
    }

    /**
     * Five identical sub-tests, each with 20 questions and 16 correct required, which is 80
     * percent. The string resources use the double_triples prefix, while the ids come from
     * DOUBLES_AND_TRIPLES_TEST.
     */
    private fun doublesTriples(): TestChoice {
        val list = arrayListOf<BaseModel>(
            TestChoice(
                paper = DOUBLES_AND_TRIPLES_TEST + "1",
                name = resources.getString(R.string.double_triples_test_1),
                totalQuestion = 20,
                correctAnswersRequired = 16
            ),
            TestChoice(
                paper = DOUBLES_AND_TRIPLES_TEST + "2",
                name = resources.getString(R.string.double_triples_test_2),
                totalQuestion = 20,
                correctAnswersRequired = 16
            ),
            TestChoice(
                paper = DOUBLES_AND_TRIPLES_TEST + "3",
                name = resources.getString(R.string.double_triples_test_3),
                totalQuestion = 20,
                correctAnswersRequired = 16
            ),
            TestChoice(
                paper = DOUBLES_AND_TRIPLES_TEST + "4",
                name = resources.getString(R.string.double_triples_test_4),
                totalQuestion = 20,
                correctAnswersRequired = 16
            ),
            TestChoice(
                paper = DOUBLES_AND_TRIPLES_TEST + "5",
                name = resources.getString(R.string.double_triples_test_5),
                totalQuestion = 20,
                correctAnswersRequired = 16
            ),
        )
        return TestChoice(
            paper = DOUBLES_AND_TRIPLES_TEST,
            name = resources.getString(R.string.double_triples_test_title),
            items = list,
            image = R.drawable.ic_doubles_and_triples
        )
    }

    /**
     * The first sub-test has 25 questions needing 20 correct. The other two have 20 questions
     * needing 16. All three sit at 80 percent.
     */
    private fun hazardousMaterials(): TestChoice {
        val list = arrayListOf<BaseModel>(
            TestChoice(
                paper = HAZARDOUS_MATERIALS_TEST + "1",
                name = resources.getString(R.string.hazardous_materials_test_1),
                totalQuestion = 25,
                correctAnswersRequired = 20
            ),
            TestChoice(
                paper = HAZARDOUS_MATERIALS_TEST + "2",
                name = resources.getString(R.string.hazardous_materials_test_2),
                totalQuestion = 20,
                correctAnswersRequired = 16
            ),
            TestChoice(
                paper = HAZARDOUS_MATERIALS_TEST + "3",
                name = resources.getString(R.string.hazardous_materials_test_3),
                totalQuestion = 20,
                correctAnswersRequired = 16
            ),
        )
        return TestChoice(
            paper = HAZARDOUS_MATERIALS_TEST,
            name = resources.getString(R.string.hazardous_materials_test_title),
            items = list,
            image = R.drawable.ic_haz_mat
        )
    }

    /**
     * Every sub-test requires 18 correct. The totals are 23, 23, 24, 24 and 24, so the pass share
     * is about 78.3 percent for the first two and 75 percent for the rest.
     */
    private fun passengerTransport(): TestChoice {
        val list = arrayListOf<BaseModel>(
            TestChoice(
                paper = PASSENGER_TRANSPORT_TEST + "1",
                name = resources.getString(R.string.passenger_transport_test_1),
                totalQuestion = 23,
                correctAnswersRequired = 18
            ),
            TestChoice(
                paper = PASSENGER_TRANSPORT_TEST + "2",
                name = resources.getString(R.string.passenger_transport_test_2),
                totalQuestion = 23,
                correctAnswersRequired = 18
            ),
            TestChoice(
                paper = PASSENGER_TRANSPORT_TEST + "3",
                name = resources.getString(R.string.passenger_transport_test_3),
                totalQuestion = 24,
                correctAnswersRequired = 18
            ),
            TestChoice(
                paper = PASSENGER_TRANSPORT_TEST + "4",
                name = resources.getString(R.string.passenger_transport_test_4),
                totalQuestion = 24,
                correctAnswersRequired = 18
            ),
            TestChoice(
                paper = PASSENGER_TRANSPORT_TEST + "5",
                name = resources.getString(R.string.passenger_transport_test_5),
                totalQuestion = 24,
                correctAnswersRequired = 18
            ),
        )
        return TestChoice(
            paper = PASSENGER_TRANSPORT_TEST,
            name = resources.getString(R.string.passenger_transport_test_title),
            items = list,
            image = R.drawable.ic_passenger_transport
        )
    }

    /**
     * The totals differ (45, 50, 40), but the pass marks of 36, 40 and 32 keep each sub-test at
     * exactly 80 percent. The ids use PRE_TRIP_INSPECTION, which has no _TEST ending.
     */
    private fun preTripInspection(): TestChoice {
        val list = arrayListOf<BaseModel>(
            TestChoice(
                paper = PRE_TRIP_INSPECTION + "1",
                name = resources.getString(R.string.pre_trip_inspection_test_1),
                totalQuestion = 45,
                correctAnswersRequired = 36
            ),
            TestChoice(
                paper = PRE_TRIP_INSPECTION + "2",
                name = resources.getString(R.string.pre_trip_inspection_test_2),
                totalQuestion = 50,
                correctAnswersRequired = 40
            ),
            TestChoice(
                paper = PRE_TRIP_INSPECTION + "3",
                name = resources.getString(R.string.pre_trip_inspection_test_3),
                totalQuestion = 40,
                correctAnswersRequired = 32
            ),
        )
        return TestChoice(
            paper = PRE_TRIP_INSPECTION,
            name = resources.getString(R.string.pre_trip_inspection_test_title),
            items = list,
            image = R.drawable.ic_pre_trip
        )
    }

    /**
     * Three identical sub-tests, each with 21 questions and 16 correct required, about 76.2
     * percent.
     */
    private fun schoolBus(): TestChoice {
        val list = arrayListOf<BaseModel>(
            TestChoice(
                paper = SCHOOL_BUS_TEST + "1",
                name = resources.getString(R.string.school_bus_test_1),
                totalQuestion = 21,
                correctAnswersRequired = 16
            ),
            TestChoice(
                paper = SCHOOL_BUS_TEST + "2",
                name = resources.getString(R.string.school_bus_test_2),
                totalQuestion = 21,
                correctAnswersRequired = 16
            ),
            TestChoice(
                paper = SCHOOL_BUS_TEST + "3",
                name = resources.getString(R.string.school_bus_test_3),
                totalQuestion = 21,
                correctAnswersRequired = 16
            ),
        )
        return TestChoice(
            paper = SCHOOL_BUS_TEST,
            name = resources.getString(R.string.school_bus_test_title),
            items = list,
            image = R.drawable.ic_school_bus
        )
    }

    /**
     * The first sub-test has 21 questions needing 16 correct. The other four have 22 questions
     * needing 17, about 77.3 percent.
     */
    private fun tanker(): TestChoice {
        val list = arrayListOf<BaseModel>(
            TestChoice(
                paper = TANKER_TEST + "1",
                name = resources.getString(R.string.tanker_test_1),
                totalQuestion = 21,
                correctAnswersRequired = 16
            ),
            TestChoice(
                paper = TANKER_TEST + "2",
                name = resources.getString(R.string.tanker_test_2),
                totalQuestion = 22,
                correctAnswersRequired = 17
            ),
            TestChoice(
                paper = TANKER_TEST + "3",
                name = resources.getString(R.string.tanker_test_3),
                totalQuestion = 22,
                correctAnswersRequired = 17
            ),
            TestChoice(
                paper = TANKER_TEST + "4",
                name = resources.getString(R.string.tanker_test_4),
                totalQuestion = 22,
                correctAnswersRequired = 17
            ),
            TestChoice(
                paper = TANKER_TEST + "5",
                name = resources.getString(R.string.tanker_test_5),
                totalQuestion = 22,
                correctAnswersRequired = 17
            ),
        )
        return TestChoice(
            paper = TANKER_TEST,
            name = resources.getString(R.string.tanker_test_title),
            items = list,
            image = R.drawable.ic_tanker
        )
    }

    /**
     * Three identical sub-tests, each with 45 questions and 36 correct required, which is 80
     * percent.
     */
    private fun classA(): TestChoice {
        val list = arrayListOf<BaseModel>(
            TestChoice(
                paper = CLASS_A_TEST + "1",
                name = resources.getString(R.string.class_a_test_1),
                totalQuestion = 45,
                correctAnswersRequired = 36
            ),
            TestChoice(
                paper = CLASS_A_TEST + "2",
                name = resources.getString(R.string.class_a_test_2),
                totalQuestion = 45,
                correctAnswersRequired = 36
            ),
            TestChoice(
                paper = CLASS_A_TEST + "3",
                name = resources.getString(R.string.class_a_test_3),
                totalQuestion = 45,
                correctAnswersRequired = 36
            ),
        )
        return TestChoice(
            paper = CLASS_A_TEST,
            name = resources.getString(R.string.class_a_test_title),
            items = list,
            image = R.drawable.ic_class_a
        )
    }

    /**
     * Two sub-tests, each with 50 questions and 40 correct required, which is 80 percent. This is
     * the last group in TEST_CHOICES, so lookups reach it only after every other entry has been
     * checked.
     */
    private fun classB(): TestChoice {
        val list = arrayListOf<BaseModel>(
            TestChoice(
                paper = CLASS_B_TEST + "1",
                name = resources.getString(R.string.class_b_test_1),
                totalQuestion = 50,
                correctAnswersRequired = 40
            ),
            TestChoice(
                paper = CLASS_B_TEST + "2",
                name = resources.getString(R.string.class_b_test_2),
                totalQuestion = 50,
                correctAnswersRequired = 40
            ),
        )
        return TestChoice(
            paper = CLASS_B_TEST,
            name = resources.getString(R.string.class_b_test_title),
            items = list,
            image = R.drawable.ic_class_b
        )
    }

    @JvmStatic
    fun getRandomPaper(paper: String): String {
        // The id is not checked against TEST_CHOICES; the suffix is simply concatenated. For a
        // paper "P", the result is "P" followed by SUFFIX_RANDOM. An empty paper gives just the
        // suffix.
        return paper + SUFFIX_RANDOM
    }

    /**
     * Searches each top-level choice, for a paper without items such as the cargo transport or
     * on-road driving choice, then its nested entries. The return inside forEach leaves the whole
     * function, so if ids repeat, the first match in list order wins.
     */
    @JvmStatic
    fun getTotalQuestion(paper: String): Int {
        // Worked trace for AIR_BRAKES_TEST plus "4": the general knowledge header and its seven
        // children fail. The air brakes header then fails, children 1 to 3 fail, and child 4
        // returns 28.
        TEST_CHOICES.forEach {
            // Each top-level entry is checked before its children, so a header id is answered from
            // the header itself. Cargo transport, for example, returns 20 here without any nested
            // search.
            if (it.paper == paper) return it.totalQuestion ?: 0
            // The safe call skips entries whose items are null, such as the two single tests,
            // instead of throwing.
            it.items?.forEach { item ->
                if (item.paper == paper) {
                    // A matching child whose totalQuestion is null yields 0. Callers cannot tell
                    // that apart from an id that matched nothing.
                    return item.totalQuestion ?: 0
                }
            }
        }
        // This point is reached only after all thirteen entries and all their children have been
        // compared. That happens for unknown ids, including any id produced by getRandomPaper that
        // equals no built paper.
        return 0
    }

    /**
     * This uses the same traversal and early exit as getTotalQuestion but reads the pass mark. For
     * example, COMBINATION_VEHICLES_TEST plus "2" passes the first eleven general knowledge and
     * air brakes ids, then returns 25.
     */
    @JvmStatic
    fun getCorrectAnswersRequired(paper: String): Int {
        TEST_CHOICES.forEach {
            // Header ids resolve here. On-road driving returns 11; a group header returns its
            // default pass mark, or 0 if that is null.
            if (it.paper == paper) return it.correctAnswersRequired ?: 0
            // The cast on the next line requires every nested item to be a TestChoice, or a
            // ClassCastException ends the search. All items built in this file satisfy that, so
            // any new item added to a group must be a TestChoice as well.
            it.items?.forEach { item ->
                val test = item as TestChoice
                // The comparison runs on the cast value, so it uses TestChoice's paper field.
                if (test.paper == paper) {
                    // Like the return in getTotalQuestion, this leaves the whole function from
                    // inside both lambdas. If ids repeat, the first match in list order wins.
                    return test.correctAnswersRequired ?: 0
                }
            }
        }
        // An unmatched id gives 0, the same value as a match whose pass mark is null.
        return 0
    }

}
