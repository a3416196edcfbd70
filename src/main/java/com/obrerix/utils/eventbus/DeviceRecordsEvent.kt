/*
 * Event-bus payload wrapping one DeviceRecord in its data property for subscribers.
 */
package com.obrerix.utils.eventbus

import com.obrerix.model.DeviceRecord

class DeviceRecordsEvent(val data: DeviceRecord)
