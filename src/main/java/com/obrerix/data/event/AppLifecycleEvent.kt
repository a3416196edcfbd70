package com.obrerix.data.event

import androidx.lifecycle.Lifecycle

/**
 * Event-bus message carrying one process lifecycle event, with no other state.
 */
class AppLifecycleEvent(val event: Lifecycle.Event)
