/*
 * On any message, on the thread whose Looper it was created with, it closes the picker's loading
 * dialog, wraps the picker's contacts in a new ContactListAdapter, enables fast scrolling and
 * installs the adapter.
 */
package com.garritro.dragongame;

import android.os.Handler;
import android.os.Message;

final class ContactListHandler extends Handler {

	final ContactListPicker picker;

	ContactListHandler(ContactListPicker contactlistpicker) {
		super();
		picker = contactlistpicker;
	}

	public final void handleMessage(Message msg) {
		picker.loadingDialog.dismiss();
		picker.adapter = new ContactListAdapter(picker, picker.context, picker.contacts);
		picker.getListView().setFastScrollEnabled(true);
		picker.setListAdapter(picker.adapter);
	}
}
