/*
 * Spring Data JPA repository for AttendSiteArrangeEntity with String keys, adding only the domain
 * repository's contract.
 */
package com.synefen.security.domain.repositories.impls;

import com.synefen.security.domains.entities.AttendSiteArrangeEntity;
import com.synefen.security.domains.repositories.AttendSiteArrangeRepository;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AttendSiteArrangeJpaRepository extends AttendSiteArrangeRepository, JpaRepository<AttendSiteArrangeEntity,String> {

}
