/*
 * Feeds a RecyclerView with the filter center's rows. Position 0 is one header that hosts a view
 * supplied from outside, each middle position is a title-and-description card for one filter
 * group, and the last position is a footer with a progress bar. The groups live in the adapter's
 * own list, which setFilterGroups replaces and addFilterGroups extends, and every group index is
 * shifted by one for the header. Taps on a card go to the listener set with
 * setOnGroupClickListener, and setLoadingMore shows or hides the footer.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meitu.template.bean.FilterGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter center's list: the banner header, one card per filter group, and a last row that
 * shows a progress bar while more groups load.
 */
class FilterCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types. The header and footer always exist, so the list has at least two rows even with
     * no groups.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_FOOTER = 2;

    interface OnGroupClickListener {
        void onGroupClick(FilterGroup group);
    }

    private final Context context;
    private final List<FilterGroup> groups = new ArrayList<>();
    private View headerView;
    /**
     * Read when the footer is bound: true shows the progress bar, while false leaves the row
     * invisible but still taking its space.
     */
    private boolean loadingMore;
    private OnGroupClickListener groupClickListener;

    FilterCenterAdapter(Context context) {
        this.context = context;
    }

    void setOnGroupClickListener(OnGroupClickListener listener) {
        this.groupClickListener = listener;
    }

    /**
     * Only stores the view; it is moved into the header row the next time position 0 is bound.
     */
    void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen; null just clears the groups.
     */
    void setFilterGroups(List<FilterGroup> list) {
        groups.clear();
        if (list != null) {
            groups.addAll(list);
        }
        notifyDataSetChanged();
    }

    void addFilterGroups(List<FilterGroup> list) {
        if (list != null && !list.isEmpty()) {
            // Adapter position of the first new card. The header takes position 0, so with 4
            // groups already shown the new ones start at position 5, and the footer moves down
            // after them.
            int start = groups.size() + 1;
            groups.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    /**
     * Redraws the card of the group with the same number.
     */
    void updateFilterGroup(FilterGroup group) {
        // Matches by group number and replaces only the first match; a group not in the list is
        // ignored. Its row is i + 1 because of the header.
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getNumber() == group.getNumber()) {
                groups.set(i, group);
                notifyItemChanged(i + 1);
                return;
            }
        }
    }

    void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // One row for the header and one for the footer besides the groups: 3 groups give 5 rows.
        return groups.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // With no groups, position 1 is the last row and so the footer.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_GROUP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = new LinearLayout(context);
        } else if (viewType == TYPE_FOOTER) {
            LinearLayout footer = new LinearLayout(context);
            footer.setGravity(Gravity.CENTER);
            footer.addView(new ProgressBar(context));
            view = footer;
        } else {
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            // 8 dp in pixels: with a density of 2.0 this is 16 px on each side.
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            card.setPadding(padding, padding, padding, padding);
            card.addView(new TextView(context));
            card.addView(new TextView(context));
            view = card;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Empty anonymous subclass because RecyclerView.ViewHolder is abstract; the card's views
        // are found again by child index when bound.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            LinearLayout container = (LinearLayout) holder.itemView;
            // Re-parents only when the header is not already in this row. A view can have one
            // parent, so it is first removed from whichever ViewGroup holds it, then the row is
            // emptied and given the header.
            if (headerView != null && headerView.getParent() != container) {
                if (headerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) headerView.getParent()).removeView(headerView);
                }
                container.removeAllViews();
                container.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else if (type == TYPE_FOOTER) {
            holder.itemView.setVisibility(loadingMore ? View.VISIBLE : View.INVISIBLE);
        } else {
            // Minus one for the header row.
            FilterGroup group = groups.get(position - 1);
            LinearLayout card = (LinearLayout) holder.itemView;
            ((TextView) card.getChildAt(0)).setText(group.getTitle());
            TextView description = (TextView) card.getChildAt(1);
            description.setText(group.getDescription());
            // An empty or null description hides the second line, so the card shrinks to its
            // title.
            description.setVisibility(TextUtils.isEmpty(group.getDescription()) ? View.GONE : View.VISIBLE);
            // The lambda keeps the group bound at this position, and rebinding a recycled card
            // replaces it. The listener field is read at click time, so a listener set later still
            // gets the tap.
            card.setOnClickListener(v -> {
                if (groupClickListener != null) {
                    groupClickListener.onGroupClick(group);
                }
            });
        }
    }
}
