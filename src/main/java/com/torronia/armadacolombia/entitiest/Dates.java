/*
 * A serializable record that links a date to an id, a state code, a resource id, a News entry and
 * a background resource int, with plain accessors for each.
 */
package com.torronia.armadacolombia.entitiest;

import java.io.Serializable;
import java.util.Date;

public class Dates implements Serializable {
	private int id;
	private Date date;	
	private int state;
	private int resource_id;
	private News publication;
	private int bgRes;
	
	/**
	 * Stores each argument by reference, so the Date and News here are the caller's objects.
	 * Serializing succeeds only if that News is itself serializable.
	 */
	public Dates(int id, Date date, int state, int resource_id, News publication, int bgRes) {
		super();
		this.id = id;
		this.date = date;
		this.state = state;
		this.resource_id = resource_id;
		this.publication = publication;
		this.bgRes = bgRes;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getResource_id() {
		return resource_id;
	}

	public void setResource_id(int resource_id) {
		this.resource_id = resource_id;
	}

	public News getPublication() {
		return publication;
	}

	public void setPublication(News publication) {
		this.publication = publication;
	}

	public int getBgRes() {
		return bgRes;
	}

	public void setBgRes(int bgRes) {
		this.bgRes = bgRes;
	}
}
