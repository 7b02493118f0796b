package com.zaltevex.fawrypay.models;

import java.io.Serializable;

import rg.b_2;

/**
 * Leaf of the governorate, city, area and street chain. Unlike Area and City, it has no nested
 * list and no plain name field.
 */
public final class Street implements Serializable {
    @b_2("id")
    private Integer id;
    @b_2("namePrimaryLang")
    private String namePrimaryLang;
    @b_2("nameSecondaryLang")
    private String nameSecondaryLang;
    @b_2("code")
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

    public final void setCode(String str) {
        this.code = str;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setNamePrimaryLang(String str) {
        this.namePrimaryLang = str;
    }

    public final void setNameSecondaryLang(String str) {
        this.nameSecondaryLang = str;
    }
}
