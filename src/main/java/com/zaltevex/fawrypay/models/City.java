/*
 * Holds one city: id, display name, names in two languages, a code and its areas, filled from JSON
 * by Gson or through setters. City sits between Governorate and Area in the location chain. Java
 * serialization of a City also writes its areas and their streets, which needs Area and Street to
 * be Serializable, as they are.
 */
package com.zaltevex.fawrypay.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class City implements Serializable {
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
     * The JSON key is "areaDataModels"; the field name itself plays no part in parsing.
     */
    @SerializedName("areaDataModels")
    private List<Area> areas;

    /**
     * Returns the stored list, not a copy; it is null until set or parsed.
     */
    public final List<Area> getAreas() {
        return this.areas;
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

    public final void setAreas(List<Area> areas) {
        this.areas = areas;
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
