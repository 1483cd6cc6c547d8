/*
 * Runs the library end to end inside a Spring context. It seeds sites, persons and certificates
 * through the JPA repositories and prints what the custom queries return. It then shows a
 * rolled-back executeTran, a committed executeNewTran and a change lost by detaching. Finally it
 * folds the found certificates into one export row per identity number and writes them with
 * EasyExcel.
 */
package com.synefen.security.example;

import com.alibaba.excel.EasyExcel;
import com.synefen.Infrastructures.UnitWork;
import com.synefen.Infrastructures.enums.CredentialType;
import com.synefen.security.domain.repositories.impls.AttendSiteArrangeJpaRepository;
import com.synefen.security.domain.repositories.impls.AttendSiteJpaRepository;
import com.synefen.security.domain.repositories.impls.AttendSitePersonJpaRepository;
import com.synefen.security.domain.repositories.impls.CertificateJpaRepository;
import com.synefen.security.domains.dtos.CertificateExportDto;
import com.synefen.security.domains.entities.AttendSiteArrangeEntity;
import com.synefen.security.domains.entities.AttendSiteEntity;
import com.synefen.security.domains.entities.AttendSitePersonEntity;
import com.synefen.security.domains.entities.CertificateEntity;
import com.synefen.security.domains.exceptions.SecurityNotMatchedException;

import java.io.File;
import java.sql.Timestamp;
import java.time.Duration;
import java.time.Instant;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example caller of the library: saves a few rows in H2, runs each job and prints what comes back.
 * The first argument names the .xlsx file the certificates are exported to.
 */
@SpringBootApplication(scanBasePackages = "com.synefen.security")
public class SecurityExampleApplication {

    public static void main(String[] args) {
        // Without an argument the file lands in the working directory; the whole args array still
        // goes to Spring.
        File file = new File(args.length > 0 ? args[0] : "certificates.xlsx");
        // try-with-resources closes the context when the demo ends, even if a step throws.
        try (ConfigurableApplicationContext context = SpringApplication.run(SecurityExampleApplication.class, args)) {
            AttendSiteJpaRepository sites = context.getBean(AttendSiteJpaRepository.class);
            AttendSitePersonJpaRepository persons = context.getBean(AttendSitePersonJpaRepository.class);
            CertificateJpaRepository certificates = context.getBean(CertificateJpaRepository.class);
            AttendSiteArrangeJpaRepository arranges = context.getBean(AttendSiteArrangeJpaRepository.class);
            UnitWork unitWork = context.getBean(UnitWork.class);

            Instant now = Instant.now();
            Duration day = Duration.ofDays(1);
            // All three sites belong to company c1. Only site1 is 已完善 and spans now: site2 is 待完善
            // and site3 ended a day ago. Following RepositoriesTest, list(c1) should print only
            // site1.
            sites.saveAll(List.of(site("site1", "c1", "已完善", now.minus(day), now.plus(day)),
                    site("site2", "c1", "待完善", now.minus(day), now.plus(day)),
                    site("site3", "c1", "已完善", now.minus(day.multipliedBy(3)), now.minus(day))));
            System.out.println("AttendSiteRepository.list(c1): " + sites.list("c1").stream().map(AttendSiteEntity::getId).collect(Collectors.toList()));

            persons.saveAll(List.of(person("p1", "sec1"), person("p2", "sec2")));
            System.out.println("findByEmployeeId(sec1): " + persons.findByEmployeeId("sec1").getId());
            // An unmatched id prints null rather than throwing, as RepositoriesTest expects of
            // findByEmployeeId.
            System.out.println("findByEmployeeId(unknown): " + persons.findByEmployeeId("unknown"));

            // C-1 (type 1, empty level), C-2 (type 2, level 5) and C-3 (type 2, level 4) pass the
            // filter RepositoriesTest checks. C-4 has type 3 and is expected to be left out of
            // found.
            certificates.saveAll(List.of(certificate("C-1", "110101199001011234", "1", ""),
                    certificate("C-2", "110101199001011234", "2", "5"),
                    certificate("C-3", "220102198805054321", "2", "4"),
                    certificate("C-4", "220102198805054321", "3", "4")));
            Collection<CertificateEntity> found = certificates.list(List.of("110101199001011234", "220102198805054321"));
            System.out.println("CertificateRepository.list: " + found.stream().map(CertificateEntity::getId).collect(Collectors.toList()));

            // create builds the id itself; RepositoriesTest expects a base-36 part followed by
            // --form1, taken from the seventeenth argument. So the saved row is found again
            // through arrange.getId().
            AttendSiteArrangeEntity arrange = AttendSiteArrangeEntity.create("张三", "sec1", CredentialType.ID_CARD, "110101199001011234", "13800000000",
                    Timestamp.from(now), "admin", null, null, "site1", "c1", "admin", "dept1", "1", "admin", "app1", "form1", "考勤排班");
            arranges.save(arrange);
            // Reading it back shows fields that create fills beyond its arguments: created, isTmp
            // and stateint.
            AttendSiteArrangeEntity read = arranges.findById(arrange.getId()).orElseThrow();
            System.out.printf("arrangement: id=%s documentType=%s created=%s isTmp=%s stateint=%s%n",
                    read.getId(), read.getDocumentType(), read.getCreated(), read.isTmp(), read.getStateint());

            try {
                // The lambda throws after saving p3, so executeTran rolls back and rethrows the
                // same exception, and the line prints p3 saved: false.
                unitWork.executeTran(() -> {
                    persons.save(person("p3", "sec3"));
                    throw new IllegalStateException("work failed");
                });
            } catch (IllegalStateException ex) {
                System.out.println("executeTran threw '" + ex.getMessage() + "', p3 saved: " + persons.existsById("p3"));
            }
            // executeNewTran commits when the lambda returns, so p4 exists afterwards.
            unitWork.executeNewTran(() -> persons.save(person("p4", "sec4")));
            System.out.println("executeNewTran committed, p4 saved: " + persons.existsById("p4"));
            // p1 is detached before its securityId changes, so commit writes nothing and the
            // reread below still shows sec1.
            unitWork.executeTran(() -> {
                AttendSitePersonEntity person = persons.findById("p1").orElseThrow();
                unitWork.detach(person);
                person.setSecurityId("changed");
            });
            System.out.println("p1 after a change made while detached: " + persons.findById("p1").orElseThrow().getSecurityId());

            Map<String, String> names = Map.of("110101199001011234", "张三", "220102198805054321", "李四");
            // LinkedHashMap keeps identity numbers in the order they first appear in found, which
            // becomes the row order in the sheet.
            Map<String, CertificateExportDto> rows = new LinkedHashMap<>();
            for (CertificateEntity certificate : found) {
                // The name comes from the names map; an identity number missing from that map gets
                // a null name.
                CertificateExportDto row = rows.computeIfAbsent(certificate.getIdNum(), idNum -> CertificateExportDto.create(names.get(idNum), idNum));
                // Type 1 fills the qualification column; otherwise level 5 fills grade 5 and
                // anything else grade 4. So C-1 goes to cerNo, C-2 to grade 5 and C-3 to grade 4.
                // A later certificate for the same slot and person overwrites the earlier number.
                if ("1".equals(certificate.getCerType())) {
                    row.setCerNo(certificate.getId());
                } else if ("5".equals(certificate.getLevel())) {
                    row.setGrade5CerNo(certificate.getId());
                } else {
                    row.setGrade4CerNo(certificate.getId());
                }
            }
            // Writes one sheet named 证书 with the grouped two-row header that
            // CertificateExportDtoTest checks.
            EasyExcel.write(file, CertificateExportDto.class).sheet("证书").doWrite(List.copyOf(rows.values()));
            System.out.println("certificates written to " + file.getAbsolutePath());

            // The exception is built with its no-argument constructor only to print its default
            // message; it is never thrown.
            System.out.println("SecurityNotMatchedException: " + new SecurityNotMatchedException().getMessage());
        }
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

    private static AttendSitePersonEntity person(String id, String securityId) {
        AttendSitePersonEntity person = new AttendSitePersonEntity();
        person.setId(id);
        person.setSecurityId(securityId);
        return person;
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
