/*
 * Nearby-user response: a list of CustomList entries, each with contact details, coordinates and a
 * marker view slot. lat and lng have setters, and callers attach the marker after reading.
 */
package com.raltevia.weixue_rn.model.httpmodel.course;

import com.raltevia.weixue_rn.vp.user.homepage.nearby.MyMarkerView;
import java.io.Serializable;
import java.util.List;

public class HttpNearby implements Serializable {
    private List<HttpNearby.CustomList> customer_list;

    public List<HttpNearby.CustomList> getCustomer_list() {
        return customer_list;
    }

    public static class CustomList implements Serializable {
        private String address;
        private String business;
        private String company;
        private String avatar;
        private String fullname;
        private String mobile;
        /**
         * transient, so Java serialization skips it: a deserialized copy has null here, and the
         * marker must be set again with setMyMarkerView.
         */
        private transient MyMarkerView myMarkerView;
        /**
         * Coordinates are strings that the setters can replace; parse them before placing a
         * marker.
         */
        private String lat;
        private String lng;

        public String getAddress() {
            return address;
        }

        public String getBusiness() {
            return business;
        }

        public String getCompany() {
            return company;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFullname() {
            return fullname;
        }

        public String getMobile() {
            return mobile;
        }

        public MyMarkerView getMyMarkerView() {
            return myMarkerView;
        }

        public void setMyMarkerView(MyMarkerView myMarkerView) {
            this.myMarkerView = myMarkerView;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
