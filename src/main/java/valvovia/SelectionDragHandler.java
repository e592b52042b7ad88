/*
 * Moves one text selection handle, either start or end, through a drag gesture by updating a
 * ListItemState. onDragStart records the handle, stores the text layout's result for the handle's
 * offset as dragPosition, and resets the accumulated delta. onDrag adds each movement to that
 * delta and pushes the new selection through applyDragUpdate. onDragEnd and onDragCancel clear the
 * handle and selection and set active back to true, while onCancel and onFling do nothing.
 */
package valvovia;

public final class SelectionDragHandler implements AdEventSink {
    public final ListItemState state;
    public final boolean isStartHandle;

    public SelectionDragHandler(ListItemState listItemState, boolean z) {
        this.state = listItemState;
        this.isStartHandle = z;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDrag(long j) {
        ListItemState listItemState = this.state;
        // Movement is accumulated, not applied step by step: the selection is always dragPosition
        // plus the sum of every delta since onDragStart reset dragDelta to zero.
        long addOffsets = LongOffset.addOffsets(listItemState.dragDelta, j);
        listItemState.dragDelta = addOffsets;
        listItemState.setSelection(new LongOffset(LongOffset.addOffsets(listItemState.dragPosition, addOffsets)));
        TextFieldValue textValue = listItemState.getTextValue();
        LongOffset selection = listItemState.getSelection();
        listItemState.applyDragUpdate(textValue, selection.value, false, this.isStartHandle, Tagged3.topAlignment, true, new OffsetCallback(9));
        // active stays false during the drag and goes back to true only when the drag ends or is
        // cancelled.
        listItemState.setActive(false);
    }

    @Override
    public final void onDragCancel() {
        ListItemState listItemState = this.state;
        // Cancel performs the same reset as onDragEnd.
        listItemState.setHandle(null);
        listItemState.setSelection(null);
        listItemState.setActive(true);
    }

    @Override
    public final void onDragEnd() {
        ListItemState listItemState = this.state;
        listItemState.setHandle(null);
        listItemState.setSelection(null);
        listItemState.setActive(true);
    }

    @Override
    public final void onDragStart() {
        boolean z = this.isStartHandle;
        SelectionHandle selectionHandle = z ? SelectionHandle.SelectionStart : SelectionHandle.SelectionEnd;
        ListItemState listItemState = this.state;
        listItemState.setHandle(selectionHandle);
        // The handle offset is packed into a single long before the layout lookup.
        long pack = OffsetPacker.pack(listItemState.getHandleOffset(z));
        TextSelectionController textSelectionController = listItemState.controller;
        // If there is no controller or no layout yet, drag start changes only the handle and
        // leaves dragPosition, dragDelta and the selection as they were.
        if (textSelectionController != null) {
            TextLayoutResult layoutResult = textSelectionController.getLayoutResult();
            if (layoutResult != null) {
                listItemState.dragPosition = layoutResult.getOffsetForPosition(pack);
                listItemState.setSelection(new LongOffset(listItemState.dragPosition));
                listItemState.dragDelta = 0L;
                listItemState.lastOffset = -1;
                TextSelectionController textSelectionController2 = listItemState.controller;
                if (textSelectionController2 != null) {
                    textSelectionController2.handleVisible.setValue(Boolean.TRUE);
                }
                listItemState.setActive(false);
            }
        }
    }

    @Override
    public final void onFling(long j, SizeSpec4 sizeSpec4) {
    }
}
