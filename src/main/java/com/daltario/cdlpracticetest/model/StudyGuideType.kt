/*
 * Lists the study guide categories, each holding a string resource id for its title, which
 * getTitle turns into text.
 */
package com.daltario.cdlpracticetest.model

import android.content.res.Resources
import com.daltario.cdlpracticetest.R

enum class StudyGuideType(val title: Int) {
    AIR_BRAKES(R.string.air_brakes),
    COMBINATION_VEHICLES(R.string.combination_vehicles),
    DOUBLE_TRIPLES(R.string.doubles_triples),
    HAZMAT(R.string.hazmat),
    PASSENGER_TRANSPORT(R.string.passenger_transport),
    PRE_TRIP_INSPECTION(R.string.pre_trip_inspection),
    SCHOOL_BUS(R.string.school_bus),
    TANKER(R.string.tanker);

    /**
     * Looks the id up at call time, so the text comes from whatever configuration the passed
     * Resources carries.
     */
    fun getTitle(resources: Resources): String {
        return resources.getString(title)
    }
}
