/*
 * Computes cursor and selection moves for a text field from a snapshot of its value, an offset
 * mapping and an optional text layout. The mutable selection starts at the field's selection. The
 * move methods clear the shared stateHolder's remembered horizontal position, find a target
 * through string break helpers or the layout, and store it with setSelection. Layout queries
 * convert text offsets to layout offsets before asking the layout and convert the answers back,
 * while getLineOffsetAt reuses the remembered x position so repeated line changes keep their
 * column.
 */
package valvovia;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.text.StringHelpers_androidKt;

public final class TextSelectionNavigator {
   public final AnnotatedText originalText;
   public final long initialSelection;
   public final LayoutResult layout;
   public final TextMeasurer offsetMapping;
   public final SelectionTracker stateHolder;
   /**
    * Packed range: the start sits in the high 32 bits and the end, which acts as the cursor, in
    * the low 32 bits, matching the >> 32 and & -1L reads below.
    */
   public long selection;
   public final AnnotatedText transformedText;
   public final TextFieldValue state;
   public final TextLayoutResult layoutInput;

   public TextSelectionNavigator(TextFieldValue state, TextMeasurer offsetMapping, TextLayoutResult layoutInput, SelectionTracker stateHolder) {
      AnnotatedText text = state.text;
      long stateSelection = state.selection;
      LayoutResult layout;
      // A null layoutInput leaves layout null, so getLineStart, getLineEnd and both word-boundary
      // lookups return null and isLtr reports true.
      if (layoutInput != null) {
         layout = layoutInput.layout;
      } else {
         layout = null;
      }

      this.originalText = text;
      this.initialSelection = stateSelection;
      this.layout = layout;
      this.offsetMapping = offsetMapping;
      this.stateHolder = stateHolder;
      this.selection = this.initialSelection;
      this.transformedText = this.originalText;
      this.state = state;
      this.layoutInput = layoutInput;
   }

   /**
    * A collapsed selection is handed to commandFactory, and a non-null result is wrapped in a
    * one-element list; a null result gives null. A non-empty selection gives two commands instead:
    * replace it with "", then put the cursor at the selection start.
    */
   public final List getSelectionPaths(Function1 commandFactory) {
      if (TextRange.isCollapsed(this.selection)) {
         EditCommand command = (EditCommand)commandFactory.invoke(this);
         List commands;
         if (command != null) {
            commands = kotlin.collections.a.c(command);
         } else {
            commands = null;
         }

         return commands;
      } else {
         return ListUtils.listOf(new EditCommand[]{new CommitTextCommand("", 0), new SetSelectionCommand(TextRange.getStart(this.selection), TextRange.getStart(this.selection))});
      }
   }

   public final Integer getLineStart() {
      LayoutResult layout = this.layout;
      if (layout != null) {
         ParagraphLayout paragraph = layout.paragraphLayout;
         int start = TextRange.getStart(this.selection);
         TextMeasurer mapping = this.offsetMapping;
         // The selection start is mapped into layout coordinates to find its line, and that line's
         // start is mapped back, so callers get an offset in text coordinates.
         int line = paragraph.getLineForOffset(mapping.toLayoutOffset(start));
         return mapping.toTextOffset(paragraph.getLineStartOffset(line, true));
      } else {
         return null;
      }
   }

   public final Integer getLineEnd() {
      LayoutResult layout = this.layout;
      if (layout != null) {
         // Uses the selection end, not the start, so the result is the end of the line that holds
         // the end offset.
         int offset = TextRange.getEnd(this.selection);
         TextMeasurer mapping = this.offsetMapping;
         offset = mapping.toLayoutOffset(offset);
         ParagraphLayout paragraph = layout.paragraphLayout;
         int line = paragraph.getLineForOffset(offset);
         return mapping.toTextOffset(layout.getLineEndOffset(line));
      } else {
         return null;
      }
   }

   public final Integer getNextWordBoundary() {
      LayoutResult layout = this.layout;
      if (layout != null) {
         // Walks forward one offset at a time until a word ends past the position. For example, a
         // cursor at 3 inside a word spanning 0 to 5 returns 5 after mapping. Reaching the text
         // length returns the length.
         for (int offset = this.getCursorOffset();; offset++) {
            AnnotatedText text = this.originalText;
            if (offset >= text.text.length()) {
               return text.text.length();
            }

            text = this.transformedText;
            // The index is clamped to the last character so that a cursor at the very end still
            // asks about a real character.
            long wordRange = layout.getWordRange(Math.min(offset, text.text.length() - 1));
            int zero = TextRange.ZERO;
            // The low 32 bits of the packed word range hold the word's end offset.
            int wordEnd = (int)(wordRange & -1L);
            if (wordEnd > offset) {
               wordEnd = this.offsetMapping.toTextOffset(wordEnd);
               return wordEnd;
            }
         }
      } else {
         return null;
      }
   }

   public final Integer getPreviousWordBoundary() {
      LayoutResult layout = this.layout;
      if (layout != null) {
         // Walks back until a word starts before the position and returns 0 once the walk reaches
         // the start. For example, a cursor at 5 in a word spanning 2 to 7 returns 2.
         for (int offset = this.getCursorOffset();; offset--) {
            int boundary;
            if (offset <= 0) {
               boundary = 0;
            } else {
               AnnotatedText text = this.transformedText;
               long wordRange = layout.getWordRange(Math.min(offset, text.text.length() - 1));
               int zero = TextRange.ZERO;
               // The high 32 bits hold the word's start offset.
               int wordStart = (int)(wordRange >> 32);
               if (wordStart >= offset) {
                  continue;
               }

               boundary = this.offsetMapping.toTextOffset(wordStart);
            }

            return boundary;
         }
      } else {
         return null;
      }
   }

   /**
    * Only a paragraph reported as Rtl gives false; a missing layout counts as left to right.
    */
   public final boolean isLtr() {
      LayoutResult layout = this.layout;
      boolean ltr = false;
      TextDirection direction;
      if (layout != null) {
         direction = layout.getParagraphDirection(this.getCursorOffset());
      } else {
         direction = null;
      }

      if (direction != TextDirection.Rtl) {
         ltr = true;
      }

      return ltr;
   }

   /**
    * Returns the text offset lineDelta lines from the cursor. The result is clamped to 0 above the
    * first line and to the text length below the last line.
    */
   public final int getLineOffsetAt(LayoutResult layout, int lineDelta) {
      int offset = this.getCursorOffset();
      SelectionTracker tracker = this.stateHolder;
      // The x position is captured only when none is stored, so a run of vertical moves keeps its
      // starting column even across short lines; horizontal moves clear it.
      if (tracker.horizontalPosition == null) {
         tracker.horizontalPosition = layout.getHorizontalPosition(offset).left;
      }

      ParagraphLayout paragraph = layout.paragraphLayout;
      int line = paragraph.getLineForOffset(offset) + lineDelta;
      if (line < 0) {
         return 0;
      }
      if (line >= paragraph.lineCount) {
         return this.transformedText.text.length();
      }

      // Aims one unit above the line bottom so the probe falls inside the target line rather than
      // on its border with the next line.
      float bottom = paragraph.getLineBottom(line) - 1.0F;
      Number position = tracker.horizontalPosition;
      float x = position.floatValue();
      // When the remembered x lies past the line's trailing edge (right edge for LTR, left edge
      // for RTL), the line end is returned without a hit-test.
      if (this.isLtr() && x >= layout.getLineRight(line) || !this.isLtr() && x <= layout.getLineLeft(line)) {
         return layout.getLineEndOffset(line);
      }

      // packs x into the high and y into the low 32 bits
      long packedX = Float.floatToRawIntBits(position.floatValue());
      int result = paragraph.getOffsetForPosition(Float.floatToRawIntBits(bottom) & 0xffffffffL | packedX << 32);
      return this.offsetMapping.toTextOffset(result);
   }

   /**
    * Moves from the top-left of the cursor by lineDelta times the height of the bounding box and
    * hit-tests that point. The cursor comes from state.selection rather than the mutable
    * selection. With no layout request the box is Rect.Zero, so the height is 0 and the probe
    * stays on the cursor's line.
    */
   public final int getCursorOffsetDelta(TextLayoutResult layoutResult, int lineDelta) {
      LayoutRequest request = layoutResult.request;
      LayoutResult layout = layoutResult.layout;
      Rect bounds;
      if (request != null) {
         LayoutRequest other = layoutResult.otherRequest;
         if (other != null) {
            bounds = other.localBoundingBoxOf(request, true);
         } else {
            bounds = null;
         }

         if (bounds == null) {
            bounds = Rect.Zero;
         }
      } else {
         bounds = Rect.Zero;
      }

      long stateSelection = this.state.selection;
      int zero = TextRange.ZERO;
      TextMeasurer mapping = this.offsetMapping;
      int layoutOffset = mapping.toLayoutOffset((int)(stateSelection & -1L));
      Rect cursor = layout.getHorizontalPosition(layoutOffset);
      float x = cursor.left;
      float y = cursor.top;
      // The low 32 bits of the packed size hold the height as float bits; for example, a box 400
      // high with lineDelta -1 moves the probe 400 up.
      y = Float.intBitsToFloat((int)(bounds.getPackedSize() & -1L)) * lineDelta + y;
      // packs x into the high and y into the low 32 bits
      long packedX = Float.floatToRawIntBits(x);
      long position = Float.floatToRawIntBits(y) & 0xffffffffL | packedX << 32;
      int result = layout.paragraphLayout.getOffsetForPosition(position);
      result = mapping.toTextOffset(result);
      return result;
   }

   /**
    * In left-to-right text this steps to the preceding break through moveCursorLeft; otherwise it
    * steps to the following break, and a result of -1 leaves the selection unchanged.
    */
   public final void moveCursorRight() {
      SelectionTracker tracker = this.stateHolder;
      tracker.horizontalPosition = null;
      AnnotatedText text = this.transformedText;
      if (text.text.length() > 0) {
         if (this.isLtr()) {
            this.moveCursorLeft();
         } else {
            tracker.horizontalPosition = null;
            if (text.text.length() > 0) {
               String value = text.text;
               long current = this.selection;
               int boundary = TextRange.ZERO;
               boundary = StringHelpers_androidKt.findFollowingBreak(value, (int)(current & -1L));
               if (boundary != -1) {
                  this.setSelection(boundary, boundary);
               }
            }
         }
      }
   }

   public final void moveToNextWord() {
      this.stateHolder.horizontalPosition = null;
      AnnotatedText text = this.transformedText;
      String value = text.text;
      String content = text.text;
      if (value.length() > 0) {
         int found = ComposeUtils.indexOfLineEnd(TextRange.getStart(this.selection), content);
         int target = found;
         // If the offset found equals the selection start and is not the text end, the search
         // restarts one past it so repeated calls keep advancing instead of staying put.
         if (found == TextRange.getStart(this.selection)) {
            target = found;
            if (found != content.length()) {
               found++;
               target = ComposeUtils.indexOfLineEnd(found, content);
            }
         }

         this.setSelection(target, target);
      }
   }

   /**
    * Collapses to the break before the selection end (the low 32 bits) and drops any selection; a
    * result of -1 changes nothing.
    */
   public final void moveCursorLeft() {
      this.stateHolder.horizontalPosition = null;
      AnnotatedText text = this.transformedText;
      if (text.text.length() > 0) {
         String value = text.text;
         long current = this.selection;
         int boundary = TextRange.ZERO;
         boundary = StringHelpers_androidKt.findPrecedingBreak(value, (int)(current & -1L));
         if (boundary != -1) {
            this.setSelection(boundary, boundary);
         }
      }
   }

   /**
    * Steps to the following break in left-to-right text and to the preceding break otherwise.
    */
   public final void moveCursorForward() {
      SelectionTracker tracker = this.stateHolder;
      tracker.horizontalPosition = null;
      AnnotatedText text = this.transformedText;
      if (text.text.length() > 0) {
         if (this.isLtr()) {
            tracker.horizontalPosition = null;
            if (text.text.length() > 0) {
               String value = text.text;
               long current = this.selection;
               int boundary = TextRange.ZERO;
               boundary = StringHelpers_androidKt.findFollowingBreak(value, (int)(current & -1L));
               if (boundary != -1) {
                  this.setSelection(boundary, boundary);
               }
            }
         } else {
            this.moveCursorLeft();
         }
      }
   }

   public final void moveToPreviousWord() {
      this.stateHolder.horizontalPosition = null;
      AnnotatedText text = this.transformedText;
      String value = text.text;
      String content = text.text;
      if (value.length() > 0) {
         int found = ComposeUtils.indexOfLineStart(TextRange.getEnd(this.selection), content);
         int target = found;
         // Mirror of the forward case: when the offset found equals the selection end and is not
         // 0, the search retries from one before it so the cursor keeps moving back.
         if (found == TextRange.getEnd(this.selection)) {
            target = found;
            if (found != 0) {
               found--;
               target = ComposeUtils.indexOfLineStart(found, content);
            }
         }

         this.setSelection(target, target);
      }
   }

   public final void moveToLineStart() {
      this.stateHolder.horizontalPosition = null;
      // Does nothing on empty text or without a layout, since getLineStart then returns null.
      if (this.transformedText.text.length() > 0) {
         Number lineStart = this.getLineStart();
         if (lineStart != null) {
            int offset = lineStart.intValue();
            this.setSelection(offset, offset);
         }

      }
   }

   public final void moveToLineEnd() {
      this.stateHolder.horizontalPosition = null;
      // Does nothing on empty text or without a layout, since getLineEnd then returns null.
      if (this.transformedText.text.length() > 0) {
         Number lineEnd = this.getLineEnd();
         if (lineEnd != null) {
            int offset = lineEnd.intValue();
            this.setSelection(offset, offset);
         }

      }
   }

   public final void selectAll() {
      if (this.transformedText.text.length() > 0) {
         int zero = TextRange.ZERO;
         // Builds the range from the start of the initial selection to the current end, so the
         // initial start stays as the anchor.
         this.selection = androidx.datastore.preferences.protobuf.n.a((int)(this.initialSelection >> 32), (int)(this.selection & -1L));
      }
   }

   public final void setSelection(int start, int end) {
      this.selection = androidx.datastore.preferences.protobuf.n.a(start, end);
   }

   public final int getCursorOffset() {
      long current = this.selection;
      int zero = TextRange.ZERO;
      // The cursor is the selection end converted to layout coordinates, which is what the layout
      // queries expect.
      return this.offsetMapping.toLayoutOffset((int)(current & -1L));
   }
}
