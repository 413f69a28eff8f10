package dialog;

import android.content.DialogInterface;

/** Stand-in for AppCompat's AlertController.AlertParams as ui/ names it: what the dialog shows. */
public final class DialogParams {

    public int iconId;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public int checkedItem = -1;
    public boolean singleChoice;
    public CharSequence cancelText;
    public DialogInterface.OnClickListener cancelListener;
}
