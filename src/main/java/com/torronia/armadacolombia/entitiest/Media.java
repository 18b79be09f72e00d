/*
 * Serializable link between a category, a resource and the News item it publishes; only the id and
 * the publication can be read back.
 */
package com.torronia.armadacolombia.entitiest;

import java.io.Serializable;

public class Media implements Serializable {
	private int id;
	private int type;
	private int category_id;
	private int resource_id;
	/**
	 * Held by reference, so a later setBody or setSource on the News shows up through this Media.
	 */
	private News publication;

	public Media(int id, int type, int category_id, int resource_id, News publication) {
		super();
		this.id = id;
		this.type = type;
		this.category_id = category_id;
		this.resource_id = resource_id;
		this.publication = publication;
	}

	public int getId() {
		return id;
	}

	public News getPublication() {
		return publication;
	}
}
