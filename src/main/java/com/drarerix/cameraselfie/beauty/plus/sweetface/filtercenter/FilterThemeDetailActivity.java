/*
 * Shows one filter group, looked up by its number in the material manager, as a title, a
 * description and a use button. The button is enabled only when the group's files are ready on the
 * device. Otherwise the page subscribes to the event bus, starts a download of the group's
 * package, and enables the button when the matching download event reports it done. Pressing the
 * button opens the camera through FilterLauncher with a web entity naming the group and the item
 * to start at.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrovio.camera.filter.FilterThumbnailUtil;
import com.meitu.template.bean.FilterGroup;
import com.drarerix.came.materialmanager.MaterialDownloadManager;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * One filter group of the filter center: its title and description, and once the group is
 * downloaded a button that opens the camera with it (at the given filter). A group not yet on the
 * device is downloaded from the material server when the page opens.
 */
public class FilterThemeDetailActivity extends BaseActivity {
    /**
     * Intent keys: start and startAtItem write them, and onCreate reads them back.
     */
    private static final String EXTRA_GROUP_NUMBER = "EXTRA_GROUP_NUMBER";
    private static final String EXTRA_ITEM = "EXTRA_ITEM";

    private Button useButton;
    private int groupNumber;

    /**
     * Opens the page at item 0 of the group.
     */
    static void start(Activity activity, int from, int groupNumber) {
        startAtItem(activity, from, groupNumber, 0);
    }

    static void startAtItem(Activity activity, int from, int groupNumber, int item) {
        Intent intent = new Intent(activity, FilterThemeDetailActivity.class);
        intent.putExtra(FilterCenterActivity.EXTRA_FROM, from);
        intent.putExtra(EXTRA_GROUP_NUMBER, groupNumber);
        intent.putExtra(EXTRA_ITEM, item);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int from = getIntent().getIntExtra(FilterCenterActivity.EXTRA_FROM, FilterCenterActivity.FROM_TYPE_1);
        // -1 when the intent carries no group number; if no group is found for it, the page closes
        // below.
        groupNumber = getIntent().getIntExtra(EXTRA_GROUP_NUMBER, -1);
        final int item = getIntent().getIntExtra(EXTRA_ITEM, 0);
        FilterGroup group = MaterialManager.getInstance(getApplication()).getFilterGroup(groupNumber);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        TextView description = new TextView(this);
        useButton = new Button(this);
        useButton.setText(R.string.use_now);
        root.addView(title);
        root.addView(description);
        root.addView(useButton);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // No group for this number: the page closes at once, and no listener, download or click
        // handler is set up.
        if (group == null) {
            finish();
            return;
        }
        title.setText(group.getTitle());
        description.setText(group.getDescription());
        useButton.setEnabled(FilterThumbnailUtil.isFilterGroupReady(this, group));
        // Registration happens only on this path, which is why onDestroy checks isRegistered
        // before unregistering.
        if (!useButton.isEnabled()) {
            EventBus.getDefault().register(this);
            // the group's package on the material server, kept as material/filter/NUMBER.zip
            MaterialDownloadManager.getInstance().download(new MaterialDownloadManager.DownloadItem(group.getTitle(), groupNumber,
                    DialogUtil.getServerHost(this) + "/materials/filter?number=" + groupNumber,
                    new File(getFilesDir(), "material/filter/" + groupNumber + ".zip")));
        }
        // The group number and item go into the query; for example, group 12 at item 3 gives
        // theme=12&item=3.
        useButton.setOnClickListener(v -> FilterLauncher.launch(this, from,
                new WebEntity("beautyplus://filterCenter?theme=" + groupNumber + "&item=" + item)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(MaterialDownloadManager.DownloadEvent event) {
        // Events for other groups, and downloads in any state other than done, are ignored. This
        // runs on the main thread, so the button can be changed here.
        if (event.getItem().getNumber() == groupNumber && event.getItem().getState() == MaterialDownloadManager.STATE_DONE) {
            useButton.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if onCreate registered, which it skips when the group was already
        // ready.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
