/*
 * Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps), a map renderer that no
 * registry here serves for the support library: it keeps the markers and the camera it is given
 * and shows them as text in its SupportMapFragment's plain view. No tiles are drawn.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;
    private TextView view;

    GoogleMap() {
    }

    void attach(TextView view) {
        this.view = view;
        render();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        render();
        return marker;
    }

    /** The plain view takes no touches, so no marker is ever clicked. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
        render();
    }

    public void clear() {
        markers.clear();
        render();
    }

    private void render() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder("Peta");
        if (cameraPosition != null && cameraPosition.target != null) {
            text.append(String.format(Locale.US, "\n%.4f, %.4f (zoom %.0f)",
                    cameraPosition.target.latitude, cameraPosition.target.longitude, cameraPosition.zoom));
        }
        for (Marker marker : markers) {
            LatLng p = marker.getPosition();
            text.append(String.format(Locale.US, "\n\u25CF %.4f, %.4f", p.latitude, p.longitude));
        }
        view.setText(text);
    }
}
