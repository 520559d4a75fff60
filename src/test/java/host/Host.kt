package host

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.splash.SplashActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import stubs.camera.CameraStandIn
import stubs.cloud.CloudServer
import java.io.File
import java.time.Duration

/**
 * The host's part, as a device plays it: the stand-ins on loopback, the launcher started as
 * Android starts it, the main looper run, and each activity that the app starts brought up.
 */
object Host {

    private var camera: CameraStandIn? = null
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()   // the activities brought up since the launch

    /** The cloud stand-in (URLConfig points the app's DNS hook at it) and the camera stand-in. */
    fun startStandIns() {
        CloudServer.start()
        CloudServer.trustOnHost()
        CloudServer.pointApp()
        camera = (camera ?: CameraStandIn.start(0)).pointPpcsHere()   // re-pointed: a test base with its own camera may have moved it
    }

    /**
     * The phone's back ("0") and front ("1") cameras, the host's hardware as Robolectric plays it
     * (its shadows are reset with each test, so each test describes them again).
     */
    fun phoneCameras() {
        val cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        for (format in intArrayOf(ImageFormat.YUV_420_888, ImageFormat.PRIVATE, 0x21 /* BLOB */)) {
            listOf(Size(640, 480), Size(320, 240), Size(176, 144)).forEach { sizes.addOutputSize(format, it) }
        }
        listOf(CameraMetadata.LENS_FACING_BACK, CameraMetadata.LENS_FACING_FRONT).forEachIndexed { id, facing ->
            if ("$id" in cameras.cameraIdList) return@forEachIndexed
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            with(shadowOf(characteristics)) {
                set(CameraCharacteristics.LENS_FACING, facing)
                set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
                set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
            }
            shadowOf(cameras).addCamera("$id", characteristics)
        }
    }

    /** Runs the main looper for 20 ms, its clock going on with the real one, as a device's does. */
    fun tick() {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** The list's row at this position, the list laid out tall enough (4000 px) that the row has its view. */
    fun phoneRow(list: RecyclerView, position: Int): RecyclerView.ViewHolder? {
        list.measure(0, 0)
        list.layout(0, 0, 320, 4000)
        return list.findViewHolderForAdapterPosition(position)
    }

    /** Whether a user sees the view: shown, and a part of it within the screen as the window lays it out. */
    fun onScreen(view: View): Boolean = view.isShown && Rect().let { view.getGlobalVisibleRect(it) && !it.isEmpty }

    /** Runs the main looper, as a device would, until the condition holds (20 s at most: the camera link reads one reply per 0.8 s, so a page that asks many things waits long). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            tick()
        }
    }

    /** Whether CameraX holds the phone's camera of this facing (CameraSelector.LENS_FACING_*) open. */
    fun phoneCameraOpen(facing: Int): Boolean =
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().availableCameraInfos
            .any { it.lensFacing == facing && it.cameraState.value?.type == CameraState.Type.OPEN }

    /** The launcher activity, started as Android starts it (the activities of an earlier launch are let go). */
    fun launch(): SplashActivity {
        controllers.clear()
        return brought(Robolectric.buildActivity(SplashActivity::class.java).setup())
    }

    /** The next activity the app starts, or null when it starts none within the time given. */
    fun nextStarted(millis: Long): Intent? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            tick()
        }
        return null
    }

    /** Waits until the app starts an activity of this class (others started meanwhile are passed over) and returns its intent, without starting it. */
    fun startedIntent(className: String): Intent {
        var intent: Intent? = null
        waitFor("start of $className") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent?.component?.className == className
        }
        return intent!!
    }

    /** Waits until the app starts an activity of this type (others started meanwhile are passed over), and starts it. */
    fun <T : Activity> nextActivity(type: Class<T>): T = brought(Robolectric.buildActivity(type, startedIntent(type.name)).setup())

    private fun <T : Activity> brought(controller: ActivityController<T>): T = controller.get().also { controllers[it] = controller }

    /**
     * Turns the phone to the orientation that the activity asked for (landscape or portrait), as
     * Android does: an activity that takes the turn itself (configChanges) stays, any other is
     * created again. Returns the activity shown after the turn.
     */
    fun turnAsAsked(activity: Activity): Activity {
        val turned = Configuration(activity.resources.configuration)
        turned.orientation = when (activity.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> Configuration.ORIENTATION_LANDSCAPE
            else -> Configuration.ORIENTATION_PORTRAIT
        }
        return brought(controllers.remove(activity)!!.configurationChange(turned))
    }

    /** The activity created again by the system (a turn of the phone, say), its fragments restored from its saved state. */
    fun recreate(activity: Activity): Activity = brought(controllers.remove(activity)!!.recreate())

    /** Brings up the activity that an intent names, as Android would. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return brought(Robolectric.buildActivity(type, intent).setup())
    }

    /** The texts shown on the activity's screen. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
