/*
 * Holds a street's id, code and names in two languages, which Gson maps from JSON keys. It is the
 * innermost level of the Governorate, City, Area, Street chain, reached through Area.getStreets().
 * All fields are nullable, and the class only stores and returns them.
 */
package com.zaltevex.fawrypay.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Street implements Serializable {
    /**
     * Boxed, so a street parsed without an "id" key keeps null rather than 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("namePrimaryLang")
    private String namePrimaryLang;
    @SerializedName("nameSecondaryLang")
    private String nameSecondaryLang;
    @SerializedName("code")
    private String code;

    public final String getCode() {
        return this.code;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getNamePrimaryLang() {
        return this.namePrimaryLang;
    }

    public final String getNameSecondaryLang() {
        return this.nameSecondaryLang;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setNamePrimaryLang(String namePrimaryLang) {
        this.namePrimaryLang = namePrimaryLang;
    }

    public final void setNameSecondaryLang(String nameSecondaryLang) {
        this.nameSecondaryLang = nameSecondaryLang;
    }
}
