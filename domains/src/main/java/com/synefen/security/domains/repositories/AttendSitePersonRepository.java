/*
 * Repository for AttendSitePersonEntity keyed by String ids, adding one lookup by employeeId that
 * returns a single entity rather than a collection.
 */
package com.synefen.security.domains.repositories;

import com.synefen.Infrastructures.EntityRepository;
import com.synefen.security.domains.entities.AttendSitePersonEntity;

public interface AttendSitePersonRepository extends EntityRepository<AttendSitePersonEntity, String> {
    AttendSitePersonEntity findByEmployeeId(String employeeId);
}
