/*
 * The constructor parses a province-and-city text table into Province objects, each owning a list
 * of City objects. Later calls answer lookups by id. Parsing happens once. To get from a province
 * id to a city, call findProvince and then Province.findCity on the result.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市表。文本格式为 "省id|省名|市id:市名,市id:市名;" 一省一段（见 ShareTypeConstants.DISTRICT_DATA）。
 */
public class District extends DbEntity implements Serializable {

    private final List<Province> provinces = new ArrayList<>();

    /**
     * Null data throws NullPointerException. For example, "11|P|1101:A,1102:B;12|Q" yields
     * province 11 with cities 1101 and 1102, then province 12 with no cities.
     */
    public District(String data) {
        for (String segment : data.split(";")) {
            // Trimming lets segments be separated by spaces or newlines. A segment with no "|",
            // such as the empty one in ";;", has a single part and is skipped.
            String[] parts = segment.trim().split("\\|");
            if (parts.length < 2) {
                continue;
            }
            Province province = new Province(parts[0], parts[1]);
            if (parts.length > 2) {
                // City entries are not trimmed. Any entry that does not split into exactly an id
                // and a name, such as "1101" or "a:b:c", is dropped without notice.
                for (String city : parts[2].split(",")) {
                    String[] c = city.split(":");
                    if (c.length == 2) {
                        province.cities.add(new City(c[0], c[1]));
                    }
                }
            }
            provinces.add(province);
        }
    }

    public List<Province> getProvinces() {
        return provinces;
    }

    /** 按 id 找省，没有时为 null */
    public Province findProvince(String provinceId) {
        for (Province province : provinces) {
            // Scans the list in order and returns the first match, so with duplicate ids the
            // earlier segment wins. Parsed ids are never null, so a null argument simply returns
            // null.
            if (province.province_id.equals(provinceId)) {
                return province;
            }
        }
        return null;
    }

    public static class City extends DbEntity implements Serializable {
        private String city_id;
        private String city_name;

        public City(String city_id, String city_name) {
            this.city_id = city_id;
            this.city_name = city_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }
    }

    public static class Province extends DbEntity implements Serializable {
        private String province_id;
        private String province_name;
        /**
         * Filled by the District constructor, which as the enclosing class can reach this private
         * list directly.
         */
        private final List<City> cities = new ArrayList<>();

        public Province(String province_id, String province_name) {
            this.province_id = province_id;
            this.province_name = province_name;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public List<City> getCities() {
            return cities;
        }

        /** 按 id 找市，没有时为 null */
        public City findCity(String cityId) {
            for (City city : cities) {
                if (city.city_id.equals(cityId)) {
                    return city;
                }
            }
            return null;
        }
    }
}
