/*
 * A non-cancelable dialog whose layout is built in code: a tip, a horizontal bar out of 100 and a
 * cancel button. Tip and progress may be set before or after the dialog is created. The values are
 * kept in fields and copied onto the views once onCreate makes them, so the order of the caller's
 * calls does not matter.
 */
package com.drarerix.came.comic.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Shows how far a material download is, with a tip and a button to cancel it.
 */
public class DownloadProgressDialog extends Dialog {

    /**
     * Hears that the user cancelled the download.
     */
    public interface DownloadListener {
        /**
         * Called after the dialog has already dismissed itself from the cancel button.
         */
        void onCancelDownload();
    }

    private DownloadListener downloadListener;
    private TextView tipView;
    private ProgressBar progressBar;
    private String tipText;
    private int progress;

    public DownloadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        if (tipView != null) {
            tipView.setText(tipText);
        }
    }

    /**
     * Progress out of 100.
     */
    public void setProgress(int progress) {
        // Kept so that onCreate can apply it when this is called before the views exist. The bar
        // clamps it to 0..100, so 50 fills half.
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps cannot close it, so the cancel button is the user's only way out,
        // and that way reaches the listener.
        setCancelable(false);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        tipView = new TextView(getContext());
        tipView.setText(tipText);
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(progress);
        Button cancel = new Button(getContext());
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> {
            // Dismisses before telling the listener, so the listener sees the dialog already gone.
            dismiss();
            if (downloadListener != null) {
                downloadListener.onCancelDownload();
            }
        });
        root.addView(tipView);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(cancel);
        setContentView(root);
    }
}
