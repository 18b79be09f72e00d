/*
 * Fetches text from a URL through JSONReader and parses it into Messages entities. The top-level
 * value may be a JSON array of message objects or a single message object. getInfo drives the
 * fetch and the parse, and getInfoItem builds each entity. getInfoItem also advances the
 * typeLayout field, so the alternation carries across items and across separate getInfo calls on
 * the same reader instance.
 */
package com.torronia.armadacolombia.readerst;

import android.util.Log;

import com.torronia.armadacolombia.JSONt.JSONReader;
import com.torronia.armadacolombia.entitiest.Messages;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MessagesInfoReader {
	
	/**
	 * One SimpleDateFormat is shared by every item this reader builds, so a reader instance should
	 * be used from one thread at a time.
	 */
	private SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	private String status;
	/**
	 * Layout value handed to the next message built; it holds only 1 or 2.
	 */
	private int typeLayout = 1;
	private JSONReader jsonHandler;
	
	public ArrayList<Messages> getInfo(String infoUrl){
		ArrayList<Messages> infoArray = new ArrayList<Messages>();
		try {
			jsonHandler = new JSONReader();
			String data = jsonHandler.readData(infoUrl);
			Log.e("answerMessages", "d" +data+ " i"+infoUrl);
			// When the fetched text equals "error1", nothing is parsed and the returned list is
			// empty.
			if (data.equals("error1")){
				status = "Connection error";
			}else{
				// nextValue only inspects the top-level type so that both an array and a single
				// object can be accepted. Any other top-level value, such as a bare string or
				// number, leaves the list empty.
				Object json=new JSONTokener(data).nextValue();
				if (json instanceof JSONArray){
					Log.e("answerMessagesData", "isArray");
					JSONArray gen = new JSONArray(data);
					if (gen != null){
						System.out.println("gen");
						// If getJSONObject fails for element i, the exception leaves the loop for
						// the outer catch. Elements before i stay in the list and elements after i
						// are lost.
						for (int i=0;i<gen.length();i++){
							JSONObject detail = gen.getJSONObject(i);
							infoArray.add(getInfoItem(detail));
						}
					}
				}else if (json instanceof JSONObject){
					Log.e("answerMessagesData", "isObject");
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
	 * Returns null when any required key is missing or has the wrong type. Only the date and the
	 * attachment type have local fallbacks.
	 */
	private Messages getInfoItem(JSONObject detail) {
		Messages item = null;
		try {
				
			Date date = null;
			
			try {
				// An unparseable "created_at" is caught here, so the message is still built with a
				// null date. A missing key instead throws JSONException and the item becomes null.
				date = formatDate.parse(detail.getString("created_at"));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			int typeAttachment;
			try {
				// A non-numeric "attachment_type" falls back to 1. For example, "2" gives 2 and
				// "abc" gives 1.
				typeAttachment = Integer.parseInt(detail.getString("attachment_type"));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				typeAttachment = 1;
			}

			// typeLayout toggles only after this constructor succeeds. With items A, bad, B, item
			// A gets layout 1, the bad item is dropped, and B gets 2.
			item = new Messages(
					detail.getInt("id"), 
					detail.getString("title"), 
					detail.getString("sender"), 
					detail.getString("recipient"), 
					detail.getString("body"), 
					1, 
					date,
					typeLayout, 
					typeAttachment, 
					detail.getString("attachment"),
					detail.getString("thumbnail"));

			// alternate the row layout between consecutive messages
			if(typeLayout == 1){
				typeLayout = 2;
			}else{
				typeLayout = 1;
			}
		

		} catch (Exception e) {
			System.out.println(e.toString());
		}
		return item;
	}

}
