package com.obrerix.model

/**
 * Seven action kinds with no attached values, such as CALL and COPY.
 */
enum class TextActionType {
    CALL, SMS, QM, WEB, MAP, COPY, APPT
}
