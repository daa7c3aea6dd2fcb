/*
 * Gson model of a sub-company list. DataBean is Serializable, so one row can travel as the "Data"
 * extra that BranchDetailsNew_Activity2 reads.
 */
package com.garnenor.suyunbang.model;

import java.io.Serializable;
import java.util.List;

public class BranchListBeanNew {

    private String message;
    private List<DataBean> data;

    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {

        private String full_name;

        public String getFull_name() { return full_name; }
    }
}
