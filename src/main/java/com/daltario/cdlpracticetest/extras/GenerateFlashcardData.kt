/*
 * Builds a fixed catalog of study flashcard groups once, when this object is first accessed, and
 * answers lookups against it. Each private builder returns one group Flashcard: its paper id is a
 * prefix constant, it has a localized title, an icon, and an item list of two part Flashcards.
 * Each part's paper id is that prefix with "1" or "2" appended, and it carries a number.
 * getTotalQuestion walks the catalog's part items to find a paper's count, and getRandomPaper
 * derives a second paper id by appending a suffix. The builders read strings through resources
 * while the object initializes, so those resources must be usable before the first access.
 */
package com.daltario.cdlpracticetest.extras

import com.daltario.cdlpracticetest.R
import com.daltario.cdlpracticetest.model.BaseModel
import com.daltario.cdlpracticetest.model.Flashcard

object GenerateFlashcardData : GenerateData() {

    @JvmField
    val FLASHCARDS_CHOICES: List<Flashcard> = arrayListOf(
        airBrakes(),
        combinationVehicles(),
        doublesTriples(),
        hazardousMaterials(),
        passengerTransport(),
        preTripInspection(),
        schoolBus(),
        tanker()
    )

    /**
     * Only concatenates strings and never checks the catalog. For example, a part id P1 becomes P1
     * followed by SUFFIX_RANDOM.
     */
    @JvmStatic
    fun getRandomPaper(paper: String): String {
        return "$paper$SUFFIX_RANDOM"
    }

    /**
     * Searches only the part items inside each group, never the group Flashcards themselves. A
     * bare group id such as AIR_BRAKES_FLASHCARDS matches nothing unless some part shares that
     * exact paper string. For example, the id built as AIR_BRAKES_FLASHCARDS followed by "2" finds
     * the second air-brakes part, whose constructor was given 62.
     */
    @JvmStatic
    fun getTotalQuestion(paper: String): Int {
        val allFlashcards = FLASHCARDS_CHOICES

        allFlashcards.forEach {
            // A group with null items is skipped, not treated as an error. The first matching part
            // in catalog order wins if two parts share a paper id.
            it.items?.forEach { model ->
                if (model.paper == paper) {
                    // This return sits inside an inline forEach, so it exits getTotalQuestion
                    // itself rather than only the lambda. A match whose totalQuestion is null also
                    // yields 0.
                    return model.totalQuestion ?: 0
                }
            }
        }

        // An unknown paper, including a random id made by getRandomPaper, returns 0 here. Callers
        // cannot tell that apart from a matched part whose count is null.
        return 0
    }

    private fun airBrakes(): Flashcard {
        // The list is typed as BaseModel so the group constructor can take it. That lets
        // getTotalQuestion read paper and totalQuestion from each entry.
        val items = ArrayList<BaseModel>()

        // Air-brakes parts pass 63 and 62, while tanker passes 40 and the other groups pass 50.
        items.add(Flashcard("${AIR_BRAKES_FLASHCARDS}1", resources.getString(R.string.air_brakes_flashcards_1), 63))
        items.add(Flashcard("${AIR_BRAKES_FLASHCARDS}2", resources.getString(R.string.air_brakes_flashcards_2), 62))

        // The group uses the bare prefix as its paper id, so it never collides with its parts,
        // whose ids end in 1 or 2.
        return Flashcard(
            AIR_BRAKES_FLASHCARDS,
            resources.getString(R.string.air_brakes_flashcards_title),
            items,
            R.drawable.ic_air_brakes
        )
    }

    private fun combinationVehicles(): Flashcard {
        val items = ArrayList<BaseModel>()

        items.add(
            Flashcard(
                "${COMBINATION_VEHICLES_FLASHCARDS}1",
                resources.getString(R.string.combination_vehicles_flashcards_1),
                50
            )
        )
        items.add(
            Flashcard(
                "${COMBINATION_VEHICLES_FLASHCARDS}2",
                resources.getString(R.string.combination_vehicles_flashcards_2),
                50
            )
        )

        return Flashcard(
            COMBINATION_VEHICLES_FLASHCARDS,
            resources.getString(R.string.combination_vehicles_flashcards_title),
            items,
            R.drawable.ic_combination_vehicles
        )
    }

    private fun doublesTriples(): Flashcard {
        val items = ArrayList<BaseModel>()

        items.add(
            Flashcard(
                "${DOUBLES_TRIPLES_FLASHCARDS}1",
                resources.getString(R.string.double_triples_flashcards_1),
                50
            )
        )
        items.add(
            Flashcard(
                "${DOUBLES_TRIPLES_FLASHCARDS}2",
                resources.getString(R.string.double_triples_flashcards_2),
                50
            )
        )

        return Flashcard(
            DOUBLES_TRIPLES_FLASHCARDS,
            resources.getString(R.string.double_triples_flashcards_title),
            items,
            R.drawable.ic_doubles_and_triples
        )
    }

    private fun hazardousMaterials(): Flashcard {
        val items = ArrayList<BaseModel>()

        items.add(
            Flashcard(
                "${HAZARDOUS_MATERIALS_FLASHCARDS}1",
                resources.getString(R.string.hazardous_materials_flashcards_1),
                50
            )
        )
        items.add(
            Flashcard(
                "${HAZARDOUS_MATERIALS_FLASHCARDS}2",
                resources.getString(R.string.hazardous_materials_flashcards_2),
                50
            )
        )

        return Flashcard(
            HAZARDOUS_MATERIALS_FLASHCARDS,
            resources.getString(R.string.hazardous_materials_flashcards_title),
            items,
            R.drawable.ic_haz_mat
        )
    }

    private fun passengerTransport(): Flashcard {
        val items = ArrayList<BaseModel>()

        items.add(
            Flashcard(
                "${PASSENGER_TRANSPORT_FLASHCARDS}1",
                resources.getString(R.string.passenger_transport_flashcards_1),
                50
            )
        )
        items.add(
            Flashcard(
                "${PASSENGER_TRANSPORT_FLASHCARDS}2",
                resources.getString(R.string.passenger_transport_flashcards_2),
                50
            )
        )

        return Flashcard(
            PASSENGER_TRANSPORT_FLASHCARDS,
            resources.getString(R.string.passenger_transport_flashcards_title),
            items,
            R.drawable.ic_passenger_transport
        )
    }

    private fun preTripInspection(): Flashcard {
        val items = ArrayList<BaseModel>()

        items.add(
            Flashcard(
                "${PRE_TRIP_INSPECTION_FLASHCARDS}1",
                resources.getString(R.string.pre_trip_inspection_flashcards_1),
                50
            )
        )
        items.add(
            Flashcard(
                "${PRE_TRIP_INSPECTION_FLASHCARDS}2",
                resources.getString(R.string.pre_trip_inspection_flashcards_2),
                50
            )
        )

        return Flashcard(
            PRE_TRIP_INSPECTION_FLASHCARDS,
            resources.getString(R.string.pre_trip_inspection_flashcards_title),
            items,
            R.drawable.ic_pre_trip
        )
    }

    private fun schoolBus(): Flashcard {
        val items = ArrayList<BaseModel>()

        items.add(
            Flashcard(
                "${SCHOOL_BUS_FLASHCARDS}1",
                resources.getString(R.string.school_bus_flashcards_1),
                50
            )
        )
        items.add(
            Flashcard(
                "${SCHOOL_BUS_FLASHCARDS}2",
                resources.getString(R.string.school_bus_flashcards_2),
                50
            )
        )

        return Flashcard(
            SCHOOL_BUS_FLASHCARDS,
            resources.getString(R.string.school_bus_flashcards_title),
            items,
            R.drawable.ic_school_bus
        )
    }

    /**
     * The two tanker parts both pass 40, the lowest number in the catalog.
     */
    private fun tanker(): Flashcard {
        val items = ArrayList<BaseModel>()

        items.add(Flashcard("${TANKER_FLASHCARDS}1", resources.getString(R.string.tanker_flashcards_1), 40))
        items.add(Flashcard("${TANKER_FLASHCARDS}2", resources.getString(R.string.tanker_flashcards_2), 40))

        return Flashcard(
            TANKER_FLASHCARDS,
            resources.getString(R.string.tanker_flashcards_title),
            items,
            R.drawable.ic_tanker
        )
    }
}
