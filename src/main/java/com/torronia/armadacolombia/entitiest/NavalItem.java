/*
 * A serializable tree node that holds a name, a News entry, a background resource int and a list
 * of child NavalItems, so nested groups can be built and passed as one object.
 */
package com.torronia.armadacolombia.entitiest;

import java.io.Serializable;
import java.util.ArrayList;

public class NavalItem implements Serializable {
	private String name;
	private News info;
	/**
	 * The list given to the constructor or setter is stored, not copied, so the caller's later
	 * changes show through getItems.
	 */
	private ArrayList<NavalItem> items;
	private int bgRes;
	
	public NavalItem(String name, News info, ArrayList<NavalItem> items, int bgRes) {
		super();
		this.name = name;
		this.info = info;
		this.items = items;
		this.bgRes = bgRes;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public News getInfo() {
		return info;
	}

	public void setInfo(News info) {
		this.info = info;
	}

	public ArrayList<NavalItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<NavalItem> items) {
		this.items = items;
	}

	public int getBgRes() {
		return bgRes;
	}

	public void setBgRes(int bgRes) {
		this.bgRes = bgRes;
	}
}
