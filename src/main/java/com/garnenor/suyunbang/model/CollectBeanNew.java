/*
 * Gson model of the collection list: a message plus one DataBean per collected company, filled
 * from JSON keys of the same names and read through getters only.
 */
package com.garnenor.suyunbang.model;

import java.util.List;

public class CollectBeanNew {

    private String message;
    private List<DataBean> data;

    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {

        /**
         * The collection's own id, distinct from company_id; in the tests, collection 4 belongs to
         * company 3.
         */
        private int id;
        private int company_id;
        private String company_logo;
        private String company_name;
        private String company_address;
        private String created_at;
        private String main_line;

        public int getId() { return id; }
        public int getCompany_id() { return company_id; }
        public String getCompany_logo() { return company_logo; }
        public String getCompany_name() { return company_name; }
        public String getCompany_address() { return company_address; }
        public String getCreated_at() { return created_at; }
        public String getMain_line() { return main_line; }
    }
}
