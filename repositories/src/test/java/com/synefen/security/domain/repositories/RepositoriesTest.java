/*
 * Spring Boot integration tests for the repositories module, run against a context built from
 * TestApplication. They check that a caller gets the unit of work, the reader and the four
 * entities. They also pin down the custom queries: which sites list returns, how findByEmployeeId
 * matches, and which certificates list keeps. The last test covers what
 * AttendSiteArrangeEntity.create fills in. Rows are saved through the Spring Data JPA repositories
 * and read back through the domain repository interfaces.
 */
package com.synefen.security.domain.repositories;

import com.synefen.Infrastructures.UnitWork;
import com.synefen.Infrastructures.enums.CredentialType;
import com.synefen.security.domain.repositories.impls.AttendSiteArrangeJpaRepository;
import com.synefen.security.domain.repositories.impls.AttendSiteJpaRepository;
import com.synefen.security.domain.repositories.impls.AttendSitePersonJpaRepository;
import com.synefen.security.domain.repositories.impls.CertificateJpaRepository;
import com.synefen.security.domain.repositories.impls.SecurityDbReaderImpl;
import com.synefen.security.domains.entities.AttendSiteArrangeEntity;
import com.synefen.security.domains.entities.AttendSiteEntity;
import com.synefen.security.domains.entities.AttendSitePersonEntity;
import com.synefen.security.domains.entities.CertificateEntity;
import com.synefen.security.domains.readers.SecurityDbReader;
import com.synefen.security.domains.repositories.AttendSiteRepository;
import com.synefen.security.domains.repositories.AttendSitePersonRepository;
import com.synefen.security.domains.repositories.CertificateRepository;

import java.sql.Timestamp;
import java.time.Duration;
import java.time.Instant;
import java.util.List;

import javax.persistence.EntityManagerFactory;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * No test here removes its rows, so each test uses ids that the others do not.
 */
@SpringBootTest
class RepositoriesTest {
    @Autowired
    private AttendSiteRepository attendSiteRepository;
    @Autowired
    private AttendSiteJpaRepository attendSiteJpaRepository;
    @Autowired
    private AttendSitePersonRepository attendSitePersonRepository;
    @Autowired
    private AttendSitePersonJpaRepository attendSitePersonJpaRepository;
    @Autowired
    private CertificateRepository certificateRepository;
    @Autowired
    private CertificateJpaRepository certificateJpaRepository;
    @Autowired
    private AttendSiteArrangeJpaRepository attendSiteArrangeJpaRepository;
    @Autowired
    private UnitWork unitWork;
    @Autowired
    private SecurityDbReader securityDbReader;
    @Autowired
    private EntityManagerFactory entityManagerFactory;

    @Test
    void callerGetsRepositoriesEntitiesUnitWorkAndReader() {
        // The interfaces must resolve to the library's own implementations, found by component
        // scanning alone.
        assertThat(unitWork).isInstanceOf(UnitWorkImpl.class);
        assertThat(securityDbReader).isInstanceOf(SecurityDbReaderImpl.class);
        // The entity classes must appear in the JPA metamodel; contains allows further entities as
        // well.
        assertThat(entityManagerFactory.getMetamodel().getEntities()).extracting(e -> (Object) e.getJavaType())
                .contains(AttendSiteEntity.class, AttendSitePersonEntity.class, CertificateEntity.class, AttendSiteArrangeEntity.class);
    }

    @Test
    void listKeepsOnlyCompletedSitesOfTheCompanyRunningNow() {
        Instant now = Instant.now();
        Duration day = Duration.ofDays(1);
        // "running" meets every condition, and each other site breaks exactly one. "ended" ended
        // before now, "future" starts after now, "draft" is 待完善 and "other" belongs to company c2.
        attendSiteJpaRepository.saveAll(List.of(
                site("running", "c1", "已完善", now.minus(day), now.plus(day)),
                site("ended", "c1", "已完善", now.minus(day.multipliedBy(2)), now.minus(day)),
                site("future", "c1", "已完善", now.plus(day), now.plus(day.multipliedBy(2))),
                site("draft", "c1", "待完善", now.minus(day), now.plus(day)),
                site("other", "c2", "已完善", now.minus(day), now.plus(day))));

        // containsExactly with a single id also proves that the other four are excluded.
        assertThat(attendSiteRepository.list("c1")).extracting(AttendSiteEntity::getId).containsExactly("running");
    }

    @Test
    void findByEmployeeIdMatchesSecurityId() {
        AttendSitePersonEntity person = new AttendSitePersonEntity();
        person.setId("p1");
        person.setSecurityId("s1");
        attendSitePersonJpaRepository.save(person);

        assertThat(attendSitePersonRepository.findByEmployeeId("s1").getId()).isEqualTo("p1");
        // When no securityId matches, the result is null, not an exception or an Optional.
        assertThat(attendSitePersonRepository.findByEmployeeId("unknown")).isNull();
    }

    @Test
    void certificateListKeepsTypesOneTwoAndLevelsEmptyFourFive() {
        // The filter should keep a (type 1, empty level), b (type 2, level 4) and c (type 2, level
        // 5). It should drop d (type 3) and e (level 3). f is dropped because id3 is not
        // requested.
        certificateJpaRepository.saveAll(List.of(
                certificate("a", "id1", "1", ""), certificate("b", "id1", "2", "4"), certificate("c", "id2", "2", "5"),
                certificate("d", "id1", "3", "4"), certificate("e", "id1", "1", "3"), certificate("f", "id3", "1", "5")));

        assertThat(certificateRepository.list(List.of("id1", "id2"))).extracting(CertificateEntity::getId).containsExactlyInAnyOrder("a", "b", "c");
    }

    @Test
    void createdArrangementIsSavedAndReadBack() {
        // The id is not passed in: create builds it from the form id, the seventeenth argument.
        AttendSiteArrangeEntity arrange = AttendSiteArrangeEntity.create("张三", "s1", CredentialType.PASSPORT, "E123", "138",
                Timestamp.from(Instant.now()), "op", null, null, "site1", "c1", "author", "dept", "idx", "author", "app", "form1", "排班");
        attendSiteArrangeJpaRepository.save(arrange);

        AttendSiteArrangeEntity read = attendSiteArrangeJpaRepository.findById(arrange.getId()).orElseThrow();
        // The id is lowercase base-36 text, the shape UUIDUtil.getShortUuid returns, followed by
        // -- and the form id.
        assertThat(read.getId()).matches("[0-9a-z]+--form1");
        assertThat(read.getCreated()).isNotNull();
        assertThat(read.getLastModified()).isNotNull();
        assertThat(read.getDocumentType()).isEqualTo(CredentialType.PASSPORT);
        // Neither value is an argument: create defaults isTmp to false and stateint to "0", and
        // sets both timestamps.
        assertThat(read.isTmp()).isFalse();
        assertThat(read.getStateint()).isEqualTo("0");
    }

    private static AttendSiteEntity site(String id, String domainId, String state, Instant start, Instant end) {
        AttendSiteEntity site = new AttendSiteEntity();
        site.setId(id);
        site.setDomainId(domainId);
        site.setState(state);
        site.setStartDate(Timestamp.from(start));
        site.setEndDate(Timestamp.from(end));
        return site;
    }

    private static CertificateEntity certificate(String id, String idNum, String cerType, String level) {
        CertificateEntity certificate = new CertificateEntity();
        certificate.setId(id);
        certificate.setIdNum(idNum);
        certificate.setCerType(cerType);
        certificate.setLevel(level);
        return certificate;
    }
}
