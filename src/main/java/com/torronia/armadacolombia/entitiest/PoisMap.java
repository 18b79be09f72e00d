/*
 * Serializable map point with integer coordinates, a type code and the News item it leads to.
 */
package com.torronia.armadacolombia.entitiest;

import java.io.Serializable;

public class PoisMap implements Serializable {
	private int id;
	// coordinates in microdegrees
	private int latitud;
	/**
	 * For example, a latitude of 4.6 degrees is stored as 4600000; divide by 1e6 to get degrees.
	 */
	private int longitud;
	// 1 base, 2 photos, 4 radio
	private int type;
	private int resource_id;
	private News publication;

	public PoisMap(int id, int latitud, int longitud, int type, int resource_id, News publication) {
		super();
		this.id = id;
		this.latitud = latitud;
		this.longitud = longitud;
		this.type = type;
		this.resource_id = resource_id;
		this.publication = publication;
	}

	public int getLatitud() {
		return latitud;
	}

	public int getLongitud() {
		return longitud;
	}

	public int getType() {
		return type;
	}

	public News getPublication() {
		return publication;
	}
}
