/*
 * Holds one governorate, the top of the Governorate, City, Area, Street location chain: id,
 * display name, names in two languages, a code and its cities. Gson fills the fields from JSON
 * keys and setters can replace them. Every field is nullable, and the nested cities carry their
 * own areas and streets.
 */
package com.zaltevex.fawrypay.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class Governorate implements Serializable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("namePrimaryLang")
    private String namePrimaryLang;
    @SerializedName("nameSecondaryLang")
    private String nameSecondaryLang;
    @SerializedName("code")
    private String code;
    /**
     * The JSON key is "cityDataModels"; changing the annotation value breaks parsing of the nested
     * cities.
     */
    @SerializedName("cityDataModels")
    private List<City> cities;

    /**
     * Returns the stored list itself, shared with this Governorate; it is null until set or
     * parsed.
     */
    public final List<City> getCities() {
        return this.cities;
    }

    public final String getCode() {
        return this.code;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNamePrimaryLang() {
        return this.namePrimaryLang;
    }

    public final String getNameSecondaryLang() {
        return this.nameSecondaryLang;
    }

    public final void setCities(List<City> cities) {
        this.cities = cities;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNamePrimaryLang(String namePrimaryLang) {
        this.namePrimaryLang = namePrimaryLang;
    }

    public final void setNameSecondaryLang(String nameSecondaryLang) {
        this.nameSecondaryLang = nameSecondaryLang;
    }
}
