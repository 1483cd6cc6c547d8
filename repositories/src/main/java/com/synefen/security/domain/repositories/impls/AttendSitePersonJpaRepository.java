/*
 * Spring Data JPA repository for AttendSitePersonEntity, looking people up by a single field.
 */
package com.synefen.security.domain.repositories.impls;

import com.synefen.security.domains.entities.AttendSitePersonEntity;
import com.synefen.security.domains.repositories.AttendSitePersonRepository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface AttendSitePersonJpaRepository extends AttendSitePersonRepository,JpaRepository<AttendSitePersonEntity,String> {
    /**
     * The argument is matched against securityId; returns one entity, so several matching rows
     * make the query fail.
     */
    @Query("select u from AttendSitePersonEntity u where u.securityId=?1")
    AttendSitePersonEntity findByEmployeeId(String employeeId);

}
