/*
 * Plain holder of two public strings, name and uid, with getters.
 */
package com.rey.android.groups;

public class GroupData {

    public String name;
    public String uid;


    public String getName(){
        return name;
    }

    public String getUid(){
        return uid;
    }
}
