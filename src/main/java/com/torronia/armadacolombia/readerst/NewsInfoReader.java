package com.torronia.armadacolombia.readerst;

import android.util.Log;

import com.torronia.armadacolombia.JSONt.JSONReader;
import com.torronia.armadacolombia.entitiest.Attachments;
import com.torronia.armadacolombia.entitiest.News;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Fetches news from infoUrl and returns it as a list. The payload may be a JSON array or a single
 * object.
 */
public class NewsInfoReader {
	
	private SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	private JSONReader jsonHandler;
	
	private String status;
	
	public ArrayList<News> getInfo(String infoUrl){
		ArrayList<News> infoArray = new ArrayList<News>();
		try {
			jsonHandler = new JSONReader();
			String data = jsonHandler.readData(infoUrl);
			Log.e("answerNews", "d" +data+ " i"+infoUrl);
			// readData signals a failed read with the literal "error1". The list then comes back
			// empty.
			if (data.equals("error1")){
				status = "Connection error";
			}else{
				Object json=new JSONTokener(data).nextValue();
				if (json instanceof JSONArray){
					Log.e("answerNewsData", "isArray");
					JSONArray gen = new JSONArray(data);
					if (gen != null){
						System.out.println("gen");
						for (int i=0;i<gen.length();i++){
							JSONObject detail = gen.getJSONObject(i);
							infoArray.add(getInfoItem(detail));
						}
					}
				}else if (json instanceof JSONObject){
					Log.e("answerNewsData", "isObject");
					JSONObject gen = new JSONObject(data);
					if (gen != null){
						System.out.println("gen");
						infoArray.add(getInfoItem(gen));
					}
				}
			}
		} catch (Exception e) {
			// Items read before the exception stay in the list.
			System.out.println(e.toString());
		}
		// an item that could not be read is left out
		infoArray.removeAll(Collections.singleton(null));
		return infoArray;
	}
	
	/**
	 * PoisMapInfoReader also calls this for an embedded publication. Returns null when id, title,
	 * intro, body or attachments_path is missing, or when the attachments reader throws.
	 */
	public News getInfoItem(JSONObject detail) {
		News item = null;
		try {
			AttachmentsInfoReader readerAtt = new AttachmentsInfoReader();
			
			ArrayList<Attachments> attArray = readerAtt.getInfo(detail);
			
			Date date = null;
			
			try {
				// An unparseable created_at leaves the date null; the item is still built.
				date = formatDate.parse(detail.getString("created_at"));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			item = new News(
					detail.getInt("id"),
					1,
					detail.getString("title"),
					detail.getString("intro"), 
					detail.getString("body"), 
					detail.getString("attachments_path"), 
					date, 
					attArray);

			// source is optional and is set only when the key is present.
			if(detail.has("source")){
				item.setSource(detail.getString("source"));
			}
		

			} catch (Exception e) {
			System.out.println(e.toString());
			}
		return item;
	}

}
