package com.drarerix.came.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A picture popup: tapping the picture is the click, and closing it in any way is the dismiss.
 */
public class PopupDialog extends BaseDialog {

    public interface PopupListener {
        void onClick();

        void onDismiss();
    }

    public PopupDialog(Context context, Bitmap picture, PopupListener listener) {
        super(context);
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(picture);
        imageView.setOnClickListener(v -> {
            listener.onClick();
            dismiss();
        });
        setContentView(imageView);
        setOnDismissListener(dialog -> listener.onDismiss());
    }
}
