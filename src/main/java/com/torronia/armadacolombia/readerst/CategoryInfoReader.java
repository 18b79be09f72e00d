/*
 * Downloads category JSON from a URL and builds Category trees from it. getInfo accepts either an
 * array of categories or a single one. getInfoItem builds each node and recurses into
 * children_categories. A node that fails to parse becomes null and is removed from its parent's
 * list and from the result.
 */
package com.torronia.armadacolombia.readerst;

import android.util.Log;

import com.torronia.armadacolombia.JSONt.JSONReader;
import com.torronia.armadacolombia.entitiest.Category;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CategoryInfoReader {

	private JSONReader jsonHandler;

	private String status;
	
	public CategoryInfoReader(){
	
	}
	
	public ArrayList<Category> getInfo(String infoUrl) 
	{
		ArrayList<Category> infoArray=new ArrayList<Category>();
		try{
	
		jsonHandler = new JSONReader();
		
		String data = jsonHandler.readData(infoUrl);
		
		Log.e("answerCategories", "d"+data+" i"+infoUrl);
		// readData marks a failed fetch with error1; status then records it and the list stays
		// empty.
		if (data.equals("error1")){this.status = "Connection error";} else
		{
			
			// Reading the first value decides between an array and a single object; any other JSON
			// value yields an empty list.
			Object json = new JSONTokener(data).nextValue();
			if (json instanceof JSONArray) { Log.e("answerCategoriesData", "isArray");
				JSONArray gen= new JSONArray(data);
				if(gen!=null){
					System.out.println("gen");
	       			 for (int i = 0; i < gen.length(); i++) {
	       				JSONObject detail = gen.getJSONObject(i);
	       						infoArray.add(getInfoItem(detail));
	       						
	       				}	
			}} else if (json instanceof JSONObject){Log.e("answerCategoriesData", "isObject");
				JSONObject gen= new JSONObject(data);
				if(gen!=null){
					System.out.println("gen");
						infoArray.add(getInfoItem(gen)); 
				}} 
	       }
	}	catch (Exception e) {
		// Any exception here ends parsing; items read before it are kept.
		System.out.println(e.toString());
	}
		// an item that could not be read is left out
		infoArray.removeAll(Collections.singleton(null));
		return infoArray;
	}
	
	
	public Category getInfoItem(JSONObject detail) 
	{
		Category item = null;
		int parent_id=-1; 
		ArrayList<Category> subCategories =new ArrayList<Category>();
		try {
			// children_categories is required even when it is empty; without it getJSONArray
			// throws and this node is null.
			JSONArray childrenArray= detail.getJSONArray("children_categories");
			if(childrenArray.length()>0){
			for(int i=0;i<childrenArray.length();i++){
				subCategories.add(getInfoItem(childrenArray.getJSONObject(i)));
			}
			}
			subCategories.removeAll(Collections.singleton(null));
			item = new Category(detail.getInt("id"), detail.getString("name"), detail.getInt("state"), parent_id, subCategories, 1);
	} catch (Exception e) {
			System.out.println(e.toString());
		}
		return item;
	}

}
