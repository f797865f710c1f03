/*
 * Builds the help page in code rather than from a layout: a vertical root holds a fixed-height top
 * bar and, below it, a list that takes the rest of the height. The list's adapter shows one padded
 * text row per entry of TOOLS, and a scroll listener tied to this activity is attached to the
 * list. Once the content is set, the help type from the intent, if it is in range, scrolls the
 * list to that row.
 */
package com.drarerix.came.beautymain.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.came.widget.CompatShadowToolBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * The help page of the beauty editor: the editor's tools in a list under a top bar whose shadow
 * grows as the list scrolls. EXTRA_KEY_HELP_TYPE picks the tool the list starts at.
 */
public class BeautyHelpActivity extends BaseActivity {

    public static final String EXTRA_KEY_HELP_TYPE = "EXTRA_KEY_HELP_TYPE";

    /**
     * Order matters: the intent's help type is used as an index into this array, so inserting or
     * reordering entries changes which tool a given type scrolls to.
     */
    private static final int[] TOOLS = {R.string.beauty_adjust, R.string.beauty_smooth, R.string.beauty_skin_tone,
            R.string.slim, R.string.remold_title, R.string.beauty_eyes, R.string.beauty_eyes_brighten,
            R.string.beauty_nose, R.string.beauty_teeth_whiten, R.string.beauty_contouring, R.string.beauty_relight,
            R.string.beauty_dispersion, R.string.beauty_particle, R.string.beauty_elimination, R.string.ai_beauty};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CompatShadowToolBar topbar = new CompatShadowToolBar(this, null);
        topbar.setId(R.id.topbar);
        TextView title = new TextView(this);
        title.setText(R.string.help_feedback);
        topbar.addView(title);
        root.addView(topbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.top_bar_height)));

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                // Converts 16 dp to pixels for the row padding; at a density of 2.0 this gives 32
                // px on every side.
                int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
                item.setPadding(padding, padding, padding, padding);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
                // hold the text row.
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(TOOLS[position]);
            }

            @Override
            public int getItemCount() {
                return TOOLS.length;
            }
        });
        list.addOnScrollListener(new ToolbarShadowScrollListener(this));
        // A height of 0 with weight 1 makes the list fill all the height left under the top bar.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // A missing extra gives 0, the first row, which already shows, so no scroll is needed.
        int type = getIntent().getIntExtra(EXTRA_KEY_HELP_TYPE, 0);
        // Only 1 to 14 scroll, since TOOLS has 15 entries; for example type 3 scrolls to the slim
        // row, while negative values or 15 and above are ignored.
        if (type > 0 && type < TOOLS.length) {
            list.scrollToPosition(type);
        }
    }
}
