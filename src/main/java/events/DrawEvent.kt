package events

/** Posted on EventBus with the file of a finished drawing; the Create screen adds it to its canvas. */
class DrawEvent(val path: String)
