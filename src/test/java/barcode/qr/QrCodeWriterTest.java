/*
 * Checks QrCodeWriter by round trip: each matrix it encodes is turned into pixels and read back
 * with the ZXing QR reader. The tests expect the requested size to be kept, error-correction and
 * margin hints to change the output while it still decodes, and bad input to raise
 * IllegalArgumentException.
 */
package barcode.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeWriterTest {

    private static String decode(BitMatrix matrix) throws Exception {
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set modules become opaque black and the rest opaque white, laid out row by row
                // as RGBLuminanceSource reads them.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        RGBLuminanceSource source = new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels);
        // HybridBinarizer turns the luminance back into black and white before decoding.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void encodesAScaledSymbolThatDecodesBackAndFollowsItsHints() throws Exception {
        QrCodeWriter writer = new QrCodeWriter();
        BitMatrix plain = writer.encode("hello", BarcodeFormat.QR_CODE, 200, 200);
        assertEquals(200, plain.getWidth());
        assertEquals(200, plain.getHeight());
        assertEquals("hello", decode(plain));

        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.ERROR_CORRECTION, "H");
        BitMatrix high = writer.encode("hello", BarcodeFormat.QR_CODE, 200, 200, hints);
        assertEquals("hello", decode(high));
        // The level H hint must change the matrix, which shows the hint is applied.
        assertNotEquals(plain, high);
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix noMargin = writer.encode("hello", BarcodeFormat.QR_CODE, 200, 200, hints);
        // Dropping the quiet zone with MARGIN 0 must change the matrix again, while the symbol
        // still decodes.
        assertNotEquals(high, noMargin);
        assertEquals("hello", decode(noMargin));
    }

    @Test
    public void refusesEmptyContentsOtherFormatsAndNegativeSizes() {
        QrCodeWriter writer = new QrCodeWriter();
        // Empty contents, a format other than QR_CODE and a negative width must each be refused.
        assertThrows(IllegalArgumentException.class, () -> writer.encode("", BarcodeFormat.QR_CODE, 10, 10));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("x", BarcodeFormat.EAN_13, 10, 10));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("x", BarcodeFormat.QR_CODE, -1, 10));
    }
}
