/*
 * Records one year row for a user: a row id, the year kept as a string rather than a number, and
 * the user id; the empty constructor leaves all three null.
 */
package com.evmebex.android.reyard.bean.dbbean;

/**
 * 圈子动态年份缓存表: a year for which the user has feeds.
 */
public class DbYearBean {

    public Long id;
    public String year;
    public String userId;

    public DbYearBean(Long id, String year, String userId) {
        this.id = id;
        this.year = year;
        this.userId = userId;
    }

    public DbYearBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getYear() {
        return this.year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
