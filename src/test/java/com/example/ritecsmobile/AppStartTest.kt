/*
 * A single Robolectric test launches the app without onboarding on a fixed 411×891 dp screen and
 * waits for the welcome text. It then draws the activity's window into a bitmap and saves it as a
 * PNG.
 */
package com.example.ritecsmobile

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start command: the app opens on onboarding, and a PNG of that screen is written. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStartTest : AppTest() {
    @Test
    fun startsOnOnboardingAndWritesScreenshot() {
        launch(onboarded = false).onActivity { activity ->
            waitFor("Selamat Datang di RITECS")
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The path is relative to the working directory; quality 100 is passed, which the
            // lossless PNG format ignores.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
