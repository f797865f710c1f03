package app.common.ui.adapter;

import com.meitu.template.bean.Filter;

/**
 * The list of filters of the filter panel.
 */
public class FilterListAdapter {

    /**
     * A tap selects a filter; applying it is a separate step.
     */
    public interface OnFilterActionListener {
        void onFilterSelected(Filter filter);

        void onFilterApplied(Filter filter);
    }
}
