package app.collage

/** The screen that opened the background colour sheet; the sheet paints its collage. */
interface HostFragment
