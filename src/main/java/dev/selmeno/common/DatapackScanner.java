/*
 * Builds an index of what a set of packs refer to, from a directory whose subdirectories and
 * ".zip" files are each treated as one pack. scan lists only the top level and hands each entry to
 * scanSinglePack, which picks the directory walker or the zip walker. Both walkers send every file
 * to captureNamespace, and send ".json" and ".mcfunction" files to readIds. Those two methods add
 * to the same two mutable sets, which scan then freezes into a PackReferenceIndex. I/O errors are
 * swallowed at each level, so an unreadable pack or file adds nothing but does not stop the scan.
 */
package dev.selmeno.common;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class DatapackScanner {

    /**
     * Finds lowercase "namespace:path" strings anywhere in file text, so "#minecraft:logs" yields
     * "minecraft:logs", because '#' is outside both character classes.
     */
    private static final Pattern RESOURCE_ID_PATTERN = Pattern.compile("([a-z0-9_.-]+:[a-z0-9_./-]+)");

    private DatapackScanner() {
    }

    /**
     * A null or missing directory yields an index with two empty sets instead of an error.
     */
    public static PackReferenceIndex scan(Path datapacksDirectory) {
        if (datapacksDirectory == null || !Files.isDirectory(datapacksDirectory)) {
            return new PackReferenceIndex(Collections.emptySet(), Collections.emptySet());
        }

        Set<String> namespaces = new HashSet<>();
        Set<String> ids = new HashSet<>();

        try (Stream<Path> packs = Files.list(datapacksDirectory)) {
            packs.forEach(packPath -> scanSinglePack(packPath, namespaces, ids));
        } catch (IOException ignored) {
        }

        // Set.copyOf makes unmodifiable copies, so callers cannot change the index.
        return new PackReferenceIndex(Set.copyOf(namespaces), Set.copyOf(ids));
    }

    /**
     * Any other entry, such as a plain file or a name ending in ".ZIP" (endsWith is
     * case-sensitive), is skipped silently.
     */
    private static void scanSinglePack(Path packPath, Set<String> namespaces, Set<String> ids) {
        try {
            if (Files.isDirectory(packPath)) {
                scanDirectoryPack(packPath, namespaces, ids);
                return;
            }

            if (packPath.toString().endsWith(".zip")) {
                scanZipPack(packPath, namespaces, ids);
            }
        } catch (IOException ignored) {
        }
    }

    private static void scanDirectoryPack(Path packPath, Set<String> namespaces, Set<String> ids) throws IOException {
        // Only visitFile is overridden, so a file that cannot be visited rethrows from the default
        // visitFileFailed. That ends the rest of this pack's walk, but ids already added stay in
        // the sets.
        Files.walkFileTree(packPath, new SimpleFileVisitor<>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                String name = file.getFileName().toString();
                if (name.endsWith(".json") || name.endsWith(".mcfunction")) {
                    readIds(file, ids);
                }

                captureNamespace(file, namespaces);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    private static void scanZipPack(Path zipPath, Set<String> namespaces, Set<String> ids) throws IOException {
        // The zip file system stays open until every root has been walked, because readIds reads
        // entries through it.
        try (FileSystem fileSystem = FileSystems.newFileSystem(zipPath)) {
            for (Path root : fileSystem.getRootDirectories()) {
                Files.walkFileTree(root, new SimpleFileVisitor<>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                        String name = file.getFileName().toString();
                        if (name.endsWith(".json") || name.endsWith(".mcfunction")) {
                            readIds(file, ids);
                        }

                        captureNamespace(file, namespaces);
                        return FileVisitResult.CONTINUE;
                    }
                });
            }
        }
    }

    /**
     * Reads the whole file into memory and decodes it as UTF-8, then adds every match. For
     * example, "result": "mypack:ruby" adds "mypack:ruby".
     */
    private static void readIds(Path file, Set<String> ids) {
        try (InputStream inputStream = Files.newInputStream(file)) {
            String text = new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
            Matcher matcher = RESOURCE_ID_PATTERN.matcher(text);
            while (matcher.find()) {
                ids.add(matcher.group(1));
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Adds the segment after every "data" segment that is not last, so
     * ".../data/mypack/recipes/a.json" adds "mypack". Stopping at getNameCount() - 1 keeps
     * getName(i + 1) in range.
     */
    private static void captureNamespace(Path file, Set<String> namespaces) {
        Path normalized = file.normalize();
        for (int i = 0; i < normalized.getNameCount() - 1; i++) {
            if ("data".equals(normalized.getName(i).toString())) {
                namespaces.add(normalized.getName(i + 1).toString());
            }
        }
    }
}
