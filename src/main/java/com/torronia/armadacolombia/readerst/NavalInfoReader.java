/*
 * Turns JSON text that has already been fetched into a tree of NavalItem nodes. getInfo accepts
 * only a top-level array and passes each element to getInfoItem. That method recurses: an object
 * with "children" becomes a branch node, and any other object becomes a leaf wrapping a News built
 * from "name", "text" and attachments read by AttachmentsInfoReader. A node that fails to build
 * comes back as null and is removed at its own level.
 */
package com.torronia.armadacolombia.readerst;

import android.util.Log;

import com.torronia.armadacolombia.entitiest.Attachments;
import com.torronia.armadacolombia.entitiest.NavalItem;
import com.torronia.armadacolombia.entitiest.News;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class NavalInfoReader {
	
	private String status;
	 
	/**
	 * Takes raw JSON text rather than a URL. Both "error1" and a top-level object yield an empty
	 * list.
	 */
	public ArrayList<NavalItem> getInfo(String data){
		ArrayList<NavalItem> infoArray = new ArrayList<NavalItem>();
		try {
			if (data.equals("error1")){
				status = "Connection error";
			}else{
				Object json=new JSONTokener(data).nextValue();
				if (json instanceof JSONArray){
					Log.e("answerNavalData", "isArray");
					JSONArray gen = new JSONArray(data);
					if (gen != null){
						System.out.println("gen");
						for (int i=0;i<gen.length();i++){
							JSONObject detail = gen.getJSONObject(i);
							infoArray.add(getInfoItem(detail, i));
						}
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
	 * Returns null if this node's own "name" or "text" is missing. A child that fails is caught
	 * inside its own call, so a branch with three children, one of them bad, keeps the other two.
	 */
	public NavalItem getInfoItem(JSONObject detail, int position) {
		NavalItem item = null;
		try {
			// Only the presence of "children" decides between branch and leaf; an empty "children"
			// array still produces a branch with no children.
			if(detail.has("children")){
				ArrayList<NavalItem> arrayNaval = new ArrayList<NavalItem>();
				JSONArray itemsArray = detail.getJSONArray("children");
				for (int i = 0; i < itemsArray.length(); i++){
					arrayNaval.add(getInfoItem(itemsArray.getJSONObject(i), i));
				}
				arrayNaval.removeAll(Collections.singleton(null));
				
				// Branch nodes carry no News, only their list of children.
				item = new NavalItem(detail.getString("name"), null, arrayNaval,1);
			}else{
				AttachmentsInfoReader readerAtt = new AttachmentsInfoReader();
				
				ArrayList<Attachments> attArray = readerAtt.getInfoNaval(detail);
				
				// Leaf nodes use fixed values for most News fields. The node's name is passed both
				// into the News and as the node label.
				News news = new News(
						100, 
						1, 
						detail.getString("name"), 
						"", 
						detail.getString("text"), 
						"", 
						null, 
						attArray);
				
				item = new NavalItem(detail.getString("name"), news, null,1);
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		return item;
	}
}
