package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github;

import com.meitu.countrylocation.LocationBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * One row of the country list: the country's name, its index letter (the first letter of the
 * name's pinyin, or "#" when that is not a letter) and its location.
 */
public class CountryItem {
    private final String name;
    private final String index;
    private final LocationBean location;

    private CountryItem(LocationBean location) {
        this.location = location;
        this.name = location.getCountry() == null ? "" : location.getCountry();
        String pinyin = PinyinUtil.toPinyin(name);
        char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        this.index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /**
     * One item per location, ordered by index letter ("#" last) and then by pinyin.
     */
    public static List<CountryItem> fromLocations(List<LocationBean> locations) {
        List<CountryItem> items = new ArrayList<>();
        for (LocationBean location : locations) {
            if (location != null) {
                items.add(new CountryItem(location));
            }
        }
        Collections.sort(items, (a, b) -> {
            if (!a.index.equals(b.index)) {
                if ("#".equals(a.index)) {
                    return 1;
                }
                if ("#".equals(b.index)) {
                    return -1;
                }
                return a.index.compareTo(b.index);
            }
            return PinyinUtil.toPinyin(a.name).toLowerCase(Locale.US)
                    .compareTo(PinyinUtil.toPinyin(b.name).toLowerCase(Locale.US));
        });
        return items;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }

    public LocationBean getLocation() {
        return location;
    }
}
