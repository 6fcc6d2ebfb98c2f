// Stand-in for androidx.paging.PagingDataAdapter (androidx.paging:paging-runtime 3.x, not served):
// a RecyclerView adapter over a held list of items. No PagingSource drives it here, so the list
// stays as constructed (empty) and retry() has nothing to reload.
package androidx.paging;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PagingDataAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private final DiffUtil.ItemCallback<T> diffCallback;
    private final List<T> items = new ArrayList<>();

    public PagingDataAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    /** The item at position, or null when the position holds no loaded item. */
    protected T getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Retries a failed load; the stand-in has no loader, so there is nothing to retry. */
    public void retry() {
    }

    /** A copy of the items currently presented, without placeholders. */
    public ItemSnapshotList<T> snapshot() {
        return new ItemSnapshotList<>(0, 0, Collections.unmodifiableList(new ArrayList<>(items)));
    }
}
