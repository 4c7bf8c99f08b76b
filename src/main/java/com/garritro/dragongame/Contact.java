/*
 * Holds one contact's name, phone and email, ordered by name so lists of contacts sort by name,
 * and keeps the ContactListPicker passed at construction.
 */
package com.garritro.dragongame;

public final class Contact implements Comparable{

	public final String getName() {
		return name;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final String getPhone() {
		return phone;
	}
	
	public final void setPhone(String phone) {
		this.phone = phone;
	}
	
	public final String getEmail() {
		return email;
	}
	
	public final void setEmail(String email) {
		this.email = email;
	}
	
	/**
	 * Ordering is case-sensitive by char value, so "Zoe" sorts before "adam"; a null name or a
	 * non-Contact argument throws.
	 */
	public final int compareTo(Object obj) {
		Contact contact = (Contact) obj;
		return name.compareTo(contact.name);
	}

	private String name;
	private String phone;
	private String email;
	final ContactListPicker picker;
	
	public Contact(ContactListPicker contactlistpicker) {
		picker=contactlistpicker;
	}

}
