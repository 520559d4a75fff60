package probe

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    @Test
    fun loads() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Home Camera", app.getString(app.resources.getIdentifier("app_name", "string", app.packageName)))
    }
}
