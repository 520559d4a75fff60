// Stand-in for AndroidPicker's linkage listener: the items now selected in the (up to) three
// columns of a LinkageWheelLayout; third is null when the third column is empty.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
