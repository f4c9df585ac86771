/*
 * Builds a loading dialog the user cannot dismiss. Builder keeps the Activity and an optional
 * message until create(), which inflates game_loading into a dialog themed game_loading_style and
 * returns it unshown, so the caller must call show() and later dismiss().
 */
package com.selvidex.ewan;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.mibetia.supersdk.util.TextUtil;

public class GameLoading extends Dialog {

    public GameLoading(Activity context) {
        super(context);
    }
    public GameLoading(Activity context, int theme) {
        super(context, theme);
    }
	protected GameLoading(Activity context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

	}

    public static class Builder {
        private Activity context;
        private String message;
        public Builder(Activity context) {
            this.context = context;

        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;

        }

        /**
         * Each call builds a fresh dialog from the current message, so one Builder can make
         * several dialogs.
         */
        public GameLoading create() {
            // instantiate the dialog with the custom Theme
            final GameLoading dialog = new GameLoading(context,
                    R.style.game_loading_style);
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.game_loading, null, false);
            TextView tvMsg = layout
                    .findViewById(R.id.game_loading_msg);
            if(!TextUtil.isEmpty(message)) {
                tvMsg.setText(message);
                tvMsg.setVisibility(View.VISIBLE);
            }else {
                // GONE rather than blank text means an empty message leaves no gap.
                tvMsg.setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            // Since neither outside touches nor the back key close the dialog, only dismiss() ends
            // it.
            dialog.setCancelable(false);

            return dialog;

        }

    }

}
