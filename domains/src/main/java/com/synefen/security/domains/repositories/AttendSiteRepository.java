package com.synefen.security.domains.repositories;

import com.synefen.Infrastructures.EntityRepository;
import com.synefen.security.domains.entities.AttendSiteEntity;

import java.util.Collection;

public interface AttendSiteRepository  extends EntityRepository<AttendSiteEntity, String> {
    /**
     * Returns the sites of the given company (domain) id, as a collection.
     */
    Collection<AttendSiteEntity> list(String domainId);
}
