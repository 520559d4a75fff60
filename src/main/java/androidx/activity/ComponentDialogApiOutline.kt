/*
 * Groups stateless static helpers, and apart from one empty helper each constructs a platform
 * object, casts to one, reads or writes one property, or forwards one call, so callers reach these
 * platform types only through this object. @JvmStatic lets Java call every helper as a plain
 * static method. Since nothing is stored between calls, they can be called in any order.
 */
package androidx.activity

import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.hardware.camera2.params.OutputConfiguration
import android.util.AttributeSet
import android.util.Size
import android.view.WindowManager
import android.view.inspector.InspectionCompanion
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Static wrappers that isolate calls to newer platform APIs.
 */
object ComponentDialogApiOutline {
    @JvmStatic
    fun createJobWorkItem(intent: Intent): JobWorkItem {
        return JobWorkItem(intent)
    }

    @JvmStatic
    fun createShortcutInfoBuilder(context: Context, id: String): ShortcutInfo.Builder {
        return ShortcutInfo.Builder(context, id)
    }

    @JvmStatic
    fun createOutputConfiguration(size: Size, c: Class<*>): OutputConfiguration {
        return OutputConfiguration(size, c)
    }

    @JvmStatic
    fun createUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException {
        return InspectionCompanion.UninitializedPropertyMapException()
    }

    @JvmStatic
    fun castToOnBackInvokedCallback(o: Any?): OnBackInvokedCallback? {
        // The nullable cast lets null pass through as null, but a non-null value of another type
        // throws ClassCastException instead of returning null.
        return o as OnBackInvokedCallback?
    }

    @JvmStatic
    fun getOnBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher {
        // Reads the dispatcher from the given dialog's property, so the result belongs to that
        // dialog rather than being newly created.
        return dialog.onBackInvokedDispatcher
    }

    @JvmStatic
    fun doNothing() {
    }

    @JvmStatic
    fun setColorMode(configuration: Configuration, colorMode: Int) {
        // Mutates the passed Configuration in place and returns nothing, so the caller's own
        // object carries the new color mode.
        configuration.colorMode = colorMode
    }

    @JvmStatic
    fun setLayoutInDisplayCutoutMode(params: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }

    @JvmStatic
    fun saveAttributeDataForStyleable(
        layout: CoordinatorLayout,
        context: Context,
        styleable: IntArray,
        attrs: AttributeSet?,
        typedArray: TypedArray,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // Passes all six arguments unchanged and in the same order to the layout's method.
        layout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes)
    }
}
