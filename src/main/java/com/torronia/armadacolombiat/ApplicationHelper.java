package com.torronia.armadacolombiat;

import android.app.Application;
import android.graphics.Bitmap;

public class ApplicationHelper extends Application {
	
	/**
	 * The messages attachment path is the attachments base with "messages/" appended, so both
	 * change together.
	 */
	public static final String 
		BASIC_URL = "https://apparmadaco.armada.mil.co/api/",
		ATTACHMENTS_URL = "https://apparmadaco.armada.mil.co/uploads/attachments/",
		ATTACHMENTS_URL_MESSAGES = ATTACHMENTS_URL+"messages/";	
	/**
	 * SMALL_SCALE works out to 1.0 - 0.3 = 0.7.
	 */
	public static final float
		BIG_SCALE =1.0f,
		DIFF_SCALE = .3f,
		SMALL_SCALE = BIG_SCALE - DIFF_SCALE;
	
	public static final int
		FIRST_PAGE =0,
		LOOPS = 1,
		PAGES = 7;
	
	public static final int 
		LONGITUD_MAP=1,
		LATITUD_MAP=1;
	
	/*bitmap temporal de la imagen compartida*/
	private Bitmap shareTempBitmap;
	/*variable que define si la radio se mantiene en pantalla completa o no*/
	private boolean stateFull = false;
	//id de la última radio reproducida
	private int idRadio = 1;
	//nombre de la última radio reproducida
	private String nameRadio = "";
	//url de la última radio reproducida
	private String urlRadio = "";
	
	//pagina activa del menu principal
	private int activePage = 0;
	
	
	public int getActivePage() {
		return activePage;
	}


	public void setActivePage(int activePage) {
		this.activePage = activePage;
	}
	

	public void setShareTempBitmap(Bitmap temp){
		shareTempBitmap = temp;
	}
	
	public Bitmap getShareTempBitmap(){
		return shareTempBitmap; 
	}


	public int getIdRadio() {
		return idRadio;
	}


	public void setIdRadio(int idRadio) {
		this.idRadio = idRadio;
	}


	public String getNameRadio() {
		return nameRadio;
	}


	public void setNameRadio(String nameRadio) {
		this.nameRadio = nameRadio;
	}


	public boolean isStateFull() {
		return stateFull;
	}


	public void setStateFull(boolean stateFull) {
		this.stateFull = stateFull;
	}


	public String getUrlRadio() {
		return urlRadio;
	}


	public void setUrlRadio(String urlRadio) {
		this.urlRadio = urlRadio;
	}
	
	
}
