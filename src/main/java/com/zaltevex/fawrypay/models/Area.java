/*
 * Holds one area of a city: id, display name, names in two languages, a code and the streets it
 * contains, all filled from JSON by Gson or set through setters. Area is the middle-lower level of
 * the Governorate, City, Area, Street chain. Every field is nullable, id included, because it is a
 * boxed Integer.
 */
package com.zaltevex.fawrypay.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class Area implements Serializable {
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
     * Gson fills this from the JSON key "streetDataModels", so the field name can change without
     * affecting parsing, but the annotation value cannot.
     */
    @SerializedName("streetDataModels")
    private List<Street> streets;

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

    /**
     * Returns the stored list itself, so a caller that changes it changes this Area's streets too;
     * it is null until set or parsed.
     */
    public final List<Street> getStreets() {
        return this.streets;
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

    public final void setStreets(List<Street> streets) {
        this.streets = streets;
    }
}
