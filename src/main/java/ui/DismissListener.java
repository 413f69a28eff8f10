/*
 * No-op dialog click handler, used as the speed dialog's cancel action.
 */
package ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// do nothing
	}
}
