/* Stand-in for Google Maps' BitmapDescriptorFactory (a renderer that can't be had here). */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
	/**
	 * Needs no Maps initialization, unlike Google Maps, which throws before it.
	 */
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
