/* Stand-in for Facebook SDK 3's Response (a sign-in service that can't be had here): the graph object of what was posted. */
package com.facebook;

import org.json.JSONObject;

public class Response {
	private final JSONObject graphObject;

	Response(JSONObject graphObject) {
		this.graphObject = graphObject;
	}

	public JSONObject getGraphObject() {
		return graphObject;
	}

	@Override
	public String toString() {
		return "{Response: " + graphObject + "}";
	}
}
