/*
 * Holds the two sets from DatapackScanner.scan, which passes in unmodifiable copies.
 */
package dev.selmeno.common;

import java.util.Set;

public record PackReferenceIndex(Set<String> namespaces, Set<String> referencedIds) {
}
