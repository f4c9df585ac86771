/*
 * Builds a loading dialog that the user cannot dismiss. A Builder holds the Activity and an
 * optional message. create() inflates game_loading, then fills in or hides its message view, and
 * returns the dialog without showing it, so the caller must call show() and later dismiss().
 */
package com.ixsania.aligames;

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

		protected GameLoading(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
	        super(context, cancelable, cancelListener);
	    }

		public static class Builder {
			private Activity context;
			private String message;

			public Builder(Activity activity) {
				context = activity;
			}

			public Builder setMessage(String message) {
				this.message = message;
				return this;
			}

			public GameLoading create() {
				final GameLoading dialog = new GameLoading(context, R.style.game_loading_style);
				View layout = LayoutInflater.from(context).inflate(R.layout.game_loading, null, false);
				TextView tvMsg = layout
						.findViewById(R.id.game_loading_msg);
				// An empty message hides the view with GONE, so the view takes no room in the
				// layout.
				if(!TextUtil.isEmpty(message)) {
					tvMsg.setText(message);
		            tvMsg.setVisibility(View.VISIBLE);
				}else {
					tvMsg.setVisibility(View.GONE);
				}

				dialog.setContentView(layout);
				// Outside touches and the back key both leave the dialog open.
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);

				return dialog;
			}
		}
	}
