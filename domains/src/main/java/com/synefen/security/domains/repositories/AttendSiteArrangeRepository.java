/*
 * Repository for AttendSiteArrangeEntity keyed by String ids; it adds no methods beyond those
 * EntityRepository declares.
 */
package com.synefen.security.domains.repositories;

import com.synefen.Infrastructures.EntityRepository;
import com.synefen.security.domains.entities.AttendSiteArrangeEntity;

public interface AttendSiteArrangeRepository extends EntityRepository<AttendSiteArrangeEntity, String> {
}
