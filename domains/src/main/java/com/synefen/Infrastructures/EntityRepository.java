package com.synefen.Infrastructures;

/**
 * Base of the domain repositories, keyed by entity type and id type. It declares nothing, so the
 * Spring Data interfaces that extend it need nothing beyond what Spring Data derives.
 */
public interface EntityRepository<T, ID> {
}
