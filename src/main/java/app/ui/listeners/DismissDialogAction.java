/*
 * Wraps a dialog in a Kotlin one-argument function that closes the dialog when invoked and returns
 * Unit.
 */
package app.ui.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;

public final class DismissDialogAction extends Lambda<Unit> implements Function1<View, Unit>
{
    public final Dialog dialog;

    public DismissDialogAction(Dialog dialog) {
        // super(1) declares an arity of one; the view argument is ignored.
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(View view) {
        dialog.dismiss();

        return Unit.INSTANCE;
    }
}
