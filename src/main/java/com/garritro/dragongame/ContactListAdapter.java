/*
 * Shows a list of Contact objects as two-line rows with a checkbox and supplies fast-scroll
 * sections keyed by the first character of each name. The constructor fills sectionIndex, mapping
 * each first character to the lowest position where it appears, and sectionTitles, those
 * characters sorted; getPositionForSection looks a title up in that map. getView fills the second
 * line according to the picker's contactMethod and wires each checkbox to a ContactCheckedListener
 * that edits the shared selected list.
 */
package com.garritro.dragongame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TwoLineListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ContactListAdapter extends ArrayAdapter<Contact>
		implements SectionIndexer {

	public final Object[] getSections() {
		return sectionTitles;
	}

	public final int getPositionForSection(int section) {
		// For names Al, Amy, Bob, section "B" returns position 2; a section outside sectionTitles
		// throws.
		String letter = sectionTitles[section];
		return sectionIndex.get(letter);
	}

	public final int getSectionForPosition(int position) {
		// Every position reports section 0 whatever its letter.
		return 0;
	}

	public final View getView(int position, View view, ViewGroup viewgroup) {
		Contact contact = getItem(position);
		TwoLineListItem twolinelistitem = null;
		// A null item gives a null row view.
		if (contact == null) {
			twolinelistitem = null;
		} else {
			LayoutInflater layoutinflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (view == null) {
				twolinelistitem = (TwoLineListItem) layoutinflater.inflate(
						layoutResId, viewgroup, false);
			} else {
				twolinelistitem = (TwoLineListItem) view;
			}

			if (twolinelistitem.getText1() != null) {
				twolinelistitem.getText1().setText(contact.getName());
			}
			if (twolinelistitem.getText2() != null) {
				// With any other contactMethod the second line is not set, so a recycled row keeps
				// its old text.
				if (picker.contactMethod.equals("sms")) {
					twolinelistitem.getText2().setText(contact.getPhone());
				} else if (picker.contactMethod.equals("email")) {
					twolinelistitem.getText2().setText(contact.getEmail());
				}
			}
			if (twolinelistitem.findViewById(R.id.checkbox) != null) {
				CheckBox checkbox = (CheckBox) twolinelistitem
						.findViewById(R.id.checkbox);
				// a recycled row shows this contact's choice, not the last one's
				checkbox.setOnCheckedChangeListener(null);
				checkbox.setChecked(selected.contains(contact));
				checkbox.setOnCheckedChangeListener(new ContactCheckedListener(
						this, contact));
			}

		}

		return twolinelistitem;
	}

	private final int layoutResId;
	HashMap<String, Integer> sectionIndex;
	String sectionTitles[];
	public ArrayList<Contact> selected;
	ArrayList<Contact> contacts;
	final ContactListPicker picker;

	public ContactListAdapter(ContactListPicker contactlistpicker,
			Context context, List<Contact> contact) {
		super(context, R.layout.listitemlayout, contact);
		picker = contactlistpicker;
		layoutResId = R.layout.listitemlayout;
		// The list must be an ArrayList, or this cast throws ClassCastException.
		contacts = (ArrayList<Contact>) contact;
		sectionIndex = new HashMap<String, Integer>();
		selected = new ArrayList<Contact>();
		// walking backwards leaves each first letter mapped to its first position
		int i = contact.size() - 1;
		for (; i >= 0;) {
			Contact contact1 = contacts.get(i);
			// Each name must be non-null and non-empty, or substring throws; "a" and "A" form
			// separate sections.
			String s = contact1.getName().substring(0, 1);
			sectionIndex.put(s, i);
			i--;
		}

		Iterator<String> iterator = sectionIndex.keySet().iterator();
		ArrayList<String> letters = new ArrayList<String>();
		do {
			if (!iterator.hasNext()) {
				// Natural string order puts uppercase letters before lowercase ones in the section
				// titles.
				Collections.sort(letters);
				sectionTitles = new String[letters.size()];
				letters.toArray(sectionTitles);
				return;
			}

			letters.add(iterator.next());
		} while (true);
	}
}
