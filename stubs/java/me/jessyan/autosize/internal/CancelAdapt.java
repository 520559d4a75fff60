// Stand-in for AndroidAutoSize's CancelAdapt: a marker for an activity that keeps the system
// density. The stand-in adapts nothing on its own, so the marker only documents the intent.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
