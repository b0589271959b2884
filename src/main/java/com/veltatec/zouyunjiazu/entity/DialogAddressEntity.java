package com.veltatec.zouyunjiazu.entity;

/**
 * One pickup place in the address dialog: its name and address.
 */
public class DialogAddressEntity {
    private String name;
    private String address;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
