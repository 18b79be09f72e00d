/*
 * Downloads dated publications from a URL. getInfo handles a JSON array or a single object, and
 * getInfoItem turns each one into a Dates entry whose publication is built by NewsInfoReader.
 * Entries that fail come back null and are dropped from the list.
 */
package com.torronia.armadacolombia.readerst;

import android.util.Log;

import com.torronia.armadacolombia.JSONt.JSONReader;
import com.torronia.armadacolombia.entitiest.Dates;
import com.torronia.armadacolombia.entitiest.News;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DatesInfoReader {

	private JSONReader jsonHandler;

	private String status;
	private SimpleDateFormat formatDate;
	
	public DatesInfoReader(){
		// The pattern has year, month and day but no time, so dates parse to midnight in the
		// default time zone.
		formatDate = new SimpleDateFormat("yyyy-MM-dd");
	}
	
	public ArrayList<Dates> getInfo(String infoUrl) 
	{
		ArrayList<Dates> infoArray=new ArrayList<Dates>();
		try{
	
		jsonHandler = new JSONReader();
		
		String data = jsonHandler.readData(infoUrl);
		
		Log.e("answerNews", "d"+data+" i"+infoUrl);
		// The error1 reply from readData means a failed fetch: status is set and an empty list is
		// returned.
		if (data.equals("error1")){this.status = "Connection error";} else
		{
			
			Object json = new JSONTokener(data).nextValue();
			if (json instanceof JSONArray) { Log.e("answerDatesData", "isArray");
				JSONArray gen= new JSONArray(data);
				if(gen!=null){
					System.out.println("gen");
	       			 for (int i = 0; i < gen.length(); i++) {
	       				JSONObject detail = gen.getJSONObject(i);
	       						infoArray.add(getInfoItem(detail));
	       						
	       				}	
			}} else if (json instanceof JSONObject){Log.e("answerDatesData", "isObject");
				JSONObject gen= new JSONObject(data);
				if(gen!=null){
					System.out.println("gen");
						infoArray.add(getInfoItem(gen)); 
				}} 
	       }
	}	catch (Exception e) {
		// An exception partway through an array keeps the items already added and drops the rest.
		System.out.println(e.toString());
	}
		// an item that could not be read is left out
		infoArray.removeAll(Collections.singleton(null));
		return infoArray;
	}
	
	
	public Dates getInfoItem(JSONObject detail) 
	{
		System.out.println("entroDates");
		Dates item = null;
		try {
			NewsInfoReader publicationReader =new NewsInfoReader();
			News publication = publicationReader.getInfoItem(detail.getJSONObject("publication")); 
			
			Date date = null;
			// A malformed date string only leaves date null, and the entry is still built. A
			// missing date key throws JSONException instead, which passes this catch and makes the
			// whole entry null.
			try
			{
				String dateString = detail.getString("date");
				date = formatDate.parse(dateString);
				
			}
			catch (ParseException ex)
			{
				ex.printStackTrace();
			}
			item = new Dates(detail.getInt("id"), date, detail.getInt("state"), detail.getInt("resource_id"), publication, 1);
	    } catch (Exception e) {
			System.out.println(e.toString());
		}
		return item;
	}

}
