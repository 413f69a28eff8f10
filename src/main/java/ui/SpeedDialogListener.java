/*
 * Applies the playback speed picked in the speed dialog. The chosen row index maps to a speed from
 * 0.25 to 2, which is stored on the activity and sent to the player core only when it differs from
 * the current speed. The index and label are then saved and the dialog is closed.
 */
package ui;

import android.content.DialogInterface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.video.power.MainActivity;

import playback.InternalPlayer;
import playback.PlaybackState;
import playback.PlayerCore;
import playback.PlayerWrapper;

public final class SpeedDialogListener implements DialogInterface.OnClickListener {

	public final MainActivity activity;
	public final String[] speeds;

	public SpeedDialogListener(MainActivity activity, String[] speeds) {
		this.activity = activity;
		this.speeds = speeds;
	}

	@Override
	public final void onClick(DialogInterface dialog, int index) {
		PlaybackParameters speed;
		// Rows map in the order of the dialog's labels; for example, index 3 gives 1.25f, matching
		// the label 1.25x.
		switch (index) {
			case 0:
				activity.playbackSpeed = .25f;
				speed = new PlaybackParameters(activity.playbackSpeed);
				break;
			case 1:
				activity.playbackSpeed = .5f;
				speed = new PlaybackParameters(activity.playbackSpeed);
				break;
			case 3:
				activity.playbackSpeed = 1.25f;
				speed = new PlaybackParameters(activity.playbackSpeed);
				break;
			case 4:
				activity.playbackSpeed = 1.5f;
				speed = new PlaybackParameters(activity.playbackSpeed);
				break;
			case 5:
				activity.playbackSpeed = 2f;
				speed = new PlaybackParameters(activity.playbackSpeed);
				break;
			case 2:
				activity.playbackSpeed = 1f;
				speed = new PlaybackParameters(activity.playbackSpeed);
				break;
			default:
				speed = null;
				break;
		}
		if (speed != null) {
			PlayerWrapper player = activity.player;
			player.verifyThread();
			PlayerCore core = player.core;
			core.verifyThread();
			// Equal parameters skip the update, so picking the current speed sends no message.
			if (!core.playbackState.speed.equals(speed)) {
				PlaybackState newState = core.playbackState.withSpeed(speed);
				core.pendingAcks++;
				core.internalPlayer.handler.obtainMessage(InternalPlayer.MSG_SET_PLAYBACK_PARAMETERS, speed).sendToTarget();
				core.updatePlaybackState(newState, 0, 1, false, 5, C.TIME_UNSET, -1, false);
			}
		}
		// Runs on every click, so the next dialog opens with this row checked; index 3 sets the
		// text to Speed 1.25x.
		activity.checkedSpeedIndex[0] = index;
		activity.speedText.setText("Speed " + speeds[index]);
		dialog.dismiss();
	}
}
