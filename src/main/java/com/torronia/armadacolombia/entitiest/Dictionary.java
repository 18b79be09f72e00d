/*
 * A serializable pairing of a News entry, held as its meaning, with a background resource int.
 * Both can be replaced after construction.
 */
package com.torronia.armadacolombia.entitiest;

import java.io.Serializable;

public class Dictionary implements Serializable {
	private int bgRes;
	private News meaning;


	
	public Dictionary(int bgRes, News meaning) {
		super();
		this.bgRes = bgRes;
		this.meaning = meaning;
	}

	public void setBgRes(int bgRes) {
		this.bgRes = bgRes;
	}

	public News getMeaning() {
		return meaning;
	}

	public void setMeaning(News meaning) {
		this.meaning = meaning;
	}

	public int getBgRes() {
		return bgRes;
	}



}
