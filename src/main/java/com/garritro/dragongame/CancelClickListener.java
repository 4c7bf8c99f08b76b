/*
 * Handles a dialog button press by cancelling that dialog, holding a reference to the
 * ContactListPicker that created it.
 */
package com.garritro.dragongame;

import android.content.DialogInterface;

final class CancelClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }

    private final ContactListPicker picker;

    CancelClickListener(ContactListPicker contactlistpicker)
    {
        
        picker = contactlistpicker;
    }
}
