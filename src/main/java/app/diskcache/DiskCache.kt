/*
 * Wraps a DiskLruCache as a Cache whose keys are stored as SHA-256 hex digests and whose entries
 * have two clean files, metadata at index 0 and data at index 1. Committing an Editor yields a
 * Snapshot, and editing a Snapshot yields an Editor, each swap done inside a block synchronized on
 * the journal.
 */
package app.diskcache

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import tasks.TaskRunner

class DiskCache(
  maxSize: Long,
  fileSystem: FileSystem,
  directory: Path,
  taskRunner: TaskRunner
) : Cache {
  val journal = DiskLruCache(
    maxSize = maxSize,
    fileSystem = fileSystem,
    directory = directory,
    taskRunner = taskRunner
  )

  override val fileSystem: FileSystem = fileSystem

  // Entries are stored under the SHA-256 hex digest of the key.
  override fun edit(key: String): Editor? {
    // Any key, of any length or characters, becomes a fixed 64-character hex name; a null editor
    // from the journal gives null here.
    return journal.edit(key.encodeUtf8().sha256().hex())?.let(::Editor)
  }

  override fun get(key: String): Snapshot? {
    return journal.get(key.encodeUtf8().sha256().hex())?.let(::Snapshot)
  }

  class Snapshot(val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
    override fun close() {
      snapshot.close()
    }

    override val metadata: Path
      get() {
        // A closed snapshot refuses to hand out paths instead of returning them.
        if (snapshot.closed) throw IllegalStateException("snapshot is closed")
        return snapshot.entry.cleanFiles[0]
      }

    override val data: Path
      get() {
        if (snapshot.closed) throw IllegalStateException("snapshot is closed")
        return snapshot.entry.cleanFiles[1]
      }

    override fun edit(): Editor? {
      return synchronized(snapshot.cache) {
        // The snapshot is closed before the edit is requested, so this Snapshot must not be used
        // afterwards.
        snapshot.close()
        snapshot.cache.edit(snapshot.entry.key)?.let(::Editor)
      }
    }
  }

  class Editor(val editor: DiskLruCache.Editor) {
    fun file(): Path {
      // Index 0 is the same slot that Snapshot reads as metadata.
      return editor.file(0)
    }

    fun commit(): Snapshot? {
      return synchronized(editor.cache) {
        // Commit always reports success, then the entry is read back by its stored, already hashed
        // key.
        editor.commit(success = true)
        editor.cache.get(editor.entry.key)?.let(::Snapshot)
      }
    }
  }
}
