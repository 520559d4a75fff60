// Stand-in for AndroidPicker's time listener: the time now selected in a TimeWheelLayout.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
