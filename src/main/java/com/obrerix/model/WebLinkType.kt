/*
 * Lists the kinds a WebLink can take, from plain links and apps to toggles.
 */
package com.obrerix.model

enum class WebLinkType {
    Link, Application, Widget, BreakLine, Clear, RefreshMainView, DayToday, Sunrise, Sunset, Cpu, Blank, AddBlankRecord
    , MsgToggle, AddressToggle, SpeakerToggle
}
