// Stand-in for AndroidPicker's LinkageWheelLayout: up to three linked wheels (Android's
// NumberPicker) filled from a LinkageProvider. Turning a wheel refills the columns after it and
// tells the listener the items now selected.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelColumn first;
    private final WheelColumn second;
    private final WheelColumn third;
    private LinkageProvider provider;
    private OnLinkageSelectedListener listener;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        first = new WheelColumn(context, this);
        second = new WheelColumn(context, this);
        third = new WheelColumn(context, this);
        first.wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            fillSecond();
            fillThird();
            notifySelected();
        });
        second.wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            fillThird();
            notifySelected();
        });
        third.wheel.setOnValueChangedListener((picker, oldValue, newValue) -> notifySelected());
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        first.setItems(provider.provideFirstData());
        fillSecond();
        fillThird();
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        this.listener = listener;
    }

    public TextView getFirstLabelView() {
        return first.label;
    }

    public TextView getSecondLabelView() {
        return second.label;
    }

    private void fillSecond() {
        if (provider != null) {
            second.setItems(provider.linkageSecondData(first.index()));
        }
    }

    private void fillThird() {
        if (provider != null) {
            third.setItems(provider.linkageThirdData(first.index(), second.index()));
        }
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onLinkageSelected(first.selected(), second.selected(), third.selected());
        }
    }
}
