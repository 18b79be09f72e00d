/*
 * Turns the attachments entry of a JSON object into a list of Attachments, whether the entry is
 * one object or an array of them. Errors are caught and printed, and the list built so far is
 * returned; a missing entry gives an empty list.
 */
package com.torronia.armadacolombia.readerst;

import com.torronia.armadacolombia.entitiest.Attachments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttachmentsInfoReader {

	public AttachmentsInfoReader(){
	
	}
	
	public ArrayList<Attachments> getInfo(JSONObject detail) 
	{
		ArrayList<Attachments> infoArray=new ArrayList<Attachments>();
		try{
		JSONObject attTemp=detail.optJSONObject("attachments");
		// optJSONObject gives null when the value is an array, which sends that case to
		// getJSONArray.
		if (attTemp!=null){
			JSONObject att = detail.getJSONObject("attachments");

			infoArray.add(new Attachments(att.getInt("id"), att.getInt("type"), att.getString("name"), att.getString("url"), att.getInt("resource_id")));
		}
		   
		else{
		JSONArray attA= detail.getJSONArray("attachments");
			
		// An entry missing any of the five keys throws, so it and every later entry are lost.
		for (int j = 0; j < attA.length(); j++) {
				JSONObject att = attA.getJSONObject(j);
				infoArray.add(new Attachments(att.getInt("id"), att.getInt("type"), att.getString("name"), att.getString("url"), att.getInt("resource_id")));
		}
	}
	}	catch (Exception e) {
		System.out.println(e.toString());
	}
		return infoArray;
	}
	
	
	/**
	 * Same shape handling, but only type and URLTablet come from each entry; id, name and resource
	 * id are fixed values.
	 */
	public ArrayList<Attachments> getInfoNaval(JSONObject detail) 
	{
		ArrayList<Attachments> infoArray=new ArrayList<Attachments>();
		try{
		JSONObject attTemp=detail.optJSONObject("attachments");
		if (attTemp!=null){
			JSONObject att = detail.getJSONObject("attachments");
			System.out.println("entro 1 attas");

			infoArray.add(new Attachments(69, att.getInt("type"), "name", att.getString("URLTablet"), 69));
		}
		   
		else{
		JSONArray attA= detail.getJSONArray("attachments");
			
		for (int j = 0; j < attA.length(); j++) {
			System.out.println("entro 2 attas");
				JSONObject att = attA.getJSONObject(j);
				infoArray.add(new Attachments(69, att.getInt("type"), "name", att.getString("URLTablet"), 69));
		}
	}
	}	catch (Exception e) {
		System.out.println(e.toString());
	}
		return infoArray;
	}

}
