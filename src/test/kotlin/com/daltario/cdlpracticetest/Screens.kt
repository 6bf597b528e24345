package com.daltario.cdlpracticetest

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

/** Helpers that act on the screens as a user does. */

val options = listOf(R.id.textOption1, R.id.textOption2, R.id.textOption3, R.id.textOption4)

/** The launcher's intent for the app, as the home screen sends it. */
fun launchIntent(): Intent = RuntimeEnvironment.getApplication().let {
    it.packageManager.getLaunchIntentForPackage(it.packageName)!!
}

fun mainMenu() = start(launchIntent())

/** The full-screen ads shown so far, as the MAX stand-in logs them. */
fun displayedAds() = ShadowLog.getLogsForTag("MaxAd").map { it.msg }

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

/** Starts the activity that [intent] names, as the system would, and lets its callbacks run. */
fun start(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
    idle()
    return activity
}

/** The activity that [from] started last, which must be of [expected]. */
fun nextStarted(from: Activity, expected: Class<*>): Intent {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(expected.name, intent.component!!.className)
    return intent
}

fun click(activity: Activity, id: Int) {
    activity.findViewById<View>(id).performClick()
    idle()
}

fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

/** The row at [position] of the screen's list, laid out as the screen shows it. */
fun row(activity: Activity, position: Int): View {
    val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
    list.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    list.layout(0, 0, 1080, 1920)
    list.scrollToPosition(position)
    list.layout(0, 0, 1080, 1920)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

fun rowText(row: View, id: Int): String = row.findViewById<TextView>(id).text.toString()

fun tap(row: View) {
    row.findViewById<View>(R.id.card_view).performClick()
    idle()
}
