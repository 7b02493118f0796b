/*
 * An error payload that Gson maps by its serialized field names and that is also a throwable
 * Exception carrying a message, an error list, a name and a numeric code.
 */
package com.lorvonex.network.model.response

import com.google.gson.annotations.SerializedName

class ErrorResponse(
        message: String? = null,
        errorList: ArrayList<Any> = arrayListOf(),
        name: String? = null,
        code: Int = 0
) : Exception() {
    @SerializedName("errorList")
    val errorList: ArrayList<Any>

    /**
     * Overrides Throwable.message, so code that reads the exception's message gets the server
     * text.
     */
    @SerializedName("message")
    override val message: String?
    var name: String?
    var code: Int

    init {
        this.message = message
        this.errorList = errorList
        this.name = name
        this.code = code
    }

    /**
     * Uses a non-empty message first, then name, then an empty string, and trims the result. For
     * example, message "" with name "Unauthorized" gives "Unauthorized".
     */
    override fun toString(): String {
        var errMsg = ""
        if (message != null && message!!.isNotEmpty()) {
            errMsg += message
        } else if (name != null) {
            errMsg += name
        }
        return errMsg.trim()
    }
}
