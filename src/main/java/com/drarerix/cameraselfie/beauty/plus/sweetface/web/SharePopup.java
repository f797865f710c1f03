package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Bottom menu of the apps a web page can be shared to. Choosing one tells the listener the app's
 * name and package and closes the menu.
 */
public class SharePopup extends PopupWindow {
    static final String[][] CHANNELS = {
            {"Facebook", "com.facebook.katana"},
            {"WhatsApp", "com.whatsapp"},
            {"Line", "jp.naver.line.android"},
            {"", null},
    };

    public SharePopup(Activity activity, OnChannelSelectedListener listener) {
        super(activity);
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        for (String[] channel : CHANNELS) {
            Button button = new Button(activity);
            button.setText(channel[0].isEmpty() ? "…" : channel[0]);
            button.setOnClickListener(v -> {
                dismiss();
                listener.onChannelSelected(channel[0], channel[1]);
            });
            menu.addView(button);
        }
        Button cancel = new Button(activity);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        menu.addView(cancel);
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    interface OnChannelSelectedListener {
        /**
         * channel is the app's name, empty for the system's share sheet; packageName is null then.
         */
        void onChannelSelected(String channel, String packageName);
    }
}
