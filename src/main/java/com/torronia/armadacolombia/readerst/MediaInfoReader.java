/*
 * Downloads media items from a URL and builds a Media for each element of a top-level JSON array,
 * with its publication read by NewsInfoReader. Entries that fail come back null and are removed.
 */
package com.torronia.armadacolombia.readerst;

import android.util.Log;

import com.torronia.armadacolombia.JSONt.JSONReader;
import com.torronia.armadacolombia.entitiest.Media;
import com.torronia.armadacolombia.entitiest.News;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MediaInfoReader {

	private JSONReader jsonHandler;

	private String status;

	public MediaInfoReader(){
	
	}
	
	public ArrayList<Media> getInfo(String infoUrl) 
	{
		ArrayList<Media> infoArray=new ArrayList<Media>();
		try{
	
		jsonHandler = new JSONReader();
		
		String data = jsonHandler.readData(infoUrl);
		
		Log.e("answerMediaData", "d"+data+" i"+infoUrl);
		// error1 from readData marks a failed fetch; status records it and the list is empty.
		if (data.equals("error1")){this.status = "Connection error";} else
		{
			
			Object json = new JSONTokener(data).nextValue();
			// Only an array is handled here; a single object or any other value returns an empty
			// list.
			if (json instanceof JSONArray) { Log.e("answerMediaData", "isArray");
				JSONArray gen= new JSONArray(data);
				if(gen!=null){
					System.out.println("gen");
	       			 for (int i = 0; i < gen.length(); i++) {
	       				JSONObject detail = gen.getJSONObject(i);
	       						infoArray.add(getInfoItem(detail,i));
	       						
	       				}	
			}}
	       }
	}	catch (Exception e) {
		// An exception partway through the array keeps the items already added and drops the rest.
		System.out.println(e.toString());
	}
		// an item that could not be read is left out
		infoArray.removeAll(Collections.singleton(null));
		return infoArray;
	}
	
	
	public Media getInfoItem(JSONObject detail,int position) 
	{
		Media item = null;
		// A missing field, including publication, makes getInfoItem return null.
		try {

			NewsInfoReader publicationReader =new NewsInfoReader();
			News publication = publicationReader.getInfoItem(detail.getJSONObject("publication")); 
			
			item = new Media(detail.getInt("id"), detail.getInt("type"), detail.getInt("category_id"), detail.getInt("resource_id"), publication);
	} catch (Exception e) {
			System.out.println(e.toString());
		}
		return item;
	}

}
