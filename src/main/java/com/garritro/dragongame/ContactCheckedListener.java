/*
 * Keeps a ContactListAdapter's shared selected list in step with one row's checkbox, adding the
 * row's contact when checked and removing it when unchecked.
 */
package com.garritro.dragongame;

import android.widget.CompoundButton;

final class ContactCheckedListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if(flag)
        {
            // add appends even when the contact is already present and remove drops one matching
            // entry, so checks and unchecks must pair up.
            adapter.selected.add(contact);
            return;
        } else
        {
            adapter.selected.remove(contact);
            return;
        }
    }

    final ContactListAdapter adapter;
    final Contact contact;

    ContactCheckedListener(ContactListAdapter contactlistadapter, Contact contact1)
    {
        
        adapter = contactlistadapter;
        contact = contact1;
    }
}
