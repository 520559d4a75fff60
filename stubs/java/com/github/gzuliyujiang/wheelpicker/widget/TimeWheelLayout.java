// Stand-in for AndroidPicker's TimeWheelLayout: hour (0-23), minute and second (0-59) wheels
// (Android's NumberPicker) with labels; turning a wheel tells the listener the time now selected.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimeWheelLayout extends LinearLayout {
    private final WheelColumn hour;
    private final WheelColumn minute;
    private final WheelColumn second;
    private OnTimeSelectedListener listener;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        hour = new WheelColumn(context, this);
        minute = new WheelColumn(context, this);
        second = new WheelColumn(context, this);
        hour.setItems(range(24));
        minute.setItems(range(60));
        second.setItems(range(60));
        hour.label.setText("h");
        minute.label.setText("min");
        second.label.setText("s");
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> {
            if (listener != null) {
                listener.onTimeSelected(hour.index(), minute.index(), second.index());
            }
        };
        hour.wheel.setOnValueChangedListener(changed);
        minute.wheel.setOnValueChangedListener(changed);
        second.wheel.setOnValueChangedListener(changed);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public TextView getHourLabelView() {
        return hour.label;
    }

    public TextView getMinuteLabelView() {
        return minute.label;
    }

    public TextView getSecondLabelView() {
        return second.label;
    }

    private static List<String> range(int count) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            values.add(String.format(Locale.ROOT, "%02d", i));
        }
        return values;
    }
}
