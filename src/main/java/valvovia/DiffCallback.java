/*
 * Adapts two lists held by a NetworkCallbackTask for a list diff. The old list is read from the
 * owner's request field and the new list from its error field. Item checks, content checks and
 * change payloads go to the item callback in the config of the owner's source differ. Null items
 * are settled here without that callback.
 */
package valvovia;

import java.util.List;

public final class DiffCallback extends ListDiffCallback {

    public final NetworkCallbackTask owner;

    public DiffCallback(NetworkCallbackTask networkCallbackTask) {
        this.owner = networkCallbackTask;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        NetworkCallbackTask networkCallbackTask = this.owner;
        Object oldItem = ((List) networkCallbackTask.request).get(oldPosition);
        Object newItem = ((List) networkCallbackTask.error).get(newPosition);
        if (oldItem != null && newItem != null) {
            AsyncDiffer differ = (AsyncDiffer) networkCallbackTask.source;
            return ((ItemDiffCallback) differ.config.diffCallback).areContentsTheSame(oldItem, newItem);
        }
        if (oldItem == null && newItem == null) {
            return true;
        }
        ErrorReporter2.unreachable();
        return false;
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        NetworkCallbackTask networkCallbackTask = this.owner;
        Object oldItem = ((List) networkCallbackTask.request).get(oldPosition);
        Object newItem = ((List) networkCallbackTask.error).get(newPosition);
        if (oldItem != null && newItem != null) {
            AsyncDiffer differ = (AsyncDiffer) networkCallbackTask.source;
            return ((ItemDiffCallback) differ.config.diffCallback).areItemsTheSame(oldItem, newItem);
        }
        return oldItem == null && newItem == null;
    }

    @Override
    public final Object getChangePayload(int oldPosition, int newPosition) {
        NetworkCallbackTask networkCallbackTask = this.owner;
        Object oldItem = ((List) networkCallbackTask.request).get(oldPosition);
        Object newItem = ((List) networkCallbackTask.error).get(newPosition);
        if (oldItem == null || newItem == null) {
            ErrorReporter2.unreachable();
            return null;
        }
        return ((ItemDiffCallback) ((AsyncDiffer) networkCallbackTask.source).config.diffCallback).getChangePayload(oldItem, newItem);
    }

    @Override
    public final int getNewListSize() {
        return ((List) this.owner.error).size();
    }

    @Override
    public final int getOldListSize() {
        return ((List) this.owner.request).size();
    }
}
