/*
 * Integration tests that pin down the UnitWork transaction rules against the person repository.
 * executeTran commits, or rolls back and rethrows the same exception. A nested beginTransaction
 * joins the outer one, so only the outer commit or rollback takes effect. executeNewTran commits
 * apart from a failing outer call. Changes to detached entities are never written.
 */
package com.synefen.security.domain.repositories;

import com.synefen.Infrastructures.UnitWork;
import com.synefen.security.domain.repositories.impls.AttendSitePersonJpaRepository;
import com.synefen.security.domains.entities.AttendSitePersonEntity;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

@SpringBootTest
class UnitWorkTest {
    @Autowired
    private UnitWork unitWork;
    @Autowired
    private AttendSitePersonJpaRepository repository;

    @Test
    void executeTranCommitsAndRollsBackWhenTheWorkThrows() {
        // Work that returns normally is committed.
        unitWork.executeTran(() -> repository.save(person("t-commit")));
        assertThat(repository.existsById("t-commit")).isTrue();

        IllegalStateException failure = new IllegalStateException("work failed");
        // isSameAs requires the work's own exception to be rethrown, not wrapped.
        assertThatThrownBy(() -> unitWork.executeTran(() -> {
            repository.save(person("t-rollback"));
            throw failure;
        })).isSameAs(failure);
        assertThat(repository.existsById("t-rollback")).isFalse();
    }

    @Test
    void innerTransactionJoinsTheOuterOneWhichAloneDecides() {
        // The inner id joins the outer transaction. Committing it writes nothing on its own, so
        // rolling back the outer one also discards h-inner.
        String outer = unitWork.beginTransaction();
        repository.save(person("h-outer"));
        String inner = unitWork.beginTransaction();
        repository.save(person("h-inner"));
        unitWork.commit(inner);
        unitWork.rollback(outer);
        assertThat(repository.existsById("h-outer")).isFalse();
        assertThat(repository.existsById("h-inner")).isFalse();

        outer = unitWork.beginTransaction();
        inner = unitWork.beginTransaction();
        repository.save(person("h-kept"));
        // After the inner id rolls back, the outer commit is still expected to write h-kept.
        unitWork.rollback(inner);
        unitWork.commit(outer);
        assertThat(repository.existsById("h-kept")).isTrue();
    }

    @Test
    void executeNewTranCommitsOnItsOwnAndRollsBackWhenTheWorkThrows() {
        assertThatThrownBy(() -> unitWork.executeTran(() -> {
            repository.save(person("n-outer"));
            // This runs in its own transaction, so n-new survives the outer rollback while n-outer
            // does not.
            unitWork.executeNewTran(() -> repository.save(person("n-new")));
            throw new IllegalStateException("outer failed");
        })).hasMessage("outer failed");
        assertThat(repository.existsById("n-outer")).isFalse();
        assertThat(repository.existsById("n-new")).isTrue();

        IllegalStateException failure = new IllegalStateException("work failed");
        assertThatThrownBy(() -> unitWork.executeNewTran(() -> {
            repository.save(person("n-rollback"));
            throw failure;
        })).isSameAs(failure);
        assertThat(repository.existsById("n-rollback")).isFalse();
    }

    @Test
    void changesToDetachedEntitiesAreNotWritten() {
        // These rows are saved outside any executeTran, and each securityId starts equal to its
        // id.
        repository.saveAll(List.of(person("d-1"), person("d-2"), person("d-3")));
        unitWork.executeTran(() -> {
            AttendSitePersonEntity one = repository.findById("d-1").orElseThrow();
            // The test detaches three ways: one entity, a list, and the whole context. Each change
            // comes after its detach, so the commit must not flush it.
            unitWork.detach(one);
            one.setSecurityId("changed");
            List<AttendSitePersonEntity> two = repository.findAllById(List.of("d-2"));
            unitWork.detachAll(two);
            two.get(0).setSecurityId("changed");
            AttendSitePersonEntity three = repository.findById("d-3").orElseThrow();
            unitWork.detachAll();
            three.setSecurityId("changed");
        });
        // All three rows still hold their original securityId.
        assertThat(repository.findAllById(List.of("d-1", "d-2", "d-3"))).extracting(AttendSitePersonEntity::getSecurityId)
                .containsExactlyInAnyOrder("d-1", "d-2", "d-3");
    }

    private static AttendSitePersonEntity person(String id) {
        AttendSitePersonEntity person = new AttendSitePersonEntity();
        person.setId(id);
        person.setSecurityId(id);
        return person;
    }
}
