// Stand-in for AndroidPicker's linkage data: the items of each column of a LinkageWheelLayout,
// the second depending on the first selection and the third on the first two. An empty list hides
// its column. Each item shows as its toString().
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

public interface LinkageProvider {
    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);
}
