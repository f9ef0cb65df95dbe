package unnamed

/**
 * The radio repository.
 */
interface RadioRepository {
    suspend fun refreshRadios()
}
