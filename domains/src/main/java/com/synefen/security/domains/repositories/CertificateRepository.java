package com.synefen.security.domains.repositories;

import com.synefen.Infrastructures.EntityRepository;
import com.synefen.security.domains.entities.CertificateEntity;

import java.util.Collection;
import java.util.List;

public interface CertificateRepository extends EntityRepository<CertificateEntity, String> {
    /**
     * Fetches the certificates for several identity numbers in one call.
     */
    Collection<CertificateEntity> list(List<String> idNums);
}
