package com.drarerix.came.beautymain.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;

import com.drarerix.came.album.provider.DeviceMediaStore;
import com.drarerix.came.beautymain.fragment.RelightFragment;
import com.drarerix.came.widget.dialog.PurchaseDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.prefs.AppPrefs;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A paid tool of the editor, reached from my works: its purchase dialog shows the store's price,
 * the store refuses the purchase, and the dialog closes with the purchase cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorPurchaseDialogTest {

    private final AppHost host = new AppHost();

    @Test
    public void relightDialogShowsItsPriceIsRefusedAndCloses() throws Exception {
        DeviceMediaStore.install();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DeviceMediaStore.takePhoto("Camera", "face.jpg", 300, 400, 1000L);
        host.launch();
        waitFor(() -> host.top() instanceof ActivityHome);
        host.top().findViewById(R.id.rl_my_page).performClick();
        Activity myWorks = host.settle();
        RecyclerView grid = myWorks.findViewById(R.id.rv_album);
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        MainActivityBeauty editor = (MainActivityBeauty) host.settle(Duration.ofSeconds(1));
        waitFor(() -> editor.editController != null);

        openRelight(editor);
        editor.moduleFragment.getView().findViewById(R.id.ibtn_beauty_apply).performClick();
        host.settle(Duration.ofMillis(500));
        PurchaseDialog purchase = (PurchaseDialog) editor.getSupportFragmentManager().findFragmentByTag("relight");
        Button buy = ((AlertDialog) purchase.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        waitFor(buy::isEnabled);
        assertEquals("US$2.99", buy.getText().toString());

        buy.performClick();
        host.settle(Duration.ofMillis(300));
        assertEquals(editor.getString(R.string.sub_failed_to_purchase), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefs.isPurchased(RelightFragment.RELIGHT_PRODUCT_ID));
        assertTrue(purchase.getDialog().isShowing());

        purchase.getDialog().findViewById(R.id.btn_purchase_close).performClick();
        host.settle(Duration.ofMillis(300));
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("relight"));
        // the purchase cancelled: the page says which tool stays locked
        assertEquals("打光", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.moduleFragment instanceof RelightFragment);
    }

    /** The relight tool, on whichever tab of the tool bar holds it. */
    private void openRelight(MainActivityBeauty editor) {
        String name = editor.getString(R.string.beauty_relight);
        for (android.view.View tab : new android.view.View[]{editor.baseEditRadio, editor.advanceEditRadio}) {
            tab.performClick();
            host.settle(Duration.ofMillis(400));
            ViewGroup tools = (ViewGroup) ((ViewGroup) (tab == editor.baseEditRadio ? editor.baseTabFragment
                    : editor.advanceTabFragment).getView()).getChildAt(0);
            for (int i = 0; i < tools.getChildCount(); i++) {
                if (((Button) tools.getChildAt(i)).getText().toString().equals(name)) {
                    tools.getChildAt(i).performClick();
                    if (host.settle(Duration.ofMillis(500)) != editor) {
                        host.top().onBackPressed();
                        host.settle(Duration.ofMillis(500));
                    }
                    waitFor(() -> editor.moduleFragment instanceof RelightFragment && editor.moduleFragment.getView() != null);
                    return;
                }
            }
        }
        throw new AssertionError("no tool " + name);
    }

    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            host.settle(Duration.ofMillis(200));
        }
        assertTrue(condition.getAsBoolean());
    }
}
