/*
 * Reads a location only once, in the constructor; later calls use the saved coordinates.
 * getProvince and getCity each run a fresh Geocoder lookup on those coordinates. Both return null
 * when no address is found or the lookup throws.
 */
package com.games.zabin;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * The device's last known location, from GPS or the network, and the province and city it lies
 * in. Without an enabled provider or a known location, canGetLocation() is false.
 */
public class GPSTracker {

	public double latitude;
	public double longitude;
	/**
	 * Stays false unless the constructor found a location, in which case latitude and longitude
	 * remain 0.
	 */
	private boolean canGetLocation;

	public GPSTracker(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		try {
			// GPS is asked first. The network provider is asked only when GPS is disabled or has
			// no last known location.
			for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
				if (location == null && manager.isProviderEnabled(provider)) {
					location = manager.getLastKnownLocation(provider);
				}
			}
		} catch (SecurityException e) {
			// Without location permission, the trace is printed and the tracker stays without a
			// location.
			e.printStackTrace();
		}
		if (location != null) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			canGetLocation = true;
		}
	}

	public boolean canGetLocation() {
		return canGetLocation;
	}

	private Address address(Context context) {
		try {
			// Asks for at most one result; a null or empty list yields null.
			List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
			return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
		} catch (Exception e) {
			return null;
		}
	}

	public String getProvince(Context context) {
		Address address = address(context);
		return address == null ? null : address.getAdminArea();
	}

	public String getCity(Context context) {
		Address address = address(context);
		return address == null ? null : address.getLocality();
	}
}
