package com.obrerix.view.widget.datepickerline;

/**
 * Listener used to get notified when a new date has been selected.
 */
public interface OnDateSelectedListener {
    /**
     * Callback invoked when selected state changes on a date.
     * @param year The year of the date that was selected.
     * @param month The month of the date that was selected.
     * @param day The day of the date that was selected.
     * @param dayOfWeek The dayOfWeek of the date that was selected.
     * @param selected A boolean indicating if the date is selected or not.
     */
    void onDateSelected(int year, int month, int day, int dayOfWeek, boolean selected);

    /**
     * Callback invoked when selected state changes on a disabled date.
     * @param year The year of the date that was selected.
     * @param month The month of the date that was selected.
     * @param day The day of the date that was selected.
     * @param dayOfWeek The dayOfWeek of the date that was selected.
     * @param selected A boolean indicating if the date is selected or not.
     */
    void onDisabledDateSelected(int year, int month, int day, int dayOfWeek, boolean selected);
}
