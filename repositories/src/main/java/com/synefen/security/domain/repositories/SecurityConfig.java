package com.synefen.security.domain.repositories;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * Registers the JPA repositories found under the impls package. Entities are scanned from a
 * separate package, com.synefen.security.domains.entities.
 */
@Configuration
@EnableJpaRepositories(basePackages = {"com.synefen.security.domain.repositories.impls"})
@EntityScan({"com.synefen.security.domains.entities"})
public class SecurityConfig {
}
