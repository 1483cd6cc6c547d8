/*
 * Component implementing SecurityDbReader; it holds an injected EntityManager and declares no
 * methods of its own.
 */
package com.synefen.security.domain.repositories.impls;

import com.synefen.security.domains.readers.SecurityDbReader;

import javax.persistence.EntityManager;

import org.springframework.stereotype.Component;

@Component
public class SecurityDbReaderImpl implements SecurityDbReader {
    private final EntityManager entityManager;

    public SecurityDbReaderImpl(EntityManager entityManager) {
        this.entityManager = entityManager;
    }
}
