package junkinfo

/**
 * What the cleaner last reported about the junk: nothing yet, or the size that was cleaned.
 */
sealed class JunksStatus

/**
 * JunksIdle is a class, not an object, so each instance is new. Match it by type, not with ==.
 */
class JunksIdle : JunksStatus()

class JunkSizeUpdate(val size: Long) : JunksStatus()
