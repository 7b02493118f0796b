/*
 * Holds an address type record with an id, a code and names in two languages, all nullable
 * strings, that Gson reads from JSON and that Java serialization can write. The three type codes
 * "HOME", "WORK" and "OTHER" are private constants reached only through the Companion getters on
 * the shared static Companion instance, for example AddressType.Companion.getHome(). The
 * one-argument constructor sets only the code and leaves id and both names null.
 */
package com.zaltevex.fawrypay.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class AddressType implements Serializable {

    /**
     * Holds no state; each getter returns one of the outer class's private constants.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this public constructor is the one the static Companion
         * field below calls, passing null.
         */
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
     * A record built this way can carry a type code such as "HOME" without the id or display
     * names.
     */
    public AddressType(String code) {
        this();
        this.code = code;
    }

    public AddressType(String id, String code, String namePrimaryLang, String nameSecondaryLang) {
        this();
        this.id = id;
        this.code = code;
        this.namePrimaryLang = namePrimaryLang;
        this.nameSecondaryLang = nameSecondaryLang;
    }

    /* synthetic */ public AddressType(String id, String code, String namePrimaryLang, String nameSecondaryLang, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of mask replaces namePrimaryLang with null and bit 8 replaces nameSecondaryLang.
        // For example, mask = 12 leaves both names null, while id and code are still passed on.
        this(id, code, (mask & 4) != 0 ? null : namePrimaryLang, (mask & 8) != 0 ? null : nameSecondaryLang);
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

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setNamePrimaryLang(String namePrimaryLang) {
        this.namePrimaryLang = namePrimaryLang;
    }

    public final void setNameSecondaryLang(String nameSecondaryLang) {
        this.nameSecondaryLang = nameSecondaryLang;
    }

    /**
     * The single Companion instance, created with a null marker, which the constructor does not
     * use.
     */
    public static final Companion Companion = new Companion(null);
}
