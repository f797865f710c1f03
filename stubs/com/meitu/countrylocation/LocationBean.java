// Stand-in for the outside meitu country-location library's result: the country the device is in.
package com.meitu.countrylocation;

public class LocationBean {
    private String country;
    private String country_code;
    private String country_en;

    public String getCountry() {
        return country;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_en() {
        return country_en;
    }
}
