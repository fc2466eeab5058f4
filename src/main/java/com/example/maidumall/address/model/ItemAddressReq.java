/*
 * Plain data holder for one region entry: each of its ten fields is private with a matching getter
 * and setter, and no method checks, converts or defaults a value beyond Java's own 0 and null.
 */
package com.example.maidumall.address.model;

/**
 * One region (province, city or area) as shown in the AddressSelector list.
 */
public class ItemAddressReq {

    private int id;
    private String name;
    /** pinyin initial used for sorting */
    private String initial;
    private int agency_id;
    private String area;
    /** parent region id */
    private int fid;
    private int leiid;
    private int region_type;
    private int show;
    private int sort;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * AddressSelector writes this name into the current tab and later finds the picked row by
     * equals on it, so if two entries of one level share a name, the first of them is highlighted.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * If any entry in a list passed to AddressSelector.setCities returns null here, that list is
     * neither sorted nor shown with initials.
     */
    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public int getAgency_id() {
        return agency_id;
    }

    public void setAgency_id(int agency_id) {
        this.agency_id = agency_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getLeiid() {
        return leiid;
    }

    public void setLeiid(int leiid) {
        this.leiid = leiid;
    }

    public int getRegion_type() {
        return region_type;
    }

    public void setRegion_type(int region_type) {
        this.region_type = region_type;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
