package com.zaltevex.fawrypay.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Address category with an id, a code and names in two languages. Companion exposes the three
 * fixed codes.
 */
public final class AddressType implements Serializable {

    /**
     * Read-only access to the fixed codes "HOME", "WORK" and "OTHER".
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getHome() {
            return AddressType.home;
        }

        public final String getOther() {
            return AddressType.other;
        }

        public final String getWork() {
            return AddressType.work;
        }
    }

    @SerializedName("id")
    private String id;
    @SerializedName("code")
    private String code;
    @SerializedName("namePrimaryLang")
    private String namePrimaryLang;
    @SerializedName("nameSecondaryLang")
    private String nameSecondaryLang;

    private static final String home = "HOME";
    private static final String work = "WORK";
    private static final String other = "OTHER";

    public AddressType() {
    }

    /**
     * Sets only the code. The id and both names stay null.
     */
    public AddressType(String str) {
        this();
        this.code = str;
    }

    public AddressType(String str, String str2, String namePrimaryLang, String nameSecondaryLang) {
        this();
        this.id = str;
        this.code = str2;
        this.namePrimaryLang = namePrimaryLang;
        this.nameSecondaryLang = nameSecondaryLang;
    }

    /* synthetic */ public AddressType(String str, String str2, String str3, String str4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of i replaces str3 with null and bit 8 replaces str4. For example, i = 12 leaves
        // both names null, while id and code still come from str and str2.
        this(str, str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getId() {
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

    public final void setId(String str) {
        this.id = str;
    }

    public final void setNamePrimaryLang(String str) {
        this.namePrimaryLang = str;
    }

    public final void setNameSecondaryLang(String str) {
        this.nameSecondaryLang = str;
    }

    public static final Companion Companion = new Companion(null);
}
