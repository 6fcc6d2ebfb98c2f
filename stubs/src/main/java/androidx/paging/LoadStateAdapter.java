// Stand-in for androidx.paging.LoadStateAdapter (androidx.paging:paging-runtime 3.x, not served):
// an adapter that shows its LoadState as a single row while displayLoadStateAsItem allows it.
package androidx.paging;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadStateAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private LoadState loadState = new LoadState.NotLoading(false);

    public LoadStateAdapter() {
    }

    public LoadState getLoadState() {
        return loadState;
    }

    /** Changes the state, inserting, removing or rebinding the row as needed. */
    public void setLoadState(LoadState newState) {
        if (newState.equals(loadState)) {
            return;
        }
        boolean oldItem = displayLoadStateAsItem(loadState);
        boolean newItem = displayLoadStateAsItem(newState);
        loadState = newState;
        if (oldItem && !newItem) {
            notifyItemRemoved(0);
        } else if (newItem && !oldItem) {
            notifyItemInserted(0);
        } else if (oldItem) {
            notifyItemChanged(0);
        }
    }

    @Override
    public final int getItemCount() {
        return displayLoadStateAsItem(loadState) ? 1 : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        return getStateViewType(loadState);
    }

    public int getStateViewType(LoadState loadState) {
        return 0;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, loadState);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, loadState);
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, LoadState loadState);

    public abstract void onBindViewHolder(VH holder, LoadState loadState);

    /** By default the row shows while loading and after an error. */
    public boolean displayLoadStateAsItem(LoadState loadState) {
        return loadState instanceof LoadState.Loading || loadState instanceof LoadState.Error;
    }
}
