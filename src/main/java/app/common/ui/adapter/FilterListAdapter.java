/*
 * Shows the filters given to setFilters as centred text rows and marks the row whose id equals
 * selectedFilterId. setFilters copies the list, so later changes to the caller's list show only
 * after another setFilters; null empties it. A tap stores that filter's id, calls onFilterSelected
 * then onFilterApplied, and redraws every row.
 */
package app.common.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meitu.template.bean.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of filters of the filter panel: the filters of the chosen group, by name. A tap selects
 * the filter and then applies it.
 */
public class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Selecting and applying are separate calls; a tap makes both.
     */
    public interface OnFilterActionListener {
        void onFilterSelected(Filter filter);

        void onFilterApplied(Filter filter);
    }

    private final List<Filter> filters = new ArrayList<>();
    private final OnFilterActionListener listener;
    /**
     * -1 before any tap, so no row is marked unless a filter's id is -1.
     */
    private int selectedFilterId = -1;

    public FilterListAdapter(OnFilterActionListener listener) {
        this.listener = listener;
    }

    public void setFilters(List<Filter> list) {
        filters.clear();
        if (list != null) {
            filters.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        // 12 dp in pixels, truncated; at density 2 it is 24 px.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Filter filter = filters.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(filter.getName());
        view.setSelected(filter.getFilterId() == selectedFilterId);
        view.setOnClickListener(v -> {
            selectedFilterId = filter.getFilterId();
            listener.onFilterSelected(filter);
            listener.onFilterApplied(filter);
            // Full redraw, since both the old and the new selected rows change.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }
}
