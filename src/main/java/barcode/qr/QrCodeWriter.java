package barcode.qr;

import bitgrid.BitGrid;

import codec.CodeFormat;
import codec.CodeWriteException;
import codec.CodeWriter;
import codec.HintKey;

import java.util.Map;

import qrencoder.ModuleGrid;
import qrencoder.QrEncoder;
import qrencoder.QrSymbol;

import qrlevel.CorrectionLevel;

public final class QrCodeWriter implements CodeWriter {

    /**
     * Draws each dark module as a scale-by-scale square, centred in the output. Example: 21
     * modules, quiet zone 4, 200x200 requested gives scale 200/29 = 6, a 126-pixel symbol and 37
     * pixels on each side.
     */
    private static BitGrid scaleMatrix(QrSymbol qrCode, int requestedWidth, int requestedHeight, int quietZone) {

        ModuleGrid input = qrCode.getModules();
        if (input == null) {
            throw new IllegalStateException();
        }
        int qrWidth = input.getWidth();
        int qrHeight = input.getHeight();


        int quietZoneRequired = 2 * quietZone;
        int codeWidth = qrWidth + quietZoneRequired;
        int codeHeight = qrHeight + quietZoneRequired;
        // A request smaller than symbol plus quiet zone is raised to that size, so scale is at
        // least 1. The quiet zone is only a minimum, and leftover space widens it.
        int outputWidth = Math.max(requestedWidth, codeWidth);
        int outputHeight = Math.max(requestedHeight, codeHeight);

        int scaleHeight = outputHeight / codeHeight;
        int scale = Math.min(outputWidth/codeWidth, scaleHeight);

        int qrWidthAfterScale = qrWidth * scale;
        int qrHeightAfterScale = qrHeight * scale;

        int spaceLeft = (outputWidth - qrWidthAfterScale) / 2;
        int spaceTop = (outputHeight - qrHeightAfterScale) / 2;

        BitGrid outputBitMatrix = new BitGrid(outputWidth, outputHeight);
        for (int i = 0, positionTop = spaceTop; i < qrHeight; i++, positionTop += scale) {

            for (int j = 0, positionLeft = spaceLeft; j < qrWidth; j++, positionLeft += scale) {

                // get takes the column first, then the row.
                if (input.get(j, i) == 1) {

                    outputBitMatrix.fillRegion(positionLeft, positionTop, scale, scale);
                }
            }
        }

        return outputBitMatrix;
    }

    @Override
    public BitGrid encode(String contents, CodeFormat format, int width, int height, Map<HintKey,?> hints) throws CodeWriteException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != CodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }

        // Defaults apply when hints is null or lacks a key. toString lets a hint be the enum
        // constant or its name. An unknown name or a non-numeric margin throws.
        CorrectionLevel errorCorrectionLevel = CorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(HintKey.ERROR_CORRECTION)) {
                errorCorrectionLevel = CorrectionLevel.valueOf(hints.get(HintKey.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(HintKey.MARGIN)) {
                quietZone = Integer.parseInt(hints.get(HintKey.MARGIN).toString());
            }
        }

        QrSymbol code = QrEncoder.encode(contents, errorCorrectionLevel, hints);
        return scaleMatrix(code, width, height, quietZone);
    }
}
