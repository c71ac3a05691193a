package com.evmebex.android.friends.bean;

import java.util.ArrayList;

/** One page of a follow, fan or friend list and the list's total count. */
public class FocusonItem {
    private String count;
    private ArrayList<FocusonBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<FocusonBean> getList() {
        return list;
    }

    public void setList(ArrayList<FocusonBean> list) {
        this.list = list;
    }
}
