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
import java.util.Set;

public final class ContactListAdapter extends ArrayAdapter<Contact>
		implements SectionIndexer {

	public final Object[] getSections() {
		return sectionTitles;
	}

	public final int getPositionForSection(int section) {
		String letter = sectionTitles[section];
		return sectionIndex.get(letter).intValue();
	}

	public final int getSectionForPosition(int position) {
		return 0;
	}

	public final View getView(int position, View view, ViewGroup viewgroup) {
		Contact contact = (Contact) getItem(position);
		TwoLineListItem twolinelistitem = null;
		if (contact == null) {
			twolinelistitem = null;
		} else {
			LayoutInflater layoutinflater = (LayoutInflater) getContext()
					.getSystemService("layout_inflater");

			if (view == null) {
				View view3 = layoutinflater.inflate(layoutResId, viewgroup,
						false);
				twolinelistitem = (TwoLineListItem) view3;
			} else {
				twolinelistitem = (TwoLineListItem) view;
			}

			if (twolinelistitem.getText1() != null) {
				String name = contact.getName();
				twolinelistitem.getText1().setText(name);
			}
			if (twolinelistitem.getText2() != null) {
				if (picker.contactMethod.equals("sms")) {
					twolinelistitem.getText2().setText(contact.getPhone());
				} else if (picker.contactMethod.equals("email")) {
					twolinelistitem.getText2().setText(contact.getEmail());
				}
			}
			if (twolinelistitem.findViewById(R.id.checkbox) != null) {
				CheckBox checkbox = (CheckBox) twolinelistitem
						.findViewById(R.id.checkbox);
				contact.getName();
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
	public ArrayList selected;
	ArrayList<Contact> contacts;
	final ContactListPicker picker;

	public ContactListAdapter(ContactListPicker contactlistpicker,
			Context context, List<Contact> contact) {
		super(context, R.layout.listitemlayout, contact);
		picker = contactlistpicker;
		layoutResId = R.layout.listitemlayout;
		contacts = (ArrayList) contact;
		sectionIndex = new HashMap<String, Integer>();
		selected = new ArrayList();
		// walking backwards leaves each first letter mapped to its first position
		int i = contact.size() - 1;
		for (; i >= 0;) {
			Contact contact1 = contacts.get(i);
			HashMap<String, Integer> hashmap = sectionIndex;
			String s = contact1.getName().substring(0, 1);
			Integer integer = Integer.valueOf(i);
			hashmap.put(s, integer);
			i--;
		}

		Set set = sectionIndex.keySet();
		Iterator iterator = set.iterator();
		ArrayList arraylist = new ArrayList();
		do {
			if (!iterator.hasNext()) {
				Collections.sort(arraylist);
				String as[] = new String[arraylist.size()];
				sectionTitles = as;
				as = sectionTitles;
				arraylist.toArray(as);
				return;
			}

			String s1 = (String) iterator.next();
			arraylist.add(s1);
		} while (true);
	}
}
