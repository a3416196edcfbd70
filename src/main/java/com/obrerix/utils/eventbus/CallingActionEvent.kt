/*
 * Event-bus payload carrying a calling flag together with phone and name strings.
 */
package com.obrerix.utils.eventbus

class CallingActionEvent(val isCalling: Boolean, val phone: String, val name: String)
