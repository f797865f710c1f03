package app.common.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.core.share.ShareManager;

/**
 * The "share as link" panel of the share page. Once active, a tap on the panel unfolds it; a tap
 * on the unfolded panel hands over to the album to pick the pictures for the link, and the share
 * page is finished. Folding it back is animated; a panel that closes with its fold (closeOnFold)
 * then closes the share page.
 */
public class ShareLinkAnimator implements View.OnClickListener {

    private static final long DURATION = 300L;
    private static final float EXPANDED_SCALE = 1.5f;

    /** Share page types (3 beauty editor, 4 selfie); in the beauty editor the panel sits at the bottom. */
    private static final int TYPE_BEAUTY = 3;

    private final View panel;
    private final boolean closeOnFold;

    private int type;
    private boolean active;
    private boolean expanded;
    private boolean animating;
    private ShareManager.ShareCallback callback;
    private Runnable onCloseListener;
    private Runnable onFinishListener;

    public ShareLinkAnimator(View panel, boolean closeOnFold) {
        this.panel = panel;
        this.closeOnFold = closeOnFold;
        panel.setOnClickListener(this);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCallback(ShareManager.ShareCallback callback) {
        this.callback = callback;
    }

    public void setOnCloseListener(Runnable listener) {
        onCloseListener = listener;
    }

    public void setOnFinishListener(Runnable listener) {
        onFinishListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isAnimating() {
        return animating;
    }

    @Override
    public void onClick(View v) {
        if (!active || animating) {
            return;
        }
        if (!expanded) {
            animate(true, null);
            return;
        }
        if (callback != null) {
            callback.openAlbum();
        }
        if (onFinishListener != null) {
            onFinishListener.run();
        }
    }

    public void collapse() {
        if (!expanded || animating) {
            return;
        }
        animate(false, closeOnFold ? onCloseListener : null);
    }

    private void animate(final boolean expand, final Runnable then) {
        animating = true;
        // The panel grows away from the edge it is anchored to.
        panel.setPivotY(type == TYPE_BEAUTY ? panel.getHeight() : 0f);
        panel.animate().scaleY(expand ? EXPANDED_SCALE : 1f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                panel.animate().setListener(null);
                animating = false;
                expanded = expand;
                if (then != null) {
                    then.run();
                }
            }
        });
    }
}
