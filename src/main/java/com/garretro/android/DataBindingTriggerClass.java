/*
 * Declares an empty public class that has no fields or methods.
 */
package com.garretro.android;

public class DataBindingTriggerClass {
}
