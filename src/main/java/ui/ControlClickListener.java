/*
 * Click handler for the player's controls, with the action picked by id: 0 opens the playback
 * speed dialog, 1 and 2 unlock and lock the controls, 3 exits behind an interstitial, and 4 or any
 * other id switches the video between fit and fill. Each resize action gives the resize button a
 * different listener field of the activity.
 */
package ui;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.video.power.MainActivity;
import com.video.power.R;

import dialog.DialogBuilder;
import dialog.DialogParams;

import interstitial.Interstitial;

import playback.PlayerCore;
import playback.PlayerWrapper;

public final class ControlClickListener implements View.OnClickListener {

	public final int id;
	public final MainActivity activity;

	public ControlClickListener(MainActivity activity, int id) {
		this.id = id;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Integer scalingMode = 1;
		switch (this.id) {
			case 0: {
				final DialogBuilder builder = new DialogBuilder(activity, R.style.alertDialog);
				DialogParams params = builder.params;
				params.iconId = R.drawable.ic_baseline_speed_24;
				builder.setTitle("حدد سرعة التشغيل");
				String[] speeds = {"0.25x", "0.5x", "1x", "1.25x", "1.5x", "2x"};
				// The dialog marks the speed index last saved by SpeedDialogListener, which writes
				// checkedSpeedIndex[0] on each choice.
				int checkedItem = activity.checkedSpeedIndex[0];
				SpeedDialogListener listener = new SpeedDialogListener(activity, speeds);
				params.items = speeds;
				params.itemsListener = listener;
				params.checkedItem = checkedItem;
				params.singleChoice = true;
				Spanned html = Html.fromHtml("<font color='#FFFFFF'>إلغاء</font>");
				DismissListener dismissListener = new DismissListener();
				params.cancelText = html;
				params.cancelListener = dismissListener;
				builder.create().show();
				break;
			}
			// Unlock shows the control layout and hides the lock button; case 2 does the reverse.
			case 1:
				activity.rootLayout.setVisibility(View.VISIBLE);
				activity.lockButton.setVisibility(View.INVISIBLE);
				break;
			case 2:
				activity.rootLayout.setVisibility(View.INVISIBLE);
				activity.lockButton.setVisibility(View.VISIBLE);
				break;
			// With a loaded ad, the exit runs only after the ad is dismissed or fails to show,
			// through AdCallback type 1. Without one, the activity finishes at once.
			case 3: {
				final Interstitial interstitialAd = activity.interstitialAd;
				if (interstitialAd != null) {
					interstitialAd.show(activity);
					// The display callback is set after show, putting a type 1 AdCallback in place
					// of the type 0 one set at load. Dismissal then leads to back-press handling
					// rather than a reload.
					activity.interstitialAd.setDisplayCallback(new AdCallback(1, this));
					break;
				}
				activity.finish();
				break;
			}
			case 4: {
				// Fit and fill both set scaling mode 1 on the player core and send the same
				// renderer message; only the frame's resize mode and the button's next listener
				// differ.
				activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
				PlayerWrapper player = activity.player;
				player.verifyThread();
				PlayerCore core = player.core;
				core.verifyThread();
				core.videoScalingMode = 1;
				core.sendRendererMessage(2, scalingMode, 4);
				activity.resizeButton.setOnClickListener(activity.fullscreenListener);
				break;
			}
			default: {
				activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
				PlayerWrapper player = activity.player;
				player.verifyThread();
				PlayerCore core = player.core;
				core.verifyThread();
				core.videoScalingMode = 1;
				core.sendRendererMessage(2, scalingMode, 4);
				activity.resizeButton.setOnClickListener(activity.resizeListener);
				break;
			}
		}
	}
}
