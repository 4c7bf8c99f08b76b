/*
 * Forwards a view click to the owning ContactListPicker's handleButtonClick, which holds the
 * actual response.
 */
package com.garritro.dragongame;

import android.view.View;

final class ContactListClickListener implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        picker.handleButtonClick();
    }

    private final ContactListPicker picker;

    ContactListClickListener(ContactListPicker contactlistpicker)
    {
        
        picker = contactlistpicker;
    }
}
