/*
 * Holds a district or county name with its area id, the leaf level of the region tree under
 * CityModel; both are plain strings stored as given, and either may stay null.
 */
package com.veltatec.zouyunjiazu.widget.region;

/**
 * 地区/县对象
 */
public class DistrictModel {

    public DistrictModel() {
    }

    private String name;
    private String areaId;

    public String getAreaId() {
        return areaId;
    }

    public String getName() {
        return name;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DistrictModel [name=" + name + ", areaId=" + areaId + "]";
    }

    public DistrictModel(String name, String areaId) {
        super();
        this.name = name;
        this.areaId = areaId;
    }

}
