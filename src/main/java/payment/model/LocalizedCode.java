/*
 * Gson-mapped code entry holding a code, a numeric id, Arabic and English names, and a swfCode,
 * all readable and writable.
 */
package payment.model;

import com.google.gson.annotations.SerializedName;

public final class LocalizedCode {

    @SerializedName("code")
    private String code;

    /**
     * Primitive int, so a missing id reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("id")
    private int id;

    /**
     * Callers choose nameAR or nameEN themselves; no method here picks a name by language.
     */
    @SerializedName("nameAR")
    private String nameAR;

    @SerializedName("nameEN")
    private String nameEN;

    @SerializedName("swfCode")
    private String swfCode;

    public final String getCode() {
        return this.code;
    }

    public final int getId() {
        return this.id;
    }

    public final String getNameAR() {
        return this.nameAR;
    }

    public final String getNameEN() {
        return this.nameEN;
    }

    public final String getSwfCode() {
        return this.swfCode;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setNameAR(String nameAR) {
        this.nameAR = nameAR;
    }

    public final void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public final void setSwfCode(String swfCode) {
        this.swfCode = swfCode;
    }
}
