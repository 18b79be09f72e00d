/*
 * Fetches text from a URL through JSONReader and parses a top-level array, or a single object,
 * into PoisMap points. Each point's nested "publication" object is converted by
 * NewsInfoReader.getInfoItem and stored with the point. A point that fails becomes null and is
 * removed. An exception outside getInfoItem stops parsing but keeps the points already added.
 */
package com.torronia.armadacolombia.readerst;

import android.util.Log;

import com.torronia.armadacolombia.JSONt.JSONReader;
import com.torronia.armadacolombia.entitiest.News;
import com.torronia.armadacolombia.entitiest.PoisMap;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PoisMapInfoReader {
	
	private SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
	
	private JSONReader jsonHandler;
	private String status;
	
	/**
	 * When the fetched text equals "error1", an empty list is returned. Array elements are
	 * converted in order.
	 */
	public ArrayList<PoisMap> getInfo(String infoUrl){
		ArrayList<PoisMap> infoArray = new ArrayList<PoisMap>();
		try {
			jsonHandler = new JSONReader();
			String data = jsonHandler.readData(infoUrl);
			Log.e("answerPois", "d" +data+ " i"+infoUrl);
			if (data.equals("error1")){
				status = "Connection error";
			}else{
				Object json=new JSONTokener(data).nextValue();
				if (json instanceof JSONArray){
					Log.e("answerPoisData", "isArray");
					JSONArray gen = new JSONArray(data);
					if (gen != null){
						System.out.println("gen");
						for (int i=0;i<gen.length();i++){
							JSONObject detail = gen.getJSONObject(i);
							infoArray.add(getInfoItem(detail));
						}
					}
				}else if (json instanceof JSONObject){
					Log.e("answerPoisData", "isObject");
					JSONObject gen = new JSONObject(data);
					if (gen != null){
						System.out.println("gen");
						infoArray.add(getInfoItem(gen));
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		// an item that could not be read is left out
		infoArray.removeAll(Collections.singleton(null));
		return infoArray;
	}
	
	/**
	 * Returns null if "publication", "id", "lat", "lng", "type" or "resource_id" is missing or has
	 * the wrong type. The int cast truncates toward zero, so lat 10.5 becomes 10500000 and lng
	 * -74.25 becomes -74250000.
	 */
	private PoisMap getInfoItem(JSONObject detail) {
		PoisMap item = null;
		try {
			NewsInfoReader readerNews = new NewsInfoReader();
			
			// The News is whatever NewsInfoReader returns for the nested object; it is passed on
			// unchecked.
			JSONObject publication = detail.getJSONObject("publication");
			News news = readerNews.getInfoItem(publication);
		
			// coordinates are stored as microdegrees
			item = new PoisMap(
					detail.getInt("id"), 
					(int)(detail.getDouble("lat") * 1E6), 
					(int)(detail.getDouble("lng") * 1E6), 
					detail.getInt("type"), 
					detail.getInt("resource_id"), 
					news);
			
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		return item;
	}

}
