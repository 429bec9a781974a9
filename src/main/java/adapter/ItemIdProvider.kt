/*
 * Gives each list model a Long itemId that the model itself chooses.
 */
package adapter

/**
 * A list model that supplies its own stable item id.
 */
interface ItemIdProvider {
    val itemId: Long
}
