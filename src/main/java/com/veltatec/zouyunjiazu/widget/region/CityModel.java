/*
 * Holds one city's name and its district list, the middle level of a province, city and district
 * tree built with ProvinceModel and DistrictModel; values are stored as given, with no checks.
 */
package com.veltatec.zouyunjiazu.widget.region;

import java.util.List;

/**
 * 城市对象
 */
public class CityModel {

    public CityModel() {
    }

    private String name;
    private List<DistrictModel> districtList;

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public String getName() {
        return name;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The district list's own toString is embedded, so printing a city prints every district in
     * it.
     */
    @Override
    public String toString() {
        return "CityModel [name=" + name + ", districtList=" + districtList
                + "]";
    }

    public CityModel(String name, List<DistrictModel> districtList) {
        super();
        this.name = name;
        this.districtList = districtList;
    }
}
