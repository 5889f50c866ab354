package home

/**
 * A screen that shows the home tabs and one tab's content at a time.
 */
interface TabsHost
