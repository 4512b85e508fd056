/* Part of the stand-in for the AMap search SDK: the places of places.tsv. */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Places {

    /** Each row: name, province, city, township, address, latitude, longitude. */
    public static final List<String[]> ROWS = new BufferedReader(new InputStreamReader(Places.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))
            .lines().map(line -> line.split("\t")).collect(Collectors.toList());

    public static LatLonPoint point(String[] row) {
        return new LatLonPoint(Double.parseDouble(row[5]), Double.parseDouble(row[6]));
    }

    /** Metres from the point to the place, on a sphere of the earth's mean radius. */
    public static double distance(LatLonPoint point, String[] row) {
        LatLonPoint place = point(row);
        double a = Math.pow(Math.sin(Math.toRadians(place.getLatitude() - point.getLatitude()) / 2), 2)
                + Math.cos(Math.toRadians(point.getLatitude())) * Math.cos(Math.toRadians(place.getLatitude()))
                * Math.pow(Math.sin(Math.toRadians(place.getLongitude() - point.getLongitude()) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The places, nearest to the point first. */
    public static Stream<String[]> nearestFirst(LatLonPoint point) {
        return ROWS.stream().sorted(Comparator.comparingDouble(row -> distance(point, row)));
    }

    /** Results come on the main thread after the call returns. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
