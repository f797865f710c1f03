// Stand-in for the outside meitu account SDK's place (country, province, city) record.
package com.meitu.library.account.city.util;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountSdkPlace implements Serializable {
    public Country country;
    public Province province;
    public City city;

    public AccountSdkPlace(Country country, Province province, City city) {
        this.country = country;
        this.province = province;
        this.city = city;
    }

    public static class Country implements Serializable {
        public int id;
        public String name;
        public ArrayList<Province> provinceArrayList;
    }

    public static class Province implements Serializable {
        public int id;
        public String name;
        public ArrayList<City> cityArrayList;
    }

    public static class City implements Serializable {
        public int id;
        public String name;
    }
}
