/*
 * Serializable news item with a title, intro, body, attachment path, date and a list of
 * Attachments; body and source are the only fields a caller can replace after construction.
 */
package com.torronia.armadacolombia.entitiest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class News implements Serializable {
	private int id;
	private int state;
	private String title;
	private String intro;
	private String body;
	private String attPath;
	private Date date;
	/**
	 * Stored and returned by reference, so edits through getInfoAtt change this item's list.
	 */
	private ArrayList<Attachments> infoAtt;
	/**
	 * source is not a constructor argument, so it keeps this initial value until setSource
	 * replaces it.
	 */
	private String source = "";

	public News(int id, int state, String title, String intro, String body,
			String attPath, Date date, ArrayList<Attachments> infoAtt) {
		super();
		this.id = id;
		this.state = state;
		this.title = title;
		this.intro = intro;
		this.body = body;
		this.attPath = attPath;
		this.date = date;
		this.infoAtt = infoAtt;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getIntro() {
		return intro;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getAttPath() {
		return attPath;
	}

	public Date getDate() {
		return date;
	}

	public ArrayList<Attachments> getInfoAtt() {
		return infoAtt;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
