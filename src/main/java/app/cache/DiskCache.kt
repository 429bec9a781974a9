/*
 * A two-slot file cache built on LruStore, in which slot 0 of each entry holds metadata and slot 1
 * holds data. Callers use string keys, which are hashed before they reach the store. get returns a
 * read-only Snapshot, and edit returns an Editor. Committing an Editor yields a fresh Snapshot,
 * and aborting it discards the write. clear and getSize lock on the store and initialize it before
 * touching its entries or size, so both see a loaded store.
 */
package app.cache

import java.io.IOException
import jk.a0_2
import jk.h_2
import jk.l_2
import jk.u_2
import vj.b_2

class DiskCache(
    maxSize: Long,
    directory: a0_2,
    fileSystem: u_2,
    taskRunner: b_2,
) : FileCache {
    override val fileSystem: l_2 = fileSystem

    val store = LruStore(fileSystem, directory, taskRunner, maxSize)

    // Entries are stored under the hex SHA-256 digest of the UTF-8 key.
    @Throws(IOException::class)
    override fun get(key: String): Snapshot? {
        return store.get(h_2.a_2.c(key).c("SHA-256").e())?.let(::Snapshot)
    }

    @Throws(IOException::class)
    override fun edit(key: String): Editor? {
        // This uses the same digest as get, so an entry written through edit can be read back with
        // the same key.
        return store.edit(h_2.a_2.c(key).c("SHA-256").e())?.let(::Editor)
    }

    override fun clear() {
        synchronized(store) {
            store.initialize()
            // The values are first copied into an array, so entries can be removed while looping
            // without iterating the live map.
            for (entry in store.lruEntries.values.toTypedArray()) {
                store.removeEntry(entry)
            }
            store.trimFailed = false
        }
    }

    override fun getSize(): Long {
        synchronized(store) {
            // Initializing under the same lock as clear means the size is never read in the middle
            // of a clear.
            store.initialize()
            return store.size
        }
    }

    // Index 0 holds the metadata file, index 1 the data file.
    class Snapshot(val storeSnapshot: LruStore.StoreSnapshot) : FileCache.CacheSnapshot {
        override val metadata: a0_2 get() = storeSnapshot.getSource(0)
        override val data: a0_2 get() = storeSnapshot.getSource(1)

        @Throws(IOException::class)
        override fun edit(): Editor? {
            return storeSnapshot.edit()?.let(::Editor)
        }

        override fun close() {
            storeSnapshot.close()
        }
    }

    class Editor(val storeEditor: LruStore.StoreEditor) {
        @Throws(IOException::class)
        fun metadataSink(): a0_2 = storeEditor.getSink(0)

        @Throws(IOException::class)
        fun dataSink(): a0_2 = storeEditor.getSink(1)

        /**
         * Returns null when the store yields no snapshot after committing.
         */
        @Throws(IOException::class)
        fun commit(): Snapshot? = storeEditor.commitAndGet()?.let(::Snapshot)

        @Throws(IOException::class)
        fun abort() {
            // Completing with false abandons the edit instead of publishing it.
            storeEditor.complete(false)
        }
    }
}
