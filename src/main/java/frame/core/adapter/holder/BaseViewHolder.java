package frame.core.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A plain holder of one list item's view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
