// Stand-in for the Decoder.BASE64Encoder library class, on java.util.Base64: Base64 text in lines
// of at most 76 characters separated by "\n" (no line break for up to 57 bytes).
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder {
    private static final Base64.Encoder encoder =
            Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII));

    public String encode(byte[] data) {
        return encoder.encodeToString(data);
    }
}
