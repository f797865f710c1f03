package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Bound layouts inflated through DataBindingUtil, as the screens inflate them: the mapper picks the
 * binding class by the root's tag, and the binding holds the layout's views.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void variablesAreWrittenToTheirViewsOnRebind() {
        DialogTipBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tip, null, false);
        binding.setTitle("Saved");
        binding.setTip("Your photo is in the album");
        binding.executePendingBindings();

        assertEquals("Saved", binding.titleText.getText().toString());
        assertEquals("Your photo is in the album", binding.tipText.getText().toString());
    }

    @Test
    public void includedLayoutsGetTheirOwnBindings() {
        ShareNewFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.share_new_fragment, null, false);

        assertTrue(binding instanceof ShareNewFragmentAdBinding);
        assertNotNull(binding.layoutAdA.copyLink);
        assertNotNull(binding.layoutAdB.copyLink);
        assertTrue(binding.layoutAdA.getRoot() != binding.layoutAdB.getRoot());
    }

    @Test
    public void viewStubInflatesOnDemand() {
        SelfieConfirmBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_selfieconfirm, null, false);

        assertNotNull(binding.waterTipsStub.getViewStub());
        assertTrue(!binding.waterTipsStub.isInflated());
    }

    @Test
    public void setContentViewAndBindFindTheSameBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewDataBinding binding = DataBindingUtil.setContentView(activity, R.layout.dialog_tip);
        View root = binding.getRoot();

        assertSame(binding, DataBindingUtil.bind(root));
        assertEquals(View.VISIBLE, ((DialogTipBinding) binding).confirmButton.getVisibility());
    }
}
