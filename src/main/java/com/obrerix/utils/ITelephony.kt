/*
 * Declares call control: ending a call, answering a ringing one, and silencing the ringer.
 */
package com.obrerix.utils

interface ITelephony {
    fun endCall(): Boolean
    fun answerRingingCall()
    fun silenceRinger()
}
