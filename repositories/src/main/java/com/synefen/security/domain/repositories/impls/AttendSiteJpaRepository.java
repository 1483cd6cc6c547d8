/*
 * Spring Data JPA repository for AttendSiteEntity, with a query listing current sites of one
 * domain.
 */
package com.synefen.security.domain.repositories.impls;

import com.synefen.security.domains.entities.AttendSiteEntity;
import com.synefen.security.domains.repositories.AttendSiteRepository;

import java.util.Collection;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface AttendSiteJpaRepository extends AttendSiteRepository, JpaRepository<AttendSiteEntity,String> {
    /**
     * Keeps sites whose start and end dates enclose the database's current timestamp and whose
     * state equals the given literal.
     */
    @Query("select u from AttendSiteEntity u where u.domainId=?1 and u.startDate <= current_timestamp and u.endDate >= current_timestamp and u.state ='已完善' ")
    Collection<AttendSiteEntity> list(String domainId);
}
