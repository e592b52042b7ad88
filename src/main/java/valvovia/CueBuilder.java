/*
 * Collects the text of one caption cue and turns it into a media3 Cue: finished lines, a current
 * line of at most 32 characters, and CueStyle entries that mark where styling changes within it.
 * Callers append characters, backspace, and add style entries at text positions; build joins the
 * finished lines with newlines, appends the styled current line, then works out the horizontal
 * anchor, the position and the row. buildSpannedText walks the style entries in list order and
 * turns each run between consecutive positions into underline, italic and colour spans. The
 * constructor resets every buffer and places column at 15.
 */
package valvovia;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import androidx.media3.common.text.Cue;

import java.util.ArrayList;

public final class CueBuilder {
  /**
   * The caption colours by style: white, green, blue, cyan, red, yellow, magenta.
   */
  private static final int[] COLORS = {Color.WHITE, Color.GREEN, Color.BLUE, Color.CYAN, Color.RED, Color.YELLOW, Color.MAGENTA};

  /**
   * build compares this with 2 when choosing an anchor and with 1 when adjusting the row.
   */
  public int mode;
  public int rowCount;
  /**
   * Used as the row in build; values above 7 are counted from the bottom.
   */
  public int column;
  public int indent;
  /**
   * Added to indent to give the anchor column used by build.
   */
  public int indentOffset;
  public final ArrayList<CueStyle> styleSpans = new ArrayList<>();
  public final ArrayList<CharSequence> completedLines = new ArrayList<>();
  public final StringBuilder text = new StringBuilder();

  public CueBuilder(int mode, int rowCount) {
    this.mode = mode;
    styleSpans.clear();
    completedLines.clear();
    this.text.setLength(0);
    column = 15;
    indent = 0;
    indentOffset = 0;
    this.rowCount = rowCount;
  }

  public final void appendChar(char c) {
    // Characters past the 32nd are dropped without notice.
    if (text.length() < 32) {
      text.append(c);
    }
  }

  public final void backspace() {
    int length = text.length();
    if (length > 0) {
      text.delete(length - 1, length);
      // Style entries at the old end of the text (position == length) move back by one so they
      // stay inside the shorter text; the loop stops at the first entry at an earlier position.
      for (int i = styleSpans.size() - 1; i >= 0; i--) {
        CueStyle span = styleSpans.get(i);
        if (span.position != length) {
          break;
        }
        span.position--;
      }
    }
  }

  public final Cue build(int forcedPositionAnchor) {
    SpannableStringBuilder lineBuilder = new SpannableStringBuilder();
    for (int i = 0; i < completedLines.size(); i++) {
      lineBuilder.append(completedLines.get(i));
      lineBuilder.append('\n');
    }
    lineBuilder.append(buildSpannedText());
    // An empty builder gives null instead of an empty cue.
    if (lineBuilder.length() == 0) {
      return null;
    }
    int positionAnchor = indent + indentOffset;
    // The padding counts include the finished lines and their newlines, e.g. indent 4, offset 0,
    // 10 characters: endPadding 32 - 4 - 10 = 18, startPadding 4 - 18 = -14.
    int endPadding = 32 - positionAnchor - lineBuilder.length();
    int startPadding = positionAnchor - endPadding;
    // Integer.MIN_VALUE asks for an automatic choice; with the example above in mode 2, |-14| >= 3
    // and startPadding <= 0, so the anchor is 0.
    if (forcedPositionAnchor == Integer.MIN_VALUE) {
        if (mode == 2 && (Math.abs(startPadding) < 3 || endPadding < 0)) {
            forcedPositionAnchor = 1;
        } else if (mode == 2 && startPadding > 0) {
            forcedPositionAnchor = 2;
        } else {
            forcedPositionAnchor = 0;
        }
    }
    float position;
    switch (forcedPositionAnchor) {
        case 2:
            // Maps the end column onto the 0.1 to 0.9 band of the width.
            position = (32 - endPadding) / 32f * 0.8f + 0.1f;
            break;
        case 1:
            position = 0.5f;
            break;
        case 0:
        default:
            // Start anchor: the example's column 4 gives 4 / 32 * 0.8 + 0.1 = 0.2.
            position = positionAnchor / 32f * 0.8f + 0.1f;
            break;
    }
    // Line position
    int actualRow = this.column;
    // Rows above 7 become negative, so column 15 gives -2; in mode 1 lower rows move up by
    // rowCount - 1, so column 5 with rowCount 3 gives 3.
    if (actualRow > 7) {
        actualRow -= 17;
    } else if (mode == 1) {
        actualRow -= (rowCount - 1);
    }
    Layout.Alignment alignment =
        Layout.Alignment.ALIGN_NORMAL;
    // The line is a row number (line type 1); the other cue values stay unset.
    return new Cue.Builder()
        .setText(lineBuilder)
        .setTextAlignment(alignment)
        .setLine(actualRow, Cue.LINE_TYPE_NUMBER)
        .setPosition(position)
        .setPositionAnchor(forcedPositionAnchor)
        .build();
  }

  public final SpannableString buildSpannedText() {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    int length = builder.length();
    int underlineStartPosition = -1;
    int italicStartPosition = -1;
    int colorStartPosition = 0;
    boolean nextItalic = false;
    int nextColor = -1;
    int nextRegionColor = -1;

    for (int i = 0; i < styleSpans.size(); i++) {
      CueStyle span = styleSpans.get(i);
      boolean nextUnderline = span.underline;
      // Style 8 keeps the current italic and color settings.
      if (span.style != 8) {
        nextItalic = span.style == 7;
        if (span.style != 7) {
          // Styles 0 to 6 pick a colour from COLORS; style 7 turns italic on and keeps the
          // previous colour.
          nextColor = COLORS[span.style];
        }
      }
      int position = span.position;
      // A run ends where the next entry begins, or at the text end for the last entry; empty runs
      // are skipped, but their italic and colour settings still carry over.
      int nextSpanTransitionPosition = (i + 1) < styleSpans.size()
          ? styleSpans.get(i + 1).position
          : length;
      if (position == nextSpanTransitionPosition) {
        continue;
      }
      if (underlineStartPosition != -1 && !nextUnderline) {
        builder.setSpan(
            new UnderlineSpan(),
            underlineStartPosition,
            position,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        underlineStartPosition = -1;
      } else if (underlineStartPosition == -1 && nextUnderline) {
        underlineStartPosition = position;
      }
      if (italicStartPosition != -1 && !nextItalic) {
        builder.setSpan(
            new StyleSpan(Typeface.ITALIC),
                italicStartPosition,
                position,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        italicStartPosition = -1;
      } else if (italicStartPosition == -1 && nextItalic) {
        italicStartPosition = position;
      }
      // A colour span is written only when the colour changes; -1 means no colour has been seen
      // yet.
      if (nextColor != nextRegionColor) {
        if (nextRegionColor != -1) {
          builder.setSpan(
              new ForegroundColorSpan(nextRegionColor),
              colorStartPosition,
              position,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        nextRegionColor = nextColor;
        colorStartPosition = position;
      }
    }

    // Closes spans still open at the end, unless they would be empty.
    if (underlineStartPosition != -1
          && underlineStartPosition != length) {
      builder.setSpan(
          new UnderlineSpan(),
          underlineStartPosition,
          length,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (italicStartPosition != -1
        && italicStartPosition != length) {
      builder.setSpan(
              new StyleSpan(Typeface.ITALIC),
              italicStartPosition,
              length,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (colorStartPosition != length && nextRegionColor != -1) {
      builder.setSpan(
            new ForegroundColorSpan(nextRegionColor),
            colorStartPosition,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return new SpannableString(builder);
  }

  public final boolean isEmpty() {
    // True only when there are no style entries, no finished lines and no current text.
    return (styleSpans.isEmpty() && completedLines.isEmpty() && text.length() == 0);
  }
}
