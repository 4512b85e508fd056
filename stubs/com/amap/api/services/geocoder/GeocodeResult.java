/* Stand-in for the AMap search SDK's GeocodeResult. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
