/*
 * Serializable menu category that holds its child categories in a list, so categories form a tree.
 * bgRes picks a background and is the only field that can change after construction.
 */
package com.torronia.armadacolombia.entitiest;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {
	private int id;
	private String name;
	private int state;
	private int parent_id;
	/**
	 * The constructor stores the list reference it is given, so later edits to that list show up
	 * through getChildren.
	 */
	private ArrayList<Category> children;
	private int bgRes;

	public Category(int id, String name, int state, int parent_id,
			ArrayList<Category> children, int bgRes) {
		super();
		this.id = id;
		this.name = name;
		this.state = state;
		this.parent_id = parent_id;
		this.children = children;
		this.bgRes = bgRes;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ArrayList<Category> getChildren() {
		return children;
	}

	public int getBgRes() {
		return bgRes;
	}

	public void setBgRes(int bgRes) {
		this.bgRes = bgRes;
	}
}
