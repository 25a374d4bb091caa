/*
 * Closeable handle that exposes a file source, a watcher, a storage system and a status.
 */
package unnamed;

public interface FileSystemHandle extends AutoCloseable {
    FileSource getSource();
    InputFilterBase getWatcher();
    StorageSystem getFileSystem();
    Status getStatus();
}
