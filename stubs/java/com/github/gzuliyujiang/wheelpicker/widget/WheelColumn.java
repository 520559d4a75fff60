// Part of the AndroidPicker stand-in: one wheel (Android's NumberPicker, not wrapping) with its
// label beside it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

final class WheelColumn {
    final NumberPicker wheel;
    final TextView label;
    private List<?> items = Collections.emptyList();

    WheelColumn(Context context, LinearLayout parent) {
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams wheelParams =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        parent.addView(wheel, wheelParams);
        parent.addView(label, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** Shows the items, keeping the selected index where it still exists; none hides the column. */
    void setItems(List<?> newItems) {
        items = newItems == null ? Collections.emptyList() : newItems;
        int keep = Math.min(wheel.getValue(), Math.max(items.size() - 1, 0));
        wheel.setDisplayedValues(null);
        if (items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
            return;
        }
        String[] shown = new String[items.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(keep);
        wheel.setVisibility(View.VISIBLE);
        label.setVisibility(View.VISIBLE);
    }

    int index() {
        return wheel.getValue();
    }

    Object selected() {
        return items.isEmpty() ? null : items.get(wheel.getValue());
    }
}
