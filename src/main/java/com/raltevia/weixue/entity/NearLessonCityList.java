/*
 * Holds hot city names as plain strings and a list of Province entries, each with a public name
 * and a list of City entries.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class NearLessonCityList extends DbEntity implements Serializable {

    private List<String> hotCityList;
    private List<Province> province_list;

    public List<String> getHotCityList() {
        return hotCityList;
    }

    public List<Province> getProvince_list() {
        return province_list;
    }


    public static class City extends DbEntity implements Serializable {
        public String name;
        /**
         * The name field is public, while isChecked can be set but has no getter in this class.
         */
        private boolean isChecked;

        public String getName() {
            return name;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }

    public static class Province extends DbEntity implements Serializable {
        /**
         * This field has no initializer, so getCity_list returns null until the list is filled.
         */
        private List<City> city_list;
        public String name;

        public List<City> getCity_list() {
            return city_list;
        }
    }
}
