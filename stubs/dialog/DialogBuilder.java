package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for AppCompat's AlertDialog.Builder as ui/ uses it, with its params open: create()
 * hands the params on to the real builder.
 */
public final class DialogBuilder extends AlertDialog.Builder {

    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public AlertDialog create() {
        setIcon(params.iconId);
        if (params.singleChoice) {
            setSingleChoiceItems(params.items, params.checkedItem, params.itemsListener);
        } else {
            setItems(params.items, params.itemsListener);
        }
        setNegativeButton(params.cancelText, params.cancelListener);
        return super.create();
    }
}
