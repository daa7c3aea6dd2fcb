/*
 * Event posted on the default EventBus once a sub-company is added, with IsRefresh true.
 */
package com.garnenor.suyunbang.eventmodel;

public class AddCompanyEventNew {

    public boolean IsRefresh;

    public AddCompanyEventNew(boolean IsRefresh) {
        this.IsRefresh = IsRefresh;
    }
}
