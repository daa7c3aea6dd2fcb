/*
 * Gson fills message and data from JSON keys of the same names. After a failed request, data may
 * be null with only message set, so getData is read only in success.
 */
package com.garnenor.suyunbang.model;

// Answer of GET companies/{id} and POST company_sub: one company.
public class CompanyBeanNew {

    private String message;
    private DataBean data;

    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private String full_name;
        private String address;
        private String main_line;

        public String getFull_name() { return full_name; }
        public String getAddress() { return address; }
        public String getMain_line() { return main_line; }
    }
}
