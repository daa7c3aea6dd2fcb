/*
 * Holder for CityBean, a Serializable name and code pair, so a list of cities can go into an
 * Intent extra.
 */
package com.garnenor.suyunbang.model;

import java.io.Serializable;

public class CitybenNew {

    public static class ProvinceBean {

        public static class CityBean implements Serializable {

            private String name;
            private String code;

            public String getName() { return name; }
            public String getCode() { return code; }
        }
    }
}
