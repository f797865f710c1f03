/*
 * Builds a non-cancelable alert whose message is two tappable links, one per legal document, each
 * opening UserProtocolActivity. Callers set the agree and disagree actions through the chained
 * setters, then call show. An action left null just closes the dialog.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.web.UserProtocolActivity;

/**
 * Asks the user to accept the user agreement and the terms of service before the app goes on. Both
 * documents open from links in the message. The dialog cannot be dismissed without a choice; each
 * choice runs its action once.
 */
public class TermsConsentDialog {
    private final Activity activity;
    private Runnable agreeAction;
    private Runnable disagreeAction;

    public TermsConsentDialog(Activity activity) {
        this.activity = activity;
    }

    public TermsConsentDialog setAgreeAction(Runnable action) {
        this.agreeAction = action;
        return this;
    }

    public TermsConsentDialog setDisagreeAction(Runnable action) {
        this.disagreeAction = action;
        return this;
    }

    public void show() {
        // A finishing activity gets no dialog, and neither action runs.
        if (activity.isFinishing()) {
            return;
        }
        TextView message = new TextView(activity);
        // 20 dp in pixels, e.g. 60 px at density 3; the bottom is left unpadded.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);
        message.setText(buildMessage());
        // Without a link movement method the ClickableSpans would not react to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(activity)
                .setTitle(R.string.tips)
                .setView(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> run(agreeAction))
                .setNegativeButton(R.string.no_thanks, (dialog, which) -> run(disagreeAction))
                .show();
    }

    private CharSequence buildMessage() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        appendLink(text, activity.getString(R.string.home_user_protocol), false);
        text.append("\n");
        appendLink(text, activity.getString(R.string.home_terms_of_service), true);
        return text;
    }

    private void appendLink(SpannableStringBuilder text, String label, final boolean termsOfService) {
        // Start is taken before the append so the span covers only this label; exclusive ends keep
        // the newline appended next out of the first link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, UserProtocolActivity.class);
                // True opens the terms of service, false the user agreement.
                intent.putExtra(UserProtocolActivity.EXTRA_IS_TERMS_OF_SERVICE_OR_USER_PROTOCOL, termsOfService);
                activity.startActivity(intent);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
