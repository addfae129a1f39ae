package com.welvivan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not one of the tests): starts the stand-in server, launches the
 * manifest's LAUNCHER activity as Android would, follows the activities it starts until the app
 * settles, then prints the texts of the screen reached and saves a screenshot under target/.
 * -Dwelvivan.agreed=true starts it as a later run, after the agreement was accepted and saved.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {
    @Test
    fun start() {
        if (System.getProperty("welvivan.agreed") == "true") agreed()
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        launcher.setClassName(info.packageName, info.name)
        var screen: Activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launcher).setup().visible().get()
        // Run the looper for a while, following each activity the current one starts.
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            waitFor("the looper") { true }
            val started = shadowOf(screen).nextStartedActivity
            if (started != null) {
                screen = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().visible().get()
            }
            Thread.sleep(50)
        }
        println("Screen: ${screen.javaClass.name}")
        texts(screen).filter { it.isNotBlank() }.forEach { println("  $it") }
        val decor = screen.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File("target/start-${screen.javaClass.simpleName}.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $out")
    }
}
