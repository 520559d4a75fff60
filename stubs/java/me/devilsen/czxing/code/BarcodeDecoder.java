// Stand-in for czxing's BarcodeDecoder (native OpenCV/ZXing): decodes with ZXing
// (com.google.zxing:core) instead. The OpenCV detection models that setDetectModel names are not
// used; ZXing finds the codes in the luminance plane of the NV21 frame.
package me.devilsen.czxing.code;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeDecoder {
    private final GenericMultipleBarcodeReader reader =
            new GenericMultipleBarcodeReader(new MultiFormatReader());
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public BarcodeDecoder() {
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public void setDetectModel(String detectPrototxt, String detectCaffeModel, String srPrototxt, String srCaffeModel) {
    }

    /**
     * Decodes the crop (left, top, cropWidth x cropHeight) of an NV21 frame rowWidth x rowHeight;
     * an empty list when it holds no code.
     */
    public List<CodeResult> decodeYUV(byte[] nv21, int left, int top, int cropWidth, int cropHeight,
                                      int rowWidth, int rowHeight) {
        List<CodeResult> results = new ArrayList<>();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                nv21, rowWidth, rowHeight, left, top, cropWidth, cropHeight, false);
        try {
            for (Result result : reader.decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints)) {
                results.add(new CodeResult(result.getText()));
            }
        } catch (NotFoundException e) {
            // no code in this frame
        }
        return results;
    }

    public void destroy() {
    }
}
