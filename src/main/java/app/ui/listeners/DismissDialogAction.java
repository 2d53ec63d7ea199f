package app.ui.listeners;

import android.app.Dialog;

/**
 * Function object that dismisses the held dialog, whatever argument it receives.
 */
public final class DismissDialogAction extends h7.e_2 implements g7.l_2
{
    public final Dialog dialog;

    public DismissDialogAction(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object b(Object obj) {
        dialog.dismiss();

        return a7.f_2.a;
    }
}
