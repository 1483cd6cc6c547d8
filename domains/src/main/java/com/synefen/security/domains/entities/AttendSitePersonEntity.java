/*
 * JPA entity for one row of tlk_attendance_site_person_info: a string primary key and the
 * ITEM_SECURITYID column, with plain getters and setters. Being an IAggregate, a UnitWork can
 * detach it.
 */
package com.synefen.security.domains.entities;

import com.synefen.Infrastructures.entities.EntityAbstract;
import com.synefen.Infrastructures.entities.IAggregate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A person on an attendance site, found by the security (employee) id.
 */
@Table(name="tlk_attendance_site_person_info")
@Entity
public class AttendSitePersonEntity extends EntityAbstract implements IAggregate {
    /**
     * No generator is declared, so the caller sets the id before saving.
     */
    @Id
    private String id;

    /***
     * 人员Id
     */
    @Column(name = "ITEM_SECURITYID")
    private String securityId;

    public String getId() {
        return id;
    }

    public String getSecurityId() {
        return securityId;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setSecurityId(final String securityId) {
        this.securityId = securityId;
    }
}
