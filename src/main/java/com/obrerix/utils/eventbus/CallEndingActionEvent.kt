/*
 * Event-bus payload that wraps a single CallMessage for subscribers to read.
 */
package com.obrerix.utils.eventbus

import com.obrerix.model.CallMessage

class CallEndingActionEvent(val callMessage: CallMessage)
