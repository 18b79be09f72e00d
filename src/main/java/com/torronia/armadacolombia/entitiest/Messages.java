/*
 * Serializable chat-style message with sender, recipient, body, date, the side it is laid out on
 * and an optional attachment with a thumbnail; every field is set once in the constructor.
 */
package com.torronia.armadacolombia.entitiest;

import java.io.Serializable;
import java.util.Date;

public class Messages implements Serializable {
	private int id;
	private String title;
	private String sender;
	private String recipient;
	private String body;
	private int state;
	/**
	 * java.util.Date is mutable and getDate returns this same object, so a caller that changes it
	 * also changes this message's date.
	 */
	private Date date;
	// 1 left, 2 right
	private int typeLayout;
	// 1 photo, 2 video
	private int attachmentType;
	/**
	 * attachment and thumbnail are plain strings whose kind is given by attachmentType.
	 */
	private String attachment;
	private String thumbnail;

	/**
	 * Takes the eleven fields in declaration order and stores them as given, with no checks for
	 * null and no checks on the layout or attachment codes.
	 */
	public Messages(int id, String title, String sender, String recipient, String body, int state,
			Date date, int typeLayout, int attachmentType, String attachment, String thumbnail) {
		super();
		this.id = id;
		this.title = title;
		this.sender = sender;
		this.recipient = recipient;
		this.body = body;
		this.state = state;
		this.date = date;
		this.typeLayout = typeLayout;
		this.attachmentType = attachmentType;
		this.attachment = attachment;
		this.thumbnail = thumbnail;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getSender() {
		return sender;
	}

	public String getRecipient() {
		return recipient;
	}

	public String getBody() {
		return body;
	}

	public Date getDate() {
		return date;
	}

	public int getTypeLayout() {
		return typeLayout;
	}

	public int getAttachmentType() {
		return attachmentType;
	}

	public String getAttachment() {
		return attachment;
	}

	public String getThumbnail() {
		return thumbnail;
	}
}
