/*
 * Serializable record of one news attachment, holding its id, type code, name, url and resource
 * id; only the type and the url can be read back.
 */
package com.torronia.armadacolombia.entitiest;

import java.io.Serializable;

public class Attachments implements Serializable {
	private int id;
	// 1 photo, 2 video (YouTube link)
	private int type;
	private String name;
	private String url;
	private int resource_id;

	public Attachments(int id, int type, String name, String url, int resource_id) {
		super();
		this.id = id;
		this.type = type;
		this.name = name;
		this.url = url;
		this.resource_id = resource_id;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}
}
