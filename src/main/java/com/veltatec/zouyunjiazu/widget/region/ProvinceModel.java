/*
 * Holds a province name and its list of CityModel entries, the top of the region tree; the list is
 * kept by reference, so later changes the caller makes to it show through getCityList.
 */
package com.veltatec.zouyunjiazu.widget.region;

import java.util.List;

/**
 * 省份对象
 */
public class ProvinceModel {

    public ProvinceModel() {
    }

    private String name;
    private List<CityModel> cityList;

    public List<CityModel> getCityList() {
        return cityList;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ProvinceModel [name=" + name + ", cityList=" + cityList + "]";
    }

    public ProvinceModel(String name, List<CityModel> cityList) {
        super();
        this.name = name;
        this.cityList = cityList;
    }

}
