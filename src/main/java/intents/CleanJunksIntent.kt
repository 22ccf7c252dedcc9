package intents

/**
 * What the cleaner screen asks of its view model.
 */
sealed class CleanJunksIntent

/**
 * The objects are singletons, so an intent can be matched by identity.
 */
object StartScanIntent : CleanJunksIntent()

object LoadStorageIntent : CleanJunksIntent()

object StopIntent : CleanJunksIntent()

object ResetIntent : CleanJunksIntent()

/**
 * This is the only intent that carries data: the size to clean.
 */
class CleanBtnClick(@JvmField val size: Long) : CleanJunksIntent()
