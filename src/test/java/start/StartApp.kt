package start

import host.Host
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start example: the stand-ins up, the launcher activity under Robolectric, the main
 * looper run as a device would, and a PNG and the visible texts of each screen that the app
 * reaches, in target/start/. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)   // the JDK's TLS for the loopback HTTPS server and the app's client
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        Host.startStandIns()
        Host.phoneCameras()
        var activity: android.app.Activity = Host.launch()
        var n = 0
        while (true) {
            val file = File("target/start/${++n}-${activity.javaClass.simpleName}.png")
            Host.screenshot(activity, file)
            println("screen $n: ${activity.javaClass.name} -> $file")
            Host.visibleTexts(activity).forEach { println("    $it") }
            if (n == 8) break
            val next = Host.nextStarted(4_000) ?: break
            activity = Host.start(next)
        }
    }
}
