package com.zaltevex.fawrypay.utils

/** The state of a Resource: the payment SDK's calls post loading, then success or error. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
