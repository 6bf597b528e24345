package com.daltario.cdlpracticetest

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.daltario.cdlpracticetest.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start, as a phone does it: the launcher intent of the manifest, through MyApplication into
 * the activity it names. Also the README's start command: it writes a screenshot of the screen
 * shown to target/screenshots/main-menu.png (or the path in -Dscreenshot).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    @Test
    fun launcherStartsTheAppIntoTheMainMenu() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        val activity = start(launchIntent())

        assertTrue(activity is MainActivity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cardViewLearn).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.max_ad_view).visibility)
        writeScreenshot(activity, File(System.getProperty("screenshot", "target/screenshots/main-menu.png")))
    }
}

private fun writeScreenshot(activity: Activity, file: File) {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.absoluteFile.parentFile.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
