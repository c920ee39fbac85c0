// Part of the Baidu location/map SDK stand-in (no such class in the SDK): the device's position, read
// from a settings file instead of GPS or the network. The file is the system property
// "baidu.location.file" or else stubs/location.properties (relative to the working folder); UTF-8 keys
// lat, lng, city, and optionally district, address. Read on each call, so a test can change it.
package com.baidu.location;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class DevicePosition {
    public final double latitude;
    public final double longitude;
    public final String city;
    public final String district;
    public final String address;

    private DevicePosition(Properties p) {
        latitude = Double.parseDouble(p.getProperty("lat").trim());
        longitude = Double.parseDouble(p.getProperty("lng").trim());
        city = p.getProperty("city");
        district = p.getProperty("district");
        address = p.getProperty("address");
    }

    /** The configured position, or null when the file is missing or has no valid lat/lng. */
    public static DevicePosition read() {
        File file = new File(System.getProperty("baidu.location.file", "stubs/location.properties"));
        Properties p = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            p.load(in);
            return new DevicePosition(p);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
