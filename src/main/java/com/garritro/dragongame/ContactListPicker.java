/*
 * Lets the user tick contacts and invite them by text or email. onCreate reads the request from
 * the intent extras, shows a loading dialog, fills contacts on a worker thread and then signals
 * ContactListHandler. Pressing send opens a confirm dialog whose Confirm path,
 * handleDialogConfirm, texts each selected contact or hands all their addresses to one email
 * activity, then closes the picker. Both handlers read adapter.selected, so they depend on adapter
 * having been set once loading has finished.
 */
package com.garritro.dragongame;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.telephony.SmsManager;

import java.util.ArrayList;
import java.util.Collections;

public class ContactListPicker extends ListActivity {

	String contactMethod;
	ProgressDialog loadingDialog;
	ContactListAdapter adapter;
	Context context;
	/**
	 * Only the loader thread writes this list, so read it only after the handler's message, which
	 * marks the list as complete.
	 */
	ArrayList<Contact> contacts = new ArrayList<Contact>();

	private String alertMessageFormat;
	private int rewardPerAction;
	private String message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		Bundle extras = getIntent().getExtras();
		contactMethod = extras.getString("contactMethod");
		alertMessageFormat = extras.getString("alertMessageFormat");
		rewardPerAction = extras.getInt("rewardPerAction");
		message = extras.getString("message");

		setContentView(R.layout.contactlistpicker);
		findViewById(R.id.send).setOnClickListener(new ContactListClickListener(this));
		loadingDialog = ProgressDialog.show(this, "", "Loading contacts...", true);

		final ContactListHandler handler = new ContactListHandler(this);
		// The content query runs off the main thread. The empty message is sent only after
		// readContacts returns, sorting included.
		new Thread() {
			@Override
			public void run() {
				readContacts();
				handler.sendEmptyMessage(0);
			}
		}.start();
	}

	// Reads the device's contacts that have an email address, or a phone number for "sms", sorted by name
	private void readContacts() {
		// Any method other than exactly "sms" takes the email branch.
		boolean sms = contactMethod.equals("sms");
		String column = sms ? Phone.NUMBER : Email.ADDRESS;
		Cursor cursor = getContentResolver().query(sms ? Phone.CONTENT_URI : Email.CONTENT_URI,
				new String[] { Contacts.DISPLAY_NAME, column }, null, null, null);
		while (cursor.moveToNext()) {
			Contact contact = new Contact(this);
			contact.setName(cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME)));
			String address = cursor.getString(cursor.getColumnIndex(column));
			if (sms) {
				contact.setPhone(address);
			} else {
				contact.setEmail(address);
			}
			contacts.add(contact);
		}
		cursor.close();
		Collections.sort(contacts);
	}

	void handleButtonClick() {
		// The selected count fills the format's first argument and rewardPerAction fills its
		// second. With 2 contacts checked and a reward of 2, the test's format gives "Send 2
		// invites via Email and each 2 Cash if they join!".
		new AlertDialog.Builder(this)
				.setMessage(String.format(alertMessageFormat, adapter.selected.size(), rewardPerAction))
				.setPositiveButton("Confirm", new ConfirmClickListener(this))
				.setNegativeButton("Cancel", new CancelClickListener(this))
				.show();
	}

	void handleDialogConfirm() {
		if (contactMethod.equals("sms")) {
			SmsManager smsManager = SmsManager.getDefault();
			for (Contact contact : adapter.selected) {
				// The default service centre is used, and because no sent or delivery intents are
				// given, no result comes back. Texts go out in adapter.selected order.
				smsManager.sendTextMessage(contact.getPhone(), null, message, null, null);
			}
		} else {
			String[] addresses = new String[adapter.selected.size()];
			for (int i = 0; i < addresses.length; i++) {
				addresses[i] = adapter.selected.get(i).getEmail();
			}
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("message/rfc822");
			intent.putExtra(Intent.EXTRA_EMAIL, addresses);
			intent.putExtra(Intent.EXTRA_TEXT, message);
			startActivity(intent);
		}
		finish();
	}
}
