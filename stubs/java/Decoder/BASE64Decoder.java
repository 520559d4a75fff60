// Stand-in for the Decoder.BASE64Decoder library class, on java.util.Base64: decodes Base64 text,
// skipping line breaks and other characters outside the Base64 alphabet.
package Decoder;

import java.util.Base64;

public class BASE64Decoder {
    public byte[] decodeBuffer(String text) {
        return Base64.getMimeDecoder().decode(text);
    }
}
