package extras

/**
 * An implementation of [Extras] that is mutable.
 */
class MutableExtras(initialExtras: Extras = ExtrasDefaults.empty) : Extras() {
    /**
     * Entries from initialExtras are copied in once, at construction.
     */
    init {
        map.putAll(initialExtras.map)
    }
}
