/*
 * Shows a screen's map field, geocodes a list of address strings into markers, and offers to open
 * a tapped marker in the external Maps app. Setup finds the map field, drives the MapView
 * lifecycle and waits for the map asynchronously; once it is ready, the map is configured, the
 * camera moves to a default point and plotAddresses replaces it with markers. Activity lifecycle
 * callbacks are forwarded to the MapView, and onStart/onStop toggle the my-location layer.
 * Addresses must be set before the map becomes ready, or plotAddresses must be called again
 * afterwards.
 */
package com.gardafen.members.sdk.controllers;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.utils.LocationHandler;
import com.gardafen.members.sdk.views.ClickActionListener;
import com.gardafen.members.sdk.views.MapViewField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class MapViewController extends BaseViewController {
    public static final String NAME = "MapViewController";
	
    public Field mapField;
    public MapView mapView;
    /**
     * Each entry is expected to hold an address followed by a parenthesised part; only the text
     * before the first "(" is geocoded.
     */
    public ArrayList<String> addressDictionary;
    /**
     * Rebuilt from scratch on every plotAddresses call once the map is available.
     */
    public ArrayList<Marker> markers;
    public GoogleMap googleMap;
    
    /**
     * Camera target used until geocoded markers move the camera.
     */
    public LatLng defaultLocation = new LatLng(40.748368, -73.985809);
    /**
     * Used for both the initial camera and the single-marker case.
     */
    public int zoomLevel = 15;
    
    //***************************
    // Maps
    //***************************

	public final void plotAddresses() {
		// A null or empty list leaves the map and its default camera untouched.
		if (this.addressDictionary != null && this.addressDictionary.size() > 0) {
			// Got addresses and Geocoder -> add markers:
			if (Geocoder.isPresent() && this.googleMap != null) {
				Geocoder coder = new Geocoder(this.activity, Locale.ENGLISH);
				List<Address> resultAddresses;
				ArrayList<Address> addressList = new ArrayList<>();
				for (String rawAddress : this.addressDictionary) {
					try {

						// Empty strings are skipped and produce no marker.
						if (rawAddress.length() > 0) {

							// For example, "12 Main St (0.4 mi)" yields the query "12 Main St ",
							// trailing space included.
							String distance = rawAddress.substring(0, rawAddress.indexOf("("));

							// Asks for at most one match; this geocoder call blocks until it
							// returns.
							resultAddresses = coder.getFromLocationName(distance, 1);

							if (resultAddresses.size() > 0) {

								Address address = resultAddresses.get(0);

								// The query text rides along in the Address extras so it can
								// become the marker snippet.
								Bundle extras = new Bundle();
								extras.putString("rawAddress", distance);

								address.setExtras(extras);
								addressList.add(address);
							}

						}

					} catch (IOException ex) {
						// A failed lookup drops only that address; the loop continues with the
						// rest.
						ex.printStackTrace();
					}
				}
				// Clearing first keeps repeated calls from stacking duplicate markers.
				this.googleMap.clear();
				this.markers = new ArrayList<>();
				for (Address address : addressList) {

					MarkerOptions markerOptions = new MarkerOptions();
					markerOptions.position(new LatLng(address.getLatitude(), address.getLongitude()));
					markerOptions.title(address.getFeatureName());
					// Falls back to the feature name if the extras lack the key.
					markerOptions.snippet(address.getExtras().getString("rawAddress", address.getFeatureName()));

					Marker marker = this.googleMap.addMarker(markerOptions);
					this.markers.add(marker);
				}

				// One marker centres at zoomLevel; several are fitted into one bounds box with 10
				// px padding; zero markers leave the camera where it was.
				if (this.markers.size() == 1){
					this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(this.markers.get(0).getPosition(), this.zoomLevel));
				}
				else if (this.markers.size() > 1){
					LatLngBounds.Builder builder = LatLngBounds.builder();
					for (int i = 0; i < this.markers.size(); i++) {
						builder.include(this.markers.get(i).getPosition());
					}
					CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 10);
					this.googleMap.moveCamera(cu);
				}
				
			}
			
		}
	}
	
	//***************************
	// Controller Lifecycle
	//***************************

	public boolean isRecentData() {
		// Always reports stale data.
		return false;
	}

	/**
	 * MapView needs each host lifecycle event forwarded to it.
	 */
	@Override
	public void onActivityDestroyed() {
		super.onActivityDestroyed();
		this.mapView.onDestroy();
	}

	@Override
	public void onActivityLowMemory() {
		super.onActivityLowMemory();
		this.mapView.onLowMemory();
	}

	@Override
	public void onActivityPaused() {
		super.onActivityPaused();
		this.mapView.onPause();
	}

	@Override
	public void onActivityResumed() {
		super.onActivityResumed();
		this.mapView.onResume();
	}

	@Override
	public void onStart(@NonNull ScreenActivityType type, @Nullable HashMap<ScreenTransitionDataKey, Object> data) {
		super.onStart(type, data);
		// Re-enables the my-location layer, mirroring onStop; nothing happens until the map has
		// arrived.
		if (LocationHandler.locationPermissionGranted(this.mainAct)) {
		    if (this.googleMap != null) {
                //noinspection MissingPermission
                this.googleMap.setMyLocationEnabled(true);
            }
        }
	}

	@Override
	public void onStop() {
		super.onStop();
		if (LocationHandler.locationPermissionGranted(this.mainAct)) {
			if (this.googleMap != null) {
				//noinspection MissingPermission
				this.googleMap.setMyLocationEnabled(false);
			}
		}
	}

	//***************************
	// Setup Field with Data
	//***************************

    @Override
    public void setupScreenWithData(Screen screenData) {

        super.setupScreenWithData(screenData);

        // map view:
        this.mapField = Field.getFieldByName(screenData.fields, "pharmacyMap");
        if (this.mapField != null && this.mapField.view != null) {
            this.mapView = (MapViewField) this.mapField.view;
            // No saved state is passed; onResume follows at once so the map renders without
            // waiting for the activity's resume.
            this.mapView.onCreate(null);
            this.mapView.onResume();

			// googleMap stays null until this callback runs, so earlier plotAddresses calls do
			// nothing.
			this.mapView.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {

					MapViewController.this.googleMap = googleMap;
                    MapViewController.this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    if (LocationHandler.locationPermissionGranted(MapViewController.this.mainAct)) {
                    	//noinspection MissingPermission
                        MapViewController.this.googleMap.setMyLocationEnabled(true);
                        MapViewController.this.googleMap.getUiSettings()
                                .setMyLocationButtonEnabled(true);
                    }
					MapViewController.this.googleMap.setBuildingsEnabled(true);
                    MapViewController.this.googleMap.getUiSettings().setCompassEnabled(true);
					// Default view first; plotAddresses then replaces it if any address geocodes.
					MapViewController.this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(MapViewController.this.defaultLocation, MapViewController.this.zoomLevel));
					MapViewController.this.plotAddresses();

					// Returning true consumes the tap and skips the map's default marker handling;
					// markers without title or snippet keep the default behaviour.
					MapViewController.this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
						@Override
						public boolean onMarkerClick(Marker clickedMarker) {

							if (clickedMarker.getTitle() != null && clickedMarker.getSnippet() != null) {
								MapViewController.this.openMarkerInMaps(clickedMarker);
								return true;
							} else {
								return false;
							}
						}
					});
				}
			});
		}
	}
	public final void openMarkerInMaps(final Marker clickedMarker) {

		// For a marker at 1.5, 2.5 titled "X" this builds "geo:1.5,2.5?q=1.5,2.5(X)", placing a
		// labelled pin at the same point the view centres on.
		final Uri googleMapsURL = Uri.parse("geo:" + clickedMarker.getPosition().latitude + "," + clickedMarker.getPosition().longitude + "?q=" + clickedMarker.getPosition().latitude + "," + clickedMarker.getPosition().longitude + "(" + clickedMarker.getTitle() + ")");

		final Intent googleMapsIntent = new Intent(Intent.ACTION_VIEW, googleMapsURL);
		// Limits the intent to the Maps app package instead of any geo handler.
		googleMapsIntent.setPackage("com.google.android.apps.maps");

		ArrayList<Field> alertActions = new ArrayList<>();
		// Okay
		String screenBarColor = this.screenData.barColor;
		Field okayAction = new Field();
		okayAction.title = ApiInstance.activityHelper.getLocalizedString("Okay");
		okayAction.color = screenBarColor;
		// The Okay button uses the bar colour unless it is empty or white; then it uses the
		// background colour, or lightBlue when that is white or clear too.
		if (screenBarColor.isEmpty() || screenBarColor.equalsIgnoreCase("white")) {
			if (screenData.backgroundColor.equalsIgnoreCase("white") || screenData.backgroundColor.equalsIgnoreCase("clear")) {
				okayAction.color = "lightBlue";
			} else {
				okayAction.color = screenData.backgroundColor;
			}
		}

		okayAction.clickActionListener = new ClickActionListener() {
			@Override
			public void onFieldClicked(Field f) {
				// The alert is dismissed before the external activity starts.
				MapViewController.this.mainAct.dismissAlertView(true);

				MapViewController.this.mainAct.startActivity(googleMapsIntent);
			}
		};
		alertActions.add(okayAction);

		// The cancel button uses the platform's cancel string and only closes the alert; only Okay
		// launches the intent.
		this.mainAct.showAlertView(ApiInstance.activityHelper.getLocalizedString("Go to Maps"), null, ApiInstance.activityHelper.getLocalizedString("You will be redirected to Google Maps"), this.activity.getString(android.R.string.cancel), alertActions, false, null);
	}

	//***************************
	// Getters / Setters
	//***************************

	public void setAddressDictionary(ArrayList<String> addressDictionary) {
		// Stores the list by reference; it is plotted only when plotAddresses next runs.
		this.addressDictionary = addressDictionary;
	}

}
