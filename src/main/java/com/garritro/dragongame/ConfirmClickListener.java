/*
 * Handles a dialog button press by calling the owning ContactListPicker's handleDialogConfirm,
 * which decides what confirming does.
 */
package com.garritro.dragongame;

import android.content.DialogInterface;

final class ConfirmClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        picker.handleDialogConfirm();
    }

    private final ContactListPicker picker;

    ConfirmClickListener(ContactListPicker contactlistpicker)
    {
        
        picker = contactlistpicker;
    }
}
