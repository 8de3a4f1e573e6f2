package events

/** Posted on EventBus when a package or one of its images is deleted, so the packages list reloads. */
class DeleteEvent
