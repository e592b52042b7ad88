/*
 * Decodes run-length coded rows from a bit reader into an int pixel array, using cells as a
 * four-color palette. fillRows covers every other row of the rectangle, so calls with evenField
 * true and false together cover all rows.
 */
package valvovia;

import android.graphics.Rect;

import androidx.media3.common.util.ParsableBitArray;

import java.util.Arrays;

public final class RectLayoutFiller {
    public final int[] cells = new int[4];
    public int[] rowValues;
    public Rect clipRect;
    public boolean flagOne;
    public boolean flagTwo;
    public long firstTimeUs = -9223372036854775807L;
    public long secondTimeUs = -9223372036854775807L;
    public int selectedIndex = -1;
    public int selectedRow = -1;
    public int rowStart;
    public int rowEnd;

    /**
     * An out-of-range index falls back to array[0], and an empty array then throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int valueAt(int index, int[] array) {
        if (index >= 0 && index < array.length) {
            return array[index];
        }
        return array[0];
    }

    public static int packColor(int color, int alpha) {
        // alpha is scaled by 17 into the top byte, so 15 becomes 255, while the color keeps its
        // low 24 bits.
        return (alpha * 17 << 24) | (color & 16777215);
    }

    public final void fillRows(ParsableBitArray bitReader, boolean evenField, Rect rect, int[] pixels) {
        int rectWidth = rect.width();
        int rectHeight = rect.height();
        // evenField false starts on row 1 and true starts on row 0. Each finished row advances by
        // two.
        int row = !evenField ? 1 : 0;
        int offset = row * rectWidth;
        while (true) {
            int column = 0;
            while (true) {
                int code = 0;
                int limit = 1;
                int run;
                int colorIndex;
                // Reads 4-bit groups until the run-length code is complete
                while (true) {
                    // Stops once the code can no longer grow: after one nibble of 4 or more, two
                    // nibbles totalling 16 or more, three totalling 64 or more, or four nibbles.
                    // For example, nibble 9 gives a run of 2 in color 1, and a final code below 4
                    // runs to the end of the line.
                    if (code >= limit || limit > 64) {
                        colorIndex = code & 3;
                        run = code < 4 ? rectWidth : code >> 2;
                        break;
                    }
                    if (bitReader.bitsLeft() < 4) {
                        colorIndex = -1;
                        run = 0;
                        break;
                    }
                    code = (code << 4) | bitReader.readBits(4);
                    limit <<= 2;
                }
                // Runs are clamped to the columns left in the row.
                run = Math.min(run, rectWidth - column);
                if (run > 0) {
                    int end = offset + run;
                    Arrays.fill(pixels, offset, end, this.cells[colorIndex]);
                    offset = end;
                    column += run;
                }
                if (column >= rectWidth) {
                    row += 2;
                    if (row < rectHeight) {
                        offset = rectWidth * row;
                    } else {
                        return;
                    }
                    // Each new row starts reading at a byte boundary.
                    bitReader.byteAlign();
                    break;
                }
            }
        }
    }
}
