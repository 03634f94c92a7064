/*
 * Encodes a non-empty string as a QR code with ZXing's Encoder and draws it into a BitMatrix at
 * least as large as the requested size. encode checks the arguments and reads the error correction
 * level and margin from the hints, defaulting to L and 4 modules. scaleMatrix then enlarges each
 * dark module by the largest whole factor that fits the code plus its quiet zone, and centres the
 * result. The quiet zone is never drawn; it is part of the blank space left around the centred
 * code.
 */
package barcode.qr;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

public final class QrCodeWriter implements Writer {

    /**
     * Example: a 21x21 code with quiet zone 4 and a 100x100 request gives codeWidth 29, scale
     * 100/29 = 3, a 63-pixel code and 18 blank pixels on the left and top. The output is never
     * smaller than the code plus quiet zone, so scale is at least 1.
     */
    private static BitMatrix scaleMatrix(QRCode qrCode, int requestedWidth, int requestedHeight, int quietZone) {

        ByteMatrix input = qrCode.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        }
        int qrWidth = input.getWidth();
        int qrHeight = input.getHeight();


        int quietZoneRequired = 2 * quietZone;
        int codeWidth = qrWidth + quietZoneRequired;
        int codeHeight = qrHeight + quietZoneRequired;
        // A width or height of 0 yields the smallest size that still holds the code and its quiet
        // zone.
        int outputWidth = Math.max(requestedWidth, codeWidth);
        int outputHeight = Math.max(requestedHeight, codeHeight);

        int scaleHeight = outputHeight / codeHeight;
        int scale = Math.min(outputWidth/codeWidth, scaleHeight);

        int qrWidthAfterScale = qrWidth * scale;
        int qrHeightAfterScale = qrHeight * scale;

        int spaceLeft = (outputWidth - qrWidthAfterScale) / 2;
        int spaceTop = (outputHeight - qrHeightAfterScale) / 2;

        BitMatrix outputBitMatrix = new BitMatrix(outputWidth, outputHeight);
        for (int i = 0, positionTop = spaceTop; i < qrHeight; i++, positionTop += scale) {

            for (int j = 0, positionLeft = spaceLeft; j < qrWidth; j++, positionLeft += scale) {

                // The ByteMatrix is read as column j, row i, and a value of 1 is a dark module.
                if (input.get(j, i) == 1) {

                    outputBitMatrix.setRegion(positionLeft, positionTop, scale, scale);
                }
            }
        }

        return outputBitMatrix;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is accepted here and is widened later by scaleMatrix.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }

        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // The hint value is read through toString and enum lookup, so both an
                // ErrorCorrectionLevel and its name work, and an unknown name throws
                // IllegalArgumentException.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }

        // The same hints map is also passed on to the encoder.
        QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
        return scaleMatrix(code, width, height, quietZone);
    }
}
