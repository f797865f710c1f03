/*
 * Data object parsed from the nearby-places JSON response by NearbyTask with Gson. It holds a
 * code, a message and a list of waypoints, each with distance, hint, location, name and nodes.
 * NearbyTask turns it into a plain list of names through either getValidWaypointNames or
 * getTestWaypointNames. Both methods fill and return the same cached validWaypointNames list, so
 * whichever one is called first on an instance decides what both return afterwards.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.location;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Nearby implements Serializable {

    private String code;
    private String message;
    private List<Nearby.WaypointsBean> waypoints;
    /**
     * Lazily built cache shared by both name getters.
     */
    private List<String> validWaypointNames;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Ignores the parsed waypoints and returns a fixed list of sample names. If either getter has
     * already run on this instance, the cached list is returned instead.
     */
    public List<String> getTestWaypointNames() {
        if (validWaypointNames != null) {
            return validWaypointNames;
        }

        validWaypointNames = new ArrayList<>();
        validWaypointNames.add(("软件园二期"));
        validWaypointNames.add(("正莲寺桥"));
        validWaypointNames.add(("望海路8号"));
        validWaypointNames.add(("望海路6号"));
        validWaypointNames.add(("国道43号"));
        validWaypointNames.add(("望海路18号"));
        validWaypointNames.add(("示例科技公司"));
        validWaypointNames.add(("佰翔酒店"));
        validWaypointNames.add(("中国移动咪咕动漫有限公司"));
        validWaypointNames.add(("厦门市软件园"));
        validWaypointNames.add(("腾讯众创空间（厦门）"));
        validWaypointNames.add(("厦门大学出版社"));
        validWaypointNames.add(("软件园二期篮球场"));
        validWaypointNames.add(("中国移动公司"));
        validWaypointNames.add(("厦门吉比特网络技术股份有限公司"));
        validWaypointNames.add(("四三九九网络股份有限公司"));
        validWaypointNames.add(("吉联"));
        validWaypointNames.add(("美亚柏科大厦"));
        validWaypointNames.add(("吉比特大厦"));
        validWaypointNames.add(("星巴克（厦门软件园分店）"));
        validWaypointNames.add(("四季酒家"));
        return validWaypointNames;
    }

    public List<String> getValidWaypointNames() {
        if (validWaypointNames != null) {
            return validWaypointNames;
        }

        // The cache is assigned before the empty check, so a response without waypoints caches and
        // returns an empty list.
        validWaypointNames = new ArrayList<>();

        if (waypoints == null || waypoints.isEmpty()) {
            return validWaypointNames;
        }

        for (Nearby.WaypointsBean waypoint : waypoints) {
            String name = waypoint.getName();
            // Blank names and repeats are skipped, and first-seen order is kept. For example,
            // names ["X", "", "Y", "X"] give ["X", "Y"].
            if (!TextUtils.isEmpty(name) && !validWaypointNames.contains(name)) {
                validWaypointNames.add(name);
            }
        }

        return validWaypointNames;
    }

    public List<Nearby.WaypointsBean> getWaypoints() {
        return waypoints;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setWaypoints(List<Nearby.WaypointsBean> waypoints) {
        this.waypoints = waypoints;
    }

    /**
     * One waypoint entry from the response; getValidWaypointNames reads only its name.
     */
    public static class WaypointsBean implements Serializable {

        private double distance;
        private String hint;
        private List<Double> location;
        private String name;
        private List<Long> nodes;

        public double getDistance() {
            return distance;
        }

        public String getHint() {
            return hint;
        }

        public List<Double> getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public List<Long> getNodes() {
            return nodes;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setLocation(List<Double> location) {
            this.location = location;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNodes(List<Long> nodes) {
            this.nodes = nodes;
        }
    }
}
