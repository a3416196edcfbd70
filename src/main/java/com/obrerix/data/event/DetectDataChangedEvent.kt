/*
 * A stateless singleton whose type alone carries the signal.
 */
package com.obrerix.data.event

object DetectDataChangedEvent
