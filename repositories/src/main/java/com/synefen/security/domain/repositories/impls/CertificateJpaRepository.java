/*
 * Spring Data JPA repository for CertificateEntity, listing certificates for several ID numbers.
 */
package com.synefen.security.domain.repositories.impls;

import com.synefen.security.domains.entities.CertificateEntity;
import com.synefen.security.domains.repositories.CertificateRepository;

import java.util.Collection;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface CertificateJpaRepository extends CertificateRepository, JpaRepository<CertificateEntity,String> {
    /**
     * Matches any ID number in the list, keeping only rows whose cerType and level fall in the
     * fixed sets written here.
     */
    @Query("select u from CertificateEntity u where u.idNum in ?1 and u.cerType in ('1','2')and u.level in ('','4','5')")
    Collection<CertificateEntity> list(List<String> idNums);
}
