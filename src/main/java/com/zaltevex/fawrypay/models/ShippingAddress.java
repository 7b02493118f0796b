/*
 * Holds a delivery address that Gson reads from and writes to JSON and that Java serialization can
 * write. The location is a chain of nested records, governorate, city, area and street, next to
 * free-text building, floor and apartment numbers, receiver details and an AddressType. The class
 * only stores values: getters return the stored objects themselves, so changing a returned Area
 * also changes this address. The selected and isDefault flags are primitives that start false,
 * while id and addNewAddress are boxed and may be null.
 */
package com.zaltevex.fawrypay.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ShippingAddress implements Serializable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("address")
    private String address;
    @SerializedName("addressType")
    private AddressType addressType;
    /**
     * Java serialization of an address with a non-null geolocation needs that object to be
     * serializable as well.
     */
    @SerializedName("geolocation")
    private Geolocation geolocation;
    @SerializedName("status")
    private String status;
    @SerializedName("receiverName")
    private String receiverName;
    @SerializedName("receiverMobile")
    private String receiverMobile;
    /**
     * These fields hold whole objects, so serializing an address also writes any cities, areas and
     * streets attached to them.
     */
    @SerializedName("governorate")
    private Governorate governorate;
    @SerializedName("city")
    private City city;
    @SerializedName("area")
    private Area area;
    @SerializedName("street")
    private Street street;
    /**
     * Floor, apartment and building numbers are kept as strings exactly as given; no numeric check
     * is applied.
     */
    @SerializedName("floorNumber")
    private String floorNumber;
    @SerializedName("apartmentNumber")
    private String apartmentNumber;
    @SerializedName("buildingNumber")
    private String buildingNumber;
    /**
     * Boxed, so it has three states: true, false, or null when it was never set or was absent from
     * JSON.
     */
    @SerializedName("addNewAddress")
    private Boolean addNewAddress;
    @SerializedName("selected")
    private boolean selected;
    /**
     * The JSON key "isDefault" maps to this field, which is read through isDefault() and written
     * through setDefault().
     */
    @SerializedName("isDefault")
    private boolean isDefault;

    public final Boolean getAddNewAddress() {
        return this.addNewAddress;
    }

    public final String getAddress() {
        return this.address;
    }

    public final AddressType getAddressType() {
        return this.addressType;
    }

    public final String getApartmentNumber() {
        return this.apartmentNumber;
    }

    public final Area getArea() {
        return this.area;
    }

    public final String getBuildingNumber() {
        return this.buildingNumber;
    }

    public final City getCity() {
        return this.city;
    }

    public final String getFloorNumber() {
        return this.floorNumber;
    }

    public final Geolocation getGeolocation() {
        return this.geolocation;
    }

    public final Governorate getGovernorate() {
        return this.governorate;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getReceiverMobile() {
        return this.receiverMobile;
    }

    public final String getReceiverName() {
        return this.receiverName;
    }

    /**
     * The boolean getter is named getSelected, not isSelected, so callers look for that name.
     */
    public final boolean getSelected() {
        return this.selected;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Street getStreet() {
        return this.street;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final void setAddNewAddress(Boolean addNewAddress) {
        this.addNewAddress = addNewAddress;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAddressType(AddressType addressType) {
        this.addressType = addressType;
    }

    public final void setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
    }

    public final void setArea(Area area) {
        this.area = area;
    }

    public final void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public final void setCity(City city) {
        this.city = city;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public final void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public final void setGovernorate(Governorate governorate) {
        this.governorate = governorate;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public final void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setStreet(Street street) {
        this.street = street;
    }
}
