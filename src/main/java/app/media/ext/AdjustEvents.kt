package app.media.ext

/** The download and reward handlers' name for the event token map. */
typealias AdjustEvents = EventCodes
