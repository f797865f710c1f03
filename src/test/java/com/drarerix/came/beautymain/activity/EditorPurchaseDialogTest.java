package com.drarerix.came.beautymain.activity;

import android.app.AlertDialog;
import android.widget.Button;

import com.drarerix.came.beautymain.fragment.RelightFragment;
import com.drarerix.came.widget.dialog.PurchaseDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A paid tool of the editor, reached from my works: its purchase dialog shows the store's price,
 * the store refuses the purchase, and the dialog closes with the purchase cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorPurchaseDialogTest {

    @Rule
    public final EditorRoute route = new EditorRoute();

    @Test
    public void relightDialogShowsItsPriceIsRefusedAndCloses() throws Exception {
        MainActivityBeauty editor = route.openEditor();
        route.openTool(R.string.beauty_relight);
        route.view(R.id.ibtn_beauty_apply).performClick();
        route.host.settle(Duration.ofMillis(500));
        PurchaseDialog purchase = (PurchaseDialog) editor.getSupportFragmentManager().findFragmentByTag("relight");
        Button buy = ((AlertDialog) purchase.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        route.waitFor(buy::isEnabled);
        assertEquals("US$2.99", buy.getText().toString());
        // unpaid, apply asked for the purchase and added nothing
        assertEquals(0, route.steps().size());

        buy.performClick();
        route.host.settle(Duration.ofMillis(300));
        assertEquals(editor.getString(R.string.sub_failed_to_purchase), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefs.isPurchased(RelightFragment.RELIGHT_PRODUCT_ID));
        assertTrue(purchase.getDialog().isShowing());

        purchase.getDialog().findViewById(R.id.btn_purchase_close).performClick();
        route.host.settle(Duration.ofMillis(300));
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("relight"));
        // the purchase cancelled: the page says which tool stays locked
        assertEquals("打光", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.moduleFragment instanceof RelightFragment);
    }
}
